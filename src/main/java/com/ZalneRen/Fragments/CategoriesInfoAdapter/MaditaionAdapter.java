/*
 * Shows a list of Meditations as cards with a name and an image loaded by Glide. A tap on a card
 * reports both the row position and the item to the OnSelectItem callback given at construction.
 * The adapter keeps the list it was given, so getItemCount and every bind read it directly.
 */
package com.ZalneRen.Fragments.CategoriesInfoAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ZalneRen.Fragments.CategoriesByIdModel.Meditations;
import com.ZalneRen.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class MaditaionAdapter extends RecyclerView.Adapter<MaditaionAdapter.ViewHolder> {
    public Context context;
    List<Meditations> list;
    private OnSelectItem onSelectItem;

    public MaditaionAdapter(Context context, List<Meditations> list, OnSelectItem selectItem) {
        this.context = context;
        this.list = list;
        onSelectItem = selectItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The card is inflated against the parent without attaching it, so RecyclerView adds it
        // itself using the parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.mediatation_card_view, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.titleTxt.setText(list.get(position).getMeditationName());
        Glide.with(context).load(list.get(position).getMeditationImage()).into(holder.ThumbnailImage);
        // The callback gets the position bound here and the meditation read from the list at that
        // position when the tap happens.
        holder.cardViewAction.setOnClickListener(v -> onSelectItem.OnClick(position, list.get(position)));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ThumbnailImage)
        ImageView ThumbnailImage;
        @BindView(R.id.titleTxt)
        TextView titleTxt;
        @BindView(R.id.cardViewAction)
        CardView cardViewAction;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callers get the row position as well as the item, for example position 0 for the first card.
     */
    public interface OnSelectItem {
        void OnClick(int position, Meditations meditations);
    }

}

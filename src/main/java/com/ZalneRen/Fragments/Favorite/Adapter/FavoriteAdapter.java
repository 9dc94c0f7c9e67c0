/*
 * Lists the user's favorites in a RecyclerView, one favorite_card_view card per FavoriteModel:
 * each card shows the item's name and an icon chosen from its type, and taps go to the
 * OnSelectItem callback with the item's id and type. The list is kept by reference, so a caller
 * that changes it afterwards has to notify the adapter for the rows to match.
 */
package com.ZalneRen.Fragments.Favorite.Adapter;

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

import com.ZalneRen.Fragments.Favorite.Model.FavoriteModel;
import com.ZalneRen.R;

import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.ViewHolder> {
    public Context context;
    List<FavoriteModel> list;

    public interface OnSelectItem {
        /**
         * type is the item's own type string, so the receiver can tell a meditation from any other
         * entry.
         */
        void OnClick(int position, String id, String type);
    }

    private OnSelectItem onSelectItem;

    public FavoriteAdapter(Context context, List<FavoriteModel> list, OnSelectItem onSelectItem) {
        this.context = context;
        this.list = list;
        this.onSelectItem = onSelectItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.favorite_card_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.titleTxt.setText(list.get(position).getName());
        holder.cardItem.setOnClickListener(v -> {
            onSelectItem.OnClick(position, list.get(position).getId(),list.get(position).getType());
        });
        // Case-insensitive match: "Meditation" or "MEDITATION" get the meditation icon, while
        // every other type, including an empty one, gets the courses icon; a null type throws.
        if(list.get(position).getType().equalsIgnoreCase("meditation")){
            holder.courseImg.setImageResource(R.drawable.meditation);
        }else{
            holder.courseImg.setImageResource(R.drawable.courses);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.titleTxt)
        TextView titleTxt;

        @BindView(R.id.cardItem)
        CardView cardItem;

        @BindView(R.id.courseImg)
        ImageView courseImg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

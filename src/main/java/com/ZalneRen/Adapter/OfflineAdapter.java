/*
 * Shows a list of strings as cards in a RecyclerView, one favorite_card_view row per string. Each
 * row shows the string as its title, and tapping the card hands that same string to the
 * OnSelectItem callback. The adapter holds the caller's list by reference, so the caller must
 * notify the adapter after changing it. ViewHolder fills its view fields through ButterKnife.
 */
package com.ZalneRen.Adapter;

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

import com.ZalneRen.R;

import java.util.List;

public class OfflineAdapter extends  RecyclerView.Adapter<OfflineAdapter.ViewHolder>{
    public Context context;
    private OnSelectItem onSelectItem;
    List<String> list;
    public OfflineAdapter(Context context, List<String> list, OnSelectItem onSelectItem) {
        this.context = context;
        this.list = list;
        this.onSelectItem = onSelectItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View view= LayoutInflater.from(context).inflate(R.layout.favorite_card_view, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OfflineAdapter.ViewHolder holder, int position) {
        String titleWithID=list.get(position);
        String[] tittle=titleWithID.split("_");
        // The title shows the whole stored string, underscores included.
        holder.titleTxt.setText(list.get(position));
        holder.cardItem.setOnClickListener(v->{
            // The callback gets the item string, not an index, despite the parameter name
            // position.
            onSelectItem.OnClick(list.get(position));
        });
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
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the BindView fields from itemView; onBindViewHolder relies on titleTxt and
            // cardItem being set here.
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnSelectItem{
        void OnClick(String position);
    }
}

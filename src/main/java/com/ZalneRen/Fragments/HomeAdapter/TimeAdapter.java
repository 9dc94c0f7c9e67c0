/*
 * Lists Music entries as a column of time labels with dividers between them, and reports a tapped
 * label through OnItemClick. The caller supplies the list and the callback. On each bind the
 * adapter sets the label from getTimeTxt, sets the divider's visibility from the position, and
 * attaches a click listener that passes back the position and the Music item.
 */
package com.ZalneRen.Fragments.HomeAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ZalneRen.R;
import com.ZalneRen.activities.Music.Model.Music;

import java.util.List;

public class TimeAdapter extends RecyclerView.Adapter<TimeAdapter.ViewHolder> {

    public Context context;
    public List<Music> list;

    public TimeAdapter(Context context, List<Music> list, OnItemClick itemClick) {
        this.context = context;
        this.list = list;
        this.itemClick = itemClick;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.time_view, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // the divider is hidden only after the last item
        if (list.size() - 1 == position) {
            holder.viewTwo.setVisibility(View.GONE);
        } else {
            // A recycled holder may come from the last row with its divider gone, so the divider
            // is made visible again here.
            holder.viewTwo.setVisibility(View.VISIBLE);
        }

        holder.timeTxt.setText(list.get(position).getTimeTxt());

        // Only the text view is clickable, so taps on the rest of the row are not reported.
        holder.timeTxt.setOnClickListener(view -> itemClick.ItemClick(position, list.get(position)));
    }

    @Override
    public int getItemCount() {
        // Unlike RandomMeditationAdapter, there is no cap, so every entry in the list gets a row.
        return list.size();
    }

    public OnItemClick itemClick;

    public interface OnItemClick {
        void ItemClick(int position, Music id);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.timeTxt)
        TextView timeTxt;
        @BindView(R.id.viewTwo)
        View viewTwo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

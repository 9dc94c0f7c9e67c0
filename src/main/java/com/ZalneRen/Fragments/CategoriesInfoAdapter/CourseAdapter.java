/*
 * Shows a list of Courses as cards with a title and an image loaded by Glide, and reports each
 * card tap to the OnClick callback given at construction. The adapter keeps the list it was given,
 * so the count and rows are read from it on every bind.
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

import com.ZalneRen.Fragments.CategoriesByIdModel.Courses;
import com.ZalneRen.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.ViewHolder> {
    public Context context;
    List<Courses> list;
    public OnClick courseClick;

    public CourseAdapter(Context context, List<Courses> list, OnClick onClick) {
        this.context = context;
        this.list = list;
        courseClick = onClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The card is inflated against the parent without attaching it, so RecyclerView adds it
        // itself using the parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.course_card_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.titleTxt.setText(list.get(position).getCourseName());
        Glide.with(context).load(list.get(position).getCourseImage()).into(holder.thumbnilImage);
        // The listener reads the course at the position bound here when the tap happens and passes
        // it to the callback.
        holder.cardItem.setOnClickListener(v -> courseClick.OnCourseClick(list.get(position)));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cardItem)
        CardView cardItem;
        @BindView(R.id.thumbnilImage)
        ImageView thumbnilImage;
        @BindView(R.id.titleTxt)
        TextView titleTxt;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Receives the tapped course; the adapter holds no other click logic.
     */
    public interface OnClick {
        void OnCourseClick(Courses course);
    }
}

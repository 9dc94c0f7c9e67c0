/*
 * Shows up to eight courses as cards in a RecyclerView and reports taps to an OnItemClick
 * listener. onCreateViewHolder inflates the card layout, and ViewHolder binds its views through
 * ButterKnife. onBindViewHolder fills the title and loads the course image with Glide, showing the
 * progress bar until the load ends.
 */
package com.ZalneRen.Fragments.HomeAdapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ZalneRen.Fragments.GetCoursesModel.CoursesResponse;
import com.ZalneRen.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class CoursesAdapter extends RecyclerView.Adapter<CoursesAdapter.ViewHolder> {
    /**
     * Kept by reference and read on every bind and count. It must not be null, since getItemCount
     * calls size on it.
     */
    public List<CoursesResponse> list;
    public Context context;
    public interface OnItemClick{
      void CourseItemClick(int position, CoursesResponse list);
    }

    public OnItemClick itemClick;
    public CoursesAdapter(Context context,List<CoursesResponse> list,OnItemClick itemClick) {
        this.context=context;
        this.list=list;
        this.itemClick=itemClick;
    }

    @NonNull
    @Override
    public CoursesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same card layout as NewestAdapter.
        View view= LayoutInflater.from(context).inflate(R.layout.newest_meditation_card_view,parent,false);
        CoursesAdapter.ViewHolder holder=new CoursesAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CoursesAdapter.ViewHolder holder, int position) {
        holder.titleTxt.setText(list.get(position).getCourseName());
        // The bar is shown on every bind because a recycled holder may have hidden it. Both Glide
        // outcomes hide it again and set the title white.
        holder.progress.setVisibility(View.VISIBLE);
        Glide.with(context)
                .load(list.get(position).getCourseImage())
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.progress.setVisibility(View.GONE);
                        holder. titleTxt.setTextColor(Color.WHITE);
                        // Returning false lets Glide go on with its normal handling of the target
                        // after this listener.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.progress.setVisibility(View.GONE);
                        holder. titleTxt.setTextColor(Color.WHITE);
                        return false;
                    }
                }).into(holder.ThumbnailImage);

        // The listener reports the position and item as they were when this holder was bound.
        holder.itemView.setOnClickListener(v -> {
            itemClick.CourseItemClick(position,list.get(position));
        });
    }

    @Override
    public int getItemCount() {
        // At most eight cards are shown: a list of 12 gives 8, a list of 3 gives 3, and an empty
        // list gives 0.
        if (list.size() > 8){
            return 8;
        }else {
            return list.size();
        }

    }




    /**
     * Its fields are filled by ButterKnife.bind in the constructor. The declared itemView field
     * hides the one from RecyclerView.ViewHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTxt)
        TextView titleTxt;
        @BindView(R.id.ThumbnailImage)
        ImageView ThumbnailImage;
        @BindView(R.id.progress)
        ProgressBar progress;
        @BindView(R.id.itemView)
        RelativeLayout itemView;



        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}

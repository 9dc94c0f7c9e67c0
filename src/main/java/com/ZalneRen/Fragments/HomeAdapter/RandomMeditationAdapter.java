/*
 * Shows up to eight meditations in a RecyclerView. Each row has a name, a thumbnail loaded by
 * Glide and a progress bar that shows until that load ends. The caller passes the list and a click
 * callback to the constructor. MyViewHolder binds its views through ButterKnife. A tap on a row's
 * RelativeLayout sends the row's position and item back through OnItemClickRandom.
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ZalneRen.Fragments.MeditationModel.GetMeditationResponse;
import com.ZalneRen.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class RandomMeditationAdapter extends RecyclerView.Adapter<RandomMeditationAdapter.MyViewHolder> {

    public Context context;
    /**
     * Kept as the caller's list, not copied; getItemCount and every bind read it directly, so it
     * must not be null.
     */
    public List<GetMeditationResponse> list;

    public RandomMeditationAdapter(Context context, List<GetMeditationResponse> mList, OnItemClickRandom itemClickRandom) {
        this.context = context;
        this.list = mList;
        this.itemClickRandom = itemClickRandom;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.random_meditation_car_view, parent, false);
        return new RandomMeditationAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {


        holder.titleTxt.setText(list.get(position).getMeditationName());

        // The bar is shown again on every bind because a recycled holder may still have it hidden
        // from an earlier load.
        holder.progress.setVisibility(View.VISIBLE);

        // Both listener callbacks hide the bar and turn the title white, so the row looks finished
        // whether the image loads or fails. Returning false leaves Glide to finish its own
        // handling of the target, so on success the crossfaded image is still set.
        Glide.with(context)
                .load(list.get(position).getMeditationImage())
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.progress.setVisibility(View.GONE);
                        holder.titleTxt.setTextColor(Color.WHITE);
                        return false;

                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.progress.setVisibility(View.GONE);
                        holder.titleTxt.setTextColor(Color.WHITE);
                        return false;
                    }
                })
                .into(holder.ThumbnailImage);

        holder.itemViewrandom.setOnClickListener(view -> {
            itemClickRandom.ItemClickRandom(position, list.get(position));
        });

        // An empty listener makes the root view clickable but does nothing with the tap; only the
        // RelativeLayout reports clicks.
        holder.itemView.setOnClickListener(view -> {
        });

    }

    @Override
    public int getItemCount() {
        // Caps the row count at eight: a list of 12 shows items 0 to 7, and a list of 5 shows all
        // 5.
        if(list.size()>8){
            return 8;
        }else {
            return list.size();
        }

    }

    /**
     * Set only by the constructor and called from row clicks, so a null callback fails only when a
     * row is tapped.
     */
    OnItemClickRandom itemClickRandom;

    public interface OnItemClickRandom {
        void ItemClickRandom(int position, GetMeditationResponse random);
    }

    /**
     * Inner, non-static class; ButterKnife.bind fills the four annotated fields from the inflated
     * row before the constructor returns.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ThumbnailImage)
        ImageView ThumbnailImage;
        @BindView(R.id.titleTxt)
        TextView titleTxt;

        @BindView(R.id.progress)
        ProgressBar progress;

        @BindView(R.id.itemViewRandom)
        RelativeLayout itemViewrandom;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}

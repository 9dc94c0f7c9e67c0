/*
 * Shows up to eight meditations as cards in a RecyclerView and passes taps, with their position
 * and item, to an OnItemClick listener. onCreateViewHolder inflates the card layout shared with
 * CoursesAdapter, and ViewHolder binds its views through ButterKnife. onBindViewHolder sets the
 * meditation name and loads its image with Glide while the progress bar shows.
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

import com.ZalneRen.Fragments.MeditationModel.GetMeditationResponse;
import com.ZalneRen.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class NewestAdapter extends RecyclerView.Adapter<NewestAdapter.ViewHolder> {
    /**
     * Held by reference and read on every bind. It must not be null because getItemCount calls
     * size on it.
     */
    public List<GetMeditationResponse> list;
    public Context context;
    public interface OnItemClick{
      void ItemClick(int position,GetMeditationResponse list);
    }

    public OnItemClick itemClick;
    public NewestAdapter(Context context, List<GetMeditationResponse> list,OnItemClick itemClick) {
        this.context=context;
        this.list=list;
        this.itemClick=itemClick;
    }

    @NonNull
    @Override
    public NewestAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.newest_meditation_card_view,parent,false);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull NewestAdapter.ViewHolder holder, int position) {
        holder.titleTxt.setText(list.get(position).getMeditationName());
        // The bar is made visible on every bind since a reused holder may have hidden it. Each
        // Glide outcome hides it and turns the title white.
        holder.progress.setVisibility(View.VISIBLE);
        Glide.with(context)
                .load(list.get(position).getMeditationImage())
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.progress.setVisibility(View.GONE);
                        holder. titleTxt.setTextColor(Color.WHITE);
                        // Returning false lets Glide carry on with its usual handling of the
                        // failed load.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.progress.setVisibility(View.GONE);
                         holder. titleTxt.setTextColor(Color.WHITE);
                        return false;
                    }
                }).into(holder.ThumbnailImage);

        // The click reports the position and item captured when this holder was bound.
        holder.itemView.setOnClickListener(v -> {
            itemClick.ItemClick(position,list.get(position));
        });
    }

    @Override
    public int getItemCount() {
        // At most eight cards are shown: a list of 10 gives 8, and a list of 5 gives 5.
        if (list.size() > 8){
            return 8;
        }else {
            return list.size();
        }

    }




    /**
     * ButterKnife.bind in the constructor fills these fields. The declared itemView hides the
     * field of that name from RecyclerView.ViewHolder.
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

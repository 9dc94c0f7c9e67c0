/*
 * Shows up to five meditation articles as cards and reports taps with the article's link. Each
 * bind sets the title, extracts an image URL from the article's HTML description with getImageURL
 * and loads it with Glide. The progress bar stays visible until Glide reports success or failure.
 * onCreateViewHolder inflates the article card layout, and the nested ViewHolder binds its views
 * through ButterKnife.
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

import com.ZalneRen.R;
import com.ZalneRen.activities.Register.Model.MeditationArticleModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class MeditationArticleAdapter extends RecyclerView.Adapter<MeditationArticleAdapter.ViewHolder> {
   public Context context;
   /**
    * Kept by reference. getItemCount calls size on it, so it must not be null.
    */
   List<MeditationArticleModel> list;

    public interface OnArtileClick{
     /**
      * Receives only the link of the tapped article, not its position.
      */
     void ClickItem(String link);
    }
    public OnArtileClick click;
    public MeditationArticleAdapter(Context context, List<MeditationArticleModel> list,OnArtileClick click) {
        this.context=context;
        this.list=list;
        this.click=click;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, as RecyclerView adds the view itself.
        View view= LayoutInflater.from(context).inflate(R.layout.maditation_article_card_view,parent,false);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.titleTxt.setText(list.get(position).getTitle());
        // Shown again on every bind because a recycled holder may have it hidden from an earlier
        // load.
        holder.progress.setVisibility(View.VISIBLE);

        // The image URL is parsed during every bind; a description without an image tag loads
        // nothing.
        Glide.with(context)
                .load(getImageURL(list.get(position).getDescription()))
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.progress.setVisibility(View.GONE);
                        holder. titleTxt.setTextColor(Color.WHITE);
                        // Returning false leaves the failure to Glide's own handling. The title
                        // turns white whether or not the image loaded.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.progress.setVisibility(View.GONE);
                        holder. titleTxt.setTextColor(Color.WHITE);
                        return false;
                    }
                }).into(holder.thumbnilImage);

        // The link is looked up with the position captured when this holder was bound.
        holder.LayoutView.setOnClickListener(v -> {
            click.ClickItem(list.get(position).getLink());
        });

    }

    @Override
    public int getItemCount() {
        // Caps the list at five cards: 9 articles give 5, and 2 give 2.
        if (list.size() > 5){
            return 5;
        }else {
            return list.size();
        }

    }

    // Takes the first image source out of the article's HTML description
    public String getImageURL(String description){
       // Takes the text between the first src=" and the next quote. For example,
       // <img src="a.jpg" alt> gives a.jpg. With no src=" there is no image, and null is returned.
       // A null description throws NullPointerException.
       String[] parts = description.split("src=\"");
       // split takes a regular expression, but neither pattern contains special characters, so
       // both match literally. Only the first src attribute is used when the description holds
       // several images.
       String url  = parts.length > 1 ? parts[1].split("\"")[0] : null;
       return url;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTxt)
        TextView titleTxt;
        @BindView(R.id.thumbnilImage)
        ImageView thumbnilImage;
        @BindView(R.id.progress)
        ProgressBar progress;
        @BindView(R.id.LayoutView)
        RelativeLayout LayoutView;



        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}

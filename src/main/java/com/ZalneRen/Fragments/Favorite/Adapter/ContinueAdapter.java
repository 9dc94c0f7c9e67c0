/*
 * Shows the "continue" meditation card in a RecyclerView: onCreateViewHolder inflates the
 * continue_card_view row and ButterKnife fills the ViewHolder's views, then onBindViewHolder sets
 * the day label, decides whether the lock icon shows and routes card taps to the OnClick callback.
 * The user profile is read once from DeclutterPreference in the constructor, so a subscription
 * change made after that only shows once a new adapter is built.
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

import com.ZalneRen.Fragments.Favorite.Model.ContinueWithMeditation;
import com.ZalneRen.R;
import com.ZalneRen.activities.Login.Model.UserProfile;
import com.ZalneRen.utils.DeclutterPreference;

import java.util.List;

public class ContinueAdapter extends RecyclerView.Adapter<ContinueAdapter.ViewHolder> {
    public Context context;
    List<ContinueWithMeditation> list;
    private UserProfile userProfile;

    public interface OnClick {
        /**
         * header tells the receiver which section the tap came from; this adapter always passes
         * "continue", with type "meditation".
         */
        void OnClick(int position, String id, String type, String header);
    }

    public OnClick courseClick;

    public ContinueAdapter(Context context, List<ContinueWithMeditation> list, OnClick courseClick) {
        this.context = context;
        this.list = list;
        this.courseClick = courseClick;
        this.userProfile = DeclutterPreference.GetUserProfile(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.continue_card_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Subscriber-only items show a lock unless the user is subscribed
        if(list.get(position).getIsForActiveSubscribers().equals("true")) {
            // Both flags are compared case-sensitively with equals("true"), so "True" or "1" count
            // as not set, and a null flag or a null userProfile throws here.
            if (userProfile.getIsSubscribed().equals("true")) {
                holder.lockImg.setVisibility(View.GONE);
            } else {
                holder.lockImg.setVisibility(View.VISIBLE);
            }
        }else{
            holder.lockImg.setVisibility(View.GONE);
        }
        holder.titleTxt.setText(list.get(position).getDayLabel());

        holder.cardItem.setOnClickListener(v -> {
            courseClick.OnClick(position, list.get(position).getMeditationId(),"meditation","continue");
        });
    }

    @Override
    public int getItemCount() {
        // Reports a single row whatever the list holds, so only element 0 is ever bound; an empty
        // list makes list.get(0) throw during binding.
        return 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.titleTxt)
        TextView titleTxt;

        @BindView(R.id.cardItem)
        CardView cardItem;

        @BindView(R.id.courseImg)
        ImageView courseImg;

        @BindView(R.id.lockImg)
        ImageView lockImg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

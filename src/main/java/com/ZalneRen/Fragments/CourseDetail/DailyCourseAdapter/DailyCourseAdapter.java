/*
 * Binds a list of Meditations into continue_card_view rows, showing the day label and the
 * meditation name joined by two spaces. The user profile is read once in the constructor, so a
 * change in subscription shows only in a new adapter. The lock depends on both the meditation's
 * flag and the profile's flag, each compared with the exact string "true". Clicks report the row
 * position and its Meditations to OnSelectItem whether or not the row is locked, so the listener
 * decides what a locked day does.
 */
package com.ZalneRen.Fragments.CourseDetail.DailyCourseAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ZalneRen.Fragments.CategoriesByIdModel.Meditations;
import com.ZalneRen.R;
import com.ZalneRen.activities.Login.Model.UserProfile;
import com.ZalneRen.utils.DeclutterPreference;

import java.util.List;

/**
 * The days of a course in order: the day label and meditation name, with a lock on the days for
 * subscribers while the user isn't subscribed.
 */
public class DailyCourseAdapter extends RecyclerView.Adapter<DailyCourseAdapter.ViewHolder> {
    private final Context context;
    private final List<Meditations> list;
    private final OnSelectItem onSelectItem;
    /**
     * Snapshot taken when the adapter is built; later profile changes are not seen by this
     * adapter.
     */
    private final UserProfile userProfile;

    public interface OnSelectItem {
        void OnClick(int position, Meditations meditations);
    }

    public DailyCourseAdapter(Context context, List<Meditations> list, OnSelectItem onSelectItem) {
        this.context = context;
        this.list = list;
        this.onSelectItem = onSelectItem;
        this.userProfile = DeclutterPreference.GetUserProfile(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.continue_card_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Meditations meditations = list.get(position);
        holder.titleTxt.setText(meditations.getDayLabel() + "  " + meditations.getMeditationName());
        // IsForActiveSubscribers "true" with IsSubscribed "false" or null locks the row. "True" or
        // null on the meditation leaves it open, because equals is case-sensitive, and calling it
        // on the literal also makes null values safe.
        boolean locked = "true".equals(meditations.getIsForActiveSubscribers()) && !"true".equals(userProfile.getIsSubscribed());
        holder.lockImg.setVisibility(locked ? View.VISIBLE : View.GONE);
        // position is captured at bind time; if items are inserted or removed without a rebind,
        // the index passed to OnClick can be stale.
        holder.itemView.setOnClickListener(v -> onSelectItem.OnClick(position, meditations));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView titleTxt;
        final ImageView lockImg;

        ViewHolder(View view) {
            super(view);
            titleTxt = view.findViewById(R.id.titleTxt);
            lockImg = view.findViewById(R.id.lockImg);
        }
    }
}

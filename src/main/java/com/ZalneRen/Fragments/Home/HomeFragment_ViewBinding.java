/*
 * Connects the views of the home screen layout to the fields of a HomeFragment and removes those
 * links again. The constructor looks up each view by id in the given root view and assigns it to
 * the matching fragment field. It also attaches a debounced click listener to the daily layout
 * view that forwards taps to the fragment's submit method. unbind clears every field and that
 * listener. It may run once, since a second call finds the target already cleared and throws.
 */
package com.ZalneRen.Fragments.Home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ZalneRen.R;
import com.ZalneRen.Swip.HorizontalSwipeRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and used by unbind to detect a repeated call.
     */
    private HomeFragment target;

    /**
     * Keeps the daily layout view so unbind can remove the click listener set on it.
     */
    private View view7f0a00a9;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the field if the id is missing
        // from the layout or the view has a different type. The quoted text is only used in that
        // message.
        target.newestMeditationList = Utils.findRequiredViewAsType(source, R.id.newestMeditationList, "field 'newestMeditationList'", RecyclerView.class);
        target.randomList = Utils.findRequiredViewAsType(source, R.id.randomList, "field 'randomList'", RecyclerView.class);
        target.MeditationArticleList = Utils.findRequiredViewAsType(source, R.id.MeditationArticleList, "field 'MeditationArticleList'", RecyclerView.class);
        target.prgressbar = Utils.findRequiredViewAsType(source, R.id.prgressbar, "field 'prgressbar'", ProgressBar.class);
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
        target.Layout = Utils.findRequiredViewAsType(source, R.id.Layout, "field 'Layout'", LinearLayout.class);
        target.CourseLayout = Utils.findRequiredViewAsType(source, R.id.CourseLayout, "field 'CourseLayout'", LinearLayout.class);
        target.Courseprgressbar = Utils.findRequiredViewAsType(source, R.id.Courseprgressbar, "field 'Courseprgressbar'", ProgressBar.class);
        target.newCoursesList = Utils.findRequiredViewAsType(source, R.id.newCoursesList, "field 'newCoursesList'", RecyclerView.class);
        target.DailyThumbnilImage = Utils.findRequiredViewAsType(source, R.id.DailyThumbnilImage, "field 'DailyThumbnilImage'", ImageView.class);
        target.DailyTitleTxt = Utils.findRequiredViewAsType(source, R.id.DailyTitleTxt, "field 'DailyTitleTxt'", TextView.class);
        target.DailyProgress = Utils.findRequiredViewAsType(source, R.id.DailyProgress, "field 'DailyProgress'", ProgressBar.class);
        // The daily layout view is first fetched as a plain View because it serves both the field
        // and the click listener. castView then checks that it is a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.DailyLayoutView, "field 'DailyLayoutView' and method 'submit'");
        target.DailyLayoutView = Utils.castView(view, R.id.DailyLayoutView, "field 'DailyLayoutView'", RelativeLayout.class);
        view7f0a00a9 = view;
        // The debouncing listener ignores further clicks until a posted re-enable runs, so a quick
        // double tap calls submit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
        // The field tvname is bound to the id tvTitlename, whose name differs from the field's.
        target.tvname = Utils.findRequiredViewAsType(source, R.id.tvTitlename, "field 'tvname'", TextView.class);
        target.nestedScrolled = Utils.findRequiredViewAsType(source, R.id.nestedScrolled, "field 'nestedScrolled'", NestedScrollView.class);
        target.styleImage = Utils.findRequiredViewAsType(source, R.id.styleImage, "field 'styleImage'", ImageView.class);
        target.dailyCardView = Utils.findRequiredViewAsType(source, R.id.dailyCardView, "field 'dailyCardView'", CardView.class);
        target.dailyGuidedTxt = Utils.findRequiredViewAsType(source, R.id.dailyGuidedTxt, "field 'dailyGuidedTxt'", TextView.class);
        target.headerTxt = Utils.findRequiredViewAsType(source, R.id.headerTxt, "field 'headerTxt'", TextView.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
        target.tvShowWishes = Utils.findRequiredViewAsType(source, R.id.tvShowWishes, "field 'tvShowWishes'", TextView.class);
        target.mHorizontalSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mHorizontalSwipeRefreshLayout, "field 'mHorizontalSwipeRefreshLayout'", HorizontalSwipeRefreshLayout.class);
        target.mHorizontalSwipeMeditation = Utils.findRequiredViewAsType(source, R.id.mHorizontalSwipeMeditation, "field 'mHorizontalSwipeMeditation'", HorizontalSwipeRefreshLayout.class);
        target.mHorizontalSwipeCourse = Utils.findRequiredViewAsType(source, R.id.mHorizontalSwipeCourse, "field 'mHorizontalSwipeCourse'", HorizontalSwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a later unbind call throws at the check
        // above.
        this.target = null;

        target.newestMeditationList = null;
        target.randomList = null;
        target.MeditationArticleList = null;
        target.prgressbar = null;
        target.swiperefresh = null;
        target.Layout = null;
        target.CourseLayout = null;
        target.Courseprgressbar = null;
        target.newCoursesList = null;
        target.DailyThumbnilImage = null;
        target.DailyTitleTxt = null;
        target.DailyProgress = null;
        target.DailyLayoutView = null;
        target.tvname = null;
        target.nestedScrolled = null;
        target.styleImage = null;
        target.dailyCardView = null;
        target.dailyGuidedTxt = null;
        target.headerTxt = null;
        target.parent = null;
        target.tvShowWishes = null;
        target.mHorizontalSwipeRefreshLayout = null;
        target.mHorizontalSwipeMeditation = null;
        target.mHorizontalSwipeCourse = null;

        // Removing the listener drops the view's reference to the fragment, which the anonymous
        // listener holds.
        view7f0a00a9.setOnClickListener(null);
        view7f0a00a9 = null;
    }
}

/*
 * Binds the four views of a course card to a CoursesAdapter.ViewHolder and clears them again. A
 * lookup throws if the layout lacks an id or has a view of another type, and unbind may run only
 * once.
 */
package com.ZalneRen.Fragments.HomeAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ZalneRen.R;

public class CoursesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CoursesAdapter.ViewHolder target;

    public CoursesAdapter$ViewHolder_ViewBinding(CoursesAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ThumbnailImage = Utils.findRequiredViewAsType(source, R.id.ThumbnailImage, "field 'ThumbnailImage'", ImageView.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        // target.itemView here is the holder's own RelativeLayout field, which hides the itemView
        // field inherited from RecyclerView.ViewHolder.
        target.itemView = Utils.findRequiredViewAsType(source, R.id.itemView, "field 'itemView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CoursesAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any second unbind call fail at the check above.
        this.target = null;

        target.ThumbnailImage = null;
        target.titleTxt = null;
        target.progress = null;
        target.itemView = null;
    }
}

/*
 * Binds the thumbnail, title, progress bar and clickable layout of a newest-meditation card to a
 * NewestAdapter.ViewHolder and clears them again. A lookup throws if the layout lacks an id or
 * holds another view type.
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

public class NewestAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NewestAdapter.ViewHolder target;

    public NewestAdapter$ViewHolder_ViewBinding(NewestAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ThumbnailImage = Utils.findRequiredViewAsType(source, R.id.ThumbnailImage, "field 'ThumbnailImage'", ImageView.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        // This assigns the holder's own RelativeLayout field itemView, which hides the field of
        // the same name inherited from RecyclerView.ViewHolder.
        target.itemView = Utils.findRequiredViewAsType(source, R.id.itemView, "field 'itemView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        NewestAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target makes a second unbind fail at the check.
        this.target = null;

        target.ThumbnailImage = null;
        target.titleTxt = null;
        target.progress = null;
        target.itemView = null;
    }
}

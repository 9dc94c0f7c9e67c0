/*
 * Binds the title, thumbnail, progress bar and clickable layout of an article card to a
 * MeditationArticleAdapter.ViewHolder and clears them again.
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

public class MeditationArticleAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind.
     */
    private MeditationArticleAdapter.ViewHolder target;

    public MeditationArticleAdapter$ViewHolder_ViewBinding(MeditationArticleAdapter.ViewHolder target,
            View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field when the layout lacks the id
        // or holds another view type.
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
        target.thumbnilImage = Utils.findRequiredViewAsType(source, R.id.thumbnilImage, "field 'thumbnilImage'", ImageView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.LayoutView = Utils.findRequiredViewAsType(source, R.id.LayoutView, "field 'LayoutView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MeditationArticleAdapter.ViewHolder target = this.target;
        // unbind may run once. The target is nulled next, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTxt = null;
        target.thumbnilImage = null;
        target.progress = null;
        target.LayoutView = null;
    }
}

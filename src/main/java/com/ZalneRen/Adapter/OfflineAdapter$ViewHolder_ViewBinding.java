/*
 * Binds OfflineAdapter.ViewHolder fields in ButterKnife style: the constructor finds the three
 * views by id in the row view and assigns them to the holder. Calling unbind releases them by
 * nulling those fields.
 */
package com.ZalneRen.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ZalneRen.R;

public class OfflineAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OfflineAdapter.ViewHolder target;

    public OfflineAdapter$ViewHolder_ViewBinding(OfflineAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout change fails at bind time.
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
        target.cardItem = Utils.findRequiredViewAsType(source, R.id.cardItem, "field 'cardItem'", CardView.class);
        target.courseImg = Utils.findRequiredViewAsType(source, R.id.courseImg, "field 'courseImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        OfflineAdapter.ViewHolder target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTxt = null;
        target.cardItem = null;
        target.courseImg = null;
    }
}

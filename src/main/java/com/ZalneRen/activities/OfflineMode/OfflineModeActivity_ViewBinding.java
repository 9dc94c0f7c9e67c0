/*
 * Binds the activity's list and title views by id, looking them up under the window's decor view
 * when no other root is given. unbind clears them again.
 */
package com.ZalneRen.activities.OfflineMode;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ZalneRen.R;

public class OfflineModeActivity_ViewBinding implements Unbinder {
    private OfflineModeActivity target;

    @UiThread
    public OfflineModeActivity_ViewBinding(OfflineModeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OfflineModeActivity_ViewBinding(OfflineModeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name if the id is missing or the view
        // has a different type.
        target.OfflineList = Utils.findRequiredViewAsType(source, R.id.OfflineList, "field 'OfflineList'", RecyclerView.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OfflineModeActivity target = this.target;
        // A second unbind throws, because the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.OfflineList = null;
        target.titleTxt = null;
    }
}

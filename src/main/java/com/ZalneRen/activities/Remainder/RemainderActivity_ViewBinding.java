/*
 * Binds RemainderActivity's views with the ButterKnife helpers. The constructor looks up each view
 * id in the source view, stores the view in the activity's package-private field, and gives
 * backImage, GoToSettingTxt and timeLayout click listeners that call submit. unbind reverses all
 * of this, and it may run only once per binding.
 */
package com.ZalneRen.activities.Remainder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ZalneRen.R;

public class RemainderActivity_ViewBinding implements Unbinder {
    private RemainderActivity target;

    private View backImageView, goToSettingView, timeLayoutView;

    public RemainderActivity_ViewBinding(RemainderActivity target) {
        // Uses the window's decor view as the source, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public RemainderActivity_ViewBinding(final RemainderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the text passed in
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.backImage, "field 'backImage' and method 'submit'");
        target.backImage = Utils.castView(view, R.id.backImage, "field 'backImage'", ImageView.class);
        backImageView = view;
        // The debouncing listener ignores further clicks until a re-enable posted to the main
        // thread has run, so a double tap calls submit only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submit(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.GoToSettingTxt, "field 'GoToSettingTxt' and method 'submit'");
        target.GoToSettingTxt = Utils.castView(view, R.id.GoToSettingTxt, "field 'GoToSettingTxt'", TextView.class);
        goToSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submit(clicked);
            }
        });
        // Views without a click handler are looked up and cast in one step.
        target.SettingLayout = Utils.findRequiredViewAsType(source, R.id.SettingLayout, "field 'SettingLayout'", LinearLayout.class);
        target.ShowTimeLayout = Utils.findRequiredViewAsType(source, R.id.ShowTimeLayout, "field 'ShowTimeLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.timeLayout, "field 'timeLayout' and method 'submit'");
        target.timeLayout = Utils.castView(view, R.id.timeLayout, "field 'timeLayout'", RelativeLayout.class);
        timeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submit(clicked);
            }
        });
        target.ShowTimeTxt = Utils.findRequiredViewAsType(source, R.id.ShowTimeTxt, "field 'ShowTimeTxt'", TextView.class);
        target.remainderSwitch = Utils.findRequiredViewAsType(source, R.id.remainderSwitch, "field 'remainderSwitch'", Switch.class);
    }

    @Override
    public void unbind() {
        RemainderActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backImage = null;
        target.GoToSettingTxt = null;
        target.SettingLayout = null;
        target.ShowTimeLayout = null;
        target.timeLayout = null;
        target.ShowTimeTxt = null;
        target.remainderSwitch = null;

        // Clearing the listeners drops their references to the activity, and the view references
        // are kept only so they can be cleared here.
        backImageView.setOnClickListener(null);
        backImageView = null;
        goToSettingView.setOnClickListener(null);
        goToSettingView = null;
        timeLayoutView.setOnClickListener(null);
        timeLayoutView = null;
    }
}

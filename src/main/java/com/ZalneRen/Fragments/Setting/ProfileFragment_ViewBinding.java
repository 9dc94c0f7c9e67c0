/*
 * Wires ProfileFragment's annotated fields and its submit handler to the inflated layout;
 * ButterKnife.bind(this, view) in the fragment returns an instance of this class as the Unbinder.
 * The constructor finds each view by id in the source view and assigns it to the fragment's field.
 * For the nine clickable rows it also keeps the view in a field of its own and attaches a listener
 * that forwards the click to submit. unbind undoes all of this and may be called only once.
 */
package com.ZalneRen.Fragments.Setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ZalneRen.R;

public class ProfileFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; it is set to null in unbind, where that null is the sign that the
     * bindings are already cleared.
     */
    private ProfileFragment target;

    /**
     * The nine view fields keep the clickable views here so unbind can still remove their
     * listeners after the fragment's own fields have been nulled.
     */
    private View view7f09005f;

    private View view7f090267;

    private View view7f090208;

    private View view7f0902a0;

    private View view7f090269;

    private View view7f0901f2;

    private View view7f090275;

    private View view7f090200;

    private View view7f090203;

    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception whose message uses this description if
        // the id is missing from the layout or the view has another type.
        target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.userNameTxt, "field " +
                "'userNameTxt'", TextView.class);
        target.hourTxt = Utils.findRequiredViewAsType(source, R.id.hourTxt, "field 'hourTxt'",
                TextView.class);
        target.MediationCountTxt = Utils.findRequiredViewAsType(source, R.id.MediationCountTxt,
                "field 'MediationCountTxt'", TextView.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field " +
                "'mainLayout'", RelativeLayout.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'",
                RelativeLayout.class);
        // Clickable rows are looked up and cast in two steps because the same view is both the
        // field value and the click source; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.accountLayout, "field 'accountLayout' and " +
                "method 'submit'");
        target.accountLayout = Utils.castView(view, R.id.accountLayout, "field 'accountLayout'",
                LinearLayout.class);
        view7f09005f = view;
        // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
        // thread, so a quick double tap reaches submit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on unchanged, and submit chooses its action from that
                // view's id.
                target.submit(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.subsriberLayout, "field 'subsriberLayout' and " +
                "method 'submit'");
        target.subsriberLayout = Utils.castView(view, R.id.subsriberLayout, "field " +
                "'subsriberLayout'", LinearLayout.class);
        view7f090267 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submit(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.remainderLayout, "field 'remainderLayout' and " +
                "method 'submit'");
        target.remainderLayout = Utils.castView(view, R.id.remainderLayout, "field " +
                "'remainderLayout'", LinearLayout.class);
        view7f090208 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submit(clicked);
            }
        });
        // This row gets a forwarding listener like the others, so its clicks also reach submit.
        view = Utils.findRequiredView(source, R.id.trackMinutesLayout, "field " +
                "'trackMinutesLayout' and method 'submit'");
        target.trackMinutesLayout = Utils.castView(view, R.id.trackMinutesLayout, "field " +
                "'trackMinutesLayout'", LinearLayout.class);
        view7f0902a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submit(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.supportLayout, "field 'supportLayout' and " +
                "method 'submit'");
        target.supportLayout = Utils.castView(view, R.id.supportLayout, "field 'supportLayout'",
                LinearLayout.class);
        view7f090269 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submit(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacyLayout, "field 'privacyLayout' and " +
                "method 'submit'");
        target.privacyLayout = Utils.castView(view, R.id.privacyLayout, "field 'privacyLayout'",
                LinearLayout.class);
        view7f0901f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submit(clicked);
            }
        });
        // The terms, rating and redeem rows are wired in the same way, each sending its clicks to
        // the shared submit.
        view = Utils.findRequiredView(source, R.id.termLayout, "field 'termLayout' and method 'submit'");
        target.termLayout = Utils.castView(view, R.id.termLayout, "field 'termLayout'",
                LinearLayout.class);
        view7f090275 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submit(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rateUsLayout, "field 'rateUsLayout' and method 'submit'");
        target.rateUsLayout = Utils.castView(view, R.id.rateUsLayout, "field 'rateUsLayout'",
                LinearLayout.class);
        view7f090200 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submit(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.redeemLayout, "field 'redeemLayout' and method 'submit'");
        target.redeemLayout = Utils.castView(view, R.id.redeemLayout, "field 'redeemLayout'",
                LinearLayout.class);
        view7f090203 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submit(clicked);
            }
        });
    }

    /**
     * Clears everything the constructor set up, so the fragment no longer holds views or listeners
     * from a layout it has let go of.
     */
    @Override
    public void unbind() {
        ProfileFragment target = this.target;
        // A second call finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that even a failure below leaves this binding
        // marked as cleared.
        this.target = null;

        // The fragment's view fields are nulled so it keeps no references into the released
        // layout.
        target.userNameTxt = null;
        target.hourTxt = null;
        target.MediationCountTxt = null;
        target.mainLayout = null;
        target.parent = null;
        target.accountLayout = null;
        target.subsriberLayout = null;
        target.remainderLayout = null;
        target.trackMinutesLayout = null;
        target.supportLayout = null;
        target.privacyLayout = null;
        target.termLayout = null;
        target.rateUsLayout = null;
        target.redeemLayout = null;

        // Each listener is removed before the reference is dropped, because the anonymous
        // listeners hold the fragment and would otherwise keep it reachable from the views.
        view7f09005f.setOnClickListener(null);
        view7f09005f = null;
        view7f090267.setOnClickListener(null);
        view7f090267 = null;
        view7f090208.setOnClickListener(null);
        view7f090208 = null;
        view7f0902a0.setOnClickListener(null);
        view7f0902a0 = null;
        view7f090269.setOnClickListener(null);
        view7f090269 = null;
        view7f0901f2.setOnClickListener(null);
        view7f0901f2 = null;
        view7f090275.setOnClickListener(null);
        view7f090275 = null;
        view7f090200.setOnClickListener(null);
        view7f090200 = null;
        view7f090203.setOnClickListener(null);
        view7f090203 = null;
    }
}

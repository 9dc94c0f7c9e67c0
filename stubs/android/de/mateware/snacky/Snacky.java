// Replacement for Snacky (not served): builds a Material Snackbar with the given text, duration and
// background colour.
package de.mateware.snacky;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class Snacky {
    public static final int LENGTH_SHORT = Snackbar.LENGTH_SHORT;
    public static final int LENGTH_LONG = Snackbar.LENGTH_LONG;

    private View view;
    private String text = "";
    private int duration = LENGTH_SHORT;
    private Integer backgroundColor;

    public static Snacky builder() {
        return new Snacky();
    }

    public Snacky setView(View view) {
        this.view = view;
        return this;
    }

    public Snacky setText(String text) {
        this.text = text;
        return this;
    }

    public Snacky setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public Snacky setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public Snackbar build() {
        Snackbar snackbar = Snackbar.make(view, text, duration);
        if (backgroundColor != null) {
            snackbar.getView().setBackgroundColor(backgroundColor);
        }
        return snackbar;
    }
}

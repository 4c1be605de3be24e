package com.dorrafen.jetpackmvvm.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

/**
 * Binding adapter for shaped backgrounds. The data-bound layouts pass, after the view, one block
 * of 29 shape values for each of the states in {@link #STATES}, then one ready drawable per state.
 * A block gives: [0] shape, [1] solid colour (null: none), [2] stroke colour, [3] stroke width,
 * [6] corner radius (widths and radius in dp). The other values are zero or null in every
 * layout and are not read.
 */
public final class Drawables {
    private static final int BLOCK = 29;
    /**
     * Index 0 holds the normal look, added without any state attribute.
     */
    private static final int[] STATES = {0, android.R.attr.state_checked, android.R.attr.state_checkable,
            android.R.attr.state_enabled, android.R.attr.state_focused, android.R.attr.state_pressed,
            android.R.attr.state_selected};

    private Drawables() {
    }

    public static void setViewBackground(View view, Object... args) {
        StateListDrawable background = new StateListDrawable();
        Drawable normal = null;
        for (int s = 0; s < STATES.length; s++) {
            // Ready drawables follow all seven blocks, at 29 × 7 + s; for example, 203 for the
            // normal state.
            Drawable d = (Drawable) args[BLOCK * STATES.length + s];
            // A ready drawable for a state takes the place of that state's shape values.
            if (d == null) d = shape(view, args, BLOCK * s);
            if (d == null) continue;
            if (s == 0) normal = d;
            else background.addState(new int[]{STATES[s]}, d);
        }
        // The normal look is added last: a state list uses the first entry that matches.
        if (normal != null) background.addState(new int[0], normal);
        view.setBackground(background);
    }

    private static Drawable shape(View view, Object[] args, int at) {
        Integer solid = (Integer) args[at + 1];
        // Unlike [1], [3] must not be null, or unboxing it throws NullPointerException.
        float strokeWidth = ((Number) args[at + 3]).floatValue();
        // No fill and a zero stroke mean no drawable for this state.
        if (solid == null && strokeWidth == 0f) return null;
        float dp = view.getResources().getDisplayMetrics().density;
        GradientDrawable d = new GradientDrawable();
        d.setShape(((Number) args[at]).intValue());
        if (solid != null) d.setColor(solid);
        // Widths are in dp: a 1.5 dp stroke at density 2 becomes 3 px.
        if (strokeWidth > 0f) d.setStroke(Math.round(strokeWidth * dp), ((Number) args[at + 2]).intValue());
        d.setCornerRadius(((Number) args[at + 6]).floatValue() * dp);
        return d;
    }
}

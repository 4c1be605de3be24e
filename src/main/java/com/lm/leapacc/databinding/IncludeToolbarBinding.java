package com.lm.leapacc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the plain (not data-bound) toolbar layout the error screen includes.
 */
public final class IncludeToolbarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private IncludeToolbarBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * bind looks up no children and checks nothing in the layout, so any view is accepted.
     */
    @NonNull
    public static IncludeToolbarBinding bind(@NonNull View rootView) {
        return new IncludeToolbarBinding(rootView);
    }
}

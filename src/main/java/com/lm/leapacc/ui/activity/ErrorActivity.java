/*
 * Shows an error screen whose action bar and status bar are tinted with the "color" value from the
 * default shared preferences. When that value is neither 0 nor fully opaque, the app's primary
 * color is used instead.
 */
package com.lm.leapacc.ui.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.lm.leapacc.R;
import com.lm.leapacc.app.base.BaseActivity;
import com.lm.leapacc.databinding.ActivityErrorBinding;

import app.ui.helper.StatusBarUtils;

public final class ErrorActivity extends BaseActivity<BaseViewModel, ActivityErrorBinding> {
    @Override
    public void initView(Bundle savedInstanceState) {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            int defaultColor = ContextCompat.getColor(this, R.color.base_color_primary);
            // The primary color is the fallback when no "color" preference has been stored.
            int savedColor = PreferenceManager.getDefaultSharedPreferences(this).getInt("color", defaultColor);
            // A stored color is used only when it is unset (0) or fully opaque
            supportActionBar.setBackgroundDrawable(new ColorDrawable(savedColor == 0 || Color.alpha(savedColor) == 255 ? savedColor : defaultColor));
        }
        // The preference is read a second time so that the status bar follows the same opacity
        // rule. For example, a stored color with alpha 0x80 is not opaque, so the primary color is
        // used.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        int primaryColor = ContextCompat.getColor(this, R.color.base_color_primary);
        int color = sharedPreferences.getInt("color", primaryColor);
        StatusBarUtils.INSTANCE.setStatusBarColor(this, color == 0 || Color.alpha(color) == 255 ? color : primaryColor, 0);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_error;
    }
}

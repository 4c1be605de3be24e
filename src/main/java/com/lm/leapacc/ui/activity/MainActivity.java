/*
 * Runs the main screen, which hosts navigation in R.id.host_fragment. A back-press callback walks
 * up the navigation stack until the main fragment is reached. On the main fragment, a second press
 * within 2 seconds closes the activity. If an app color is already set when initView runs, it
 * tints the action bar and status bar and switches the soft input mode to pan.
 */
package com.lm.leapacc.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.blankj.utilcode.util.ToastUtils;
import com.lm.leapacc.R;
import com.lm.leapacc.app.AppKt;
import com.lm.leapacc.app.base.BaseActivity;
import com.lm.leapacc.databinding.ActivityMainBinding;
import com.lm.leapacc.viewmodel.state.MainViewModel;

import app.ui.helper.StatusBarUtils;

import app.ui.observer.ResultObserver;

public final class MainActivity extends BaseActivity<MainViewModel, ActivityMainBinding> {
    /**
     * This is the wall-clock time in milliseconds of the last press that showed the exit toast. It
     * starts at 0, so the first press on the main fragment always shows the toast.
     */
    public long lastBackPressTime;

    @Override
    public void createObserver() {
        super.createObserver();
        AppKt.getAppViewModel().appColor.observeInActivity(this, new ResultObserver(this, 2));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                NavController controller = Navigation.findNavController(MainActivity.this, R.id.host_fragment);
                // Away from the top-level destination, back navigates up; there, a second press within 2s exits
                if (controller.getCurrentDestination() != null) {
                    NavDestination currentDestination = controller.getCurrentDestination();
                    if (currentDestination.getId() != R.id.mainfragment) {
                        controller.navigateUp();
                        return;
                    }
                }
                // For example, a press at 10000 ms shows the toast and records 10000. A press at
                // 11500 ms is 1500 ms later, which is at most 2000, so the activity finishes. A
                // press at 12500 ms would instead show the toast again.
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - lastBackPressTime > 2000L) {
                    ToastUtils.showShort("再按一次退出程序");
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    MainActivity.this.finish();
                }
            }
        });

        // When no color has been set yet, nothing is changed, and that includes the soft input
        // mode.
        Integer appColor = AppKt.getAppViewModel().appColor.getValue();
        if (appColor != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setBackgroundDrawable(new ColorDrawable(appColor.intValue()));
            }
            StatusBarUtils.INSTANCE.setStatusBarColor(this, appColor.intValue(), 0);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_main;
    }
}

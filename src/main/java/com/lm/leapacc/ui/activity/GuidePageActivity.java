/*
 * Shows the guide page and makes the status bar translucent before the rest of activity creation
 * runs.
 */
package com.lm.leapacc.ui.activity;

import android.os.Bundle;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.lm.leapacc.R;
import com.lm.leapacc.app.base.BaseActivity;
import com.lm.leapacc.databinding.ActivityGuidePageBinding;

import app.ui.helper.StatusBarUtils;

public final class GuidePageActivity extends BaseActivity<BaseViewModel, ActivityGuidePageBinding> {
    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public int layoutId() {
        return R.layout.activity_guide_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This call comes before super.onCreate, so the status bar change is made before the base
        // class creates anything.
        StatusBarUtils.INSTANCE.setTranslucentStatusBar(this, 112);
        super.onCreate(savedInstanceState);
    }
}

/*
 * Base binding for a guide screen made of a pager, a radio-group indicator, two texts and an
 * action button, with a view model and a click proxy as binding variables. A subclass implements
 * the abstract setters, and getVm/setVm and getClick/setClick are second names for the same two
 * fields.
 */
package com.lm.leapacc.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lm.leapacc.app.weight.viewpager.CustomViewPager;
import com.lm.leapacc.ui.fragment.GuidePageFragment;
import com.lm.leapacc.viewmodel.state.GuidePageViewModel;

/**
 * MVVM引导页面
 */
public abstract class FragmentGuidePageBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final RadioGroup indicatorGroup;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final CustomViewPager viewPager;
    @NonNull
    public final TextView enterText;

    /**
     * Read directly by getVm; writes go through setViewModel in the subclass.
     */
    @Bindable
    protected GuidePageViewModel mViewModel;

    /**
     * Read directly by getClick; writes go through setFragment.
     */
    @Bindable
    protected GuidePageFragment.ClickProxy mFragment;

    /**
     * Argument order follows the generated subclass, not the field order.
     */
    public FragmentGuidePageBinding(Object bindingComponent, View root, int localFieldCount,
                                    TextView enterText,
                                    Button actionButton,
                                    RadioGroup indicatorGroup,
                                    TextView contentText,
                                    CustomViewPager viewPager) {
        // localFieldCount is passed straight to ViewDataBinding, which sizes its observable slots
        // from it.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.indicatorGroup = indicatorGroup;
        this.contentText = contentText;
        this.viewPager = viewPager;
        this.enterText = enterText;
    }

    public abstract void setViewModel(@Nullable GuidePageViewModel viewModel);

    public abstract void setFragment(@Nullable GuidePageFragment.ClickProxy fragment);

    @Nullable
    public GuidePageViewModel getVm() {
        return mViewModel;
    }

    /**
     * Routes through setViewModel rather than writing the field, so the subclass's change tracking
     * runs.
     */
    public void setVm(@Nullable GuidePageViewModel vm) {
        setViewModel(vm);
    }

    @Nullable
    public GuidePageFragment.ClickProxy getClick() {
        return mFragment;
    }

    /**
     * Routes through setFragment for the same reason as setVm.
     */
    public void setClick(@Nullable GuidePageFragment.ClickProxy click) {
        setFragment(click);
    }
}

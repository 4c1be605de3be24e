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
    public final Button nextButton;
    @NonNull
    public final RadioGroup indicatorGroup;
    @NonNull
    public final TextView skipText;
    @NonNull
    public final CustomViewPager guideViewPager;
    @NonNull
    public final TextView titleText;

    @Bindable
    public GuidePageViewModel viewModel;

    @Bindable
    public GuidePageFragment.ClickProxy fragment;

    /**
     * The textView argument is kept as skipText. Argument order follows the generated subclass,
     * not the field order.
     */
    public FragmentGuidePageBinding(Object nullableBinding, View root, int index,
                                    TextView titleText,
                                    Button nextButton,
                                    RadioGroup indicatorGroup,
                                    TextView textView,
                                    CustomViewPager guideViewPager) {
        super(nullableBinding, root, index);
        this.nextButton = nextButton;
        this.indicatorGroup = indicatorGroup;
        this.skipText = textView;
        this.guideViewPager = guideViewPager;
        this.titleText = titleText;
    }

    /**
     * Implementations should request a rebind after storing the view model.
     */
    public abstract void setViewModel(@Nullable GuidePageViewModel viewModel);

    public abstract void setFragment(@Nullable GuidePageFragment.ClickProxy fragment);
}

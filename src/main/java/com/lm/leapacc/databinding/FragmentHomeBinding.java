/*
 * Base binding for a home screen with a countdown card, a location icon, a toggle switch and
 * subtitle and countdown texts, plus a HomeViewModel and a HomeFragment.ToolbarNavigator as
 * binding variables. A subclass implements the two abstract setters. getFragment and getClick both
 * return the same field, and setClick is a second name for setFragment.
 */
package com.lm.leapacc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lm.leapacc.app.weight.CircleImageView;
import com.lm.leapacc.app.weight.ToggleSwitch;
import com.lm.leapacc.ui.fragment.HomeFragment;
import com.lm.leapacc.viewmodel.state.HomeViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final CardView countdownCard;
    @NonNull
    public final ImageView noticeImage;
    @NonNull
    public final CircleImageView ivLocationIcon;
    @NonNull
    public final ToggleSwitch switchToggle;
    @NonNull
    public final TextView textSubtitle;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView tvCountdown;

    /**
     * Exposed through getViewModel; only the subclass's setViewModel writes it.
     */
    @Bindable
    protected HomeViewModel mViewModel;

    /**
     * Shared by getFragment and getClick, so the two getters always return the same object.
     */
    @Bindable
    protected HomeFragment.ToolbarNavigator mFragment;

    /**
     * imageView10, switchLayout, scrollHome, textView11 and viewContent are accepted but
     * not stored. They are reachable only through the layout itself.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               CardView countdownCard,
                               ImageView noticeImage,
                               ImageView imageView10,
                               CircleImageView ivLocationIcon,
                               ToggleSwitch switchToggle,
                               RelativeLayout switchLayout,
                               NestedScrollView scrollHome,
                               TextView textSubtitle,
                               TextView textView11,
                               TextView subtitleText,
                               TextView tvCountdown,
                               LinearLayout viewContent) {
        // Only seven of the twelve views are kept as fields; localFieldCount goes to
        // ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.countdownCard = countdownCard;
        this.noticeImage = noticeImage;
        this.ivLocationIcon = ivLocationIcon;
        this.switchToggle = switchToggle;
        this.textSubtitle = textSubtitle;
        this.subtitleText = subtitleText;
        this.tvCountdown = tvCountdown;
    }

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    public abstract void setFragment(@Nullable HomeFragment.ToolbarNavigator fragment);

    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public HomeFragment.ToolbarNavigator getFragment() {
        return mFragment;
    }

    /**
     * Same field as getFragment, under the click name.
     */
    @Nullable
    public HomeFragment.ToolbarNavigator getClick() {
        return mFragment;
    }

    /**
     * Delegates to setFragment, so the subclass's setter handles the change.
     */
    public void setClick(@Nullable HomeFragment.ToolbarNavigator click) {
        setFragment(click);
    }
}

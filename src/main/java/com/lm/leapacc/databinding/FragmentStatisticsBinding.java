/*
 * Binding base for the statistics layout. It keeps an avatar CircleImageView, four TextViews
 * (feedback, share, download unit and upload unit) and two bindable slots: a click handler and a
 * view model. The getters read the fields directly, and setting them is left to the abstract
 * setters a subclass implements.
 */
package com.lm.leapacc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lm.leapacc.app.weight.CircleImageView;
import com.lm.leapacc.ui.fragment.StatisticsFragment;
import com.lm.leapacc.viewmodel.state.StatisticsViewModel;

public abstract class FragmentStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;
  
  @NonNull
  public final TextView uploadUnitText;
  
  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView downloadUnitText;
  
  /**
   * Stays null until a subclass setter stores a handler. getClickHandler returns it unchanged.
   */
  @Bindable
  public StatisticsFragment.ClickHandler mClickHandler;
  
  /**
   * Holds the view model once a subclass's setViewModel stores it. getViewModel reads it back
   * unchanged.
   */
  @Bindable
  public StatisticsViewModel mViewModel;
  
  /**
   * The two ImageViews, statsPingLabel and textSpeedLabel are accepted but not kept.
   */
  public FragmentStatisticsBinding(Object bindingComponent, View root, int localFieldCount, TextView feedbackText, TextView shareText, ImageView imageView11, ImageView imageView12, CircleImageView avatarImage, TextView statsPingLabel, TextView downloadUnitText, TextView textSpeedLabel, TextView uploadUnitText) {
    super(bindingComponent, root, localFieldCount);
    // Five of the nine view arguments are stored. Any argument not assigned here cannot be reached
    // through this class.
    this.feedbackText = feedbackText;
    this.shareText = shareText;
    this.avatarImage = avatarImage;
    this.downloadUnitText = downloadUnitText;
    this.uploadUnitText = uploadUnitText;
  }
  
  public abstract void setClickHandler(@Nullable StatisticsFragment.ClickHandler clickHandler);
  
  public abstract void setViewModel(@Nullable StatisticsViewModel viewModel);

  @Nullable
  public StatisticsFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @Nullable
  public StatisticsViewModel getViewModel() {
    return mViewModel;
  }
}

/*
 * Exposes the Buy page's QR image, product list, description text, sum statement and divider as
 * fixed view references. Public bindable fields hold the view model and the click proxy.
 * Subclasses implement the two setters, and the getters return whatever was last stored, which is
 * null until one is set.
 */
package com.lm.leapacc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lm.leapacc.ui.fragment.BuyFragment;
import com.lm.leapacc.viewmodel.state.BuyViewModel;

/**
 * Base binding for the Buy page: the product list, the plan description and the divider the
 * fragment shows when the page is embedded.
 */
public abstract class FragmentBuyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView sumStatement;

  @NonNull
  public final View divider;

  /**
   * Public, so it can be read or replaced directly without going through the abstract setter and
   * whatever the subclass does there.
   */
  @Bindable
  public BuyViewModel mViewModel;

  @Bindable
  public BuyFragment.ProxyClick mProxyClick;

  /**
   * Views arrive in field order and are stored once; the base constructor runs first with the
   * observed-field count.
   */
  public FragmentBuyBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivQRCode, RecyclerView recyclerView, TextView descriptionText, TextView sumStatement, View divider) {
    super(bindingComponent, root, localFieldCount);
    this.ivQRCode = ivQRCode;
    this.recyclerView = recyclerView;
    this.descriptionText = descriptionText;
    this.sumStatement = sumStatement;
    this.divider = divider;
  }

  @Nullable
  public BuyViewModel getViewModel() {
    return this.mViewModel;
  }

  @Nullable
  public BuyFragment.ProxyClick getProxyClick() {
    return this.mProxyClick;
  }

  public abstract void setViewModel(@Nullable BuyViewModel viewModel);

  public abstract void setProxyClick(@Nullable BuyFragment.ProxyClick proxyClick);
}

/*
 * Binds the promo-code page: the input shows and writes back the view model's promoCode, the
 * redeem button calls the click handler, and the included toolbar is rebound along with this
 * layout. Setters and field callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, and updates only the views
 * those bits cover. The constructor's invalidateAll is needed so that the first pass carries the
 * full-refresh bit and attaches the text watcher and click listener.
 */
package com.lm.leapacc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;
import com.lm.leapacc.R;
import com.lm.leapacc.ui.fragment.RedeemPromoCodeFragment;
import com.lm.leapacc.viewmodel.state.RedeemPromoCodeViewModel;

import com.lm.leapacc.generated.callback.OnClickListener;

/**
 * Slots: 0 the root, 1 the code input (two-way with promoCode), 2 the redeem button, 3 the
 * included toolbar. Dirty bits: promoCode 1, viewModel 2, clickHandler 4, full refresh 8.
 */
public class FragmentRedeemPromoCodeBindingImpl extends FragmentRedeemPromoCodeBinding implements OnClickListener.Listener {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @Nullable
  public final IncludeToolbarMainBinding mboundView3;

  @NonNull
  public final EditText mboundView1;

  @Nullable
  public final View.OnClickListener mCallback1;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to the full-refresh bit
   * before any pass runs.
   */
  public long mDirtyFlags = -1L;

  // Typing writes the text back into the view model's promoCode.
  public InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(mboundView1);
      RedeemPromoCodeViewModel viewModel = mViewModel;
      // With no view model or field, the typed text is dropped instead of failing; a later pass
      // with a view model rewrites the input from the field.
      if (viewModel != null && viewModel.promoCode != null) {
        viewModel.promoCode.set(text);
      }
    }
  };

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The toolbar layout is included under the root (slot 0), and its binding lands in slot 3 of
    // the bindings array.
    sIncludes.setIncludes(0, new String[] { "include_toolbar_main" }, new int[] { 3 }, new int[] { R.layout.include_toolbar_main });
  }

  public FragmentRedeemPromoCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentRedeemPromoCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field: promoCode at id 0.
    super(bindingComponent, root, 1, (Button) bindings[2]);
    this.mboundView3 = (IncludeToolbarMainBinding) bindings[3];
    setContainedBinding(this.mboundView3);
    ((LinearLayout) bindings[0]).setTag(null);
    this.mboundView1 = (EditText) bindings[1];
    this.mboundView1.setTag(null);
    this.redeemButton.setTag(null);
    setRootTag(root);
    this.mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 8L;
    }
    this.mboundView3.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true;
    }
    return this.mboundView3.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Id 8 is the view model and id 1 the click handler; any other id returns false, so the caller
    // knows it was not handled.
    if (8 == variableId) {
      setViewModel((RedeemPromoCodeViewModel) variable);
    } else if (1 == variableId) {
      setClickHandler((RedeemPromoCodeFragment.RedeemActions) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable RedeemPromoCodeViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 2 falls inside the 11 mask, so the next pass re-registers promoCode from the new view
      // model and rewrites the input.
      this.mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  // The handler is read when the button is tapped, so it needs no rebind of its own.
  @Override
  public void setClickHandler(@Nullable RedeemPromoCodeFragment.RedeemActions clickHandler) {
    this.mClickHandler = clickHandler;
    synchronized (this) {
      this.mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(1);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.mboundView3.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the promoCode registered in executeBindings, and field id 0 is the
    // catch-all id sent for any change. A set() from the view model or from typing therefore marks
    // bit 1, and returning true asks for a rebind.
    if (localFieldId == 0 && fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Copying and clearing the flags under the lock means a change made during this pass sets
    // fresh bits for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    RedeemPromoCodeViewModel viewModel = this.mViewModel;
    String promoCode = null;
    // 11 is 8 | 2 | 1: the code, the view model or a full refresh.
    if ((dirtyFlags & 11L) != 0L) {
      StringObservableField viewModelPromoCode = viewModel != null ? viewModel.promoCode : null;
      // Moves the slot-0 observation to the current field, or drops it when there is none, so an
      // old view model's field stops triggering rebinds.
      updateRegistration(0, viewModelPromoCode);
      if (viewModelPromoCode != null) {
        promoCode = viewModelPromoCode.get();
      }
      // With no view model or field, the input is set to null. For example, setViewModel alone
      // leaves bits 2, and 2 & 11 is 2, so this runs; setClickHandler alone leaves 4, and 4 & 11
      // is 0, so it is skipped.
      TextViewBindingAdapter.setText(this.mboundView1, promoCode);
    }
    if ((dirtyFlags & 8L) != 0L) {
      // Bit 8 comes only from invalidateAll, so the watcher and click listener are attached on the
      // first pass and on full refreshes, not on each data change.
      TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, this.mboundView1androidTextAttrChanged);
      this.redeemButton.setOnClickListener(this.mCallback1);
    }
    executeBindingsOn(this.mboundView3);
  }

  @Override
  public final void onClick(int sourceId, View view) {
    RedeemPromoCodeFragment.RedeemActions clickHandler = this.mClickHandler;
    // sourceId goes unchecked because mCallback1 is the only callback; with no handler set, a tap
    // does nothing.
    if (clickHandler != null) {
      clickHandler.redeem();
    }
  }
}

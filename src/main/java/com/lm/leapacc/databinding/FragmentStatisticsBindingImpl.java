/*
 * Binds the statistics screen to a StatisticsViewModel and a StatisticsFragment.ClickHandler. It
 * turns seven observable fields into on-screen text and routes three clickable views to store,
 * support and share actions. Setters, field-change callbacks and invalidateAll each set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits under a lock
 * and recomputes only the values whose bits are set. The included toolbar binding is a child, and
 * this binding forwards to it invalidation, the lifecycle owner, the pending-state check and
 * execution. Clicks arrive through generated OnClickListener instances and are dispatched by
 * source id in onClick.
 */
package com.lm.leapacc.databinding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.user.session.AppSettings;

import com.dorrafen.jetpackmvvm.callback.databind.LongObservableField;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;
import com.dorrafen.jetpackmvvm.ext.download.FileTool;
import com.lm.leapacc.R;
import com.lm.leapacc.app.weight.CircleImageView;
import com.lm.leapacc.data.bindadapter.CustomBindAdapter;
import com.lm.leapacc.ui.fragment.StatisticsFragment;
import com.lm.leapacc.viewmodel.state.StatisticsViewModel;

import com.lm.leapacc.generated.callback.OnClickListener;


/**
 * Concrete binding for the statistics layout; it is also the listener behind its own click
 * callbacks, so every bound click comes back into onClick here.
 */
public class FragmentStatisticsBindingImpl extends FragmentStatisticsBinding implements OnClickListener.Listener {

    /**
     * Describes the layouts included in this one: the root at slot 0 contains
     * include_toolbar_main, whose binding lands in slot 14 of the mapped array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slots 15 to 18 in the array filled
     * by mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView mboundView5;
    /**
     * Child binding for the toolbar include; every bulk operation below is forwarded to it as
     * well.
     */
    @Nullable
    public final IncludeToolbarMainBinding includeToolbar;
    /**
     * Click callbacks are created once in the constructor; executeBindings installs mCallback1 on
     * the rate row mboundView10, mCallback2 on feedbackText and mCallback3 on shareText.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final LinearLayout mboundView10;
    @NonNull
    public final TextView mboundView11;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView8;
    /**
     * Pending-change bits: 1 ping field, 2 client address, 4 avatar URI, 8 status text, 16 and 32
     * the two speed fields, 64 connected time, 128 view model, 256 click handler, 512 full
     * refresh. It starts with every bit set and is replaced by 512 when the constructor calls
     * invalidateAll; every read and write takes the lock on this.
     */
    public long mDirtyFlags = -1L;

    static {
        // 19 slots in total: 0 to 13 for bound views, 14 for the toolbar include, 15 to 18 for
        // id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_main"}, new int[]{14}, new int[]{R.layout.include_toolbar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView12, 15);
        sViewsWithIds.put(R.id.statsPingLabel, 16);
        sViewsWithIds.put(R.id.imageView11, 17);
        sViewsWithIds.put(R.id.textSpeedLabel, 18);
    }

    public FragmentStatisticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 19-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of tracked observable fields, local ids 0 to 6, matching the cases
        // in onFieldChange; the other arguments are the views the abstract base stores, taken from
        // their slots.
        super(bindingComponent, root, 7, (TextView) bindings[12], (TextView) bindings[13], (ImageView) bindings[17], (ImageView) bindings[15], (CircleImageView) bindings[2], (TextView) bindings[16], (TextView) bindings[9], (TextView) bindings[18], (TextView) bindings[7]);
        // Clearing each view's tag removes the marker that mapBindings used to locate it.
        this.feedbackText.setTag(null);
        this.shareText.setTag(null);
        this.avatarImage.setTag(null);
        this.includeToolbar = (IncludeToolbarMainBinding) bindings[14];
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.includeToolbar);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.downloadUnitText.setTag(null);
        this.uploadUnitText.setTag(null);
        // The source ids 1, 2 and 3 given to the listeners select the branches in
        // onClick.
        setRootTag(root);
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback2 = new OnClickListener(this, 2);
        // Sets the full-refresh bit and schedules the first executeBindings, which installs the
        // click listeners and fills every view.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for local id 0; only fieldId 0, a whole-object change, marks
     * bit 1, and returning true tells the base class a rebind is needed.
     */
    private boolean onChangeViewModelPing(LongObservableField viewModelPing, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same pattern for local id 1, marking bit 2.
     */
    private boolean onChangeViewModelClientAddr(StringObservableField viewModelClientAddr, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Same pattern for local id 2, marking bit 4.
     */
    private boolean onChangeViewModelConfigAvatar(ObservableField<Uri> viewModelConfigAvatar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Same pattern for local id 3, marking bit 8.
     */
    private boolean onChangeViewModelStatusText(ObservableField<String> viewModelStatusText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Same pattern for local id 4, marking bit 16.
     */
    private boolean onChangeViewModelSpeedTx(LongObservableField viewModelSpeedTx, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Same pattern for local id 5, marking bit 32.
     */
    private boolean onChangeViewModelSpeedRx(LongObservableField viewModelSpeedRx, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Same pattern for local id 6, marking bit 64.
     */
    private boolean onChangeViewModelConnectedTime(LongObservableField viewModelConnectedTime, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings, so each case
        // casts the object to the type registered under that id; an unknown id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPing((LongObservableField) object, fieldId);
            case 1:
                return onChangeViewModelClientAddr((StringObservableField) object, fieldId);
            case 2:
                return onChangeViewModelConfigAvatar((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelStatusText((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelSpeedTx((LongObservableField) object, fieldId);
            case 5:
                return onChangeViewModelSpeedRx((LongObservableField) object, fieldId);
            case 6:
                return onChangeViewModelConnectedTime((LongObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setClickHandler(@Nullable StatisticsFragment.ClickHandler clickHandler) {
        // Bit 256 is outside every mask tested in executeBindings, so this setter changes no view;
        // onClick reads mClickHandler at the moment a click happens.
        this.mClickHandler = clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        // Uses the same id, 1, that setVariable maps to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable StatisticsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 128 is part of every per-field mask, so a new view model makes each field be
            // re-read and re-registered on the next pass.
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own pending bits decide first; otherwise the included toolbar's pending state
            // decides.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 512 alone falls inside every mask tested in
            // executeBindings, so one pass rebuilds all views.
            this.mDirtyFlags = 512;
        }
        this.includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar include gets the same lifecycle owner as this binding.
        this.includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 8 goes to setViewModel and id 1 to setClickHandler; any other id returns false so the
        // caller knows the variable does not belong to this layout.
        if (8 == variableId) {
            setViewModel((StatisticsViewModel) variable);
        } else if (1 != variableId) {
            variableSet = false;
        } else {
            setClickHandler((StatisticsFragment.ClickHandler) variable);
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1:
                // Each branch does nothing when no click handler has been set.
                if (this.mClickHandler != null) {
                    // open the app's store page
                    Context context = this.mClickHandler.getFragment().getMActivity();
                    String packageName = context.getPackageName();
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    return;
                }
                return;
            case 2:
                if (this.mClickHandler != null) {
                    // The support URL comes from AppSettings and is opened through the fragment's
                    // openBrowser.
                    this.mClickHandler.getFragment().openBrowser(AppSettings.INSTANCE.getSupportUrl());
                    return;
                }
                return;
            case 3:
                if (this.mClickHandler != null) {
                    // Share text beginning with http, which includes https, opens in the
                    // fragment's web view under share_page_title; any other text, such as a plain
                    // sentence, is sent as EXTRA_TEXT through the chooser below.
                    String shareLink = AppSettings.INSTANCE.getShareText(false);
                    boolean isLink = shareLink.startsWith("http");
                    StatisticsFragment fragment = this.mClickHandler.getFragment();
                    if (isLink) {
                        fragment.openWebViewRes(R.string.share_page_title, shareLink);
                    } else {
                        // share plain text through the system chooser
                        Context context = fragment.getMActivity();
                        String title = context.getString(R.string.Share_via);
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, shareLink);
                        context.startActivity(Intent.createChooser(intent, title));
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the bits in one locked step, so a change that arrives during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StatisticsViewModel viewModel = this.mViewModel;
        // All locals start as null; if the view model or a field is missing, null is what gets
        // written to the matching view.
        String viewModelClientAddrGet = null;
        Uri viewModelConfigAvatarGet = null;
        String viewModelStatusTextGet = null;
        String speedTxUnit = null;
        String speedTxValue = null;
        String speedRxValue = null;
        String connectedTimeText = null;
        String pingText = null;
        String speedRxUnit = null;
        // 767 is every bit except 256, so a click-handler change alone never triggers any value
        // reads.
        if ((dirtyFlags & 767) != 0) {
            // 641 is 512 + 128 + 1: the ping text is rebuilt on a full refresh, a new view model,
            // or a change of the txBytes field; the later masks 642, 644, 648, 656, 672 and 704
            // follow the same shape for their own bit.
            if ((dirtyFlags & 641) != 0) {
                LongObservableField viewModelPing = viewModel != null ? viewModel.txBytes : null;
                // updateRegistration moves the listener for local id 0 onto the current field, or
                // drops it when the field is null, so later changes reach onFieldChange.
                updateRegistration(0, viewModelPing);
                // safeUnbox turns a missing value into 0.
                long ping = ViewDataBinding.safeUnbox(viewModelPing != null ? viewModelPing.get() : null);
                // Without a view model pingText stays null; otherwise 45 gives "45", while -1 or
                // 3001 fall into the fixed text.
                if (viewModel != null) {
                    // values outside 0..3000 are shown as "> 3000"
                    if (ping >= 0L && ping <= 3000L) {
                        pingText = String.valueOf(ping);
                    } else {
                        pingText = "> 3000";
                    }
                }
            }
            if ((dirtyFlags & 642) != 0) {
                // The client address text is copied as-is into mboundView3.
                StringObservableField viewModelClientAddr = viewModel != null ? viewModel.ipAddress : null;
                updateRegistration(1, viewModelClientAddr);
                if (viewModelClientAddr != null) {
                    viewModelClientAddrGet = viewModelClientAddr.get();
                }
            }
            if ((dirtyFlags & 644) != 0) {
                // The URI read here is handed to CustomBindAdapter.imageUri for avatarImage
                // further down.
                ObservableField<Uri> viewModelConfigAvatar = viewModel != null ? viewModel.configUri : null;
                updateRegistration(2, viewModelConfigAvatar);
                if (viewModelConfigAvatar != null) {
                    viewModelConfigAvatarGet = viewModelConfigAvatar.get();
                }
            }
            if ((dirtyFlags & 648) != 0) {
                ObservableField<String> viewModelStatusText = viewModel != null ? viewModel.statusText : null;
                updateRegistration(3, viewModelStatusText);
                if (viewModelStatusText != null) {
                    viewModelStatusTextGet = viewModelStatusText.get();
                }
            }
            if ((dirtyFlags & 656) != 0) {
                // The upload slot reads rxTotal; bytes2Auto gives the scaled number and bytes2Unit
                // its unit, to which "/s" is appended. Without a view model the unit stays null,
                // but the number text is still built from the unboxed 0.
                LongObservableField viewModelSpeedTx = viewModel != null ? viewModel.rxTotal : null;
                updateRegistration(4, viewModelSpeedTx);
                long speedTx = ViewDataBinding.safeUnbox(viewModelSpeedTx != null ? viewModelSpeedTx.get() : null);
                long speedTxAuto = FileTool.INSTANCE.bytes2Auto(speedTx);
                speedTxUnit = viewModel != null ? FileTool.INSTANCE.bytes2Unit(speedTx) + "/s" : null;
                speedTxValue = String.valueOf(speedTxAuto);
            }
            if ((dirtyFlags & 672) != 0) {
                // Same as above for the download slot, which reads txTotal and fills mboundView8
                // and downloadUnitText.
                LongObservableField viewModelSpeedRx = viewModel != null ? viewModel.txTotal : null;
                updateRegistration(5, viewModelSpeedRx);
                long speedRx = ViewDataBinding.safeUnbox(viewModelSpeedRx != null ? viewModelSpeedRx.get() : null);
                speedRxUnit = viewModel != null ? FileTool.INSTANCE.bytes2Unit(speedRx) + "/s" : null;
                speedRxValue = String.valueOf(FileTool.INSTANCE.bytes2Auto(speedRx));
            }
            if ((dirtyFlags & 704) != 0) {
                // The rxBytes value is treated as a duration in milliseconds.
                LongObservableField viewModelConnectedTime = viewModel != null ? viewModel.rxBytes : null;
                updateRegistration(6, viewModelConnectedTime);
                long connectedTime = ViewDataBinding.safeUnbox(viewModelConnectedTime != null ? viewModelConnectedTime.get() : null);
                if (viewModel != null) {
                    // format milliseconds as HH:MM:SS
                    long hours = connectedTime / 3600000L;
                    long minutes = connectedTime % 3600000L / 60000L;
                    long seconds = connectedTime % 60000L / 1000L;
                    StringBuilder builder = new StringBuilder();
                    String hoursText;
                    if (hours < 10L) {
                        hoursText = "0" + hours;
                    } else {
                        hoursText = String.valueOf(hours);
                    }
                    String timeText = builder.append(hoursText).append(":")
                            .append(minutes < 10L ? "0" + minutes : String.valueOf(minutes)).append(":")
                            .append(seconds < 10L ? "0" + seconds : String.valueOf(seconds)).toString();
                    connectedTimeText = timeText == null ? "00:00:00" : timeText;
                }
            }
        }
        // Only a full refresh installs the click listeners and sets the rate-us text, which
        // formats welcome_rate_us with the where_to_rate string as its argument.
        if ((512 & dirtyFlags) != 0) {
            CustomBindAdapter.setSingleClick(this.feedbackText, this.mCallback2);
            CustomBindAdapter.setSingleClick(this.shareText, this.mCallback3);
            CustomBindAdapter.setSingleClick(this.mboundView10, this.mCallback1);
            TextViewBindingAdapter.setText(this.mboundView11, this.mboundView11.getResources().getString(R.string.welcome_rate_us, this.mboundView11.getResources().getString(R.string.where_to_rate)));
        }
        // Each view write uses the same mask as the value it shows, so views whose inputs did not
        // change are left untouched.
        if ((644 & dirtyFlags) != 0) {
            CustomBindAdapter.imageUri(this.avatarImage, viewModelConfigAvatarGet);
        }
        if ((648 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelStatusTextGet);
        }
        if ((642 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelClientAddrGet);
        }
        if ((704 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, connectedTimeText);
        }
        if ((dirtyFlags & 641) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, pingText);
        }
        if ((dirtyFlags & 656) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, speedTxValue);
            TextViewBindingAdapter.setText(this.uploadUnitText, speedTxUnit);
        }
        if ((dirtyFlags & 672) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, speedRxValue);
            TextViewBindingAdapter.setText(this.downloadUnitText, speedRxUnit);
        }
        // Runs the toolbar's own pending bindings after this layout's views have been written.
        executeBindingsOn(this.includeToolbar);
    }
}

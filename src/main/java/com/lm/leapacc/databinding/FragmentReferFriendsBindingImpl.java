/*
 * Binds the refer-friends page: three view-model fields fill the count, days and link texts, two
 * single-click buttons copy or share the link, and the included toolbar rebinds with this layout.
 * Setters and field callbacks set data bit 1 and request a rebind. Each executeBindings pass
 * clears the flags, re-registers the three fields and rewrites the texts, whatever bits are set.
 * Bit 2, set only by invalidateAll, attaches the click callbacks. onClick reads the link from the
 * view model at tap time, so the buttons act on the latest value without a rebind.
 */
package com.lm.leapacc.databinding;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.ui.helper.BindingVariables;
import com.lm.leapacc.R;
import com.lm.leapacc.data.bindadapter.CustomBindAdapter;
import com.lm.leapacc.generated.callback.OnClickListener;
import com.lm.leapacc.ui.fragment.member.ReferFriendsFragment;
import com.lm.leapacc.viewmodel.state.ReferFriendsViewModel;

/**
 * Refer-friends page: referral count, earned days and link from the view model; the buttons copy
 * or share the link.
 */
public class FragmentReferFriendsBindingImpl extends FragmentReferFriendsBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final IncludeToolbarMainBinding mboundView0;
    @NonNull
    private final TextView referralCountText;
    @NonNull
    private final TextView earnedDaysText;
    @NonNull
    private final TextView referralLinkText;
    @NonNull
    private final Button copyButton;
    @NonNull
    private final Button shareButton;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 3, that is
     * bits 1 and 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(7);
        sViewsWithIds = new SparseIntArray();
        // The toolbar is included under the root, and its binding goes into slot 1.
        sIncludes.setIncludes(0, new String[]{"include_toolbar_main"}, new int[]{1}, new int[]{R.layout.include_toolbar_main});
        // Each entry maps a view id to its slot in the bindings array that the constructor reads;
        // here slots 2 to 6 hold the three texts and the two buttons.
        sViewsWithIds.put(R.id.tv_referral_count, 2);
        sViewsWithIds.put(R.id.tv_earned_days, 3);
        sViewsWithIds.put(R.id.tv_referral_link, 4);
        sViewsWithIds.put(R.id.btn_copy_link, 5);
        sViewsWithIds.put(R.id.btn_share, 6);
    }

    public FragmentReferFriendsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentReferFriendsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: referral count, reward amount and link, in slots 0 to 2 as
        // registered in executeBindings.
        super(bindingComponent, root, 3);
        mboundView0 = (IncludeToolbarMainBinding) bindings[1];
        setContainedBinding(mboundView0);
        referralCountText = (TextView) bindings[2];
        earnedDaysText = (TextView) bindings[3];
        referralLinkText = (TextView) bindings[4];
        copyButton = (Button) bindings[5];
        shareButton = (Button) bindings[6];
        // Ids 1 and 2 come back through onClick to tell which button was tapped.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ReferFriendsViewModel viewModel = mViewModel;
        // Registrations are refreshed on every pass, not only when bits are set; with no view
        // model all three slots are dropped and the texts keep their last values.
        updateRegistration(0, viewModel != null ? viewModel.referralCount : null);
        updateRegistration(1, viewModel != null ? viewModel.rewardAmount : null);
        updateRegistration(2, viewModel != null ? viewModel.referralLink : null);
        if (viewModel != null) {
            // String.valueOf turns the count into text, so a count of 3 shows as "3".
            TextViewBindingAdapter.setText(referralCountText, String.valueOf(viewModel.referralCount.get()));
            TextViewBindingAdapter.setText(earnedDaysText, String.valueOf(viewModel.rewardAmount.get()));
            TextViewBindingAdapter.setText(referralLinkText, viewModel.referralLink.get());
        }
        // Bit 2 comes only from invalidateAll, so the buttons get their callbacks on the first
        // pass; the setters set only bit 1 and leave the callbacks in place.
        if ((dirtyFlags & 2L) != 0L) {
            CustomBindAdapter.setSingleClick(copyButton, mCallback1);
            CustomBindAdapter.setSingleClick(shareButton, mCallback2);
        }
        executeBindingsOn(mboundView0);
    }

    /** 1 copies the link to the clipboard, 2 shares it through the system chooser. */
    @Override
    public final void onClick(int sourceId, View view) {
        String link = mViewModel == null ? null : mViewModel.referralLink.get();
        // A missing view model, or a null or empty link, makes either button do nothing.
        if (link == null || link.isEmpty()) return;
        Context context = getRoot().getContext();
        if (sourceId == 1) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The link serves as both the clip's label and its text.
            clipboard.setPrimaryClip(ClipData.newPlainText(link, link));
        } else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, link);
            // Any source other than 1, that is mCallback2, shares: the chooser is titled with the
            // Share_via string and started from the root view's context.
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.Share_via)));
        }
    }

    /** Any observed field of the view model marks the data bit; the next pass re-reads them all. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void setClickHandler(@Nullable ReferFriendsFragment.ReferFriendsClickProxy value) {
        this.mClickHandler = value;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ReferFriendsViewModel value) {
        this.mViewModel = value;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setReferralData(@Nullable BindingVariables value) {
        this.mReferralData = value;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Only bit 1 is set, so the resulting pass rewrites the texts but does not reattach the
        // buttons.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 1, 8 and 5 route to the click handler, view model and referral data setters; any
        // other id returns false.
        if (1 == variableId) {
            setClickHandler((ReferFriendsFragment.ReferFriendsClickProxy) variable);
        } else if (8 == variableId) {
            setViewModel((ReferFriendsViewModel) variable);
        } else if (5 == variableId) {
            setReferralData((BindingVariables) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        // Pending work in the included toolbar also counts as pending here.
        return mboundView0.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 3L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar observes with the same owner as this page.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }
}

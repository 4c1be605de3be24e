/*
 * Keeps a sign-in and registration form in step with a GroupAdminViewModel and turns taps on it
 * into checked requests. Each bit of mDirtyFlags marks one input as stale: 1 to 32 for the six
 * observable view-model fields, 64 for the view model, 128 for the form handler and 256 for a full
 * refresh. Setters and onFieldChange only set bits and ask for a rebind. executeBindings later
 * takes and clears the bits, reads the affected fields and pushes their values to the views. Text
 * typed into the two inputs flows back through inverse listeners, and clicks reach onClick through
 * numbered callbacks that read the form handler at tap time.
 */
package com.lm.leapacc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.lm.leapacc.R;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;
import com.dorrafen.jetpackmvvm.util.Drawables;
import com.lm.leapacc.app.ext.AppExtKt;
import com.lm.leapacc.data.bindadapter.CustomBindAdapter;
import com.lm.leapacc.ui.fragment.GroupAdminFragment;
import com.lm.leapacc.viewmodel.state.GroupAdminViewModel;

import java.util.Locale;

import app.net.HashUtils;

import kotlin.text.StringsKt;

import com.lm.leapacc.generated.callback.OnClickListener;


/**
 * Binding for the group admin form. The username and password fields are two-way bound
 * to the view model's groupName and groupId. Clicks are routed through onClick by numeric callback
 * id.
 */
public class FragmentGroupAdminBindingImpl extends FragmentGroupAdminBinding implements OnClickListener.Listener {
   /**
    * Registers the toolbar layout included at the root (slot 0), so mapBindings puts its binding
    * at slot 8 of the ten.
    */
   @Nullable
   public static final ViewDataBinding.IncludedLayouts INCLUDES;
   /**
    * Views that have an id but no binding expression; imageView10 lands at slot 9.
    */
   @Nullable
   public static final SparseIntArray VIEWS_WITH_IDS;
   /**
    * Binding of the included toolbar; invalidateAll, hasPendingBindings, setLifecycleOwner and
    * executeBindings all forward to it.
    */
   @Nullable
   public final IncludeToolbarPlainBinding mboundView0;
   @NonNull
   public final EditText usernameInput;
   @NonNull
   public final EditText passwordInput;
   @NonNull
   public final TextView forgotPasswordText;
   @NonNull
   public final TextView signInText;
   @NonNull
   public final TextView createAccountText;
   @Nullable
   public final View.OnClickListener mCallback3;
   /**
    * Built in the constructor but attached to passwordInput only during a full refresh (bit 256)
    * in executeBindings.
    */
   public InverseBindingListener passwordInputandroidTextAttrChanged;
   @Nullable
   public final View.OnClickListener mCallback1;
   @Nullable
   public final View.OnClickListener mCallback4;
   /**
    * Same arrangement as the password listener, feeding groupName instead of groupId.
    */
   public InverseBindingListener usernameInputandroidTextAttrChanged;
   @Nullable
   public final View.OnClickListener mCallback2;
   /**
    * Pending-change bits; every read and write happens under synchronized(this).
    */
   public long mDirtyFlags;

   static {
      INCLUDES = new ViewDataBinding.IncludedLayouts(10);
      INCLUDES.setIncludes(0, new String[]{"include_toolbar_plain"}, new int[]{8}, new int[]{R.layout.include_toolbar_plain});
      VIEWS_WITH_IDS = new SparseIntArray();
      VIEWS_WITH_IDS.put(R.id.imageView10, 9);
   }

   /**
    * mapBindings walks the root and fills a ten-slot array of views and included bindings, which
    * the private constructor then unpacks by slot.
    */
   public FragmentGroupAdminBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
   }

   private FragmentGroupAdminBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The count of 6 local observable slots matches the updateRegistration ids 0 to 5 used in
      // executeBindings.
      super(bindingComponent, root, 6, (ImageView)bindings[9], (Button)bindings[4], (TextView)bindings[1]);
      // Copies the username text into viewModel.groupName on every edit; when there is no view
      // model or no field, the edit is dropped without error.
      this.usernameInputandroidTextAttrChanged = new InverseBindingListener() {
         @Override
         public void onChange() {
            String text = TextViewBindingAdapter.getTextString(FragmentGroupAdminBindingImpl.this.usernameInput);
            GroupAdminViewModel viewModel = FragmentGroupAdminBindingImpl.this.viewModel;
            if (viewModel != null) {
               StringObservableField viewModelGroupName = viewModel.groupName;
               if (viewModelGroupName != null) {
                  viewModelGroupName.set(text);
               }
            }
         }
      };
      // Copies the password text into groupId the same way, with the same silent drop when the
      // view model or field is null.
      this.passwordInputandroidTextAttrChanged = new InverseBindingListener() {
         @Override
         public void onChange() {
            String text = TextViewBindingAdapter.getTextString(FragmentGroupAdminBindingImpl.this.passwordInput);
            GroupAdminViewModel viewModel = FragmentGroupAdminBindingImpl.this.viewModel;
            if (viewModel != null) {
               StringObservableField viewModelGroupId = viewModel.groupId;
               if (viewModelGroupId != null) {
                  viewModelGroupId.set(text);
               }
            }
         }
      };
      // invalidateAll at the end of the constructor overwrites this, leaving only the 256 bit set.
      this.mDirtyFlags = -1L;
      // Clearing the tags removes the markers mapBindings used to find these views.
      this.submitButton.setTag(null);
      this.mboundView0 = (IncludeToolbarPlainBinding)bindings[8];
      // Registers the toolbar binding as a child, so it runs alongside this one.
      this.setContainedBinding(this.mboundView0);
      ((LinearLayout)bindings[0]).setTag(null);
      this.usernameInput = (EditText)bindings[2];
      this.usernameInput.setTag(null);
      this.passwordInput = (EditText)bindings[3];
      this.passwordInput.setTag(null);
      this.forgotPasswordText = (TextView)bindings[5];
      this.forgotPasswordText.setTag(null);
      this.signInText = (TextView)bindings[6];
      this.signInText.setTag(null);
      this.createAccountText = (TextView)bindings[7];
      this.createAccountText.setTag(null);
      this.subtitleText.setTag(null);
      this.setRootTag(root);
      // The callback ids route clicks in onClick: 1 goes to submit, 2 to forgotPasswordText, and 3 and 4
      // to the two mode-switching texts.
      this.mCallback3 = new OnClickListener(this, 3);
      this.mCallback1 = new OnClickListener(this, 1);
      this.mCallback4 = new OnClickListener(this, 4);
      this.mCallback2 = new OnClickListener(this, 2);
      // Must come after the callbacks and inverse listeners are created, because the full refresh
      // it schedules is what attaches them to the views.
      this.invalidateAll();
   }

   /**
    * Reads formHandler at tap time, so a handler set after binding still takes effect; with no
    * handler every case does nothing.
    */
   @Override
   public final void onClick(int sourceId, View view) {
      switch(sourceId) {
      case 1: {
         GroupAdminFragment.FormHandler handler = this.formHandler;
         if (handler != null) {
            GroupAdminFragment owner = handler.owner;
            String lowerName = owner.getMViewModel().groupName.get().toLowerCase(Locale.ROOT);
            owner.email = StringsKt.trim(lowerName).toString();
            String password = StringsKt.trim(owner.getMViewModel().groupId.get()).toString();
            String email = owner.email;
            // The blank checks come first, so an empty form shows the combined prompt rather than
            // the email-format message.
            if (email == null || StringsKt.isBlank(email) || password == null || StringsKt.isBlank(password)) {
               AppExtKt.showMessage(owner, owner.getString(R.string.type_your_email_password));
            } else if (!handler.isEmail(email)) {
               AppExtKt.showMessage(owner, owner.getString(R.string.please_enter_valid_email));
            } else {
               int length = password.length();
               // Accepts trimmed lengths 8 through 20: lengths 8 and 20 pass, while 7 and 21 show
               // the length message.
               if (!(8 <= length && length < 21)) {
                  AppExtKt.showMessage(owner, owner.getString(R.string.the_password_length));
               } else if (owner.getMViewModel().adminFlag.get()) {
                  String hashed = HashUtils.INSTANCE.sha256Hex(password);
                  if (hashed != null) {
                     // owner.source is set just before the request, recording which of the three
                     // requests was started.
                     owner.source = 1;
                     owner.getGroupAdminViewModel().groupRegister(owner.email, hashed);
                  }
               } else {
                  String hashed = HashUtils.INSTANCE.sha256Hex(password);
                  if (hashed != null) {
                     owner.source = 2;
                     owner.getGroupAdminViewModel().groupLogin(owner.email, hashed);
                  }
               }
            }
         }
         break;
      }
      case 2: {
         GroupAdminFragment.FormHandler handler = this.formHandler;
         if (handler != null) {
            GroupAdminFragment owner = handler.owner;
            // Normalizes the email the same way as case 1 but checks only that field; a valid
            // address starts a password reset with source 3.
            String lowerName = owner.getMViewModel().groupName.get().toLowerCase(Locale.ROOT);
            owner.email = StringsKt.trim(lowerName).toString();
            String email = owner.email;
            if (email == null || StringsKt.isBlank(email)) {
               AppExtKt.showMessage(owner, owner.getString(R.string.type_your_email));
            } else if (handler.isEmail(email)) {
               owner.source = 3;
               owner.getGroupAdminViewModel().requestPasswordReset(owner.email);
            } else {
               AppExtKt.showMessage(owner, owner.getString(R.string.please_enter_valid_email));
            }
         }
         break;
      }
      // Both mode texts call toggleSwitch; which of them is visible is decided by adminVisibility
      // and memberVisibility in executeBindings.
      case 3:
      case 4: {
         GroupAdminFragment.FormHandler handler = this.formHandler;
         if (handler != null) {
            handler.toggleSwitch();
         }
         break;
      }
      default:
         break;
      }

   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // Taking and clearing the bits under the lock means a change flagged while this pass runs
      // marks the next pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      GroupAdminViewModel viewModel = this.viewModel;
      int viewModelTitleResGet = 0;
      String viewModelGroupIdGet = null;
      int viewModelAdminVisibilityGet = 0;
      int viewModelMemberVisibilityGet = 0;
      String viewModelGroupNameGet = null;
      int viewModelSubtitleResGet = 0;
      // 383 is 256|64|32|16|8|4|2|1, so a full refresh, a new view model or any field change needs
      // fields read; the form handler bit 128 is left out because no view shows it.
      if ((383L & dirtyFlags) != 0L) {
         // Each mask is 256|64 plus one field bit, e.g. 321 = 256+64+1 for titleRes, so the field
         // is read again when it, the view model or everything changed.
         if ((dirtyFlags & 321L) != 0L) {
            ObservableInt titleResField = viewModel != null ? viewModel.titleRes : null;
            // updateRegistration moves the listener in slot 0 to the current field, or drops it
            // when the view model is null, so onFieldChange later gets local id 0; without a view
            // model the defaults 0 or null are bound.
            this.updateRegistration(0, titleResField);
            if (titleResField != null) {
               viewModelTitleResGet = titleResField.get();
            }
         }

         if ((dirtyFlags & 322L) != 0L) {
            StringObservableField groupIdField = viewModel != null ? viewModel.groupId : null;
            this.updateRegistration(1, groupIdField);
            if (groupIdField != null) {
               viewModelGroupIdGet = groupIdField.get();
            }
         }

         if ((dirtyFlags & 324L) != 0L) {
            ObservableInt adminVisibilityField = viewModel != null ? viewModel.adminVisibility : null;
            this.updateRegistration(2, adminVisibilityField);
            if (adminVisibilityField != null) {
               viewModelAdminVisibilityGet = adminVisibilityField.get();
            }
         }

         if ((dirtyFlags & 328L) != 0L) {
            ObservableInt subtitleResField = viewModel != null ? viewModel.subtitleRes : null;
            this.updateRegistration(3, subtitleResField);
            if (subtitleResField != null) {
               viewModelSubtitleResGet = subtitleResField.get();
            }
         }

         if ((dirtyFlags & 336L) != 0L) {
            ObservableInt memberVisibilityField = viewModel != null ? viewModel.memberVisibility : null;
            this.updateRegistration(4, memberVisibilityField);
            if (memberVisibilityField != null) {
               viewModelMemberVisibilityGet = memberVisibilityField.get();
            }
         }

         if ((dirtyFlags & 352L) != 0L) {
            StringObservableField groupNameField = viewModel != null ? viewModel.groupName : null;
            this.updateRegistration(5, groupNameField);
            if (groupNameField != null) {
               viewModelGroupNameGet = groupNameField.get();
            }
         }
      }

      if ((dirtyFlags & 321L) != 0L) {
         this.submitButton.setText(viewModelTitleResGet);
      }

      // Only a full refresh (256) attaches the click listeners, input backgrounds and text
      // watchers; none of them depend on the view model, so later passes skip them.
      if ((dirtyFlags & 256L) != 0L) {
         CustomBindAdapter.setSingleClick(this.submitButton, this.mCallback1);
         // Gives the input a white fill and an outline in the input_stroke color; the password
         // field gets the same call.
         Drawables.setViewBackground(this.usernameInput, 0, getColorFromResource(this.usernameInput, R.color.white), getColorFromResource(this.usernameInput, R.color.input_stroke), 1.0F,
               0.0F, 0.0F, 22.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
               0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
               0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
               0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
               0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
               0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
               0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0,
               getColorFromResource(this.usernameInput, R.color.white),
               getColorFromResource(this.usernameInput, R.color.input_stroke), 1.0F, 0.0F, 0.0F, 22.0F, 0.0F, 0.0F, 0.0F,
               0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
               0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
               null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
               0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
               0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, null, null, null, null);
         // Hooks the inverse listener so that typed text flows into groupName.
         TextViewBindingAdapter.setTextWatcher(this.usernameInput, null, null, null, this.usernameInputandroidTextAttrChanged);
         Drawables.setViewBackground(this.passwordInput, 0, getColorFromResource(this.passwordInput, R.color.white), getColorFromResource(this.passwordInput, R.color.input_stroke), 1.0F,
               0.0F, 0.0F, 22.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
               0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
               0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
               0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
               0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
               0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
               0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0,
               getColorFromResource(this.passwordInput, R.color.white),
               getColorFromResource(this.passwordInput, R.color.input_stroke), 1.0F, 0.0F, 0.0F, 22.0F, 0.0F, 0.0F, 0.0F,
               0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
               0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
               null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
               0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
               0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, null, null, null, null);
         TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordInputandroidTextAttrChanged);
         CustomBindAdapter.setSingleClick(this.forgotPasswordText, this.mCallback2);
         CustomBindAdapter.setSingleClick(this.signInText, this.mCallback3);
         CustomBindAdapter.setSingleClick(this.createAccountText, this.mCallback4);
      }

      if ((dirtyFlags & 352L) != 0L) {
         // The data binding text adapter leaves the view alone when its text is already equal, so
         // writing back a value that just came from typing does not reset the field.
         TextViewBindingAdapter.setText(this.usernameInput, viewModelGroupNameGet);
      }

      if ((dirtyFlags & 322L) != 0L) {
         TextViewBindingAdapter.setText(this.passwordInput, viewModelGroupIdGet);
      }

      if ((dirtyFlags & 336L) != 0L) {
         // memberVisibility drives the forgot-password and create-account texts together.
         this.forgotPasswordText.setVisibility(viewModelMemberVisibilityGet);
         this.createAccountText.setVisibility(viewModelMemberVisibilityGet);
      }

      if ((dirtyFlags & 324L) != 0L) {
         this.signInText.setVisibility(viewModelAdminVisibilityGet);
      }

      if ((dirtyFlags & 328L) != 0L) {
         this.subtitleText.setText(viewModelSubtitleResGet);
      }

      // Runs the included toolbar's pending bindings after this layout's own.
      executeBindingsOn(this.mboundView0);
   }

   /**
    * Reports pending work if this binding has dirty bits or the toolbar binding has pending
    * bindings of its own.
    */
   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if (this.mboundView0.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Sets only the 256 bit; every mask in executeBindings includes 256, so one pass refreshes all
    * views and listeners.
    */
   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 256L;
      }

      this.mboundView0.invalidateAll();
      this.requestRebind();
   }

   /**
    * localFieldId is the updateRegistration slot and maps to bit 1<<id (slot 3 gives 8). Only
    * fieldId 0 is accepted; any other id returns false and leaves the flags unchanged, while
    * returning true lets the framework schedule a rebind.
    */
   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         if (fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 1L;
            }

            return true;
         } else {
            return false;
         }
      case 1:
         if (fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 2L;
            }

            return true;
         } else {
            return false;
         }
      case 2:
         if (fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 4L;
            }

            return true;
         } else {
            return false;
         }
      case 3:
         if (fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 8L;
            }

            return true;
         } else {
            return false;
         }
      case 4:
         if (fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 16L;
            }

            return true;
         } else {
            return false;
         }
      case 5:
         if (fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 32L;
            }

            return true;
         } else {
            return false;
         }
      default:
         return false;
      }
   }

   /**
    * Stores the handler and sets bit 128, which no view reads; the click callbacks pick up the new
    * handler on the next tap.
    */
   @Override
   public void setFormHandler(@Nullable GroupAdminFragment.FormHandler formHandler) {
      this.formHandler = formHandler;
      synchronized(this) {
         this.mDirtyFlags |= 128L;
      }

      this.notifyPropertyChanged(1);
      super.requestRebind();
   }

   /**
    * Forwarded so that the toolbar binding observes with the same lifecycle owner as this one.
    */
   @Override
   public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.mboundView0.setLifecycleOwner(lifecycleOwner);
   }

   /**
    * The ids match those passed to notifyPropertyChanged by setViewModel (8) and setFormHandler
    * (1). Any other id returns false and changes nothing, and a value of the wrong type throws
    * ClassCastException.
    */
   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      if (8 == variableId) {
         this.setViewModel((GroupAdminViewModel)variable);
      } else if (1 == variableId) {
         this.setFormHandler((GroupAdminFragment.FormHandler)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   /**
    * Bit 64 is part of every field mask, so the next pass registers all six observables against
    * the new instance.
    */
   @Override
   public void setViewModel(@Nullable GroupAdminViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 64L;
      }

      this.notifyPropertyChanged(8);
      super.requestRebind();
   }
}

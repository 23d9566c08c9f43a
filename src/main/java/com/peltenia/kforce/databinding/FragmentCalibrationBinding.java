/*
 * Binds the calibration layout and exposes its views as public fields for other code to wire up;
 * it attaches no listeners and sets no values on them. The constructor fills 49 slots from the
 * inflated view, one of which is a nested ViewOverflowSignallingBinding from an included layout.
 * executeBindings clears the dirty flags and then runs only the nested binding's pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each pass their work on to the nested
 * binding too, so both bindings move together. The presenter is only stored, so setting it
 * schedules no rebind.
 */
package com.peltenia.kforce.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.peltenia.kforce.R;
import com.peltenia.kforce.presenters.CalibrationPresenter;

/**
 * DataBinding Implementation for R.layout.fragment_calibration.
 */
@SuppressWarnings("unchecked")
public class FragmentCalibrationBinding extends ViewDataBinding {
  
  /**
   * Records which layouts are included in which slots; filled in the static block.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  /**
   * Maps view ids to slots 3 to 48 of the bindings array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  /**
   * Filled from slot 16, the slot that sViewsWithIds gives R.id.coeff1_text.
   */
  @NonNull
  public final AppCompatEditText coeff1Text;
  
  @NonNull
  public final AppCompatTextView coeff1Title;
  
  @NonNull
  public final AppCompatEditText coeff2Text;
  
  @NonNull
  public final AppCompatTextView coeff2Title;
  
  @NonNull
  public final AppCompatEditText coeff3Text;
  
  @NonNull
  public final AppCompatTextView coeff3Title;
  
  @NonNull
  public final AppCompatButton fcAutocalibrateCopyNewCoeffs;
  
  @NonNull
  public final AppCompatTextView fcAutocalibrateCurrentLoadHint;
  
  @NonNull
  public final AppCompatTextView fcAutocalibrateResults;
  
  @NonNull
  public final AppCompatButton fcAutocalibrateStart;
  
  @NonNull
  public final AppCompatTextView fcAutocalibrateTitle;
  
  @NonNull
  public final AppCompatTextView fcAvgForceChannel1;
  
  @NonNull
  public final AppCompatTextView fcAvgForceChannel2;
  
  @NonNull
  public final AppCompatTextView fcAvgForceChannel3;
  
  @NonNull
  public final AppCompatTextView fcBaselineChannel1;
  
  @NonNull
  public final AppCompatTextView fcBaselineChannel2;
  
  @NonNull
  public final AppCompatTextView fcBaselineChannel3;
  
  @NonNull
  public final AppCompatTextView fcBattery;
  
  @NonNull
  public final AppCompatEditText fcCurrentLoad;
  
  @NonNull
  public final AppCompatTextView fcDataRate;
  
  @NonNull
  public final AppCompatTextView fcDeviceName;
  
  @NonNull
  public final AppCompatTextView fcDeviceState;
  
  @NonNull
  public final RecyclerView fcDevices;
  
  @NonNull
  public final AppCompatButton fcFirmware;
  
  @NonNull
  public final AppCompatTextView fcForceChannel1;
  
  @NonNull
  public final AppCompatTextView fcForceChannel2;
  
  @NonNull
  public final AppCompatTextView fcForceChannel3;
  
  @NonNull
  public final AppCompatTextView fcForceFrequency;
  
  @NonNull
  public final AppCompatButton fcForceStart;
  
  @NonNull
  public final AppCompatButton fcForceStop;
  
  @NonNull
  public final AppCompatButton fcFrequency;
  
  @NonNull
  public final AppCompatButton fcIdentify;
  
  @NonNull
  public final AppCompatButton fcInvalidateButton;
  
  /**
   * Holds the binding of the included overflow layout, from slot 2; invalidation, pending checks,
   * lifecycle owner and bindings are all passed on to it.
   */
  @Nullable
  public final ViewOverflowSignallingBinding fcOveflowSignals;
  
  @NonNull
  public final AppCompatTextView fcRawChannel1;
  
  @NonNull
  public final AppCompatTextView fcRawChannel2;
  
  @NonNull
  public final AppCompatTextView fcRawChannel3;
  
  @NonNull
  public final AppCompatTextView fcRawChannel4;
  
  @NonNull
  public final AppCompatButton fcReadcoef1Button;
  
  @NonNull
  public final AppCompatButton fcReadcoef2Button;
  
  @NonNull
  public final AppCompatButton fcReadcoef3Button;
  
  @NonNull
  public final AppCompatButton fcScanButton;
  
  @NonNull
  public final AppCompatButton fcTurnOff;
  
  @NonNull
  public final AppCompatButton fcWritecoef1Button;
  
  @NonNull
  public final AppCompatButton fcWritecoef2Button;
  
  @NonNull
  public final AppCompatButton fcWritecoef3Button;
  
  /**
   * The root view, from slot 0.
   */
  @NonNull
  private final CoordinatorLayout mboundView0;
  
  /**
   * From slot 1, the view that holds the included layout.
   */
  @NonNull
  private final RelativeLayout mboundView1;
  
  @Nullable
  private CalibrationPresenter mPresenter;
  
  @NonNull
  public final Toolbar toolbar;
  
  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;
  static {
    // 49 slots, indexes 0 to 48, to match the highest index placed in sViewsWithIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(49);
    // Inside the view in slot 1, the include tagged "view_overflow_signalling" is put in slot 2
    // and inflated from R.layout.view_overflow_signalling.
    sIncludes.setIncludes(1, 
            new String[] {"view_overflow_signalling"},
            new int[] {2},
            new int[] {com.peltenia.kforce.R.layout.view_overflow_signalling});
    // Indexes run 3 to 48, after the slots for the root, the container and the include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.fc_devices, 4);
    sViewsWithIds.put(R.id.fc_scan_button, 5);
    sViewsWithIds.put(R.id.fc_device_name, 6);
    sViewsWithIds.put(R.id.fc_device_state, 7);
    sViewsWithIds.put(R.id.fc_invalidate_button, 8);
    sViewsWithIds.put(R.id.fc_firmware, 9);
    sViewsWithIds.put(R.id.fc_turn_off, 10);
    sViewsWithIds.put(R.id.fc_identify, 11);
    sViewsWithIds.put(R.id.fc_frequency, 12);
    sViewsWithIds.put(R.id.fc_force_start, 13);
    sViewsWithIds.put(R.id.fc_force_stop, 14);
    sViewsWithIds.put(R.id.coeff1_title, 15);
    sViewsWithIds.put(R.id.coeff1_text, 16);
    sViewsWithIds.put(R.id.fc_readcoef1_button, 17);
    sViewsWithIds.put(R.id.fc_writecoef1_button, 18);
    sViewsWithIds.put(R.id.coeff2_title, 19);
    sViewsWithIds.put(R.id.coeff2_text, 20);
    sViewsWithIds.put(R.id.fc_readcoef2_button, 21);
    sViewsWithIds.put(R.id.fc_writecoef2_button, 22);
    sViewsWithIds.put(R.id.coeff3_title, 23);
    sViewsWithIds.put(R.id.coeff3_text, 24);
    sViewsWithIds.put(R.id.fc_readcoef3_button, 25);
    sViewsWithIds.put(R.id.fc_writecoef3_button, 26);
    sViewsWithIds.put(R.id.fc_autocalibrate_title, 27);
    sViewsWithIds.put(R.id.fc_autocalibrate_current_load_hint, 28);
    sViewsWithIds.put(R.id.fc_current_load, 29);
    sViewsWithIds.put(R.id.fc_autocalibrate_start, 30);
    sViewsWithIds.put(R.id.fc_autocalibrate_copy_new_coeffs, 31);
    sViewsWithIds.put(R.id.fc_autocalibrate_results, 32);
    sViewsWithIds.put(R.id.fc_raw_channel1, 33);
    sViewsWithIds.put(R.id.fc_raw_channel2, 34);
    sViewsWithIds.put(R.id.fc_raw_channel3, 35);
    sViewsWithIds.put(R.id.fc_raw_channel4, 36);
    sViewsWithIds.put(R.id.fc_baseline_channel1, 37);
    sViewsWithIds.put(R.id.fc_baseline_channel2, 38);
    sViewsWithIds.put(R.id.fc_baseline_channel3, 39);
    sViewsWithIds.put(R.id.fc_force_channel1, 40);
    sViewsWithIds.put(R.id.fc_force_channel2, 41);
    sViewsWithIds.put(R.id.fc_force_channel3, 42);
    sViewsWithIds.put(R.id.fc_battery, 43);
    sViewsWithIds.put(R.id.fc_avg_force_channel1, 44);
    sViewsWithIds.put(R.id.fc_avg_force_channel2, 45);
    sViewsWithIds.put(R.id.fc_avg_force_channel3, 46);
    sViewsWithIds.put(R.id.fc_force_frequency, 47);
    sViewsWithIds.put(R.id.fc_data_rate, 48);
  }
  
  public FragmentCalibrationBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 2 observed local fields: presenter is 0 and fcOveflowSignals is 1, matching the cases in
    // onFieldChange.
    super(bindingComponent, root, 2);
    // Returns an array in which each index matches the slot numbers used in the static block.
    final Object[] bindings = mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds);
    this.coeff1Text = (AppCompatEditText) bindings[16];
    this.coeff1Title = (AppCompatTextView) bindings[15];
    this.coeff2Text = (AppCompatEditText) bindings[20];
    this.coeff2Title = (AppCompatTextView) bindings[19];
    this.coeff3Text = (AppCompatEditText) bindings[24];
    this.coeff3Title = (AppCompatTextView) bindings[23];
    this.fcAutocalibrateCopyNewCoeffs = (AppCompatButton) bindings[31];
    this.fcAutocalibrateCurrentLoadHint = (AppCompatTextView) bindings[28];
    this.fcAutocalibrateResults = (AppCompatTextView) bindings[32];
    this.fcAutocalibrateStart = (AppCompatButton) bindings[30];
    this.fcAutocalibrateTitle = (AppCompatTextView) bindings[27];
    this.fcAvgForceChannel1 = (AppCompatTextView) bindings[44];
    this.fcAvgForceChannel2 = (AppCompatTextView) bindings[45];
    this.fcAvgForceChannel3 = (AppCompatTextView) bindings[46];
    this.fcBaselineChannel1 = (AppCompatTextView) bindings[37];
    this.fcBaselineChannel2 = (AppCompatTextView) bindings[38];
    this.fcBaselineChannel3 = (AppCompatTextView) bindings[39];
    this.fcBattery = (AppCompatTextView) bindings[43];
    this.fcCurrentLoad = (AppCompatEditText) bindings[29];
    this.fcDataRate = (AppCompatTextView) bindings[48];
    this.fcDeviceName = (AppCompatTextView) bindings[6];
    this.fcDeviceState = (AppCompatTextView) bindings[7];
    this.fcDevices = (RecyclerView) bindings[4];
    this.fcFirmware = (AppCompatButton) bindings[9];
    this.fcForceChannel1 = (AppCompatTextView) bindings[40];
    this.fcForceChannel2 = (AppCompatTextView) bindings[41];
    this.fcForceChannel3 = (AppCompatTextView) bindings[42];
    this.fcForceFrequency = (AppCompatTextView) bindings[47];
    this.fcForceStart = (AppCompatButton) bindings[13];
    this.fcForceStop = (AppCompatButton) bindings[14];
    this.fcFrequency = (AppCompatButton) bindings[12];
    this.fcIdentify = (AppCompatButton) bindings[11];
    this.fcInvalidateButton = (AppCompatButton) bindings[8];
    // Slot 2 holds the nested binding object for the include, not a plain View.
    this.fcOveflowSignals = (ViewOverflowSignallingBinding) bindings[2];
    // Makes this binding the container of the nested one, so the nested binding's rebind requests
    // go through this binding.
    setContainedBinding(this.fcOveflowSignals);
    this.fcRawChannel1 = (AppCompatTextView) bindings[33];
    this.fcRawChannel2 = (AppCompatTextView) bindings[34];
    this.fcRawChannel3 = (AppCompatTextView) bindings[35];
    this.fcRawChannel4 = (AppCompatTextView) bindings[36];
    this.fcReadcoef1Button = (AppCompatButton) bindings[17];
    this.fcReadcoef2Button = (AppCompatButton) bindings[21];
    this.fcReadcoef3Button = (AppCompatButton) bindings[25];
    this.fcScanButton = (AppCompatButton) bindings[5];
    this.fcTurnOff = (AppCompatButton) bindings[10];
    this.fcWritecoef1Button = (AppCompatButton) bindings[18];
    this.fcWritecoef2Button = (AppCompatButton) bindings[22];
    this.fcWritecoef3Button = (AppCompatButton) bindings[26];
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    // Clears the binding tags that mapBindings used to find the root and the container in slot 1.
    this.mboundView0.setTag(null);
    this.mboundView1 = (RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.toolbar = (Toolbar) bindings[3];
    setRootTag(root);
    // Runs last, after every field, including the nested binding, has been set.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit; assigning it replaces any pending 0x1 or 0x2 bit.
        mDirtyFlags = 4;
    }
    // Invalidates the nested binding as well, so that both rebind together.
    fcOveflowSignals.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Even when this binding is clean, pending work in the nested binding counts as pending here.
    if (fcOveflowSignals.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 10 is the presenter's variable id; any other id returns false, so the caller can see it was
    // not taken.
    if (10 == variableId) {
      setPresenter((CalibrationPresenter) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setPresenter(@Nullable CalibrationPresenter Presenter) {
    // Stores the presenter without registering it for observation and without requesting a rebind,
    // so updates to it reach onFieldChange only if some other code registers it.
    this.mPresenter = Presenter;
  }
  @Nullable
  public CalibrationPresenter getPresenter() {
    return mPresenter;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the owner to the nested binding as well, so both observe the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    fcOveflowSignals.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Case 1 is the nested binding, which updateRegistration would have to register as local field
    // 1 for this case to fire.
    switch (localFieldId) {
      case 0 :
        return onChangePresenter((CalibrationPresenter) object, fieldId);
      case 1 :
        return onChangeFcOveflowSignals((ViewOverflowSignallingBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePresenter(CalibrationPresenter Presenter, int fieldId) {
    // Only fieldId 0 marks the presenter dirty with 0x1; other ids return false.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFcOveflowSignals(ViewOverflowSignallingBinding FcOveflowSignals, int fieldId) {
    // Sets bit 0x2 when the nested binding reports fieldId 0; other ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags inside one lock, so changes made during the pass are kept for the
    // next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The only work of the pass is to run the nested binding's pending bindings; no view of this
    // layout takes a value here.
    executeBindingsOn(fcOveflowSignals);
  }
  // Inflate
  @NonNull
  public static FragmentCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and passes no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentCalibrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then checks the root tag through bind.
    return bind(inflater.inflate(R.layout.fragment_calibration, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentCalibrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentCalibrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Lets DataBindingUtil inflate, attach to root when attachToRoot is true, and build the
    // binding.
    return (FragmentCalibrationBinding)DataBindingUtil.<FragmentCalibrationBinding>inflate(inflater, R.layout.fragment_calibration, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentCalibrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentCalibrationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Accepts only a root tagged for this layout, so binding some other view throws before any
    // slot cast can fail.
    if (!"layout/fragment_calibration_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentCalibrationBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): presenter
      flag 1 (0x2L): fcOveflowSignals
      flag 2 (0x4L): null
    flag mapping end*/
}

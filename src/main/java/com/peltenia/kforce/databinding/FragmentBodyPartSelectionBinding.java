/*
 * Binds the body-part selection layout to a BodyPartSelectionPresenter. The constructor takes the
 * views out of the inflated layout and creates four click listeners with ids 1 to 4. It then marks
 * everything dirty, so the first executeBindings attaches those listeners to the neck, torso, arm
 * and leg buttons. A click goes through _internalCallbackOnClick, which reads the current
 * presenter and calls selectBodyPart with the matching BodyPart; while no presenter is set, a
 * click does nothing. All of this shares mDirtyFlags, which is read and written only under
 * synchronized(this).
 */
package com.peltenia.kforce.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.peltenia.kforce.R;
import com.peltenia.kforce.models.BodyPart;
import com.peltenia.kforce.presenters.BodyPartSelectionPresenter;

/**
 * DataBinding Implementation for R.layout.fragment_body_part_selection.
 */
@SuppressWarnings("unchecked")
public class FragmentBodyPartSelectionBinding extends ViewDataBinding implements OnClickListener.Listener {
  
  /**
   * Stays null because this layout has no included layouts to map.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view ids to slots in the bindings array, for views that have an id but no binding tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  @NonNull
  public final AppCompatButton armSelectionButton;
  
  @NonNull
  public final ImageView bodyImage;
  
  @NonNull
  public final AppCompatTextView bodyPartTitleText;
  
  @NonNull
  public final RecyclerView exerciseList;
  
  @NonNull
  public final FloatingActionButton fbpsAddButton;
  
  @NonNull
  public final AppCompatButton legSelectionButton;
  
  /**
   * Listener with source id 4, which executeBindings attaches to the leg button; mCallback5 (id 3)
   * goes to arm, mCallback4 (id 2) to torso and mCallback3 (id 1) to neck.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback6;
  
  @Nullable
  private final android.view.View.OnClickListener mCallback5;
  
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  
  @NonNull
  private final CoordinatorLayout mboundView0;
  
  @NonNull
  public final AppCompatButton neckSelectionButton;
  
  /**
   * Read both when a click arrives and when bindings run, so replacing it changes the target of
   * clicks without re-attaching any listeners.
   */
  @Nullable
  private BodyPartSelectionPresenter mPresenter;
  
  @NonNull
  public final Toolbar toolbar;
  
  @NonNull
  public final AppCompatButton torsoSelectionButton;
  
  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to the full-rebind
   * bit 0x2.
   */
  private long mDirtyFlags = -1L;
  static {
    sIncludes = null;
    
    sViewsWithIds = new SparseIntArray();
    // Slots 5 to 9 hold the id-only views, while slots 0 to 4 hold the root and the four buttons,
    // which mapBindings finds by their binding tags.
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.body_image, 6);
    sViewsWithIds.put(R.id.body_part_title_text, 7);
    sViewsWithIds.put(R.id.exercise_list, 8);
    sViewsWithIds.put(R.id.fbps_add_button, 9);
  }
  
  public FragmentBodyPartSelectionBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 1 is the count of observed local fields; the presenter is local field 0.
    super(bindingComponent, root, 1);
    // 10 slots cover indexes 0 to 9, which is one more than the highest index used in
    // sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.armSelectionButton = (AppCompatButton) bindings[3];
    // Clears the binding tag that mapBindings used to find this button; the same is done for each
    // tagged view.
    this.armSelectionButton.setTag(null);
    this.bodyImage = (ImageView) bindings[6];
    this.bodyPartTitleText = (AppCompatTextView) bindings[7];
    this.exerciseList = (RecyclerView) bindings[8];
    this.fbpsAddButton = (FloatingActionButton) bindings[9];
    this.legSelectionButton = (AppCompatButton) bindings[4];
    this.legSelectionButton.setTag(null);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.neckSelectionButton = (AppCompatButton) bindings[1];
    this.neckSelectionButton.setTag(null);
    this.toolbar = (Toolbar) bindings[5];
    this.torsoSelectionButton = (AppCompatButton) bindings[2];
    this.torsoSelectionButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback6 = new OnClickListener(this, 4);
    mCallback5 = new OnClickListener(this, 3);
    mCallback4 = new OnClickListener(this, 2);
    mCallback3 = new OnClickListener(this, 1);
    // Runs last so that every field and listener exists before the first binding pass is
    // scheduled.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2 instead of OR-ing it in, which drops a pending 0x1; nothing is lost, because
        // executeBindings acts only on 0x2.
        mDirtyFlags = 2;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 10 is the variable id of the presenter; any other id returns false, so the caller can see
    // that the variable was not taken.
    if (10 == variableId) {
      setPresenter((BodyPartSelectionPresenter) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setPresenter(@Nullable BodyPartSelectionPresenter Presenter) {
    // Registers the presenter as local field 0, so that its change notices reach onFieldChange;
    // with a null presenter, nothing stays observed.
    updateRegistration(0, Presenter);
    this.mPresenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that the presenter variable, id 10, has changed.
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Nullable
  public BodyPartSelectionPresenter getPresenter() {
    return mPresenter;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 is ever registered, so every other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangePresenter((BodyPartSelectionPresenter) object, fieldId);
    }
    return false;
  }
  private boolean onChangePresenter(BodyPartSelectionPresenter Presenter, int fieldId) {
    // Only fieldId 0 marks the presenter dirty; other property ids return false and set no bits.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes the flags and clears them inside one lock, so a change that arrives during the pass
    // sets bits for the next pass and is not wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BodyPartSelectionPresenter presenter = mPresenter;
    // Listeners are attached only on a full rebind. For example, after setPresenter the flags are
    // 0x1, and 0x1 & 0x2 is 0, so this step is skipped: the listeners already read mPresenter when
    // a click arrives.
    if ((dirtyFlags & 0x2L) != 0) {
      this.armSelectionButton.setOnClickListener(mCallback5);
      this.legSelectionButton.setOnClickListener(mCallback6);
      this.neckSelectionButton.setOnClickListener(mCallback3);
      this.torsoSelectionButton.setOnClickListener(mCallback4);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    boolean presenterJavaLangObjectNull = false;
    // Reads the field once, so that the null check and the call below use the same object even if
    // setPresenter runs at the same time.
    BodyPartSelectionPresenter presenter = mPresenter;

    // Source ids 1 to 4 map to NECK, TORSO, ARM and LEG; an unknown id falls through and does
    // nothing.
    switch(sourceId) {
      case 1: {
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.selectBodyPart(BodyPart.NECK);
        }
        break;
      }
      case 2: {
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.selectBodyPart(BodyPart.TORSO);
        }
        break;
      }
      case 3: {
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.selectBodyPart(BodyPart.ARM);
        }
        break;
      }
      case 4: {
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.selectBodyPart(BodyPart.LEG);
        }
        break;
      }
    }
  }
  // Inflate
  @NonNull
  public static FragmentBodyPartSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and passes no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentBodyPartSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then checks the root tag and binds through
    // bind.
    return bind(inflater.inflate(R.layout.fragment_body_part_selection, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentBodyPartSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentBodyPartSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Lets DataBindingUtil inflate and attach to root when attachToRoot is true, and build the
    // binding from the result.
    return (FragmentBodyPartSelectionBinding)DataBindingUtil.<FragmentBodyPartSelectionBinding>inflate(inflater, R.layout.fragment_body_part_selection, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentBodyPartSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentBodyPartSelectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Accepts only a root tagged for this layout, so binding some other view throws at once
    // instead of failing on a slot cast.
    if (!"layout/fragment_body_part_selection_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentBodyPartSelectionBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): presenter
      flag 1 (0x2L): null
    flag mapping end*/
}

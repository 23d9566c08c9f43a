/*
 * Connects the max-evaluation fragment's layout to a presenter. The binding holds references to
 * views and included sub-bindings found in the inflated tree. It listens for changes to eight text
 * fields on the presenter and records each change as a bit in one long of dirty flags. A rebind
 * pass reads those flags. It copies only the changed values into four edit texts and into the
 * error text of four input layouts, then runs the three included bindings. A caller obtains an
 * instance through inflate or bind, sets the presenter with setPresenter, and lets the base class
 * schedule executeBindings after each requestRebind.
 */
package com.peltenia.kforce.databinding;

import android.view.View;

/**
 * Views and sub-bindings are held in final fields set once in the constructor. Only the presenter
 * reference and the dirty flags change afterwards.
 */
public class FragmentMaxEvaluationBinding extends android.databinding.ViewDataBinding {

    /**
     * Describes which sub-layouts are included inside which bound view, so that mapBindings can
     * build their bindings and store them in the shared slot array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to slot indices for views that are found by id rather than by tag. These
     * are slots 14 to 21.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 22 to match the slot count passed to mapBindings in the constructor. A slot index
        // at or above that size would not fit the array.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(22);
        // Includes inside the view at slot 1 go to slots 12 and 13, in the same order as the
        // layout names and resource ids listed beside them.
        sIncludes.setIncludes(1, 
            new String[] {"component_exercise_controls", "view_overflow_signalling"},
            new int[] {12, 13},
            new int[] {com.peltenia.kforce.R.layout.component_exercise_controls, com.peltenia.kforce.R.layout.view_overflow_signalling});
        // The one include inside the view at slot 2 is stored in slot 11.
        sIncludes.setIncludes(2, 
            new String[] {"component_exercise_data_table"},
            new int[] {11},
            new int[] {com.peltenia.kforce.R.layout.component_exercise_data_table});
        // Slot 14 holds the toolbar and slot 21 holds the configuration container. The constructor
        // casts each slot to the type expected here, so a mismatch would throw there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peltenia.kforce.R.id.toolbar, 14);
        sViewsWithIds.put(com.peltenia.kforce.R.id.meter, 15);
        sViewsWithIds.put(com.peltenia.kforce.R.id.indicator_text_view_left, 16);
        sViewsWithIds.put(com.peltenia.kforce.R.id.battery_left, 17);
        sViewsWithIds.put(com.peltenia.kforce.R.id.indicator_text_view_right, 18);
        sViewsWithIds.put(com.peltenia.kforce.R.id.battery_right, 19);
        sViewsWithIds.put(com.peltenia.kforce.R.id.vds_loading_indicator, 20);
        sViewsWithIds.put(com.peltenia.kforce.R.id.fme_configuration, 21);
    }
    // views
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatImageView batteryLeft;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatImageView batteryRight;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.LinearLayoutCompat fmeConfiguration;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatTextView indicatorTextViewLeft;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatTextView indicatorTextViewRight;
    /**
     * The three included sub-bindings are marked nullable, but invalidateAll, hasPendingBindings
     * and setLifecycleOwner call them directly.
     */
    @android.support.annotation.Nullable
    public final com.peltenia.kforce.databinding.ComponentExerciseControlsBinding fmeControls;
    @android.support.annotation.Nullable
    public final com.peltenia.kforce.databinding.ViewOverflowSignallingBinding fmeOveflowSignals;
    /**
     * The mboundView fields are private handles to views that have no id. Their numbers are the
     * slot indices they were read from.
     */
    @android.support.annotation.NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView1;
    @android.support.annotation.NonNull
    private final android.support.v7.widget.LinearLayoutCompat mboundView2;
    /**
     * Slots 3, 5, 7 and 9 hold the input layouts whose errors are set in executeBindings. They
     * pair by presenter field with the edit texts in slots 4, 6, 8 and 10.
     */
    @android.support.annotation.NonNull
    private final android.support.design.widget.TextInputLayout mboundView3;
    @android.support.annotation.NonNull
    private final android.support.design.widget.TextInputLayout mboundView5;
    @android.support.annotation.NonNull
    private final android.support.design.widget.TextInputLayout mboundView7;
    @android.support.annotation.NonNull
    private final android.support.design.widget.TextInputLayout mboundView9;
    @android.support.annotation.NonNull
    public final com.peltenia.kforce.views.Meter meter;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatEditText numberOfRepetitions;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatEditText pauseTimeText;
    @android.support.annotation.Nullable
    public final com.peltenia.kforce.databinding.ComponentExerciseDataTableBinding singleDataTable;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatEditText targetKiloText;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @android.support.annotation.NonNull
    public final com.wang.avi.AVLoadingIndicatorView vdsLoadingIndicator;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatEditText workTimeText;
    // variables
    @android.support.annotation.Nullable
    private com.peltenia.kforce.presenters.MaxEvaluationPresenter mPresenter;

    /**
     * Builds the binding from an already inflated root. The bind method has checked the root's tag
     * before calling it.
     */
    public FragmentMaxEvaluationBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 12 is the number of local observable ids, 0 to 11, that onFieldChange dispatches on.
        super(bindingComponent, root, 12);
        // Walks the view tree and returns 22 slots. Slot 0 is the root, slots 11 to 13 are
        // included bindings, and slots 14 to 21 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.batteryLeft = (android.support.v7.widget.AppCompatImageView) bindings[17];
        this.batteryRight = (android.support.v7.widget.AppCompatImageView) bindings[19];
        this.fmeConfiguration = (android.support.v7.widget.LinearLayoutCompat) bindings[21];
        this.fmeControls = (com.peltenia.kforce.databinding.ComponentExerciseControlsBinding) bindings[12];
        // Registers the sub-binding as contained in this one. The three included bindings each get
        // this call right after their slot is read.
        setContainedBinding(this.fmeControls);
        this.fmeOveflowSignals = (com.peltenia.kforce.databinding.ViewOverflowSignallingBinding) bindings[13];
        setContainedBinding(this.fmeOveflowSignals);
        this.indicatorTextViewLeft = (android.support.v7.widget.AppCompatTextView) bindings[16];
        this.indicatorTextViewRight = (android.support.v7.widget.AppCompatTextView) bindings[18];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Each view read from a tag-located slot has its tag cleared once the reference is kept.
        // The id-mapped views are left untouched.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.support.design.widget.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.support.design.widget.TextInputLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.support.design.widget.TextInputLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.support.design.widget.TextInputLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.meter = (com.peltenia.kforce.views.Meter) bindings[15];
        this.numberOfRepetitions = (android.support.v7.widget.AppCompatEditText) bindings[10];
        this.numberOfRepetitions.setTag(null);
        this.pauseTimeText = (android.support.v7.widget.AppCompatEditText) bindings[8];
        this.pauseTimeText.setTag(null);
        this.singleDataTable = (com.peltenia.kforce.databinding.ComponentExerciseDataTableBinding) bindings[11];
        setContainedBinding(this.singleDataTable);
        this.targetKiloText = (android.support.v7.widget.AppCompatEditText) bindings[4];
        this.targetKiloText.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[14];
        this.vdsLoadingIndicator = (com.wang.avi.AVLoadingIndicatorView) bindings[20];
        this.workTimeText = (android.support.v7.widget.AppCompatEditText) bindings[6];
        this.workTimeText.setTag(null);
        // Stores this binding on the root view. The step comes after every field is assigned, so
        // anything that reads the binding from the root sees it complete.
        setRootTag(root);
        // Marks everything dirty and asks for a rebind, so the first pass fills all views even
        // before a presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are written under the instance lock, the same lock that executeBindings and
        // every onChange method use.
        synchronized(this) {
                // Sets only bit 12, which means "rebind all". It replaces the all-ones starting
                // value. Every mask tested in executeBindings includes 0x1000, so every branch
                // runs on the next pass.
                mDirtyFlags = 0x1000L;
        }
        // Invalidation is passed on to the sub-bindings before requestRebind. That way a single
        // pass also refreshes them through executeBindingsOn.
        singleDataTable.invalidateAll();
        fmeControls.invalidateAll();
        fmeOveflowSignals.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true if this binding or any of the three sub-bindings has work queued. Its own
        // flags are checked first so the common case returns without touching the children.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (singleDataTable.hasPendingBindings()) {
            return true;
        }
        if (fmeControls.hasPendingBindings()) {
            return true;
        }
        if (fmeOveflowSignals.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Accepts only variable id 10, the presenter. Any other id, or a null id check failure,
        // leaves state unchanged and returns false so the caller can try elsewhere.
        boolean variableSet = true;
        if (10 == variableId) {
            // The cast throws ClassCastException if the supplied object is not a
            // MaxEvaluationPresenter. A null value passes through and clears the presenter.
            setPresenter((com.peltenia.kforce.presenters.MaxEvaluationPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@android.support.annotation.Nullable com.peltenia.kforce.presenters.MaxEvaluationPresenter Presenter) {
        // Puts the new presenter under local id 0, so its own change notifications reach
        // onChangePresenter. This happens before the field is assigned and before the flag is set.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0 appears in every presenter-field mask, for example 0x1003 and 0x1801. Setting
            // it makes the next pass re-read all eight presenter fields and re-register their
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 10, the same id setVariable accepts,
        // has changed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.peltenia.kforce.presenters.MaxEvaluationPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives the same lifecycle owner to each included binding so that their observers follow
        // the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        singleDataTable.setLifecycleOwner(lifecycleOwner);
        fmeControls.setLifecycleOwner(lifecycleOwner);
        fmeOveflowSignals.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from an observable registered under localFieldId to the handler that
        // sets its dirty bit. Ids outside 0 to 11 fall through and return false. A true result
        // tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((com.peltenia.kforce.presenters.MaxEvaluationPresenter) object, fieldId);
            case 1 :
                return onChangePresenterWorkTime((com.peltenia.kforce.utils.dataBinding.BindableCharSequence) object, fieldId);
            case 2 :
                return onChangePresenterNumberOfRepetitions((com.peltenia.kforce.utils.dataBinding.BindableCharSequence) object, fieldId);
            case 3 :
                return onChangePresenterPauseTime((com.peltenia.kforce.utils.dataBinding.BindableCharSequence) object, fieldId);
            case 4 :
                return onChangeFmeControls((com.peltenia.kforce.databinding.ComponentExerciseControlsBinding) object, fieldId);
            case 5 :
                return onChangePresenterTargetKilos((com.peltenia.kforce.utils.dataBinding.BindableCharSequence) object, fieldId);
            case 6 :
                return onChangePresenterWorkTimeError((com.peltenia.kforce.utils.dataBinding.BindableCharSequence) object, fieldId);
            case 7 :
                return onChangePresenterPauseTimeError((com.peltenia.kforce.utils.dataBinding.BindableCharSequence) object, fieldId);
            case 8 :
                return onChangeSingleDataTable((com.peltenia.kforce.databinding.ComponentExerciseDataTableBinding) object, fieldId);
            case 9 :
                return onChangePresenterNumberOfRepetitionsError((com.peltenia.kforce.utils.dataBinding.BindableCharSequence) object, fieldId);
            case 10 :
                return onChangeFmeOveflowSignals((com.peltenia.kforce.databinding.ViewOverflowSignallingBinding) object, fieldId);
            case 11 :
                return onChangePresenterTargetKilosError((com.peltenia.kforce.utils.dataBinding.BindableCharSequence) object, fieldId);
        }
        return false;
    }
    /**
     * This and every onChange handler below sets a bit only when fieldId is 0, meaning a
     * whole-object change. Any other field id returns false and leaves the flags alone. Their bits
     * run from 0x1 to 0x800, one per local id.
     */
    private boolean onChangePresenter(com.peltenia.kforce.presenters.MaxEvaluationPresenter Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterWorkTime(com.peltenia.kforce.utils.dataBinding.BindableCharSequence PresenterWorkTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterNumberOfRepetitions(com.peltenia.kforce.utils.dataBinding.BindableCharSequence PresenterNumberOfRepetitions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterPauseTime(com.peltenia.kforce.utils.dataBinding.BindableCharSequence PresenterPauseTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x10, 0x100 and 0x400 belong to the included bindings. They are absent from the mask
     * 0x1aef, so on their own they skip every presenter read and view update. The sub-bindings
     * still run at the end of the pass.
     */
    private boolean onChangeFmeControls(com.peltenia.kforce.databinding.ComponentExerciseControlsBinding FmeControls, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterTargetKilos(com.peltenia.kforce.utils.dataBinding.BindableCharSequence PresenterTargetKilos, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterWorkTimeError(com.peltenia.kforce.utils.dataBinding.BindableCharSequence PresenterWorkTimeError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterPauseTimeError(com.peltenia.kforce.utils.dataBinding.BindableCharSequence PresenterPauseTimeError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSingleDataTable(com.peltenia.kforce.databinding.ComponentExerciseDataTableBinding SingleDataTable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterNumberOfRepetitionsError(com.peltenia.kforce.utils.dataBinding.BindableCharSequence PresenterNumberOfRepetitionsError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFmeOveflowSignals(com.peltenia.kforce.databinding.ViewOverflowSignallingBinding FmeOveflowSignals, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterTargetKilosError(com.peltenia.kforce.utils.dataBinding.BindableCharSequence PresenterTargetKilosError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views. Each block runs only if its value's bit, bit 0
     * (presenter replaced) or bit 12 (rebind all) is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives during this pass
        // then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltenia.kforce.utils.dataBinding.BindableCharSequence PresenterTargetKilosError = null;
        com.peltenia.kforce.utils.dataBinding.BindableCharSequence PresenterWorkTime = null;
        com.peltenia.kforce.utils.dataBinding.BindableCharSequence PresenterNumberOfRepetitions = null;
        com.peltenia.kforce.utils.dataBinding.BindableCharSequence PresenterPauseTime = null;
        com.peltenia.kforce.utils.dataBinding.BindableCharSequence PresenterTargetKilos = null;
        com.peltenia.kforce.utils.dataBinding.BindableCharSequence PresenterWorkTimeError = null;
        // Reads the presenter once into a local, so the whole pass uses one presenter even if
        // setPresenter runs on another thread meanwhile.
        com.peltenia.kforce.presenters.MaxEvaluationPresenter presenter = mPresenter;
        com.peltenia.kforce.utils.dataBinding.BindableCharSequence PresenterPauseTimeError = null;
        com.peltenia.kforce.utils.dataBinding.BindableCharSequence PresenterNumberOfRepetitionsError = null;

        // 0x1aef is the union of the eight field masks below, bits 0, 1, 2, 3, 5, 6, 7, 9, 11 and
        // 12. If only an included binding changed, the whole read section is skipped.
        if ((dirtyFlags & 0x1aefL) != 0) {
            // Each mask is the field's own bit plus 0x1 and 0x1000. For example, flags of 0x2
            // (only workTime changed) match 0x1003 and nothing else here, so only workTime is
            // re-read and only workTimeText is rebound.
            if ((dirtyFlags & 0x1003L) != 0) {
                // When the presenter is null, every local stays null. The registration and the
                // view update below then receive null.
                if (presenter != null) {
                    // read presenter.workTime
                    PresenterWorkTime = presenter.workTime;
                }
                // Registers the field under the same local id that onFieldChange maps to its
                // handler, so later changes to this field come back as bit 0x2.
                updateRegistration(1, PresenterWorkTime);
            }
            if ((dirtyFlags & 0x1005L) != 0) {
                if (presenter != null) {
                    // read presenter.numberOfRepetitions
                    PresenterNumberOfRepetitions = presenter.numberOfRepetitions;
                }
                updateRegistration(2, PresenterNumberOfRepetitions);
            }
            if ((dirtyFlags & 0x1009L) != 0) {
                if (presenter != null) {
                    // read presenter.pauseTime
                    PresenterPauseTime = presenter.pauseTime;
                }
                updateRegistration(3, PresenterPauseTime);
            }
            if ((dirtyFlags & 0x1021L) != 0) {
                if (presenter != null) {
                    // read presenter.targetKilos
                    PresenterTargetKilos = presenter.targetKilos;
                }
                updateRegistration(5, PresenterTargetKilos);
            }
            if ((dirtyFlags & 0x1041L) != 0) {
                if (presenter != null) {
                    // read presenter.workTimeError
                    PresenterWorkTimeError = presenter.workTimeError;
                }
                updateRegistration(6, PresenterWorkTimeError);
            }
            if ((dirtyFlags & 0x1081L) != 0) {
                if (presenter != null) {
                    // read presenter.pauseTimeError
                    PresenterPauseTimeError = presenter.pauseTimeError;
                }
                updateRegistration(7, PresenterPauseTimeError);
            }
            if ((dirtyFlags & 0x1201L) != 0) {
                if (presenter != null) {
                    // read presenter.numberOfRepetitionsError
                    PresenterNumberOfRepetitionsError = presenter.numberOfRepetitionsError;
                }
                updateRegistration(9, PresenterNumberOfRepetitionsError);
            }
            if ((dirtyFlags & 0x1801L) != 0) {
                if (presenter != null) {
                    // read presenter.targetKilosError
                    PresenterTargetKilosError = presenter.targetKilosError;
                }
                updateRegistration(11, PresenterTargetKilosError);
            }
        }
        // The error and edit-text updates use the same masks as the reads above. A view is written
        // only when its value was just read in this pass.
        if ((dirtyFlags & 0x1801L) != 0) {
            this.mboundView3.setError(com.peltenia.kforce.utils.dataBinding.Bindings.convertBindableToCharSequence(PresenterTargetKilosError));
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            this.mboundView5.setError(com.peltenia.kforce.utils.dataBinding.Bindings.convertBindableToCharSequence(PresenterWorkTimeError));
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            this.mboundView7.setError(com.peltenia.kforce.utils.dataBinding.Bindings.convertBindableToCharSequence(PresenterPauseTimeError));
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            this.mboundView9.setError(com.peltenia.kforce.utils.dataBinding.Bindings.convertBindableToCharSequence(PresenterNumberOfRepetitionsError));
        }
        // The four edit texts are written after the four error texts. Each one gets the object
        // read from the presenter, or null when there is no presenter.
        if ((dirtyFlags & 0x1005L) != 0) {
            com.peltenia.kforce.utils.dataBinding.Bindings.bindEditText(this.numberOfRepetitions, PresenterNumberOfRepetitions);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            com.peltenia.kforce.utils.dataBinding.Bindings.bindEditText(this.pauseTimeText, PresenterPauseTime);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            com.peltenia.kforce.utils.dataBinding.Bindings.bindEditText(this.targetKiloText, PresenterTargetKilos);
        }
        if ((dirtyFlags & 0x1003L) != 0) {
            com.peltenia.kforce.utils.dataBinding.Bindings.bindEditText(this.workTimeText, PresenterWorkTime);
        }
        // Runs pending work in the three sub-bindings on every pass, whatever flags this binding
        // had.
        executeBindingsOn(singleDataTable);
        executeBindingsOn(fmeControls);
        executeBindingsOn(fmeOveflowSignals);
    }

    /**
     * Inflates the layout with the default binding component. With attachToRoot true the view is
     * added to root.
     */
    @android.support.annotation.NonNull
    public static FragmentMaxEvaluationBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentMaxEvaluationBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through the data binding utility, which builds the binding from the layout
        // resource and uses root for layout parameters.
        return android.databinding.DataBindingUtil.<FragmentMaxEvaluationBinding>inflate(inflater, com.peltenia.kforce.R.layout.fragment_max_evaluation, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentMaxEvaluationBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentMaxEvaluationBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the result. The returned view
        // has no layout parameters from a parent.
        return bind(inflater.inflate(com.peltenia.kforce.R.layout.fragment_max_evaluation, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FragmentMaxEvaluationBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FragmentMaxEvaluationBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Refuses any view whose tag is not the one this layout sets on its root. The thrown
        // message includes the tag that was found, which may be null.
        if (!"layout/fragment_max_evaluation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor then maps the whole tree from this root and performs the first
        // invalidateAll.
        return new FragmentMaxEvaluationBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): presenter.workTime
        flag 2 (0x4L): presenter.numberOfRepetitions
        flag 3 (0x8L): presenter.pauseTime
        flag 4 (0x10L): fmeControls
        flag 5 (0x20L): presenter.targetKilos
        flag 6 (0x40L): presenter.workTimeError
        flag 7 (0x80L): presenter.pauseTimeError
        flag 8 (0x100L): singleDataTable
        flag 9 (0x200L): presenter.numberOfRepetitionsError
        flag 10 (0x400L): fmeOveflowSignals
        flag 11 (0x800L): presenter.targetKilosError
        flag 12 (0x1000L): null
    flag mapping end*/
}

/*
 * Binds the dialog_fragment_edit_participant layout and keeps its three edit texts in step with
 * the lastName, age and firstName fields of a UserFormDialogPresenter. setPresenter registers the
 * presenter as observed slot 0; each rebind reads the three fields, registers them as slots 1 to 3
 * and passes them to Bindings.bindEditText. A change callback with field id 0 from any of the four
 * observables sets that observable's bit in mDirtyFlags, and executeBindings uses masks over those
 * bits so only the affected edit texts are rebound. The radio group and its buttons are exposed
 * for direct use but bound to nothing.
 */
package com.peltenia.kforce.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltenia.kforce.R;
import com.peltenia.kforce.presenters.UserFormDialogPresenter;

public class DialogFragmentEditParticipantBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ep_sex_radio_group, 4);
        sViewsWithIds.put(R.id.male_button, 5);
        // The sex radio group and its two buttons are located by id at slots 4 to 6; the edit
        // texts at slots 1 to 3 are not in this map, and their tags are cleared after mapping.
        sViewsWithIds.put(R.id.female_button, 6);
    }
    // views
    @NonNull
    public final android.support.v7.widget.AppCompatEditText epAge;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText epFirstName;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText epLastName;
    @NonNull
    public final android.widget.RadioGroup epSexRadioGroup;
    @NonNull
    public final android.widget.RadioButton femaleButton;
    @NonNull
    public final android.widget.RadioButton maleButton;
    @NonNull
    private final android.widget.ScrollView rootLayout;
    // variables
    @Nullable
    private UserFormDialogPresenter mPresenter;
    // dirty flag
    private long mDirtyFlags = -1L;

    public DialogFragmentEditParticipantBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 reserves registration slots 0 to 3, matching the presenter and its three fields
        // handled in onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.epAge = (android.support.v7.widget.AppCompatEditText) bindings[3];
        this.epAge.setTag(null);
        this.epFirstName = (android.support.v7.widget.AppCompatEditText) bindings[1];
        this.epFirstName.setTag(null);
        this.epLastName = (android.support.v7.widget.AppCompatEditText) bindings[2];
        this.epLastName.setTag(null);
        this.epSexRadioGroup = (android.widget.RadioGroup) bindings[4];
        this.femaleButton = (android.widget.RadioButton) bindings[6];
        this.maleButton = (android.widget.RadioButton) bindings[5];
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the flag named null in the mapping below; every mask in executeBindings
                // includes it, so a full invalidation rebinds all three edit texts.
                mDirtyFlags = 0x10L;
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
        // 10: presenter
        if (10 == variableId) {
            setPresenter((UserFormDialogPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable UserFormDialogPresenter Presenter) {
        // Moves the change listener from any previous presenter to the new one, or drops it when
        // Presenter is null.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is part of all three field masks, so the fields are re-read from the new
            // presenter and re-registered on the next rebind.
            mDirtyFlags |= 0x1L;
        }
        // Id 10 matches the presenter case in setVariable.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public UserFormDialogPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 presenter, 1 lastName, 2 age, 3
        // firstName; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((UserFormDialogPresenter) object, fieldId);
            case 1 :
                return onChangePresenterLastName((com.peltenia.kforce.utils.dataBinding.BindableCharSequence) object, fieldId);
            case 2 :
                return onChangePresenterAge((com.peltenia.kforce.utils.dataBinding.BindableCharSequence) object, fieldId);
            case 3 :
                return onChangePresenterFirstName((com.peltenia.kforce.utils.dataBinding.BindableCharSequence) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(UserFormDialogPresenter object, int fieldId) {
        // Only field id 0 is handled; any other field id returns false and leaves the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangePresenterLastName(com.peltenia.kforce.utils.dataBinding.BindableCharSequence object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangePresenterAge(com.peltenia.kforce.utils.dataBinding.BindableCharSequence object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangePresenterFirstName(com.peltenia.kforce.utils.dataBinding.BindableCharSequence object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserFormDialogPresenter presenter = mPresenter;
        com.peltenia.kforce.utils.dataBinding.BindableCharSequence presenterLastName = null;
        com.peltenia.kforce.utils.dataBinding.BindableCharSequence presenterAge = null;
        com.peltenia.kforce.utils.dataBinding.BindableCharSequence presenterFirstName = null;

        // 0x1f is the union of all five flags, so this block runs whenever anything at all is
        // dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
                // Example: the age object reports a change, onChangePresenterAge sets 0x4, and
                // here 0x4 & 0x13 and 0x4 & 0x19 are both 0, so only the 0x15 branch re-reads
                // presenter.age and only epAge is rebound.
                if ((dirtyFlags & 0x13L) != 0) {
                    // With a null presenter the local stays null, so updateRegistration below
                    // drops the listener for that slot and bindEditText receives null.
                    if (presenter != null) {
                        // read presenter.lastName
                        presenterLastName = presenter.lastName;
                    }
                    // Registering again each time this branch runs lets a presenter that replaced
                    // its lastName object be observed through the new object.
                    updateRegistration(1, presenterLastName);
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if (presenter != null) {
                        // read presenter.age
                        presenterAge = presenter.age;
                    }
                    updateRegistration(2, presenterAge);
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (presenter != null) {
                        // read presenter.firstName
                        presenterFirstName = presenter.firstName;
                    }
                    updateRegistration(3, presenterFirstName);
                }
        }
        // The view updates come after all registrations and use the same masks, so each edit text
        // is touched only when its own field, the presenter or the full-invalidation flag is
        // dirty.
        if ((dirtyFlags & 0x15L) != 0) {
            com.peltenia.kforce.utils.dataBinding.Bindings.bindEditText(this.epAge, presenterAge);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            com.peltenia.kforce.utils.dataBinding.Bindings.bindEditText(this.epFirstName, presenterFirstName);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            com.peltenia.kforce.utils.dataBinding.Bindings.bindEditText(this.epLastName, presenterLastName);
        }
    }
    @NonNull
    public static DialogFragmentEditParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogFragmentEditParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DialogFragmentEditParticipantBinding>inflate(inflater, R.layout.dialog_fragment_edit_participant, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogFragmentEditParticipantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogFragmentEditParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_fragment_edit_participant, null, false), bindingComponent);
    }
    @NonNull
    public static DialogFragmentEditParticipantBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogFragmentEditParticipantBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's _0 tag before the constructor casts its
        // children.
        if (!"layout/dialog_fragment_edit_participant_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogFragmentEditParticipantBinding(bindingComponent, view);
    }
    /*flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): presenter.lastName
        flag 2 (0x4L): presenter.age
        flag 3 (0x8L): presenter.firstName
        flag 4 (0x10L): null
    flag mapping end*/
}

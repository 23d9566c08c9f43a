/*
 * Binds the fp_participant_info layout and shows two plain strings, a participant's age and
 * gender, in two text views. The setters store a string, set its dirty bit and schedule a rebind;
 * executeBindings then uses masks over those bits to push only the changed strings through
 * TextViewBindingAdapter.setText. Because the values are plain strings, nothing is registered for
 * change callbacks, so a new value reaches the screen only through the setters or setVariable. The
 * person icon is exposed for direct use, while the two text views stay private.
 */
package com.peltenia.kforce.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltenia.kforce.R;

public class FpParticipantInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon is located by id; the two text views sit at slots 1 and 2 and have their
        // tags cleared after mapping.
        sViewsWithIds.put(R.id.participant_info_person_icon, 3);
    }
    // views
    @NonNull
    private final android.support.v7.widget.LinearLayoutCompat rootLayout;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView participantAgeView;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView participantGenderView;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView participantInfoPersonIcon;
    // variables
    @Nullable
    private String mParticipantAge;
    @Nullable
    private String mParticipantGender;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FpParticipantInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero registration slots, as neither variable is an observable object.
        super(bindingComponent, root, 0);
        // Four slots: root, age view, gender view and icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.v7.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.participantAgeView = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.participantAgeView.setTag(null);
        this.participantGenderView = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.participantGenderView.setTag(null);
        // The icon keeps its tag because it was matched by id.
        this.participantInfoPersonIcon = (android.support.v7.widget.AppCompatImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation flag and appears in both masks, so both text views
                // get their current strings, null included.
                mDirtyFlags = 0x4L;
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
        // Ids 8 and 9 go to the setters; any other id returns false to report the variable as not
        // handled here.
        boolean variableSet = true;
        // 8: participantAge, 9: participantGender
        if (8 == variableId) {
            setParticipantAge((String) variable);
        }
        else if (9 == variableId) {
            setParticipantGender((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParticipantAge(@Nullable String ParticipantAge) {
        this.mParticipantAge = ParticipantAge;
        synchronized(this) {
            // Bit 0x1 is part of the 0x5 mask only, so the gender view is not rewritten.
            mDirtyFlags |= 0x1L;
        }
        // 8 matches the participantAge case in setVariable.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public String getParticipantAge() {
        return mParticipantAge;
    }
    public void setParticipantGender(@Nullable String ParticipantGender) {
        this.mParticipantGender = ParticipantGender;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public String getParticipantGender() {
        return mParticipantGender;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read after the flags are taken; a value set after that point sets its
        // bit again, so it is applied on the next pass at the latest.
        java.lang.String participantAge = mParticipantAge;
        java.lang.String participantGender = mParticipantGender;

        // Example: setParticipantGender alone leaves dirtyFlags at 0x2; 0x2 & 0x5 is 0, so the age
        // view is skipped, while 0x2 & 0x6 is 2 and the gender view is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.participantAgeView, participantAge);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.participantGenderView, participantGender);
        }
    }
    @NonNull
    public static FpParticipantInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FpParticipantInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FpParticipantInfoBinding>inflate(inflater, R.layout.fp_participant_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FpParticipantInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FpParticipantInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fp_participant_info, null, false), bindingComponent);
    }
    @NonNull
    public static FpParticipantInfoBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FpParticipantInfoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's _0 tag, before any cast in the constructor.
        if (!"layout/fp_participant_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FpParticipantInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): participantAge
        flag 1 (0x2L): participantGender
        flag 2 (0x4L): null
    flag mapping end*/
}

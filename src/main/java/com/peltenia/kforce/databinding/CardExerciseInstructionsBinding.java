/*
 * Binds the instructions card layout and exposes its card, image and text views, found by id.
 * There are no variables and no observed fields. A single dirty bit is set by invalidateAll, and
 * executeBindings only clears it, since there are no expressions to apply. The static inflate and
 * bind methods create instances, and bind checks the root's layout tag first.
 */
package com.peltenia.kforce.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltenia.kforce.R;

public class CardExerciseInstructionsBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts. The card, image and text are located by id into slots 1 to 3, and
        // the root takes slot 0.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.text, 3);
    }
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    private final LinearLayoutCompat mboundView0;
    @NonNull
    public final AppCompatTextView text;

    public CardExerciseInstructionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange never has an id to handle.
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[1];
        this.image = (AppCompatImageView) bindings[2];
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // With the marker tag cleared, a second bind on this root view fails the check in bind.
        this.mboundView0.setTag(null);
        this.text = (AppCompatTextView) bindings[3];
        setRootTag(root);
        // Leaves one pass pending, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change returns false and schedules no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the mask is the pass's only effect: hasPendingBindings then reports false,
            // and no view is touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CardExerciseInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardExerciseInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, honouring root and attachToRoot.
        return (CardExerciseInstructionsBinding) DataBindingUtil.inflate(inflater, R.layout.card_exercise_instructions,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CardExerciseInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardExerciseInstructionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.card_exercise_instructions, null, false), bindingComponent);
    }

    @NonNull
    public static CardExerciseInstructionsBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardExerciseInstructionsBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's marker throws RuntimeException, including a root
        // already bound, whose tag the constructor cleared.
        if (!"layout/card_exercise_instructions_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardExerciseInstructionsBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

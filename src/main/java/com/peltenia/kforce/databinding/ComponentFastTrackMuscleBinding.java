/*
 * Wraps the root card of the fast track muscle layout in a binding that has no variables and no
 * other mapped views. Construction maps a single slot, stores it as the card, clears the card's
 * marker tag and calls invalidateAll. invalidateAll sets the one dirty bit and asks the library to
 * rebind. executeBindings later zeroes that bit under the same lock. The static inflate and bind
 * methods are the entry points, and both end in the tag check in bind.
 */
package com.peltenia.kforce.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltenia.kforce.R;

public class ComponentFastTrackMuscleBinding extends ViewDataBinding {
    @Nullable
        private static final ViewDataBinding.IncludedLayouts includes;
        @Nullable
        private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    @NonNull
    public final CardView ftmCard;

    public ComponentFastTrackMuscleBinding(@NonNull DataBindingComponent component, @NonNull View view) {
            super(component, view, 0);
            dirtyFlags = -1;
            // Array size 1 matches the null id table: slot 0, the root, is the only entry to cast.
            this.ftmCard = (CardView) mapBindings(component, view, 1, includes, viewsWithIds)[0];
            // After this the card no longer carries the layout marker, so it cannot pass the tag
            // check in bind a second time.
            this.ftmCard.setTag(null);
            setRootTag(view);
            invalidateAll();
    }

    public void invalidateAll() {
            synchronized (this) {
                dirtyFlags = 1L;
            }
            // The library uses this request to schedule executeBindings, which clears the bit set
            // just above.
            requestRebind();
    }

    public boolean hasPendingBindings() {
            synchronized (this) {
                // After construction this is true, with mask 1, until executeBindings has run.
                return dirtyFlags != 0;
            }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Accepts any variable id by returning true, yet keeps no value.
            return true;
    }

    protected void executeBindings() {
            synchronized (this) {
                long _dirtyFlags = dirtyFlags;
                dirtyFlags = 0;
            }
    }

    @NonNull
    public static ComponentFastTrackMuscleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComponentFastTrackMuscleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
            return (ComponentFastTrackMuscleBinding) DataBindingUtil.inflate(inflater, R.layout.component_fast_track_muscle, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ComponentFastTrackMuscleBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComponentFastTrackMuscleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
            // A null parent with attachToRoot false returns the bare inflated root, which bind
            // then wraps or rejects.
            return bind(inflater.inflate(R.layout.component_fast_track_muscle, null, false), bindingComponent);
    }

    @NonNull
    public static ComponentFastTrackMuscleBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComponentFastTrackMuscleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
            // Only a root inflated from this layout carries this exact marker string; any other
            // tag leads to the exception below.
            if ("layout/component_fast_track_muscle_0".equals(view.getTag())) {
                return new ComponentFastTrackMuscleBinding(bindingComponent, view);
            }
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

        /**
         * No observed fields were passed to the super constructor, so this always returns false.
         */
        @Override // android.databinding.ViewDataBinding
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }

    static {
            includes = null;
            // No view ids are mapped, so the card at slot 0 is the only view kept.
            viewsWithIds = null;
    }
}

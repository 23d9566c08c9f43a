/*
 * Wraps the views of the card_media layout so callers reach its card, image, title, overflow
 * button and activity-type icon through typed fields. Every static inflate and bind method ends in
 * the constructor, either through DataBindingUtil or through bind, which first checks the root
 * view's layout tag. The constructor maps the view tree into a six-slot array, records the binding
 * on the root, then marks itself dirty and asks for a rebind. Pending work is the value of
 * mDirtyFlags, which is read and cleared under the object lock.
 */
package com.peltenia.kforce.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltenia.kforce.R;
import com.peltenia.kforce.views.components.SquareLayout;

public class CardMediaBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry maps a view id to its slot in the array filled by mapBindings. Slot 0 is kept
        // for the root, so the ids start at 1, and the highest slot, 5, gives the array size of 6
        // used in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.cm_image, 2);
        sViewsWithIds.put(R.id.cm_title, 3);
        sViewsWithIds.put(R.id.cm_overflow, 4);
        sViewsWithIds.put(R.id.cm_activity_type, 5);
    }

    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView cmActivityType;
    @NonNull
    public final AppCompatImageView cmImage;
    @NonNull
    public final AppCompatImageButton cmOverflow;
    @NonNull
    public final AppCompatTextView cmTitle;
    @NonNull
    private final SquareLayout rootLayout;
    /**
     * A bit set of pending rebind work. While it is nonzero, hasPendingBindings reports true,
     * until executeBindings clears it.
     */
    private long mDirtyFlags;

    public CardMediaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with all bits set (-1), so the binding counts as pending even before
        // invalidateAll narrows the value to 1.
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[1];
        this.cmActivityType = (AppCompatImageView) bindings[5];
        this.cmImage = (AppCompatImageView) bindings[2];
        this.cmOverflow = (AppCompatImageButton) bindings[4];
        this.cmTitle = (AppCompatTextView) bindings[3];
        (this.rootLayout = (SquareLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        // Sets the single dirty bit and schedules executeBindings through requestRebind.
        this.invalidateAll();
    }

    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read-and-clear in executeBindings.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copies and zeroes the flags in one locked step, so an invalidation that arrives
        // afterwards is kept for the next pass. No view is written here.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static CardMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil, so the returned binding is the one built for
        // R.layout.card_media.
        return (CardMediaBinding) DataBindingUtil.inflate(inflater, R.layout.card_media, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CardMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so no parent layout params apply. The
        // view then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.card_media, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static CardMediaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardMediaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. Any other tag, null included, ends in a
        // RuntimeException that names the tag found.
        if (!"layout/card_media_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new CardMediaBinding(bindingComponent, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 observed fields, so no change notification marks this binding
        // dirty.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and value and reports success without storing anything.
        return true;
    }
}

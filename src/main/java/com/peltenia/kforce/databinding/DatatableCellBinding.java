/*
 * Binds a single text cell by pushing a nullable text and a nullable colour into one
 * AppCompatTextView. Each setter stores its value, sets a dirty bit, notifies its property id and
 * requests a rebind. executeBindings later reads the bits and updates only the parts that changed.
 * Bit 0x1 tracks the colour, 0x2 the text and 0x4 a full invalidate, while 0x8 and 0x10 record
 * which branch the null check on the colour took.
 */
package com.peltenia.kforce.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltenia.kforce.R;

public class DatatableCellBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final AppCompatTextView dcContent;
    // variables
    @Nullable
    private Integer mTextColor;
    @Nullable
    private CharSequence mValue;

    // runtime
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelTextColor = mTextColor;
        java.lang.CharSequence viewModelValue = mValue;

        int androidxDatabindingViewDataBindingSafeUnboxViewModelTextColor = 0;
        boolean viewModelTextColorNotNull = false;

        // The null check runs on every pass, but its result is only used when the colour bit or
        // the full-invalidate bit (mask 0x5) is set.
        viewModelTextColorNotNull = (viewModelTextColor) != (null);
        // Records the branch taken: 0x10 for a set colour, 0x8 for the resource fallback.
        if ((dirtyFlags & 0x5L) != 0) {
                if (viewModelTextColorNotNull) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
        }

        // Example: setTextColor(null) leaves the flags at 0x1; 0x1 & 0x5 is non-zero and the
        // colour is null, so the fallback is read from the view's resources, while the text is
        // untouched because 0x1 & 0x6 is zero.
        if ((dirtyFlags & 0x5L) != 0) {

            // the text colour when set, otherwise the gray87 colour resource
            androidxDatabindingViewDataBindingSafeUnboxViewModelTextColor = viewModelTextColorNotNull ? ViewDataBinding.safeUnbox(viewModelTextColor) : getColorFromResource(dcContent, R.color.gray87);
        }
        // Mask 0x6 means the text is reapplied after setValue or a full invalidate; a null value
        // is passed to the adapter as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.dcContent, viewModelValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.dcContent.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelTextColor);
        }
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;
    public DatatableCellBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observed fields, so onFieldChange never has anything to report.
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.dcContent =  (AppCompatTextView) bindings[0];
        // Clears the tag that marked the root for mapBindings.
        this.dcContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks 0x5 and 0x6, so a single pass rewrites both the text
                // and the colour.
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
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged; any other id
        // returns false to show the variable is not part of this layout.
        if (15 == variableId) {
            // A value that is not an Integer fails this cast with ClassCastException.
            setTextColor((java.lang.Integer) variable);
        }
        else if (18 == variableId) {
            setValue((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setters only schedule work; the view changes when executeBindings runs, so reading dcContent
     * right after this call still shows the old colour.
     */
    public void setTextColor(@Nullable Integer TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public Integer getTextColor() {
        return mTextColor;
    }
    /**
     * Stores the text and sets bit 0x2, which only the text mask 0x6 reacts to.
     */
    public void setValue(@Nullable CharSequence Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public CharSequence getValue() {
        return mValue;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static DatatableCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DatatableCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DatatableCellBinding)DataBindingUtil.<DatatableCellBinding>inflate(inflater, com.peltenia.kforce.R.layout.datatable_cell, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DatatableCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DatatableCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.peltenia.kforce.R.layout.datatable_cell, null, false), bindingComponent);
    }
    @NonNull
    public static DatatableCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DatatableCellBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes; any other tag, or none, throws
        // RuntimeException.
        if (!"layout/datatable_cell_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DatatableCellBinding(bindingComponent, view);
    }
}

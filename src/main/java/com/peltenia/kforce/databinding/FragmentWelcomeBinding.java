package com.peltenia.kforce.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.peltenia.kforce.R;
import com.peltenia.kforce.presenters.WelcomePresenter;

/**
 * Binds the welcome fragment layout: a root coordinator, one text view and the logo. Dirty bits:
 * 0x1 is the presenter, 0x2 is a full refresh.
 */
public class FragmentWelcomeBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The logo has an id but no binding expression. It is found by id and stored at slot 2 of
        // the bindings array, where the constructor reads it.
        sViewsWithIds.put(R.id.ws_logo, 2);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView1;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView wsLogo;
    // variables
    @Nullable
    private WelcomePresenter mPresenter;

    /**
     * Starts with all bits set, so pending bindings are reported from construction until
     * invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1;

    public FragmentWelcomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots. Slot 0 is the presenter, handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // 3 is the size of the bindings array. Indexes 0 to 2 match the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the lookup tag left in the layout. The logo keeps its tag because it was found by
        // id, not by tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.wsLogo = (android.support.v7.widget.AppCompatImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. The only bound output is the fixed label, and it
                // depends on bit 0x2 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the writers use, so a flag set on another thread is seen.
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
        // Variable id 10 is the presenter. Any other id returns false, so the caller knows this
        // layout has no such variable.
        if (10 == variableId) {
            setPresenter((WelcomePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable WelcomePresenter Presenter) {
        this.mPresenter = Presenter;
    }
    @Nullable
    public WelcomePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((WelcomePresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(WelcomePresenter Presenter, int fieldId) {
        // Field id 0 means the whole object changed. Other property ids are ignored and do not
        // mark anything dirty.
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
        // Snapshot and clear the flags in one locked step. A change that arrives during this pass
        // sets a bit again and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The label is a constant, so it is written only on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, "v1.62.0");
        }
    }

    /**
     * Inflates the layout in {@code R.layout.fragment_welcome}.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @return The new binding instance.
     */
    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout in {@code R.layout.fragment_welcome}.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param bindingComponent The DataBindingComponent to use with this binding.
     * @return The new binding instance.
     */
    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_welcome, null, false), bindingComponent);
    }

    /**
     * Inflates the layout in {@code R.layout.fragment_welcome}.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param container The view group. Can be null.
     * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter?
     * @return The new binding instance.
     */
    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup container, boolean attachToRoot) {
        return inflate(inflater, container, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout in {@code R.layout.fragment_welcome}.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param container The view group. Can be null.
     * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter?
     * @param bindingComponent The DataBindingComponent to use with this binding.
     * @return The new binding instance.
     */
    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup container, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentWelcomeBinding>inflate(inflater, R.layout.fragment_welcome, container, attachToRoot, bindingComponent);
    }
    /**
     * Binds the given root view to the layout in {@code R.layout.fragment_welcome}.
     *
     * @param view The view to bind. Cannot be null.
     * @return The new binding instance.
     */
    @NonNull
    public static com.peltenia.kforce.databinding.FragmentWelcomeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the given root view to the layout in {@code R.layout.fragment_welcome}.
     *
     * @param view The view to bind. Cannot be null.
     * @param bindingComponent The DataBindingComponent to use with this binding.
     * @return The new binding instance.
     */
    @NonNull
    public static com.peltenia.kforce.databinding.FragmentWelcomeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other view throws before a
        // binding is built.
        if (!"layout/fragment_welcome_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.peltenia.kforce.databinding.FragmentWelcomeBinding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): Presenter
    flag 1 (0x2L): null
    flag mapping end*/
}

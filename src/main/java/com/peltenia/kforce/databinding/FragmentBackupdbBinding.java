/*
 * Binds the backup-database screen's layout to a BackupDBPresenter and sends clicks on the backup
 * button to presenter.backup. The constructor looks up the layout's views once and stores them.
 * Pending work is kept as bits in mDirtyFlags, guarded by the object's lock: 0x1 marks a new or
 * changed presenter and 0x2 marks full invalidation. requestRebind schedules executeBindings,
 * which takes a copy of the bits, clears them and applies only the steps whose bits were set.
 * Instances come from the static inflate or bind methods, and bind rejects any view whose tag does
 * not identify it as this layout's root.
 */
package com.peltenia.kforce.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltenia.kforce.R;
import com.peltenia.kforce.presenters.BackupDBPresenter;

public class FragmentBackupdbBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to fixed slots in the bindings array: toolbar is 2, the title is 3 and the
        // recycler view is 4. Slots 0 and 1 (root and button) are not listed here; the constructor
        // clears their tags after lookup.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.coeff1_title, 3);
        sViewsWithIds.put(R.id.backup_files_recycler_view, 4);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final android.support.v7.widget.AppCompatButton backupButton;
    @NonNull
    public final android.support.v7.widget.RecyclerView backupFilesRecyclerView;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView coeff1Title;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private BackupDBPresenter mPresenter;
    // Callback
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentBackupdbBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 sets how many observable slots this binding can watch. setPresenter uses slot 0
        // for the presenter.
        super(bindingComponent, root, 1);
        // Fills an array of 5 views, indexed 0 to 4, which the casts below read by position.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.backupFilesRecyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.coeff1Title = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backupButton = (android.support.v7.widget.AppCompatButton) bindings[1];
        this.backupButton.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs at construction so that the first executeBindings pass attaches the click listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2 rather than OR-ing it in, which replaces the all-ones initial value.
            // executeBindings only tests 0x2, so the button listener is set on the first pass and
            // again after any full invalidation.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id of the presenter variable
        if (10 == variableId) {
            setPresenter((BackupDBPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable BackupDBPresenter Presenter) {
        // Moves the observer in slot 0 from the old presenter to the new one, so later property
        // changes arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public BackupDBPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is ever registered, so every other slot id returns false and
                // requests no rebind.
                return onChangePresenter((BackupDBPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(BackupDBPresenter Presenter, int fieldId) {
        switch (fieldId) {
            // field id 0 means that every property changed
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                // Returning true asks the base class to rebind. Other field ids return false
                // because executeBindings reads no presenter property.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means bits set by another thread
            // during this pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BackupDBPresenter presenter = mPresenter;
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener looks up the presenter on each click, so changing the presenter (bit
            // 0x1) does not require reattaching it.
            this.backupButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        BackupDBPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterBackupJavaLangObjectNull = false;
        if ((presenter) != (null)) {
            presenterBackupJavaLangObjectNull = true;
        }



        // A click with no presenter set, or after the presenter was set to null, is ignored.
        if (presenterBackupJavaLangObjectNull) {
            presenter.backup(callbackArg_0);
        }
    }
    @NonNull
    public static FragmentBackupdbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBackupdbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates R.layout.fragment_backupdb through DataBindingUtil, which builds and returns
        // this binding and attaches the view to root when attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentBackupdbBinding>inflate(inflater, R.layout.fragment_backupdb, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBackupdbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBackupdbBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the tag check below still applies.
        return bind(inflater.inflate(R.layout.fragment_backupdb, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentBackupdbBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBackupdbBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag fails this equals test and throws. The exception message
        // includes the tag that was found.
        if (!"layout/fragment_backupdb_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBackupdbBinding(bindingComponent, view);
    }

}

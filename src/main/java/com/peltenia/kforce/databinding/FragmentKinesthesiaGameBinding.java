/*
 * Holds the views of fragment_kinesthesia_game found by mapBindings, together with the two
 * included layout bindings, and keeps their rebinding in step with its own. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass on to both included
 * bindings. A field change reported by either child sets that child's dirty bit. No expression
 * reads the presenter, so executeBindings only clears the bits and runs the children's bindings.
 */
package com.peltenia.kforce.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltenia.kforce.R;
import com.peltenia.kforce.presenters.KinesthesiaGamePresenter;
import com.peltenia.kforce.views.game.kinesthesia.KinesthesiaGameView;

/**
 * Binds fragment_kinesthesia_game: the game view, the included game configuration and the exercise
 * controls. The presenter is only stored.
 */
public class FragmentKinesthesiaGameBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 and 2 are the includes, 3 and 4 are views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Both includes sit under slot 0. Layout names, binding slots 1 and 2, and layout ids are
        // paired by position.
        sIncludes.setIncludes(0, new String[] {"kinesthesia_game_config", "component_exercise_controls"},
            new int[] {1, 2},
            new int[] {R.layout.kinesthesia_game_config, R.layout.component_exercise_controls});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.game_view, 4);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;
    @Nullable
    public final ComponentExerciseControlsBinding fkgGameControls;
    @NonNull
    public final KinesthesiaGameView gameView;
    @Nullable
    public final KinesthesiaGameConfigBinding kinesthesiaConfig;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Nullable
    private KinesthesiaGamePresenter mPresenter;

    public FragmentKinesthesiaGameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed local fields: the two includes, reported to
        // onFieldChange as ids 0 and 1.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.fkgGameControls = (ComponentExerciseControlsBinding) bindings[2];
        // Registering the child makes its pending bindings run as part of this binding's pass.
        setContainedBinding(this.fkgGameControls);
        this.gameView = (KinesthesiaGameView) bindings[4];
        this.kinesthesiaConfig = (KinesthesiaGameConfigBinding) bindings[1];
        setContainedBinding(this.kinesthesiaConfig);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // bind already checked the root's tag, so it is cleared here before setRootTag stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        setRootTag(root);
        // Schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: only flag 2 remains set, and the children are
                // invalidated separately just below.
                mDirtyFlags = 0x4L;
        }
        kinesthesiaConfig.invalidateAll();
        fkgGameControls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (kinesthesiaConfig.hasPendingBindings()) {
            return true;
        }
        if (fkgGameControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted, as the presenter; any other id leaves everything unchanged and
        // returns false.
        if (10 == variableId) {
            setPresenter((KinesthesiaGamePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable KinesthesiaGamePresenter Presenter) {
        // Sets no dirty bit and requests no rebind, so a new presenter changes no view.
        this.mPresenter = Presenter;
    }
    @Nullable
    public KinesthesiaGamePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.kinesthesiaConfig.setLifecycleOwner(lifecycleOwner);
        this.fkgGameControls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 and 1 match the flag mapping: 0 is kinesthesiaConfig and 1 is fkgGameControls; other
        // ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeKinesthesiaConfig((KinesthesiaGameConfigBinding) object, fieldId);
            case 1 :
                return onChangeFkgGameControls((ComponentExerciseControlsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKinesthesiaConfig(KinesthesiaGameConfigBinding KinesthesiaConfig, int fieldId) {
        // Only fieldId 0, a change of the whole child binding, counts; returning true asks for a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFkgGameControls(ComponentExerciseControlsBinding FkgGameControls, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and reset under the lock, so a change that arrives during binding
            // sets bits for the next pass. The copy is otherwise unused.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs both children even when no bit was set.
        executeBindingsOn(kinesthesiaConfig);
        executeBindingsOn(fkgGameControls);
    }

    @NonNull
    public static FragmentKinesthesiaGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentKinesthesiaGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentKinesthesiaGameBinding>inflate(inflater, R.layout.fragment_kinesthesia_game, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentKinesthesiaGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentKinesthesiaGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached; bind then checks the root tag.
        return bind(inflater.inflate(R.layout.fragment_kinesthesia_game, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentKinesthesiaGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentKinesthesiaGameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag is exactly this string is accepted; any other tag, null included,
        // throws RuntimeException.
        if (!"layout/fragment_kinesthesia_game_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentKinesthesiaGameBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): kinesthesiaConfig
        flag 1 (0x2L): fkgGameControls
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Connects the views of the report_exercise_meter layout to a ReportExerciseMeterViewmodel and
 * keeps them in step with its ObservableField values. Setting the view model, or a change in a
 * field it registered on, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears that mask under the lock, re-reads only the fields whose bits are set,
 * re-registers listeners on them and writes the values into text and image views. Three included
 * progress-graph bindings are held as children, and invalidation, pending-binding checks, the
 * lifecycle owner and execution are each forwarded to them. Instances come from the static inflate
 * and bind methods, which require the root view to carry this layout's tag.
 */
package com.peltenia.kforce.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltenia.kforce.R;
import com.peltenia.kforce.views.viewmodels.ReportExerciseMeterViewmodel;

/**
 * Holds 13 observed slots (local ids 0 to 12), one per bit 0 to 12 of mDirtyFlags; bits 13 and 14
 * stand for a new view model and a full invalidation.
 */
public class ReportExerciseMeterBinding extends android.databinding.ViewDataBinding {

    /**
     * Built once in the static block; tells mapBindings which child views host an included layout
     * and which array slot receives each included binding.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no bound expression to slots 17 to 28 of the
     * bindings array, so the constructor can pick them up without a tag lookup.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 29 slots, indexes 0 to 28, the same size the constructor passes to mapBindings; the two
        // numbers must change together.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(29);
        // The view in slot 12 hosts a component_progress_graph whose binding goes to slot 15, read
        // back in the constructor as remRepetitionSummaryAvgGraph.
        sIncludes.setIncludes(12, 
            new String[] {"component_progress_graph"},
            new int[] {15},
            new int[] {R.layout.component_progress_graph});
        // Slot 11 hosts the graph bound at slot 14, read back as remRepetitionSummaryMaxGraph.
        sIncludes.setIncludes(11, 
            new String[] {"component_progress_graph"},
            new int[] {14},
            new int[] {R.layout.component_progress_graph});
        // Slot 13, the remExerciseSummaryGraphContainer frame, hosts the graph bound at slot 16,
        // read back as remExerciseSummaryGraph.
        sIncludes.setIncludes(13, 
            new String[] {"component_progress_graph"},
            new int[] {16},
            new int[] {R.layout.component_progress_graph});
        // Slots here start at 17, right after the three included bindings at 14 to 16, so no two
        // views share an index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rem_header, 17);
        sViewsWithIds.put(R.id.rem_logo, 18);
        sViewsWithIds.put(R.id.rem_info, 19);
        sViewsWithIds.put(R.id.rem_info_title, 20);
        sViewsWithIds.put(R.id.rem_name_icon, 21);
        sViewsWithIds.put(R.id.rem_configuration, 22);
        sViewsWithIds.put(R.id.rem_exercise_config_icon, 23);
        sViewsWithIds.put(R.id.rem_repetition_summary, 24);
        sViewsWithIds.put(R.id.rem_repetition_summary_table, 25);
        sViewsWithIds.put(R.id.rem_repetition_summary_graph_container, 26);
        sViewsWithIds.put(R.id.rem_exercise_summary_graph_title, 27);
        sViewsWithIds.put(R.id.rem_repetitions_graphs, 28);
    }
    // views
    @NonNull
    public final android.support.v7.widget.AppCompatTextView remConfiguration;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView remDate;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView remExerciseConfigIcon;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView remExerciseConfigValue;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView remExerciseIcon;
    /**
     * Like the other two graph bindings, marked nullable, yet invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings call it with no null check, so slot 16 must hold a
     * binding once the constructor has run.
     */
    @Nullable
    public final com.peltenia.kforce.databinding.ComponentProgressGraphBinding remExerciseSummaryGraph;
    @NonNull
    public final android.widget.FrameLayout remExerciseSummaryGraphContainer;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView remExerciseSummaryGraphTitle;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView remExerciseTitle;
    @NonNull
    public final android.widget.RelativeLayout remHeader;
    @NonNull
    public final android.widget.RelativeLayout remInfo;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView remInfoTitle;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView remLogo;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView remNameIcon;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView remPatientInfo;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView remPatientName;
    @NonNull
    public final android.widget.LinearLayout remRepetitionSummary;
    @Nullable
    public final com.peltenia.kforce.databinding.ComponentProgressGraphBinding remRepetitionSummaryAvgGraph;
    @NonNull
    public final android.widget.LinearLayout remRepetitionSummaryGraphContainer;
    @Nullable
    public final com.peltenia.kforce.databinding.ComponentProgressGraphBinding remRepetitionSummaryMaxGraph;
    @NonNull
    public final android.support.v7.widget.RecyclerView remRepetitionSummaryTable;
    @NonNull
    public final android.support.v7.widget.RecyclerView remRepetitionsGraphs;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView remSide1Icon;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView remSide1Text;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView remSide2Icon;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView remSide2Text;
    /**
     * Slot 0, the layout's root LinearLayout; only its tag is cleared here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Frames at slots 11 and 12 that host the max and average graph includes.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView11;
    @NonNull
    private final android.widget.FrameLayout mboundView12;
    // variables
    @Nullable
    private ReportExerciseMeterViewmodel mViewmodel;

    /**
     * Fills every view field from the array that mapBindings builds by walking root. Views found
     * through binding tags (slots 0 to 13) get their tags cleared, included graphs (14 to 16) are
     * registered as contained bindings, and id-only views (17 to 28) are just stored.
     */
    public ReportExerciseMeterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the number of local observable slots, matching ids 0 to 12 handled in
        // onFieldChange and passed to updateRegistration.
        super(bindingComponent, root, 13);
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, leaving the tag free for other
        // code.
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.remConfiguration = (android.support.v7.widget.AppCompatTextView) bindings[22];
        this.remDate = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.remDate.setTag(null);
        this.remExerciseConfigIcon = (android.support.v7.widget.AppCompatImageView) bindings[23];
        this.remExerciseConfigValue = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this.remExerciseConfigValue.setTag(null);
        this.remExerciseIcon = (android.support.v7.widget.AppCompatImageView) bindings[4];
        this.remExerciseIcon.setTag(null);
        this.remExerciseSummaryGraph = (com.peltenia.kforce.databinding.ComponentProgressGraphBinding) bindings[16];
        // Makes this binding the child's container, so a rebind request raised inside the graph is
        // routed through this binding.
        setContainedBinding(this.remExerciseSummaryGraph);
        this.remExerciseSummaryGraphContainer = (android.widget.FrameLayout) bindings[13];
        this.remExerciseSummaryGraphContainer.setTag(null);
        this.remExerciseSummaryGraphTitle = (android.support.v7.widget.AppCompatTextView) bindings[27];
        this.remExerciseTitle = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.remExerciseTitle.setTag(null);
        this.remHeader = (android.widget.RelativeLayout) bindings[17];
        this.remInfo = (android.widget.RelativeLayout) bindings[19];
        this.remInfoTitle = (android.support.v7.widget.AppCompatTextView) bindings[20];
        this.remLogo = (android.support.v7.widget.AppCompatImageView) bindings[18];
        this.remNameIcon = (android.support.v7.widget.AppCompatImageView) bindings[21];
        this.remPatientInfo = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.remPatientInfo.setTag(null);
        this.remPatientName = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.remPatientName.setTag(null);
        this.remRepetitionSummary = (android.widget.LinearLayout) bindings[24];
        this.remRepetitionSummaryAvgGraph = (com.peltenia.kforce.databinding.ComponentProgressGraphBinding) bindings[15];
        setContainedBinding(this.remRepetitionSummaryAvgGraph);
        this.remRepetitionSummaryGraphContainer = (android.widget.LinearLayout) bindings[26];
        this.remRepetitionSummaryMaxGraph = (com.peltenia.kforce.databinding.ComponentProgressGraphBinding) bindings[14];
        setContainedBinding(this.remRepetitionSummaryMaxGraph);
        this.remRepetitionSummaryTable = (android.support.v7.widget.RecyclerView) bindings[25];
        this.remRepetitionsGraphs = (android.support.v7.widget.RecyclerView) bindings[28];
        this.remSide1Icon = (android.support.v7.widget.AppCompatImageView) bindings[7];
        this.remSide1Icon.setTag(null);
        this.remSide1Text = (android.support.v7.widget.AppCompatTextView) bindings[8];
        this.remSide1Text.setTag(null);
        this.remSide2Icon = (android.support.v7.widget.AppCompatImageView) bindings[9];
        this.remSide2Icon.setTag(null);
        this.remSide2Text = (android.support.v7.widget.AppCompatTextView) bindings[10];
        this.remSide2Text.setTag(null);
        // Stores this binding on the root view's tag, which is how DataBindingUtil.getBinding
        // finds it later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with flag 14, so the first
        // executeBindings reads and writes every bound field.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this layout and of the three graphs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: flag 14 (0x4000) is part of every mask tested in
                // executeBindings, e.g. 0x6004 & 0x4000 is non-zero, so any bits it wipes are
                // covered anyway.
                mDirtyFlags = 0x4000L;
        }
        remRepetitionSummaryMaxGraph.invalidateAll();
        remRepetitionSummaryAvgGraph.invalidateAll();
        remExerciseSummaryGraph.invalidateAll();
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    /**
     * Returns true if this binding's mask has any bit set or if any of the three graph bindings
     * still has pending work; the children are checked only after the lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (remRepetitionSummaryMaxGraph.hasPendingBindings()) {
            return true;
        }
        if (remRepetitionSummaryAvgGraph.hasPendingBindings()) {
            return true;
        }
        if (remExerciseSummaryGraph.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 22 is recognised, the same id setViewmodel reports through
     * notifyPropertyChanged. Any other id leaves state untouched and returns false, so the caller
     * can tell the variable does not belong to this layout. A non-null value of another type under
     * id 22 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (22 == variableId) {
                setViewmodel((ReportExerciseMeterViewmodel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Accepts null; the next executeBindings then drops every field listener and writes null text
     * and drawables into the bound views.
     */
    public void setViewmodel(@Nullable ReportExerciseMeterViewmodel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Flag 13 (0x2000) is in every per-field mask, so all nine view model fields are
            // re-read and their listeners moved to the new object.
            mDirtyFlags |= 0x2000L;
        }
        // Tells anything observing this binding's variables that the view model changed.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Nullable
    public ReportExerciseMeterViewmodel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Forwards the owner to each included graph so they observe with the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        remRepetitionSummaryMaxGraph.setLifecycleOwner(lifecycleOwner);
        remRepetitionSummaryAvgGraph.setLifecycleOwner(lifecycleOwner);
        remExerciseSummaryGraph.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object reports a change; localFieldId is the slot it was registered
     * under, and each case marks the matching dirty bit in the flag mapping. A true result makes
     * the base class request a rebind; an unknown slot returns false and nothing is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRemRepetitionSummaryAvgGraph((com.peltenia.kforce.databinding.ComponentProgressGraphBinding) object, fieldId);
            case 1 :
                return onChangeRemRepetitionSummaryMaxGraph((com.peltenia.kforce.databinding.ComponentProgressGraphBinding) object, fieldId);
            case 2 :
                return onChangeViewmodelPatientInfo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelSide1Drawable((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 4 :
                return onChangeViewmodelSide2Drawable((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeViewmodelDate((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewmodelExerciseDrawable((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 7 :
                return onChangeViewmodelExerciseTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeRemExerciseSummaryGraph((com.peltenia.kforce.databinding.ComponentProgressGraphBinding) object, fieldId);
            case 9 :
                return onChangeViewmodelSide1Title((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewmodelExerciseConfig((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewmodelPatientName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewmodelSide2Title((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRemRepetitionSummaryAvgGraph(com.peltenia.kforce.databinding.ComponentProgressGraphBinding RemRepetitionSummaryAvgGraph, int fieldId) {
        // Reacts only to property id 0, the id reported when the whole object changed (an
        // ObservableField sends it from set); a change to one named property returns false and
        // leaves the mask alone.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is outside 0x7efc, so no view here is rewritten for it; the graph
                    // itself is refreshed through executeBindingsOn at the end of executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemRepetitionSummaryMaxGraph(com.peltenia.kforce.databinding.ComponentProgressGraphBinding RemRepetitionSummaryMaxGraph, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is likewise outside 0x7efc and only leads to the graph's own
                    // execution.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPatientInfo(android.databinding.ObservableField<java.lang.String> ViewmodelPatientInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 reaches only the 0x6004 block, so only remPatientInfo is re-read and
                    // rewritten.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSide1Drawable(android.databinding.ObservableField<android.graphics.drawable.Drawable> ViewmodelSide1Drawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 selects the 0x6008 block, updating remSide1Icon alone.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSide2Drawable(android.databinding.ObservableField<android.graphics.drawable.Drawable> ViewmodelSide2Drawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 selects 0x6010, the remSide2Icon drawable.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDate(android.databinding.ObservableField<java.lang.String> ViewmodelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 selects 0x6020, the remDate text.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelExerciseDrawable(android.databinding.ObservableField<android.graphics.drawable.Drawable> ViewmodelExerciseDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x40 selects 0x6040, the remExerciseIcon drawable.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelExerciseTitle(android.databinding.ObservableField<java.lang.String> ViewmodelExerciseTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x80 selects 0x6080, the remExerciseTitle text.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemExerciseSummaryGraph(com.peltenia.kforce.databinding.ComponentProgressGraphBinding RemExerciseSummaryGraph, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x100 is the third graph flag and, like 0x1 and 0x2, is left out of
                    // 0x7efc.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSide1Title(android.databinding.ObservableField<java.lang.String> ViewmodelSide1Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x200 selects 0x6200, the remSide1Text text.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelExerciseConfig(android.databinding.ObservableField<java.lang.String> ViewmodelExerciseConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x400 selects 0x6400, the remExerciseConfigValue text.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPatientName(android.databinding.ObservableField<java.lang.String> ViewmodelPatientName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x800 selects 0x6800, the remPatientName text.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSide2Title(android.databinding.ObservableField<java.lang.String> ViewmodelSide2Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1000 selects 0x7000, the remSide2Text text.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each of the nine view model fields has one mask made of its own bit plus flags 13 and 14.
     * That mask decides both whether the field is read and whether its view is written, so a view
     * is touched only when its field, the view model or a full invalidation is dirty. Example:
     * with only 0x20 set, 0x20 & 0x7efc is non-zero, only the 0x6020 read runs and only remDate
     * gets setText.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step; a change arriving while views are being
        // written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelPatientInfoGet = null;
        android.graphics.drawable.Drawable viewmodelSide1DrawableGet = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> viewmodelSide1Drawable = null;
        android.graphics.drawable.Drawable viewmodelExerciseDrawableGet = null;
        android.databinding.ObservableField<java.lang.String> viewmodelPatientInfo = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> viewmodelSide2Drawable = null;
        java.lang.String viewmodelPatientNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewmodelDate = null;
        // Read once, so every field in this pass comes from the same view model even if
        // setViewmodel runs meanwhile.
        ReportExerciseMeterViewmodel viewmodel = mViewmodel;
        java.lang.String viewmodelSide2TitleGet1 = null;
        java.lang.String viewmodelExerciseTitleGet = null;
        java.lang.String viewmodelDateGet = null;
        android.graphics.drawable.Drawable viewmodelSide2DrawableGet = null;
        android.databinding.ObservableField<java.lang.String> viewmodelExerciseConfig = null;
        java.lang.String viewmodelExerciseConfigGet = null;
        android.databinding.ObservableField<java.lang.String> viewmodelExerciseTitle = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> viewmodelExerciseDrawable = null;
        android.databinding.ObservableField<java.lang.String> viewmodelSide1Title = null;
        android.databinding.ObservableField<java.lang.String> viewmodelPatientName = null;
        android.databinding.ObservableField<java.lang.String> viewmodelSide2Title = null;
        java.lang.String viewmodelSide1TitleGet = null;

        // 0x7efc covers flags 2 to 7 and 9 to 14, that is every view model field plus flags 13 and
        // 14; it leaves out the graph flags 0, 1 and 8, so a graph-only change skips all reads.
        if ((dirtyFlags & 0x7efcL) != 0) {


            // 0x6004 is flag 2 (patientInfo) with 0x2000 for a new view model and 0x4000 for a
            // full invalidation.
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.patientInfo
                        viewmodelPatientInfo = viewmodel.patientInfo;
                    }
                    // Moves slot 2's listener to the current field object; it is called even when
                    // that object is null, so a listener on a previous view model's field is
                    // dropped.
                    updateRegistration(2, viewmodelPatientInfo);


                    // With no view model or no field, the local stays null and the view below gets
                    // null text.
                    if (viewmodelPatientInfo != null) {
                        // read viewmodel.patientInfo.get()
                        viewmodelPatientInfoGet = viewmodelPatientInfo.get();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.side1Drawable
                        viewmodelSide1Drawable = viewmodel.side1Drawable;
                    }
                    updateRegistration(3, viewmodelSide1Drawable);


                    if (viewmodelSide1Drawable != null) {
                        // read viewmodel.side1Drawable.get()
                        viewmodelSide1DrawableGet = viewmodelSide1Drawable.get();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.side2Drawable
                        viewmodelSide2Drawable = viewmodel.side2Drawable;
                    }
                    updateRegistration(4, viewmodelSide2Drawable);


                    if (viewmodelSide2Drawable != null) {
                        // read viewmodel.side2Drawable.get()
                        viewmodelSide2DrawableGet = viewmodelSide2Drawable.get();
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.date
                        viewmodelDate = viewmodel.date;
                    }
                    updateRegistration(5, viewmodelDate);


                    if (viewmodelDate != null) {
                        // read viewmodel.date.get()
                        viewmodelDateGet = viewmodelDate.get();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.exerciseDrawable
                        viewmodelExerciseDrawable = viewmodel.exerciseDrawable;
                    }
                    updateRegistration(6, viewmodelExerciseDrawable);


                    if (viewmodelExerciseDrawable != null) {
                        // read viewmodel.exerciseDrawable.get()
                        viewmodelExerciseDrawableGet = viewmodelExerciseDrawable.get();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.exerciseTitle
                        viewmodelExerciseTitle = viewmodel.exerciseTitle;
                    }
                    updateRegistration(7, viewmodelExerciseTitle);


                    if (viewmodelExerciseTitle != null) {
                        // read viewmodel.exerciseTitle.get()
                        viewmodelExerciseTitleGet = viewmodelExerciseTitle.get();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.side1Title
                        viewmodelSide1Title = viewmodel.side1Title;
                    }
                    updateRegistration(9, viewmodelSide1Title);


                    if (viewmodelSide1Title != null) {
                        // read viewmodel.side1Title.get()
                        viewmodelSide1TitleGet = viewmodelSide1Title.get();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.exerciseConfig
                        viewmodelExerciseConfig = viewmodel.exerciseConfig;
                    }
                    updateRegistration(10, viewmodelExerciseConfig);


                    if (viewmodelExerciseConfig != null) {
                        // read viewmodel.exerciseConfig.get()
                        viewmodelExerciseConfigGet = viewmodelExerciseConfig.get();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.patientName
                        viewmodelPatientName = viewmodel.patientName;
                    }
                    updateRegistration(11, viewmodelPatientName);


                    if (viewmodelPatientName != null) {
                        // read viewmodel.patientName.get()
                        viewmodelPatientNameGet = viewmodelPatientName.get();
                    }
            }
            // 0x7000 combines flag 12 (side2Title) with 0x2000 and 0x4000.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.side2Title
                        viewmodelSide2Title = viewmodel.side2Title;
                    }
                    updateRegistration(12, viewmodelSide2Title);


                    if (viewmodelSide2Title != null) {
                        // read viewmodel.side2Title.get()
                        viewmodelSide2TitleGet1 = viewmodelSide2Title.get();
                    }
            }
        }
        // Each write uses the same mask as its read, so a local left null because its field was
        // not re-read never overwrites the view.
        if ((dirtyFlags & 0x6020L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remDate, viewmodelDateGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remExerciseConfigValue, viewmodelExerciseConfigGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.remExerciseIcon, viewmodelExerciseDrawableGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remExerciseTitle, viewmodelExerciseTitleGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remPatientInfo, viewmodelPatientInfoGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remPatientName, viewmodelPatientNameGet);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.remSide1Icon, viewmodelSide1DrawableGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remSide1Text, viewmodelSide1TitleGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.remSide2Icon, viewmodelSide2DrawableGet);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remSide2Text, viewmodelSide2TitleGet1);
        }
        // Children run after this layout's own views on every pass, whatever bits were set.
        executeBindingsOn(remRepetitionSummaryMaxGraph);
        executeBindingsOn(remRepetitionSummaryAvgGraph);
        executeBindingsOn(remExerciseSummaryGraph);
    }

    /**
     * Uses the app's default binding component.
     */
    @NonNull
    public static ReportExerciseMeterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReportExerciseMeterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout, attaching it to root only when attachToRoot
        // is true, and returns its binding; the cast assumes that binding is this class.
        return (ReportExerciseMeterBinding) DataBindingUtil.inflate(inflater, R.layout.report_exercise_meter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReportExerciseMeterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReportExerciseMeterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not resolved against any
        // container, then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.report_exercise_meter, null, false), bindingComponent);
    }

    @NonNull
    public static ReportExerciseMeterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only views whose tag equals this layout's root tag are accepted; a view from another layout,
     * or with a null tag, throws RuntimeException before any field is read.
     */
    @NonNull
    public static ReportExerciseMeterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/report_exercise_meter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReportExerciseMeterBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): remRepetitionSummaryAvgGraph
        flag 1 (0x2L): remRepetitionSummaryMaxGraph
        flag 2 (0x4L): viewmodel.patientInfo
        flag 3 (0x8L): viewmodel.side1Drawable
        flag 4 (0x10L): viewmodel.side2Drawable
        flag 5 (0x20L): viewmodel.date
        flag 6 (0x40L): viewmodel.exerciseDrawable
        flag 7 (0x80L): viewmodel.exerciseTitle
        flag 8 (0x100L): remExerciseSummaryGraph
        flag 9 (0x200L): viewmodel.side1Title
        flag 10 (0x400L): viewmodel.exerciseConfig
        flag 11 (0x800L): viewmodel.patientName
        flag 12 (0x1000L): viewmodel.side2Title
        flag 13 (0x2000L): viewmodel
        flag 14 (0x4000L): null
    flag mapping end*/
}

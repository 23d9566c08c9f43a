/*
 * Shows the recorded history of one exercise template for the logged-in user. The template id
 * travels in the arguments bundle from newInstance to handleArguments, which loads the template
 * from RealmDb; getTitle and the export check both read that loaded template. The list gets the
 * history adapter, black horizontal dividers and a linear layout, and the presenter is bound to
 * the layout and started. An export button in the options menu pushes an event through
 * onReportCreate for meter-type templates and shows a toast for any other type.
 */
package com.peltenia.kforce.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.jakewharton.rxbinding.view.RxView;
import com.peltenia.kforce.R;
import com.peltenia.kforce.dagger.components.fragments.DaggerParticipantHistoryFragmentComponent;
import com.peltenia.kforce.dagger.components.fragments.ParticipantHistoryFragmentComponent;
import com.peltenia.kforce.dagger.modules.fragments.ParticipantHistoryFragmentModule;
import com.peltenia.kforce.databinding.FragmentParticipantHistoryBinding;
import com.peltenia.kforce.databinding.ParticipantHistoryReportBinding;
import com.peltenia.kforce.db.RealmDb;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.models.ExerciseType;
import com.peltenia.kforce.presenters.ParticipantHistoryPresenter;
import com.peltenia.kforce.services.UserHelper;
import com.peltenia.kforce.utils.DialogUtils;
import com.peltenia.kforce.utils.UiUtils;
import com.peltenia.kforce.views.adapters.ParticipantHistoryAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import javax.inject.Inject;

import rx.subjects.PublishSubject;

/**
 * Fragment that shows the history of completed exercises from a participant
 */

public class ParticipantHistoryFragment extends BaseFragment<ParticipantHistoryFragmentComponent> {

    private static final String TAG = ParticipantHistoryFragment.class.getName();

    /**
     * Key under which newInstance stores the template id and handleArguments reads it back as a
     * String.
     */
    public static final String ARG_EXERCISE_TEMPLATE_ID = "exerciseTemplateId";

    @Inject
    protected DialogUtils dialogUtils;

    @Inject
    protected ParticipantHistoryPresenter participantHistoryPresenter;

    @Inject
    protected ParticipantHistoryAdapter participantHistoryAdapter;

    private ExerciseTemplate exerciseTemplate;

    /**
     * Emits a null Void item each time export is requested for a meter template; anything
     * subscribed through getOnReportCreate receives it.
     */
    private PublishSubject<Void> onReportCreate = PublishSubject.create();

    public PublishSubject<Void> getOnReportCreate() {
        return onReportCreate;
    }

    public static ParticipantHistoryFragment newInstance(ExerciseTemplate template) {
        ParticipantHistoryFragment fragment = new ParticipantHistoryFragment();
        Bundle args  = new Bundle();
        // Only the id goes into the bundle, so template must be non-null here; the template object
        // itself is loaded again in handleArguments.
        args.putSerializable(ARG_EXERCISE_TEMPLATE_ID, template.getId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getMenuId() {
        return R.menu.participants_history_menu;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_participant_history;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentParticipantHistoryBinding fragmentBinding = DataBindingUtil.bind(view);
        // The presenter is set on the binding before the binding is stored, so the layout's
        // expressions can reach it.
        fragmentBinding.setPresenter(participantHistoryPresenter);
        setViewDataBinding(fragmentBinding);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void handleArguments(Bundle bundle) {
        // The cast expects the value stored by newInstance; a bundle without this key yields a
        // null id, which is passed on to getExerciseTemplate.
        String exerciseTemplateId = (String) bundle.getSerializable(ARG_EXERCISE_TEMPLATE_ID);
        // The loaded template is kept in a field because getTitle and doReportExport read it
        // later.
        exerciseTemplate = RealmDb.instance().getExerciseTemplate(exerciseTemplateId);
        super.handleArguments(bundle);
    }

    @Override
    public ParticipantHistoryFragmentComponent getFragmentComponent() {
        return DaggerParticipantHistoryFragmentComponent.builder()
                .activityComponent(getActivityComponent())
                .participantHistoryFragmentModule(new ParticipantHistoryFragmentModule(this))
                .build();
    }

    @Override
    public void injectDaggerDependencies() {
        super.injectDaggerDependencies();
        ParticipantHistoryFragmentComponent component = getFragmentComponent();
        component.inject(this);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem menuItemExportReport = menu.findItem(R.id.phr_export_report);
        // The export item's action view carries its own binding; clicks on its report view call
        // doReportExport.
        ParticipantHistoryReportBinding participantHistoryReportBinding = DataBindingUtil.bind(menuItemExportReport.getActionView());
        RxView.clicks(participantHistoryReportBinding.phrReport).subscribe(aVoid -> doReportExport());
    }

    private void doReportExport() {
        // Calling equals on the constant means a template with no exercise type falls to the else
        // branch instead of throwing.
        if(ExerciseType.METER.equals(getExerciseTemplate().getExerciseType())) {
            // Pushes one event; creating the report is left to whoever subscribed.
            onReportCreate.onNext(null);
        } else {
            Log.d(TAG, "User selected an exercise type that is not supported for export...");
            Toast.makeText(getContext(), "Report for this kind of exercise will be available soon", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void initializeUI(ViewDataBinding viewDataBinding) {
        super.initializeUI(viewDataBinding);
        FragmentParticipantHistoryBinding binding = (FragmentParticipantHistoryBinding) viewDataBinding;
        initParticipantHistoryList(binding.fphExercises);
        participantHistoryPresenter.initializeUI();
    }

    private void initParticipantHistoryList(RecyclerView list) {
        // The adapter is set before styling, which adds dividers and the layout manager.
        list.setAdapter(participantHistoryAdapter);
        styleDataTable(list);
    }

    private void styleDataTable(RecyclerView list) {
        Context context = list.getContext();
        // Dividers use the black system color and a height taken from a dimension resource.
        list.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(context).colorResId(android.R.color.black)
                        .sizeResId(R.dimen.divider_horizontal_height)
                        .build());
        list.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public CharSequence getTitle() {
        // For example, with a history label "History", a first parent group titled "Running" and a
        // template titled "Sprint", the title is "History: Running · Sprint"; with no parent
        // groups it is "History: Sprint". Only the first parent group is used.
        String templateTitle = UiUtils.resolveStringResource(exerciseTemplate.getTitle(), getContext());
        if(!exerciseTemplate.getParentActivityTemplateGroups().isEmpty()) {
            String parentActivityTitle = UiUtils.resolveStringResource(exerciseTemplate.getParentActivityTemplateGroups().get(0).getTitle(), getContext());
            templateTitle = String.format("%1$s \u00b7 %2$s", parentActivityTitle, templateTitle);
        }
        String title = String.format("%1$s%2$s%3$s", getString(R.string.participantHistory_title), ": ", templateTitle);
        return title;
    }

    @Override
    public CharSequence getSubtitle() {
        // The subtitle is the logged-in user's toString value.
        return UserHelper.instance().getLoggedinUser().toString();
    }

    public DialogUtils getDialogUtils() {
        return dialogUtils;
    }

    public ParticipantHistoryAdapter getParticipantHistoryAdapter() {
        return participantHistoryAdapter;
    }

    public ExerciseTemplate getExerciseTemplate() {
        return exerciseTemplate;
    }
}

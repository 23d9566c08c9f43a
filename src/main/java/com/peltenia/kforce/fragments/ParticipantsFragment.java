/*
 * Shows the participant list and an action bar with two quick-start actions and a settings entry.
 * The fragment builds its dependency component from the activity's component and binds the
 * presenter into the layout. initializeUI attaches the adapter to the RecyclerView with a linear
 * layout and dividers. Each quick-start action logs the current user out and loads a built-in
 * exercise template. It then marks the template as not configurable and opens an exercise screen
 * for it, with NullDb as the store class. The two click subscriptions are replaced each time the
 * menu is prepared and dropped in onDestroy.
 */
package com.peltenia.kforce.fragments;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.peltenia.kforce.R;
import com.peltenia.kforce.activities.SettingsActivity;
import com.peltenia.kforce.dagger.components.fragments.DaggerParticipantsFragmentComponent;
import com.peltenia.kforce.dagger.components.fragments.ParticipantsFragmentComponent;
import com.peltenia.kforce.dagger.modules.fragments.ParticipantsFragmentModule;
import com.peltenia.kforce.databinding.ComponentFastTrackGripBinding;
import com.peltenia.kforce.databinding.ComponentFastTrackMuscleBinding;
import com.peltenia.kforce.databinding.FragmentParticipantsBinding;
import com.peltenia.kforce.db.NullDb;
import com.peltenia.kforce.db.RealmDb;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExerciseConfig;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.models.Protocol;
import com.peltenia.kforce.models.RepeatabilityType;
import com.peltenia.kforce.presenters.ParticipantsPresenter;
import com.peltenia.kforce.services.UserHelper;
import com.peltenia.kforce.utils.DialogUtils;
import com.peltenia.kforce.views.adapters.ParticipantsAdapter;

import javax.inject.Inject;

import rx.Subscription;

public class ParticipantsFragment extends BaseFragment<ParticipantsFragmentComponent> {

    private static final String TAG = "ParticipantsFragment";

    @Inject protected ParticipantsAdapter participantsAdapter;
    @Inject protected ParticipantsPresenter participantsPresenter;
    @Inject protected DialogUtils dialogUtils;

    /**
     * Live subscriptions to taps on the two action views. They stay null until the menu is first
     * prepared and are replaced on each later preparation.
     */
    private Subscription fastGripSubscription;
    private Subscription fastMuscleSubscription;

    public ParticipantsAdapter getParticipantsAdapter() {
        return participantsAdapter;
    }

    public DialogUtils getDialogUtils() {
        return dialogUtils;
    }

    /**
     * The arguments are an empty Bundle; nothing here reads them.
     */
    public static ParticipantsFragment newInstance() {
        ParticipantsFragment fragment = new ParticipantsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ParticipantsFragmentComponent getFragmentComponent() {
        // Builds a new component on every call; injectDaggerDependencies calls it once and injects
        // this fragment.
        return DaggerParticipantsFragmentComponent.builder().activityComponent(getActivityComponent())
                .participantsFragmentModule(new ParticipantsFragmentModule(this))
                .build();
    }

    @Override
    public void injectDaggerDependencies() {
        super.injectDaggerDependencies();
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentParticipantsBinding binding = DataBindingUtil.bind(view);
        // The presenter is set on the binding, and the binding stored, before the base call. Both
        // the layout expressions and the base class therefore see them when that call runs.
        binding.setPresenter(participantsPresenter);
        setViewDataBinding(binding);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public CharSequence getTitle() {
        return getString(R.string.participants_title);
    }

    @Override
    protected void initializeUI(ViewDataBinding binding) {
        super.initializeUI(binding);
        FragmentParticipantsBinding b = (FragmentParticipantsBinding) binding;
        initParticipantsList(b.fragParticipantsRecyclerView);
        participantsPresenter.initializeUI();
    }

    private void initParticipantsList(RecyclerView recyclerView) {
        recyclerView.setAdapter(participantsAdapter);
        styleDataTable(recyclerView);
    }

    /**
     * The divider takes the layout manager's orientation, which is vertical by default, so lines
     * are drawn between rows.
     */
    private void styleDataTable(RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, layoutManager.getOrientation());
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Menu preparation can run many times. Dropping the old subscriptions first keeps only one
        // live click handler per action view.
        unsubscribeFastTrackClicks();
        MenuItem fastGrip = menu.findItem(R.id.pas_fast_grip);
        ComponentFastTrackGripBinding gripButtonBinding = DataBindingUtil.bind(fastGrip.getActionView());
        // Taps on the card inside the custom action view are routed back into
        // onOptionsItemSelected with the matching menu item. Card taps and item selections
        // therefore take the same path.
        fastGripSubscription = RxView.clicks(gripButtonBinding.ftgCard).subscribe(v -> onOptionsItemSelected(fastGrip));

        MenuItem fastMuscle = menu.findItem(R.id.pas_fast_muscle);
        ComponentFastTrackMuscleBinding muscleButtonBinding = DataBindingUtil.bind(fastMuscle.getActionView());
        fastMuscleSubscription = RxView.clicks(muscleButtonBinding.ftmCard).subscribe(v -> onOptionsItemSelected(fastMuscle));
    }

    private void unsubscribeFastTrackClicks() {
        if (fastGripSubscription != null) {
            fastGripSubscription.unsubscribe();
        }
        if (fastMuscleSubscription != null) {
            fastMuscleSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        // Unsubscribing before the base call ends both click streams, so they no longer call into
        // this fragment after it is destroyed.
        unsubscribeFastTrackClicks();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.pas_fast_grip:
                // Logs the user out before starting, then takes the first template the filtered
                // query returns for the grip key. If the query returns nothing, get(0) fails and
                // no screen opens.
                UserHelper.instance().logoutUser();
                ExerciseTemplate fastTrackGripTemplate = (ExerciseTemplate) RealmDb.instance().getExerciseTemplatesFiltered("exercise_template_builtin_fast_track_grip_title", null, null).get(0);
                // The template is marked as not configurable. Its configuration is then wrapped in
                // an ExerciseConfig and a one-exercise protocol with loose repeatability.
                fastTrackGripTemplate.isConfigurable = false;

                ExerciseConfig config = new ExerciseConfig(fastTrackGripTemplate.getConfiguration());
                Protocol protocol = Protocol.forSingleExercise(new Excercise(fastTrackGripTemplate, null, config), RepeatabilityType.REPEATABLE_LOOSE);

                // NullDb is passed as the store class for the exercise screen that is pushed to
                // the parent.
                pushFragmentToParent(ExerciseFragmentFactory.createExerciseFragment(protocol, NullDb.class));
                break;
            case R.id.pas_fast_muscle:
                // Same steps as the grip case, using the muscle template. config and protocol
                // reuse the variables declared in the grip case, since both cases share the switch
                // block's scope.
                UserHelper.instance().logoutUser();
                ExerciseTemplate fastTrackMuscleTemplate = (ExerciseTemplate) RealmDb.instance().getExerciseTemplatesFiltered("exercise_template_builtin_fast_track_muscle_title", null, null).get(0);
                fastTrackMuscleTemplate.isConfigurable = false;

                config = new ExerciseConfig(fastTrackMuscleTemplate.getConfiguration());
                protocol = Protocol.forSingleExercise(new Excercise(fastTrackMuscleTemplate, null, config), RepeatabilityType.REPEATABLE_LOOSE);

                pushFragmentToParent(ExerciseFragmentFactory.createExerciseFragment(protocol, NullDb.class));
                break;
            case R.id.pas_settings:
                // Settings opens as a separate activity, started from the hosting activity.
                intent = new Intent(getContext(), SettingsActivity.class);
                getBaseActivity().startActivity(intent);
                break;
        }
        // Every item, handled here or not, is also passed to the base implementation, and its
        // result is returned. Ids not listed in the switch get no extra handling here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getMenuId() {
        return R.menu.participants_actions;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_participants;
    }
}

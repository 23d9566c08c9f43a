/*
 * Builds the participant's new-exercise screen from three lists: a two-column grid of every
 * DeviceType, a two-column grid of up to six of the user's exercise templates, and a vertical list
 * of built-in protocols. initializeUI sets them up in that order. Each list gets a
 * RecyclerItemClickListener whose tap pushes a new fragment onto the parent. A device tap opens a
 * selection screen, a template tap wraps one personalized exercise in a single-exercise protocol,
 * and a protocol tap opens that protocol's exercise fragment. The built-in balance and knee
 * protocols are built here from templates looked up by key in RealmDb, and each exercise is
 * personalized for the current user before it is added.
 */
package com.peltenia.kforce.presenters;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.Toast;

import com.annimon.stream.Collectors;
import com.peltenia.kforce.R;
import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.databinding.FragmentParticipantNewExerciseBinding;
import com.peltenia.kforce.db.RealmDb;
import com.peltenia.kforce.fragments.BodyPartSelectionFragment;
import com.peltenia.kforce.fragments.ExerciseFragmentFactory;
import com.peltenia.kforce.fragments.ExerciseSelectionFragment;
import com.peltenia.kforce.fragments.ParticipantNewExerciseFragment;
import com.peltenia.kforce.fragments.PlatesFragment;
import com.peltenia.kforce.models.BalancePattern;
import com.peltenia.kforce.models.DeviceType;
import com.peltenia.kforce.models.Difficulty;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExerciseConfig;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.models.Protocol;
import com.peltenia.kforce.models.RepeatabilityType;
import com.peltenia.kforce.models.User;
import com.peltenia.kforce.services.UserHelper;
import com.peltenia.kforce.views.adapters.DeviceTypesAdapter;
import com.peltenia.kforce.views.adapters.ProtocolAdapter;
import com.peltenia.kforce.views.adapters.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ParticipantNewExercisePresenter extends BasePresenter<ParticipantNewExerciseFragment, FragmentParticipantNewExerciseBinding> {
    private static final String TAG = ParticipantNewExercisePresenter.class.getSimpleName();
    /**
     * Caps the recent grid: with 9 user templates only the first 6 returned by UserHelper are
     * shown, and with 4 templates all 4 are shown.
     */
    private static final int NUMBER_OF_RECENT_EXERCISES = 6;

    /**
     * Held as a field so the template grid and its selection subscription outlive
     * initializeRecentExerciseTemplates; each call of that method replaces it with a new instance.
     */
    private ExerciseTemplatesPresenter exerciseTemplatesPresenter;

    public ParticipantNewExercisePresenter(BaseActivity baseActivity, ParticipantNewExerciseFragment fragment) {
        super(baseActivity, fragment);
    }

    @Override
    public void initializeUI() {
        initializeNewDeviceButtons();
        initializeRecentExerciseTemplates();
        initializeProtocols();
    }

    private void initializeNewDeviceButtons() {
        FragmentParticipantNewExerciseBinding binding = getViewDataBinding();
        DeviceTypesAdapter adapter = getFragment().getDeviceTypesAdapter();
        // The grid lists every DeviceType constant in declaration order, so a new constant adds a
        // button, but startExercise needs a matching case or tapping that button does nothing.
        adapter.setItems(Arrays.asList(DeviceType.values()));

        // Initializing recycler view
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        getViewDataBinding().fnDevices.setLayoutManager(layoutManager);
        getViewDataBinding().fnDevices.setAdapter(adapter);
        // The listener turns a touch into an adapter position, and the device at that position
        // decides which screen is pushed.
        getViewDataBinding().fnDevices.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), (v, position) -> {
            DeviceType deviceType = adapter.getItem(position);
            startExercise(deviceType);
        }));
    }

    /**
     * Grip, bubble and sens share ExerciseSelectionFragment and pass their device type to it,
     * while plates and muscle tester open their own screens; the switch has no default, so a
     * device type without a case is ignored.
     */
    private void startExercise(DeviceType deviceType) {
        switch (deviceType) {
            case GRIP:
                getFragment().pushFragmentToParent(ExerciseSelectionFragment.newInstance(DeviceType.GRIP));
                break;
            case BUBBLE:
                getFragment().pushFragmentToParent(ExerciseSelectionFragment.newInstance(DeviceType.BUBBLE));
                break;
            case PLATES:
                getFragment().pushFragmentToParent(PlatesFragment.newInstance());
                break;
            case MUSCLE_TESTER:
                getFragment().pushFragmentToParent(BodyPartSelectionFragment.newInstance());
                break;
            case SENS:
                getFragment().pushFragmentToParent(ExerciseSelectionFragment.newInstance(DeviceType.SENS));
                break;
        }
    }

    private void initializeRecentExerciseTemplates() {
        List<ExerciseTemplate> recentExercises = new ArrayList<>();
        List<ExerciseTemplate> exerciseTypes = UserHelper.instance().getUserExerciseTypes().collect(Collectors.toList());
        // subList(0, 6) is only a view of exerciseTypes, but addAll copies its elements into
        // recentExercises, so the grid's list does not depend on the source list afterwards.
        if(exerciseTypes.size() > NUMBER_OF_RECENT_EXERCISES) {
            recentExercises.addAll(exerciseTypes.subList(0, NUMBER_OF_RECENT_EXERCISES));
        } else {
            recentExercises.addAll(exerciseTypes);
        }

        // Initialize templates
        exerciseTemplatesPresenter = new ExerciseTemplatesPresenter();
        // NONE grouping shows the recent templates as one flat two-column grid, unlike the
        // device-type grouping used on the progress screen.
        exerciseTemplatesPresenter.setColumns(2);
        exerciseTemplatesPresenter.init(getFragment().getExerciseTemplatesAdapter(), getViewDataBinding().fnRecentExercises, ExerciseTemplatesGroupingType.NONE);
        // The subscription is made before setExerciseTemplates is called below, so selections are
        // handled from the moment the items appear; results are observed on the main thread
        // because the handler pushes a fragment.
        exerciseTemplatesPresenter.getExerciseTypeSelectedSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(template -> {
                    // Each tap builds a fresh exercise for the current user from the template's
                    // own configuration, personalizes it, and wraps it in a one-exercise protocol
                    // marked REPEATABLE_LOOSE, while the built-in protocols below add their
                    // exercises as SINGLE_NO_REPEAT.
                    Excercise exercise = new Excercise(template,
                            UserHelper.instance().getUser(), new ExerciseConfig(template.getConfiguration()));
                    exercise.personalizeForPatient();
                    getFragment().pushFragmentToParent(ExerciseFragmentFactory.createExerciseFragment(
                            Protocol.forSingleExercise(exercise, RepeatabilityType.REPEATABLE_LOOSE), RealmDb.class));
                });

        exerciseTemplatesPresenter.setExerciseTemplates(recentExercises);
    }

    private void initializeProtocols() {
        List<Protocol> protocols = new ArrayList<>();

        // Add protocols
        try {
            // One try block covers all four additions, so an exception skips the ones after it. If
            // the balance protocol fails, the list stays empty. If the knee protocol fails, the
            // first three entries are still shown.
            protocols.add(createBuiltInBalanceProtocol());
            // This entry and the shoulder entry are built from a name and a device list only; no
            // exercises are added to them in this file.
            protocols.add(new Protocol("Carpal tunnel syndrome",
                    new ArrayList<>(Collections.singletonList(DeviceType.GRIP))));
            protocols.add(new Protocol("Shoulder Rehabilitation",
                    new ArrayList<>(Arrays.asList(DeviceType.MUSCLE_TESTER, DeviceType.SENS))));
            protocols.add(createBuiltInKneeEvaluationProtocol());
        } catch (Exception e) {
            // The toast is the only report of the failure, and setup continues below with whatever
            // protocols were added before the exception.
            Toast.makeText(getContext(), "Failed to create protocols", Toast.LENGTH_LONG).show();
        }

        // setup adapter
        ProtocolAdapter adapter = getFragment().getProtocolAdapter();
        // The adapter and the click handler below use this same local list, so a tapped position
        // indexes straight into it.
        adapter.setItems(protocols);

        // Setup components
        getViewDataBinding().fnProtocols.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        getViewDataBinding().fnProtocols.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
        getViewDataBinding().fnProtocols.addItemDecoration(itemDecoration);

        getViewDataBinding().fnProtocols.addOnItemTouchListener(new RecyclerItemClickListener(getContext(),
                (view, position) -> {
                    if(protocols.size() < position) {
                        Log.e(TAG, "protocol selected. pos > size");
                    } else {
                        Protocol protocol = protocols.get(position);
                        // A protocol with no exercises shows a not-implemented toast instead of
                        // opening the exercise fragment.
                        if(protocol.totalExercises() > 0) {
                            getFragment().pushFragmentToParent(ExerciseFragmentFactory.createExerciseFragment(protocol, RealmDb.class));
                        } else {
                            Toast.makeText(getContext(), R.string.error_notImplemented, Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    /**
     * Builds a plates-only protocol of fifteen exercises from three templates looked up by key:
     * single leg standing, six bipodal static distribution runs, single leg standing again, six
     * leg stability runs, and a final single leg standing. Every exercise is added as
     * SINGLE_NO_REPEAT. get(0) takes the first match of each lookup, and any exception thrown here
     * is caught in initializeProtocols, which ends protocol setup.
     */
    private Protocol createBuiltInBalanceProtocol() {
        // Retrieving data
        RealmDb db = RealmDb.instance();
        User user = UserHelper.instance().getUser();
        Protocol balanceProtocol = new Protocol("Balance Evaluation Protocol",
                new ArrayList<>(Collections.singletonList(DeviceType.PLATES)));
        ExerciseTemplate legStandingTemplate = db.getExerciseTemplatesFiltered("exercise_template_builtin_leg_standing_evaluation_text", null, null).get(0);
        ExerciseTemplate bipodalStaticTemplate = db.getExerciseTemplatesFiltered("data_stablePosture_bipodal_staticDistributionExercise_normal", null, null).get(0);
        ExerciseTemplate legStabilityTemplate = db.getExerciseTemplatesFiltered("exercise_template_builtin_leg_stability_text", null, null).get(0);
        
        // Make the exercise non-configurable
        legStandingTemplate.isConfigurable = false;
        // The flag is set on the looked-up template objects themselves, before any exercise is
        // built from them.
        bipodalStaticTemplate.isConfigurable = false;
        legStabilityTemplate.isConfigurable = false;

        // Single Leg Standing #1
        Excercise exercise = new Excercise(legStandingTemplate, user,
                new ExerciseConfig(legStandingTemplate.getConfiguration()));
        exercise.personalizeForPatient();
        balanceProtocol.addExercise(exercise, RepeatabilityType.SINGLE_NO_REPEAT);

        // Bi-podal static distribution #1
        ExerciseConfig config = new ExerciseConfig(bipodalStaticTemplate.getConfiguration());
        // A new ExerciseConfig is built from the template's configuration for each run, so these
        // setters change only this run's config and not one already added. Runs one to three use 2
        // repetitions and runs four to six use 1, all with duration 10 and medium difficulty; this
        // first run keeps the template's own targets.
        config.realmSet$repetitions(2);
        config.realmSet$duration(10);
        config.setDifficulty(Difficulty.MEDIUM);
        exercise = new Excercise(bipodalStaticTemplate, user, config);
        exercise.personalizeForPatient();
        balanceProtocol.addExercise(exercise, RepeatabilityType.SINGLE_NO_REPEAT);

        // Bi-podal static distribution #2
        config = new ExerciseConfig(bipodalStaticTemplate.getConfiguration());
        config.realmSet$repetitions(2);
        config.realmSet$duration(10);
        config.setDifficulty(Difficulty.MEDIUM);
        // Across runs two to six the left and right targets always add up to 100: 70/30, 30/70,
        // 80/20, 20/80, then 50/50.
        config.realmSet$targetLeft(70f);
        config.realmSet$targetRight(30f);
        exercise = new Excercise(bipodalStaticTemplate, user, config);
        exercise.personalizeForPatient();
        balanceProtocol.addExercise(exercise, RepeatabilityType.SINGLE_NO_REPEAT);

        // Bi-podal static distribution #3
        config = new ExerciseConfig(bipodalStaticTemplate.getConfiguration());
        config.realmSet$repetitions(2);
        config.realmSet$duration(10);
        config.setDifficulty(Difficulty.MEDIUM);
        config.realmSet$targetLeft(30f);
        config.realmSet$targetRight(70f);
        exercise = new Excercise(bipodalStaticTemplate, user, config);
        exercise.personalizeForPatient();
        balanceProtocol.addExercise(exercise, RepeatabilityType.SINGLE_NO_REPEAT);

        // Bi-podal static distribution #4
        config = new ExerciseConfig(bipodalStaticTemplate.getConfiguration());
        config.realmSet$repetitions(1);
        config.realmSet$duration(10);
        config.setDifficulty(Difficulty.MEDIUM);
        config.realmSet$targetLeft(80f);
        config.realmSet$targetRight(20f);
        exercise = new Excercise(bipodalStaticTemplate, user, config);
        exercise.personalizeForPatient();
        balanceProtocol.addExercise(exercise, RepeatabilityType.SINGLE_NO_REPEAT);

        // Bi-podal static distribution #5
        config = new ExerciseConfig(bipodalStaticTemplate.getConfiguration());
        config.realmSet$repetitions(1);
        config.realmSet$duration(10);
        config.setDifficulty(Difficulty.MEDIUM);
        config.realmSet$targetLeft(20f);
        config.realmSet$targetRight(80f);
        exercise = new Excercise(bipodalStaticTemplate, user, config);
        exercise.personalizeForPatient();
        balanceProtocol.addExercise(exercise, RepeatabilityType.SINGLE_NO_REPEAT);

        // Bi-podal static distribution #6
        config = new ExerciseConfig(bipodalStaticTemplate.getConfiguration());
        config.realmSet$repetitions(1);
        config.realmSet$duration(10);
        config.setDifficulty(Difficulty.MEDIUM);
        config.realmSet$targetLeft(50f);
        config.realmSet$targetRight(50f);
        exercise = new Excercise(bipodalStaticTemplate, user, config);
        exercise.personalizeForPatient();
        balanceProtocol.addExercise(exercise, RepeatabilityType.SINGLE_NO_REPEAT);

        // Single Leg Standing #2
        exercise = new Excercise(legStandingTemplate, user,
                new ExerciseConfig(legStandingTemplate.getConfiguration()));
        exercise.personalizeForPatient();
        balanceProtocol.addExercise(exercise, RepeatabilityType.SINGLE_NO_REPEAT);

        // Leg stability #1
        config = new ExerciseConfig(legStabilityTemplate.getConfiguration());
        // All six stability runs use 8 targets. They go clockwise then counter-clockwise at very
        // easy, the same pair at medium, then random at very easy and random at hard.
        config.setBalancePattern(BalancePattern.CLOCKWISE);
        config.realmSet$numOfTargets(8);
        config.setDifficulty(Difficulty.VERY_EASY);
        exercise = new Excercise(legStabilityTemplate, user, config);
        exercise.personalizeForPatient();
        balanceProtocol.addExercise(exercise, RepeatabilityType.SINGLE_NO_REPEAT);

        // Leg stability #2
        config = new ExerciseConfig(legStabilityTemplate.getConfiguration());
        config.setBalancePattern(BalancePattern.COUNTER_CLOCKWISE);
        config.realmSet$numOfTargets(8);
        config.setDifficulty(Difficulty.VERY_EASY);
        exercise = new Excercise(legStabilityTemplate, user, config);
        exercise.personalizeForPatient();
        balanceProtocol.addExercise(exercise, RepeatabilityType.SINGLE_NO_REPEAT);

        // Leg stability #3
        config = new ExerciseConfig(legStabilityTemplate.getConfiguration());
        config.setBalancePattern(BalancePattern.CLOCKWISE);
        config.realmSet$numOfTargets(8);
        config.setDifficulty(Difficulty.MEDIUM);
        exercise = new Excercise(legStabilityTemplate, user, config);
        exercise.personalizeForPatient();
        balanceProtocol.addExercise(exercise, RepeatabilityType.SINGLE_NO_REPEAT);

        // Leg stability #4
        config = new ExerciseConfig(legStabilityTemplate.getConfiguration());
        config.setBalancePattern(BalancePattern.COUNTER_CLOCKWISE);
        config.realmSet$numOfTargets(8);
        config.setDifficulty(Difficulty.MEDIUM);
        exercise = new Excercise(legStabilityTemplate, user, config);
        exercise.personalizeForPatient();
        balanceProtocol.addExercise(exercise, RepeatabilityType.SINGLE_NO_REPEAT);

        // Leg stability #5
        config = new ExerciseConfig(legStabilityTemplate.getConfiguration());
        config.setBalancePattern(BalancePattern.RANDOM);
        config.realmSet$numOfTargets(8);
        config.setDifficulty(Difficulty.VERY_EASY);
        exercise = new Excercise(legStabilityTemplate, user, config);
        exercise.personalizeForPatient();
        balanceProtocol.addExercise(exercise, RepeatabilityType.SINGLE_NO_REPEAT);

        // Leg stability #6
        config = new ExerciseConfig(legStabilityTemplate.getConfiguration());
        config.setBalancePattern(BalancePattern.RANDOM);
        config.realmSet$numOfTargets(8);
        config.setDifficulty(Difficulty.HARD);
        exercise = new Excercise(legStabilityTemplate, user, config);
        exercise.personalizeForPatient();
        balanceProtocol.addExercise(exercise, RepeatabilityType.SINGLE_NO_REPEAT);

        // Single Leg Standing #3
        exercise = new Excercise(legStandingTemplate, user,
                new ExerciseConfig(legStandingTemplate.getConfiguration()));
        exercise.personalizeForPatient();
        balanceProtocol.addExercise(exercise, RepeatabilityType.SINGLE_NO_REPEAT);
        
        return balanceProtocol;
    }

    /**
     * Builds a two-exercise protocol, quadriceps then hamstrings, for muscle tester and plates.
     * Both templates are fetched by key and used with their own configuration, with no changes
     * besides personalization.
     */
    private Protocol createBuiltInKneeEvaluationProtocol() {
        // Retrieving data
        RealmDb db = RealmDb.instance();
        User user = UserHelper.instance().getUser();
        final ExerciseTemplate quadricepsTemplate = db.getExerciseTemplatesFiltered(
                "exercise_template_builtin_leg_quadriceps_45_text", null, null).get(0);
        final ExerciseTemplate hamstringsTemplate = db.getExerciseTemplatesFiltered(
                "exercise_template_builtin_leg_hamstrings_45_text", null, null).get(0);

        // Make the exercise non-configurable
        quadricepsTemplate.isConfigurable = false;
        hamstringsTemplate.isConfigurable = false;

        // Creating protocol
        Protocol protocol = new Protocol("Knee evaluation",
                new ArrayList<>(Arrays.asList(DeviceType.MUSCLE_TESTER, DeviceType.PLATES)));
        Excercise quadricepsExercise = new Excercise(quadricepsTemplate, user,
                new ExerciseConfig(quadricepsTemplate.getConfiguration()));
        quadricepsExercise.personalizeForPatient();
        protocol.addExercise(quadricepsExercise, RepeatabilityType.SINGLE_NO_REPEAT);

        Excercise hamstringsExercise = new Excercise(hamstringsTemplate, user,
                new ExerciseConfig(hamstringsTemplate.getConfiguration()));
        hamstringsExercise.personalizeForPatient();
        protocol.addExercise(hamstringsExercise, RepeatabilityType.SINGLE_NO_REPEAT);
        return protocol;
    }
}

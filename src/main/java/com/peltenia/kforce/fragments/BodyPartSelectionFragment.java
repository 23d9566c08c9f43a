/*
 * Screen that shows four body-part buttons bound to a presenter and animates the chosen one.
 * Injection fills the presenter, the exercise template adapter and the dialog helper.
 * onViewCreated binds the layout, gives it the presenter and stores the binding before the base
 * class calls initializeUI. initializeUI starts all four animations and then lets the presenter
 * initialise. highlightArea later leaves only the matching button rotating, and the adapter and
 * dialog helper are exposed through getters.
 */
package com.peltenia.kforce.fragments;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.peltenia.kforce.R;
import com.peltenia.kforce.dagger.components.fragments.BodyPartSelectionFragmentComponent;
import com.peltenia.kforce.dagger.components.fragments.DaggerBodyPartSelectionFragmentComponent;
import com.peltenia.kforce.dagger.modules.fragments.BodyPartSelectionFragmentModule;
import com.peltenia.kforce.databinding.FragmentBodyPartSelectionBinding;
import com.peltenia.kforce.models.BodyPart;
import com.peltenia.kforce.models.DeviceType;
import com.peltenia.kforce.presenters.BodyPartSelectionPresenter;
import com.peltenia.kforce.utils.DialogUtils;
import com.peltenia.kforce.views.adapters.ExerciseTemplatesAdapter;

import javax.inject.Inject;

public class BodyPartSelectionFragment extends BaseFragment<BodyPartSelectionFragmentComponent> {

    @Inject protected BodyPartSelectionPresenter bodyPartSelectionPresenter;
    @Inject protected ExerciseTemplatesAdapter exerciseTemplatesAdapter;
    @Inject protected DialogUtils dialogUtils;

    @Override
    public int getViewId() {
        return R.layout.fragment_body_part_selection;
    }

    public static BodyPartSelectionFragment newInstance() {
        BodyPartSelectionFragment fragment = new BodyPartSelectionFragment();
        // An empty arguments bundle makes getArguments non-null, so handleArguments runs and
        // onSaveInstanceState copies no extra keys.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public BodyPartSelectionFragmentComponent getFragmentComponent() {
        return DaggerBodyPartSelectionFragmentComponent.builder()
                .activityComponent(getActivityComponent())
                .bodyPartSelectionFragmentModule(new BodyPartSelectionFragmentModule(this))
                .build();
    }

    @Override
    public void injectDaggerDependencies() {
        // The base call runs first through the base inject method. Each getFragmentComponent call
        // builds a new component, so this second call uses a separate instance to fill the fields
        // declared here.
        super.injectDaggerDependencies();
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The binding must be stored before super.onViewCreated, because that call passes it to
        // initializeUI, which casts it back.
        FragmentBodyPartSelectionBinding binding = DataBindingUtil.bind(view);
        binding.setPresenter(bodyPartSelectionPresenter);
        setViewDataBinding(binding);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initializeUI(ViewDataBinding viewDataBinding) {
        super.initializeUI(viewDataBinding);
        FragmentBodyPartSelectionBinding binding  = (FragmentBodyPartSelectionBinding) getViewDataBinding();
        // All four buttons start rotating until highlightArea narrows them down to one.
        toggleButtonAnimation(binding.neckSelectionButton, true);
        toggleButtonAnimation(binding.torsoSelectionButton, true);
        toggleButtonAnimation(binding.armSelectionButton, true);
        toggleButtonAnimation(binding.legSelectionButton, true);
        // The presenter is initialised only after the binding and animations exist.
        bodyPartSelectionPresenter.initializeUI();
    }

    @Override
    public CharSequence getTitle(Context context) {
        return context.getString(R.string.bodyPartSelection_title_text);
    }

    public CharSequence getSubtitle(Context context) {
        // The subtitle is the device type's name string resource and does not depend on the
        // selection.
        return context.getString(DeviceType.MUSCLE_TESTER.nameResId);
    }

    private void toggleButtonAnimation(AppCompatButton buttonView, boolean isAnimating) {
        if (isAnimating) {
            // A freshly loaded animation is started on each call, which restarts a button that was
            // already rotating; switching off only clears an animation that exists.
            buttonView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotator));
        } else if (buttonView.getAnimation() != null) {
            buttonView.clearAnimation();
        }
    }

    public void highlightArea(BodyPart bodyPart) {
        FragmentBodyPartSelectionBinding binding  = (FragmentBodyPartSelectionBinding) getViewDataBinding();
        // bodyPart must be non-null because equals is called on it; for example, ARM restarts the
        // arm button and clears the neck, torso and leg buttons.
        toggleButtonAnimation(binding.neckSelectionButton, bodyPart.equals(BodyPart.NECK));
        toggleButtonAnimation(binding.torsoSelectionButton, bodyPart.equals(BodyPart.TORSO));
        toggleButtonAnimation(binding.armSelectionButton, bodyPart.equals(BodyPart.ARM));
        toggleButtonAnimation(binding.legSelectionButton, bodyPart.equals(BodyPart.LEG));
    }

    public ExerciseTemplatesAdapter getExerciseTemplatesAdapter() {
        return exerciseTemplatesAdapter;
    }

    public DialogUtils getDialogUtils() {
        return dialogUtils;
    }
}

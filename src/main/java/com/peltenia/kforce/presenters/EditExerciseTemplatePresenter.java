/*
 * Fills an edit dialog from an exercise template, lets the user choose a body part and an
 * antagonist template, and writes the form back into the template on confirm. init stores the
 * binding, database and context and then calls setExerciseTemplate, so it must run before any
 * other method that reads those fields. Changing the body-part spinner rebuilds the antagonist
 * choices through updateAntagonistTemplates. onPositiveButtonPressed calls updateExerciseTemplate,
 * emits the edited template and dismisses the dialog. antagonistTemplates is shared state: its
 * entry i appears at antagonist spinner position i + 1, because position 0 is the "none" entry.
 */
package com.peltenia.kforce.presenters;

import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.Pair;
import android.util.Range;
import android.widget.ArrayAdapter;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.common.base.Objects;
import com.google.common.collect.HashBiMap;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.peltenia.kforce.R;
import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.databinding.ViewEditExerciseTemplateBinding;
import com.peltenia.kforce.db.ADb;
import com.peltenia.kforce.fragments.EditExerciseTemplateDialogFragment;
import com.peltenia.kforce.models.BodyPart;
import com.peltenia.kforce.models.BodyPartSide;
import com.peltenia.kforce.models.DeviceType;
import com.peltenia.kforce.models.ExerciseSet;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.models.ExerciseType;
import com.peltenia.kforce.utils.UiUtils;
import com.peltenia.kforce.views.viewmodels.SliderSetting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.subjects.PublishSubject;

public class EditExerciseTemplatePresenter
        extends BasePresenter<EditExerciseTemplateDialogFragment, ViewEditExerciseTemplateBinding> {

    private static final String TAG = EditExerciseTemplatePresenter.class.getSimpleName();

    public ObservableField<Drawable> image;

    /**
     * Maps localized body-part names to values in both directions. The key set fills the body-part
     * spinner, and a spinner selection is turned back into a value by looking up its text.
     */
    private final HashBiMap<String, BodyPart> bodyParts = HashBiMap.create();
    private ViewEditExerciseTemplateBinding binding;
    private Context context;
    /**
     * Emits the edited template after the positive button is pressed.
     */
    public final PublishSubject<ExerciseTemplate> exerciseTemplateUpdatedSubject = PublishSubject.create();
    private ADb db;
    private ExerciseTemplate template;
    /**
     * Pairs of (template id, resolved title) for the antagonist choices, in the order shown after
     * the leading "none" entry.
     */
    private List<Pair<String, String>> antagonistTemplates = new ArrayList<>();
    /**
     * Emitting on this ends the body-part selection subscription made by the previous
     * setExerciseTemplate call, through takeUntil.
     */
    private final PublishSubject<Void> eventDisposeSubject = PublishSubject.create();

    public EditExerciseTemplatePresenter(BaseActivity activity, EditExerciseTemplateDialogFragment fragment) {
        super(activity, fragment);
    }

    /**
     * Must be called before anything else, because every other method reads binding, db, context
     * or template.
     */
    public void init(ExerciseTemplate template,
                     ViewEditExerciseTemplateBinding binding,
                     ADb db,
                     Context context) {
        this.binding = binding;
        this.db = db;
        this.context = context;
        setExerciseTemplate(template);
    }

    public void setExerciseTemplate(ExerciseTemplate template) {
        // Stops the previous template's body-part listener before a new one is subscribed at the
        // end of this method, so an earlier template is not edited by later spinner changes.
        eventDisposeSubject.onNext(null);
        this.template = template;

        binding.veetTitle.setText(UiUtils.resolveStringResource(template.getTitle(), context));
        // Cleared first so that a template with no instructions does not keep text left from an
        // earlier template.
        binding.veetInstruction.setText(null);
        if (template.getWorkoutStepsInstructions().size() > 0) {
            binding.veetInstruction.setText(UiUtils.resolveStringResource(template.getWorkoutStepsInstructions().get(0), context));
        }

        // UNKNOWN is not offered, so a template whose body part is UNKNOWN leaves the spinner at
        // its default position.
        for (BodyPart bodyPart: BodyPart.values()) {
            if (!bodyPart.equals(BodyPart.UNKNOWN))
                bodyParts.put(context.getString(bodyPart.nameRes), bodyPart);
        }
        binding.veetSides.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, bodyParts.keySet().toArray()));
        if (template.getBodyPart() != BodyPart.UNKNOWN) {
            binding.veetSides.setSelection(new ArrayList<>(bodyParts.values()).indexOf(template.getBodyPart()), false);
        }

        // The list must be rebuilt for this template's body part before the selection is restored,
        // because restoreSelectedAntagonist searches antagonistTemplates.
        updateAntagonistTemplates();

        restoreSelectedAntagonist();

        // The slider covers 1 to 90 and starts at the template's default max cast to int, so a
        // stored 30.7 would show as 30.
        binding.veetDefaultTarget.setSetting(new SliderSetting(R.string.dialog_edit_exercise_template_template_defaultTarget, Range.create(1, 90), (int) template.getDefaultMax(), 45, null));

        // RxBinding emits the current selection as soon as it is subscribed, and skip(1) drops
        // that event so only user changes update the body part and rebuild the antagonist list.
        RxAdapterView.itemSelections(binding.veetSides).takeUntil(eventDisposeSubject).skip(1).subscribe(integer -> {
            template.setBodyPart(getSelectedBodyPartValue());

            updateAntagonistTemplates();
        }, e -> Log.e(TAG, "init", e));
    }

    /**
     * Candidates are user templates (not built in) of METER type for MUSCLE_TESTER, with the same
     * body part and exactly two sides, excluding this template. These are the values
     * updateExerciseTemplate writes, so templates saved by this dialog qualify.
     */
    private void updateAntagonistTemplates() {
        List<ExerciseTemplate> compatibleAntagonistTemplates = Stream.of(db.getAllExerciseTemplates())
                .filter(e -> !e.isBuiltIn()
                        && e.getExerciseType().equals(ExerciseType.METER)
                        && e.getCompatibleDevice().equals(DeviceType.MUSCLE_TESTER)
                        && e.getBodyPart().equals(template.getBodyPart())
                        && e.getBodyPartSides().size() == 2
                        && !e.getId().equals(template.getId())).toList();

        // Cleared so that repeated calls after body-part changes do not accumulate entries.
        antagonistTemplates.clear();
        for (ExerciseTemplate exerciseTemplate : compatibleAntagonistTemplates) {
            antagonistTemplates.add(Pair.create(exerciseTemplate.getId(), UiUtils.resolveStringResource(exerciseTemplate.getTitle(), context)));
        }

        List<String> templateTitles = Stream.of(antagonistTemplates).map(t -> t.second).toList();
        // With two matching templates the spinner holds three entries: "none" at 0 and the matches
        // at 1 and 2.
        templateTitles.add(0, context.getString(R.string.dialog_edit_exercise_template_template_antagonist_none));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, templateTitles);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        binding.veetAntagonist.setAdapter(adapter);
    }

    /**
     * A null antagonist selects "none". Otherwise the antagonist's id is searched in
     * antagonistTemplates. If it is not found, for example because its body part differs, only a
     * warning is logged and the spinner selection is not changed.
     */
    private void restoreSelectedAntagonist() {
        if (Objects.equal(template.getAntagonist(), null)) {
            binding.veetAntagonist.setSelection(0);
            return;
        }
        ExerciseTemplate antagonistTemplate = template.getAntagonist();
        // The Optional only tests whether the id is present; the loop below finds its index.
        Optional<String> antagonistTemplateOptional = Stream.of(antagonistTemplates).map(t -> t.first).filter(e -> e.equals(antagonistTemplate.getId())).findFirst();
        if (antagonistTemplateOptional.isPresent()) {
            for (int i = 0; i < antagonistTemplates.size(); i++) {
                if (antagonistTemplates.get(i).first.equals(antagonistTemplate.getId())) {
                    // The first spinner entry is the "none" option
                    binding.veetAntagonist.setSelection(i + 1);
                    break;
                }
            }
        } else {
            Log.w(TAG, "restoreSelectedAntagonist. Could not find antagonist in list");
        }
    }

    /**
     * Turns the selected spinner text back into a BodyPart through the map, so the spinner must
     * have a selection.
     */
    private BodyPart getSelectedBodyPartValue() {
        Object value = binding.veetSides.getSelectedItem();
        return bodyParts.get(value.toString());
    }

    /**
     * Parses the slider's value string, and throws NumberFormatException if that string is not an
     * integer.
     */
    public int getDefaultTargetValue() {
        return Integer.parseInt(binding.veetDefaultTarget.getSetting().value.get());
    }

    public void onPositiveButtonPressed() {
        // The template is updated before it is emitted, so subscribers receive the edited values.
        updateExerciseTemplate();
        exerciseTemplateUpdatedSubject.onNext(template);
        getFragment().dismiss();
    }

    private void updateExerciseTemplate() {
        ViewEditExerciseTemplateBinding binding = getViewDataBinding();
        // Sides, device and type are always overwritten with fixed values, the same ones the
        // antagonist filter requires.
        template.setBodyPartSides(new BodyPartSide[] {BodyPartSide.LEFT, BodyPartSide.RIGHT});
        template.setCompatibleDevice(DeviceType.MUSCLE_TESTER);
        template.setExerciseType(ExerciseType.METER);
        template.setTitle(binding.veetTitle.getText().toString());
        // Only the first instruction is replaced and any later ones are kept. An empty list gets a
        // single new entry.
        if (template.getWorkoutStepsInstructions().size() > 0) {
            List<String> instructions = template.getWorkoutStepsInstructions();
            instructions.set(0, binding.veetInstruction.getText().toString());
            template.setWorkoutStepsInstructions(instructions);
        } else {
            template.setWorkoutStepsInstructions(Collections.singletonList(binding.veetInstruction.getText().toString()));
        }
        template.setBodyPart(getSelectedBodyPartValue());
        int defaultTarget = getDefaultTargetValue();
        template.setDefaultMax(defaultTarget);
        // Cleared first so repeated saves do not add duplicate sets. Then one set per side is
        // added with the default target, so a target of 45 yields LEFT 45 and RIGHT 45.
        template.getConfiguration().realmGet$sets().clear();
        for (BodyPartSide side : template.getBodyPartSides()) {
            template.getConfiguration().realmGet$sets().add(new ExerciseSet(side, defaultTarget));
        }

        // Position 0 ("none") and -1 (no selection) both clear the antagonist.
        if (binding.veetAntagonist.getSelectedItemPosition() < 1) {
            template.setAntagonist(null);
        } else {
            // Subtract one to skip the "none" entry and index into antagonistTemplates.
            Pair<String, String> antagonist = antagonistTemplates.get(binding.veetAntagonist.getSelectedItemPosition() - 1);
            // The antagonist is fetched by id, and the copy returned by getUnmanagedCopy is what
            // gets stored.
            ExerciseTemplate antagonistTemplate = (ExerciseTemplate) db.getUnmanagedCopy(db.getExerciseTemplate(antagonist.first));
            template.setAntagonist(antagonistTemplate);
        }
    }
}

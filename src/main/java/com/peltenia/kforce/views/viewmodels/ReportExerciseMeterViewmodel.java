/*
 * Builds the bindable header and per-side lines of a meter exercise report. It draws on the
 * exercise (user, template, configuration) and on a separate config that supplies the sets. Every
 * field is filled once, in the constructor. A missing user falls back to a default name, and sides
 * with no matching set stay empty.
 */
package com.peltenia.kforce.views.viewmodels;

import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.peltenia.kforce.R;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExerciseConfig;
import com.peltenia.kforce.models.ExerciseSet;
import com.peltenia.kforce.models.User;
import com.peltenia.kforce.utils.UiUtils;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;

public class ReportExerciseMeterViewmodel
{
    public final ObservableField<String> date;
    public final ObservableField<String> patientName;
    public final ObservableField<String> exerciseTitle;
    public final ObservableField<String> patientInfo;
    public final ObservableField<String> exerciseConfig;
    public final ObservableField<String> side1Title;
    public final ObservableField<String> side2Title;
    public final ObservableField<Drawable> exerciseDrawable;
    public final ObservableField<Drawable> side1Drawable;
    public final ObservableField<Drawable> side2Drawable;
    public ReportExerciseMeterViewmodel(Excercise excercise, ExerciseConfig config , Context context)
    {
        DateFormat dateFormat = android.text.format.DateFormat.getLongDateFormat(context);
        // The report date is the moment of construction, in the device's long date format.
        date = new ObservableField<>(dateFormat.format(Calendar.getInstance().getTime()));

        User user = excercise.getUser();
        // Without a user, the name is the default-name string and patientInfo holds null.
        if (user != null)
        {
            patientName = new ObservableField<>(context.getString(R.string.userInfo_fullnameFormat,user.getFirstName(), user.getLastName()));
            patientInfo = new ObservableField<>(context.getString(R.string.model_user_ageAndGenderFormat, user.getAge(), context.getString(user.getGender().getStringResId())));
        }
        else
        {
            patientName = new ObservableField<>(context.getString(R.string.model_user_defaultName));
            patientInfo = new ObservableField<>();
        }

        // Combines the compatible device's name with the template title, after that title is
        // resolved as a string resource.
        exerciseTitle = new ObservableField<>(context.getString(R.string.report_exercise_meter_exercise_title_format,
                context.getString(excercise.getExerciseTemplate().getCompatibleDevice().nameResId),
                UiUtils.resolveStringResource(excercise.getExerciseTemplate().getTitle(), context)));

        exerciseDrawable = new ObservableField<>(ContextCompat.getDrawable(context, excercise.getExerciseTemplate().getCompatibleDevice().icon));
        // Repetitions, duration and rest come from the exercise's own configuration, while the
        // sets below come from the config parameter.
        exerciseConfig = new ObservableField<>(context.getString(R.string.report_exercise_meter_configuration_exerciseConfig_format,
                excercise.getConfiguration().realmGet$repetitions(),
                excercise.getConfiguration().realmGet$duration(),
                excercise.getConfiguration().realmGet$rest()));

        // These are created empty first, so each side field exists, holding null, when there are
        // fewer than two sets.
        side1Title = new ObservableField<>();
        side2Title = new ObservableField<>();
        side1Drawable = new ObservableField<>();
        side2Drawable = new ObservableField<>();

        // Only the first two sets are shown. With three or more sets, the rest are ignored.
        List<ExerciseSet> exerciseSets = config.realmGet$sets();
        if(exerciseSets.size() > 0)
        {
            // Each side line formats the side's title string together with that set's target.
            side1Title.set(context.getString(R.string.report_exercise_meter_set_format,
                    context.getString(exerciseSets.get(0).getSide().title),
                    exerciseSets.get(0).getTarget()));
            side1Drawable.set(ContextCompat.getDrawable( context, exerciseSets.get(0).getSide().icon));
        }

        // Fills side 2 only when a second set exists. A one-set config leaves it null.
        if(exerciseSets.size() > 1)
        {
            side2Title.set(context.getString(R.string.report_exercise_meter_set_format,
                    context.getString(exerciseSets.get(1).getSide().title),
                    exerciseSets.get(1).getTarget()));
            side2Drawable.set(ContextCompat.getDrawable( context, exerciseSets.get(1).getSide().icon));
        }
    }


}

/*
 * Fills bindable text and image fields for a patient history report from a user and a list of
 * exercises. The fields are computed once, when the object is built. The exercise name and icon
 * come only from the first exercise, and the report date is the moment of construction.
 */
package com.peltenia.kforce.views.viewmodels;

import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.peltenia.kforce.R;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.User;
import com.peltenia.kforce.utils.UiUtils;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;

public class PatientReportHistoryViewModel
{
    public final ObservableField<String> patientName;
    public final ObservableField<String> reportDate;
    public final ObservableField<String>  patientInfo;
    public final ObservableField<String>  exerciseName;
    public final ObservableField<Drawable>  exerciseDrawable;

    /**
     * The exercise list must hold at least one item, because get(0) throws
     * IndexOutOfBoundsException on an empty list. Any items after the first are not read.
     */
    public PatientReportHistoryViewModel(List<Excercise> exercises, User user, Context context)
    {
        patientName = new ObservableField<>(context.getString(R.string.userInfo_fullnameFormat, user.getFirstName(), user.getLastName()));
        DateFormat format = android.text.format.DateFormat.getLongDateFormat(context);
        // Formats the current date with the device's long date format, not a date taken from the
        // exercises.
        reportDate = new ObservableField<>(format.format(Calendar.getInstance().getTime()));
        // Fills the age-and-gender format with the age and the localized gender string.
        patientInfo = new ObservableField<>(context.getString(R.string.model_user_ageAndGenderFormat, user.getAge(), context.getString(user.getGender().getStringResId())));
        // Joins the compatible device's name with the template title, after that title is resolved
        // as a string resource.
        exerciseName = new ObservableField<>(context.getString(R.string.report_exercise_meter_exercise_title_format,
                context.getString(getFirstFromList(exercises).getExerciseTemplate().getCompatibleDevice().nameResId),
                UiUtils.resolveStringResource(getFirstFromList(exercises).getExerciseTemplate().getTitle(), context)));
        // Reads the first element directly, with the same result as getFirstFromList.
        exerciseDrawable = new ObservableField<>(ContextCompat.getDrawable(context, exercises.get(0).getExerciseTemplate().getCompatibleDevice().icon));
    }

    private Excercise getFirstFromList(List<Excercise> exercises)
    {
        return exercises.get(0);
    }
}

/*
 * Holds the bindable state of a repetition counter: the total count with its subtitle, and the
 * current repetition with its number text and ordinal suffix. Each setter updates the raw number
 * and the text derived from it together, so the two stay in step.
 */
package com.peltenia.kforce.views.viewmodels;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.peltenia.kforce.R;

public class RepetitionIndicatorViewmodel
{
    public final ObservableInt numberOfRepetitions;
    public final ObservableInt currentRepetition;
    public final ObservableField<String> currentRepetitionText;
    public final ObservableField<String> unit;
    public final ObservableField<String> subtitle;

    public RepetitionIndicatorViewmodel()
    {
        this.numberOfRepetitions = new ObservableInt();
        this.currentRepetition = new ObservableInt();
        this.currentRepetitionText = new ObservableField<>();
        this.unit = new ObservableField<>();
        this.subtitle = new ObservableField<>();
    }

    public void setNumberOfRepetitions(int numberOfRepetitions, Context context)
    {
        this.numberOfRepetitions.set(numberOfRepetitions);
        // The first string is formatted with the count, and the second is placed on a new line
        // after it.
        String subtitle = context.getString(R.string.component_repetitionsIndicator_subtitle_first, numberOfRepetitions) + "\n" + context.getString(R.string.component_repetitionsIndicator_subtitle_second);
        this.subtitle.set(subtitle);
    }

    public void setCurrentRepetition(int currentRepetition)
    {
        this.currentRepetition.set(currentRepetition);

        // The number and its suffix are kept in separate fields, so the layout can style them
        // apart.
        String currentRep = String.valueOf(currentRepetition);
        this.currentRepetitionText.set(currentRep);

        // English ordinal suffix; 11, 12 and 13 always take "th"
        String unit = "th";
        // Works on the last two digits, so 112 gives 12 and takes th, while 22 ends in 2 and takes
        // nd, and 101 ends in 1 and takes st.
        int lastTwoDigits = currentRepetition % 100;
        if(lastTwoDigits < 11 || lastTwoDigits > 13)
        {
            if(currentRepetition % 10 == 1) unit = "st";
            else if(currentRepetition % 10 == 2) unit = "nd";
            else if(currentRepetition % 10 == 3) unit = "rd";
        }

        this.unit.set(unit);
    }
}

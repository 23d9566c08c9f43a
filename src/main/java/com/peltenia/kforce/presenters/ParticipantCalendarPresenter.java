/*
 * Fills the participant calendar with the user's sessions and turns the adapter's selection
 * streams into fragment navigation.
 */
package com.peltenia.kforce.presenters;

import android.text.format.DateUtils;

import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.databinding.FragmentParticipantCalendarBinding;
import com.peltenia.kforce.fragments.ParticipantCalendarFragment;
import com.peltenia.kforce.fragments.ParticipantHistoryFragment;
import com.peltenia.kforce.fragments.ParticipantNewExerciseFragment;
import com.peltenia.kforce.models.Session;
import com.peltenia.kforce.services.UserHelper;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter class for participant calendar functionality
 */

public class ParticipantCalendarPresenter
        extends BasePresenter<ParticipantCalendarFragment, FragmentParticipantCalendarBinding> {

    public ParticipantCalendarPresenter(BaseActivity baseActivity, ParticipantCalendarFragment fragment) {
        super(baseActivity, fragment);
    }

    @Override
    public void initializeUI() {
        initializeCalendar();
    }

    private void initializeCalendar() {
        List<Session> userSessions = UserHelper.instance().getUserSessions();

        // When there are no sessions, or the first one is not dated today, an empty Session is
        // inserted at index 0 ahead of the stored ones.
        if (userSessions.isEmpty() ||
                !DateUtils.isToday(userSessions.get(0).getDate().getTime())) {
            userSessions.add(0, new Session());
        }

        getFragment().getSessionCardAdapter().setItems(userSessions);
        // Choosing a past exercise template opens its history, with the push done on the main
        // thread.
        getFragment().getSessionCardAdapter().getOnPastExerciseTemplateSelected()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(exerciseTemplate -> getFragment()
                        .pushFragmentToParent(ParticipantHistoryFragment.newInstance(exerciseTemplate)));

        // Choosing to do an exercise first pops the activity's top fragment and then pushes a new
        // exercise fragment.
        getFragment().getSessionCardAdapter().getOnDoExerciseSelected()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unused -> {
                    getFragment().getBaseActivity().popFragment();
                    getFragment().pushFragmentToParent(ParticipantNewExerciseFragment.newInstance());
                });
    }
}

/*
 * initializeUI copies the participant held by the fragment, if any, into the three bound fields
 * and the sex radio group. onPositiveButtonPressed turns the form back into a User, saves it with
 * RealmDb, publishes it on the fragment's subject and closes the dialog. With no participant, the
 * fields start at their initial values and a new participant is saved.
 */
package com.peltenia.kforce.presenters;

import com.peltenia.kforce.R;
import com.peltenia.kforce.activities.BaseActivity;
import com.peltenia.kforce.databinding.DialogFragmentEditParticipantBinding;
import com.peltenia.kforce.db.RealmDb;
import com.peltenia.kforce.fragments.UserFormDialogFragment;
import com.peltenia.kforce.models.Gender;
import com.peltenia.kforce.models.User;
import com.peltenia.kforce.utils.dataBinding.BindableCharSequence;

/**
 * Backs the participant dialog, for a new participant or the one edited. The three fields are
 * bound to the form's inputs.
 */
public class UserFormDialogPresenter extends BasePresenter<UserFormDialogFragment, DialogFragmentEditParticipantBinding> {

    public BindableCharSequence firstName = new BindableCharSequence();
    public BindableCharSequence lastName = new BindableCharSequence();
    public BindableCharSequence age = new BindableCharSequence();

    public UserFormDialogPresenter(BaseActivity baseActivity, UserFormDialogFragment fragment) {
        super(baseActivity, fragment);
    }

    @Override
    public void initializeUI() {
        User user = getFragment().getUser();
        // A null user means a new participant, so the fields and radio group keep their defaults.
        if (user != null) {
            firstName.set(user.getFirstName());
            lastName.set(user.getLastName());
            // Age is stored as text because the bound field holds a character sequence.
            age.set(String.valueOf(user.getAge()));
            // Any gender other than FEMALE checks the male button.
            getViewDataBinding().epSexRadioGroup.check(user.getGender() == Gender.FEMALE
                    ? R.id.female_button : R.id.male_button);
        }
    }

    public void onPositiveButtonPressed() {
        String firstName = this.firstName.get().toString();
        String lastName = this.lastName.get().toString();

        // A participant is saved only when both names are non-empty; otherwise the dialog closes
        // without saving.
        if (firstName != null && firstName.length() > 0 && lastName != null && lastName.length() > 0) {
            User newUser = new User();
            if (getFragment().getUser() != null) {
                // Keeping the edited participant's id makes addUser update that participant.
                newUser.setId(getFragment().getUser().getId());
            }
            newUser.setFirstName(firstName);
            newUser.setLastName(lastName);

            try {
                // Non-numeric or empty age text is saved as 0; for example "42" gives 42 and "abc"
                // gives 0.
                newUser.setAge(Integer.parseInt(this.age.get().toString()));
            } catch (NumberFormatException e) {
                newUser.setAge(0);
            }

            newUser.setGender(getSelectedGenderOrDefault());

            RealmDb.instance().addUser(newUser);
            // Subscribers are notified only after addUser returns.
            getFragment().getUserCreatedSubject().onNext(newUser);
        }

        // Runs whether or not a participant was saved.
        getFragment().dismiss();
    }

    /**
     * Anything other than the female button, including no selection at all, maps to MALE.
     */
    private Gender getSelectedGenderOrDefault() {
        int selected = getViewDataBinding().epSexRadioGroup.getCheckedRadioButtonId();
        if (getViewDataBinding().femaleButton.getId() == selected) {
            return Gender.FEMALE;
        } else {
            return Gender.MALE;
        }
    }
}

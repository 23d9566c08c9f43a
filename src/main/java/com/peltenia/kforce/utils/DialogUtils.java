/*
 * Builds dialogs from the given Context. The question dialogs resolve string resources and default
 * the buttons to yes and no. They show a dialog at once and return a subject that emits the chosen
 * answer and then completes. displayBigDialog shows a custom view sized against the activity
 * window.
 */
package com.peltenia.kforce.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.peltenia.kforce.R;

import rx.subjects.PublishSubject;

public class DialogUtils {

    private Context context;

    public DialogUtils(Context context) {
        this.context = context;
    }

    public PublishSubject<Boolean> getQuestionDialog(@StringRes int question, @StringRes int details) {
        return getQuestionDialog(context.getString(question), context.getString(details));
    }

    public PublishSubject<Boolean> getQuestionDialog(@StringRes int question, @StringRes int details, @StringRes int positiveButton, @StringRes int negativeButton) {
        return getQuestionDialog(context.getString(question), context.getString(details), positiveButton, negativeButton);
    }

    public PublishSubject<Boolean> getQuestionDialog(String question, String description) {
        return getQuestionDialog(question, description, R.string.dialog_button_yes, R.string.dialog_button_no);
    }

    public PublishSubject<Boolean> getQuestionDialog(String question, String description, @StringRes int positiveButton, @StringRes int negativeButton) {
        // A PublishSubject does not replay, so the caller must subscribe before a button is
        // pressed. Subscribing right after this returns is early enough, because the emission is
        // posted later.
        PublishSubject<Boolean> subject = PublishSubject.create();

        AlertDialog dialog = new AlertDialog.Builder(context, R.style.AppTheme_Dialog)
                .setTitle(question)
                .setMessage(description)
                .setCancelable(false)
                .setPositiveButton(positiveButton, (dialog1, which) ->
                        new Handler().post(() -> {
                            subject.onNext(true);
                            subject.onCompleted();
                        }))
                .setNegativeButton(negativeButton, (dialog1, which) -> new Handler().post(() -> {
                    subject.onNext(false);
                    subject.onCompleted();
                }))
                .create();

        // Together with setCancelable(false), this stops back presses and outside touches from
        // closing the dialog without an answer.
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();

        return subject;
    }

    public void displayBigDialog(@StringRes int title, View customLayout, @StringRes int closeButtonTitle, Activity activity) {
        // Sets the minimum size to 85% of the window width and 75% of its height: a 1000x2000
        // window gives 850x1500. The window must already be laid out, or both values are 0.
        int dialogWidth = (int) (activity.getWindow().getDecorView().getWidth() * 0.85);
        int dialogHeight = (int) (activity.getWindow().getDecorView().getHeight() * 0.75);

        customLayout.setMinimumWidth(dialogWidth);
        customLayout.setMinimumHeight(dialogHeight);

        new android.app.AlertDialog.Builder(context)
                .setTitle(title)
                .setView(customLayout)
                .setPositiveButton(closeButtonTitle, null)
                .show();
    }

}

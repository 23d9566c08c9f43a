/*
 * Shows each Session as a card and hands the binding work to a SessionPresenter built from the
 * item and the holder's binding. Every card's presenter gets the same two adapter-wide subjects,
 * so selections from any card arrive on one stream, which the screen reads through the two
 * getters.
 */
package com.peltenia.kforce.views.adapters;

import android.view.ViewGroup;

import com.peltenia.kforce.R;
import com.peltenia.kforce.databinding.CardSessionBinding;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.models.Session;
import com.peltenia.kforce.presenters.SessionPresenter;

import rx.subjects.PublishSubject;

public class SessionCardAdapter extends RecyclerViewGenericAdapter<Session, CardSessionBinding,
        RecyclerViewGenericHolder<CardSessionBinding>>{

    private final PublishSubject<ExerciseTemplate> onPastExerciseTemplateSelected = PublishSubject.create();
    private final PublishSubject<Void> onDoExerciseSelected = PublishSubject.create();

    @Override
    public RecyclerViewGenericHolder<CardSessionBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewGenericHolder<>(getViewDataBinding(parent, viewType));
    }

    @Override
    public void onBindViewHolder(RecyclerViewGenericHolder<CardSessionBinding> holder, int position) {
        // A fresh presenter is built on each bind, because a recycled holder may now show a
        // different session.
        SessionPresenter sessionPresenter = new SessionPresenter(items.get(position),
                holder.getBinding());

        // Every card shares these subject instances, so a subscriber added once sees selections
        // from all cards.
        sessionPresenter.setPastExerciseTemplateSelected(onPastExerciseTemplateSelected);
        sessionPresenter.setOnDoExerciseSelected(onDoExerciseSelected);

        sessionPresenter.bind();
    }

    public PublishSubject<ExerciseTemplate> getOnPastExerciseTemplateSelected() {
        return onPastExerciseTemplateSelected;
    }

    public PublishSubject<Void> getOnDoExerciseSelected() {
        return onDoExerciseSelected;
    }

    @Override
    public int getItemViewType(int position) {
        // There is one view type, and its value is the card layout that onCreateViewHolder
        // inflates.
        return R.layout.card_session;
    }
}

package com.peltenia.kforce.reports;

import rx.subjects.PublishSubject;

/**
 * A statistics view that can ask its host to present some statistics data elsewhere.
 */
public abstract class AStatisticsPresenter {

    public final PublishSubject<AStatisticsData> requestToPresent = PublishSubject.create();
}

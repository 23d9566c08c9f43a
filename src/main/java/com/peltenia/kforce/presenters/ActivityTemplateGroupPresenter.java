/*
 * Binds a list of activity template groups to a RecyclerView and republishes the adapter's
 * selected positions as group objects on a public subject. init must run first, because the other
 * methods use the adapter it stores.
 */
package com.peltenia.kforce.presenters;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.peltenia.kforce.models.ActivityTemplateGroup;
import com.peltenia.kforce.views.adapters.ActivityTemplateGroupAdapter;
import com.peltenia.kforce.views.adapters.RecyclerItemClickListener;

import java.util.List;

import rx.subjects.PublishSubject;

public class ActivityTemplateGroupPresenter {
    private static final String TAG = "ActivityTemplateGroupPresenter";

    private ActivityTemplateGroupAdapter adapter;
    private RecyclerView container;

    public final PublishSubject<ActivityTemplateGroup> activityTemplateGroupSelectedSubject = PublishSubject.create();

    public void init(ActivityTemplateGroupAdapter adapter, RecyclerView container){
        this.adapter = adapter;
        this.container = container;
        container.setLayoutManager(new LinearLayoutManager(container.getContext()));
        container.setAdapter(adapter);

        // A tap on a row passes that row's position to select, which asks the adapter to mark that
        // item.
        container.addOnItemTouchListener(new RecyclerItemClickListener(container.getContext(), (view, position) -> select(position)));

        // Maps each emitted position to the adapter's item at that index; an error is only logged,
        // and it ends this subscription, so no later selections are forwarded.
        adapter.itemSelectedSubject.subscribe(integer -> activityTemplateGroupSelectedSubject.onNext(adapter.getItem(integer)),
                (e) -> Log.e(TAG, "item selected", e));
    }

    public void setActivityTemplateGroups(List<ActivityTemplateGroup> exercises){
        adapter.addItems(exercises, 0);
    }

    public void select(int manoeuvreTypePosition){
        adapter.selectItem(manoeuvreTypePosition);
    }
}

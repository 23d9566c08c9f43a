/*
 * Shows exercise templates in a grid RecyclerView, optionally split into groups under subheaders
 * by device type or activity type. init must run first: it stores the adapter, container and
 * grouping type and installs a GridLayoutManager. The column count comes from setColumns if that
 * was called earlier, otherwise from a resource. Each setExerciseTemplates call builds a flat list
 * of Subheader items and templates, hands it to the adapter and scrolls to the top. Tap and
 * overflow-menu events come straight from the adapter's subjects.
 */
package com.peltenia.kforce.presenters;

import android.content.Context;
import android.support.annotation.MenuRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.peltenia.kforce.R;
import com.peltenia.kforce.models.ActivityTemplateGroup;
import com.peltenia.kforce.models.ActivityType;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.views.adapters.ExerciseTemplatesAdapter;
import com.peltenia.kforce.views.components.Subheader;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

public class ExerciseTemplatesPresenter {

    private RecyclerView container;
    private ExerciseTemplatesAdapter adapter;
    /**
     * Read only in init and the span lookup, so setColumns must be called before init to change
     * the grid's column count.
     */
    private Integer columns;
    private ExerciseTemplatesGroupingType groupingType;

    public void init(ExerciseTemplatesAdapter adapter,
                     RecyclerView container,
                     ExerciseTemplatesGroupingType groupingType) {
        this.adapter = adapter;
        this.container = container;
        this.groupingType = groupingType;

        if (columns == null) {
            columns = container.getContext().getResources().getInteger(R.integer.exerciseList_columns);
        }

        GridLayoutManager layoutManager = new GridLayoutManager(container.getContext(), columns);
        // With 3 columns, a Subheader spans all 3 cells and each template takes 1. With NONE there
        // is no lookup, so any subheader would take a single cell.
        if (groupingType != ExerciseTemplatesGroupingType.NONE) {
            // Subheaders span the full row
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return adapter.getItem(position) instanceof Subheader ? columns : 1;
                }
            });
        }

        container.setLayoutManager(layoutManager);
        container.setAdapter(adapter);
    }

    /**
     * Returns the adapter's subject, which emits pairs of a template and an Integer from the
     * overflow menu.
     */
    public PublishSubject<Pair<ExerciseTemplate, Integer>> setOverflowMenu(@MenuRes int menuResId, Predicate<ExerciseTemplate> canAddToWorkoutPredicate) {
        adapter.setOverflowMenu(menuResId, canAddToWorkoutPredicate);

        return adapter.getExerciseMenuItemSelectedSubject();
    }

    public void setExerciseTemplates(List<ExerciseTemplate> templates) {
        List<Object> items;
        Context context = container.getContext();
        // Each device type gets a subheader from its name resource, followed by its templates. No
        // sorting is applied here.
        if (groupingType == ExerciseTemplatesGroupingType.DEVICE_TYPE) {
            items = new ArrayList<>();
            Stream.of(templates)
                    .groupBy(ExerciseTemplate::getCompatibleDevice)
                    .forEach(entry -> {
                        items.add(new Subheader(context.getString(entry.getKey().nameResId)));
                        items.addAll(entry.getValue());
                    });
        } else if (groupingType == ExerciseTemplatesGroupingType.ACTIVITY_TYPE) {
            items = new ArrayList<>();
            // EXERCISE_GAME is folded into EXERCISE, so both share one subheader, and groups are
            // ordered by the key's order field.
            Stream.of(templates)
                    .groupBy(e -> e.getActivityType() == ActivityType.EXERCISE_GAME ? ActivityType.EXERCISE : e.getActivityType())
                    .sortBy(e -> e.getKey().order)
                    .forEach(entry -> {
                        items.add(new Subheader(context.getString(entry.getKey().title)));
                        items.addAll(entry.getValue());
                    });
        } else {
            items = new ArrayList<>(templates);
        }

        adapter.setItems(items);
        container.scrollToPosition(0);
    }

    /**
     * A group without children shows its own templates through the regular grouping path.
     * Otherwise each child group becomes a subheader followed by its templates, and the parent
     * group's own templates are not shown.
     */
    public void setExerciseTemplates(ActivityTemplateGroup group) {
        List templates = new ArrayList<>(group.getActivityTemplates());

        if (group.getChildrenGroups().isEmpty()) {
            setExerciseTemplates(templates);
        } else {
            List<Object> items = new ArrayList<>();
            Stream.of(group.getChildrenGroups())
                    .forEach(e -> {
                        items.add(new Subheader(e.getTitle()));
                        items.addAll(e.getActivityTemplates());
                    });
            adapter.setItems(items);
            container.scrollToPosition(0);
        }
    }

    /**
     * Has no effect on a grid that already exists, because init reads the value only once.
     */
    public void setColumns(Integer columns) {
        this.columns = columns;
    }

    public PublishSubject<ExerciseTemplate> getExerciseTypeSelectedSubject() {
        return adapter.getExerciseSelectedSubject();
    }

    /**
     * Adds to any decorations already present, so repeated calls stack decorations.
     */
    public void setDecoration(RecyclerView.ItemDecoration decoration) {
        container.addItemDecoration(decoration);
    }
}

/*
 * Drives the participant sidebar: it shows the logged-in user, fills the section list from a menu
 * resource, and swaps the visible section when a different entry is tapped. initialize must run
 * before setCurrentSection, because that method reads the component stored by initialize.
 */
package com.peltenia.kforce.presenters;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.v7.view.SupportMenuInflater;
import android.support.v7.view.menu.MenuBuilder;

import com.peltenia.kforce.R;
import com.peltenia.kforce.fragments.BaseFragment;
import com.peltenia.kforce.fragments.ParticipantCalendarFragment;
import com.peltenia.kforce.fragments.ParticipantNewExerciseFragment;
import com.peltenia.kforce.fragments.ParticipantProgressFragment;
import com.peltenia.kforce.services.UserHelper;
import com.peltenia.kforce.views.adapters.RecyclerItemClickListener;
import com.peltenia.kforce.views.components.ParticipantSidebarComponent;

public class ParticipantSidebarPresenter {
    protected final Context context;
    private final BaseFragment fragment;
    private ParticipantSidebarComponent sidebarComponent;

    public ParticipantSidebarPresenter(Context context, BaseFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public void initialize(ParticipantSidebarComponent component) {
        this.sidebarComponent = component;
        component.showUser(UserHelper.instance().getLoggedinUser());

        // Setup sections menu
        MenuBuilder menu = new MenuBuilder(context);
        // The inflated menu serves only as a data source of items and ids for the sidebar's
        // recycler adapter.
        SupportMenuInflater menuInflater = new SupportMenuInflater(context);
        menuInflater.inflate(R.menu.participant_sections_menu, menu);
        component.getMenuRecyclerAdapter().setMenu(menu);
        component.getBinding().fpSectionsMenu.addOnItemTouchListener(new RecyclerItemClickListener(context, (view, position) -> {
            // Tapping the entry that is already selected does nothing, so the current section is
            // not rebuilt.
            if(component.getMenuRecyclerAdapter().getSelectedItemPosition() != position) {
                switchSection(component.getMenuRecyclerAdapter().getIdByPosition(position));
            }
        }));
    }

    /**
     * Selects an entry by id in the adapter without calling switchSection, so no fragment is
     * pushed.
     */
    public void setCurrentSection(@IdRes int id) {
        sidebarComponent.getMenuRecyclerAdapter().selectItemById(id);
    }

    /**
     * Each case pops the current fragment from the activity before pushing the new section; ids
     * not listed here are ignored.
     */
    private void switchSection(@IdRes int id) {
        switch (id) {
            case R.id.ps_progress:
                fragment.getBaseActivity().popFragment();
                fragment.pushFragmentToParent(ParticipantProgressFragment.newInstance());
                break;

            case R.id.ps_calendar:
                fragment.getBaseActivity().popFragment();
                fragment.pushFragmentToParent(ParticipantCalendarFragment.newInstance());
                break;

            case R.id.ps_new_exercise:
                fragment.getBaseActivity().popFragment();
                fragment.pushFragmentToParent(ParticipantNewExerciseFragment.newInstance());
                break;
        }
    }
}

/*
 * Configures a fragment's toolbar from values the fragment supplies: title, subtitle, navigation
 * clicks routed to its onBackPressed, and an optional menu whose item clicks go to
 * onOptionsItemSelected.
 */
package com.peltenia.kforce.utils;

import android.support.annotation.MenuRes;
import android.support.v7.widget.Toolbar;

import com.peltenia.kforce.fragments.InjectableFragment;

import javax.inject.Inject;

public class ActionBarHelper {

    private InjectableFragment fragment;

    @Inject
    public ActionBarHelper(InjectableFragment fragment) {
        this.fragment = fragment;
    }

    public void initialize() {
        initialize(fragment.getToolbar(), fragment.getTitle(), fragment.getSubtitle(), fragment.getMenuId());
    }

    private void initialize(Toolbar toolbar, CharSequence title, CharSequence subtitle, @MenuRes int menuId) {
        if (toolbar == null) {
            return;
        }

        toolbar.setTitle(title);
        toolbar.setSubtitle(subtitle);

        toolbar.setNavigationOnClickListener(v -> {
            fragment.onBackPressed();
        });

        // A menu id of 0 means no menu, so nothing is inflated and no item listener is set.
        if (menuId != 0) {
            toolbar.inflateMenu(menuId);
            toolbar.setOnMenuItemClickListener(item -> fragment.onOptionsItemSelected(item));
        }
    }
}

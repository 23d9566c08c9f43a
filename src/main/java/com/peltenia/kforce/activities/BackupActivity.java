/*
 * Hosts the backup screen. On resume, if the fragment stack is empty, it starts BackupDBFragment
 * in the generic container. Back closes the activity outright instead of using BaseActivity's
 * stack handling.
 */
package com.peltenia.kforce.activities;

import android.os.Bundle;

import com.peltenia.kforce.R;
import com.peltenia.kforce.fragments.BackupDBFragment;

public class BackupActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_generic_container);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        if(isBackStackEmpty())
        {
            startWithFragment(BackupDBFragment.newInstance());
        }
    }

    @Override
    public void onBackPressed()
    {
        finish();
    }

    @Override
    protected int getMasterContainerId()
    {
        return R.id.agc_container;
    }
}

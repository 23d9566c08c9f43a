package com.peltenia.kforce.activities;

import android.os.Bundle;

import com.peltenia.kforce.R;
import com.peltenia.kforce.fragments.SystemInfoFragment;

/**
 * Hosts the system information screen. It starts SystemInfoFragment in the generic container when
 * the fragment stack is empty on resume. Back finishes the activity instead of popping fragments.
 */
public class SystemInfoActivity extends BaseActivity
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
            startWithFragment(SystemInfoFragment.newInstance());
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

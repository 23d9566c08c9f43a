package com.peltenia.kforce.activities;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.peltenia.kforce.R;
import com.peltenia.kforce.fragments.CalibrationFragment;

/**
 * Hosts the developer calibration screen. The screen stays on while this window is shown. On
 * resume, CalibrationFragment is started in the generic container if the fragment stack is empty,
 * and back finishes the activity rather than popping fragments.
 */
public class DeveloperActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_generic_container);

        Window window = getWindow();
        // Unlike MainActivity, no idle timer here ever clears this flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        if(isBackStackEmpty())
        {
            startWithFragment(CalibrationFragment.newInstance());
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

/*
 * Base for screens that always report themselves as logged in; initialize only defers to the
 * parent.
 */
package com.dorvovex.internetbox.activities;

import android.os.Bundle;

public abstract class NASActivity extends BaseActivity
{
    @Override
    public void initialize(Bundle savedInstanceState)
    {
        super.initialize(savedInstanceState);
    }

    @Override
    public boolean isLoggedIn()
    {
        return true;
    }
}

package com.base;

import android.app.Activity;

/**
 * The activity that MainActivity builds on; it adds nothing to Activity.
 */
public class BaseActivity extends Activity {
}

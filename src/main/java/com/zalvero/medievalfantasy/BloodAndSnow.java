package com.zalvero.medievalfantasy;

import android.app.Activity;

/**
 * The BloodAndSnow book, opened from the main library. Its engine and chapters are not part of this
 * program, so it is an empty activity.
 */
public class BloodAndSnow extends Activity {
}

package com.zalvero.medievalfantasy;

import android.app.Activity;

/**
 * The Paladins book, opened from the main library. Its engine and chapters are not part of this
 * program, so it is an empty activity.
 */
public class Paladins extends Activity {
}

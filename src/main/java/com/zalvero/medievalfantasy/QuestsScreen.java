/*
 * Declares an empty activity that adds nothing to Activity's default behavior.
 */
package com.zalvero.medievalfantasy;

import android.app.Activity;

public class QuestsScreen extends Activity {
}

// Stand-in for Google's User Messaging Platform (UMP): privacy options are always required, and
// the privacy options form closes at once without an error. formsShown counts the forms shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {

    public static int formsShown;

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        formsShown++;
        listener.onConsentFormDismissed(null);
    }
}

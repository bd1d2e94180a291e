// Stand-in for UMP's ConsentInformation: privacy options are always required, so the app offers
// its privacy options button.
package com.google.android.ump;

public class ConsentInformation {

    public enum PrivacyOptionsRequirementStatus {
        REQUIRED
    }

    ConsentInformation() {
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return PrivacyOptionsRequirementStatus.REQUIRED;
    }
}

// Stand-in for SafetyNet reCAPTCHA (needs Google Play services and Google's servers): answers each verification with a fresh token.
package com.google.android.gms.safetynet;

import android.app.Activity;

public final class SafetyNet {
    private SafetyNet() {}

    public static SafetyNetClient getClient(Activity activity) {
        return new SafetyNetClient();
    }
}

// Stand-in for SafetyNet reCAPTCHA (needs Google Play services and Google's servers): answers each verification with a fresh token.
package com.google.android.gms.safetynet;

public interface SafetyNetApi {
    class RecaptchaTokenResponse {
        private final String tokenResult;

        RecaptchaTokenResponse(String tokenResult) {
            this.tokenResult = tokenResult;
        }

        public String getTokenResult() {
            return tokenResult;
        }
    }
}

// Stand-in for the reCAPTCHA handle: the site key the client was initialised with.
package com.google.android.gms.recaptcha;

public final class RecaptchaHandle {
    private final String siteKey;

    RecaptchaHandle(String siteKey) {
        this.siteKey = siteKey;
    }

    public String getSiteKey() {
        return siteKey;
    }
}

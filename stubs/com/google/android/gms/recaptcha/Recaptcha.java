// Stand-in for the reCAPTCHA service (play-services-recaptcha is not served): it answers each action with a token made from the request, not from a real check.
package com.google.android.gms.recaptcha;

import android.app.Activity;

public final class Recaptcha {
    private Recaptcha() {
    }

    public static RecaptchaClient getClient(Activity activity) {
        return new RecaptchaClient();
    }
}

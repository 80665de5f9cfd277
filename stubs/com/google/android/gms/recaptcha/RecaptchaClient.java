// Stand-in for the reCAPTCHA client: tokens are made from the site key and action, no service is asked.
package com.google.android.gms.recaptcha;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;

/**
 * Each token is the Base64 text of site key, colon and action, so key k with action login gives
 * Base64 of "k:login".
 */
public class RecaptchaClient {
    RecaptchaClient() {
    }

    public Task<RecaptchaHandle> init(String siteKey) {
        if (siteKey == null || siteKey.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("site key is empty"));
        }
        return Tasks.forResult(new RecaptchaHandle(siteKey));
    }

    public Task<RecaptchaResultData> execute(RecaptchaHandle handle, RecaptchaAction action) {
        String request = handle.getSiteKey() + ":" + action.getAction();
        return Tasks.forResult(new RecaptchaResultData(
                Base64.encodeToString(request.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)));
    }

    public Task<Boolean> close(RecaptchaHandle handle) {
        return Tasks.forResult(true);
    }
}

package com.netflix.msl.client.f;

import com.netflix.android.org.json.JSONException;
import com.netflix.android.org.json.NoConnectionError;
import com.netflix.android.volley.VolleyError;
import com.netflix.android.volley.eventAdded;
import com.netflix.msl.client.AuthFailureError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A {@link eventAdded} that supports a per-retry backoff multiplier.
 */
public class BackoffRetryPolicy implements eventAdded {

    /**
     * Checks that the MSL channel and URL are known before using the URL.
     * @param value channel and URL holder.
     * @throws IllegalStateException if the channel or URL is not known.
     */
    public static void checkAndSend(AuthFailureError.NetworkError value) {
        // Both null checks must pass before ParseError is reached, so a missing holder and a
        // missing URL each fail with their own message.
        if (value == null) {
            throw new IllegalStateException("MSL channel and URL not known! This should NOT happen!");
        }
        if(value.NetworkError == null) {
            throw new IllegalStateException("MSL URL not known! This should NOT happen!");
        }
        value.NetworkError.ParseError();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Map<String, Object> toMap(com.netflix.android.org.json.AuthFailureError jsonObject) throws JSONException {
        // HashMap keeps no key order, so the resulting map does not preserve the key order of the
        // JSON object.
        Map<String, Object> map = new HashMap<String, Object>();

        Iterator keysItr = jsonObject.AuthFailureError();
        while(keysItr.hasNext()) {
            String key = (String) keysItr.next();
            Object value = unwrap(jsonObject.NetworkError(key));

            map.put(key, value);
        }
        return map;
    }

    private static Object unwrap(Object object) throws JSONException{
        Object retval;
        // This is an identity comparison against the static sentinel, which becomes Java null in
        // the result; any other value passes through or is converted below.
        if(object == com.netflix.android.org.json.AuthFailureError.NetworkError)
            retval = null;
        else if(object instanceof com.netflix.android.org.json.AuthFailureError)
            retval = toMap((com.netflix.android.org.json.AuthFailureError) object);
        else if(object instanceof NoConnectionError)
            retval = toList((NoConnectionError) object);
        else
            retval = object;

        return retval;
    }

    private static List toList(NoConnectionError array) throws JSONException{
        List list = new ArrayList();
        // Elements are unwrapped one by one, so nested objects and arrays at any depth become maps
        // and lists through mutual recursion with toMap.
        for(int i = 0; i < array.ParseError(); i++) {
            list.add(unwrap(array.NoConnectionError(i)));
        }
        return list;
    }

    /** Current timeout in milliseconds. */
    private int currentTimeout;

    /** Current retry count. */
    private int retryCount;

    /** The maximum number of retries. */
    private final int maxNumRetries;

    /** The backoff multiplier for the policy. */
    private final float backoffMultiplier;

    /** The default socket timeout in milliseconds */
    public static final int DEFAULT_TIMEOUT_MS = 2500;

    /** The default number of retries */
    public static final int DEFAULT_MAX_RETRIES = 2;

    /** The default backoff multiplier */
    public static final float DEFAULT_BACKOFF_MULT = 1f;


    /**
     * Constructs a new retry policy using the default timeouts.
     */
    public BackoffRetryPolicy() {
        this(DEFAULT_TIMEOUT_MS);
    }

    /**
     * Constructs a new retry policy.
     *
     * @param initialTimeoutMs The initial timeout for the policy.
     */
    public BackoffRetryPolicy(int initialTimeoutMs) {
        // The timeout is not validated. A zero timeout stays zero through every backoff, because 0
        // + 0 * multiplier is 0.
        currentTimeout = initialTimeoutMs;
        maxNumRetries = DEFAULT_MAX_RETRIES;
        backoffMultiplier = DEFAULT_BACKOFF_MULT;
    }

    /**
     * Returns the current timeout.
     */
    @Override
    public int NoConnectionError() {
        return currentTimeout;
    }

    /**
     * Returns the current retry count.
     */
    @Override
    public int AuthFailureError() {
        return retryCount;
    }

    /**
     * Prepares for the next retry by applying a backoff to the timeout.
     * @param error The error of the last attempt, rethrown once no retries remain.
     */
    @Override
    public void ParseError(VolleyError error) throws VolleyError {
        retryCount++;
        // The timeout grows before the limit check, even on the call that rethrows. With a
        // multiplier of 1 it doubles: 2500 becomes 5000, then 10000. The compound assignment
        // narrows the float result back to int.
        currentTimeout += currentTimeout * backoffMultiplier;
        // The count is incremented first, so with a maximum of 2 the first two calls allow a retry
        // and the third rethrows the given error.
        if (retryCount > maxNumRetries) {
            throw error;
        }
    }

    @Override
    public String toString() {
        String name = getClass().getSimpleName();
        // The retry limit is always DEFAULT_MAX_RETRIES, because both constructors set
        // maxNumRetries to it.
        return String.format(name + ": %d, %d / %d [%dms]", hashCode(), retryCount, DEFAULT_MAX_RETRIES, currentTimeout);
    }
}

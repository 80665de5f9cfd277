/*
 * Implements the MSL callback interface and adds static helpers that log an MSL error and test its
 * internal code. Only the two overrides that take both a uit and an mt do real work: each calls
 * uit.AuthFailureError(mt) and throws an MslException when that returns false. The other overrides
 * are empty or return fixed values, either null or 1. The class keeps no state. Each isErrorCode
 * helper logs the error through logMslError before comparing its code.
 */
package com.netflix.mediaclient.util;

import com.netflix.mediaclient.Log;
import com.netflix.msl.MslException;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * MSL Error Handler Implementation
 */
public final class MslErrorHandler implements com.netflix.msl.f.ServerError {

    /**
     * Writes four of the error's fields to the log under one tag, one per line. Every isErrorCode
     * helper calls this on non-null input, so an error is logged even when its code does not
     * match.
     */
    private static void logMslError(com.netflix.msl.b.NoConnectionError e) {
        Log.NoConnectionError("nf_msl_utils", "Error message: " + e.ServerError());
        Log.NoConnectionError("nf_msl_utils", "Error code: " + e.NoConnectionError());
        Log.NoConnectionError("nf_msl_utils", "Error user message: " + e.values());
        Log.NoConnectionError("nf_msl_utils", "Error internal code: " + e.NetworkError());
    }

    /**
     * Joins the elements with ';' between them and none at the end. For example, ["a","b","c"]
     * gives "a;b;c", an empty list gives "", and a null list throws a NullPointerException on
     * size().
     */
    public static String join(List<String> strings) {
        final StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (int i = 0; i < strings.size(); i++) {
            // The flag suppresses the separator before the first element only.
            if (first) {
                first = false;
            } else {
                sb.append(';');
            }
            sb.append(strings.get(i));
        }
        return sb.toString();
    }

    /**
     * Tests if exception has the MSL internal error code 207007.
     *
     * @param exception exception to test.
     * @return if exception has internal code 207007.
     */
    public static boolean isErrorCode207007(com.netflix.msl.b.NoConnectionError exception) {
        // A null exception returns false and logs nothing. The same pattern holds in the other
        // isErrorCode helpers.
        if (exception != null) {
            logMslError(exception);
            if (exception.NetworkError() == 207007) {
                return true;
            }
        }
        return false;
    }

    public static boolean isErrorCode207003(com.netflix.msl.b.NoConnectionError exception) {
        if (exception != null) {
            logMslError(exception);
            if (exception.NetworkError() == 207003) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tests if exception has the MSL internal error code 207004.
     *
     * @param exception exception to test.
     * @return if exception has internal code 207004.
     */
    public static boolean isErrorCode207004(com.netflix.msl.b.NoConnectionError exception) {
        if (exception != null) {
            logMslError(exception);
            if (exception.NetworkError() == 207004) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when the internal code is either 204042 or 207014, and false for a null
     * exception.
     */
    public static boolean isErrorCode204042Or207014(com.netflix.msl.b.NoConnectionError exception) {
        boolean isToken204042 = false;
        if (exception != null) {
            logMslError(exception);
            isToken204042 = (exception.NetworkError() == 204042);
        }
        // This branch runs only when the first code did not match, and it logs the error a second
        // time before testing 207014. For example, code 207014 fails the first test, passes this
        // one, and the method returns true.
        if (!isToken204042) {
            if (exception != null) {
                logMslError(exception);
                isToken204042 = (exception.NetworkError() == 207014);
            }
        }
        return isToken204042;
    }

    /*
     * @see com.netflix.msl.f.ServerError#ParseError(com.netflix.msl.g.AuthFailureError,
     *      com.netflix.msl.g.valueOf)
     */
    @Override
    public final Set<com.netflix.msl.g.JSONException> ParseError(
            com.netflix.msl.g.AuthFailureError mt, com.netflix.msl.g.valueOf uit)
            throws MslException {
        // With no uit there is nothing to check, so an empty set is returned even when mt is null.
        if (uit != null) {
            // A uit given without an mt is rejected here, before the comparison can run.
            if (mt == null) {
                throw new MslException(com.netflix.msl.JSONException.reportOnStartSession);
            }
            // When the comparison fails, the exception message includes uit.valueOf() and
            // mt.Request() for diagnosis.
            if (!uit.AuthFailureError(mt)) {
                throw new MslException(com.netflix.msl.JSONException.dumpSession,
                        "uit mtserialnumber " + uit.valueOf() + "; mt " +
                                mt.Request());
            }
        }
        // Reached only when no exception was thrown, and always returns an empty set.
        return Collections.emptySet();
    }


    /*
     * @see com.netflix.msl.f.ServerError#NetworkError(String, com.netflix.msl.g.AuthFailureError,
     *      com.netflix.msl.g.valueOf)
     */
    @Override
    public final void NetworkError(String appName, com.netflix.msl.g.AuthFailureError mt,
            com.netflix.msl.g.valueOf uit) throws MslException {
    // Unlike the three-argument check above, a missing uit or mt is not an error here; the method
    // simply returns.
    if (uit != null && mt != null) {
            if (!uit.AuthFailureError(mt)) {
                throw new MslException(com.netflix.msl.JSONException.dumpSession,
                        "uit mtserialnumber " + uit.valueOf() + "; mt " +
                                mt.Request());
            }
        }
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.f.ServerError#NoConnectionError()
     */
    @Override
    public final com.netflix.msl.g.AuthFailureError NoConnectionError() {
        // Always returns null, so callers must handle a null result.
        return null;
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.f.ServerError#NoConnectionError(java.util.Set)
     */
    @Override
    public final void NoConnectionError(Set<com.netflix.msl.g.JSONException> requestUserAuths) {
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.f.ServerError#ParseError(java.lang.String, com.netflix.msl.g.valueOf)
     */
    @Override
    public final void ParseError(String appName, com.netflix.msl.g.valueOf uit) {
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.f.ServerError#ParseError(com.netflix.msl.g.valueOf)
     */
    @Override
    public final void ParseError(com.netflix.msl.g.valueOf uit) {
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.f.ServerError#NetworkError(java.lang.String)
     */
    @Override
    public final com.netflix.msl.g.valueOf NetworkError(String appName) {
        // Returns null for any appName.
        return null;
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.f.ServerError#JSONException(com.netflix.msl.g.AuthFailureError, com.netflix.msl.c.values)
     */
    @Override
    public final void JSONException(com.netflix.msl.g.AuthFailureError mt, com.netflix.msl.c.values satk) {
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.f.ServerError#NoConnectionError(com.netflix.msl.g.AuthFailureError)
     */
    @Override
    public final com.netflix.msl.c.values NoConnectionError(com.netflix.msl.g.AuthFailureError mt) {
        // Returns null for any mt.
        return null;
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.f.ServerError#NetworkError(com.netflix.msl.g.AuthFailureError)
     */
    @Override
    public final long NetworkError(com.netflix.msl.g.AuthFailureError mt) {
        // Returns 1 whatever mt is passed.
        return 1L;
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.f.ServerError#AuthFailureError(com.netflix.msl.g.AuthFailureError)
     */
    @Override
    public final void AuthFailureError(com.netflix.msl.g.AuthFailureError mt) {
    }
}

package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

import java.io.Serializable;

/**
 * A Netflix specific type to represent success or failure.
 */
public interface Status extends Serializable {
    /**
     * Represents a value which uniquely identifies type of the error.
     *
     * @return value which represents unique identifier of the error type.
     */
    StatusCode getStatusCode();

    /**
     * Returns main message which identifies the situation at hand. In many
     * cases, this is an error message.
     *
     * @return error message.
     */
    String getMessage();

    /**
     * Method returns flag indicating calling the operation again might
     * succeed. One example is time out exception while calling web service
     * where retrying the call might succeed.
     *
     * @return true if retrying the operation might result with success, false
     *         otherwise.
     */
    boolean isRetryable();

    /**
     * @return true if this error is related to network. Can return true only if
     * this a error status instance, it depends on status code.
     */
    boolean isNetworkError();

    /**
     * @return true if this status represents an error, not a success.
     */
    boolean isError();

    // The names callers use.
    default StatusCode ParseError() {
        return getStatusCode();
    }

    default String AuthFailureError() {
        return getMessage();
    }

    default boolean JSONException() {
        return isError();
    }

    /** @return true if this status represents a success. */
    default boolean NetworkError() {
        return !isError();
    }

    /** @return true if the message should be shown to the user. */
    boolean NoConnectionError();
}

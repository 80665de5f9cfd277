// Stand-in for the message-security library's error header: the codes and messages of an error answer.
package com.netflix.msl.b;

public class NoConnectionError {
    /** Response code of an error answer. */
    public static final class ResponseCode {
        private final int value;

        public ResponseCode(int value) {
            this.value = value;
        }

        /** The numeric code. */
        public int JSONException() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }

    private final int internalCode;
    private final ResponseCode responseCode;
    private final String message;
    private final String userMessage;

    public NoConnectionError(int internalCode, ResponseCode responseCode, String message, String userMessage) {
        this.internalCode = internalCode;
        this.responseCode = responseCode;
        this.message = message;
        this.userMessage = userMessage;
    }

    /** Internal error code. */
    public int NetworkError() {
        return internalCode;
    }

    /** Response code. */
    public ResponseCode NoConnectionError() {
        return responseCode;
    }

    /** Error message. */
    public String ServerError() {
        return message;
    }

    /** Message for the user, or null. */
    public String values() {
        return userMessage;
    }
}

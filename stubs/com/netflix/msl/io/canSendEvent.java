// Stand-in for the message-security library's object reader over a JSON token stream: holds the current object.
package com.netflix.msl.io;

import com.fasterxml.jackson.core.JsonToken;

public final class canSendEvent {
    private final EventSender sender;
    private final MslJsonParser parser;
    private VolleyError current;

    public canSendEvent(EventSender sender, MslJsonParser parser) throws MslEncoderException {
        this.sender = sender;
        this.parser = parser;
        NoConnectionError();
    }

    /** True while there is a current object. */
    public boolean NetworkError() {
        return current != null;
    }

    /** The current object. */
    public VolleyError ParseError() {
        return current;
    }

    /** Moves to the next top-level object, or to none at the end. */
    public void NoConnectionError() throws MslEncoderException {
        JsonToken token;
        do {
            token = parser.nextToken();
        } while (token != null && token != JsonToken.START_OBJECT);
        current = token == null ? null : readObject();
    }

    private VolleyError readObject() throws MslEncoderException {
        VolleyError object = sender.NetworkError();
        while (parser.nextToken() == JsonToken.FIELD_NAME) {
            String name = parser.getText();
            JsonToken value = parser.nextToken();
            if (value == JsonToken.START_OBJECT) object.AuthFailureError(name, readObject());
            else if (value == JsonToken.START_ARRAY) parser.skipChildren();
            else if (value == JsonToken.VALUE_NUMBER_INT) object.AuthFailureError(name, (Object) parser.getIntValue());
            else if (value == JsonToken.VALUE_TRUE || value == JsonToken.VALUE_FALSE) object.AuthFailureError(name, (Object) (value == JsonToken.VALUE_TRUE));
            else if (value != JsonToken.VALUE_NULL) object.AuthFailureError(name, (Object) parser.getText());
        }
        return object;
    }
}

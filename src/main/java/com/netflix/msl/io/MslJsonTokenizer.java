/*
 * Wraps an event sender and a parser in one canSendEvent helper at construction; NetworkError
 * returns that helper's result or null.
 */
package com.netflix.msl.io;

public final class MslJsonTokenizer extends ExtLogger {

    private canSendEvent eventSender;

    public MslJsonTokenizer(final EventSender sender, final MslJsonParser parser) throws MslEncoderException {
        eventSender = new canSendEvent(sender, parser);
    }

    /**
     * @return the next item, or null if none is available.
     */
    @Override
    protected final VolleyError NetworkError() throws MslEncoderException {
        if (eventSender == null) { return null; }
        if (!eventSender.NetworkError()) { return null; }
        VolleyError volleyError = eventSender.ParseError();
        // Runs only after ParseError has supplied the value to return.
        eventSender.NoConnectionError();
        return volleyError;
    }
}

// Stand-in for the message-security library's text value: a token read as its text.
package com.netflix.msl.io;

public final class TextValue {
    private final String text;

    public TextValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}

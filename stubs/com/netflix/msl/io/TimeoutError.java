// Stand-in for the message-security library's encoder format type: a named format.
package com.netflix.msl.io;

public class TimeoutError {
    private final String name;

    protected TimeoutError(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

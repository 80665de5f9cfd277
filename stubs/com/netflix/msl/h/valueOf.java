// Stand-in for the message-security library's user authentication data made of two stored credentials.
package com.netflix.msl.h;

public class valueOf extends NetworkError {
    private final String first;
    private final String second;

    public valueOf(String first, String second) {
        this.first = first;
        this.second = second;
    }
}

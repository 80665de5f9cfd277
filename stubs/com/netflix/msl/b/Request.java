// Stand-in for the message-security library's message output stream: the payload is written to it.
package com.netflix.msl.b;

import java.io.OutputStream;

public abstract class Request extends OutputStream {
}

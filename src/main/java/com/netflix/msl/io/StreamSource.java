package com.netflix.msl.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * <p>Accessors for storing/accessing streaming information.</p>
 */
public interface StreamSource {
	/**
	 * <p>The streams used for accessing the parts of this object as either
	 * input or output streams.</p>
	 */
	public static interface Streams {
	    /**
	     * @return an {@link InputStream} for reading the objects from the
	     *         storage.
	     * @throws IOException if there is an error accessing the input stream.
	     */
	    InputStream getInputStream() throws IOException;

	    /**
	     * @return an {@link OutputStream} for writing the objects to the
	     *         storage.
	     * @throws IOException if there is an error accessing the output stream.
	     */
	    OutputStream getOutputStream() throws IOException;
	}
	
	/** @return the {@link Streams}. */
	Streams getStreams() throws IOException;
	
	/**
	 * @param mode the mode to use.
	 */
	void setMode(final int mode);
}

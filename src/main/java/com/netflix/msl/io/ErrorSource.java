package com.netflix.msl.io;

/** <p>Error source reader class.</p> */
public abstract class ErrorSource {
	/**
	 * Callback that explicitly marks the reader as done.
	 * 
	 * @throws MslEncoderException if there was an error marking the reader as
	 *         done.
	 */
	public final void markDone() throws MslEncoderException {
		// Once set, done is never cleared, and both hasError and takeError check it first, so any
		// buffered pending error is dropped for good.
		done = true;
	}

	/**
	 * @return if there are more errors.
	 * @throws MslEncoderException if there was an error reading the underlying
	 *         data.
	 */
	public final boolean hasError() throws MslEncoderException {
		// Looks one error ahead: the error read here is kept in pendingError so the next takeError
		// returns it instead of reading again.
		if (done)
			return false;
		else if (pendingError != null)
			return true;
		else
			return (pendingError = takeError()) != null;
	}
	
	/**
	 * @return the next error. Will return <code>null</code> if no more errors
	 *         are available or the reader is done.
	 * @throws MslEncoderException if there was an error reading the underlying
	 *         data.
	 */
	public final CodecError takeError() throws MslEncoderException {
		// If we're done, there's nothing more to be had.
		if (done)
			return null;
		// If we have a pending error, return it.
		if (pendingError != null) {
			// Clear the buffer before returning so the same error is never handed out twice.
			final CodecError error = pendingError;
			pendingError = null;
			return error;
		}
		// Otherwise return the next error.
		return readError();
	}

	/**
	 * Return the next value.
	 * 
	 * @return the next error read from the source or <code>null</code> if there
	 *         are none remaining (or the reader is closed).
	 * @throws MslEncoderException if there was an error processing the
	 *         underlying source.
	 */
	protected abstract CodecError readError() throws MslEncoderException;

	/** <code>true</code> if there are no more errors available or the reader is
	 *  closed. */
	private boolean done = false;
	
	/** Pending error */
	private CodecError pendingError = null;
}

package com.netflix.msl.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream that supports mark and reset by buffering the bytes read
 * since the last mark, up to the mark read limit.
 */
public final class MarkableInputStream extends FilterInputStream {
    
    /** Internal buffer or {@code null} if none. */
    private byte buf[];
    
    /** Current read / write position. */
    private int pos;
    
    /** Currently available byte count. */
    private int count;
	
	/**
	 * Starts with no buffer, so nothing is replayed until mark is called.
	 */
	public MarkableInputStream(InputStream in) {
		super(in); 
		buf = null; 
	}
	
	@Override
	public final int read() throws IOException {
		if(in == null)
			throw new IOException("Stream is closed");
		
		//If we've marked the data, and have not consumed all the data that was marked, use it.
		if (pos < count) {
		    // Masking keeps the result in 0..255, so a stored byte of 0xFF is not mistaken for end
		    // of stream (-1).
		    return buf[pos++] & 0xff;
		}
		
		int c = in.read();
		if (c == -1)
			return -1;
		
		if(buf != null) {
			//If we still have the marked buffer and the current data does not exceed the buffer, add it to the current
			//buffer.
			//Otherwise, drop the buffer.
			if (count < buf.length) {
			    buf[count] = (byte) c;
			    count += 1;
			    pos += 1;
			} else {
			    // Reading past the read limit invalidates the mark: the buffer is released and a
			    // later reset replays nothing.
			    buf = null;
			    count = 0;
			    pos = 0;
			}
		}
		return c;
	}
	
	@Override
	public final int read(byte[] b, int off, int len) throws IOException {
		if(in == null)
			throw new IOException("Stream is closed");
		
		int count1 = 0;
		
		//Consume all you can from the buffer.
		if (count > pos) {
		    count1 = Math.min(count - pos, len);
		    System.arraycopy(buf, pos, b, off, count1);
		    pos += count1;
		}
		
		//Read the rest of the request from the underlying stream.
		int leftover = len - count1;
		int c = in.read(b, off + count1, leftover);
		// If buffered bytes were already copied, they are still returned; -1 is reported only when
		// nothing was delivered.
		if(c == -1) {
			if (count1 > 0) {
			    return count1;
			} else {
				return -1;
			}
		}
		
		//If we still have the marked buffer and the current data does not exceed the buffer, add it to the current
		//buffer.
		//Otherwise, drop the buffer.
		if(buf != null) {
			if (count+c <= buf.length) {
			    System.arraycopy(b, off + count1, buf, pos, c);
			    count += c;
			    pos += c;
			} else {
			    buf = null;
			    count = 0;
			    pos = 0;
			}
		}
		return count1 + c;
	}

	@Override
	public final long skip(long n) throws IOException {
		if(in == null)
			throw new IOException("Stream is closed");
		
		long availableInBuffer = count - pos;
		if (availableInBuffer >= n) {
		    pos += n;
		    return n;
		} else {
		    pos += availableInBuffer;
		}

		long remaining = n - availableInBuffer;
		byte[] drop = new byte[(int)Math.min(remaining, 4096)];
		while (remaining > 0) {
			// Skipping goes through read, so skipped bytes count against the mark limit like read
			// bytes.
			int c = read(drop, 0, (int)Math.min(remaining, drop.length));
			if(c == -1)
				break;
			remaining -= c;
		}
		return n - remaining;
	}

	@Override
	public final int available() throws IOException {
		if(in == null)
			throw new IOException("Stream is closed");
		
		int available = in.available();
		// The sum can overflow int; a negative result is reported as Integer.MAX_VALUE instead.
		if ((count - pos) + available < 0)
		    return Integer.MAX_VALUE;
		else
		    return (count - pos) + available;
	}

	@Override
	public final boolean markSupported() {
		return true;
	}

	@Override
	public final void mark(int readlimit) {
		byte[] mBuf = new byte[readlimit];
		// Buffered bytes not yet returned move to index 0 of the new buffer, so they are still
		// delivered after the mark.
		int availableInBuffer = (buf != null) ? count - pos : 0;
		if (availableInBuffer > 0) {
		    System.arraycopy(buf, pos, mBuf, 0, availableInBuffer);
		}
	    buf = mBuf;
	    pos = 0;
	    count = availableInBuffer;
	}

	@Override
	public final void reset() throws IOException {
		if(in == null)
			throw new IOException("Stream is closed");

		// Without a live mark, count is 0, so reads still go straight to the underlying stream.
		pos = 0;
	}

	@Override
	public final void close() throws IOException {
		// Nulling in makes later read, skip, available and reset throw "Stream is closed"; a
		// second close does nothing.
		if(in != null) {
			in.close();
			in = null;
		}
	}
}

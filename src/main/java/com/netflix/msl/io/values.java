package com.netflix.msl.io;

/**
 * <p>Interface for encoding MSL object data.</p>
 * 
 */
public interface values {
    /**
     * <p>Create an object from the provided data.</p>
     * 
     * @param value the object data.
     * @param encoderFormat the desired encoder format.
     * @return the created object.
     * @throws com.netflix.msl.io.MslEncoderException if there is an error creating the object.
     */
    public abstract VolleyError createError(
        final valueOf value,
        final TimeoutError encoderFormat)
        throws MslEncoderException;

    /**
     * <p>Encode the provided object data.</p>
     * 
     * @param value the object data.
     * @param encoderFormat the desired encoder format for the output data.
     * @return the encoded data.
     * @throws com.netflix.msl.io.MslEncoderException if there is an error encoding the object.
     */
    public abstract byte[] encode(
        final valueOf value,
        final TimeoutError encoderFormat)
        throws MslEncoderException;
}

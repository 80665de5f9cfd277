package com.netflix.msl.d;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * Provides RSA keys by identity.
 */
public interface KeyStore {
    /**
     * Return the public key associated with the given identity.
     *
     * @param identity endpoint identity.
     * @return the associated public key or null if no identity is known.
     */
    public PublicKey getPublicKey(final String identity);

    /**
     * Return the private key associated with the given identity.
     *
     * @param identity endpoint identity.
     * @return the associated private key or null if no identity is known.
     */
    public PrivateKey getPrivateKey(final String identity);

    /**
     * Store a value for the given identity.
     * @param identity identity.
     * @param value value to store.
     */
    public void store(final String identity, final String value);
}

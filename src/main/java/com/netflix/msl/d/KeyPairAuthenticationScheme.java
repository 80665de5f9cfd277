package com.netflix.msl.d;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslInternalException;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * <p>Key pair entity authentication scheme backed by a key store.</p>
 */
public final class KeyPairAuthenticationScheme extends AuthenticationScheme {
	/**
	 * <p>Create a new key pair authentication scheme with the provided RSA
	 * keys.</p>
	 *
	 * @param keyStore RSA key store.
	 * @param authenticationStore authentication store.
	 */
	public KeyPairAuthenticationScheme(final KeyStore keyStore, final com.netflix.msl.f.NoConnectionError authenticationStore) {
		// With no own identity, keyPairId.equals(null) is always false, so every key pair id must
		// have a public key in the store.
		this(null, keyStore, authenticationStore);
	}

	/**
	 * <p>Create a new key pair authentication scheme with the provided RSA
	 * keys and optional own identity.</p>
	 *
	 * <p>If the own identity is provided, a private key is required for
	 * that identity.</p>
	 *
	 * @param ownIdentity own identity or {@code null} if not bound to a
	 *        specific identity.
	 * @param keyStore RSA key store.
	 * @param authenticationStore authentication store.
	 */
	private KeyPairAuthenticationScheme(final String ownIdentity, final KeyStore keyStore, final com.netflix.msl.f.NoConnectionError authenticationStore) {
		super(ServerError.AuthFailureError);
		this.ownIdentity = ownIdentity;
		this.keyStore = keyStore;
		this.authStore = authenticationStore;
	}

	@Override
	public NetworkError parseAuthenticationData(final com.netflix.msl.f.NetworkError ctx, final com.netflix.msl.io.VolleyError entityAuthData) throws MslEncodingException, MslCryptoException {
		// The context is not used; parsing depends only on the encoded object.
		return new NoConnectionError(entityAuthData);
	}

	@Override
	public com.netflix.msl.c.values getCryptoContext(final com.netflix.msl.f.NetworkError ctx, final NetworkError authData) throws MslEntityAuthException {
		if (!(authData instanceof NoConnectionError)) {
			// A different data type means the wrong scheme was selected, so it fails as an
			// internal error rather than an authentication error.
			throw new MslInternalException("Incorrect authentication data type " + authData.getClass().getName() + ".");
		}
		
		final NoConnectionError keyPairAuthData = (NoConnectionError)authData;
		
		// Validate the entity identity.
		final String identity = keyPairAuthData.JSONException();
		// The identity is validated before any key lookup, so a rejected identity fails without
		// touching the key store.
		authStore.ParseError(identity, getServerError());

		// Return the crypto context.
		final String keyPairId = keyPairAuthData.AuthFailureError();
		// Keys are looked up by key pair id, not by the identity validated above.
		final PublicKey publicKey = keyStore.getPublicKey(keyPairId);
		final PrivateKey privateKey = keyStore.getPrivateKey(keyPairId);
		
		// If the identity matches our own then we must have a private key.
		if (keyPairId.equals(ownIdentity) && privateKey == null)
			throw new MslEntityAuthException(com.netflix.msl.JSONException.reInit, keyPairId).NoConnectionError(keyPairAuthData);

		// If the identity does not match our own then we must have a
		// public key.
		if (!keyPairId.equals(ownIdentity) && publicKey == null)
			throw new MslEntityAuthException(com.netflix.msl.JSONException.Platform$ErrorReporter, keyPairId).NoConnectionError(keyPairAuthData);

		// For a peer the private key may be null, and for the own identity the public key may be
		// null. Only the key checked above is guaranteed present.
		return new com.netflix.msl.c.AuthFailureError(identity, privateKey, publicKey, com.netflix.msl.c.AuthFailureError.NetworkError.SIGN_VERIFY);
	}
	
	/** Key store. */
	private final KeyStore keyStore;
	/** Authentication store. */
	private final com.netflix.msl.f.NoConnectionError authStore;
	/** Own identity. */
	private final String ownIdentity;
}

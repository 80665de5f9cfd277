package com.netflix.msl.d;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;

/**
 * <p>Base class of entity authentication scheme implementations, which parse
 * authentication data and provide the matching crypto context.</p>
 */
public abstract class AuthenticationScheme {
	/**
	 * Create a new authentication scheme of the specified type.
	 *
	 * @param scheme the authentication scheme.
	 */
	protected AuthenticationScheme(final ServerError scheme) {
		// The scheme is final, so getServerError always reports the scheme this instance was
		// constructed with.
		this.scheme = scheme;
	}

	/**
	 * @return the authentication scheme.
	 */
	public final ServerError getServerError() {
		// Subclasses pass this value when validating an identity against the authentication store,
		// as KeyPairAuthenticationScheme does.
		return scheme;
	}

	/**
	 * <p>Return the entity authentication data represented by the encoded
	 * object.</p>
	 *
	 * @param ctx MSL context.
	 * @param entityAuthData encoded entity authentication data.
	 * @return the entity authentication data.
	 * @throws MslEncodingException if there is an error parsing the entity
	 *        authentication data.
	 * @throws MslCryptoException if there is a crypto error while processing
	 *         the entity authentication data.
	 * @throws MslEntityAuthException if there is an entity authentication
	 *         error.
	 */
	public abstract NetworkError parseAuthenticationData(final com.netflix.msl.f.NetworkError ctx, final com.netflix.msl.io.VolleyError entityAuthData) throws MslEncodingException, MslCryptoException, MslEntityAuthException;

	/**
	 * <p>Return the entity authentication crypto context based on the provided
	 * entity authentication data.</p>
	 *
	 * @param ctx MSL context.
	 * @param authdata the entity authentication data.
	 * @return a crypto context for the entity.
	 * @throws MslCryptoException if an error occurs while constructing the
	 *         crypto context.
	 * @throws MslEntityAuthException if the entity cannot be authenticated.
	 */
	public abstract com.netflix.msl.c.values getCryptoContext(final com.netflix.msl.f.NetworkError ctx, final NetworkError authdata) throws MslCryptoException, MslEntityAuthException;

	/** Authentication scheme. */
	private final ServerError scheme;
}

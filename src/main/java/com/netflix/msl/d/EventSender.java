package com.netflix.msl.d;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslInternalException;
import com.netflix.msl.io.MslEncoderException;
import com.netflix.msl.io.TimeoutError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Objects;

/**
 * <p>Application entity authentication data. It is structured as follows:
 *
 * {@code
 * {
 *   "#mandatory" : [ "identity", "appid" "appkeyversion", "apphmac" ],
 *   "identity" : "string",
 *   "devuniq" : "string",
 *   "appid" : "string",
 *   "appkeyversion" : "int32",
 *   "devicetoken" : "binary",
 *   "apphmac" : "binary"
 * }
 * }
 * where:</p>
 * <ul>
 * <li>{@code identity} is the endpoint identity</li>
 * <li>{@code devuniq} is an (optional) device unique identifier</li>
 * <li>{@code appid} is the application identifier</li>
 * <li>{@code appkeyversion} is the application key version</li>
 * <li>{@code devicetoken} (optional) is a per-install binary you add to an authdata hmac to validate the authdata
 * <li>{@code apphmac} is a hmac of the authentication data</li>
 * </ul>
 *
 * <p>{@code apphmac} is not included in the hmac calculation.</p>
 */
public final class EventSender extends NetworkError {
	/**
	 * Construct a new application entity authentication data instance.
	 *
	 * @param identity endpoint identity.
	 * @param deviceUniqueIdentifier {@code devuniq} optional param.
	 * @param appIdentity int appid and appkeyversion
	 * @param signer hmac signer.
	 * @param deviceToken optional device token.
	 * @throws MslEntityAuthException if the authentication data cannot be serialized.
	 * @throws MslCryptoException if the hmac cannot be generated.
	 */
	public EventSender(final String identity, final String deviceUniqueIdentifier, final com.netflix.msl.g.NetworkError appIdentity, final com.netflix.msl.client.c.AuthFailureError signer, final byte[] deviceToken) throws MslEntityAuthException, MslCryptoException {
		// Both constructors pass the same scheme constant, so built and decoded instances carry
		// the same type.
		super(Request.ServerError);
		this.identity = identity;
		this.deviceUniqueId = deviceUniqueIdentifier;
		this.appIdentity = appIdentity;
		this.deviceToken = deviceToken;
		
		try {
			// The fields above must be assigned before this call, because serializeAuthData reads
			// them. The hmac covers only those bytes and never apphmac itself.
			final byte[] appAuthData = serializeAuthData();
			this.appHmac = signer.AuthFailureError(appAuthData).NoConnectionError();
		} catch (final MslCryptoException e) {
			// Only crypto failures from signing are rewrapped with this error code; other
			// exceptions pass through.
			throw new MslCryptoException(com.netflix.msl.AuthFailureError.DeviceLocale, e);
		}
	}

	/**
	 * Create a new endpoint authentication data instance based
	 * on its encoded representation.
	 *
	 * @param jsonObject the encoded object.
	 * @throws MslEncodingException if the app authentication data is invalid.
	 */
	EventSender(final com.netflix.msl.io.VolleyError jsonObject) throws MslEncodingException {
		super(Request.ServerError);
		try {
			identity = jsonObject.Request(KEY_IDENTITY);
			// A missing devuniq decodes as null, matching an instance built without one.
			deviceUniqueId = jsonObject.AuthFailureError(KEY_DEVUNIQ, (String)null);
			final String appId = jsonObject.Request(KEY_APPID);
			final int keyVersionId =jsonObject.NetworkError(KEY_APPKEYVERSION);
			appIdentity = new com.netflix.msl.g.NetworkError(appId, keyVersionId);
			// A missing devicetoken decodes as null, matching an instance built without a token.
			deviceToken = jsonObject.NetworkError(KEY_DEVICETOKEN, (byte[])null);
			// The hmac is read as stored and is not checked against the other fields here.
			appHmac = jsonObject.AuthFailureError(KEY_APPHMAC);
		} catch (final MslEncoderException e) {
			throw new MslEncodingException(com.netflix.msl.JSONException.NetworkError_3, "unauthenticated authdata " + jsonObject, e);
		}
	}
	
	/**
	 * Bytes are written in this order: identity, devuniq if present, appid, key version as decimal
	 * text (3 becomes "3"), then device token if present. Changing order or encoding changes the
	 * bytes that every hmac is computed over.
	 */
	private byte[] serializeAuthData() throws MslEntityAuthException {
		try {
			final ByteArrayOutputStream authData = new ByteArrayOutputStream();
			authData.write(identity.getBytes(StandardCharsets.UTF_8));
			if (null != deviceUniqueId)
				authData.write(deviceUniqueId.getBytes(StandardCharsets.UTF_8));
			authData.write(appIdentity.AuthFailureError().getBytes(StandardCharsets.UTF_8));
			authData.write(String.valueOf(appIdentity.ParseError()).getBytes(StandardCharsets.UTF_8));
			if (null != deviceToken)
				authData.write(deviceToken);

			return authData.toByteArray();
		} catch (final IOException e) {
			throw new MslInternalException("Failed to serialize authdata for appid " + " hmac");
		}
	}
	
	@Override
	public final String JSONException() {
		return identity;
	}

	@Override
	public final com.netflix.msl.io.VolleyError ParseError(final com.netflix.msl.io.valueOf encoder, final TimeoutError format) {
		final com.netflix.msl.io.VolleyError jsonObject = encoder.NetworkError();
		jsonObject.AuthFailureError(KEY_IDENTITY, (Object) identity);
		jsonObject.AuthFailureError(KEY_DEVUNIQ, (Object) deviceUniqueId);
		jsonObject.AuthFailureError(KEY_APPID, (Object) appIdentity.AuthFailureError());
		jsonObject.AuthFailureError(KEY_APPKEYVERSION, appIdentity.ParseError());
		jsonObject.AuthFailureError(KEY_DEVICETOKEN, deviceToken);
		jsonObject.AuthFailureError(KEY_APPHMAC, appHmac);
		return jsonObject;
	}

	@Override
	public final boolean equals(final Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof EventSender)) return false;
		final EventSender that = (EventSender)obj;
		// Identity must be non-null here and in serializeAuthData, which dereference it directly;
		// the optional fields use null-safe comparisons.
		return super.equals(obj) &&
			identity.equals(that.identity)	&&
			Objects.equals(deviceUniqueId,  that.deviceUniqueId) &&
			Arrays.equals(deviceToken,  that.deviceToken)	&&
			Arrays.equals(appHmac, that.appHmac) &&
			appIdentity.equals(that.appIdentity);
	}

	@Override
	public final int hashCode() {
		// Hashes the same fields that equals compares, so equal instances always hash alike.
		return super.hashCode()	^
			identity.hashCode()	^
			Objects.hashCode(deviceUniqueId) ^
			appIdentity.hashCode() ^
			Arrays.hashCode(appHmac) ^
			Arrays.hashCode(deviceToken);
	}

	/** JSON key identity. */
	private static final String KEY_IDENTITY = "identity";
	/** JSON key devuniq. */
	private static final String KEY_DEVUNIQ = "devuniq";
	/** JSON key appkeyversion. */
	private static final String KEY_APPKEYVERSION = "appkeyversion";
	/** JSON key appid. */
	private static final String KEY_APPID = "appid";
	/** JSON key devicetoken. */
	private static final String KEY_DEVICETOKEN = "devicetoken";
	/** JSON key apphmac. */
	private static final String KEY_APPHMAC = "apphmac";

	/** Identity. */
	private final String identity;
	/** Device unique identifier, optional. */
	private final String deviceUniqueId;
	/** App identity. */
	private final com.netflix.msl.g.NetworkError appIdentity;
	/** Device token, optional. */
	private final byte[] deviceToken;
	/** Authentication data HMAC. */
	private final byte[] appHmac;	
}

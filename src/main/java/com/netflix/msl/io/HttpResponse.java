/*
 * Holds one server response as public mutable fields: status code, raw body bytes, headers and a
 * not-modified flag. It also hands out one shared, lazily built Jackson CBOR factory, and has a
 * logging hook that does nothing.
 */
package com.netflix.msl.io;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.StreamReadFeature;
import com.fasterxml.jackson.dataformat.cbor.CBORFactory;
import com.fasterxml.jackson.dataformat.cbor.CBORGenerator;

import java.util.Map;

/**
 * Encapsulates an HTTP response from the server
 */
public class HttpResponse {

	public int statusCode;
	public byte[] data;
	public Map<String, String> headers;
	public boolean notModified;

	/** Jackson CBOR factory. */
    static class CborHolder {
        /**
         * The factory rejects documents that repeat a field name, does not intern field names, and
         * writes the CBOR self-describe type header on output.
         */
        public static final CBORFactory CBOR_FACTORY = CBORFactory.builder()
                .enable(StreamReadFeature.STRICT_DUPLICATE_DETECTION)
                .disable(JsonFactory.Feature.INTERN_FIELD_NAMES)
                .enable(CBORGenerator.Feature.WRITE_TYPE_HEADER).build();
    }

    /**
     * The holder class is loaded, and the factory built, only on the first call here.
     */
    public static CBORFactory cborFactory() {
        return CborHolder.CBOR_FACTORY;
    }

	public HttpResponse() {
	    
	}
	
	public HttpResponse(int statusCode, byte[] data, Map<String, String> headers, boolean notModified) {
		this.statusCode = statusCode;
		this.data = data;
		this.headers = headers;
		this.notModified = notModified;
	}
	
	public HttpResponse(byte[] data, Map<String, String> headers) {
		// A body with headers is treated as a plain success: status 200 and not modified false.
		this(200, data, headers, false);
	}

	/** Logging hook; does nothing. */
	public static void log(Throwable e, String str, Object... args) {
	}
}

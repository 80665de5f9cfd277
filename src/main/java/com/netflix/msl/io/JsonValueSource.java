package com.netflix.msl.io;

import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.io.InputStream;

/** <p>A generic JSON {@link ValueSource} class.</p> */
public final class JsonValueSource extends ValueSource {
	/**
	 * Create a new JSON value source that will read the provided bytes.
	 * 
	 * @param input bytes containing the JSON.
	 * @throws MslEncoderParseException if there is an error creating the
	 *         Jackson {@link JsonParser}.
	 */
	public JsonValueSource(final byte[] input) throws MslEncoderParseException {
		try {
			parser = JsonFactories.jsonFactory().createParser(input);
			// Lets the parser accept single-quoted strings and field names, which strict JSON
			// rejects. The stream constructor sets the same option, so both inputs parse alike.
			parser.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
		} catch (final IOException e) {
			// Wrap the IOException so callers only deal with the encoder's own parse exception.
			throw new MslEncoderParseException("Could not create Jackson JsonParser", e);
		}
	}

	/**
	 * Create a new JSON value source that will read the provided input stream.
	 * 
	 * @param input input stream containing the JSON.
	 * @throws MslEncoderParseException if there is an error creating the
	 *         Jackson {@link JsonParser}.
	 */
	public JsonValueSource(final InputStream input) throws MslEncoderParseException {
		try {
			parser = JsonFactories.jsonFactory().createParser(input);
			parser.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
		} catch (final IOException e) {
			throw new MslEncoderParseException("Could not create Jackson JsonParser", e);
		}
	}

	/* (non-Javadoc)
	 * @see com.netflix.msl.io.ValueSource#parser()
	 */
	@Override
	protected final JsonParser parser() {
		return parser;
	}
	
	/* (non-Javadoc)
	 * @see com.netflix.msl.io.ValueSource#readValue()
	 */
	@Override
	protected final Object readValue() throws IOException {
		// Every token is returned as its text, so numbers and booleans come back as text rather
		// than typed values.
		return new TextValue(parser.getText());
	}

	/** Underlying Jackson parser */
	private final JsonParser parser;
}

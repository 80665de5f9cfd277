/*
 * Holds one shared Jackson JsonFactory whose parsers reject objects with repeated field names and
 * do not intern field names.
 */
package com.netflix.msl.io

import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.StreamReadFeature

open class JsonFactories {
    companion object {
        private val factory: JsonFactory = JsonFactory.builder()
            .enable(StreamReadFeature.STRICT_DUPLICATE_DETECTION)
            .disable(JsonFactory.Feature.INTERN_FIELD_NAMES)
            .build()

        @JvmStatic
        fun jsonFactory() = factory
    }
}

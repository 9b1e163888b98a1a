/*
 * Converts a PasswordBreach to and from a JSON object with one required string key, "hash".
 * fromJson skips unknown keys and rejects a missing or null hash. toJson writes the same key, so
 * its output reads back unchanged.
 */
package com.lanbelix.features.solvalor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class PasswordBreachJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PasswordBreach>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hash")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "hash"
    )

    override fun fromJson(reader: JsonReader): PasswordBreach {
        reader.beginObject()
        var hash: String? = null
        while (reader.hasNext()) {
            // selectName gives 0 for "hash" and -1 for any other key. The -1 branch skips both the
            // name and its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws here, before the end of the object is reached.
                0 -> hash = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hash", "hash", reader)
            }
        }
        reader.endObject()
        // An object with no "hash" key, such as {}, throws missingProperty here.
        return PasswordBreach(
            hash = hash ?: throw Util.missingProperty("hash", "hash", reader)
        )
    }

    /**
     * Passing null throws NullPointerException. Writing a nullable value needs the nullSafe
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: PasswordBreach?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("hash")
        stringAdapter.toJson(writer, value_.hash)
        writer.endObject()
    }

    /**
     * The capacity of 36 matches "GeneratedJsonAdapter(PasswordBreach)": 21 + 14 + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PasswordBreach").append(')')
    }
}

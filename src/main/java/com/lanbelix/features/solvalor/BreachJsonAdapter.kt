/*
 * Converts a Breach to and from a JSON object keyed "Name", "Title", "Domain", "BreachDate",
 * "PwnCount", "Description", "LogoPath" and "DataClasses". The constructor gets a String adapter
 * and a List<String> adapter from Moshi. fromJson reads the keys one by one into nullable locals,
 * then builds the Breach once the object is closed. toJson writes the same keys, so its output can
 * be read back by fromJson.
 */
package com.lanbelix.features.solvalor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class BreachJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Breach>() {
    /**
     * The position of each key is the index that selectName returns, and it must match the when
     * branches 0 to 7 in fromJson. Reordering this list without renumbering those branches would
     * put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Name", "Title", "Domain", "BreachDate", "PwnCount", "Description", "LogoPath",
        "DataClasses"
    )
    /**
     * One String adapter with no qualifier annotations serves all seven string keys, "PwnCount"
     * included.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "name"
    )
    /**
     * Reads and writes the "DataClasses" array as a List<String>.
     */
    private val dataClassesAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet(), "leaks"
    )

    override fun fromJson(reader: JsonReader): Breach {
        reader.beginObject()
        var name: String? = null
        var title: String? = null
        var domain: String? = null
        var date: String? = null
        var pwnCount: String? = null
        var description: String? = null
        var iconUrl: String? = null
        var leaks: List<String>? = null
        // Keys may come in any order. If a key appears twice, the later value overwrites the
        // earlier one in its local.
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for a key that is not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, so extra fields in
                    // the input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a known key throws right away, naming both the Kotlin
                // property and the JSON key.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull(
                        "name",
                        "Name", reader
                    )
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull(
                        "title",
                        "Title", reader
                    )
                2 -> domain = stringAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull(
                        "domain",
                        "Domain", reader
                    )
                3 -> date = stringAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull(
                        "date",
                        "BreachDate", reader
                    )
                4 -> pwnCount = stringAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull(
                        "pwnCount",
                        "PwnCount", reader
                    )
                5 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description",
                    "Description", reader
                )
                6 -> iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "iconUrl",
                    "LogoPath", reader
                )
                7 -> leaks = dataClassesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "leaks",
                    "DataClasses", reader
                )
            }
        }
        reader.endObject()
        // Each of the eight keys must have appeared. For example, an object with every key except
        // "LogoPath" reaches this point and throws missingProperty for iconUrl.
        return Breach(
            name = name ?: throw Util.missingProperty("name", "Name", reader),
            title = title ?: throw Util.missingProperty("title", "Title", reader),
            domain = domain ?: throw Util.missingProperty("domain", "Domain", reader),
            date = date ?: throw Util.missingProperty("date", "BreachDate", reader),
            pwnCount = pwnCount ?: throw Util.missingProperty("pwnCount", "PwnCount", reader),
            description = description ?: throw Util.missingProperty(
                "description",
                "Description", reader
            ),
            iconUrl = iconUrl ?: throw Util.missingProperty(
                "iconUrl",
                "LogoPath", reader
            ),
            leaks = leaks ?: throw Util.missingProperty(
                "leaks", "DataClasses",
                reader
            )
        )
    }

    /**
     * A null Breach cannot be written here. Callers that need to write null must use the nullSafe
     * wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value_: Breach?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All eight keys are always written, in the same order as options.
        writer.beginObject()
        writer.name("Name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("Title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("Domain")
        stringAdapter.toJson(writer, value_.domain)
        writer.name("BreachDate")
        stringAdapter.toJson(writer, value_.date)
        writer.name("PwnCount")
        stringAdapter.toJson(writer, value_.pwnCount)
        writer.name("Description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("LogoPath")
        stringAdapter.toJson(writer, value_.iconUrl)
        writer.name("DataClasses")
        dataClassesAdapter.toJson(writer, value_.leaks)
        writer.endObject()
    }

    /**
     * The capacity of 28 is the exact length of "GeneratedJsonAdapter(Breach)": 21 + 6 + 1.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Breach").append(')')
    }
}

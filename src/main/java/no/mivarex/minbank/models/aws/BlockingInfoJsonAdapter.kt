/*
 * Reads and writes BlockingInfo as a JSON object. The two booleans, blockAllowed and
 * unblockAllowed, are required and are rejected if null or absent. performedBy and timestamp are
 * optional and stay null when absent. fromJson reads the names in any order into nullable locals
 * and builds the result after endObject; toJson writes all four names in a fixed order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BlockingInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BlockingInfo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("blockAllowed", "performedBy", "timestamp", "unblockAllowed")
    
    /**
     * Adapter for the primitive boolean type, shared by both flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "blockAllowed")
    
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "performedBy")
    
    override fun fromJson(reader: JsonReader): BlockingInfo {
        var blockAllowed: Boolean? = null
        var performedBy: String? = null
        var timestamp: String? = null
        var unblockAllowed: Boolean? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> blockAllowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "blockAllowed", "blockAllowed", reader)
                // No null check: performedBy and timestamp are nullable in BlockingInfo, so
                // whatever the string adapter returns is kept.
                1 -> performedBy = stringAdapter.fromJson(reader)
                2 -> timestamp = stringAdapter.fromJson(reader)
                3 -> unblockAllowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "unblockAllowed", "unblockAllowed", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // timestamp is kept as a raw string and is not parsed here.
        return BlockingInfo(
            blockAllowed = blockAllowed
                ?: throw Util.missingProperty("blockAllowed", "blockAllowed", reader),
            performedBy = performedBy,
            timestamp = timestamp,
            unblockAllowed = unblockAllowed
                ?: throw Util.missingProperty("unblockAllowed", "unblockAllowed", reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, info: BlockingInfo?) {
        if (info == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("blockAllowed")
        booleanAdapter.toJson(writer, info.blockAllowed)
        writer.name("performedBy")
        // performedBy and timestamp may be null here and are passed to the string adapter
        // unchanged.
        stringAdapter.toJson(writer, info.performedBy)
        writer.name("timestamp")
        stringAdapter.toJson(writer, info.timestamp)
        writer.name("unblockAllowed")
        booleanAdapter.toJson(writer, info.unblockAllowed)
        writer.endObject()
    }
    
    /**
     * Capacity 34 is the exact output length: 21 prefix characters, 12 for BlockingInfo and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("BlockingInfo")
        append(')')
    }
}

/*
 * Converts BaseResponse to and from JSON for one concrete payload type. The payload adapter comes
 * from the single type argument given at construction, while pagination and pollingInfo use fixed
 * adapters. While reading, a bitmask records which optional keys appeared, and that mask decides
 * between the plain constructor and Kotlin's default-argument constructor. Writing always emits
 * all three keys.
 */
package no.mivarex.common.data.entity.response

import java.lang.reflect.Constructor
import java.lang.reflect.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class BaseResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<BaseResponse<T>>() {
    init {
        // The adapter handles exactly one type parameter, so types[0] below is the payload type,
        // and any other count fails at construction.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("data", "pagination",
            "pollingInfo")
    private val dataAdapter: JsonAdapter<T> = types[0].let { moshi.adapter(it,
            emptySet(), "data") }
    private val paginationAdapter: JsonAdapter<Pagination?> =
            moshi.adapter(Pagination::class.java, emptySet(), "pagination")
    private val pollingInfoAdapter: JsonAdapter<PollingInfo?> =
            moshi.adapter(PollingInfo::class.java, emptySet(), "pollingInfo")

    override fun toString(): String = "GeneratedJsonAdapter(${BaseResponse::class.java.simpleName})"

    @Volatile
    private var constructorRef: Constructor<BaseResponse<T>>? = null

    override fun fromJson(reader: JsonReader): BaseResponse<T> {
        var data: T? = null
        var pagination: Pagination? = null
        var pollingInfo: PollingInfo? = null
        // All bits start set. Bit 1 means pagination is missing and bit 2 means pollingInfo is
        // missing, and each bit is cleared when its key is read. data has no default value, so it
        // has no bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = dataAdapter.fromJson(reader)
                }
                1 -> {
                    pagination = paginationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    pollingInfo = pollingInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both optional keys were present, mask0 is 0xfffffff9 and the normal constructor is
        // enough. For example, JSON with only pagination leaves mask0 at 0xfffffffd, so it falls
        // through and pollingInfo takes its default.
        if (mask0 == 0xfffffff9.toInt()) {
            return BaseResponse(
                data = data,
                pagination = pagination,
                pollingInfo = pollingInfo
            )
        }
        // The default-argument constructor is looked up once and cached in the volatile field.
        // Concurrent first calls may each look it up, which only repeats the work.
        val constructor = constructorRef ?:
                (BaseResponse::class.java.getDeclaredConstructor(Any::class.java, Pagination::class.java,
                PollingInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                as Constructor<BaseResponse<T>>).also { constructorRef = it }
        return constructor.newInstance(data, pagination, pollingInfo, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: BaseResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("pagination")
        paginationAdapter.toJson(writer, value_.pagination)
        writer.name("pollingInfo")
        pollingInfoAdapter.toJson(writer, value_.pollingInfo)
        writer.endObject()
    }
}

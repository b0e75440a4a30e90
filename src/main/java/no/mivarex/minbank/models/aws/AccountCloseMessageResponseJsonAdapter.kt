/*
 * Converts AccountCloseMessageResponse to and from JSON with Moshi. It takes one adapter per field
 * type from the Moshi instance when it is constructed. Reading walks the object's names once,
 * matches each against a fixed option list and hands its value to that field's adapter. Unknown
 * names are skipped. Writing emits all six fields in a fixed order through the same adapters.
 * Title, description and viewType must be present and non-null. The three action fields may be
 * absent or null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class AccountCloseMessageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountCloseMessageResponse>() {

    /**
     * The position of each name here is the number selectName returns, so this order must match
     * the when branches in fromJson: title is 0 and viewType is 5.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "description",
            "urlAction",
            "ssoUrlAction",
            "callSupportAction",
            "viewType"
        )

    /**
     * Serves both title and description, since both are plain Strings.
     */
    private val titleAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "title"
    )

    /**
     * Typed nullable because fromJson stores whatever this returns, null included, with no check.
     */
    private val urlActionAdapter: JsonAdapter<UrlActionResponse?> = moshi.adapter(
        UrlActionResponse::class.java,
        emptySet(), "urlAction"
    )

    private val ssoUrlActionAdapter: JsonAdapter<SSOUrlActionResponse?> = moshi.adapter(
        SSOUrlActionResponse::class.java,
        emptySet(), "ssoUrlAction"
    )

    private val callSupportActionAdapter: JsonAdapter<CallSupportActionResponse?> = moshi.adapter(
        CallSupportActionResponse::class.java,
        emptySet(), "callSupportAction"
    )

    private val viewTypeAdapter: JsonAdapter<CloseAccountMessageViewType> = moshi.adapter(
        CloseAccountMessageViewType::class.java,
        emptySet(), "viewType"
    )

    /**
     * Delegates to writeValue, so a null value throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: AccountCloseMessageResponse?) =
        writeValue(writer, value)

    /**
     * Every local starts as null, so after the loop null means a name never appeared or carried
     * null. The required ones are rejected in the constructor call below.
     */
    override fun fromJson(reader: JsonReader): AccountCloseMessageResponse {
        reader.beginObject()
        var title: String? = null
        var description: String? = null
        var urlAction: UrlActionResponse? = null
        var ssoUrlAction: SSOUrlActionResponse? = null
        var callSupportAction: CallSupportActionResponse? = null
        var viewType: CloseAccountMessageViewType? = null

        // Repeated names are not rejected: a later occurrence overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a name outside options. Both the name and its
                    // whole value, nested or not, must be consumed so the reader stays in step for
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = titleAdapter.fromJson(reader)
                    // A title that is present but null fails here with unexpectedNull. That is a
                    // different error from the missingProperty raised below when title never
                    // appears.
                    if (title == null) throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader
                    )
                }

                1 -> {
                    // Description reuses the String adapter and follows the same null rule as
                    // title.
                    description = titleAdapter.fromJson(reader)
                    if (description == null) throw Util.unexpectedNull(
                        "description",
                        "description",
                        reader
                    )
                }

                // The three action fields take null without a check, so "urlAction": null and an
                // absent urlAction both end up as null.
                2 -> urlAction = urlActionAdapter.fromJson(reader)
                3 -> ssoUrlAction = ssoUrlActionAdapter.fromJson(reader)
                4 -> callSupportAction = callSupportActionAdapter.fromJson(reader)
                5 -> {
                    viewType = viewTypeAdapter.fromJson(reader)
                    if (viewType == null) throw Util.unexpectedNull(
                        "viewType",
                        "viewType",
                        reader
                    )
                }
            }
        }
        // Consumes the closing brace. Required fields are checked only after the whole object is
        // read.
        reader.endObject()

        // For example, an object with title and viewType but no description leaves the loop with
        // description null, so missingProperty is thrown naming description.
        return AccountCloseMessageResponse(
            title = title ?: throw Util.missingProperty(
                "title",
                "title",
                reader
            ),
            description = description ?: throw Util.missingProperty(
                "description",
                "description",
                reader
            ),
            urlAction = urlAction ?: null,
            ssoUrlAction = ssoUrlAction ?: null,
            callSupportAction = callSupportAction ?: null,
            viewType = viewType ?: throw Util.missingProperty(
                "viewType",
                "viewType",
                reader
            )
        )
    }

    /**
     * A null value is refused because this adapter writes no JSON null itself. All six names are
     * always written, even when an action is null, and the action's adapter decides what value
     * follows the name.
     */
    fun writeValue(writer: JsonWriter, value_: AccountCloseMessageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("description")
        titleAdapter.toJson(writer, value_.description)
        writer.name("urlAction")
        urlActionAdapter.toJson(writer, value_.urlAction)
        writer.name("ssoUrlAction")
        ssoUrlActionAdapter.toJson(writer, value_.ssoUrlAction)
        writer.name("callSupportAction")
        callSupportActionAdapter.toJson(writer, value_.callSupportAction)
        writer.name("viewType")
        viewTypeAdapter.toJson(writer, value_.viewType)

        writer.endObject()
    }

    /**
     * 49 is only the starting capacity: 21 characters of "GeneratedJsonAdapter(", 27 of the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        StringBuilder(49)
            .append("GeneratedJsonAdapter(")
            .append("AccountCloseMessageResponse")
            .append(')')
            .toString()
}

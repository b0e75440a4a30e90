/*
 * Reads and writes AccountInfo as a JSON object with Moshi, handing each property to an adapter
 * taken from the Moshi instance at construction. fromJson walks the object's names and records in
 * a bit mask which defaulted properties were present. It then picks between the ordinary
 * constructor and a cached reflective defaults constructor. accountState is required on both
 * paths, and toJson writes the four properties in declaration order.
 */
package no.mivarex.feature.widget.balance.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AccountInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccountInfo>() {
    /**
     * The constructor is looked up on first need and shared across threads. A race only repeats
     * the lookup, because every thread stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AccountInfo>? = null

    /**
     * The order of names here fixes the indexes that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("widgetConfig", "lastUpdated",
        "previousAccountData", "accountState")

    private val nullableWidgetConfigAdapter: JsonAdapter<AccountInfo.WidgetConfig?> =
            moshi.adapter(AccountInfo.WidgetConfig::class.java, emptySet(), "widgetConfig")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "lastUpdated")

    private val nullableAccountDataAdapter: JsonAdapter<AccountInfo.AccountData?> =
            moshi.adapter(AccountInfo.AccountData::class.java, emptySet(), "previousAccountData")

    private val accountStateAdapter: JsonAdapter<AccountInfo.AccountState> =
            moshi.adapter(AccountInfo.AccountState::class.java, emptySet(), "accountState")

    override fun fromJson(reader: JsonReader): AccountInfo {
        var widgetConfig: AccountInfo.WidgetConfig? = null
        var lastUpdated: String? = null
        var previousAccountData: AccountInfo.AccountData? = null
        var accountState: AccountInfo.AccountState? = null
        // Set bits tell the defaults constructor which parameters were absent and take their default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    widgetConfig = nullableWidgetConfigAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    lastUpdated = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    previousAccountData = nullableAccountDataAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                // accountState has no mask bit because it has no default. An explicit JSON null
                // fails here, and an absent value fails after the loop.
                3 -> accountState = accountStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountState",
                    "accountState", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three bits cleared means every defaulted property was present, so the plain
        // constructor is used. Example: if only lastUpdated and accountState appear, mask is -1
        // and not 2, which is -3. Bits 0 and 2 stay set, so widgetConfig and previousAccountData
        // take their defaults through the reflective path.
        if (mask == 7.inv()) {
            return AccountInfo(
                widgetConfig = widgetConfig,
                lastUpdated = lastUpdated,
                previousAccountData = previousAccountData,
                accountState = accountState ?: throw Util.missingProperty("accountState", "accountState",
                        reader)
            )
        }
        val constructor = this.constructorRef ?: AccountInfo::class.java.getDeclaredConstructor(
            AccountInfo.WidgetConfig::class.java, String::class.java, AccountInfo.AccountData::class.java,
            AccountInfo.AccountState::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter that the defaults constructor's signature
        // requires.
        return constructor.newInstance(
            widgetConfig,
            lastUpdated,
            previousAccountData,
            accountState ?: throw Util.missingProperty("accountState", "accountState", reader),
            mask,
            null
        )
    }

        override fun toJson(writer: JsonWriter, value: AccountInfo?) {
            if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }

            // Null properties are passed to their nullable adapters, so whether a null name is
            // emitted depends on the writer's settings.
            writer.beginObject()
            writer.name("widgetConfig")
            nullableWidgetConfigAdapter.toJson(writer, value.widgetConfig)
            writer.name("lastUpdated")
            nullableStringAdapter.toJson(writer, value.lastUpdated)
            writer.name("previousAccountData")
            nullableAccountDataAdapter.toJson(writer, value.previousAccountData)
            writer.name("accountState")
            accountStateAdapter.toJson(writer, value.accountState)
            writer.endObject()
        }

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("AccountInfo").append(')')
        }
}

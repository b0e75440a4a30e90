/*
 * Converts SavingsOverviewResponse to and from a JSON object for Moshi, giving each of the seven
 * properties to a per-type adapter built once from the Moshi instance. fromJson walks the object's
 * names and stores each recognised value in a local. It also keeps a bit mask of which of the two
 * defaulted properties, currentProgram and showSwitch, actually arrived. When both arrived it
 * calls the primary constructor; otherwise it calls the Kotlin defaults constructor through
 * reflection and caches that Constructor in constructorRef.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import no.mivarex.common.data.entity.response.MoneyResponse

internal class SavingsOverviewResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SavingsOverviewResponse>() {

    /**
     * selectName returns the index into this list, so the when branches 0 to 6 in fromJson must
     * keep this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "accounts", "equities", "errors", "funds", "totalAmount", "currentProgram", "showSwitch"
    )

    /**
     * The four section adapters are typed nullable: a null or absent accounts, equities, errors or
     * funds value is stored as null without any check.
     */
    private val accountsAdapter = moshi.adapter<SavingsOverviewAccountsResponse?>(
        SavingsOverviewAccountsResponse::class.java, emptySet(), "accounts"
    )

    private val equitiesAdapter = moshi.adapter<SavingsOverviewEquitiesResponse?>(
        SavingsOverviewEquitiesResponse::class.java, emptySet(), "equities"
    )

    private val errorsAdapter = moshi.adapter<SavingsOverviewErrors?>(
        SavingsOverviewErrors::class.java, emptySet(), "errors"
    )

    private val fundsAdapter = moshi.adapter<SavingsOverviewFundsResponse?>(
        SavingsOverviewFundsResponse::class.java, emptySet(), "funds"
    )

    /**
     * The adapters from here down are typed non-null, and fromJson turns a JSON null for any of
     * their properties into an unexpectedNull error.
     */
    private val totalAmountAdapter = moshi.adapter<MoneyResponse>(
        MoneyResponse::class.java, emptySet(), "totalAmount"
    )

    private val currentProgramAdapter = moshi.adapter<SavingsOverviewCurrentProgram>(
        SavingsOverviewCurrentProgram::class.java, emptySet(), "currentProgram"
    )

    private val showSwitchAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!, emptySet(), "showSwitch"
    )

    @Volatile
    private var constructorRef: Constructor<SavingsOverviewResponse>? = null

    override fun fromJson(reader: JsonReader): SavingsOverviewResponse {
        var accounts: SavingsOverviewAccountsResponse? = null
        var equities: SavingsOverviewEquitiesResponse? = null
        var errors: SavingsOverviewErrors? = null
        var funds: SavingsOverviewFundsResponse? = null
        var totalAmount: MoneyResponse? = null
        var currentProgram: SavingsOverviewCurrentProgram? = null
        // Only a placeholder: if showSwitch is absent, bit 6 stays set and the defaults
        // constructor uses the declared default instead of this false.
        var showSwitch: Boolean = false
        // Bit cleared for each defaulted parameter that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Duplicate names are not rejected, so a later occurrence overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    accounts = accountsAdapter.fromJson(reader)
                }

                1 -> {
                    equities = equitiesAdapter.fromJson(reader)
                }

                2 -> {
                    errors = errorsAdapter.fromJson(reader)
                }

                3 -> {
                    funds = fundsAdapter.fromJson(reader)
                }

                // A JSON null throws here, while an absent totalAmount is caught only after the
                // loop, by missingProperty.
                4 -> totalAmount = totalAmountAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
                5 -> {
                    currentProgram = currentProgramAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currentProgram", "currentProgram", reader)
                    // The bit is cleared only after a non-null read, so a cleared bit 5 proves
                    // that currentProgram is set.
                    mask0 = mask0 and (1 shl 5).inv()
                }

                6 -> {
                    showSwitch = showSwitchAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("showSwitch", "showSwitch", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were read, so the primary constructor can be used directly
        if (mask0 == 0xffffff9f.toInt()) {
            // The cast cannot fail here, because reaching this branch requires bit 5 to be
            // cleared.
            return SavingsOverviewResponse(
                accounts = accounts,
                equities = equities,
                errors = errors,
                funds = funds,
                totalAmount = totalAmount ?: throw Util.missingProperty(
                    "totalAmount", "totalAmount", reader
                ),
                currentProgram = currentProgram as SavingsOverviewCurrentProgram,
                showSwitch = showSwitch
            )
        }
        // Otherwise go through the synthetic defaults constructor with the mask
        val localConstructor: Constructor<SavingsOverviewResponse> = this.constructorRef
            ?: SavingsOverviewResponse::class.java.getDeclaredConstructor(
                SavingsOverviewAccountsResponse::class.java,
                SavingsOverviewEquitiesResponse::class.java,
                SavingsOverviewErrors::class.java,
                SavingsOverviewFundsResponse::class.java,
                MoneyResponse::class.java,
                SavingsOverviewCurrentProgram::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments follow the getDeclaredConstructor signature: first the seven properties, then
        // mask0, whose set bits mark the parameters to default, then null for the
        // DefaultConstructorMarker. A missing totalAmount still throws before the call.
        return localConstructor.newInstance(
            accounts,
            equities,
            errors,
            funds,
            totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount", reader),
            currentProgram,
            showSwitch,
            mask0,
            null
        )
    }

    /**
     * Every name is written, including the nullable sections, whose null form is left to their
     * adapters. A null value_ is refused and not written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SavingsOverviewResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("accounts")
        accountsAdapter.toJson(writer, value_.accounts)
        writer.name("equities")
        equitiesAdapter.toJson(writer, value_.equities)
        writer.name("errors")
        errorsAdapter.toJson(writer, value_.errors)
        writer.name("funds")
        fundsAdapter.toJson(writer, value_.funds)
        writer.name("totalAmount")
        totalAmountAdapter.toJson(writer, value_.totalAmount)
        writer.name("currentProgram")
        currentProgramAdapter.toJson(writer, value_.currentProgram)
        writer.name("showSwitch")
        showSwitchAdapter.toJson(writer, value_.showSwitch)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SavingsOverviewResponse)"
}

/*
 * Converts DepositAccountConditionsResponse to and from JSON with Moshi. Reading walks the object
 * once and matches each key against a fixed name table. The matched index picks both the target
 * local and a bit in an Int mask, and that bit is cleared when the key is seen. If every optional
 * key was seen, the class is built directly; otherwise a reflectively found default-arguments
 * constructor receives the mask so absent properties take their declared defaults. Writing emits
 * all fourteen properties in table order.
 */
package no.mivarex.minbank.models.aws

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class DepositAccountConditionsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DepositAccountConditionsResponse>() {

    /**
     * The position of each name is the index selectName returns, and also the mask bit it clears.
     * For example, feesThisYear is index 7 and clears bit 128. Inserting or reordering a name
     * therefore shifts both the when branches and the bits.
     */
    private val options = JsonReader.Options.of(
        "freeWithdrawals",
        "depositInterestRate",
        "restrictedWithdrawalAmount",
        "remainingFreeWithdrawals",
        "bsu",
        "overdraftInterestRate",
        "iban",
        "feesThisYear",
        "creditInterestRate",
        "bic",
        "debitInterestThisYear",
        "debitInterestPreviousYear",
        "creditInterestThisYear",
        "creditInterestPreviousYear"
    )

    /**
     * Moshi resolves adapters by type and annotations, so this one serves both Int? properties, as
     * the list, money and string adapters below serve every field of their type. The name argument
     * only labels the field in Moshi's error reporting.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "freeWithdrawals"
        )

    private val interestRateListAdapter: JsonAdapter<List<InterestRateResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, InterestRateResponse::class.java),
            emptySet(),
            "depositInterestRate"
        )

    private val moneyResponseAdapter: JsonAdapter<MoneyResponse?> =
        moshi.adapter(
            MoneyResponse::class.java,
            emptySet(),
            "restrictedWithdrawalAmount"
        )

    private val bsuInfoResponseAdapter: JsonAdapter<BsuInfoResponse?> =
        moshi.adapter(
            BsuInfoResponse::class.java,
            emptySet(),
            "bsu"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "overdraftInterestRate"
        )

    /**
     * Although typed non-null, this adapter's fromJson still yields null for a JSON null, which is
     * why the iban and bic branches check its result.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "iban"
        )

    /**
     * Holds the default-arguments constructor after its first lookup. It is volatile so other
     * threads see the stored value; two threads racing on the first call just resolve the same
     * constructor twice.
     */
    @Volatile
    private var constructorCache: Constructor<DepositAccountConditionsResponse>? = null

    override fun fromJson(reader: JsonReader): DepositAccountConditionsResponse {
        // All bits start set, and each optional key seen clears bit (1 shl index). Bits 6 and 9,
        // for iban and bic, are never cleared.
        var mask = -1

        // Presence is tracked by the mask, not the value: a key given as JSON null still clears
        // its bit and passes null explicitly. If a key appears twice, the later value overwrites
        // the earlier one.
        var freeWithdrawals: Int? = null
        var depositInterestRate: List<InterestRateResponse>? = null
        var restrictedWithdrawalAmount: MoneyResponse? = null
        var remainingFreeWithdrawals: Int? = null
        var bsu: BsuInfoResponse? = null
        var overdraftInterestRate: String? = null
        var iban: String? = null
        var feesThisYear: MoneyResponse? = null
        var creditInterestRate: List<InterestRateResponse>? = null
        var bic: String? = null
        var debitInterestThisYear: MoneyResponse? = null
        var debitInterestPreviousYear: MoneyResponse? = null
        var creditInterestThisYear: MoneyResponse? = null
        var creditInterestPreviousYear: MoneyResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { freeWithdrawals = integerAdapter.fromJson(reader);        mask = mask and 1.inv() }
                1 -> { depositInterestRate = interestRateListAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { restrictedWithdrawalAmount = moneyResponseAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { remainingFreeWithdrawals = integerAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> { bsu = bsuInfoResponseAdapter.fromJson(reader);            mask = mask and 16.inv() }
                5 -> { overdraftInterestRate = nullableStringAdapter.fromJson(reader); mask = mask and 32.inv() }
                // A JSON null for a required string fails here with unexpectedNull. A missing key
                // is only detected after the loop, through missingProperty.
                6 -> { iban = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iban", "iban", reader) }
                7 -> { feesThisYear = moneyResponseAdapter.fromJson(reader);     mask = mask and 128.inv() }
                8 -> { creditInterestRate = interestRateListAdapter.fromJson(reader); mask = mask and 256.inv() }
                9 -> { bic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bic", "bic", reader) }
                10 -> { debitInterestThisYear = moneyResponseAdapter.fromJson(reader);           mask = mask and 1024.inv() }
                11 -> { debitInterestPreviousYear = moneyResponseAdapter.fromJson(reader);       mask = mask and 2048.inv() }
                12 -> { creditInterestThisYear = moneyResponseAdapter.fromJson(reader);          mask = mask and 4096.inv() }
                13 -> {
                    creditInterestPreviousYear = moneyResponseAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
            }
        }
        // Worked value for the check below: the cleared optional bits sum to 15807
        // (1+2+4+8+16+32+128+256+1024+2048+4096+8192). So -1 with all of them cleared is -1 -
        // 15807 = -15808. Any absent optional key leaves its bit set and fails the comparison.
        reader.endObject()

        // Every optional property was present, so the primary constructor can be used directly.
        if (mask == -15808) {
            @Suppress("UNCHECKED_CAST")
            return DepositAccountConditionsResponse(
                freeWithdrawals = freeWithdrawals,
                depositInterestRate = depositInterestRate,
                restrictedWithdrawalAmount = restrictedWithdrawalAmount,
                remainingFreeWithdrawals = remainingFreeWithdrawals,
                bsu = bsu,
                overdraftInterestRate = overdraftInterestRate,
                iban = (iban ?: throw Util.missingProperty("iban", "iban", reader)),
                feesThisYear = feesThisYear,
                creditInterestRate = creditInterestRate,
                bic = (bic ?: throw Util.missingProperty("bic", "bic", reader)),
                debitInterestThisYear = debitInterestThisYear,
                debitInterestPreviousYear = debitInterestPreviousYear,
                creditInterestThisYear = creditInterestThisYear,
                creditInterestPreviousYear = creditInterestPreviousYear
            )
        }

        // Kotlin compiles default arguments into a synthetic constructor that takes the fourteen
        // values, then an Int mask, then a marker. This type list must match the data class's
        // parameter order, or getDeclaredConstructor throws.
        val localConstructor = constructorCache ?: DepositAccountConditionsResponse::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            List::class.java,
            MoneyResponse::class.java,
            Int::class.javaObjectType,
            BsuInfoResponse::class.java,
            String::class.java,
            String::class.java,
            MoneyResponse::class.java,
            List::class.java,
            String::class.java,
            MoneyResponse::class.java,
            MoneyResponse::class.java,
            MoneyResponse::class.java,
            MoneyResponse::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorCache = it }

        // A set bit tells the synthetic constructor to use the declared default for that
        // parameter. For example, if only iban, bic and bsu were read, bit 16 is clear and every
        // other optional property takes its null default. The trailing null fills the marker slot.
        return localConstructor.newInstance(
            freeWithdrawals,
            depositInterestRate,
            restrictedWithdrawalAmount,
            remainingFreeWithdrawals,
            bsu,
            overdraftInterestRate,
            iban ?: throw Util.missingProperty("iban", "iban", reader),
            feesThisYear,
            creditInterestRate,
            bic ?: throw Util.missingProperty("bic", "bic", reader),
            debitInterestThisYear,
            debitInterestPreviousYear,
            creditInterestThisYear,
            creditInterestPreviousYear,
            mask,
            null
        )
    }

    /**
     * A null value is rejected rather than written as JSON null; callers needing that wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: DepositAccountConditionsResponse?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        // Every property is written, in name-table order. A null property is passed to its adapter
        // as JSON null, and the writer's serializeNulls setting decides whether that name and
        // value appear in the output.
        writer.name("freeWithdrawals")
        integerAdapter.toJson(writer, value.freeWithdrawals)

        writer.name("depositInterestRate")
        interestRateListAdapter.toJson(writer, value.depositInterestRate)

        writer.name("restrictedWithdrawalAmount")
        moneyResponseAdapter.toJson(writer, value.restrictedWithdrawalAmount)

        writer.name("remainingFreeWithdrawals")
        integerAdapter.toJson(writer, value.remainingFreeWithdrawals)

        writer.name("bsu")
        bsuInfoResponseAdapter.toJson(writer, value.bsu)

        writer.name("overdraftInterestRate")
        nullableStringAdapter.toJson(writer, value.overdraftInterestRate)

        writer.name("iban")
        stringAdapter.toJson(writer, value.iban)

        writer.name("feesThisYear")
        moneyResponseAdapter.toJson(writer, value.feesThisYear)

        writer.name("creditInterestRate")
        interestRateListAdapter.toJson(writer, value.creditInterestRate)

        writer.name("bic")
        stringAdapter.toJson(writer, value.bic)

        writer.name("debitInterestThisYear")
        moneyResponseAdapter.toJson(writer, value.debitInterestThisYear)

        writer.name("debitInterestPreviousYear")
        moneyResponseAdapter.toJson(writer, value.debitInterestPreviousYear)

        writer.name("creditInterestThisYear")
        moneyResponseAdapter.toJson(writer, value.creditInterestThisYear)

        writer.name("creditInterestPreviousYear")
        moneyResponseAdapter.toJson(writer, value.creditInterestPreviousYear)

        writer.endObject()
    }

    /**
     * The capacity 54 equals the built string's length (21 + 32 + 1 characters), so the builder
     * never has to grow.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("DepositAccountConditionsResponse").append(')')
    }
}

/*
 * Converts AgreementDetailsResponse to and from JSON for Moshi, field by field. The constructor
 * asks the given Moshi once for a delegate adapter per value type. fromJson and writeResponse
 * reuse these, and several are shared between properties of the same type. Reading walks the
 * object's keys through the options table and keeps each value in a nullable local. It builds the
 * response only after the closing brace, so a required property that is absent or explicitly null
 * fails with an exception instead of yielding an object. Writing emits every property under fixed
 * names in one order, and toJson simply forwards to writeResponse.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import no.mivarex.common.data.entity.response.MoneyResponse
import no.mivarex.minbank.models.InsuranceProductCategory
import no.mivarex.minbank.models.InsuranceProductType
import no.mivarex.minbank.models.InsurancePromoCardCategory
import com.squareup.moshi.internal.Util
import java.time.LocalDate

// used by moshi to convert from json to kotlin objects
class AgreementDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AgreementDetailsResponse>() {

    /**
     * Index order here is the contract with the when in fromJson: selectName returns the position
     * of the matched key. For example, "canShowDocument" yields 2, "yearlyMotorInsuranceTax"
     * yields 26, and any unlisted key yields -1. Inserting or reordering a name shifts every later
     * index, so the branches must change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "agreementNumber",
        "agreementVersion",
        "canShowDocument",
        "changeInsuranceUrl",
        "claimPhoneNumber",
        "claimUrl",
        "coverage",
        "displayDescription",
        "displayProductCategory",
        "displayProductName",
        "endDate",
        "frequencyLabel",
        "frequencyValue",
        "insuredObjects",
        "insuredObjectPropertiesSectionTitle",
        "ipiDocument",
        "lifeCoverages",
        "lifeCoveragesPropertiesSectionTitle",
        "monthlyFee",
        "niceCustomerNumber",
        "premiumLabel",
        "premiumValue",
        "productCategory",
        "productType",
        "promoCardProductCategory",
        "startDate",
        "yearlyMotorInsuranceTax",
    )

    /**
     * Each lookup runs once, when the adapter is constructed, and its trailing argument names the
     * property the delegate serves.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "agreementNumber")
    /**
     * Same String lookup as stringAdapter; only the declared nullability differs. That matters
     * only in fromJson, where nullable fields take a JSON null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "agreementVersion")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "canShowDocument")
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "endDate")
    /**
     * Serves both insuredObjects and lifeCoverages, which share the List<InsuredObject> type.
     */
    private val insuredObjectsAdapter: JsonAdapter<List<InsuredObject>> = moshi.adapter(Types.newParameterizedType(List::class.java, InsuredObject::class.java), emptySet(), "insuredObjects")
    private val ipiDocumentAdapter: JsonAdapter<IPIDocument?> = moshi.adapter(IPIDocument::class.java, emptySet(), "ipiDocument")
    /**
     * Nullable MoneyResponse adapter, also reused for yearlyMotorInsuranceTax. premiumValueAdapter
     * below does the same lookup but is declared non-null, matching the required premiumValue.
     */
    private val monthlyFeeAdapter: JsonAdapter<MoneyResponse?> = moshi.adapter(MoneyResponse::class.java, emptySet(), "monthlyFee")
    private val premiumValueAdapter: JsonAdapter<MoneyResponse> = moshi.adapter(MoneyResponse::class.java, emptySet(), "premiumValue")
    private val productCategoryAdapter: JsonAdapter<InsuranceProductCategory> = moshi.adapter(InsuranceProductCategory::class.java, emptySet(), "productCategory")
    private val productTypeAdapter: JsonAdapter<InsuranceProductType> = moshi.adapter(InsuranceProductType::class.java, emptySet(), "productType")
    private val promoCardProductCategoryAdapter: JsonAdapter<InsurancePromoCardCategory> = moshi.adapter(InsurancePromoCardCategory::class.java, emptySet(), "promoCardProductCategory")

    /**
     * Forwards to writeResponse, which holds the null check and the key order.
     */
    override fun toJson(writer: JsonWriter, value: AgreementDetailsResponse?) {
        writeResponse(writer, value)
    }

    /**
     * Reads one JSON object; the reader must be positioned at its opening brace and ends past the
     * closing brace. A required key given JSON null throws at once via unexpectedNull. A required
     * key that never appears throws missingProperty only after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): AgreementDetailsResponse {
        // Every local starts null, meaning not seen, and null left after the loop is how a missing
        // key is detected. A key repeated in the input overwrites the earlier value, so the last
        // occurrence wins.
        var agreementNumber: String? = null
        var agreementVersion: String? = null
        var canShowDocument: Boolean? = null
        var changeInsuranceUrl: String? = null
        var claimPhoneNumber: String? = null
        var claimUrl: String? = null
        var coverage: String? = null
        var displayDescription: String? = null
        var displayProductCategory: String? = null
        var displayProductName: String? = null
        var endDate: LocalDate? = null
        var frequencyLabel: String? = null
        var frequencyValue: String? = null
        var insuredObjects: List<InsuredObject>? = null
        var insuredObjectPropertiesSectionTitle: String? = null
        var ipiDocument: IPIDocument? = null
        var lifeCoverages: List<InsuredObject>? = null
        var lifeCoveragesPropertiesSectionTitle: String? = null
        var monthlyFee: MoneyResponse? = null
        var niceCustomerNumber: String? = null
        var premiumLabel: String? = null
        var premiumValue: MoneyResponse? = null
        var productCategory: InsuranceProductCategory? = null
        var productType: InsuranceProductType? = null
        var promoCardProductCategory: InsurancePromoCardCategory? = null
        var startDate: LocalDate? = null
        var yearlyMotorInsuranceTax: MoneyResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Dispatch by the options index. Required fields pair the delegate read with an elvis
            // throw. Optional ones assign the result as is, so an explicit JSON null leaves them
            // null just as an absent key does.
            when (reader.selectName(options)) {
                0 -> agreementNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreementNumber", "agreementNumber", reader)
                1 -> agreementVersion = nullableStringAdapter.fromJson(reader)
                2 -> canShowDocument = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canShowDocument", "canShowDocument", reader)
                3 -> changeInsuranceUrl = nullableStringAdapter.fromJson(reader)
                4 -> claimPhoneNumber = nullableStringAdapter.fromJson(reader)
                5 -> claimUrl = nullableStringAdapter.fromJson(reader)
                6 -> coverage = nullableStringAdapter.fromJson(reader)
                7 -> displayDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayDescription", "displayDescription", reader)
                8 -> displayProductCategory = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayProductCategory", "displayProductCategory", reader)
                9 -> displayProductName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayProductName", "displayProductName", reader)
                // endDate and startDate share localDateAdapter and, unlike the other non-null
                // delegates, carry no null check here, so both dates stay optional.
                10 -> endDate = localDateAdapter.fromJson(reader)
                11 -> frequencyLabel = nullableStringAdapter.fromJson(reader)
                12 -> frequencyValue = nullableStringAdapter.fromJson(reader)
                13 -> insuredObjects = insuredObjectsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("insuredObjects", "insuredObjects", reader)
                14 -> insuredObjectPropertiesSectionTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("insuredObjectPropertiesSectionTitle", "insuredObjectPropertiesSectionTitle", reader)
                15 -> ipiDocument = ipiDocumentAdapter.fromJson(reader)
                // lifeCoverages is read with the same list adapter as insuredObjects and is
                // required in the same way.
                16 -> lifeCoverages = insuredObjectsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lifeCoverages", "lifeCoverages", reader)
                17 -> lifeCoveragesPropertiesSectionTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lifeCoveragesPropertiesSectionTitle", "lifeCoveragesPropertiesSectionTitle", reader)
                18 -> monthlyFee = monthlyFeeAdapter.fromJson(reader)
                19 -> niceCustomerNumber = nullableStringAdapter.fromJson(reader)
                20 -> premiumLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premiumLabel", "premiumLabel", reader)
                21 -> premiumValue = premiumValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premiumValue", "premiumValue", reader)
                22 -> productCategory = productCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productCategory", "productCategory", reader)
                23 -> productType = productTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productType", "productType", reader)
                24 -> promoCardProductCategory = promoCardProductCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoCardProductCategory", "promoCardProductCategory", reader)
                25 -> startDate = localDateAdapter.fromJson(reader)
                // yearlyMotorInsuranceTax reuses the nullable monthlyFee adapter and stays
                // optional.
                26 -> yearlyMotorInsuranceTax = monthlyFeeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName consumed only the key; skipValue discards the whole value, nested
                    // objects and arrays included, so the next hasNext sees the following key.
                    reader.skipValue()
                }
            }
        }
        // Runs before construction so the object is fully consumed and a caller can go on reading
        // whatever encloses it.
        reader.endObject()
        // Required properties are unwrapped here. For example, input holding every required key
        // except premiumLabel gets this far and then throws missingProperty for premiumLabel. The
        // 13 optional properties pass through, possibly null.
        return AgreementDetailsResponse(
            agreementNumber = agreementNumber
                ?: throw Util.missingProperty("agreementNumber", "agreementNumber", reader),
            agreementVersion = agreementVersion,
            canShowDocument = canShowDocument
                ?: throw Util.missingProperty("canShowDocument", "canShowDocument", reader),
            changeInsuranceUrl = changeInsuranceUrl,
            claimPhoneNumber = claimPhoneNumber,
            claimUrl = claimUrl,
            coverage = coverage,
            displayDescription = displayDescription
                ?: throw Util.missingProperty("displayDescription", "displayDescription", reader),
            displayProductCategory = displayProductCategory
                ?: throw Util.missingProperty("displayProductCategory", "displayProductCategory", reader),
            displayProductName = displayProductName
                ?: throw Util.missingProperty("displayProductName", "displayProductName", reader),
            endDate = endDate,
            frequencyLabel = frequencyLabel,
            frequencyValue = frequencyValue,
            insuredObjects = insuredObjects
                ?: throw Util.missingProperty("insuredObjects", "insuredObjects", reader),
            insuredObjectPropertiesSectionTitle = insuredObjectPropertiesSectionTitle
                ?: throw Util.missingProperty("insuredObjectPropertiesSectionTitle", "insuredObjectPropertiesSectionTitle", reader),
            ipiDocument = ipiDocument,
            lifeCoverages = lifeCoverages
                ?: throw Util.missingProperty("lifeCoverages", "lifeCoverages", reader),
            lifeCoveragesPropertiesSectionTitle = lifeCoveragesPropertiesSectionTitle
                ?: throw Util.missingProperty("lifeCoveragesPropertiesSectionTitle", "lifeCoveragesPropertiesSectionTitle", reader),
            monthlyFee = monthlyFee,
            niceCustomerNumber = niceCustomerNumber,
            premiumLabel = premiumLabel
                ?: throw Util.missingProperty("premiumLabel", "premiumLabel", reader),
            premiumValue = premiumValue
                ?: throw Util.missingProperty("premiumValue", "premiumValue", reader),
            productCategory = productCategory
                ?: throw Util.missingProperty("productCategory", "productCategory", reader),
            productType = productType ?: throw Util.missingProperty("productType", "productType", reader),
            promoCardProductCategory = promoCardProductCategory
                ?: throw Util.missingProperty("promoCardProductCategory", "promoCardProductCategory", reader),
            startDate = startDate,
            yearlyMotorInsuranceTax = yearlyMotorInsuranceTax
        )
    }

    /**
     * Writes every property of a non-null response as one JSON object, with keys in the same order
     * as options. toJson uses it, and it can also be called directly with a writer positioned
     * where a value is expected.
     */
    fun writeResponse(writer: JsonWriter, response: AgreementDetailsResponse?) {
        // Rejects null rather than emitting a JSON null; the message tells callers to wrap the
        // adapter with nullSafe() for nullable values.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agreementNumber")
        stringAdapter.toJson(writer, response.agreementNumber)
        writer.name("agreementVersion")
        nullableStringAdapter.toJson(writer, response.agreementVersion)
        writer.name("canShowDocument")
        booleanAdapter.toJson(writer, response.canShowDocument)
        writer.name("changeInsuranceUrl")
        nullableStringAdapter.toJson(writer, response.changeInsuranceUrl)
        writer.name("claimPhoneNumber")
        nullableStringAdapter.toJson(writer, response.claimPhoneNumber)
        writer.name("claimUrl")
        nullableStringAdapter.toJson(writer, response.claimUrl)
        writer.name("coverage")
        nullableStringAdapter.toJson(writer, response.coverage)
        writer.name("displayDescription")
        stringAdapter.toJson(writer, response.displayDescription)
        writer.name("displayProductCategory")
        stringAdapter.toJson(writer, response.displayProductCategory)
        writer.name("displayProductName")
        stringAdapter.toJson(writer, response.displayProductName)
        writer.name("endDate")
        // Optional values such as these dates are still handed to their delegates after their name
        // is written; how a null appears in the output is left to the delegate and the writer.
        localDateAdapter.toJson(writer, response.endDate)
        writer.name("frequencyLabel")
        nullableStringAdapter.toJson(writer, response.frequencyLabel)
        writer.name("frequencyValue")
        nullableStringAdapter.toJson(writer, response.frequencyValue)
        writer.name("insuredObjects")
        insuredObjectsAdapter.toJson(writer, response.insuredObjects)
        writer.name("insuredObjectPropertiesSectionTitle")
        stringAdapter.toJson(writer, response.insuredObjectPropertiesSectionTitle)
        writer.name("ipiDocument")
        ipiDocumentAdapter.toJson(writer, response.ipiDocument)
        writer.name("lifeCoverages")
        insuredObjectsAdapter.toJson(writer, response.lifeCoverages)
        writer.name("lifeCoveragesPropertiesSectionTitle")
        stringAdapter.toJson(writer, response.lifeCoveragesPropertiesSectionTitle)
        writer.name("monthlyFee")
        monthlyFeeAdapter.toJson(writer, response.monthlyFee)
        writer.name("niceCustomerNumber")
        nullableStringAdapter.toJson(writer, response.niceCustomerNumber)
        writer.name("premiumLabel")
        stringAdapter.toJson(writer, response.premiumLabel)
        writer.name("premiumValue")
        premiumValueAdapter.toJson(writer, response.premiumValue)
        writer.name("productCategory")
        productCategoryAdapter.toJson(writer, response.productCategory)
        writer.name("productType")
        productTypeAdapter.toJson(writer, response.productType)
        writer.name("promoCardProductCategory")
        promoCardProductCategoryAdapter.toJson(writer, response.promoCardProductCategory)
        writer.name("startDate")
        localDateAdapter.toJson(writer, response.startDate)
        writer.name("yearlyMotorInsuranceTax")
        // Same adapter as monthlyFee, mirroring the read side.
        monthlyFeeAdapter.toJson(writer, response.yearlyMotorInsuranceTax)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type, for logs and debugging; 46 is only the
     * builder's initial capacity.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AgreementDetailsResponse").append(')')
    }

}

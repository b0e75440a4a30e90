/*
 * Converts InsuranceAgreement to and from JSON with Moshi. The constructor asks the Moshi instance
 * once for a delegate adapter per property type, and fromJson and toJson reuse these delegates.
 * fromJson reads an object's keys in any order into nullable locals and fails at once on an
 * explicit null for a required property. It skips unknown keys, and after the object closes it
 * builds the data class, failing if a required key never appeared. toJson writes all eleven keys
 * in declaration order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.minbank.models.InsuranceProductCategory
import no.mivarex.minbank.models.InsuranceProductType
import no.mivarex.minbank.models.InsurancePromoCardCategory

class InsuranceAgreementJsonAdapter(moshi: Moshi) : JsonAdapter<InsuranceAgreement>() {
    /**
     * Key table that selectName matches against. A key's position here is its case number in
     * fromJson, so inserting or reordering a name requires renumbering the when branches; for
     * example, sortingOrder sits at index 10.
     */
    private val options = JsonReader.Options.of(
        "id", "agreementNumber", "displayDescription", "displayProductCategory",
        "displayProductName", "displayStatus", "claimUrl", "productCategory", "productType",
        "promoCardProductCategory", "sortingOrder"
    )

    /**
     * Serves the four required String properties (id, agreementNumber, displayProductCategory,
     * displayProductName). The trailing "id" only labels the lookup and does not tie the adapter
     * to that one property.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * Used for displayDescription and claimUrl, the two properties where a JSON null is kept as
     * Kotlin null rather than rejected.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "displayDescription"
    )

    /**
     * Each enum-typed property gets its own delegate from Moshi. How an unrecognised constant name
     * is handled is up to the adapter Moshi returns.
     */
    private val displayStatusAdapter = moshi.adapter<InsuranceDisplayStatus>(
        InsuranceDisplayStatus::class.java,
        emptySet(),
        "displayStatus"
    )

    private val productCategoryAdapter = moshi.adapter<InsuranceProductCategory>(
        InsuranceProductCategory::class.java,
        emptySet(),
        "productCategory"
    )

    private val productTypeAdapter = moshi.adapter<InsuranceProductType>(
        InsuranceProductType::class.java,
        emptySet(),
        "productType"
    )

    private val promoCardProductCategoryAdapter =
        moshi.adapter<InsurancePromoCardCategory>(
            InsurancePromoCardCategory::class.java,
            emptySet(),
            "promoCardProductCategory"
        )

    private val sortingOrderAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "sortingOrder")

    override fun toString(): String = "GeneratedJsonAdapter(InsuranceAgreement)"

    /**
     * Returns a fully populated agreement or throws. Despite the nullable signature, it never
     * returns null itself.
     */
    override fun fromJson(reader: JsonReader): no.mivarex.minbank.models.aws.InsuranceAgreement? {
        // Every local starts as null, so after the loop null means the key never appeared; for the
        // two optional strings, it can also mean the key appeared as null.
        var id: String? = null
        var agreementNumber: String? = null
        var displayDescription: String? = null
        var displayProductCategory: String? = null
        var displayProductName: String? = null
        var displayStatus: InsuranceDisplayStatus? = null
        var claimUrl: String? = null
        var productCategory: InsuranceProductCategory? = null
        var productType: InsuranceProductType? = null
        var promoCardProductCategory: InsurancePromoCardCategory? = null
        var sortingOrder: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 without consuming the name when
            // the key is not listed. A repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails here with a JsonDataException
                    // naming the property and the reader path, before the rest of the object is
                    // read.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    agreementNumber = stringAdapter.fromJson(reader)
                    if (agreementNumber == null) {
                        throw Util.unexpectedNull(
                            "agreementNumber", "agreementNumber", reader
                        )
                    }
                }

                // No null check: {"displayDescription": null} and an absent key both end as null
                // in the result.
                2 -> displayDescription = nullableStringAdapter.fromJson(reader)
                3 -> {
                    displayProductCategory = stringAdapter.fromJson(reader)
                    if (displayProductCategory == null) {
                        throw Util.unexpectedNull(
                            "displayProductCategory",
                            "displayProductCategory",
                            reader
                        )
                    }
                }

                4 -> {
                    displayProductName = stringAdapter.fromJson(reader)
                    if (displayProductName == null) {
                        throw Util.unexpectedNull(
                            "displayProductName",
                            "displayProductName",
                            reader
                        )
                    }
                }

                5 -> {
                    displayStatus = displayStatusAdapter.fromJson(reader)
                    if (displayStatus == null) {
                        throw Util.unexpectedNull(
                            "displayStatus", "displayStatus", reader
                        )
                    }
                }

                6 -> claimUrl = nullableStringAdapter.fromJson(reader)
                7 -> {
                    productCategory = productCategoryAdapter.fromJson(reader)
                    if (productCategory == null) {
                        throw Util.unexpectedNull(
                            "productCategory", "productCategory", reader
                        )
                    }
                }

                8 -> {
                    productType = productTypeAdapter.fromJson(reader)
                    if (productType == null) {
                        throw Util.unexpectedNull("productType", "productType", reader)
                    }
                }

                9 -> {
                    promoCardProductCategory = promoCardProductCategoryAdapter.fromJson(
                        reader
                    )
                    if (promoCardProductCategory == null) {
                        throw Util.unexpectedNull(
                            "promoCardProductCategory",
                            "promoCardProductCategory",
                            reader
                        )
                    }
                }

                10 -> {
                    sortingOrder = sortingOrderAdapter.fromJson(reader)
                    if (sortingOrder == null) {
                        throw Util.unexpectedNull(
                            "sortingOrder", "sortingOrder", reader
                        )
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName consumes the unmatched key and skipValue drops its value, including
                    // any nested object or array. For example, {"extra":{"a":1}} is passed over
                    // and the loop continues with the next key.
                    reader.skipValue()
                }
            }
        }
        // Closes the object before construction, so a missing-key error is reported only after the
        // whole object has been consumed.
        reader.endObject()
        // Each ?: throw turns a key that never appeared into Util.missingProperty. For example, an
        // object with every key except sortingOrder reads cleanly through the loop and then fails
        // at the sortingOrder argument.
        return InsuranceAgreement(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            agreementNumber = agreementNumber
                ?: throw Util.missingProperty("agreementNumber", "agreementNumber", reader),
            displayDescription = displayDescription,
            displayProductCategory = displayProductCategory ?: throw Util.missingProperty(
                "displayProductCategory",
                "displayProductCategory",
                reader
            ),
            displayProductName = displayProductName ?: throw Util.missingProperty(
                "displayProductName",
                "displayProductName",
                reader
            ),
            displayStatus = displayStatus ?: throw Util.missingProperty(
                "displayStatus", "displayStatus", reader
            ),
            claimUrl = claimUrl,
            productCategory = productCategory
                ?: throw Util.missingProperty("productCategory", "productCategory", reader),
            productType = productType
                ?: throw Util.missingProperty("productType", "productType", reader),
            promoCardProductCategory = promoCardProductCategory ?: throw Util.missingProperty(
                "promoCardProductCategory",
                "promoCardProductCategory",
                reader
            ),
            sortingOrder = sortingOrder
                ?: throw Util.missingProperty("sortingOrder", "sortingOrder", reader)
        )
    }

    /**
     * Writes every property in the data class's declaration order, so the output keys always
     * appear in that order.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: no.mivarex.minbank.models.aws.InsuranceAgreement?
    ) {
        // Rejects a null agreement instead of writing JSON null. Callers that need null output
        // wrap this adapter with nullSafe(), as the message says.
        value_ ?: throw NullPointerException(
            "value_ was null! " + "Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("agreementNumber")
        stringAdapter.toJson(writer, value_.agreementNumber)
        writer.name("displayDescription")
        // For a null displayDescription or claimUrl, the writer's serializeNulls setting decides
        // whether the key is written with null or dropped.
        nullableStringAdapter.toJson(writer, value_.displayDescription)
        writer.name("displayProductCategory")
        stringAdapter.toJson(writer, value_.displayProductCategory)
        writer.name("displayProductName")
        stringAdapter.toJson(writer, value_.displayProductName)
        writer.name("displayStatus")
        displayStatusAdapter.toJson(writer, value_.displayStatus)
        writer.name("claimUrl")
        nullableStringAdapter.toJson(writer, value_.claimUrl)
        writer.name("productCategory")
        productCategoryAdapter.toJson(writer, value_.productCategory)
        writer.name("productType")
        productTypeAdapter.toJson(writer, value_.productType)
        writer.name("promoCardProductCategory")
        promoCardProductCategoryAdapter.toJson(writer, value_.promoCardProductCategory)
        writer.name("sortingOrder")
        sortingOrderAdapter.toJson(writer, value_.sortingOrder)
        writer.endObject()
    }
}

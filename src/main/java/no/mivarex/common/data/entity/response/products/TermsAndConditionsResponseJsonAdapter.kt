/*
 * Reads and writes TermsAndConditionsResponse as a JSON object through Moshi. fromJson walks the
 * object's keys, hands each known key to its delegate adapter, and builds the response once the
 * closing brace has been consumed. Only pageTitle and description are mandatory; the other seven
 * fields become null when they are absent or explicitly null. Each nested section is decoded by
 * the adapter Moshi resolves for its type, so that type's own required fields are enforced inside
 * the section. toJson always writes all nine keys in one fixed order.
 */
package no.mivarex.common.data.entity.response.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.products.TermsAndConditionsResponse.Agreement
import no.mivarex.common.data.entity.response.products.TermsAndConditionsResponse.Conditions
import no.mivarex.common.data.entity.response.products.TermsAndConditionsResponse.Consent
import no.mivarex.common.data.entity.response.products.TermsAndConditionsResponse.InterestRate
import no.mivarex.common.data.entity.response.products.TermsAndConditionsResponse.Rules
import no.mivarex.common.data.entity.response.products.TermsAndConditionsResponse.Terms

class TermsAndConditionsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TermsAndConditionsResponse>() {
  /**
   * A name's position here is the case number that selectName returns, so this list and the when
   * branches below must be kept in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pageTitle", "description",
      "buttonTitle", "conditions", "agreement", "interestRate", "terms", "consent", "rules")

  /**
   * One non-null String adapter is shared by pageTitle and description.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pageTitle")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "buttonTitle")

  /**
   * The nullable wrapper turns a JSON null section into null. A section that is not null still
   * goes through its nested adapter, so a conditions object without a title still fails.
   */
  private val nullableConditionsAdapter: JsonAdapter<Conditions?> =
      moshi.adapter(Conditions::class.java, emptySet(), "conditions")

  private val nullableAgreementAdapter: JsonAdapter<Agreement?> =
      moshi.adapter(Agreement::class.java, emptySet(), "agreement")

  private val nullableInterestRateAdapter: JsonAdapter<InterestRate?> =
      moshi.adapter(InterestRate::class.java, emptySet(), "interestRate")

  private val nullableTermsAdapter: JsonAdapter<Terms?> = moshi.adapter(Terms::class.java,
      emptySet(), "terms")

  private val nullableConsentAdapter: JsonAdapter<Consent?> = moshi.adapter(Consent::class.java,
      emptySet(), "consent")

  private val nullableRulesAdapter: JsonAdapter<Rules?> = moshi.adapter(Rules::class.java,
      emptySet(), "rules")

  /**
   * The capacity is exact: 21 characters for the prefix, 26 for the type name and 1 for ')' make
   * 48.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("TermsAndConditionsResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): TermsAndConditionsResponse {
    // Every local starts as null, so after the loop a null pageTitle or description means the key
    // was never seen.
    var pageTitle: String? = null
    var description: String? = null
    var buttonTitle: String? = null
    var conditions: Conditions? = null
    var agreement: Agreement? = null
    var interestRate: InterestRate? = null
    var terms: Terms? = null
    var consent: Consent? = null
    var rules: Rules? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For -1, the unknown name and its value are both skipped so the reader stays on name/value
      // pairs. A repeated key keeps its last value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null fails immediately with unexpectedNull, while a missing key fails only
        // after the loop, with missingProperty.
        0 -> {
          pageTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageTitle",
              "pageTitle", reader)
        }
        1 -> {
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "description", reader)
        }
        2 -> {
          // From here on the fields accept null, so a later null for a key replaces an earlier
          // non-null value for the same key.
          buttonTitle = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          conditions = nullableConditionsAdapter.fromJson(reader)
        }
        4 -> {
          agreement = nullableAgreementAdapter.fromJson(reader)
        }
        5 -> {
          interestRate = nullableInterestRateAdapter.fromJson(reader)
        }
        6 -> {
          terms = nullableTermsAdapter.fromJson(reader)
        }
        7 -> {
          consent = nullableConsentAdapter.fromJson(reader)
        }
        8 -> {
          rules = nullableRulesAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Only the first two arguments are checked; if both are missing, the error names pageTitle.
    return TermsAndConditionsResponse(
        pageTitle = pageTitle ?: throw Util.missingProperty("pageTitle", "pageTitle", reader),
        description = description ?: throw Util.missingProperty("description", "description", reader),
        buttonTitle = buttonTitle,
        conditions = conditions,
        agreement = agreement,
        interestRate = interestRate,
        terms = terms,
        consent = consent,
        rules = rules
    )
  }

  override fun toJson(writer: JsonWriter, value_: TermsAndConditionsResponse?) {
    // Null values are rejected here; writing a nullable response needs the nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Optional fields go through their nullable adapters, which accept a null value.
    writer.beginObject()
    writer.name("pageTitle")
    stringAdapter.toJson(writer, value_.pageTitle)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("buttonTitle")
    nullableStringAdapter.toJson(writer, value_.buttonTitle)
    writer.name("conditions")
    nullableConditionsAdapter.toJson(writer, value_.conditions)
    writer.name("agreement")
    nullableAgreementAdapter.toJson(writer, value_.agreement)
    writer.name("interestRate")
    nullableInterestRateAdapter.toJson(writer, value_.interestRate)
    writer.name("terms")
    nullableTermsAdapter.toJson(writer, value_.terms)
    writer.name("consent")
    nullableConsentAdapter.toJson(writer, value_.consent)
    writer.name("rules")
    nullableRulesAdapter.toJson(writer, value_.rules)
    writer.endObject()
  }
}

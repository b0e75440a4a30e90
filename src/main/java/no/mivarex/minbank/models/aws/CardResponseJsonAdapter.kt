/*
 * Converts CardResponse to and from JSON with Moshi. The constructor gets one delegate adapter per
 * property type from the Moshi instance. fromJson matches each name against a fixed options table,
 * keeps each value in a nullable local, and builds the data class only after the object is closed.
 * toJson writes all twenty-one properties in the same order as that table. The options positions,
 * the when branches and the locals must stay in step, and required properties fail both on an
 * explicit null and on absence.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import no.mivarex.minbank.models.CardPresentation
import no.mivarex.minbank.models.CardStatus
import no.mivarex.minbank.models.dto.CardType
import com.squareup.moshi.internal.Util

class CardResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardResponse>() {
  /**
   * selectName returns a name's position in this list (accountIdentifier is 0, hasOrderInProgress
   * is 20) or -1 for any other name. Inserting or reordering a name here shifts every later branch
   * in fromJson, which must be renumbered to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountIdentifier",
      "accountNumber", "blockingInfo", "cardHolderName", "cardId", "cardSourceId",
      "cardSourceIdReplaced", "cardSourceIdReplacedBy", "cardStatus", "cardType", "expired",
      "hasUsageLimitSettings", "maskedCardNumber", "owner", "primaryCard", "reissueAllowed",
      "replaceAllowed", "systemSortingOrder", "cardPresentation", "displaySourceProductName",
      "hasOrderInProgress")

  /**
   * One adapter serves all six required string properties; it is requested under
   * accountIdentifier's name but is reused for accountNumber, cardHolderName, cardId,
   * maskedCardNumber and displaySourceProductName.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "accountIdentifier")

  /**
   * The nested blockingInfo object is handled entirely by the adapter Moshi supplies for
   * BlockingInfo, so its JSON shape is defined outside this class.
   */
  private val blockingInfoAdapter: JsonAdapter<BlockingInfo> =
      moshi.adapter(BlockingInfo::class.java, emptySet(), "blockingInfo")

  /**
   * Typed as nullable so the result is stored as it is, with no unexpectedNull check; it serves
   * cardSourceId, cardSourceIdReplaced and cardSourceIdReplacedBy.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "cardSourceId")

  /**
   * Each delegate is looked up once, when the adapter is built, and reused for every read and
   * write.
   */
  private val cardStatusAdapter: JsonAdapter<CardStatus> =
      moshi.adapter(CardStatus::class.java, emptySet(), "cardStatus")

  private val cardTypeAdapter: JsonAdapter<CardType> =
      moshi.adapter(CardType::class.java, emptySet(), "cardType")

  /**
   * Built from the primitive boolean type; one instance serves all seven flag properties.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "expired")

  /**
   * systemSortingOrder is the only numeric property, so this is the only Int delegate.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "systemSortingOrder")

  private val cardPresentationAdapter: JsonAdapter<CardPresentation> =
      moshi.adapter(CardPresentation::class.java, emptySet(), "cardPresentation")

  /**
   * The capacity of 34 is the exact length of the result: 21 characters for the prefix with its
   * opening parenthesis, 12 for CardResponse and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CardResponse").append(')')
  }

  /**
   * Reads one JSON object in a single pass, and names may arrive in any order. A name that appears
   * twice overwrites the earlier value, because each branch only assigns its local.
   */
  override fun fromJson(reader: JsonReader): CardResponse {
    // Every local starts as null, so a null after the loop means the name never appeared. The code
    // uses this to tell a missing property, reported after the loop, from an explicit null,
    // reported inside it.
    var accountIdentifier: String? = null
    var accountNumber: String? = null
    var blockingInfo: BlockingInfo? = null
    var cardHolderName: String? = null
    var cardId: String? = null
    var cardSourceId: String? = null
    var cardSourceIdReplaced: String? = null
    var cardSourceIdReplacedBy: String? = null
    var cardStatus: CardStatus? = null
    var cardType: CardType? = null
    var expired: Boolean? = null
    var hasUsageLimitSettings: Boolean? = null
    var maskedCardNumber: String? = null
    var owner: Boolean? = null
    var primaryCard: Boolean? = null
    var reissueAllowed: Boolean? = null
    var replaceAllowed: Boolean? = null
    var systemSortingOrder: Int? = null
    var cardPresentation: CardPresentation? = null
    var displaySourceProductName: String? = null
    var hasOrderInProgress: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // When no option matches, selectName returns -1 and leaves the name unread. That is why the
      // -1 branch must call skipName before skipValue.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required property throws immediately through unexpectedNull,
        // naming the property and the reader's current location.
        0 -> accountIdentifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountIdentifier", "accountIdentifier", reader)
        1 -> accountNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountNumber", "accountNumber", reader)
        2 -> blockingInfo = blockingInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blockingInfo", "blockingInfo", reader)
        3 -> cardHolderName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardHolderName", "cardHolderName", reader)
        4 -> cardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardId", "cardId", reader)
        // The three cardSource fields have no null check, so a JSON null and an absent name both
        // leave the local null, and the constructor accepts it.
        5 -> cardSourceId = nullableStringAdapter.fromJson(reader)
        6 -> cardSourceIdReplaced = nullableStringAdapter.fromJson(reader)
        7 -> cardSourceIdReplacedBy = nullableStringAdapter.fromJson(reader)
        8 -> cardStatus = cardStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardStatus", "cardStatus", reader)
        9 -> cardType = cardTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardType", "cardType", reader)
        10 -> expired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expired", "expired", reader)
        11 -> hasUsageLimitSettings = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasUsageLimitSettings", "hasUsageLimitSettings", reader)
        12 -> maskedCardNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maskedCardNumber", "maskedCardNumber", reader)
        13 -> owner = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("owner", "owner", reader)
        14 -> primaryCard = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primaryCard", "primaryCard", reader)
        15 -> reissueAllowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reissueAllowed", "reissueAllowed", reader)
        16 -> replaceAllowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("replaceAllowed", "replaceAllowed", reader)
        17 -> systemSortingOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("systemSortingOrder", "systemSortingOrder", reader)
        // The nested cardPresentation value is parsed by its own delegate before the loop moves on
        // to the next name.
        18 -> cardPresentation = cardPresentationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardPresentation", "cardPresentation", reader)
        19 -> displaySourceProductName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displaySourceProductName", "displaySourceProductName", reader)
        20 -> hasOrderInProgress = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasOrderInProgress", "hasOrderInProgress", reader)
        -1 -> {
          // Unknown property: skip its name and value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace. Missing properties are checked only after this, so a
    // missingProperty error means the whole object was read and the name was never present.
    reader.endObject()
    // Required locals are unwrapped in argument order, and the first one still null throws. For
    // example, an object that lacks both cardId and owner fails on cardId, because cardId comes
    // earlier in this list.
    return CardResponse(
        accountIdentifier = accountIdentifier ?: throw Util.missingProperty("accountIdentifier",
            "accountIdentifier", reader),
        accountNumber = accountNumber ?: throw Util.missingProperty("accountNumber", "accountNumber", reader),
        blockingInfo = blockingInfo ?: throw Util.missingProperty("blockingInfo", "blockingInfo", reader),
        cardHolderName = cardHolderName ?: throw Util.missingProperty("cardHolderName", "cardHolderName", reader),
        cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", reader),
        cardSourceId = cardSourceId,
        cardSourceIdReplaced = cardSourceIdReplaced,
        cardSourceIdReplacedBy = cardSourceIdReplacedBy,
        cardStatus = cardStatus ?: throw Util.missingProperty("cardStatus", "cardStatus", reader),
        cardType = cardType ?: throw Util.missingProperty("cardType", "cardType", reader),
        expired = expired ?: throw Util.missingProperty("expired", "expired", reader),
        hasUsageLimitSettings = hasUsageLimitSettings ?: throw Util.missingProperty("hasUsageLimitSettings",
            "hasUsageLimitSettings", reader),
        maskedCardNumber = maskedCardNumber ?: throw Util.missingProperty("maskedCardNumber", "maskedCardNumber",
            reader),
        owner = owner ?: throw Util.missingProperty("owner", "owner", reader),
        primaryCard = primaryCard ?: throw Util.missingProperty("primaryCard", "primaryCard", reader),
        reissueAllowed = reissueAllowed ?: throw Util.missingProperty("reissueAllowed", "reissueAllowed", reader),
        replaceAllowed = replaceAllowed ?: throw Util.missingProperty("replaceAllowed", "replaceAllowed", reader),
        systemSortingOrder = systemSortingOrder ?: throw Util.missingProperty("systemSortingOrder",
            "systemSortingOrder", reader),
        cardPresentation = cardPresentation ?: throw Util.missingProperty("cardPresentation", "cardPresentation",
            reader),
        displaySourceProductName = displaySourceProductName ?: throw Util.missingProperty("displaySourceProductName",
            "displaySourceProductName", reader),
        hasOrderInProgress = hasOrderInProgress ?: throw Util.missingProperty("hasOrderInProgress",
            "hasOrderInProgress", reader)
    )
  }

  /**
   * Writes every property, including the nullable ones. A null cardSourceId is passed to the
   * writer as a null value, which the writer keeps or drops according to its serializeNulls
   * setting.
   */
  override fun toJson(writer: JsonWriter, _value: CardResponse?) {
    // A null CardResponse is never written here. Writing nulls is left to a nullSafe() wrapper,
    // which deals with null before this method is called.
    if (_value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as the options table. fromJson does not depend on that
    // order, since it accepts names in any order.
    writer.beginObject()
    writer.name("accountIdentifier")
    stringAdapter.toJson(writer, _value.accountIdentifier)
    writer.name("accountNumber")
    stringAdapter.toJson(writer, _value.accountNumber)
    writer.name("blockingInfo")
    blockingInfoAdapter.toJson(writer, _value.blockingInfo)
    writer.name("cardHolderName")
    stringAdapter.toJson(writer, _value.cardHolderName)
    writer.name("cardId")
    stringAdapter.toJson(writer, _value.cardId)
    writer.name("cardSourceId")
    nullableStringAdapter.toJson(writer, _value.cardSourceId)
    writer.name("cardSourceIdReplaced")
    nullableStringAdapter.toJson(writer, _value.cardSourceIdReplaced)
    writer.name("cardSourceIdReplacedBy")
    nullableStringAdapter.toJson(writer, _value.cardSourceIdReplacedBy)
    writer.name("cardStatus")
    cardStatusAdapter.toJson(writer, _value.cardStatus)
    writer.name("cardType")
    cardTypeAdapter.toJson(writer, _value.cardType)
    writer.name("expired")
    booleanAdapter.toJson(writer, _value.expired)
    writer.name("hasUsageLimitSettings")
    booleanAdapter.toJson(writer, _value.hasUsageLimitSettings)
    writer.name("maskedCardNumber")
    stringAdapter.toJson(writer, _value.maskedCardNumber)
    writer.name("owner")
    booleanAdapter.toJson(writer, _value.owner)
    writer.name("primaryCard")
    booleanAdapter.toJson(writer, _value.primaryCard)
    writer.name("reissueAllowed")
    booleanAdapter.toJson(writer, _value.reissueAllowed)
    writer.name("replaceAllowed")
    booleanAdapter.toJson(writer, _value.replaceAllowed)
    writer.name("systemSortingOrder")
    intAdapter.toJson(writer, _value.systemSortingOrder)
    writer.name("cardPresentation")
    // Like blockingInfo, the nested cardPresentation value is written by its own delegate, so its
    // output format is controlled outside this class.
    cardPresentationAdapter.toJson(writer, _value.cardPresentation)
    writer.name("displaySourceProductName")
    stringAdapter.toJson(writer, _value.displaySourceProductName)
    writer.name("hasOrderInProgress")
    booleanAdapter.toJson(writer, _value.hasOrderInProgress)
    // Closes the object after all twenty-one name and value pairs have been written.
    writer.endObject()
  }
}

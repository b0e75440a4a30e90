/*
 * Holds one card record read from JSON. All properties are required and non-null except the three
 * cardSource identifiers, which may be null or absent.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.minbank.models.CardPresentation
import no.mivarex.minbank.models.CardStatus
import no.mivarex.minbank.models.dto.CardType

/**
 * With generateAdapter = true, Moshi uses CardResponseJsonAdapter for this type, so any property
 * added or renamed here needs the same change in that adapter.
 */
@JsonClass(generateAdapter = true)
data class CardResponse(
    val accountIdentifier: String,
    val accountNumber: String,
    val blockingInfo: BlockingInfo,
    val cardHolderName: String,
    val cardId: String,
    val cardSourceId: String?,
    val cardSourceIdReplaced: String?,
    val cardSourceIdReplacedBy: String?,
    val cardStatus: CardStatus,
    val cardType: CardType,
    val expired: Boolean,
    val hasUsageLimitSettings: Boolean,
    val maskedCardNumber: String,
    val owner: Boolean,
    val primaryCard: Boolean,
    val reissueAllowed: Boolean,
    val replaceAllowed: Boolean,
    val systemSortingOrder: Int,
    val cardPresentation: CardPresentation,
    val displaySourceProductName: String,
    val hasOrderInProgress: Boolean
)

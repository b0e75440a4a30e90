/*
 * Holds one card's details, with accessors that expose some fields under other names and a check
 * of whether the card may be reordered. The name of the card's account lives in one mutable field,
 * which the accountName property reads and writes.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.CardPresentation
import no.mivarex.minbank.models.CardStatus

/**
 * Because cardAccountName is a constructor var, setting it later changes equals and hashCode.
 */
data class CardDto(
    val accountIdentifier: String,
    val accountNumber: String,
    val blockingInfo: BlockingInfoDto,
    val cardHolderName: String,
    val cardId: String,
    val cardSourceId: String?,
    val cardSourceIdReplaced: String?,
    val cardSourceIdReplacedBy: String?,
    val cardStatus: CardStatus,
    val cardType: CardType,
    val expired: Boolean,
    val hasUsageLimitSettings: Boolean,
    val formattedMaskedCardNumber: String,
    val owner: Boolean,
    val primaryCard: Boolean,
    val reissueAllowed: Boolean,
    val replaceAllowed: Boolean,
    val sourceProduct: CardSourceProduct,
    val systemSortingOrder: Int,
    var cardAccountName: String? = null,
    val cardPresentation: CardPresentation,
    val displaySourceProductName: String,
    val hasOrderInProgress: Boolean,
){
    val isExpired: Boolean get() = expired

    fun isOwner(): Boolean = owner

    fun hasOrderInProgress(): Boolean = hasOrderInProgress

    val holderName: String get() = cardHolderName

    /** The name of the card's account (CardsStatusHandler stamps it): the card's account name. */
    var accountName: String?
        get() = cardAccountName
        set(value) { cardAccountName = value }

    /** An order in progress is one that can still be cancelled (the card details' order timeline). */
    fun canCancelOrder(): Boolean = hasOrderInProgress

    /**
     * Reordering needs replace or reissue to be allowed and the toggle for this card's type to be
     * on; for example, a CREDIT card with reissueAllowed true returns false when
     * creditReorderFeatureToggle is off, whatever the debit toggle says.
     */
    fun canReorder(creditReorderFeatureToggle: Boolean, debitReorderFeatureToggle: Boolean): Boolean {
        return when(this.cardType) {
            CardType.DEBIT -> (this.replaceAllowed || this.reissueAllowed)  && debitReorderFeatureToggle
            CardType.CREDIT -> (this.replaceAllowed || this.reissueAllowed) && creditReorderFeatureToggle
        }
    }
}

package no.mivarex.minbank.models.aws

/**
 * Lists the tags a PromotionContent subclass can carry; UNKNOWN pairs with the payload-free
 * Unknown subclass.
 */
enum class PromotionContentType {
    MARKETING_ACCOUNT_PLACEHOLDER,
    MARKETING_ACCOUNT_EMBEDDED_MESSAGE,
    MARKETING_STANDALONE_CONTEXTUAL,
    MARKETING_PAYMENT_CARD_CONNECTED_NAVIGATION,
    MODAL,
    UNKNOWN
}

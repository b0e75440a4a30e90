/*
 * Wraps a FeatureCard as a list item, passing 2 to AccountTransactionListItem.
 */
package no.mivarex.minbank.models.dto

import app.card.epoxy.FeatureCard

data class TransactionPromoItem(
    val promotionItem: FeatureCard
) : AccountTransactionListItem(2)

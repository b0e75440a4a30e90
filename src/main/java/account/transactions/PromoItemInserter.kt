package account.transactions

import app.card.epoxy.FeatureCard
import no.mivarex.minbank.models.aws.TransactionStatus
import no.mivarex.minbank.models.dto.AccountTransactionListItem
import no.mivarex.minbank.models.dto.TransactionItem
import no.mivarex.minbank.models.dto.TransactionPromoItem

fun insertPromotion(
    itemList: List<AccountTransactionListItem>,
    promotionItem: FeatureCard
): List<AccountTransactionListItem> {
    // Empty input is returned as is, with no promo.
    if (itemList.isEmpty()) return itemList

    // Promo item should not be placed more than once
    if (itemList.any { it.viewType == 2 }) return itemList

    // Place the promo item right after the first booked transaction
    val index = itemList.indexOfFirst {
        // The && skips the cast unless viewType is 0.
        it.viewType == 0 &&
                (it as TransactionItem).accountTransactionDto.displayStatus == TransactionStatus.BOOKED
    }

    // With no booked transaction, the same list is returned without a promo.
    return if (index >= 0) {
        // Copies the list; for example, a booked item at 0 puts the promo at 1.
        itemList.toMutableList().apply { add(index + 1, TransactionPromoItem(promotionItem)) }
    } else {
        itemList
    }
}

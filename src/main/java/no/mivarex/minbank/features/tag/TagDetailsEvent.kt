/*
 * Closed set of events for the tag details screen: back, close and refresh, a tag updated with a
 * new name, a tag deleted, and a tapped transaction carrying its details bundle.
 */
package no.mivarex.minbank.features.tag

import no.mivarex.minbank.models.dto.TransactionDetailsBundleDto

sealed class TagDetailsEvent {

    object Back : TagDetailsEvent()
    object Close : TagDetailsEvent()
    object Refresh : TagDetailsEvent()
    data class TagUpdated(val newTagName: String) : TagDetailsEvent()
    data class TagDeleted(val tag:String) : TagDetailsEvent()
    data class TransactionClicked(val transactionDetailsBundleDto: TransactionDetailsBundleDto) :
        TagDetailsEvent()
}

package app.recipientlist

import app.recipients.ui.RecipientsListState
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.features.recipients.RecipientItem
import no.mivarex.minbank.models.dto.brirozo.InternationalRecipientsItemDto
import status.Resource

/**
 * The list state of a loaded list of international recipients: each row calls onSelected with its
 * recipient. A load still running, or one that gave no data, is the empty state.
 */
fun Resource<List<InternationalRecipientsItemDto>>.toUiState(
    onSelected: (InternationalRecipientsItemDto) -> Unit,
): RecipientsListState =
    when (status) {
        Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
            val items = data.orEmpty().map { RecipientItem.InternationalRecipientItem(it, onSelected) }
            RecipientsListState.RecipientsListItems(items, items)
        }
        Status.ERROR -> RecipientsListState.Error(error?.message.orEmpty())
        else -> RecipientsListState.Empty.INSTANCE
    }

/** Whether the load is still running. */
fun Resource<*>.isLoading(): Boolean = status == Status.LOADING

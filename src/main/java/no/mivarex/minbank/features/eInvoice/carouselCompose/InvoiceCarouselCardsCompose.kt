/*
 * Shows a paged list of invoices as a card carousel. If any load state has failed, it shows one
 * error card with a retry button. If the source refresh is still loading, it shows one loading
 * card. Otherwise it shows one invoice card per loaded item. The private helpers read the paging
 * load states to pick one of these cases and to decide whether the header shows the item count.
 */
package no.mivarex.minbank.features.eInvoice.carouselCompose

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.invoice.usecases.InvoicesPagingSource
import app.ui.model.CurrencyCode
import app.ui.model.Money
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.R
import no.mivarex.tetris.library.components.carousel.card.CardCarousel
import no.mivarex.tetris.library.components.carousel.card.items.CardCarouselErrorItem
import no.mivarex.tetris.library.components.carousel.card.items.CardCarouselInvoiceItem
import no.mivarex.tetris.library.components.carousel.card.items.CardCarouselInvoiceLoadingItem
import status.Resource

@Composable
internal fun InvoiceCarouselCardsCompose(
    state: LazyPagingItems<UiInvoicePagingDataItem>,
    onButtonClick: (String) -> Unit,
    onCardClick: (String) -> Unit,
    onRetry: () -> Unit
) {
    val context = LocalContext.current
    val loading = isLoading(state)
    // Error wins over loading because it is checked first at the branch below, so a failed refresh
    // never shows the loading card.
    val firSafeBankError = hasAnyError(state)

    // During error or loading the page count is forced to 1, so the carousel holds exactly one
    // placeholder card instead of itemCount cards.
    CardCarousel(
        modifier = Modifier
            .testTag("invoice_carousel_view"),
        title = getHeaderText(
            state.itemCount,
            isInvoicesReady(state)
        ),
        state = rememberPagerState { if (firSafeBankError || loading) 1 else state.itemCount }
    ) {
        if (firSafeBankError) {
            val errorState = findErrorState(state)
            CardCarouselErrorItem(
                "",
                errorTitle = context.getString(R.string.invoice_carousel_error_card_title),
                errorMessage = context.getString(errorMessageId(errorState)),
                buttonText = context.getString(R.string.invoice_carousel_error_card_retry_button),
                onClick = onRetry
            )
        } else if (loading) {
            CardCarouselInvoiceLoadingItem()
        } else {
            // Reading an index from LazyPagingItems can also trigger the next page load. A null
            // item, such as a placeholder slot, draws nothing for that page.
            val item = state[it]
            if (item != null) {
                CardCarouselInvoiceItem(
                    iconSpec = item.topLeftIcon,
                    title = item.title,
                    subTitle = item.subTitle,
                    amount = item.amount.toMoneyModel(),
                    forwardInformation = item.forwardInformation,
                    buttonText = item.buttonText,
                    buttonState = item.buttonState,
                    onButtonClick = { onButtonClick(item.invoiceId) },
                    onCardClick = { onCardClick(item.invoiceId) }
                )
            }
        }
    }
}

@Composable
private fun getHeaderText(
    carouselItemsCount: Int,
    isInvoices: Boolean
): String {
    val textSizeString = stringResource(R.string.invoice_carousel_label_invoice_size, carouselItemsCount)
    // The count is added only when loading is complete and there is more than one card. For
    // example, 3 ready invoices give the header plus a space and the size text, while 1 invoice
    // gives the header alone.
    val showSize = (isInvoices && carouselItemsCount > 1)
    return buildString {
        append(stringResource(R.string.invoice_carousel_label_header_text))
        if (showSize) {
            append(" ")
            append(textSizeString)
        }
    }
}

/**
 * Append is read from the combined load state, but prepend and refresh come from the source alone.
 * All three must be NotLoading.
 */
private fun isInvoiceState(state: LazyPagingItems<UiInvoicePagingDataItem>): Boolean {
    return state.loadState.let {
        it.append is LoadState.NotLoading &&
                it.source.prepend is LoadState.NotLoading &&
                (it.source.refresh is LoadState.NotLoading)
    }
}

/**
 * True only when no further pages exist in either direction.
 */
private fun isLoadedState(state: LazyPagingItems<UiInvoicePagingDataItem>): Boolean =
    state.loadState.let { it.append.endOfPaginationReached && it.prepend.endOfPaginationReached }

private fun isInvoicesReady(state: LazyPagingItems<UiInvoicePagingDataItem>): Boolean = isInvoiceState(state) && isLoadedState(state)

private fun isLoading(state: LazyPagingItems<UiInvoicePagingDataItem>): Boolean {
    // Only the source refresh counts, so an append in progress keeps the loaded cards on screen.
    return state.loadState.source.refresh is LoadState.Loading
}

/**
 * Any one failed state among append, prepend or refresh is enough to switch to the error card.
 */
private fun hasAnyError(state: LazyPagingItems<UiInvoicePagingDataItem>): Boolean {
    return state.loadState.append is LoadState.Error ||
            state.loadState.prepend is LoadState.Error ||
            state.loadState.refresh is LoadState.Error
}

private fun errorMessageId(errorState: LoadState.Error?): Int {
    // If the error state is null, or the error is not an InvoicesResponseException, the generic
    // error text is used. The offline text is used only when the wrapped result is a network
    // failure.
    return if ((errorState?.error as? InvoicesPagingSource.InvoicesResponseException)?.result is Resource.ErrorCode.NetworkFailure) {
        R.string.invoice_carousel_offline_error_card_description
    } else R.string.invoice_carousel_error_card_description
}

// Returns the first error state found
private fun findErrorState(it: LazyPagingItems<UiInvoicePagingDataItem>): LoadState.Error? =
    it.loadState.append as? LoadState.Error ?: it.loadState.prepend as? LoadState.Error ?: it.loadState.refresh as? LoadState.Error

/**
 * The DTO's currency string is wrapped as a CurrencyCode, and the amount is kept as it is.
 */
private fun MoneyDto.toMoneyModel(): Money = Money(amount, CurrencyCode(currency))

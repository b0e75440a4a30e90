/*
 * Builds the e-invoice carousel as an Epoxy-hosted Compose item and maps invoice DTOs into the
 * card models it shows. getInvoiceCarouselCardsEpoxy collects three inputs: the paged invoice
 * flow, a forced-shimmer flag and an "added" flag. It shows the carousel while there are items or
 * shimmer is forced. The first time the content is composed it reports isAddedChanged(true), and
 * from then on the transition helpers return no animation. toCardModel2 combines a status label, a
 * formatted due date with the account name and a document-type icon, taking button state and text
 * from the approval state when the invoice ids match.
 */
package no.mivarex.minbank.features.eInvoice.carouselCompose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import app.items.EpoxyCompose
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.components.button.IconState
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.models.aws.DocumentType
import no.mivarex.minbank.models.dto.InvoiceDto
import app.resources.ResourceProvider

/**
 * Fade-in with expansion from the top runs only while isAdded is false; once it is true the
 * carousel appears instantly.
 */
private fun enterTransition2(isAdded: Boolean): EnterTransition = when {
    isAdded -> EnterTransition.None
    else -> fadeIn(
        animationSpec = tween()
    ) + expandVertically(
        expandFrom = Alignment.Top
    )
}

/**
 * Mirrors the enter transition: it collapses towards the top and fades out only before the
 * carousel has been added once.
 */
private fun exitTransition2(isAdded: Boolean): ExitTransition = when {
    isAdded -> ExitTransition.None
    else -> shrinkVertically(
        shrinkTowards = Alignment.Top
    ) + fadeOut(animationSpec = tween())
}

internal fun getInvoiceCarouselCardsEpoxy(
    invoices: kotlinx.coroutines.flow.Flow<PagingData<UiInvoicePagingDataItem>>,
    onButtonClick: (String) -> Unit,
    onCardClick: (String) -> Unit,
    onRetry: () -> Unit,
    forceShowingShimmer: kotlinx.coroutines.flow.MutableStateFlow<Boolean>,
    isAddedState: kotlinx.coroutines.flow.MutableStateFlow<Boolean>,
    isAddedChanged: (Boolean) -> Unit
) = EpoxyCompose(
    id = "INVOICE_CAROUSEL_CARDS",
    keys = listOf<Any>(),
    content = {
        EufemiaTheme(OverlayType.STANDARD) {
            // Forcing shimmer keeps the carousel visible even while the paged list is still empty,
            // for example during a first load with itemCount 0.
            val showShimmer = forceShowingShimmer.collectAsState().value
            val isAdded by isAddedState.collectAsState()
            val items = invoices.collectAsLazyPagingItems()
            // derivedStateOf limits recomposition to changes of the boolean, so a count going from
            // 3 to 5 leaves hasItems unchanged and triggers nothing here.
            val hasItems by remember { derivedStateOf { items.itemCount > 0 } }
            AnimatedVisibility(
                visible = hasItems || showShimmer,
                enter = enterTransition2(isAdded),
                exit = exitTransition2(isAdded),
                content = {
                    // Later appearances skip the enter/exit animation
                    LaunchedEffect(Unit) {
                        // Runs once each time the content enters composition, flipping isAdded so
                        // that later visibility changes use the None transitions.
                        isAddedChanged(true)
                    }
                    InvoiceCarouselCardsCompose(items, onButtonClick, onCardClick, onRetry)
                }
            )
        }
    }
)

private fun documentTypeLabel2(type: DocumentType?): IconSpec? =
    when (type) {
        // Plain invoices and a missing type get no icon; the other listed types share one of two
        // icons, all without a content description.
        null,
        DocumentType.INVOICE -> null
        DocumentType.COLLECTION_NOTICE,
        DocumentType.PAYMENT_REQUEST,
        DocumentType.ENFORCEMENT_WARNING -> {
            IconSpec(
                iconRes = AttributeIdsF.collectionNoticeIcon,
                contentDescription = null,
                tint = null
            )
        }
        DocumentType.DUNNING,
        DocumentType.REMINDER -> {
            IconSpec(
                iconRes = AttributeIdsF.reminderIcon,
                contentDescription = null,
                tint = null
            )
        }
    }

private fun statusText2(dto: InvoiceDto, applicationContext: ResourceProvider): String {
    // Invoices flagged as needing action get a distinct button label; all others get the default
    // one.
    if (dto.isActionRequired) return applicationContext.getString2(SlotConstants.actionRequiredButtonText)
    return applicationContext.getString2(SlotConstants.defaultButtonText)
}

internal fun InvoiceDto.toCardModel2(
    applicationContext: ResourceProvider,
    invoiceApprovalState: InvoiceApprovalState
): UiInvoicePagingDataItem {
    var buttonState: IconState = IconState.Empty
    var buttonText = statusText2(this, applicationContext)

    // Only the invoice under approval takes the approval state; a null buttonText there gives an
    // empty label instead of the status text.
    if (eInvoiceId == invoiceApprovalState.invoiceId) {
        buttonState = invoiceApprovalState.buttonState
        buttonText = invoiceApprovalState.buttonText ?: ""
    }
    return UiInvoicePagingDataItem(
        eInvoiceId,
        issuerName,
        amount,
        formatDueDate2(this, applicationContext),
        customerName,
        buttonText,
        buttonState,
        documentTypeLabel2(documentType)
    )
}

private fun formatDueDate2(dto: InvoiceDto, applicationContext: ResourceProvider): String {
    val day = dto.dueDate.dayOfMonth
    val month = dto.dueDate.monthValue
    val accountName = dto.chosenDebitAccount?.displayNameOrFallback
        ?: applicationContext.getString2(SlotConstants.missingAccountName)
    // No zero padding is applied: a due date of 5 March with account name "Savings" gives "5.3
    // (Savings)"; with no debit account chosen, the missing-account string is used.
    return "$day.$month ($accountName)"
}

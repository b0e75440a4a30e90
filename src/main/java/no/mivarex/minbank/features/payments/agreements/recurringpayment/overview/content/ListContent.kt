/*
 * Fills a lazy list with one of four displays picked from a list state: an empty-payments notice,
 * shimmer placeholders while loading, an error message, or a header followed by payment rows for
 * each section. The extension adds items to the caller's LazyListScope instead of building its own
 * list, so it must run inside a lazy list's content block, as the previews do. Each of the four
 * previews wraps it in the same themed, full-height column with one fixed state and a click
 * handler that does nothing.
 */
package no.mivarex.minbank.features.payments.agreements.recurringpayment.overview.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.constants2.SlotConstants
import app.payment.model.ListState
import app.payment.model.RecurringPaymentItem
import app.payment.model.SectionHeaderDetails
import app.payment.model.SectionItem
import java.math.BigDecimal
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.payments.agreements.recurringpayment.overview.components.addEmptyPaymentInfo
import no.mivarex.minbank.features.payments.agreements.recurringpayment.overview.components.addError
import no.mivarex.minbank.features.payments.agreements.recurringpayment.overview.components.addSectionHeader
import no.mivarex.minbank.features.payments.agreements.recurringpayment.overview.components.RecurringPaymentShimmerItems.addShimmerItems

/**
 * Only the Content branch passes the navigation callback on, to the payment rows; the other states
 * ignore it.
 */
fun LazyListScope.addPaymentsContent(
    syreTo: ListState,
    navigateToDetailsScreen: (String) -> Unit,
) {
    when (syreTo) {
        is ListState.Empty -> addEmptyPaymentInfo(
            SlotConstants.emptyPaymentInfo,
        )

        is ListState.Loading -> addShimmerItems(this)
        is ListState.Error -> addError(syreTo.message)
        is ListState.Content -> {
            // Sections are added in list order, each header directly before its own rows; an empty
            // sections list adds nothing here, so the list stays blank rather than showing the
            // empty notice.
            syreTo.sections.forEach { section ->
                addSectionHeader(section.header)
                // The section's items are passed on as RecurringPaymentItem entries, together with
                // the callback that opens the details screen.
                addRecurringPaymentItems(this, section.items as List<RecurringPaymentItem>, navigateToDetailsScreen)
            }
        }
    }
}

@Preview
@Composable
fun ListContentLoadingPreview() = EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
    LazyColumn(
        modifier = Modifier
            .fillMaxHeight()
            .background(EufemiaTheme.colors.background)
    ) {
        // The empty lambda satisfies the trailing callback parameter; loading never uses it.
        addPaymentsContent(ListState.Loading) {}
    }
}

@Preview
@Composable
fun ListContentErrorPreview() = EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
    LazyColumn(
        modifier = Modifier
            .fillMaxHeight()
            .background(EufemiaTheme.colors.background)
    ) {
        addPaymentsContent(ListState.Error("test error")) {}
    }
}

@Preview
@Composable
fun ListContentEmptyPreview() = EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
    LazyColumn(
        modifier = Modifier
            .fillMaxHeight()
            .background(EufemiaTheme.colors.background)
    ) {
        addPaymentsContent(ListState.Empty) {}
    }
}

@Preview
@Composable
fun ListContentPreview() {
    val item = RecurringPaymentItem(
        "agreementId",
        "frequency",
        "message",
        "title",
        BigDecimal.ONE,
        "currency",
        "contentDescription"
    )
    // The same item is repeated five times, so every preview row carries an identical agreement
    // id.
    val items = listOf(item, item, item, item, item)
    val sectionHeaderDetails = SectionHeaderDetails(
        "test title",
        "test content description"
    )
    // With one section of five items, the preview shows one header followed by five payment rows.
    val sectionItem = SectionItem(sectionHeaderDetails, items)
    val sections = listOf(sectionItem)
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        LazyColumn(
            modifier = Modifier
                .fillMaxHeight()
                .background(EufemiaTheme.colors.background)
        ) {
            addPaymentsContent(ListState.Content(sections)) {}
        }
    }
}

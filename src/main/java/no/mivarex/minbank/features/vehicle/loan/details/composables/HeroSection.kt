/*
 * Adds the vehicle loan hero area to a lazy list as one full-width item on the secondary surface
 * background, choosing its content from the HeroSectionState it is given. IdleState renders the
 * title, the formatted balance, a progress bar and a row with the original loan amount.
 * FinishedState renders the title above a fixed amount drawn as a placeholder, while LoadingState
 * and any other state leave the padded column empty. Each real amount is wrapped as Money with a
 * CurrencyCode built from the state's currency field, then formatted with
 * MoneyFormat.Formatter(true). The header test tags are the same in the idle and placeholder
 * headers, so tests find the same tags in both.
 */
package no.mivarex.minbank.features.vehicle.loan.details.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.dimens.Spacing
import app.currency3.MoneyFormat
import java.math.BigDecimal
import app.ui.model.CurrencyCode
import app.ui.model.Money
import no.mivarex.eufemia.compose.components.placeholder.eufemiaPlaceholder
import no.mivarex.eufemia.compose.components.progressindicator.EufemiaLinearProgressIndicator
import no.mivarex.eufemia.compose.components.progressindicator.LinearProgressSize
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.features.vehicle.loan.details.HeroSectionState
import no.mivarex.minbank.R

/**
 * As an extension on LazyListScope, it lets the caller place the hero among other list items. The
 * modifier goes on the inner column, not on the item slot.
 */
internal fun LazyListScope.heroSection(
    heroSectionUIState: HeroSectionState,
    modifier: Modifier = Modifier,
) {
    item {
        Column(
            modifier = modifier
                .background(EufemiaTheme.colors.surfaceBackgroundSecondary)
                .fillMaxWidth()
                .padding(horizontal = Spacing.small),
        ) {
            // Any state not matched by the branches below falls through to the empty else branch,
            // so only the background and padding are drawn.
            when (heroSectionUIState) {
                is HeroSectionState.IdleState -> {
                    HeroSectionIdle(state = heroSectionUIState)
                }

                is HeroSectionState.FinishedState -> {
                    HeroHeaderLoading()
                }

                is HeroSectionState.LoadingState -> {}

                else -> {}
            }
        }
    }
}

/**
 * Draws the title, then the balance taken from state and formatted as money. The medium spacer at
 * the end separates the header from the progress bar that HeroSectionIdle adds next.
 */
@Composable
private fun ColumnScope.HeroHeaderIdle(
    state: HeroSectionState.IdleState,
) {
    Text(
        text = stringResource(R.string.vehicle_loan_details_hero_title),
        modifier = Modifier.testTag("VehicleLoanDetailsTestTags_Hero_HeaderTitle"),
        color = EufemiaTheme.colors.textPrimary,
        style = EufemiaTheme.typography.footnote,
    )
    Spacer(Modifier.height(Spacing.xsmall))
    Text(
        text = MoneyFormat.Formatter(true).format(
            Money(
                amount = state.balance.value,
                currency = CurrencyCode(state.balance.currency)
            )
        ),
        modifier = Modifier.testTag("VehicleLoanDetailsTestTags_Hero_HeaderValue"),
        color = EufemiaTheme.colors.accessory,
        style = EufemiaTheme.typography.titleLarge,
    )
    Spacer(Modifier.height(Spacing.medium))
}

/**
 * Uses the same layout and test tags as HeroHeaderIdle, but needs no state: the amount is a fixed
 * value drawn with eufemiaPlaceholder(true) in the inactive page indicator colour.
 */
@Composable
private fun ColumnScope.HeroHeaderLoading() {
    Text(
        text = stringResource(R.string.vehicle_loan_details_hero_title),
        modifier = Modifier.testTag("VehicleLoanDetailsTestTags_Hero_HeaderTitle"),
        color = EufemiaTheme.colors.textPrimary,
        style = EufemiaTheme.typography.footnote,
    )
    Spacer(Modifier.height(Spacing.xsmall))
    Text(
        // Placeholder amount shown behind the loading shimmer
        text = MoneyFormat.Formatter(true).format(
            Money(
                amount = BigDecimal.valueOf(300_000L),
                currency = CurrencyCode("NOK")
            )
        ),
        modifier = Modifier
            .eufemiaPlaceholder(true)
            .testTag("VehicleLoanDetailsTestTags_Hero_HeaderValue"),
        color = EufemiaTheme.colors.pageIndicatorInactive,
        style = EufemiaTheme.typography.titleLarge,
    )
    Spacer(Modifier.height(Spacing.medium))
}

/**
 * The order is header, progress bar, then footer row, with spacers between them. The final medium
 * spacer gives bottom space inside the padded column.
 */
@Composable
private fun ColumnScope.HeroSectionIdle(
    state: HeroSectionState.IdleState,
) {
    HeroHeaderIdle(state = state)

    // For example, current 250 and max 1000 give 0.25, while current 1200 and max 1000 give 1.2,
    // which is clamped to 1. A negative ratio is clamped to 0.
    val progressValue = (
        state.progress.current.toFloat() / state.progress.max.toFloat()
    ).coerceIn(0f, 1f)

    EufemiaLinearProgressIndicator(
        progress = progressValue,
        size = LinearProgressSize.Large,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("VehicleLoanDetailsTestTags_Hero_Progress")
    )

    Spacer(Modifier.height(Spacing.small))

    // SpaceBetween keeps the label at the start and the original amount at the end of the
    // full-width row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = stringResource(R.string.vehicle_loan_details_hero_original_amount),
            modifier = Modifier.testTag("VehicleLoanDetailsTestTags_Hero_FooterTitle"),
            style = EufemiaTheme.typography.subhead,
            color = EufemiaTheme.colors.textPrimary,
        )
        Text(
            text = MoneyFormat.Formatter(true).format(
                Money(
                    amount = state.originalLoanAmount.value,
                    currency = CurrencyCode(state.originalLoanAmount.currency)
                )
            ),
            modifier = Modifier.testTag("VehicleLoanDetailsTestTags_Hero_FooterValue"),
            style = EufemiaTheme.typography.subhead,
            color = EufemiaTheme.colors.textPrimary,
        )
    }
    Spacer(Modifier.height(Spacing.medium))
}

/*
 * Renders the balance widget's configuration list from a view state. On success it shows a
 * centered title, then one tappable account cell per model. While loading it shows the same title
 * above four shimmer placeholders, and when empty it shows a retry poster. Taps send the account
 * id out through onAccountSelect, and the poster calls onRetry. The screen keeps no state of its
 * own, so everything shown follows from the ViewState passed in.
 */
package no.mivarex.feature.widget.balance.configuration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.CurrencyCode
import app.ui.model.IconSpec
import app.ui.model.Money
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.feature.widget.balance.BalanceStrings
import no.mivarex.feature.widget.balance.BalanceWidgetTiers
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.CellShimmer
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.tetris.library.components.poster.ErrorPoster
import java.math.BigDecimal

/**
 * Stateless entry point: the caller owns the view state and both callbacks, and each recomposition
 * rebuilds the list from viewState alone.
 */
@Composable
internal fun ConfigurationScreen(
    viewState: ConfigurationViewModel.ViewState,
    onAccountSelect: (String) -> Unit,
    onRetry: () -> Unit,
) {

    // Padding comes after background, so the surface colour fills the whole screen while the list
    // content is inset by the small dimension.
    val modifier = Modifier
        .fillMaxSize()
        .background(EufemiaTheme.colors.surface)
        .padding(Dimens.INSTANCE.small.dp)
    LazyColumn(
        modifier = modifier
    ) {
        // Each branch only adds items to the LazyColumn, so the title and body of a state scroll
        // together as one list.
        when (viewState) {
            is ConfigurationViewModel.ViewState.Success -> {
                addTitleSection()
                // No key is given, so the lazy list tracks cells by position; if the model list is
                // reordered, cells are matched by index rather than by account.
                items(viewState.balanceUiModels) { data ->
                    Cell(
                        left = CellSlot.IconSlot(
                            IconSpec(data.accountIcon, null, EufemiaTheme.colors.accessory),
                        ),
                        center = CenterSlot.TitleWithLabel(
                            data.displayName,
                            data.accountNumber,
                        ),
                        // Without a balance the right slot stays empty
                        right = data.displayBalance?.let { dto ->
                            CellItem.Balance(
                                Money(dto.value, CurrencyCode(dto.currency)),
                            )
                        } ?: CellItem.Spacer,
                        modifier = Modifier.testTag("Account"),
                    ) {
                        // Only the model's id leaves the screen; the name, number and balance are
                        // used for display only.
                        onAccountSelect(data.id)
                    }
                }
            }

            // The Empty branch adds no title, so the error poster is the list's only item.
            ConfigurationViewModel.ViewState.Empty -> {
                item {
                    // Title and description come from string resources, while the detail text is a
                    // fixed literal, so only the first two follow the string resources.
                    ErrorPoster(
                        stringResource(BalanceStrings.errorTitle),
                        stringResource(BalanceStrings.errorDescription),
                        Modifier.testTag("Error"),
                        detail = "Prøv på nytt",
                        listener = onRetry,
                    )
                }
            }

            // Loading adds the title plus exactly four shimmer rows, five items in all, regardless
            // of how many accounts will load.
            ConfigurationViewModel.ViewState.Loading -> {
                addTitleSection()
                items(4) {
                    CellShimmer(Modifier.testTag("LoadingShimmer"))
                }
            }
        }
    }

}

/**
 * Preview of the success branch with three models that differ only in their first argument, one of
 * them very long, and with no-op callbacks.
 */
@Preview
@Composable
fun ConfigurationScreenPreview() {
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        ConfigurationScreen(
            ConfigurationViewModel.ViewState.Success(
                listOf(
                    WidgetBalanceUiModel(
                        "dwadk",
                        BalanceWidgetTiers.tierMedium,
                        MoneyDto("NOK", BigDecimal.valueOf(2000L)),
                        "1234 12 12347",
                        "2341",
                    ),
                    WidgetBalanceUiModel(
                        "djkawjdkawld lad lawjkldjakld jwklad jklaw jdklawj dkl",
                        BalanceWidgetTiers.tierMedium,
                        MoneyDto("NOK", BigDecimal.valueOf(2000L)),
                        "1234 12 12347",
                        "2341",
                    ),
                    WidgetBalanceUiModel(
                        "dawda ",
                        BalanceWidgetTiers.tierMedium,
                        MoneyDto("NOK", BigDecimal.valueOf(2000L)),
                        "1234 12 12347",
                        "2341",
                    )
                )
            ),
            {},
            {}
        )
    }
}

/**
 * Adds exactly one item, the title, by delegating to addTitleItem; both Success and Loading call
 * it first, so the title is always the first row.
 */
private fun LazyListScope.addTitleSection() {
    addTitleItem()
}

private fun LazyListScope.addTitleItem() {
    // The title spans the full width with centered text and small vertical padding, and its
    // "Title" test tag lets tests find it.
    item {
        Text(
            text = stringResource(BalanceStrings.title),
            modifier = Modifier.fillMaxWidth()
                .padding(vertical = Dimens.INSTANCE.small.dp)
                .testTag("Title"),
            style = EufemiaTheme.typography.titleLarge,
            textAlign = TextAlign.Center
        )
    }
}

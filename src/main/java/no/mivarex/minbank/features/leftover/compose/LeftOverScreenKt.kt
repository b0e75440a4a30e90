/*
 * Builds the left-over screen: a pull-to-refresh Box around a Scaffold whose collapsing top bar
 * and LazyColumn share one scroll behavior, with the list items produced by LeftOverListContent
 * from the given state. The state only flows in, and the four callbacks flow out unchanged to the
 * account click, the navigation icon, the single toolbar action and the refresh gesture.
 * addLeftOverItems is the builder used for a Success state, laying out the top summary, the
 * payment groups and spacing. Three previews render Success states with empty and filled payment
 * lists, wiring no-op objects into every callback.
 */
package no.mivarex.minbank.features.leftover.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.ui.dimens.Dimens
import app.ui.model.IconSpec
import java.math.BigDecimal
import model.PaymentType
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.appbar.AppBarType
import no.mivarex.tetris.library.components.appbar.ToolbarActionButton
import no.mivarex.tetris.library.components.appbar.TopAppBarCollapsing
import no.mivarex.tetris.library.components.appbar.TopAppBarDefaults
import no.mivarex.tetris.library.components.scaffold.Scaffold
import syreto.PaymentCell
import syreto.PaymentGroup
import syreto.PaymentsLeftOverTopState
import syreto.PaymentsUiState
import syreto.PendingSyreTo
import no.mivarex.minbank.R
import no.mivarex.minbank.R as SharedR
import phone.ValueHolder
import androidx.compose.ui.unit.dp

/**
 * Screen showing what is left over until the next salary, with a collapsing top bar
 * and pull-to-refresh.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun LeftOverScreen(
    state: PaymentsUiState,
    onAccountClicked: (String, String, String) -> Unit,
    onPrimaryNavigation: () -> Unit,
    onSecondaryNavigation: () -> Unit,
    onRefresh: () -> Unit,
) {
    // The same behavior goes to the Scaffold's nestedScroll modifier and to the top bar; if either
    // side lost it, list scrolling would no longer collapse or expand the bar.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    // The indicator follows the drag gesture and, once released, stays while the state is
    // RefreshingState.
    val refreshing = state == PaymentsUiState.RefreshingState.INSTANCE
    // The pull state is remembered across recompositions while refreshing is re-read each time. A
    // released drag past the threshold calls onRefresh, and the spinner then stays only while the
    // caller's state is RefreshingState, so a caller that never switches to it sees the indicator
    // spring back.
    val pullRefreshState = rememberPullRefreshState(refreshing = refreshing, onRefresh = { onRefresh() })
    // pullRefresh sits on the outer Box, so it receives the scroll deltas the list and top bar
    // leave unused and turns a downward drag at the list top into the refresh gesture.
    Box(modifier = Modifier.pullRefresh(pullRefreshState)) {
        // The inner padding the Scaffold passes to its content is discarded, so the list relies
        // only on its own small content padding; a new LeftOverListContent is built on each
        // recomposition, so the items always follow the current state.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                TopAppBarCollapsing(
                    stringResource(R.string.left_over_title),
                    Modifier,
                    AppBarType.STANDARD,
                    ValueHolder(
                        listOf(
                            ToolbarActionButton(
                                IconSpec(
                                    R.drawable.ic_left_over_action,
                                    stringResource(R.string.left_over_action_description),
                                    EufemiaTheme.colors.iconTint,
                                ),
                                onSecondaryNavigation,
                            ),
                        ),
                    ),
                    true,
                    painterResource(R.drawable.ic_navigation),
                    stringResource(SharedR.string.navigation_icon_description),
                    onPrimaryNavigation,
                    scrollBehavior,
                )
            },
        ) { _ ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(EufemiaTheme.colors.background)
                    .testTag("LAZY_COLUMN"),
                contentPadding = PaddingValues(Dimens.INSTANCE.small.dp),
                content = LeftOverListContent(state, onAccountClicked),
            )
        }
        // Placed after the Scaffold inside the same Box so it draws above the content at top
        // centre, sharing refreshing and pullRefreshState with the modifier so drag position and
        // spinner stay in step.
        PullRefreshIndicator(
            refreshing = refreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

/**
 * Success state with an empty group list, so the list shows the summary, two spacers and whatever
 * populatePaymentsList draws for no groups. The formatted amount strings are literals set
 * independently of the MoneyDto, so changing one does not update the other. This preview passes
 * true as EufemiaTheme's second argument, the other two pass false.
 */
@Preview
@Composable
fun LeftOverScreenNoPaymentsDarkPreview() {
    EufemiaTheme(OverlayType.STANDARD, true, LoyaltyProgram.DEFAULT) {
        LeftOverScreen(
            PaymentsUiState.Success(
                PaymentsLeftOverTopState.LeftOverTopInformation(
                    MoneyDto("NOK", BigDecimal.valueOf(15827L)),
                    "Brukskonto (1234.55.66172)",
                    "",
                    "",
                    "",
                    "5 planlagte trekk gjenst\u00e5r",
                    "15 827 kr",
                    "Til overs frem til l\u00f8nn",
                    "3 242,00 kr",
                    true,
                ),
                PendingSyreTo.Payments(ValueHolder(emptyList<PaymentGroup>())),
            ),
            PreviewNoOpStringsHandler,
            PreviewNoOpAction,
            PreviewNoOpSecondAction,
            PreviewNoOpThirdAction,
        )
    }
}

/**
 * BigDecimal.valueOf(30991.55) goes through the double's shortest decimal string and yields
 * exactly 30991.55, unlike the BigDecimal(double) constructor, which would keep the binary value's
 * full expansion.
 */
@Preview
@Composable
fun LeftOverScreenNoPaymentsPreview() {
    EufemiaTheme(OverlayType.STANDARD, false, LoyaltyProgram.DEFAULT) {
        LeftOverScreen(
            PaymentsUiState.Success(
                PaymentsLeftOverTopState.LeftOverTopInformation(
                    MoneyDto("NOK", BigDecimal.valueOf(30991.55)),
                    "Brukskonto (1234.55.66172)",
                    "",
                    "",
                    "",
                    "5 planlagte trekk gjenst\u00e5r",
                    "30 991,55 kr",
                    "Til overs frem til l\u00f8nn",
                    "11 501,26 kr",
                    false,
                ),
                PendingSyreTo.Payments(ValueHolder(emptyList<PaymentGroup>())),
            ),
            PreviewNoOpStringsHandler,
            PreviewNoOpAction,
            PreviewNoOpSecondAction,
            PreviewNoOpThirdAction,
        )
    }
}

/**
 * Every callback is a no-op object, so in an interactive preview pulling to refresh calls
 * PreviewNoOpThirdAction and the state never becomes RefreshingState.
 */
@Preview
@Composable
fun LeftOverScreenPreview() {
    // Four groups, one per date label, the last holding two cells, so five cells in all, each 349
    // NOK; BigDecimal(349.0) is exact because 349.0 has no binary rounding error.
    val paymentGroups = listOf(
        PaymentGroup(
            "10. September",
            ValueHolder(
                listOf(
                    PaymentCell(
                        PaymentType.PLANNED,
                        "Canal digital kabel TV og bredb\u00e5nd",
                        MoneyDto("NOK", BigDecimal(349.0)),
                    ),
                ),
            ),
        ),
        PaymentGroup(
            "16. September",
            ValueHolder(listOf(PaymentCell(PaymentType.PLANNED, "One call AS", MoneyDto("NOK", BigDecimal(349.0))))),
        ),
        PaymentGroup(
            "19. September",
            ValueHolder(
                listOf(
                    PaymentCell(
                        PaymentType.PLANNED,
                        "M\u00e5nedlig sparing",
                        MoneyDto("NOK", BigDecimal(349.0)),
                    ),
                ),
            ),
        ),
        PaymentGroup(
            "20. September",
            ValueHolder(
                listOf(
                    PaymentCell(PaymentType.PLANNED, "Boligl\u00e5n", MoneyDto("NOK", BigDecimal(349.0))),
                    PaymentCell(PaymentType.PLANNED, "Bruce wayne", MoneyDto("NOK", BigDecimal(349.0))),
                ),
            ),
        ),
    )
    // The MoneyDto here is 100 NOK while the displayed strings are unrelated literals, so the
    // preview does not show amounts consistent with each other.
    EufemiaTheme(OverlayType.STANDARD, false, LoyaltyProgram.DEFAULT) {
        LeftOverScreen(
            PaymentsUiState.Success(
                PaymentsLeftOverTopState.LeftOverTopInformation(
                    MoneyDto("NOK", BigDecimal.valueOf(100L)),
                    "Brukskonto (1234.55.66172)",
                    "",
                    "",
                    "",
                    "5 planlagte trekk gjenst\u00e5r",
                    "15 827 kr",
                    "Til overs frem til l\u00f8nn",
                    "3 242,00 kr",
                    false,
                ),
                PendingSyreTo.Payments(ValueHolder(paymentGroups)),
            ),
            PreviewNoOpStringsHandler,
            PreviewNoOpAction,
            PreviewNoOpSecondAction,
            PreviewNoOpThirdAction,
        )
    }
}

/** Adds the left-over summary followed by the pending payments list. */
internal fun LazyListScope.addLeftOverItems(
    state: PaymentsUiState.Success,
    onAccountClicked: (String, String, String) -> Unit,
) {
    // The summary comes first and also receives the account click callback; the payment groups
    // follow, separated by one small spacer.
    leftOverTop(state.leftOverTop, onAccountClicked)
    item { Spacer(modifier = Modifier.height(Dimens.INSTANCE.small.dp)) }
    populatePaymentsList(state.pendingPayments)
    // The trailing spacer adds space after the last payment on top of the LazyColumn's own content
    // padding of the same small size.
    item { Spacer(modifier = Modifier.height(Dimens.INSTANCE.small.dp)) }
}

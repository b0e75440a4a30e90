/*
 * Lays out the payment overview as a pull-to-refresh lazy list. A pull gesture calls onRefresh,
 * the list rows come from state.paymentState, and an indicator at the top centre shows while
 * state.isRefreshing is true.
 */
package no.mivarex.minbank.features.payments.agreements.recurringpayment.overview.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.payment.model.PaymentScreenState
import app.payment.model.RecurringPaymentItem

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ScaffoldContent(
    modifier: Modifier = Modifier,
    state: PaymentScreenState,
    listState: LazyListState,
    navigateToDetailsScreen: (String) -> Unit,
    onRefresh: () -> Unit,
) {
    // The pull state follows state.isRefreshing, so the spinner stops only once the caller's state
    // reports false; calling onRefresh does not clear it.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.isRefreshing,
        onRefresh = onRefresh,
    )
    Box(
        Modifier.pullRefresh(state = pullRefreshState)
    ) {
        // The caller's modifier goes to the list, not to the Box that handles the pull gesture.
        // The bottom padding leaves 100 dp of empty space below the last row.
        LazyColumn(
            modifier = modifier,
            state = listState,
            contentPadding = PaddingValues(bottom = 100.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            addPaymentsContent(
                state.paymentState,
                navigateToDetailsScreen = navigateToDetailsScreen
            )
        }
        // Declared after the list, so the Box draws it on top of the rows; the test tag lets UI
        // tests find it.
        PullRefreshIndicator(
            state.isRefreshing,
            pullRefreshState,
            modifier = Modifier
                .testTag("overview_refresh_indicator")
                .align(Alignment.TopCenter)
        )
    }
}

/*
 * Builds the recurring payments overview from a PaymentScreenState and callbacks, with no state of
 * its own beyond list scroll and FAB expansion. The FAB menu comes from the two toggle flags in
 * the state. Its expansion is toggled whenever the scroll direction changes. The list content,
 * item clicks and pull to refresh are passed to ScaffoldContent, and the top bar only calls
 * navigateBack.
 */
package no.mivarex.minbank.features.payments.agreements.recurringpayment.overview

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import resources.IconIds
import app.constants2.SlotConstants
import app.payment.model.PaymentScreenState
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import view.styles.ViewStyles
import no.mivarex.minbank.common.util.isScrollingUp
import no.mivarex.minbank.features.payments.agreements.recurringpayment.overview.content.ScaffoldContent
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.scaffold.FabVariant
import no.mivarex.tetris.library.components.scaffold.ScaffoldFab
import no.mivarex.tetris.library.components.scaffold.rememberFabState

@Composable
fun RecurringPaymentsOverviewScreen(
    state: PaymentScreenState,
    navigateBack: () -> Unit,
    navigateToDetailsScreen: (agreementId: String) -> Unit,
    navigateToNewPayment: () -> Unit,
    navigateToNewTransfer: () -> Unit,
    onRefresh: () -> Unit,
) {
    // Rebuilt on every recomposition, so a change to either toggle flag changes the menu.
    val fabItems = getFabItems(state, navigateToNewPayment, navigateToNewTransfer)
    val fab = rememberFabState(fabItems)
    val listState = rememberLazyListState()
    val isScrollUp = listState.isScrollingUp()

    // Runs on first composition and again each time isScrollUp flips, so each change of scroll
    // direction toggles the FAB's expansion once.
    LaunchedEffect(key1 = isScrollUp) {
        fab.toggleExpanded()
    }

    ScaffoldFab(
        modifier = Modifier.fillMaxWidth(),
        fab = fabItems,
        visible = state.isNewPaymentEnabled || state.isNewTransferEnabled,
        onFabClick = navigateToNewPayment,
        fabState = fab,
        topBar = { TopBar(navigateBack) },
        snackBarHost = {},
        content = { paddingValues ->
            ScaffoldContent(
                modifier = Modifier.padding(paddingValues),
                state = state,
                listState = listState,
                navigateToDetailsScreen = navigateToDetailsScreen,
                onRefresh = onRefresh
            )
        }
    )
}

@Composable
private fun TopBar(navigateBack: () -> Unit) {
    TopAppBar(
        title = stringResource(id = SlotConstants.title),
        modifier = Modifier
            .statusBarsPadding()
            .testTag("overview_top_app_bar"),
        primaryNavIcon = painterResource(IconIds.iconBack),
        primaryNavContentDescription = stringResource(id = ViewStyles.primaryTint),
        onPrimaryNavClick = navigateBack
    )
}

@Composable
private fun getFabItems(
    state: PaymentScreenState,
    navigateToNewPayment: () -> Unit,
    navigateToNewTransfer: () -> Unit
): FabVariant {
    // Items keep this order: payment before transfer. With both toggles on there are two items.
    // With only transfer on there is one transfer item.
    val menuItems = mutableListOf<FabVariant.FabMenuItem>()
    if (state.isNewPaymentEnabled) {
        menuItems.add(
            FabVariant.FabMenuItem(
                title = stringResource(id = SlotConstants.newPaymentLabel),
                icon = IconSpec(IconIds.iconPayment, null),
                onClick = navigateToNewPayment
            )
        )
    }
    if (state.isNewTransferEnabled) {
        menuItems.add(
            FabVariant.FabMenuItem(
                title = stringResource(id = SlotConstants.newTransferLabel),
                icon = IconSpec(IconIds.iconTransfer, null),
                onClick = navigateToNewTransfer
            )
        )
    }

    // The same string serves as the visible title and the accessibility description.
    val label = stringResource(id = SlotConstants.fabLabel)
    return FabVariant.ExtendedFab(
        title = label,
        children = menuItems,
        false,
        false,
        icon = IconSpec(IconIds.iconAdd, null),
        isVisibleOnlyWhenNotExpanded = true,
        contentPadding = PaddingValues(bottom = Dimens.INSTANCE.xlarge.dp),
        contentDescription = label
    )
}

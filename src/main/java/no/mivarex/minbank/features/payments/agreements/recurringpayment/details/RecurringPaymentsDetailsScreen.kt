/*
 * Draws the recurring payment details page from a PaymentUiState handed in by the caller, with a
 * top app bar for back navigation and scaffold content for the state itself. One lazy list state
 * is shared: the content scrolls it and the screen reads it to pick the top bar elevation. The
 * previews render the same screen once for each payment state inside the app theme.
 */
package no.mivarex.minbank.features.payments.agreements.recurringpayment.details

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dimens.AppBarDimensions
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.common.util.hasScrolled
import no.mivarex.minbank.features.payments.agreements.recurringpayment.details.content.ScaffoldContent
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.scaffold.Scaffold
import app.standingorder.model.PaymentState
import standingorder.PaymentUiState
import view.styles.ViewStyles
import app.constants2.AttributeIds
import app.constants2.SlotConstants

@Composable
internal fun RecurringPaymentsDetailsScreen(
    uiState: PaymentUiState,
    navigateBack: () -> Unit,
    onEditClick: () -> Unit
) {
    // Created here rather than inside ScaffoldContent so this screen can read whether the list has
    // scrolled.
    val scaffoldState = rememberLazyListState()
    // The top bar value animates once the list has been scrolled.
    val scaffoldTitleSize by animateDpAsState(
        targetValue = if (scaffoldState.hasScrolled) AppBarDimensions.scrolledHeight() else 0.dp,
        label = ""
    )

    // The content receives the list state and the edit callback, while the back callback reaches
    // only the top bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { TopBar(height = scaffoldTitleSize, navigateBack = navigateBack) },
        content = { paddingValues ->
            ScaffoldContent(
                scaffoldState,
                modifier = Modifier.padding(paddingValues),
                uiState,
                onEditClick
            )
        }
    )
}

@Composable
private fun TopBar(
    height: Dp,
    navigateBack: () -> Unit
) {
    // The animated height is used as elevation, and the test tag lets UI tests find the bar.
    // Tapping the navigation icon calls navigateBack.
    TopAppBar(
        title = stringResource(SlotConstants.detailsTitle),
        modifier = Modifier
            .statusBarsPadding()
            .testTag("details_top_app_bar"),
        primaryNavIcon = painterResource(AttributeIds.navigationIcon),
        primaryNavContentDescription = stringResource(ViewStyles.primaryTint),
        elevation = height,
        onPrimaryNavClick = navigateBack
    )
}

@Preview
@Composable
fun AgreementScreenPreview() {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT
    ) {
        // Uses sample agreement data from PaymentState.previewAgreement with the preview context
        // and an empty callback.
        RecurringPaymentsDetailsScreen(uiState = PaymentUiState(PaymentState.previewAgreement(
            LocalContext.current,
            {})),
            navigateBack = {},
            onEditClick = {}
        )
    }
}

@Preview
@Composable
fun EmptyScreenPreview() {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT
    ) {
        // Empty is also the state the view model starts in and shows while loading.
        RecurringPaymentsDetailsScreen(uiState = PaymentUiState(PaymentState.Empty.INSTANCE), navigateBack = {},
            onEditClick = {})
    }
}

@Preview
@Composable
fun ErrorScreenPreview() {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT
    ) {
        // Shows the error state without a code, as when the failed resource carried no error
        // object.
        RecurringPaymentsDetailsScreen(uiState = PaymentUiState(PaymentState.Error(null)),
            navigateBack = {},
            onEditClick = {})
    }
}

@Preview
@Composable
fun LoadingScreenPreview() {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT
    ) {
        // The view model maps loading to Empty; PaymentState.Loading comes only for a standing
        // order missing from the list, and the screen draws it as the empty info.
        RecurringPaymentsDetailsScreen(uiState = PaymentUiState(PaymentState.Loading.INSTANCE), navigateBack = {},
            onEditClick = {})
    }
}

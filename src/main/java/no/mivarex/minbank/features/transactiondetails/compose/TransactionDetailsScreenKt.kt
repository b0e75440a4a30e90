/*
 * Renders the transaction details screen as a scaffold with a top app bar over a lazy list, and
 * the list content depends on which TransactionDetailsState subtype is passed in. The screen keeps
 * no business state of its own: every user action is forwarded to a caller-supplied callback. A
 * snackbar message carried in the state is shown, then reported back through snackbarDismissed so
 * the caller can clear it. Clipboard copy events from a shared copyable state are shown on the
 * same snackbar host. Three previews render the screen in the Idle, Error and Success states
 * inside EufemiaTheme.
 */
package no.mivarex.minbank.features.transactiondetails.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.common.view.compose.ListenClipboardCopyEvents
import no.mivarex.minbank.common.view.compose.rememberCopyableState
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.scaffold.Scaffold
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import view.styles.ViewStyles
import app.transactiondetails.tags.TransactionDetailsState
import app.constants.IntConstants
import app.transactiondetails.tags.DetailItems
import app.transactiondetails.tags.TagsAction
import no.mivarex.minbank.features.transactiondetails.compose.state.BottomSheetVisibility
import ui.icon.IconData
import ui.icon.TopHeaderToolbar
import ui.icon.TransactionInfoModel

@Composable
fun TransactionDetailsScreen(
    state: TransactionDetailsState,
    moveTransactionClicked: () -> Unit,
    viewReceiptClicked: () -> Unit,
    addTagClicked: () -> Unit,
    tagClicked: (String) -> Unit,
    eInvoiceClicked: (String) -> Unit,
    uploadReceiptClicked: () -> Unit,
    backButtonClicked: () -> Unit,
    shareButtonClicked: () -> Unit,
    snackbarDismissed: () -> Unit,
    hideInSpendingSwitch: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // One copyable state is remembered across recompositions and passed both to the clipboard
    // listener and to the success content, so copies made from list rows surface as snackbars on
    // this scaffold.
    val copyableState = rememberCopyableState()
    val scaffoldState = rememberScaffoldState()
    // This is resolved here, not inside the effect, because stringResource is composable and
    // cannot be called from the LaunchedEffect coroutine.
    val appName = stringResource(SlotConstants.snackbarActionLabel)
    // The icon is derived from state on every recomposition, so the top bar's secondary button
    // follows isShowCreatePaymentConfirmation without any extra remembered state.
    val secondaryNavigationIcon = getSecondaryNavigationIcon(state)

    // The effect is keyed on the message. A new value cancels the previous coroutine and starts a
    // new one, while recomposing with an unchanged message does not show the snackbar again.
    LaunchedEffect(state.snackbarMessage) {
        // A null message ends the effect at once, so nothing is shown and snackbarDismissed is not
        // called.
        val message = state.snackbarMessage ?: return@LaunchedEffect

        // However the snackbar goes away, the message is reported as handled
        when (scaffoldState.snackbarHostState.showSnackbar(
            message = message,
            actionLabel = appName,
            SnackbarDuration.Long
        )) {
            SnackbarResult.Dismissed,
            SnackbarResult.ActionPerformed -> {
                snackbarDismissed()
            }
        }
    }

    // This attaches copy-event handling to the same snackbar host used for state messages, so both
    // kinds of snackbar share one queue.
    scaffoldState.snackbarHostState.ListenClipboardCopyEvents(
        copyableState = copyableState
    )

    // The scaffold's paddingValues are applied as the list's contentPadding, which insets the list
    // items by the space the top bar occupies.
    Scaffold(
        modifier = modifier.fillMaxWidth(),
        state = scaffoldState,
        topBar = {
            TopAppBar(
                modifier = Modifier
                    .statusBarsPadding()
                    .testTag("top_app_bar"),
                title = state.header?.let { stringResource(it) } ?: "",
                primaryNavIcon = painterResource(AttributeIdsF.backIcon),
                primaryNavContentDescription = stringResource(ViewStyles.primaryTint),
                secondaryNavIcon = secondaryNavigationIcon?.iconRes?.let { painterResource(it) },
                secondaryNavContentDescription = secondaryNavigationIcon?.contentDescription,
                elevation = 0.dp,
                onPrimaryNavClick = backButtonClicked,
                onSecondaryNavClick = shareButtonClicked
            )
        },
        content = { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(EufemiaTheme.colors.background),
                contentPadding = paddingValues
            ) {
                // Each branch adds items to the enclosing LazyListScope, and only the branch
                // matching the current subtype contributes content.
                when (state) {
                    is TransactionDetailsState.Error -> {
                        // The Error state is handed whole to the error builder, so any message it
                        // carries is rendered there.
                        error(state)
                    }
                    is TransactionDetailsState.Idle -> {
                        // The Idle state delegates to TransactionDetailsListKt.addContent, passing
                        // the list scope as its receiver.
                        TransactionDetailsListKt.addContent(this)
                    }
                    is TransactionDetailsState.Success -> {
                        // The callbacks and copyableState are passed through unchanged, and the
                        // argument order must match success's parameter order because they are
                        // positional.
                        success(
                            state,
                            tagClicked,
                            addTagClicked,
                            viewReceiptClicked,
                            eInvoiceClicked,
                            uploadReceiptClicked,
                            moveTransactionClicked,
                            hideInSpendingSwitch,
                            copyableState
                        )
                    }
                }
            }
        }
    )
}

/**
 * This returns a share icon with a localized content description only when
 * isShowCreatePaymentConfirmation is true. Otherwise it returns null, and both secondaryNavIcon
 * and secondaryNavContentDescription are then passed to TopAppBar as null. Example: a true flag
 * yields an icon whose click calls shareButtonClicked.
 */
@Composable
private fun getSecondaryNavigationIcon(state: TransactionDetailsState): IconSpec? {
    return if (state.isShowCreatePaymentConfirmation) {
        IconSpec(
            iconRes = AttributeIdsF.shareIcon,
            contentDescription = stringResource(
                SlotConstants.shareContentDescription
            )
        )
    } else {
        null
    }
}

/**
 * This preview shows the Idle state with no-op callbacks, so no interaction has any effect.
 */
@Preview
@Composable
private fun TransactionDetailsLoadingPreview() {
    EufemiaTheme(
        OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT
    ) {
        TransactionDetailsScreen(
            state = TransactionDetailsState.Idle,
            moveTransactionClicked = {},
            viewReceiptClicked = {},
            addTagClicked = {},
            tagClicked = {},
            eInvoiceClicked = {},
            uploadReceiptClicked = {},
            backButtonClicked = {},
            shareButtonClicked = {},
            snackbarDismissed = {},
            hideInSpendingSwitch = {},
        )
    }
}

/**
 * This preview shows the Error state with a literal message and no-op callbacks.
 */
@Preview
@Composable
private fun TransactionDetailsErrorPreview() {
    EufemiaTheme(
        OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT
    ) {
        TransactionDetailsScreen(
            state = TransactionDetailsState.Error("Error message"),
            moveTransactionClicked = {},
            viewReceiptClicked = {},
            addTagClicked = {},
            tagClicked = {},
            eInvoiceClicked = {},
            uploadReceiptClicked = {},
            backButtonClicked = {},
            shareButtonClicked = {},
            snackbarDismissed = {},
            hideInSpendingSwitch = {},
        )
    }
}

/**
 * This preview builds Success positionally from an UploadReceipt action with a hidden bottom
 * sheet, a header for "counterpartName", an empty DetailItems list, six nulls and a false flag.
 * Reordering Success's constructor parameters would silently change what this preview shows.
 */
@Preview
@Composable
private fun TransactionDetailsPreview() {
    EufemiaTheme(
        OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT
    ) {
        TransactionDetailsScreen(
            state = TransactionDetailsState.Success(
                TagsAction.UploadReceipt(BottomSheetVisibility.HIDDEN),
                TopHeaderToolbar.Header(TransactionInfoModel(name = "counterpartName"), IconData(IntConstants.previewIcon, AttributeIdsF.previewIconTint, "")),
                DetailItems(emptyList()),
                null, null, null, null, null, null, false
            ),
            moveTransactionClicked = {},
            viewReceiptClicked = {},
            addTagClicked = {},
            tagClicked = {},
            eInvoiceClicked = {},
            uploadReceiptClicked = {},
            backButtonClicked = {},
            shareButtonClicked = {},
            snackbarDismissed = {},
            hideInSpendingSwitch = {},
        )
    }
}

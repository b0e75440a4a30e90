/*
 * Renders the screen for moving a direct debit agreement from a single SwapAgreementUiState,
 * passing every user action back to the caller through callbacks. The top bar handles back
 * navigation. The bottom bar offers the move button only when the state carries an agreement. The
 * body is delegated to ScaffoldContent together with the amount, account and notification
 * callbacks. A failed or reported move arrives as a ShowMessage moveState, which queues a snackbar
 * on the scaffold's SnackbarHostState; the caller clears it again through dismissSnackBar.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.swap

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import common.CommonStrings
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.features.payments.agreements.directdebit.swap.content.ScaffoldContent
import no.mivarex.tetris.library.components.appbar.BottomAppBar
import no.mivarex.tetris.library.components.appbar.ButtonType
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.scaffold.Scaffold
import no.mivarex.minbank.R
import resources.SlotId
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.dto.DirectDebitOtherBanksAgreementDto

@Composable
fun SwapAgreementDetailsScreen(
    swapUiState: SwapAgreementUiState,
    navigateBack: () -> Unit,
    navigateToAmountEditor: (MoneyDto) -> Unit,
    dismissSnackBar: () -> Unit,
    performAgreementMove: (DirectDebitOtherBanksAgreementDto) -> Unit,
    navigateToChangeFromAccount: () -> Unit,
    onNotificationChange: (Boolean) -> Unit
) {
    // Remembered so the same SnackbarHostState survives recomposition; the effect below shows its
    // message on this instance, and Scaffold renders it through the snackbarHost slot.
    val scaffoldState = rememberScaffoldState()

    val moveState = swapUiState.moveState
    if (moveState is SwapAgreementEffect.ShowMessage) {
        // The text and action label are resolved here, during composition, because stringResource
        // is composable and cannot be called inside the effect's coroutine.
        val errorString = getErrorStringFromResource(moveState)
        val actionLabel = stringResource(SlotId.SNACKBAR_ACTION)
        // Shows the message once per change of its visibility flag and clears it afterwards
        LaunchedEffect(moveState.visible) {
            if (!moveState.visible) return@LaunchedEffect
            // showSnackbar suspends until the snackbar leaves the screen. That happens either when
            // the action is tapped or when the Long duration runs out. Both results call
            // dismissSnackBar, so the caller can reset the message whichever way it ended.
            when (
                scaffoldState.snackbarHostState.showSnackbar(
                    errorString ?: "",
                    actionLabel,
                    SnackbarDuration.Long
                )
            ) {
                SnackbarResult.Dismissed, SnackbarResult.ActionPerformed -> dismissSnackBar()
            }
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        state = scaffoldState,
        topBar = {
            TopBar(navigateBack)
        },
        bottomBar = {
            BottomBar(performAgreementMove, swapUiState.agreementState)
        },
        snackbarHost = { snackbarHostState: SnackbarHostState ->
            SnackbarHost(
                modifier = Modifier.fillMaxWidth(),
                hostState = snackbarHostState,
                snackbar = { snackbarData: SnackbarData ->
                    Snackbar(
                        content = {
                            Text(
                                modifier = Modifier.fillMaxWidth(),
                                text = snackbarData.message,
                                textAlign = TextAlign.Center
                            )
                        },
                        backgroundColor = EufemiaTheme.colors.accent,
                        contentColor = Color.Black,
                        shape = RoundedCornerShape(0.dp),
                        elevation = 0.dp
                    )
                }
            )
        },
        content = { paddingValues ->
            ScaffoldContent(
                modifier = Modifier.padding(paddingValues),
                state = swapUiState,
                navigateToAmountEditor = navigateToAmountEditor,
                navigateToChangeFromAccount = navigateToChangeFromAccount,
                onNotificationChange = onNotificationChange
            )
        }
    )
}

@Composable
private fun TopBar(navigateBack: () -> Unit) {
    // statusBarsPadding keeps the title clear of the system status bar. Tapping either the arrow
    // or the back text calls navigateBack.
    TopAppBar(
        title = stringResource(SlotId.APPBARSWAP),
        modifier = Modifier
            .statusBarsPadding()
            .testTag("swap_top_app_bar"),
        navigationIcon = painterResource(R.drawable.arrow_left),
        navigationText = stringResource(id = CommonStrings.back),
        navigationTextColor = EufemiaTheme.colors.accent,
        onNavigationIconClick = navigateBack
    )
}

@Composable
private fun BottomBar(
    performAgreementMove: (DirectDebitOtherBanksAgreementDto) -> Unit,
    event: AgreementEvent
) {
    // The bar's content follows agreementState, so the button appears or disappears on
    // recomposition whenever the state switches between Agreement and None.
    when (event) {
        is AgreementEvent.Agreement -> {
            BottomAppBar(
                Modifier.testTag("swap_bottom_app_bar"),
                rightButton = ButtonType.ButtonPrimary(
                    title = stringResource(SlotId.SWAP),
                    onClick = { performAgreementMove(event.agreement) }
                )
            )
        }
        is AgreementEvent.None -> {
            // Keeps the same test tag but adds no button, so no move can be started until an
            // agreement is present.
            BottomAppBar(Modifier.testTag("swap_bottom_app_bar"))
        }
    }
}

@Composable
private fun getErrorStringFromResource(message: SwapAgreementEffect.ShowMessage): String? {
    // Returns null when messageId is null. The formatted variant is used only if agreement, code
    // and account are all non-null. For example, when agreement and code are set but account is
    // null, the plain stringResource(messageId) is returned without arguments.
    return message.messageId?.let { messageId ->
        if (message.agreement != null && message.code != null && message.account != null) {
            stringResource(
                messageId,
                message.agreement,
                message.code,
                message.account
            )
        } else stringResource(messageId)
    }
}

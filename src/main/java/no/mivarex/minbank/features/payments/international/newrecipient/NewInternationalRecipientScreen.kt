/*
 * Renders the screen for creating or editing an international payment recipient. Everything it
 * shows comes from one RecipientEditUiState, and every user action goes back out through a
 * callback supplied by the caller. The public composable first mounts the save-error snackbar, the
 * delete-error snackbar and the delete confirmation dialog. It then lays out a scaffold with a top
 * bar, a bottom bar and the form content. Both snackbars post to one remembered ScaffoldState, so
 * they appear in the same snackbar host. The only state held here is that scaffold state;
 * dismissals, confirmations and navigation are all left to the caller.
 */
package no.mivarex.minbank.features.payments.international.newrecipient

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarResult
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.payments.international.bankaccount.state.AccountInfoPair
import no.mivarex.minbank.features.payments.international.newrecipient.content.ConfirmDeleteDialog
import no.mivarex.minbank.features.payments.international.newrecipient.content.ScaffoldContent
import no.mivarex.minbank.features.payments.international.newrecipient.state.CountryItem
import no.mivarex.minbank.features.payments.international.newrecipient.state.RecipientAddress
import no.mivarex.tetris.library.components.appbar.BottomAppBar
import no.mivarex.tetris.library.components.appbar.ButtonType
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.appbar.ToolbarItem
import no.mivarex.tetris.library.components.scaffold.Scaffold

import payments.international.state.AddressSelectionState
import payments.international.state.BankAccountState
import recipientstate.CountryState
import payments.international.state.RecipientEditUiState
import payments.international.state.ResultStatus
import payments.international.state.UpdateState
import payments.international.state.ValidationStatus

import app.ui.model.IconSpec

import icons.IconResources

import navigation.NavigationStrings

import resources.AccessibilityStrings
import resources.Drawables

/**
 * Builds the bottom toolbar. The left slot holds a delete icon only while updateState is
 * UpdateState.Updating, which is the mode the delete dialog also requires; in any other mode the
 * slot is ToolbarItem.Empty. The primary button on the right is labelled with actionName and calls
 * onSave.
 */
@Composable
private fun BottomBar(
    updateState: UpdateState,
    actionName: String,
    onSave: () -> Unit,
    onDelete: () -> Unit,
) {
    BottomAppBar(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("new_recipient_bottom_app_bar"),
        firstLeftSlot =
        if (updateState is UpdateState.Updating)
            ToolbarItem.IconButton(
                IconSpec(
                    IconResources.IC_DELETE,
                    stringResource(AccessibilityStrings.IDS_DELETE),
                    EufemiaTheme.colors.deleteIconTint,
                ),
                onDelete
            )
        else ToolbarItem.Empty.INSTANCE,
        rightButton = ButtonType.ButtonPrimary(
            title = actionName,
            onClick = onSave
        ),
        containerColor = EufemiaTheme.colors.appBarSurface,
    )
}

/**
 * This private overload shares its name with the imported content.ConfirmDeleteDialog. The call
 * inside resolves to the imported one because its named arguments (show, onDelete, onClose) match
 * only that signature, so renaming those arguments could change which function is called.
 */
@Composable
private fun ConfirmDeleteDialog(
    uiState: RecipientEditUiState,
    onDeleteConfirm: (recipientId: String) -> Unit,
    onDeleteCancel: () -> Unit
) {
    with (uiState.recipientModeState) {
        // Inside with, this check smart-casts the mode to Updating, which makes showDeleteDialog
        // and editRecipientId reachable. In any other mode no dialog is composed at all.
        if (this is UpdateState.Updating) {
            ConfirmDeleteDialog(
                show = this.showDeleteDialog,
                onDelete = { onDeleteConfirm(this.editRecipientId) },
                onClose = onDeleteCancel
            )
        }
    }
}

/**
 * Shows a long snackbar with a retry label while recipientDeleteState is ResultStatus.Failure.
 * Whichever way the snackbar ends, whether it is dismissed or its action is pressed, the result is
 * only reported through onDismiss; no retry is started here.
 */
@Composable
private fun DeleteErrorSnackBar(
    uiState : RecipientEditUiState,
    scaffoldState: ScaffoldState,
    onDismiss: () -> Unit,
) {
    val errorStatus = uiState.recipientDeleteState
    if (errorStatus is ResultStatus.Failure) {
        val errorText = getDeleteErrorStringFromResource(errorStatus)
        val errorAction = stringResource(AccessibilityStrings.IDS_RETRY)
        // Keyed on the message text, so the effect starts again only when the text changes or when
        // the failure branch is entered anew. isVisible is read once, at the moment the effect
        // starts.
        LaunchedEffect(errorText) {
            if (!errorStatus.isVisible) return@LaunchedEffect
            // showSnackbar suspends until the snackbar is closed. If the effect is cancelled
            // first, for example because the state leaves Failure or the text changes, the call is
            // cancelled and onDismiss does not run.
            when (scaffoldState.snackbarHostState.showSnackbar(
                errorText,
                errorAction,
                SnackbarDuration.Long
            )) {
                // These two branches cover every SnackbarResult, so both outcomes lead to the same
                // callback.
                SnackbarResult.Dismissed, SnackbarResult.ActionPerformed -> onDismiss()
            }
        }
    }
}

/**
 * Follows the same pattern as the delete snackbar, but is driven by recipientSaveState being
 * ValidationStatus.Invalid and reports through the save-specific onDismiss.
 */
@Composable
private fun SaveErrorSnackBar(
    uiState : RecipientEditUiState,
    scaffoldState: ScaffoldState,
    onDismiss: () -> Unit) {
    val errorStatus = uiState.recipientSaveState
    if (errorStatus is ValidationStatus.Invalid) {
        val errorText = getErrorStringFromResource(errorStatus)
        val errorAction = stringResource(AccessibilityStrings.IDS_RETRY)
        LaunchedEffect(errorText) {
            if (!errorStatus.isVisible) return@LaunchedEffect
            when (scaffoldState.snackbarHostState.showSnackbar(
                errorText,
                errorAction,
                SnackbarDuration.Long
            )) {
                SnackbarResult.Dismissed, SnackbarResult.ActionPerformed -> onDismiss()
            }
        }
    }
}

/**
 * A stateless entry point: each field comes from uiState and each change is forwarded to a
 * callback, so the caller must update uiState for anything on screen to change.
 */
@Composable
fun NewInternationalRecipientScreen(
    uiState: RecipientEditUiState,
    onNameChange: (String) -> Unit,
    dismissSnackBar : () -> Unit,
    dismissDeleteSnackBar: () -> Unit,
    navigateBack: () -> Unit,
    navigateToCountry: () -> Unit,
    navigateToCurrency: () -> Unit,
    navigateToBankAccount: () -> Unit,
    navigateToRecipientAddress: () -> Unit,
    saveRecipient: () -> Unit,
    deleteRecipient: () -> Unit,
    onDeleteConfirm: (recipientId: String) -> Unit,
    onDeleteCancel: () -> Unit
) {
    // Remembered across recompositions and shared by both snackbars and the Scaffold, so messages
    // show in the SnackbarHost passed as snackbarHost below.
    val scaffoldState = rememberScaffoldState()

    // The snackbars and the dialog are composed outside the Scaffold's layout. The snackbars only
    // launch effects, and the dialog draws itself only when its show flag is set.
    SaveErrorSnackBar(
        uiState = uiState,
        scaffoldState = scaffoldState,
        onDismiss = dismissSnackBar
    )

    DeleteErrorSnackBar(
        uiState = uiState,
        scaffoldState = scaffoldState,
        onDismiss = dismissDeleteSnackBar
    )

    ConfirmDeleteDialog(
        uiState = uiState,
        onDeleteConfirm = onDeleteConfirm,
        onDeleteCancel = onDeleteCancel
    )

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        state = scaffoldState,
        topBar = {
            TopBar(
                title = uiState.topBarTitle,
                onNavigateBack = navigateBack
            )
        },
        bottomBar = {
            if (uiState.recipientModeState !is UpdateState.UpdateFailure) {
                // Skipped when the mode is UpdateFailure, so in that state neither save nor delete
                // is offered.
                BottomBar(
                    updateState = uiState.recipientModeState,
                    actionName = uiState.bottomBarActionName,
                    onSave = saveRecipient,
                    onDelete = deleteRecipient
                )
            }
        },
        snackbarHost = { SnackbarHost(it) }
    ) { paddingValues ->
        ScaffoldContent(
            modifier = Modifier
                .padding(paddingValues),
            uiState = uiState,
            onNameChange = onNameChange,
            navigateToCountry = navigateToCountry,
            navigateToCurrency = navigateToCurrency,
            navigateToBankAccount = navigateToBankAccount,
            navigateToRecipientAddress = navigateToRecipientAddress
        )
    }
}

/**
 * Passes the first three constructor arguments by position; going by the named preview below,
 * these are topBarTitle, bottomBarActionName and recipientName. All other fields keep their
 * defaults, which shows the form with nothing selected.
 */
@Preview("Empty", showBackground = true)
@Composable
private fun ScreenEmptyPreview() {
    val uiState = RecipientEditUiState(
        "",
        "Update",
        ""
    )
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT
    ) {
        NewInternationalRecipientScreen(
            uiState = uiState,
            onNameChange = {},
            dismissSnackBar = {},
            dismissDeleteSnackBar = {},
            navigateBack = {},
            navigateToCountry = {},
            navigateToCurrency = {},
            navigateToBankAccount = {},
            navigateToRecipientAddress = {},
            saveRecipient = {},
            deleteRecipient = {},
            onDeleteConfirm= {},
            onDeleteCancel= {}
        )
    }
}

@Preview("Selected", showBackground = true)
@Composable
private fun ScreenSelectedPreview() {
    // Fills the form with a selected country (DE, Germany), one IBAN account pair and an address
    // whose second argument is null, to preview the filled layout.
    val uiState = RecipientEditUiState(
        topBarTitle = "",
        bottomBarActionName = "Update",
        recipientName = "Anna Muster",
        countryState = CountryState.Selected(
            CountryItem("DE", "Germany")
        ),
        bankAccountState = BankAccountState.SelectedAccounts(
            listOf(
                AccountInfoPair(
                    "IBAN",
                    "DE345782398298489894823"
                )
            )
        ),
        recipientAddressState = AddressSelectionState.SelectedAddress(
            RecipientAddress("Strasse 10", "123456", "Berlin"),
            null
        )
    )
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT
    ) {
        NewInternationalRecipientScreen(
            uiState = uiState,
            onNameChange = {},
            dismissSnackBar = {},
            dismissDeleteSnackBar = {},
            navigateBack = {},
            navigateToCountry = {},
            navigateToCurrency = {},
            navigateToBankAccount = {},
            navigateToRecipientAddress = {},
            saveRecipient = {},
            deleteRecipient = {},
            onDeleteConfirm= {},
            onDeleteCancel= {}
        )
    }
}

/**
 * Top bar with a back icon that calls onNavigateBack. systemBarsPadding keeps it clear of the
 * system bars, and the test tag lets UI tests find it.
 */
@Composable
private fun TopBar(
    title: String,
    onNavigateBack: () -> Unit
) {
    TopAppBar(
        title = title,
        modifier = Modifier.systemBarsPadding().testTag("new_recipient_top_app_bar"),
        primaryNavIcon = painterResource(Drawables.IC_BACK),
        primaryNavContentDescription = stringResource(NavigationStrings.IDS_BACK),
        onPrimaryNavClick = onNavigateBack,
        backgroundColor = EufemiaTheme.colors.appBarSurface
    )
}


/**
 * Resolves the delete error message from its string resource id in code. When errorIdentifier is
 * present it is passed as the format argument, so a template such as "Error %s" with identifier
 * "X" gives "Error X"; otherwise the resource is read without arguments.
 */
@Composable
private fun getDeleteErrorStringFromResource(errorStatus: ResultStatus.Failure): String {
    return if (errorStatus.errorIdentifier != null) {
        stringResource(errorStatus.code, errorStatus.errorIdentifier)
    } else {
        stringResource(errorStatus.code)
    }
}

/**
 * Builds the save error message the same way from ValidationStatus.Invalid, adding errorIdentifier
 * as the format argument only when it is non-null.
 */
@Composable
private fun getErrorStringFromResource(errorStatus: ValidationStatus.Invalid): String {
    return if (errorStatus.errorIdentifier != null) {
        stringResource(errorStatus.code, errorStatus.errorIdentifier)
    } else {
        stringResource(errorStatus.code)
    }
}

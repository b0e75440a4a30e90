/*
 * Renders the security settings page in Compose: a top bar with a back action, then a list with a
 * PIN header, an optional biometric toggle, a PIN toggle and an optional set-new-PIN action. The
 * public overload that takes a view model turns toggle and delete events into view model calls and
 * navigation callbacks. It then delegates to the stateless overload, which only reads the passed
 * uiState and reports events upward. Turning the PIN toggle off sets a screen-local flag that
 * shows a confirmation dialog, and only that dialog's confirm button calls the delete callback.
 * Every label is a string resource id read from
 * SecuritySettingsScreenProvider.INSTANCE.securitySettingsScreen.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.settings

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import addition.Addition
import app.constants.FlagConstants
import icons.IconResources
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.CellAddition
import no.mivarex.tetris.library.components.cell.addition.MessageType
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.tetris.library.components.scaffold.Scaffold
import app.ui.dimens.Spacing

/**
 * Plain set-new-PIN action row; the whole cell is clickable and calls onClick.
 */
@Composable
private fun SetNewPinComponent(onClick: () -> Unit) {
    Cell(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("security_settings_new_pin_cell"),
        left = CellSlot.TitleSlot,
        center = CenterSlot.Action(stringResource(SecuritySettingsScreenProvider.INSTANCE.securitySettingsScreen.setNewPinButtonLabel)),
        right = CellItem.Spacer,
        onClick = onClick,
    )
}

/**
 * Same action row as SetNewPinComponent, plus a warning-styled message built from
 * pinLockedWarning; the screen picks this variant when uiState.isSetPinBlocked is true.
 */
@Composable
internal fun SetNewPinComponentWithWarning(onClick: () -> Unit) {
    val messageProps = SecuritySettingsScreenProvider.INSTANCE.securitySettingsScreen
    CellAddition(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("security_settings_new_pin_with_warning_cell_addition"),
        left = CellSlot.TitleSlot,
        centerSlot = CenterSlot.Action(stringResource(messageProps.setNewPinButtonLabel)),
        rightSlot = CellItem.Spacer,
        addition = Addition.Message(stringResource(messageProps.pinLockedWarning), MessageType.WARNING),
        onClick = onClick,
    )
}

/**
 * Shows the warning row inside the authentication overlay theme for the given loyalty program,
 * with a no-op click.
 */
@Composable
private fun SetNewPinComponentWithWarningPreview(program: LoyaltyProgram) {
    EufemiaTheme(OverlayType.AUTHENTICATION, loyaltyProgram = program) {
        SetNewPinComponentWithWarning {}
    }
}

/**
 * Stateful entry point. It binds a SecuritySettingsViewModel to the stateless overload; by default
 * viewModel() supplies the one scoped to the current ViewModelStoreOwner. uiState comes from the
 * caller and is not read from the view model here.
 */
@Composable
fun SecuritySettingsScreen(
    navigateBack: () -> Unit,
    launchBiometricRegistration: () -> Unit,
    launchPinRegistration: () -> Unit,
    uiState: SecuritySettingsViewModel.SecuritySettingsScreenUIState,
    viewModel: SecuritySettingsViewModel = viewModel()
) {
    // Turning the PIN toggle on goes straight to launchPinRegistration, and a confirmed delete
    // goes to viewModel.updatePinConfig.
    SecuritySettingsScreen(
        uiState = uiState,
        onToolbarPrimaryIconClick = navigateBack,
        onBiometricToggle = {
            when (it) {
                // Switching biometrics on starts registration only when the view model reports no
                // support. When it reports support, this branch makes no call, so the shown
                // checked state depends on what the caller next passes in uiState.
                true -> if (viewModel.isBiometricSupported().not()) {
                    launchBiometricRegistration()
                }
                // Switching off asks the view model to refresh its biometric config, passing the
                // support flag from the current uiState.
                false -> viewModel.refreshBiometricConfig(uiState.isBiometricSupported)
            }
        },
        launchPinRegistration = launchPinRegistration,
        deletePin = viewModel::updatePinConfig
    )
}

/**
 * Stateless screen: it draws everything from uiState and reports every user action through the
 * callbacks, so it can be driven without a view model.
 */
@Composable
fun SecuritySettingsScreen(
    modifier: Modifier = Modifier,
    uiState: SecuritySettingsViewModel.SecuritySettingsScreenUIState,
    onToolbarPrimaryIconClick: () -> Unit,
    onBiometricToggle: (Boolean) -> Unit,
    launchPinRegistration: () -> Unit,
    deletePin: () -> Unit,
) {
    // The dialog flag is kept with remember inside the content lambda, not rememberSaveable. It
    // resets to false whenever this content is composed anew, for example after activity
    // recreation.
    Scaffold(
        modifier = modifier
            .fillMaxWidth(),
        topBar = {
            val securitySettingsProps = SecuritySettingsScreenProvider.INSTANCE.securitySettingsScreen
            TopAppBar(
                title = stringResource(securitySettingsProps.toolbarTitle),
                modifier = Modifier
                    .statusBarsPadding()
                    .testTag("security_settings_top_app_bar"),
                primaryNavIcon = painterResource(IconResources.back),
                primaryNavContentDescription = stringResource(securitySettingsProps.toolbarBackActionAccessibility),
                onPrimaryNavClick = onToolbarPrimaryIconClick
            )
        },
        content = { paddingValues ->
            val showPinDisabledConfirmDialog = remember { mutableStateOf(false) }
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = EufemiaTheme.colors.background),
                contentPadding = paddingValues,
            ) {
                item { Spacer(modifier = Modifier.height(Spacing.medium)) }
                item { Header(text = SecuritySettingsScreenProvider.INSTANCE.securitySettingsScreen.pinHeaderTitle) }
                item { Spacer(modifier = Modifier.height(Spacing.medium)) }
                item { Divider() }
                // The biometric row and its divider are added only when uiState reports biometric
                // support.
                if (uiState.isBiometricSupported) {
                    item {
                        // The toggle shows uiState.isBiometricChecked; a tap reports the requested
                        // value, and the row keeps its state until uiState changes.
                        Cell(
                            left = CellSlot.TitleSlot,
                            center = CenterSlot.TitleWithLabel(
                                stringResource(SecuritySettingsScreenProvider.INSTANCE.securitySettingsScreen.biometricLabel),
                                stringResource(SecuritySettingsScreenProvider.INSTANCE.securitySettingsScreen.biometricFooter)
                            ),
                            right = CellItem.Toggle(uiState.isBiometricChecked) { onBiometricToggle(it) },
                            modifier = Modifier.testTag("security_settings_biometric_cell"),
                        )
                    }
                    item { Divider() }
                }
                // A null isPinChecked leaves the PIN row with no control at all; a non-null value
                // is shown as the toggle's state.
                item {
                    Cell(
                        left = CellSlot.TitleSlot,
                        center = CenterSlot.TitleOnly(
                            stringResource(SecuritySettingsScreenProvider.INSTANCE.securitySettingsScreen.pinLabel)
                        ),
                        right = if (uiState.isPinChecked != null) {
                            // Turning the PIN off asks for confirmation before it is deleted
                            CellItem.Toggle(uiState.isPinChecked) { checked ->
                                if (checked) {
                                    // Switching on needs no confirmation and opens PIN
                                    // registration directly.
                                    launchPinRegistration()
                                } else {
                                    // Only raises the flag; the deletion itself waits for the
                                    // dialog's confirm button.
                                    showPinDisabledConfirmDialog.value = true
                                }
                            }
                        } else {
                            CellItem.Empty
                        },
                        modifier = Modifier.testTag("security_settings_pin_cell"),
                    )
                }
                item { Divider() }
                // The set-new-PIN row and its own divider appear only when
                // isSetNewPinButtonVisible is true; both variants open the same registration flow.
                if (uiState.isSetNewPinButtonVisible) {
                    item {
                        // isSetPinBlocked changes only the look by adding the locked warning, and
                        // the row stays clickable.
                        if (uiState.isSetPinBlocked) {
                            SetNewPinComponentWithWarning(onClick = launchPinRegistration)
                        } else {
                            SetNewPinComponent(onClick = launchPinRegistration)
                        }
                    }
                    item { Divider() }
                }
                item { Divider() }
                // The dialog is added as the last list item while the flag is true; AlertDialog
                // draws in its own window rather than inline in the list.
                if (showPinDisabledConfirmDialog.value) {
                    item {
                        PinDisabledConfirmDialog(showPinDisabledConfirmDialog, deletePin)
                    }
                }
            }
        })
}

/**
 * Section heading from a string resource id, centred across the full width with start padding of
 * Spacing.medium.
 */
@Composable
private fun Header(
    modifier: Modifier = Modifier,
    @StringRes text: Int,
) {
    Text(
        text = stringResource(text),
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = Spacing.medium
            ),
        color = EufemiaTheme.colors.textPrimary,
        style = EufemiaTheme.typography.heading,
        textAlign = TextAlign.Center
    )
}

/**
 * Confirmation shown before the PIN is deleted. state is the caller's flag. Both buttons, an
 * outside tap and a back press set it to false, which removes the dialog on the next
 * recomposition.
 */
@Composable
private fun PinDisabledConfirmDialog(
    state: MutableState<Boolean>,
    onDismiss: () -> Unit
) {
    // Confirm path: runs the onDismiss callback, which the screen wires to deletePin, and only
    // then hides the dialog.
    val onClick = {
        onDismiss()
        state.value = false
    }
    // Cancel path: hides the dialog and keeps the PIN; it also serves as onDismissRequest.
    val dismissAction = {
        state.value = false
    }
    // Both button labels are uppercased after lookup, and each button is a clickable Text padded
    // with the FlagConstants.flagC dimension.
    AlertDialog(
        onDismissRequest = dismissAction,
        confirmButton = {
            Text(
                text = stringResource(SecuritySettingsScreenProvider.INSTANCE.securitySettingsScreen.deletePinDialogDisableButtonLabel).uppercase(),
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = FlagConstants.flagC),
                        end = dimensionResource(id = FlagConstants.flagC),
                        bottom = dimensionResource(id = FlagConstants.flagC)
                    )
                    .clickable(onClick = onClick),
                color = EufemiaTheme.colors.textAction,
                style = EufemiaTheme.typography.button,
            )
        },
        dismissButton = {
            Text(
                text = stringResource(SecuritySettingsScreenProvider.INSTANCE.securitySettingsScreen.deletePinDialogCancelButtonLabel).uppercase(),
                modifier = Modifier
                    .padding(bottom = dimensionResource(id = FlagConstants.flagC))
                    .clickable(onClick = dismissAction),
                color = EufemiaTheme.colors.textAction,
                style = EufemiaTheme.typography.button
            )
        },
        title = {
            Text(text = stringResource(SecuritySettingsScreenProvider.INSTANCE.securitySettingsScreen.deletePinDialogTitle))
        },
        text = {
            Text(text = stringResource(SecuritySettingsScreenProvider.INSTANCE.securitySettingsScreen.deletePinDialogMessage))
        }
    )
}

/**
 * Preview helper: the flag starts true so the dialog is visible at once, and the delete callback
 * is a no-op.
 */
@Composable
private fun AreYouSureDialogPreview(program: LoyaltyProgram) {
    val state = remember { mutableStateOf(true) }
    EufemiaTheme(OverlayType.AUTHENTICATION, loyaltyProgram = program) {
        PinDisabledConfirmDialog(state) {}
    }
}

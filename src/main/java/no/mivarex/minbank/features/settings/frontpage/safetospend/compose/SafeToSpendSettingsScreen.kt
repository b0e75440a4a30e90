/*
 * Draws the safe-to-spend settings screen from one UI state object: a modal bottom sheet for
 * picking the period, laid over a scaffold that holds a lazy list. The sheet's visibility follows
 * uiState.bottomSheetState.isSheetOpen through a LaunchedEffect. Closes made by the user go back
 * out through onDismissBottomSheet, so the caller can update that flag. The list shows a toolbar
 * with cancel and save, then a description, then content chosen by screenState: a spinner for
 * Initial, addLoadingItems for Loading and addSafeToSpendSettings for Success. The three previews
 * draw success, error and loading layouts from fixed data.
 */
package no.mivarex.minbank.features.settings.frontpage.safetospend.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import java.util.Currency
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.settings.frontpage.safetospend.compose.periodbottomsheet.PeriodBottomSheet
import no.mivarex.tetris.library.components.bottomsheet.toolbar.BottomSheetToolbar
import no.mivarex.tetris.library.components.bottomsheet.toolbar.ToolbarAction
import no.mivarex.tetris.library.components.bottomsheet.toolbar.ToolbarButton
import no.mivarex.tetris.library.components.bottomsheet.toolbar.ToolbarItem
import no.mivarex.tetris.library.components.scaffold.Scaffold
import payday.schedule.SafeToSpendSettingsUiState
import payday.schedule.ScreenState
import payday.schedule.DayOfMonth

/**
 * Apart from the sheet's animation state, this composable keeps no state of its own. Every value
 * comes from uiState, and every user action leaves through one of the callbacks, so the caller
 * must turn those callbacks into a new uiState for anything on screen to change.
 */
@Composable
fun SafeToSpendSettingsScreen(
    uiState: SafeToSpendSettingsUiState,
    scaffoldState: ScaffoldState,
    onCancel: () -> Unit,
    onSaveClicked: () -> Unit,
    onAccountClicked: (AccountSummary) -> Unit,
    onChangePeriodClicked: () -> Unit,
    onDismissBottomSheet: () -> Unit,
    onDaySelected: (DayOfMonth) -> Unit,
    onMonthlySelected: () -> Unit,
    onSafeToSpendToggle: (Boolean) -> Unit
) {
    // The sheet starts Hidden. skipHalfExpanded makes it move straight between hidden and fully
    // expanded, with no half-open stop in between.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = remember(onDismissBottomSheet) {
            {
                // When a change aims at Hidden (for example a swipe down on the sheet), the caller
                // hears about it here. This keeps the external isSheetOpen flag from still saying
                // open after the user has closed the sheet.
                if (it == ModalBottomSheetValue.Hidden) {
                    onDismissBottomSheet()
                }
                // Returning true accepts every change of sheet value, so this check only watches
                // transitions and never blocks one.
                true
            }
        },
        skipHalfExpanded = true
    )
    // The effect is keyed on the whole uiState, so it restarts on any change to the state, not
    // only when the sheet flag flips. Restarting cancels the previous coroutine, so a show or hide
    // animation still running is dropped in favour of the newest state.
    LaunchedEffect(key1 = uiState) {
        // show() and hide() are suspend calls that animate the sheet, which is why they run inside
        // this effect rather than directly during composition.
        if (uiState.bottomSheetState.isSheetOpen) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }

    // The layout draws sheetContent above content. The sheet itself is moved only through
    // sheetState, which is driven by the effect above and by user gestures.
    ModalBottomSheetLayout(
        sheetContent = {
            PeriodBottomSheet(
                sheetState = uiState.bottomSheetState,
                onDismissBottomSheet = onDismissBottomSheet,
                onDaySelected = onDaySelected,
                onMonthlySelected = onMonthlySelected,
                modifier = Modifier.testTag("BOTTOM_SHEET")
            )
        },
        modifier = Modifier.fillMaxHeight(),
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(
            topStart = Dimens.INSTANCE.xsmall.dp,
            topEnd = Dimens.INSTANCE.xsmall.dp
        ),
        content = {
            no.mivarex.tetris.library.components.scaffold.Scaffold(
                state = scaffoldState,
                snackbarHost = { hostState ->
                    SnackbarHost(modifier = Modifier, hostState = hostState)
                }
            ) {
                // rememberNestedScrollInteropConnection lets this Compose list take part in nested
                // scrolling with a parent from the View system. fillMaxHeight gives the list the
                // full height it sits in.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxHeight()
                        .nestedScroll(rememberNestedScrollInteropConnection()),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The toolbar is the first list item, so it scrolls together with the rest of
                    // the content. Save shows a loading state while isCurrentlyUpdatingSettings is
                    // true, and its onClick stays wired to onSaveClicked.
                    item {
                        BottomSheetToolbar(
                            left = ToolbarButton.TextButton(
                                stringResource(SlotConstants.cancel),
                                onCancel
                            ),
                            centerSlot = ToolbarItem.Title(
                                stringResource(SlotConstants.safe_to_spend_settings_title)
                            ),
                            rightSlot = ToolbarAction.TextButton(
                                text = stringResource(SlotConstants.save),
                                isLoading = uiState.isCurrentlyUpdatingSettings,
                                onClick = onSaveClicked
                            )
                        )
                    }
                    // The description is always shown under the toolbar, whatever the screen
                    // state. It is padded on both sides with the small dimension and below with
                    // xsmall.
                    item {
                        Text(
                            text = stringResource(SlotConstants.safe_to_spend_settings_description),
                            modifier = Modifier
                                .padding(
                                    bottom = Dimens.INSTANCE.xsmall.dp,
                                    start = Dimens.INSTANCE.small.dp,
                                    end = Dimens.INSTANCE.small.dp
                                )
                                .fillMaxWidth()
                        )
                    }
                    // Binding screenState to a val lets the Success branch pass the smart-cast
                    // value straight to addSafeToSpendSettings.
                    when (val screenState = uiState.screenState) {
                        is ScreenState.Initial -> {
                            // Initial shows a single item: a full-width box 500dp tall with a
                            // large spinner at its centre.
                            item {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(500.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    AppProgressIndicator(appSize = AppProgressIndicatorSize.Large)
                                }
                            }
                        }
                        is ScreenState.Loading -> {
                            // Loading hands off to addLoadingItems, which adds its own items to
                            // this list.
                            addLoadingItems()
                        }
                        is ScreenState.Success -> {
                            // Success builds the settings rows from the success state.
                            // onAccountClicked is forwarded under the name onAccountSelected.
                            addSafeToSpendSettings(
                                successState = screenState,
                                onSafeToSpendToggle = onSafeToSpendToggle,
                                onChangePeriodClicked = onChangePeriodClicked,
                                onAccountSelected = onAccountClicked
                            )
                        }
                    }
                }
            }
        }
    )
}

/**
 * This preview draws only the list content from addSafeToSpendSettings, with no toolbar or bottom
 * sheet. It uses two transaction accounts with fixed NOK balances (2513.57 and 5500.43), both
 * unselected, and no-op callbacks.
 */
@Preview
@Composable
fun SafeToSpendSettingsSuccessPreview() {
    // Each preview wraps its content in the Eufemia theme with the standard overlay type, so
    // colours and type match the app.
    EufemiaTheme(OverlayType.STANDARD) {
        Scaffold(
            snackbarHost = { hostState ->
                SnackbarHost(modifier = Modifier, hostState = hostState)
            }
        ) {
            LazyColumn {
                addSafeToSpendSettings(
                    successState = ScreenState.Success(
                        listOf(
                            SafeToSpendSettingsUiItem.Account(
                                accountSummary = DetailedAccount.create(
                                    Account.Builder()
                                        .accountNumber("12340000001")
                                        .name("BRUKSKONTO")
                                        .productType(Account.ProductType.productTypeTransaction)
                                        .productDetails(
                                            ProductDetails(
                                                iban = "NO0012340000001",
                                                currency = Currency.getInstance("NOK"),
                                                value = 2513.57
                                            )
                                        )
                                        .build()
                                ),
                                selected = false
                            ),
                            SafeToSpendSettingsUiItem.Account(
                                accountSummary = DetailedAccount.create(
                                    Account.Builder()
                                        .accountNumber("12340000002")
                                        .name("BRUKSKONTO 2")
                                        .productType(Account.ProductType.productTypeTransaction)
                                        .productDetails(
                                            ProductDetails(
                                                iban = "NO0012340000002",
                                                currency = Currency.getInstance("NOK"),
                                                value = 5500.43
                                            )
                                        )
                                        .build()
                                ),
                                selected = false
                            )
                        ),
                        PaydayInformation("20", 8),
                        true,
                        true
                    ),
                    onSafeToSpendToggle = {},
                    onChangePeriodClicked = {},
                    onAccountSelected = {}
                )
            }
        }
    }
}

/**
 * This preview builds its layout by hand instead of going through SafeToSpendSettingsScreen: the
 * description text, then an error view whose retry action does nothing.
 */
@Preview
@Composable
fun SafeToSpendSettingsErrorPreview() {
    EufemiaTheme(OverlayType.STANDARD) {
        Scaffold(
            snackbarHost = { hostState ->
                SnackbarHost(modifier = Modifier, hostState = hostState)
            }
        ) {
            // A top padding of 0dp leaves the list flush with the top of the scaffold.
            LazyColumn(
                modifier = Modifier
                    .padding(top = 0.dp)
            ) {
                item {
                    Column {
                        Text(
                            text = stringResource(SlotConstants.safe_to_spend_settings_description),
                            modifier = Modifier
                                .padding(
                                    bottom = Dimens.INSTANCE.xsmall.dp,
                                    start = Dimens.INSTANCE.small.dp,
                                    end = Dimens.INSTANCE.small.dp
                                )
                                .fillMaxWidth()
                        )
                    }
                }
                // ErrorView takes its title and button text from string resources. Its empty
                // onClick means tapping retry does nothing in the preview.
                item {
                    ErrorView(
                        title = stringResource(SlotConstants.error_title),
                        actionText = stringResource(SlotConstants.try_again),
                        onClick = { }
                    )
                }
            }
        }
    }
}

/**
 * This preview draws a loading layout inline: the description, then four single-row placeholders
 * with gaps between them. It does not call addLoadingItems.
 */
@Preview
@Composable
fun SafeToSpendSettingsLoadingPreview() {
    EufemiaTheme(OverlayType.STANDARD) {
        Scaffold(
            snackbarHost = { hostState ->
                SnackbarHost(modifier = Modifier, hostState = hostState)
            }
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxHeight()
            ) {
                item {
                    Column {
                        Text(
                            text = stringResource(SlotConstants.safe_to_spend_settings_description),
                            modifier = Modifier
                                .padding(
                                    bottom = Dimens.INSTANCE.xsmall.dp,
                                    start = Dimens.INSTANCE.small.dp,
                                    end = Dimens.INSTANCE.small.dp
                                )
                                .fillMaxWidth()
                        )
                        // Each placeholder row is full width, indented at the start by the small
                        // dimension and padded below by xsmall.
                        Column {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = Dimens.INSTANCE.small.dp)
                                    .padding(bottom = Dimens.INSTANCE.xsmall.dp)
                            ) {
                                AppPlaceholder(modifier = Modifier, rows = 1)
                            }
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = Dimens.INSTANCE.small.dp)
                                    .padding(bottom = Dimens.INSTANCE.xsmall.dp)
                            ) {
                                AppPlaceholder(modifier = Modifier, rows = 1)
                            }
                            // A Spacer with only padding and no size takes up exactly its padding,
                            // so it adds a gap of the small dimension between the second and third
                            // rows.
                            Spacer(Modifier.padding(bottom = Dimens.INSTANCE.small.dp))
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = Dimens.INSTANCE.small.dp)
                                    .padding(bottom = Dimens.INSTANCE.xsmall.dp)
                            ) {
                                AppPlaceholder(modifier = Modifier, rows = 1)
                            }
                            // This gap is the xsmall dimension, narrower than the one above,
                            // before the last placeholder row.
                            Spacer(Modifier.padding(bottom = Dimens.INSTANCE.xsmall.dp))
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = Dimens.INSTANCE.small.dp)
                                    .padding(bottom = Dimens.INSTANCE.xsmall.dp)
                            ) {
                                AppPlaceholder(modifier = Modifier, rows = 1)
                            }
                        }
                    }
                }
            }
        }
    }
}

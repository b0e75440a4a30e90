/*
 * Builds the stateless screen for editing a direct-debit maximum amount. It has a top bar with a
 * back arrow, a whole-number amount field with a currency suffix, and a bottom bar with a save
 * button. All data arrives in MaxAmountUiState, and every user action goes out through the three
 * callbacks. Each edit is reported through onValueChange, and the field only shows new text once
 * the caller passes back an updated valueUiState. The save button sends that same state value.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.maxamount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import no.mivarex.eufemia.compose.components.text.EufemiaTextFieldAmount
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.appbar.BottomAppBar
import no.mivarex.tetris.library.components.appbar.ButtonType
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.scaffold.Scaffold
import no.mivarex.tetris.library.components.text.ListHeader
import no.mivarex.minbank.R
import no.mivarex.minbank.R as CommonR
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp

/**
 * Save passes the value given at this composition to saveChanges rather than reading the text
 * field, so it saves whatever text the caller last put into the state.
 */
@Composable
private fun BottomBar(
    saveChanges: (String) -> Unit,
    value: String,
) {
    BottomAppBar(
        modifier =
            Modifier.fillMaxWidth().testTag("value_update_bottom_app_bar"),
        rightButton =
            ButtonType.ButtonPrimary(
                title = stringResource(R.string.common_save_change),
                onClick = {
                    saveChanges(value)
                },
            ),
        containerColor = EufemiaTheme.colors.background,
    )
}

/**
 * Wires the three bars into the Scaffold and adds no logic of its own; recomposition with a new
 * valueUiState refreshes both the field and the value the save button sends.
 */
@Composable
fun MaxAmountUpdateScreen(
    valueUiState: MaxAmountUiState,
    navigateBack: () -> Unit,
    saveChanges: (String) -> Unit,
    onValueChange: (String) -> Unit
) {
    Scaffold(
        modifier =
            Modifier
                .fillMaxSize(),
        topBar = {
            TopBar(
                navigateBack = navigateBack,
                title = stringResource(R.string.payments_direct_debit_max_amount),
            )
        },
        bottomBar = {
            BottomBar(
                saveChanges = saveChanges,
                value = valueUiState.value,
            )
        },
        content = { padding ->
            ScaffoldContent(
                modifier = Modifier.padding(padding),
                valueUiState = valueUiState,
                onValueChange = onValueChange
            )
        },
    )
}

/**
 * The field is controlled: it displays valueUiState.value and only reports keystrokes, so typing
 * changes nothing on screen unless onValueChange leads to a new state.
 */
@Composable
@Suppress("LongParameterList")
fun ScaffoldContent(
    modifier: Modifier = Modifier,
    valueUiState: MaxAmountUiState,
    onValueChange: (String) -> Unit,
) {
    val textStyle = EufemiaTheme.typography.amount

    Column(
        modifier = modifier
            .background(EufemiaTheme.colors.background)
            .fillMaxWidth()
            .padding(vertical = Dimens.INSTANCE.small.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ListHeader(
            stringResource(R.string.payments_direct_debit_max_amount),
            modifier = Modifier.testTag("value_update_title_header")
        )
        // With decimals = 0 the field is set for whole amounts, which matches the view model
        // turning amounts into integer text. The suffix may be null when no currency was supplied,
        // and isError is fixed, so no error styling appears here.
        EufemiaTextFieldAmount(
            value = valueUiState.value,
            onValueChange = onValueChange,
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(Dimens.INSTANCE.small.dp)
                .testTag("value_update_text_field"),
            style = textStyle,
            decimals = 0,
            label = stringResource(R.string.common_amount),
            suffix = valueUiState.currency,
            isError = false
        )
    }
}

@Composable
private fun TopBar(
    navigateBack: () -> Unit,
    title: String,
) {
    // statusBarsPadding keeps the bar below the system status bar, and the back arrow calls
    // navigateBack directly.
    TopAppBar(
        title = title,
        modifier =
            Modifier.statusBarsPadding()
                .testTag("value_update_top_app_bar"),
        primaryNavIcon = painterResource(R.drawable.backArrow),
        primaryNavContentDescription = stringResource(CommonR.string.Icon),
        backgroundColor = EufemiaTheme.colors.background,
        onPrimaryNavClick = navigateBack,
    )
}

/*
 * Renders the account-opening consent step from an OpenAccountState supplied by the caller. It
 * keeps only two pieces of local UI state: the top bar title and the consent checkbox. A
 * SuccessState shows a scrolling terms list, then an optional failure box, then a checkbox-gated
 * confirm button below the list. LoadingState2 shows a spinner, ErrorState shows an error poster,
 * and any other state leaves the body empty. User actions leave the screen only through the three
 * callbacks: back, the agreement url, and the open-account action carrying the state's product.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package no.mivarex.features.openaccount.consent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import common.CommonStrings
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.components.button.EufemiaButtonPrimary
import no.mivarex.eufemia.compose.components.button.IconState
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.features.openaccount.ErrorPosterContent
import no.mivarex.features.openaccount.TopHeader
import no.mivarex.tetris.library.components.appbar.TopAppBarCollapsing
import no.mivarex.tetris.library.components.appbar.TopAppBarDefaults
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.tetris.library.components.messagebox.MessageBoxError
import no.mivarex.tetris.library.components.scaffold.Scaffold
import no.mivarex.tetris.library.components.text.CheckboxText
import openaccount.products.OpenAccountViewModel.OpenAccountState
import openaccount.products.OpenAccountViewModel.OpenAccountState.ErrorState
import openaccount.products.OpenAccountViewModel.OpenAccountState.LoadingState2
import openaccount.products.OpenAccountViewModel.OpenAccountState.SuccessState
import openaccount.products.OpenAccountViewModel.ProductFailureState
import openaccount.products.OpenAccountViewModel.ProductFailureState.AccountExceeded
import openaccount.products.OpenAccountViewModel.ProductFailureState.PostEligibleFailed
import openaccount.products.OpenAccountViewModel.ProductFailureState.SsoUrlFailed
import no.mivarex.common.data.dto.products.ProductsDto.ProductDto
import resources.IconActions
import app.constants2.SlotConstants
import app.consent.TermsAndConditionsDto

@Composable
fun OpenAccountConsentScreen(
    uiState: OpenAccountState,
    onNavigateBackClicked: () -> Unit,
    onAgreementClicked: (url: String) -> Unit,
    onOpenAccountClicked: (product: ProductDto) -> Unit,
) {

    // Remembered across recompositions and empty at first, so the bar shows a blank title until a
    // SuccessState sets it. Nothing resets it afterwards, so a later loading or error state keeps
    // the last title shown.
    var title by remember { mutableStateOf("") }

    // The same behavior is handed to the bar twice: its nested scroll connection goes into the
    // bar's modifier, and the behavior itself goes to scrollBehavior.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    Scaffold(

        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBarCollapsing(
                title = title,
                modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
                trailingIcon = painterResource(IconActions.back),
                trailingContentDescription = stringResource(CommonStrings.primaryTint),
                onTrailingClick = onNavigateBackClicked,
                scrollBehavior = scrollBehavior
            )
        },
        content = { it ->
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Dispatches on the state subtype. The else branch covers any other
                // OpenAccountState and renders nothing inside the column.
                when (uiState) {

                    is SuccessState -> {

                        // Runs every time the success branch composes. Because title is observable
                        // state read in topBar, the app bar recomposes with the terms page title.
                        title = uiState.termsAndConditions.pageTitle

                        // AccountConsent takes weight 1f in this column, so the list fills the
                        // height left after the button. The scaffold padding is applied to the
                        // list only, not to the button.
                        AccountConsent(
                            paddingValues = it,
                            state = uiState,
                            onAgreementClicked = onAgreementClicked
                        )

                        // The lambda reads uiState.product from this composition's state, so a
                        // click sends the product of the success state currently on screen.
                        ConsentButton(
                            uiState,
                            { onOpenAccountClicked(uiState.product) }
                        )

                    }

                    // LoadingState2 is matched by equality rather than `is`, so it is a single
                    // object value. The spinner sits as one item in a weighted, padded list, the
                    // same layout the error branch uses.
                    LoadingState2 -> {
                        LazyColumn(
                            Modifier
                                .weight(1f)
                                .padding(it)
                        ) {
                            item { CircularProgressIndicator() }
                        }
                    }

                    is ErrorState -> {
                        LazyColumn(
                            Modifier
                                .weight(1f)
                                .padding(it)
                        ) {
                            item {
                                // Appends the server's errorMessage in parentheses to the
                                // localized message, so an errorMessage of "timeout" gives
                                // "<message> (timeout)".
                                ErrorPosterContent(
                                    stringResource(SlotConstants.errorTitle),
                                    "${stringResource(SlotConstants.errorMessage)} (${uiState.errorMessage})"
                                )
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    )
}

/**
 * Declared on ColumnScope so it can use weight. It places the scrolling terms list first and the
 * optional failure box directly under it, both above the consent button.
 */
@Composable
private fun ColumnScope.AccountConsent(
    paddingValues: PaddingValues,
    state: SuccessState,
    onAgreementClicked: (url: String) -> Unit
) {

    LazyColumn(
        Modifier
            .weight(1f)
            .padding(paddingValues)
            .testTag("open_account_consent_scroll_container")
    ) {
        openAccountConsentContent(state.termsAndConditions, onAgreementClicked)
    }

    // Only GenericFailure hides the box. Every other failure value shows it, and values
    // FailureMessage does not map get an empty text.
    if (state.productFailureState != ProductFailureState.GenericFailure) {
        FailureMessage(
            state.productFailureState
        )
    }
}

/**
 * Adds the header item unconditionally, passing null to TopHeader when consent is missing. It adds
 * the agreement block only when an agreement exists.
 */
private fun LazyListScope.openAccountConsentContent(
    termsAndConditions: TermsAndConditionsDto,
    onAgreementClicked: (url: String) -> Unit
) {

    item { TopHeader(termsAndConditions.consent?.explanation) }

    // With no agreement, neither the consent header text nor the card is added, leaving the header
    // item alone in the list.
    termsAndConditions.agreement?.let { agreement ->
        val consentModifier = Modifier
            .padding(horizontal = Dimens.INSTANCE.small.dp, vertical = Dimens.INSTANCE.xxsmall.dp)
            .testTag("open_account_consent_agreement_header")
        item {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Falls back to an empty string when either consent or its header is null, so the
                // text still takes its padded space.
                androidx.compose.material.Text(
                    text = termsAndConditions.consent?.header ?: "",
                    modifier = consentModifier,
                    color = EufemiaTheme.colors.textPrimary,
                    style = EufemiaTheme.typography.subtitle,
                )

                CardFrame(
                    modifier = Modifier
                        .padding(horizontal = Dimens.INSTANCE.small.dp)
                        .testTag("open_account_consent_agreement_card")
                ) {

                    // The cell's test tag is the agreement title, so UI tests locate it by that
                    // text. A click forwards agreement.url, and the caller decides how to open it.
                    Cell(
                        left = CellSlot.IconSlot(
                            IconSpec(
                                IconActions.agreement,
                                null,
                                EufemiaTheme.colors.iconPrimary
                            )
                        ),
                        center = CenterSlot.TitleWithLabel(
                            agreement.title,
                            termsAndConditions.consent?.description ?: ""
                        ),
                        right = CellItem.Navigation(),
                        testTag = agreement.title,
                        onClick = { onAgreementClicked(agreement.url) }
                    )
                }
            }
        }
    }
}

@Composable
private fun ConsentButton(
    state: SuccessState,
    onClick: () -> Unit,
) {
    // Starts unchecked and lives only while ConsentButton is composed. Leaving SuccessState, for
    // example to LoadingState2, removes it, so returning to success shows the box unchecked again.
    val checked = remember { mutableStateOf(false) }
    // Without consent data, neither the checkbox nor the button is composed, so
    // onOpenAccountClicked cannot be triggered from this screen.
    state.termsAndConditions.consent?.let { consent ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.INSTANCE.small.dp, vertical = Dimens.INSTANCE.small.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            CheckboxText(
                consent.checkboxText,
                checked.value,
                { isChecked: Boolean -> checked.value = isChecked },
                Modifier.testTag("open_account_consent_checkbox")
            )

            Spacer(modifier = Modifier.padding(vertical = Dimens.INSTANCE.small.dp))
            // enabled follows the checkbox alone. isAccountButtonLoading only swaps the icon to a
            // loading indicator and does not disable clicks.
            EufemiaButtonPrimary(
                modifier = Modifier
                    .padding(bottom = Dimens.INSTANCE.xsmall.dp)
                    .testTag("open_account_consent_button"),
                text = consent.consentText,
                onClick = onClick,
                enabled = checked.value,
                iconState = if (state.isAccountButtonLoading) IconState.Loading else IconState.Empty,
            )
        }
    }
}

@Composable
private fun FailureMessage(
    state: ProductFailureState
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Dimens.INSTANCE.medium.dp, top = Dimens.INSTANCE.small.dp, end = Dimens.INSTANCE.medium.dp)
            .testTag("open_account_consent_message_failure_container"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Only AccountExceeded, SsoUrlFailed and PostEligibleFailed carry a message shown here.
        // Any other state produces an empty text.
        MessageBoxError(
            text = when (state) {
                is AccountExceeded -> state.message
                is SsoUrlFailed -> state.message
                is PostEligibleFailed -> state.message
                else -> ""
            }
        )
    }
}

/**
 * The theme receives empty content, so the preview shows only the themed background and none of
 * the screen's composables.
 */
@Preview(showBackground = true)
@Composable
private fun OpenAccountDetailsScreenPreview() {
    EufemiaTheme (
        overlayType = OverlayType.FORMS,
        isNightMode = false,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
        content = {
        }
    )
}

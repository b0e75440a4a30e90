/*
 * Renders the open-account details screen as a single lazy list under a collapsing top bar, with
 * one branch for each of the error, loading and success states. The success branch hands the terms
 * DTO to openAccountDetailsContent. That function appends the list items in a fixed order through
 * small LazyListScope helpers, and most helpers add nothing when their part of the DTO is null.
 * Clicks on the agreement cell and on the buttons go back to the caller through the callbacks. The
 * button callbacks wrap the state's product so the caller gets a ProductDto.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package no.mivarex.features.openaccount.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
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

import app.consent.TermsAndConditionsDto
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.components.button.EufemiaButtonPrimary
import no.mivarex.eufemia.compose.components.button.IconState
import no.mivarex.eufemia.compose.components.text.EufemiaBulletText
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
import openaccount.products.OpenAccountViewModel
import openaccount.products.OpenAccountViewModel.ProductFailureState
import no.mivarex.common.data.dto.products.ProductsDto.ProductDto
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import view.styles.ViewStyles

/**
 * Shows the details of an account product that can be opened.
 *
 * @param state The open account state: error, loading or loaded details
 * @param onNavigateBackClicked Called when click on back button
 * @param onAgreementClicked Called with the agreement URL when the agreement cell is clicked
 * @param onConsentButtonClicked Called when user requests a consent
 * @param onOpenButtonClicked Called when user clicks open
 */
@Composable
public fun OpenAccountDetailsScreen(
    state: OpenAccountViewModel.OpenAccountState,
    onNavigateBackClicked: () -> Unit,
    onAgreementClicked: (String) -> Unit,
    onConsentButtonClicked: (ProductDto) -> Unit,
    onOpenButtonClicked: (ProductDto) -> Unit,
) {
    // Holds the top bar title across recompositions and starts empty. Only the success branch
    // writes to it, so the loading and error states show whatever title was last set. Because it
    // is observable state, the write made while the list is built recomposes the top bar.
    var staticTitle: String by remember {
        mutableStateOf("")
    }
    // The same behavior object must feed both the Scaffold's nestedScroll modifier and
    // TopAppBarCollapsing. Scrolling the list then collapses the bar until it is fully collapsed,
    // and it only expands again once the list is back at its top.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    // The padding from the Scaffold is applied to the LazyColumn, so the list starts below the top
    // bar.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBarCollapsing(
                title = staticTitle,
                trailingIcon = painterResource(id = AttributeIdsF.navigateBackIcon),
                trailingContentDescription = stringResource(id = ViewStyles.primaryTint),
                onTrailingClick = onNavigateBackClicked,
                scrollBehavior = scrollBehavior,
            )
        },
    ) { paddingValues ->
        LazyColumn(
            modifier =
                Modifier
                    .padding(paddingValues)
                    .testTag("open_account_details_scroll_container"),
            content = {
                when (state) {
                    is OpenAccountViewModel.OpenAccountState.ErrorState -> {
                        // The raw error text is appended in parentheses after the localized
                        // description. For example, an errorMessage of "timeout" gives
                        // "<description> (timeout)".
                        item(content = {
                            ErrorPosterContent(
                                title = stringResource(SlotConstants.errorTitle),
                                message = stringResource(SlotConstants.errorDescription) + " (${state.errorMessage})",
                            )
                        })
                    }
                    is OpenAccountViewModel.OpenAccountState.LoadingState2 -> {
                        // Loading shows one spinner item and nothing else, so no buttons or terms
                        // are visible.
                        item(content = { CircularProgressIndicator() })
                    }
                    is OpenAccountViewModel.OpenAccountState.SuccessState -> {
                        // The page title comes from the terms DTO and is written here so the top
                        // bar, which sits outside the list, can show it.
                        staticTitle = state.termsAndConditions.pageTitle
                        val content = state.termsAndConditions
                        val failure = state.productFailureState
                        // The callbacks here take no arguments. The lambdas capture state.product
                        // and pass it on, so the caller always gets the product of the current
                        // success state.
                        openAccountDetailsContent(
                            details = content,
                            onAgreementClicked = onAgreementClicked,
                            onConsentClicked = {
                                onConsentButtonClicked(state.product)
                            },
                            onOpenClicked = {
                                onOpenButtonClicked(state.product)
                            },
                            isAccountButtonLoading = state.isAccountButtonLoading,
                            failure = failure,
                        )
                    }
                }
            },
        )
    }
}

/**
 * Renders the screen in its loading state inside EufemiaTheme, with empty callbacks. The result is
 * an untitled top bar over a single spinner.
 */
@Composable
private fun OpenAccountDetailsLoadingPreview() {
    EufemiaTheme(OverlayType.FORMS, false, LoyaltyProgram.DEFAULT) {
        OpenAccountDetailsScreen(
            state = OpenAccountViewModel.OpenAccountState.LoadingState2,
            onNavigateBackClicked = {},
            onAgreementClicked = {},
            onConsentButtonClicked = {},
            onOpenButtonClicked = {},
        )
    }
}

/**
 * Appends the success-state items in display order: header text, interest card, conditions, terms,
 * an optional divider, then the action area. Moving a call changes where its items appear on
 * screen.
 */
private fun LazyListScope.openAccountDetailsContent(
    details: TermsAndConditionsDto,
    onAgreementClicked: (String) -> Unit,
    onConsentClicked: () -> Unit,
    onOpenClicked: () -> Unit,
    isAccountButtonLoading: Boolean,
    failure: ProductFailureState?,
) {
    item(
        content = {
            TopHeader(
                text = details.description,
            )
        },
    )
    // Each of the next three helpers adds nothing when its field in the DTO is null.
    interestRate(details)
    conditions(details)
    terms(details)
    // Placed after conditions and terms so the divider separates them from the action area below.
    addSeparatorIfNeeded(details)
    // When a consent is present, the screen shows only the button, wired to the consent callback,
    // with no agreement cell or failure message. Otherwise it shows the agreement, a possible
    // failure message and the button wired to the open callback. Both cases use the same
    // buttonTitle.
    if (details.consent != null) {
        button(details = details, onButtonClicked = onConsentClicked, isAccountButtonLoading = isAccountButtonLoading)
    } else {
        agreement(details = details, onAgreementClicked = onAgreementClicked)
        // A GenericFailure adds no item. Every other value of failure, including the specific
        // failure types, is passed on to failureMessage.
        when (failure) {
            ProductFailureState.GenericFailure -> {
                // A generic failure shows no message here.
            }
            else -> {
                failureMessage(failure = failure)
            }
        }
        button(details = details, onButtonClicked = onOpenClicked, isAccountButtonLoading = isAccountButtonLoading)
    }
}

/**
 * Adds one card item only when interestRate is non-null. The card has a row with the label and
 * rate, and a footnote below it.
 */
private fun LazyListScope.interestRate(details: TermsAndConditionsDto) {
    details.interestRate?.let { interestRate ->
        item(
            content = {
                Card(
                    modifier =
                        Modifier
                            .padding(all = Dimens.INSTANCE.small.dp)
                            .testTag("open_account_details_interest_rate_card"),
                    content = {
                        Column(
                            modifier = Modifier.padding(all = Dimens.INSTANCE.small.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Row(
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.Start,
                            ) {
                                // weight(1f) gives the label all the width the rate does not use.
                                // This pushes the rate to the row's end, and a long label wraps
                                // instead of squeezing the rate.
                                Text(
                                    modifier = Modifier.weight(1f),
                                    text = interestRate.text,
                                    style = EufemiaTheme.typography.body,
                                    color = EufemiaTheme.colors.textPrimary,
                                )
                                Text(
                                    text = interestRate.rate,
                                    style = EufemiaTheme.typography.bodyEmphasized,
                                    color = EufemiaTheme.colors.textPrimary,
                                )
                            }
                            // The footnote sits under the row with a small top gap and uses the
                            // secondary text color.
                            Text(
                                modifier = Modifier.padding(top = Dimens.INSTANCE.small.dp),
                                text = interestRate.footnote,
                                style = EufemiaTheme.typography.caption,
                                color = EufemiaTheme.colors.textSecondary,
                            )
                        }
                    },
                )
            },
        )
    }
}

/**
 * Adds one tappable cell when an agreement exists and nothing otherwise. Tapping the cell passes
 * the agreement's url, not its title, to onAgreementClicked.
 */
private fun LazyListScope.agreement(
    details: TermsAndConditionsDto,
    onAgreementClicked: (String) -> Unit,
) {
    details.agreement?.let { agreement ->
        item(
            content = {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The cell sits in a CardFrame with horizontal padding only. The Column around
                    // it adds no spacing of its own.
                    CardFrame(
                        modifier =
                            Modifier
                                .padding(horizontal = Dimens.INSTANCE.small.dp)
                                .testTag("open_account_details_agreement_card"),
                        content = {
                            Cell(
                                onClick = {
                                    onAgreementClicked(agreement.url)
                                },
                                left =
                                    CellSlot.IconSlot(
                                        icon =
                                            IconSpec(
                                                iconRes = AttributeIdsF.agreementIcon, null,
                                                tint = EufemiaTheme.colors.iconTint
                                            ),
                                    ),
                                center = CenterSlot.TitleOnly(agreement.title),
                                right = CellItem.Navigation(),
                            )
                        },
                    )
                }
            },
        )
    }
}

/**
 * Adds the primary action button only when buttonTitle is non-null. With no title, neither the
 * consent action nor the open action can be reached from this screen.
 */
private fun LazyListScope.button(
    details: TermsAndConditionsDto,
    onButtonClicked: () -> Unit,
    isAccountButtonLoading: Boolean,
) {
    details.buttonTitle?.let { buttonTitle ->
        item(
            content = {
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = Dimens.INSTANCE.medium.dp)
                            .testTag("open_account_details_button_container"),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // While loading, clicks are ignored so repeated taps cannot start the action
                    // twice. The icon state also switches to Loading until loading ends.
                    EufemiaButtonPrimary(
                        text = buttonTitle,
                        onClick = { if (!isAccountButtonLoading) onButtonClicked() },
                        iconState = if (isAccountButtonLoading) IconState.Loading else IconState.Empty,
                    )
                }
            },
        )
    }
}

/**
 * For non-null conditions, adds one header item followed by one bullet item for each entry in
 * texts. An empty texts list leaves just the header.
 */
private fun LazyListScope.conditions(details: TermsAndConditionsDto) {
    details.conditions?.let { conditions ->
        item(
            content = {
                Column(
                    modifier =
                        Modifier
                            .padding(
                                start = Dimens.INSTANCE.small.dp,
                                top = Dimens.INSTANCE.medium.dp,
                                end = Dimens.INSTANCE.small.dp,
                                bottom = Dimens.INSTANCE.small.dp,
                            ).testTag("open_account_details_conditions_header_text"),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The header uses the heading style, with extra top padding from the Column
                    // that sets it apart from the content above.
                    Text(
                        text = conditions.title,
                        color = EufemiaTheme.colors.textPrimary,
                        style = EufemiaTheme.typography.heading,
                    )
                }
            },
        )
        // Each bullet is its own lazy item, so long lists are composed only as they scroll into
        // view.
        items(
            items = conditions.texts,
            itemContent = { element ->
                EufemiaBulletText(
                    modifier =
                        Modifier
                            .padding(horizontal = Dimens.INSTANCE.small.dp)
                            .testTag("open_account_details_conditions_bullet_text"),
                    text = element.text,
                    style = EufemiaTheme.typography.body,
                    color = EufemiaTheme.colors.textPrimary,
                )
            },
        )
    }
}

/**
 * Builds terms the same way as conditions: a header item, then one bullet item per text. Only the
 * test tags differ, so tests can tell the two sections apart.
 */
private fun LazyListScope.terms(details: TermsAndConditionsDto) {
    details.terms?.let { terms ->
        item(
            content = {
                Column(
                    modifier =
                        Modifier
                            .padding(
                                start = Dimens.INSTANCE.small.dp,
                                top = Dimens.INSTANCE.medium.dp,
                                end = Dimens.INSTANCE.small.dp,
                                bottom = Dimens.INSTANCE.small.dp,
                            ).testTag("open_account_details_terms_header_text"),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = terms.title,
                        color = EufemiaTheme.colors.textPrimary,
                        style = EufemiaTheme.typography.heading,
                    )
                }
            },
        )
        // Each bullet uses the text of one element from terms.texts, in list order.
        items(
            items = terms.texts,
            itemContent = { element ->
                EufemiaBulletText(
                    modifier =
                        Modifier
                            .padding(horizontal = Dimens.INSTANCE.small.dp)
                            .testTag("open_account_details_terms_bullet_text"),
                    text = element.text,
                    style = EufemiaTheme.typography.body,
                    color = EufemiaTheme.colors.textPrimary,
                )
            },
        )
    }
}

/**
 * Adds one divider when terms, conditions or both are present. For example, terms set and
 * conditions null still gives exactly one divider.
 */
private fun LazyListScope.addSeparatorIfNeeded(details: TermsAndConditionsDto) {
    if (details.terms != null || details.conditions != null) {
        item(content = { Divider() })
    }
}

/**
 * Adds one full-width item that holds an error message box, padded at the start, top and end.
 */
private fun LazyListScope.failureMessage(failure: ProductFailureState?) {
    item(
        content = {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = Dimens.INSTANCE.medium.dp, top = Dimens.INSTANCE.small.dp, end = Dimens.INSTANCE.medium.dp)
                        .testTag("open_account_details_message_failure_container"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Only AccountExceeded, SsoUrlFailed and PostEligibleFailed supply their own
                // message here. Each of them shows failure.message as the box text.
                MessageBoxError(
                    text = when {
                        failure is ProductFailureState.AccountExceeded -> failure.message
                        failure is ProductFailureState.SsoUrlFailed -> failure.message
                        failure is ProductFailureState.PostEligibleFailed -> failure.message
                        else -> ""
                    },
                )
            }
        },
    )
}

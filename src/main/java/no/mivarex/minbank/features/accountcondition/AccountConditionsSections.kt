/*
 * Extension functions on LazyListScope add the account conditions sections to a lazy list, and
 * composable functions draw the rows inside them. Each section function first checks its state and
 * adds nothing when there is nothing to show. It then calls the private section helper, which adds
 * a title, a small spacer and a card tagged for tests whose body is the rows its lambda draws. The
 * close-account section builds its own items, with a larger spacer and no title. The cell
 * functions choose the left, center and right slots of a Cell from the state they get.
 */
package no.mivarex.minbank.features.accountcondition

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.constants2.SlotConstants
import app.resources.AndroidResourceProvider
import no.mivarex.minbank.models.dto.RoleDto
import app.ui.dimens.Dimens
import app.ui.model.IconSpec
import no.mivarex.minbank.R
import no.mivarex.minbank.common.view.compose.ComposeStateHolder
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.CellShimmer
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import phone.ValueHolder

/*
 * The sections and cells that AccountConditionsScreen and the section lambdas of this package call
 * (written from those callers): each section is a title and a card holding its lambda's rows.
 */

private fun LazyListScope.section(titleResId: Int, tag: String, content: @Composable () -> Unit) {
    // Adds three separate items, so each section takes three positions in the list, in the order
    // the section functions are called.
    item { Text(text = stringResource(titleResId), modifier = Modifier.padding(horizontal = Dimens.INSTANCE.small.dp)) }
    item { Spacer(modifier = Modifier.size(Dimens.INSTANCE.small.dp)) }
    item {
        // Only the card carries the test tag; the title and the spacer have none.
        CardFrame(modifier = Modifier.padding(horizontal = Dimens.INSTANCE.small.dp).testTag(tag)) { content() }
    }
}

/** The alias and primary-account settings; the primary switch passes its new value on as text. */
internal fun LazyListScope.headerSection(
    header: AccountSettingsUIState,
    onPrimaryAccountSelected: (String) -> Unit,
    onUpdateAliasRequested: () -> Unit,
) {
    // Unlike the other sections, this one is shown or hidden by a flag instead of by checking its
    // data. The primary switch's Boolean reaches the caller as the text "true" or "false".
    if (!header.isVisible) return
    section(R.string.account_conditions_settings_title, "TEST_TAG_ACCOUNTCONDITIONS_HEADER",
        accountSettingsListLambda(header, onUpdateAliasRequested) { selected -> onPrimaryAccountSelected(selected.toString()) })
}

internal fun LazyListScope.balanceSection(balance: DebitWithdrawDetailsUIState) {
    // With no data, neither the title nor the card is added.
    if (!balance.hasData()) return
    section(R.string.account_conditions_withdrawal_title, "TEST_TAG_ACCOUNTCONDITIONS_BALANCE", debitWithdrawalDetailsLambda(balance))
}

/**
 * This section has no guard, so it is always added.
 */
internal fun LazyListScope.accountDetailsSection(details: AccountDetailsUIState, copyableState: ComposeStateHolder) =
    section(R.string.account_conditions_details_title, "TEST_TAG_ACCOUNTCONDITIONS_DETAILS", accountDetailsLambda(details, copyableState))

internal fun LazyListScope.creditDetailsSection(creditDetails: OverdueState) {
    // hasContent decides; when it is false, no title and no card are added.
    if (!creditDetails.hasContent()) return
    section(R.string.account_conditions_payment_title, "TEST_TAG_ACCOUNTCONDITIONS_CREDIT", paymentDetailsLambda(creditDetails))
}

internal fun LazyListScope.cardsSection(cards: ValueHolder<List<CardUIState>>, onClickCardItem: (CardUIState) -> Unit) {
    // The list is read from the holder once, and an empty list adds no section. The title id comes
    // from SlotConstants, not from R.
    if (cards.value.isEmpty()) return
    section(SlotConstants.CARDSTITLE, "TEST_TAG_ACCOUNTCONDITIONS_CARDS", cardListLambda(cards.value, onClickCardItem))
}

internal fun LazyListScope.interestRatesSection(interestRates: DebitDepositDetailsUIState) {
    if (!interestRates.hasData()) return
    section(R.string.account_conditions_interest_title, "TEST_TAG_ACCOUNTCONDITIONS_INTEREST", debitDepositDetailsLambda(interestRates))
}

internal fun LazyListScope.feesSection(fees: String?) {
    // Only null hides the section; any other value is shown as the row's value.
    if (fees == null) return
    section(R.string.account_conditions_fees_title, "TEST_TAG_ACCOUNTCONDITIONS_FEES") {
        detailsItemCell(stringResource(R.string.slot_account_arranged_accountdetailspage_feesthisyear), fees)
    }
}

/** The close-account card: a shimmer while its message loads, the message, or its confirm dialog. */
internal fun LazyListScope.closeAccountSection(
    closeAccount: AccountCardItem,
    onCloseAccountClick: () -> Unit,
    onCloseAccountActionClick: () -> Unit,
    onDialogDismissClick: () -> Unit,
) {
    // This section has a larger spacer and no title. It has no guard either, so its card is always
    // added, even for states it draws nothing for.
    item { Spacer(modifier = Modifier.size(Dimens.INSTANCE.large.dp)) }
    item {
        CardFrame(modifier = Modifier.padding(horizontal = Dimens.INSTANCE.small.dp).testTag("TEST_TAG_ACCOUNTCONDITIONS_CLOSEACCOUNT")) {
            // EmptyItem shows a shimmer and InfoCard a navigation cell that starts the close flow.
            // DetailsItem shows the confirm content. Any other AccountCardItem leaves the card
            // empty.
            when (closeAccount) {
                is AccountCardItem.EmptyItem -> CellShimmer(Modifier)
                is AccountCardItem.InfoCard -> Cell(
                    left = CellSlot.TitleSlot,
                    center = CenterSlot.TitleWithLabel(closeAccount.title, closeAccount.description),
                    right = CellItem.Navigation(),
                    onClick = onCloseAccountClick,
                )
                is AccountCardItem.DetailsItem -> {
                    val dialog = closeAccount.details
                    // A tap on the cell dismisses. With no primary button the right slot is a
                    // spacer, so dismissing is the only action left.
                    Cell(
                        left = CellSlot.TitleSlot,
                        center = CenterSlot.TitleWithLabel(dialog.title, dialog.description),
                        right = if (dialog.primaryButton != null) CellItem.TextButton(dialog.primaryButton, onClick = onCloseAccountActionClick) else CellItem.Spacer,
                        onClick = onDialogDismissClick,
                    )
                }
                else -> Unit
            }
        }
    }
}

/**
 * The label/value row that the fees section and rateItemCell use: the label goes in the center and
 * the value in the status slot on the right.
 */
@Composable
internal fun detailsItemCell(label: String, value: String, modifier: Modifier = Modifier) =
    Cell(
        left = CellSlot.TitleSlot,
        center = CenterSlot.TitleOnly(label),
        right = CellItem.Status2(value),
        modifier = modifier,
    )

/** A rate row: the label formatted with the amount the rate applies from. */
@Composable
internal fun rateItemCell(labelResId: Int, rate: RateUIState) =
    detailsItemCell(stringResource(labelResId, rate.formattedAmount), rate.formattedInterestRate)

@Composable
internal fun cardCell(card: CardUIState, modifier: Modifier = Modifier, onCardClick: (CardUIState) -> Unit) {
    // The right slot depends on two inputs. Status and clickable gives status plus an arrow,
    // status alone gives status, clickable alone gives an arrow, and neither gives a spacer. The
    // left slot shows the vendor icon, or a title slot when the card has no icon. A card that is
    // not clickable gets a null onClick.
    val status = card.statusStringRes
    Cell(
        left = card.vendorIconRes?.let { CellSlot.IconSlot(IconSpec(it, null)) } ?: CellSlot.TitleSlot,
        center = CenterSlot.TitleWithLabel(card.cardDisplayName, card.cardHolderName),
        right = when {
            status != null && card.isClickable -> CellItem.StatusAndNavigation(stringResource(status))
            status != null -> CellItem.Status2(stringResource(status))
            card.isClickable -> CellItem.Navigation()
            else -> CellItem.Spacer
        },
        modifier = modifier,
        onClick = if (card.isClickable) ({ onCardClick(card) }) else null,
    )
}

@Composable
internal fun accountAliasCell(model: AccountAliasSettings, onClick: () -> Unit) {
    // LOADING shows a tagged shimmer and GONE draws nothing. Any other state shows the alias, or
    // an empty label when the alias is null, with onClick on tap.
    when (model.state) {
        SettingsState.LOADING -> CellShimmer(Modifier.testTag("TEST_TAG_ACCOUNTSETTINGSTAGS_ACCOUNT_ALIAS_SHIMMER"))
        SettingsState.GONE -> Unit
        else -> Cell(
            left = CellSlot.TitleSlot,
            center = CenterSlot.TitleWithLabel(stringResource(SlotConstants.ACCOUNTALIAS), model.alias.orEmpty()),
            right = CellItem.Navigation(),
            modifier = Modifier.testTag("TEST_TAG_ACCOUNTSETTINGSTAGS_ACCOUNT_ALIAS"),
            onClick = onClick,
        )
    }
}

@Composable
internal fun primaryAccountCell(model: PrimaryAccountSettings, onClick: (Boolean) -> Unit) {
    // GONE is checked first, so it hides the cell even when the flag is known. A null flag shows a
    // shimmer. While loadingState is LOADING, the toggle still shows the known value but gets no
    // callback.
    val isPrimary = model.isSelectedAsPrimary
    when {
        model.loadingState == SettingsState.GONE -> Unit
        isPrimary == null -> CellShimmer(Modifier.testTag("TEST_TAG_ACCOUNTSETTINGSTAGS_PRIMARYACCOUNT_SHIMMER"))
        else -> Cell(
            left = CellSlot.TitleSlot,
            center = CenterSlot.TitleOnly(stringResource(SlotConstants.PRIMARYACCOUNT)),
            right = CellItem.Toggle(isPrimary, onClick.takeIf { model.loadingState != SettingsState.LOADING }),
            modifier = Modifier.testTag("TEST_TAG_ACCOUNTSETTINGSTAGS_PRIMARYACCOUNT"),
        )
    }
}

/** A role row (the roles list): the holder's initial, the role's name and the holder's name. */
@Composable
internal fun roleItemCell(role: RoleDto, modifier: Modifier = Modifier) =
    Cell(
        left = CellSlot.SmallCharAvatarSlot(role.userName.trim().firstOrNull() ?: ' '),
        center = CenterSlot.TitleWithLabel(
            role.roleName.localizedName(AndroidResourceProvider(LocalContext.current)), role.userName
        ),
        right = CellItem.Spacer,
        modifier = modifier,
    )

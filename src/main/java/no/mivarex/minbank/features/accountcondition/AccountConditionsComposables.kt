/*
 * Renders the account conditions screen as sections of a lazy list, with private cell composables
 * for the single rows. Each public `LazyListScope` extension reads one UI state object and emits a
 * header text, a small spacer and a `CardFrame` holding that section's cells. Most sections emit
 * nothing when their state reports not visible or empty. While data is still loading, a section
 * shows `CellShimmer` placeholders. Click and toggle callbacks are passed down unchanged from the
 * caller, and the order of the sections on screen follows the order in which the caller invokes
 * these extensions.
 */
package no.mivarex.minbank.features.accountcondition

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import collections.StableList
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.common.view.compose.ComposeStateHolder
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.tetris.library.components.card.CardInfo
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.CellShimmer
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.tetris.library.components.dialog.AlertButton
import no.mivarex.tetris.library.components.dialog.AlertDialog
import resources.AppImageResources
import app.constants2.SlotConstants

/**
 * Adds no items for an empty list. Otherwise it adds exactly three items: a title, a spacer and
 * one card holding every role.
 */
fun LazyListScope.rolesList(
    roleUIStates: List<RoleUIState>
) {
    if (roleUIStates.isNotEmpty()) {
        item { Text(text = stringResource(SlotConstants.ROLESTITLE)) }
        item { Spacer(modifier = Modifier.size(Dimens.INSTANCE.small.dp)) }
        item {
            CardFrame(
                modifier = Modifier.padding(horizontal = Dimens.INSTANCE.small.dp)
            ) {
                // Every role cell sits inside a single lazy item, so the whole list is composed at
                // once rather than item by item.
                roleUIStates.forEach { CellRoleItem(role = it) }
            }
        }
    }
}

/**
 * Placeholder shown in place of the close-account button while the close-account state is
 * `EmptyItem`.
 */
@Composable
private fun CloseAccountLoading(
    modifier: Modifier = Modifier
) {
    CardFrame(
        modifier = modifier
    ) {
        CellShimmer(modifier = Modifier)
    }
}

@Composable
private fun CloseAccountButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    CardFrame(
        modifier = modifier,
    ) {
        Cell(
            left = CellSlot.IconSlot(IconSpec(AppImageResources.IconClose, null, tint = EufemiaTheme.colors.primary)),
            center = CenterSlot.TitleOnly(stringResource(SlotConstants.CLOSEACCOUNTBUTTONTEXT)),
            right = CellItem.Navigation(),
            modifier = Modifier,
            onClick = onClick
        )
    }
}

/**
 * The positional `onDismiss` argument and the cancel button both call the same callback, so
 * cancelling and dismissing the dialog reach the caller the same way. The confirm button uses the
 * text taken from the dialog state.
 */
@Composable
private fun CloseAccountDialog(
    dialog: CloseAccountDialogUIState,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    AlertDialog(
        dialog.title,
        dialog.message,
        onDismiss,
        AlertButton(dialog.confirmText, onConfirm),
        dismissButton = AlertButton(stringResource(SlotConstants.CANCEL), onDismiss)
    )
}

/**
 * Puts the dialog, a large spacer and one variant-dependent element into a single lazy item. The
 * dialog can only appear together with the `DetailsItem` button, never with the loading or info
 * variants.
 */
fun LazyListScope.closeAccount(
    closeAccountUIState: AccountCardItem,
    onClick: () -> Unit,
    onDialogPrimaryButtonClick: () -> Unit,
    onDialogDismiss: () -> Unit
) {
    item {
        // The dialog is composed whenever `details` is non-null. To close it, the caller must
        // clear `details` in the state from inside the dismiss or confirm callbacks.
        if (closeAccountUIState is AccountCardItem.DetailsItem) {
            closeAccountUIState.details?.let {
                CloseAccountDialog(
                    it, onDialogDismiss,
                    onDialogPrimaryButtonClick
                )
            }
        }
        Spacer(modifier = Modifier.size(Dimens.INSTANCE.large.dp))
        // Any `AccountCardItem` subtype not named here falls to the empty branch and leaves only
        // the spacer on screen.
        when (closeAccountUIState) {
            is AccountCardItem.DetailsItem -> {
                CloseAccountButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.INSTANCE.small.dp),
                    onClick = onClick
                )
            }
            is AccountCardItem.EmptyItem -> {
                CloseAccountLoading(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.INSTANCE.small.dp)
                )
            }
            is AccountCardItem.InfoCard -> {
                // For example, when `buttonText` is null or "", `takeIf` yields null and no link
                // callback is passed. When a link is present, it fires the same callback as the
                // dialog's confirm button.
                CardInfo(
                    title = closeAccountUIState.title,
                    body = closeAccountUIState.description,
                    linkText = closeAccountUIState.buttonText,
                    icon = IconSpec(
                        AppImageResources.IconInformationTrafficLights,
                        null,
                        tint = EufemiaTheme.colors.primary
                    ),
                    trafficLightIcon = IconSpec(
                        AppImageResources.IconInformation,
                        null,
                        null
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.INSTANCE.small.dp),
                    onLinkClick = onDialogPrimaryButtonClick.takeIf { !closeAccountUIState.buttonText.isNullOrEmpty() }
                )
            }
            else -> {}
        }
    }
}

/**
 * `label` is a string resource id formatted with `rate.formattedAmount` as its argument. For
 * example, a resource "From %s" with the amount "10 000" becomes "From 10 000", shown next to the
 * formatted interest rate.
 */
@Composable
private fun CellRateItem(
    label: Int,
    rate: RateUIState,
    modifier: Modifier = Modifier,
) =
    CellDetailsItem(label = stringResource(id = label, rate.formattedAmount), value = rate.formattedInterestRate, modifier = modifier)

/**
 * Plain label/value row with no click handler, used by every detail section in this file.
 */
@Composable
private fun CellDetailsItem(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
) =
    Cell(
        left = CellSlot.TitleSlot,
        center = CenterSlot.TitleOnly(label),
        right = CellItem.Status2(value),
        modifier = modifier
    )

/**
 * Surrounding whitespace is trimmed before the avatar text is used, so " John Doe " and "John Doe"
 * reach the avatar slot identically.
 */
@Composable
private fun CellRoleItem(
    role: RoleUIState,
    modifier: Modifier = Modifier,
) =
    Cell(
        left = CellSlot.SmallCharAvatarSlot(role.avatarText.trim()),
        center = CenterSlot.TitleWithLabel(role.title, role.subtitle),
        right = CellItem.Spacer,
        modifier = modifier
    )

/**
 * The left slot shows the card's icon when one is set, and otherwise a title slot. The right slot
 * and the click handling both depend on `status` and `isClickable`.
 */
@Composable
private fun CellCard(
    card: CardUIState,
    modifier: Modifier = Modifier,
    onClick: (CardUIState) -> Unit
) {
    // Keyed on both `card` and `onClick`, so the same lambda instance is reused across
    // recompositions until either input changes.
    val onCardClick = remember(card, onClick) { { onClick(card) } }
    val status = card.status
    val left = if (card.icon != null) {
        CellSlot.IconSlot(IconSpec(card.icon, null))
    } else {
        CellSlot.TitleSlot
    }
    val center = CenterSlot.TitleWithLabel(card.title, card.subtitle)
    // There are four cases. No status and not clickable gives a spacer. A status and not clickable
    // gives a status label. A status and clickable gives a status with a navigation arrow. No
    // status and clickable gives only the arrow.
    val right = if (status == null && !card.isClickable) {
        CellItem.Spacer
    } else if (status != null && !card.isClickable) {
        CellItem.Status2(stringResource(status))
    } else if (status != null && card.isClickable) {
        CellItem.StatusNavigation(stringResource(status))
    } else {
        CellItem.Navigation()
    }
    // Non-clickable cards pass a null `onClick`, so only clickable cards get a click handler.
    Cell(
        left = left,
        center = center,
        right = right,
        modifier = modifier,
        onClick = if (!card.isClickable) null else onCardClick
    )
}

/**
 * Unlike the other sections, this one has no visibility check and always emits its title, spacer
 * and card. Each row inside the card is decided on its own state.
 */
fun LazyListScope.accountDetails(
    accountDetailsUIState: AccountDetailsUIState,
    copyableState: ComposeStateHolder
) {
    item { Text(text = stringResource(SlotConstants.ACCOUNTDETAILSTITLE)) }
    item { Spacer(modifier = Modifier.size(Dimens.INSTANCE.small.dp)) }
    item {
        CardFrame(
            modifier = Modifier.padding(horizontal = Dimens.INSTANCE.small.dp)
        ) {
            with(accountDetailsUIState) {
                // Three outcomes per field: a value shows the row, null while `LOADING` shows a
                // shimmer, and null in any other state shows nothing.
                if (availableBalance != null) {
                    CellDetailsItem(
                        label = stringResource(SlotConstants.AVAILABLE_BALANCE),
                        value = availableBalance,
                    )
                } else if (availableBalanceLoadingState == SettingsState.LOADING) {
                    CellShimmer(modifier = Modifier)
                }

                if (accountNumber != null) {
                    // Tapping the account number row hands the raw number string to
                    // `copyableState.copy`.
                    Cell(
                        left = CellSlot.TitleSlot,
                        center = CenterSlot.TitleWithLabel(accountNumber, stringResource(SlotConstants.Accountnumber)),
                        right = CellItem.Spacer,
                        modifier = Modifier,
                        onClick = { copyableState.copy(accountNumber) }
                    )
                } else if (accountNumberLoadingState == SettingsState.LOADING) {
                    CellShimmer(modifier = Modifier)
                }

                // The deposit rate has no loading placeholder, so the row simply appears once
                // `depositRate` is set.
                if (depositRate != null) {
                    CellRateItem(
                        label = SlotConstants.DEPOSITINTERESTRATE,
                        rate = depositRate
                    )
                }
            }
        }
    }
}

/**
 * Gated by `isVisible()`. Inside the card, `hasData()` is checked before `isLoading`, so existing
 * data wins over the loading placeholder.
 */
fun LazyListScope.debitDepositDetails(
    uiState: DebitDepositDetailsUIState,
) {
    if (uiState.isVisible()) {
        item { Text(text = stringResource(SlotConstants.DEBITDEPOSITTITLE)) }
        item { Spacer(modifier = Modifier.size(Dimens.INSTANCE.small.dp)) }
        item {
            CardFrame(
                modifier = Modifier.padding(horizontal = Dimens.INSTANCE.small.dp)
            ) {
                with(uiState) {
                    // Each of the four fields is shown only when it is non-null. If `hasData()`
                    // and `isLoading` are both false, the card frame is emitted with no cells in
                    // it.
                    if (hasData()) {
                        if (formattedAvailableBalance != null) {
                            CellDetailsItem(
                                label = stringResource(SlotConstants.DEBITAVAILABLEBALANCE),
                                value = formattedAvailableBalance,
                            )
                        }
                        if (formattedUsedBalance != null) {
                            CellDetailsItem(
                                label = stringResource(SlotConstants.DEBITCURRENTBALANCE),
                                value = formattedUsedBalance,
                            )
                        }
                        if (formattedCredits != null) {
                            CellDetailsItem(
                                label = stringResource(SlotConstants.CREDITRESERVATION),
                                value = formattedCredits,
                            )
                        }
                        if (formattedDebitInterestRate != null) {
                            CellDetailsItem(
                                label = stringResource(SlotConstants.DEBITINTERESTRATE),
                                value = formattedDebitInterestRate,
                            )
                        }
                    } else if (isLoading) {
                        CellShimmer(modifier = Modifier)
                    }
                }
            }
        }
    }
}

/**
 * Follows the same visibility, data-then-loading order as the deposit section, but with two
 * withdrawal fields.
 */
fun LazyListScope.debitWithdrawalDetails(
    uiState: DebitWithdrawDetailsUIState,
) {
    if (uiState.isVisible()) {
        item { Text(text = stringResource(SlotConstants.DEBITWITHDRAWALTITLE)) }
        item { Spacer(modifier = Modifier.size(Dimens.INSTANCE.small.dp)) }
        item {
            CardFrame(
                modifier = Modifier.padding(horizontal = Dimens.INSTANCE.small.dp)
            ) {
                with(uiState) {
                    // When neither data nor loading applies, an empty card frame still appears
                    // under the title.
                    if (hasData()) {
                        if (formattedAvailableWithdrawal != null) {
                            CellDetailsItem(
                                label = stringResource(SlotConstants.WITHDRAWALDEPOSIT),
                                value = formattedAvailableWithdrawal,
                            )
                        }
                        if (formattedWithdrawalCredits != null) {
                            CellDetailsItem(
                                label = stringResource(SlotConstants.APPROVEDCREDIT),
                                value = formattedWithdrawalCredits,
                            )
                        }
                    } else if (isLoading) {
                        CellShimmer(modifier = Modifier)
                    }
                }
            }
        }
    }
}

/**
 * Here `isLoading` is checked first, so the shimmer replaces the rows even when values are already
 * present. This is the reverse of the order used in the debit sections.
 */
fun LazyListScope.paymentDetails(
    paymentDetailsUIState: PaymentDetailsUIState,
) {
    if (paymentDetailsUIState.isVisible()) {
        item { Text(text = stringResource(SlotConstants.PAYMENTDETAILSTITLE)) }
        item { Spacer(modifier = Modifier.size(Dimens.INSTANCE.small.dp)) }
        item {
            CardFrame(
                modifier = Modifier.padding(horizontal = Dimens.INSTANCE.small.dp)
            ) {
                with(paymentDetailsUIState) {
                    if (isLoading) {
                        CellShimmer(modifier = Modifier)
                    } else {
                        // Both values are passed to `CellDetailsItem` without null checks, and
                        // both rows are always shown together once loading ends.
                        CellDetailsItem(
                            label = stringResource(id = SlotConstants.INTERESTCOST),
                            value = formattedInterestCost
                        )
                        CellDetailsItem(
                            label = stringResource(id = SlotConstants.EFFECTIVEINTERESTCOST),
                            value = formattedEffectiveInterestRate
                        )
                    }
                }
            }
        }
    }
}

/**
 * Both settings cells share one card. Each cell picks its own outcome: a shimmer, a row, or
 * nothing.
 */
internal fun LazyListScope.accountSettingsList(
    settingsUIState: AccountSettingsUIState,
    onPrimaryAccountSelected: (Boolean) -> Unit,
    onUpdateAlias: () -> Unit
) {
    if (settingsUIState.isVisible()) {
        item { Text(text = stringResource(SlotConstants.ACCOUNTSETTINGSTITLE)) }
        item { Spacer(modifier = Modifier.size(Dimens.INSTANCE.small.dp)) }
        item {
            CardFrame(
                modifier = Modifier.padding(horizontal = Dimens.INSTANCE.small.dp)
            ) {
                CellAccountAlias(
                    uiState = settingsUIState.aliasUIState,
                    onClick = onUpdateAlias
                )
                CellPrimaryAccountSettings(
                    uiState = settingsUIState.primaryAccountUIState,
                    onPrimaryAccountToggled = onPrimaryAccountSelected
                )
            }
        }
    }
}

/**
 * Reads the plain list out of the `StableList` wrapper. An empty list adds no items. A tap on a
 * card reports the tapped `CardUIState` back to the caller.
 */
fun LazyListScope.cardList(
    cardUIStates: StableList<CardUIState>,
    onClickCard: (CardUIState) -> Unit
) {
    val cards = cardUIStates.items
    if (cards.isNotEmpty()) {
        item { Text(text = stringResource(SlotConstants.CARDSTITLE)) }
        item { Spacer(modifier = Modifier.size(Dimens.INSTANCE.small.dp)) }
        item {
            CardFrame(
                modifier = Modifier.padding(horizontal = Dimens.INSTANCE.small.dp)
            ) {
                cards.forEach { CellCard(card = it, onClick = onClickCard) }
            }
        }
    }
}

@Composable
private fun CellAccountAlias(
    uiState: AccountAliasUIState,
    onClick: () -> Unit
) {
    // `LOADING` shows a tagged shimmer, `GONE` shows nothing, and every other state shows the
    // alias row. In that last case `alias` must be non-null, because `!!` throws otherwise.
    if (uiState.state == SettingsState.LOADING) {
        CellShimmer(modifier = Modifier.testTag("TEST_TAG_ACCOUNTSETTINGSTAGS_ACCOUNT_ALIAS_SHIMMER"))
    } else if (uiState.state != SettingsState.GONE) {
        Cell(
            left = CellSlot.TitleSlot,
            center = CenterSlot.TitleWithLabel(
                stringResource(SlotConstants.ACCOUNTALIAS),
                stringResource(SlotConstants.ACCOUNTALIASDESCRIPTION)
            ),
            right = CellItem.Value(uiState.alias!!, weight = 0.5f, onClick = onClick),
            modifier = Modifier.testTag("TEST_TAG_ACCOUNTSETTINGSTAGS_ACCOUNT_ALIAS")
        )
    }
}

@Composable
private fun CellPrimaryAccountSettings(
    uiState: PrimaryAccountUIState,
    onPrimaryAccountToggled: (Boolean) -> Unit,
) {
    // Only a shimmer while the primary account flag has not been loaded yet
    if (uiState.isPrimary == null && uiState.state == SettingsState.LOADING) {
        CellShimmer(modifier = Modifier.testTag("TEST_TAG_ACCOUNTSETTINGSTAGS_PRIMARYACCOUNT_SHIMMER"))
    } else if (uiState.state != SettingsState.GONE) {
        Cell(
            left = CellSlot.TitleSlot,
            center = CenterSlot.TitleWithLabel(
                stringResource(SlotConstants.PRIMARYACCOUNT),
                stringResource(SlotConstants.PRIMARYACCOUNTDESCRIPTION)
            ),
            right = if (uiState.state == SettingsState.LOADING) {
                CellItem.Loading
            } else {
                // Reached only when the state is neither `LOADING` nor `GONE`, and `isPrimary`
                // must be non-null here or `!!` throws. The switch reports the new checked value
                // to the caller.
                CellItem.Switch(uiState.isPrimary!!, onPrimaryAccountToggled)
            },
            modifier = Modifier.testTag("TEST_TAG_ACCOUNTSETTINGSTAGS_PRIMARYACCOUNT")
        )
    }
}

/**
 * Clickable card with no status and no icon, so the preview shows the title slot on the left and
 * the plain navigation arrow on the right.
 */
@Preview
@Composable
private fun CellCardPreview() {
    EufemiaTheme(overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        CellCard(
            card = CardUIState(
                title = "GAS قديم",
                subtitle = "****4592",
                status = null,
                icon = null,
                isClickable = true
            ),
            onClick = {}
        )
    }
}

/**
 * Previews a single role row inside a card frame, as `rolesList` would show it.
 */
@Preview
@Composable
private fun CellRoleItemPreview() {
    EufemiaTheme(overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        CardFrame(modifier = Modifier) {
            CellRoleItem(
                role = RoleUIState(
                    title = "Main holder",
                    subtitle = "John Doe",
                    avatarText = "John Doe"
                )
            )
        }
    }
}

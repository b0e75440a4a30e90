/*
 * Renders the available account types as a single-select chip group and reports the user's pick
 * upward by identifier, with a preview that feeds it sample state. Each AccountTypeItem becomes a
 * ChipItem from its name and uniqueIdentifier, and the current selection is wrapped the same way,
 * so the group can mark it as active. The selector holds no state of its own; the caller owns the
 * selection and must pass the updated item back in for the highlight to move.
 */
package no.mivarex.minbank.features.payments.international.bankaccount.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.components.chip.ChipItem
import no.mivarex.eufemia.compose.components.chip.EufemiaChipGroup
import no.mivarex.eufemia.compose.components.chip.SelectionType
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import phone.ValueHolder
import app.account.state.AccountTypeState
import app.account.state.AccountTypeItem
import app.account.state.BankAccountUiState

/**
 * Stateless: both chip lists are rebuilt from the parameters on every call, so the selection
 * highlight reflects only what the caller passes in.
 */
@Composable
fun ChipsAccountSelector(
    selectedAccountTypeItem: AccountTypeItem?,
    accountTypeItems: List<AccountTypeItem>,
    onAccountTypeChanged: (uniqueIdentifier: Int) -> Unit,
) {
    // Order of chips follows accountTypeItems as given.
    var sampleItems = accountTypeItems.let { items ->
        ValueHolder(items.map { ChipItem(it.name, it.uniqueIdentifier) })
    }
    // A null selection still yields one active chip, built from the empty-name and id 0 fallbacks.
    var activeSingleChip = ValueHolder(
        listOf(
            ChipItem(
                selectedAccountTypeItem?.name ?: "",
                selectedAccountTypeItem?.uniqueIdentifier ?: 0
            )
        )
    )

    EufemiaChipGroup(
        chips = sampleItems,
        onSelectionChanged = { chips ->
            if (chips.isNotEmpty().not()) return@EufemiaChipGroup
            onAccountTypeChanged(chips.first().id)
        },
        modifier = Modifier.padding(top = 8.dp),
        padding = Dimens.INSTANCE.xsmall.dp,
        selected = activeSingleChip,
        type = SelectionType.SINGLE
    )
}

@Composable
@Preview
fun DoubleAccountTypeChipsPreview(
    @PreviewParameter(BankAccountUiStatePreviewProvider::class) state: BankAccountUiState
) {
    // The cast throws unless the preview provider supplies a LoadedState, and index 0 requires at
    // least one account type.
    val selectedItem = (state.accountFieldState as AccountTypeState.LoadedState).accountTypeItems[0]
    EufemiaTheme(overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        LazyColumn(
            modifier = Modifier
                .background(color = EufemiaTheme.colors.backgroundColor)
                .fillMaxWidth()
                .padding(bottom = Dimens.INSTANCE.xxsmall.dp),
            verticalArrangement = Arrangement.Top
        ) {
            item {
                // Adds a second inline item with identifier 2 that shares the first item's
                // inputFieldItems, so the preview shows two chips with the first one active.
                val accountItems = listOf(
                    selectedItem, AccountTypeItem(
                        "Bic", "This is Iban",
                        2, selectedItem.inputFieldItems
                    )
                )
                // The empty callback means tapping a chip in the preview reports nothing.
                ChipsAccountSelector(
                    selectedItem,
                    accountItems,
                    {})
            }
        }
    }
}

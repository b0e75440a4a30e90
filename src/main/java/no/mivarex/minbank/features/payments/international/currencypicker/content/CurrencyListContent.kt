/*
 * Builds the currency picker's list rows. Each CurrencyItem becomes a Cell with an icon on the
 * left, text in the center and a checkbox on the right. A row counts as selected when its currency
 * code equals the selected code. Both the row click and the checkbox pass the item to the same
 * callback, so the caller owns the selection. The center text depends on whether the item has rate
 * info. The icon falls back to a generic currency drawable when no flag is found for the country
 * code.
 */
package no.mivarex.minbank.features.payments.international.currencypicker.content

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import app.ui.model.IconSpec
import no.mivarex.common.countryflags.CountryFlagLookup
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.features.payments.international.newrecipient.state.CurrencyItem
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.minbank.R

/**
 * Nothing here stores selection; the rows only reflect selectedCurrencyCode. If two items share a
 * currency code, both appear checked.
 */
fun LazyListScope.currencyItems(
    selectedCurrencyCode: String?,
    currencyList: List<CurrencyItem>,
    onCurrencySelected: (CurrencyItem) -> Unit,
) {
    items(
        items = currencyList,
    ) { currencyItem ->
        val isSelected = currencyItem.currencyCode == selectedCurrencyCode

        // The checkbox ignores the new checked value it receives. Tapping it reports the item just
        // like a row click, so the screen changes only when selectedCurrencyCode changes.
        Cell(
            left = getLeftSlot(currencyItem.countryCode),
            center = getCenterSlot(currencyItem, isSelected),
            right = CellItem.Checkbox(
                checked = isSelected,
                onCheckedChange = { onCurrencySelected(currencyItem) },
            ),
            onClick = { onCurrencySelected(currencyItem) },
            modifier = Modifier
                .background(EufemiaTheme.colors.cellBackground)
                .testTag("currency_picker_list_item")
        )
    }
}

@Composable
private fun getCenterSlot(
    currencyItem: CurrencyItem,
    isSelected: Boolean
): CenterSlot {
    // With rate info, the row shows currencyName plus a rate formatted by getFormattedRate, which
    // can vary with selection. Without rate info, it shows only currencyLabel, so these rows may
    // use different text fields.
    return if (currencyItem.rateInfo != null) {
        CenterSlot.TitleWithLabel(
            currencyItem.currencyName,
            currencyItem.getFormattedRate(isSelected),
        )
    } else {
        CenterSlot.TitleOnly(
            currencyItem.currencyLabel
        )
    }
}

@Composable
private fun getLeftSlot(
    countryCode: String,
): CellSlot {
    // A null flag id means no flag matched countryCode. That null both switches the drawable to
    // ic_currency and picks the tint below.
    val flagId = CountryFlagLookup.instance.findFlagId(countryCode)
    val flagIcon = flagId ?: R.drawable.ic_currency

    return CellSlot.IconSlot(
        icon = IconSpec(
            flagIcon,
            null,
            // Flags keep their own colours; the fallback icon gets the theme tint
            flagId?.let { Color.Unspecified } ?: EufemiaTheme.colors.iconDefault
        )
    )
}

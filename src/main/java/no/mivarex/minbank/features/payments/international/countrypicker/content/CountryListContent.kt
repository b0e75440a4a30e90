/*
 * Adds the picker's rows to a lazy list. First comes a search bar, then for each letter key a
 * header item followed by one clickable cell per country. The map's iteration order decides the
 * order of the sections, so the sorted grouping from the view model controls what appears. Each
 * cell shows a flag looked up by country code, or a tinted placeholder when none is found. Clicks
 * are reported through CountryClickAction.
 */
package no.mivarex.minbank.features.payments.international.countrypicker.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import no.mivarex.common.countryflags.DnbCountry
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.tetris.library.components.text.ListHeader
import app.countrypicker.state.CountryWithPreferredCurrencyItem
import app.constants2.AttributeIdsF

internal fun LazyListScope.countryListContent(
    searchValue: String,
    countryList: Map<Char, List<CountryWithPreferredCurrencyItem>>,
    onCountrySelected: (CountryWithPreferredCurrencyItem) -> Unit,
    onSearchChange: (String) -> Unit
) {

    // Emitted before the sections, so the search bar stays on top even when the filtered map is
    // empty.
    searchBar(searchValue = searchValue, onSearchChange = onSearchChange)

    countryList.forEach { letterListItem ->

        item {
            ListHeader(
                text = "${letterListItem.key}",
                modifier = Modifier
                    .testTag("country_picker_header")
                    .padding(
                        top = Dimens.INSTANCE.medium.dp,
                        bottom = Dimens.INSTANCE.xsmall.dp
                    )
            )
        }

        // Rows are given by index with no stable keys, so Compose identifies them by their
        // position within each section.
        items(letterListItem.value.size) { index ->
            val item = letterListItem.value[index]
            // A new CountryClickAction per row binds this item, so the cell's no-argument onClick
            // reports the right country.
            Cell(
                left = getLeftSlot(item.countryItem.countryCode),
                center = CenterSlot.TitleOnly(
                    item.countryItem.countryName
                ),
                right = CellItem.Spacer,
                modifier = Modifier
                    .background(
                        color = EufemiaTheme.colors.cellBackground
                    )
                    .testTag("country_picker_list_item"),
                onClick = CountryClickAction(onCountrySelected, item)::onClick,
            )
        }
    }
}

@Composable
private fun getLeftSlot(countryCode: String): CellSlot {
    // Returns null for codes with no known flag, and those rows fall back to the placeholder.
    val flag = DnbCountry.findByIdentifier(countryCode)

    return if (flag != null) {
        // A found flag uses Color.Unspecified, while the placeholder uses the theme's pictogram
        // color.
        CellSlot.IconSlot(
            icon = IconSpec(
                flag.drawableId,
                null,
                Color.Unspecified,
            )
        )
    } else {
        CellSlot.IconSlot(
            icon = IconSpec(
                AttributeIdsF.flagPlaceholder,
                null,
                EufemiaTheme.colors.pictogram,
            )
        )
    }
}

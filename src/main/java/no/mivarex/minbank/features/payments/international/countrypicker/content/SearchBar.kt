/*
 * Adds the country search field as one item of a lazy list, so it scrolls away with the countries
 * rather than staying fixed. The field is controlled: it shows the given search value and only
 * reports edits through the callback, so the caller must pass the new text back in for it to
 * appear.
 */
package no.mivarex.minbank.features.payments.international.countrypicker.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.icon.TintedIcon
import no.mivarex.eufemia.compose.components.text.EufemiaTextField
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants

fun LazyListScope.searchBar(searchValue: String, onSearchChange: (String) -> Unit) {
    item {
        // The placeholder string is used as the field's label.
        val placeholder = stringResource(SlotConstants.countrySearchPlaceholder)
        EufemiaTextField(
            value = searchValue,
            onValueChange = onSearchChange,
            modifier = Modifier
                .background(
                    color = EufemiaTheme.colors.background,
                )
                .fillMaxWidth()
                .testTag("country_picker_search_bar"),
            isError = false,
            label = placeholder,
            leadingIcon = TintedIcon(
                AttributeIdsF.searchIcon,
                null,
                EufemiaTheme.colors.accessory,
            ),
            singleLine = false
        )
    }
}

package no.mivarex.minbank.features.spending.transfersuncategorized.compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme

// Divider list item between category entries.
internal val selectCategoryDividerItem: @Composable LazyItemScope.() -> Unit = {
    Divider(
        modifier = Modifier
            .height(0.5.dp),
        color = EufemiaTheme.colors.accessory
    )
}

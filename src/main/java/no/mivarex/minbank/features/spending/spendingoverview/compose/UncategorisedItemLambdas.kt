/*
 * Holds a composable lambda that draws UncategorisedItem with a fixed UncategorisedModel inside a
 * 250 dp square box filled with the theme background color.
 */
package no.mivarex.minbank.features.spending.spendingoverview.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.categories.UncategorisedModel
import no.mivarex.eufemia.compose.theming.EufemiaTheme

object UncategorisedItemLambdas {
    /**
     * This is a val on an object, so every reference gets the same lambda instance.
     */
    val uncategorisedItemLambda = @Composable {
        Box(
            modifier = Modifier
                .size(250.dp)
                .background(EufemiaTheme.colors.background)
        ) {
            UncategorisedItem(
                UncategorisedModel(
                    "This is a text which is made by a cool guy",
                    "29"
                )
            )
        }
    }
}

/*
 * Holds one composable lambda that draws EditTagInputField inside a full-width Column filled with
 * the theme's background color.
 */
package no.mivarex.minbank.features.tag

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import no.mivarex.eufemia.compose.theming.EufemiaTheme

object EditTagInputFieldSingletons {
    val lambda1: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(EufemiaTheme.colors.background)
        ) {
            // Both callbacks are empty, so nothing here reacts to them, and the visibility is
            // fixed at BottomSheetVisibility.HIDDEN.
            EditTagInputField({}, {}, BottomSheetVisibility.HIDDEN)
        }
    }
}

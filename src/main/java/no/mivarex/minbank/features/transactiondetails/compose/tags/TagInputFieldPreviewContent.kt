/*
 * Shows the tag input field on its own in a full-width column that has the theme background. Its
 * visibility is fixed at HIDDEN and both callbacks are empty lambdas.
 */
package no.mivarex.minbank.features.transactiondetails.compose.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.features.transactiondetails.compose.state.BottomSheetVisibility

/**
 * Has no parameters. No text state is held here, so nothing passed to onValueChange is stored or
 * fed back into the field, and pressing the keyboard's done action does nothing.
 */
@Composable
internal fun TagInputFieldPreviewContent() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(EufemiaTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Typing calls the no-op onValueChange.
        TagInputField(
            onValueChange = {},
            imeDoneClicked = {},
            visibility = BottomSheetVisibility.HIDDEN
        )
    }
}

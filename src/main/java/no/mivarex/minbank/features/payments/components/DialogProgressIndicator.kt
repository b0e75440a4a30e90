/*
 * Shows a modal dialog holding a spinning progress indicator on an elevated full-width surface.
 * The caller decides when it shows and hides by composing it or not, because the dialog ignores
 * dismissal requests.
 */
package no.mivarex.minbank.features.payments.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.dimens.Dimens
import elevation.Elevations

@Composable
fun DialogProgressIndicator(color: Color, modifier: Modifier = Modifier) {
    // The empty onDismissRequest ignores back presses and outside taps. The dialog therefore stays
    // visible as long as this composable stays in composition.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            elevation = Elevations.elevation,
        ) {
            Column(
                modifier = Modifier.padding(Dimens.INSTANCE.medium.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The caller's modifier is applied to the indicator itself, not to the dialog or
                // surface.
                CircularProgressIndicator(modifier = modifier, color = color, strokeWidth = 3.dp)
            }
        }
    }
}

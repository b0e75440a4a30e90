/*
 * Shows a blocking modal spinner that covers the whole window for as long as the caller keeps this
 * composable in composition. Because the dismiss callback does nothing, back presses and outside
 * taps do not close it; it goes away only when the caller stops composing it.
 */
package no.mivarex.minbank.features.payments.international.newrecipient.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.dimens.Dimens
import elevation.Elevations

@Composable
fun DialogProgressIndicator(
    testTag: String,
    color: Color,
    indicatorSize: Dp = 40.dp
) {
    // Setting `usePlatformDefaultWidth` to false lets the `fillMaxSize` surface span the full
    // window width instead of the platform's default dialog width.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Surface(Modifier.fillMaxSize(), elevation = Elevations.surface) {
            Column(
                modifier = Modifier.padding(Dimens.INSTANCE.medium.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The test tag is placed on the indicator itself, so UI tests can locate the
                // spinner directly.
                CircularProgressIndicator(
                    modifier = Modifier
                        .testTag(testTag)
                        .size(indicatorSize),
                    color = color,
                    strokeWidth = 3.dp
                )
            }
        }
    }
}

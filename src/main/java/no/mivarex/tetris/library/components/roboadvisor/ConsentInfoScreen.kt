/*
 * Shows an info screen whose primary button stays disabled until the user ticks a consent
 * checkbox. A local consentChecked flag is written by the CheckboxText callback and read as the
 * button's enabled value. InfoScreenCore receives the illustration, the title and both slots.
 */
package no.mivarex.tetris.library.components.roboadvisor

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import app.ui.model.IconSpec
import model.Illustration
import no.mivarex.eufemia.compose.components.button.EufemiaButtonPrimary
import no.mivarex.tetris.library.components.text.CheckboxText

@Composable
fun ConsentInfoScreen(
    icon: IconSpec,
    title: String,
    content: String,
    buttonText: String,
    onPrimaryButtonClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // This uses remember, not rememberSaveable, so the tick is lost when the screen leaves
    // composition or the activity is recreated, and the button becomes disabled again.
    var consentChecked by remember {
        mutableStateOf(false)
    }
    // The IconSpec is repacked into an Illustration with the same resource and description,
    // because that is what InfoScreenCore takes.
    InfoScreenCore(
        illustration = Illustration(icon.iconRes, icon.contentDescription),
        title = title,
        content = {
            CheckboxText(
                text = content,
                checked = consentChecked,
                onCheckedChange = { consentChecked = it },
                modifier = Modifier
                    .testTag("info_screen_content")
                    .padding(top = Dimens.INSTANCE.xlarge.dp)
            )
            Spacer(Modifier.height(120.dp))
        },
        primaryButton = {
            EufemiaButtonPrimary(
                text = buttonText,
                onClick = { onPrimaryButtonClicked() },
                modifier = Modifier
                    .testTag("info_screen_primary_button")
                    .align(Alignment.CenterHorizontally),
                enabled = consentChecked
            )
        },
        modifier = modifier
    )
}

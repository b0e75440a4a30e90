package no.mivarex.tetris.library.components.text

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import no.mivarex.eufemia.compose.components.switch_.EufemiaSwitch
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp

/**
 * Toggle text component with a switch.
 *
 * @param title The primary text to display
 * @param description The secondary explanatory text to display
 * @param checked The initial checked state of the switch
 * @param onCheckedChange Callback when the switch state changes
 * @param modifier The modifier to apply to the component
 * @param enabled Whether the toggle is enabled
 */
@Composable
fun ToggleText(
    title: String,
    description: String,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Local toggle state, seeded once from [checked]
    val internalChecked = remember { mutableStateOf(checked) }

    // The whole row is clickable, so tapping the text also toggles. It flips the local state first
    // and then reports the new value. With a null callback the switch still flips locally.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .background(EufemiaTheme.colors.background)
                .clickable(
                    enabled = enabled,
                    role = Role.Switch,
                    onClick = {
                        internalChecked.value = !internalChecked.value
                        onCheckedChange?.invoke(internalChecked.value)
                    },
                ).padding(all = Dimens.INSTANCE.small.dp)
                .testTag("toggle_text_cell"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Text gets 80% of the row width and the switch 20%; the end padding keeps the text clear
        // of the switch.
        Column(
            modifier = Modifier.weight(0.8f).padding(end = Dimens.INSTANCE.small.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = EufemiaTheme.colors.textPrimary,
                style = EufemiaTheme.typography.body,
            )
            Text(
                text = description,
                modifier = Modifier.padding(top = Dimens.INSTANCE.xxsmall.dp),
                color = EufemiaTheme.colors.primary,
                style = EufemiaTheme.typography.footnote,
            )
        }
        // The switch flips the local state rather than using the value it passes in, so a row tap
        // and a switch tap behave alike. Later changes to checked from the caller don't move the
        // switch, since the state is remembered without a key.
        EufemiaSwitch(
            checked = internalChecked.value,
            onCheckedChange = {
                internalChecked.value = !internalChecked.value
                onCheckedChange?.invoke(internalChecked.value)
            },
            modifier = Modifier.weight(0.2f).align(Alignment.CenterVertically).testTag("toggle_text_switch"),
            enabled = enabled,
        )
    }
}

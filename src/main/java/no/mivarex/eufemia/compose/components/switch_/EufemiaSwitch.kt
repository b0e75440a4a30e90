/*
 * Renders a Material 3 switch styled from EufemiaTheme, whose thumb shows the switchCheckedIcon
 * drawable only while checked. EufemiaSwitch passes its state, callback and enabled flag straight
 * through to Switch. It takes its palette from defaultSwitchColors, which reads the theme when it
 * composes.
 */
package no.mivarex.eufemia.compose.components.switch_

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource

import resources.Drawables
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
fun EufemiaSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    val colors = defaultSwitchColors()

    // Tags the caller's modifier so UI tests can find the switch. The new val shadows the
    // parameter, so the later use of modifier carries the tag.
    val modifier = modifier.testTag("eufemia_switch_test_tag")
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        thumbContent = {
            AnimatedVisibility(
                visible = checked,
                enter = fadeIn() + scaleIn(),
                exit = fadeOut()
            ) {
                // A null contentDescription keeps the icon out of accessibility output. The white
                // tint sits on the thumb, which is primary-colored when checked.
                Icon(
                    painter = painterResource(Drawables.switchCheckedIcon),
                    contentDescription = null,
                    tint = EufemiaTheme.colors.white
                )
            }
        },
        enabled = enabled,
        colors = colors
    )
}

@Composable
fun defaultSwitchColors(): SwitchColors {
    val colors = EufemiaTheme.colors
    // Each disabled color is its enabled counterpart at 0.4 alpha. The unchecked track is neutral
    // at 0.5 alpha even when enabled, so disabling an unchecked switch only lowers that track from
    // 0.5 to 0.4.
    return SwitchDefaults.colors(
        checkedThumbColor = colors.primary,
        checkedTrackColor = colors.white,
        uncheckedThumbColor = colors.secondary,
        uncheckedTrackColor = colors.neutral.copy(alpha = 0.5f),
        disabledCheckedThumbColor = colors.primary.copy(alpha = 0.4f),
        disabledCheckedTrackColor = colors.white.copy(alpha = 0.4f),
        disabledUncheckedThumbColor = colors.secondary.copy(alpha = 0.4f),
        disabledUncheckedTrackColor = colors.neutral.copy(alpha = 0.4f)
    )
}

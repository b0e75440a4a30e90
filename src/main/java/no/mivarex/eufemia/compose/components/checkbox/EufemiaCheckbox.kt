/*
 * Draws a checkbox whose checked state is owned by the caller. A toggle button reports each tap
 * through onCheckedChange, and the checkmark only changes once the caller passes the new value
 * back as checked. Inside that button sits a bordered square, and the mark scales in and out as
 * checked flips. The minimum touch target size is turned off for this content.
 */
package no.mivarex.eufemia.compose.components.checkbox

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import icons.IconResources
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * A composable function that renders a checkbox. The checkbox size is custom.
 *
 * @param modifier [Modifier] to apply to this checkbox.
 * @param checked the value to update the checkbox with.
 * @param onCheckedChange callback that returns the new value of the checkbox.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun EufemiaCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Disables the minimum touch target size so the checkbox keeps its own size
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {

        // A tap invokes onCheckedChange with the opposite of checked. The test tag is chained
        // after the caller's modifier, so the caller's modifiers come first.
        IconToggleButton(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = modifier.testTag("eufemia_checkbox_test_tag")
        ) {
            // The box is at least 24dp on each side and draws a 1.5dp accent border with 2dp
            // rounded corners. Its TopStart alignment is overridden by the Center alignment on the
            // animated child.
            Box(
                modifier = Modifier
                    .sizeIn(minWidth = 24.dp, minHeight = 24.dp)
                    .border(
                        width = 1.5.dp,
                        color = EufemiaTheme.colors.accentColor,
                        shape = RoundedCornerShape(size = 2.dp)
                    ),
                contentAlignment = Alignment.TopStart,

                ) {
                // The mark stays composed until the scaleOut animation finishes, so unchecking
                // shrinks it away instead of removing it at once.
                AnimatedVisibility(
                    visible = checked,
                    enter = scaleIn(),
                    exit = scaleOut(),
                    modifier = Modifier.align(alignment = Alignment.Center)
                ) {
                    // Clipping comes before background, so the accent fill follows the rounded 2dp
                    // shape behind the onAccent checkmark.
                    Icon(
                        painter = painterResource(IconResources.checkmark),
                        contentDescription = null,
                        tint = EufemiaTheme.colors.onAccentColor,
                        modifier = Modifier
                            .clip(shape = RoundedCornerShape(2.dp))
                            .background(EufemiaTheme.colors.accentColor),
                    )
                }
            }
        }
    }
}

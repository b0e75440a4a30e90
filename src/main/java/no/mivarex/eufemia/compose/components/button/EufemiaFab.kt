/*
 * Draws floating action buttons in three forms: an icon-only button whose plus icon rotates with
 * an expanded flag, an extended button whose label can animate in and out, and a small fixed-size
 * menu button. All three take their container and content colors from EufemiaTheme and reuse the
 * same button and icon test tags, so tests cannot tell them apart by tag. Rotation flows from an
 * expanded flag into animateFloatAsState, and readFloat supplies the current angle to rotate while
 * composing.
 */
package no.mivarex.eufemia.compose.components.button

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.constants.DimenResources
import app.ui.dimens.Dimens
import app.icon.TintedIcon
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
fun EufemiaFab(
    expanded: Boolean,
    large: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Flipping expanded from false to true sweeps the icon 225 degrees, from 45 to 270; going back
    // reverses the same sweep.
    val rotation = animateFloatAsState(
        targetValue = if (expanded) 270f else 45f
    )

    // The size is appended after the caller's modifier, so any size the caller already set
    // constrains the button first.
    val size = if (large) {
        56.dp
    } else {
        40.dp
    }

    FloatingActionButton(
        onClick = onClick,
        modifier = modifier
            .then(
                Modifier
                    .size(size)
                    .testTag("eufemia_fab_button_test_tag")
            ),
        shape = FloatingActionButtonDefaults.shape,
        containerColor = EufemiaTheme.colors.containerColor(),
        contentColor = EufemiaTheme.colors.contentColor()
    ) {
        // contentDescription is null, so the icon adds no spoken label to the button.
        Icon(
            painter = painterResource(DimenResources.plusIcon),
            contentDescription = null,
            modifier = Modifier
                .rotate(readFloat(rotation))
                .testTag("eufemia_fab_button_icon_test_tag"),
            tint = EufemiaTheme.colors.contentColor()
        )
    }
}

/**
 * Because rotate defaults to false, the icon stays at its resting angle whatever expanded is,
 * unless the caller turns rotation on.
 */
@Composable
fun EufemiaFab(
    onClick: () -> Unit,
    title: String,
    showLabel: Boolean,
    icon: TintedIcon,
    modifier: Modifier = Modifier,
    rotate: Boolean = false,
    expanded: Boolean = false
) {
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier
            .then(Modifier.testTag("eufemia_fab_button_test_tag")),
        shape = FloatingActionButtonDefaults.extendedFabShape,
        containerColor = EufemiaTheme.colors.containerColor(),
        contentColor = EufemiaTheme.colors.contentColor()
    ) {
        // The small padding is applied on both sides, around the icon alone or around the icon
        // plus label.
        Row(
            modifier = Modifier.padding(
                horizontal = Dimens.INSTANCE.small.dp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(icon.iconRes),
                contentDescription = icon.contentDescription,
                modifier = Modifier
                    .rotationAnimate(
                        expanded = expanded,
                        rotate = rotate
                    )
                    .testTag("eufemia_fab_button_icon_test_tag")
            )
            // The Spacer sits inside the animated content, so the gap leaves together with the
            // label and no trailing space remains beside a lone icon.
            AnimatedVisibility(
                visible = showLabel,
                content = {
                    Row {
                        Spacer(modifier = Modifier.width(Dimens.INSTANCE.small.dp))
                        Text(
                            text = title,
                            color = EufemiaTheme.colors.contentColor(),
                            style = EufemiaTheme.typography.textStyle(),
                            modifier = Modifier.testTag("eufemia_fab_button_text_test_tag"),
                        )
                    }
                }
            )
        }
    }
}

@Composable
fun EufemiaFabMenuButton(
    icon: TintedIcon,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier
            .then(
                Modifier
                    .size(40.dp)
                    .testTag("eufemia_fab_button_test_tag")
            ),
        shape = FloatingActionButtonDefaults.smallShape,
        containerColor = EufemiaTheme.colors.containerColor(),
        contentColor = EufemiaTheme.colors.contentColor()
    ) {
        // When the icon has no tint of its own, it falls back to the ambient content color with
        // the ambient content alpha applied.
        Icon(
            painter = painterResource(icon.iconRes),
            contentDescription = null,
            modifier = Modifier.testTag("eufemia_fab_button_icon_test_tag"),
            tint = icon.tint ?: LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
        )
    }
}

/**
 * Reading value here during composition subscribes the caller to the animation, so it recomposes
 * on each animated frame.
 */
private fun readFloat(state: State<Float>): Float = state.value

// Animates to 225 degrees when expanded; the rotation is applied only when enabled.
private fun Modifier.rotationAnimate(
    expanded: Boolean,
    rotate: Boolean
) = composed {
    // The animation keeps tracking expanded even while rotate is false, so turning rotate on later
    // starts from the current angle.
    val rotation = animateFloatAsState(
        targetValue = if (expanded) 225f else 0f
    )
    if (rotate) {
        this.rotate(readFloat(rotation))
    } else {
        // Inside composed, this is the empty receiver given to the factory, so returning it adds
        // nothing to the chain.
        this
    }
}

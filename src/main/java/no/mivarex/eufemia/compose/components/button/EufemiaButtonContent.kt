/*
 * Renders the inner parts of a button: a styled text label with optional icons, an animated swap
 * keyed on whether the icon state is empty, and a status slot showing a spinner or a result icon.
 * ButtonContent picks its typography from the selected and outlined flags and provides it to the
 * label. TransformButton maps an IconState onto the loading and animated-icon composables.
 */
package no.mivarex.eufemia.compose.components.button

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icon.TintedIcon
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import app.ui.dimens.Dimens

@Composable
fun ButtonContent(
    selected: Boolean,
    outlined: Boolean,
    text: String,
    leadingIcon: TintedIcon?,
    trailingIcon: TintedIcon?,
) {
    // Each of the four flag combinations gets its own style. For example, selected and outlined
    // gives bodyBold, while unselected and outlined falls to the else branch, bodySmallBold.
    val style = when {
        selected && !outlined -> EufemiaTheme.typography.bodyMedium
        selected && outlined -> EufemiaTheme.typography.bodyBold
        !selected && !outlined -> EufemiaTheme.typography.bodySmall
        else -> EufemiaTheme.typography.bodySmallBold
    }

    ProvideTextStyle(style) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The icon is sized with the button's minimum padding value. Without an explicit tint
            // it uses the current content colour with the Material content alpha applied.
            leadingIcon?.let {
                Icon(
                    painter = painterResource(it.iconRes),
                    contentDescription = it.contentDescription,
                    modifier = Modifier.size(EufemiaButtonDefaults.minimumPadding),
                    tint = it.tint ?: LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
                )
            }
            // A weight with fill false lets the label take at most the width left after the icons,
            // so it shrinks or wraps rather than pushing them out, and it does not stretch when
            // short. Spacing is added only on a side that has an icon.
            Box(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .padding(
                        start = if (leadingIcon != null) Dimens.INSTANCE.xsmall.dp else 0.dp,
                        end = if (trailingIcon != null) Dimens.INSTANCE.xsmall.dp else 0.dp,
                    ),
            ) {
                Text(text = text, modifier = Modifier.wrapContentWidth(), textAlign = TextAlign.Center)
            }
            // Mirrors the leading icon, including the same size and tint fallback.
            trailingIcon?.let {
                Icon(
                    painter = painterResource(it.iconRes),
                    contentDescription = it.contentDescription,
                    modifier = Modifier.size(EufemiaButtonDefaults.minimumPadding),
                    tint = it.tint ?: LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
                )
            }
        }
    }
}

@Composable
fun EufemiaButtonAnimatedContent(
    buttonState: IconState,
    content: @Composable (Boolean) -> Unit,
) {
    // The target is only a Boolean, so the transition runs when the state enters or leaves Empty.
    // Moving between two non-empty states, such as Loading to Success, does not animate here, and
    // content sees the same isEmpty value.
    AnimatedContent(
        targetState = buttonState == IconState.Empty,
        transitionSpec = AnimatedContentTransform,
    ) { isEmpty ->
        content(isEmpty)
    }
}

@Composable
fun EufemiaButtonAnimatedIcon(
    visible: Boolean,
    iconRes: Int,
    iconTint: Color,
    contentDescription: String?,
) {
    // Fades the icon in and out when visible changes, rather than making it appear or vanish at
    // once.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = contentDescription,
            tint = iconTint,
        )
    }
}

@Composable
fun EufemiaButtonLoading(color: Color) {
    // Uses a fixed 16dp spinner with a 2dp stroke; only the colour comes from the caller.
    CircularProgressIndicator(
        modifier = Modifier.size(16.dp),
        color = color,
        strokeWidth = 2.dp,
    )
}

@Composable
fun TransformButton(
    buttonState: IconState,
    tint: Color = EufemiaTheme.colors.primary,
) {
    // Loading shows the spinner, Failed or Success show an icon only when iconData is non-null, and
    // any other state draws nothing.
    when {
        buttonState is IconState.Loading -> EufemiaButtonLoading(tint)
        buttonState is IconState.Failed || buttonState is IconState.Success -> {
            buttonState.iconData?.let {
                EufemiaButtonAnimatedIcon(
                    visible = true,
                    it.iconRes,
                    EufemiaTheme.colors.primary,
                    it.contentDescription,
                )
            }
        }
        else -> {}
    }
}

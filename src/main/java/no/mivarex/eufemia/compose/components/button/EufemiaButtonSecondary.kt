/*
 * Draws a pill-shaped secondary button using Material3 Button with the outlined colors, border,
 * elevation and padding from EufemiaButtonDefaults. Its content comes from
 * EufemiaButtonAnimatedContent, which receives iconState and passes a boolean to the content
 * lambda. That boolean picks between the text-and-icons layout and TransformButton.
 */
package no.mivarex.eufemia.compose.components.button

import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.icon.TintedIcon
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * The opt-in is required because LocalMinimumInteractiveComponentEnforcement is an experimental
 * Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EufemiaButtonSecondary(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: TintedIcon? = null,
    trailingIcon: TintedIcon? = null,
    enabled: Boolean = true,
    fullWidth: Boolean = false,
    iconState: IconState = IconState.Empty
) {
    // Let the button keep its own size instead of the minimum touch target size
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentEnforcement provides false
    ) {
        // buttonSize(fullWidth) is applied to the caller's modifier first, and widthIn then caps
        // the width at maximumWidth. The semantics content description is always the text, even
        // while TransformButton is showing. Every instance gets the same test tag.
        Button(
            onClick = onClick,
            modifier = with(EufemiaButtonDefaults) { modifier.buttonSize(fullWidth) }
                .widthIn(max = EufemiaButtonDefaults.maximumWidth)
                .semantics { contentDescription = text }
                .testTag("eufemia_button_test_tag"),
            enabled = enabled,
            shape = CircleShape,
            colors = EufemiaButtonDefaults.outlinedButtonColors(),
            elevation = EufemiaButtonDefaults.elevation(),
            border = EufemiaButtonDefaults.outlinedButtonBorder(enabled),
            contentPadding = EufemiaButtonDefaults.contentPadding(iconState, fullWidth)
        ) {
            // The same iconState feeds the animation, the content padding and TransformButton.
            EufemiaButtonAnimatedContent(
                buttonState = iconState,
                content = { transformIsFinished ->
                    when (transformIsFinished) {
                        // The text and the optional icons are shown only when the lambda receives
                        // true.
                        true -> ButtonContent(
                            fullWidth,
                            false,
                            text,
                            leadingIcon,
                            trailingIcon
                        )
                        // When the lambda receives false, TransformButton is tinted with the
                        // theme's secondaryTransformColor.
                        false -> TransformButton(
                            buttonState = iconState,
                            tint = EufemiaTheme.colors.secondaryTransformColor
                        )
                    }
                }
            )
        }
    }
}

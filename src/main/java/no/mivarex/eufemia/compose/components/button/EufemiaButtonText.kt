/*
 * Renders a text-labelled Material3 button whose inner content switches, through
 * EufemiaButtonAnimatedContent keyed on iconState, between a label-and-icons layout and a
 * TransformButton. Size, width cap, colours, elevation and default padding come from
 * EufemiaButtonDefaults, with compact and iconState feeding both size and padding.
 */
package no.mivarex.eufemia.compose.components.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.icon.TintedIcon
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * The opt-in is required because LocalMinimumInteractiveComponentEnforcement is an experimental
 * Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EufemiaButtonText(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    compact: Boolean = false,
    loading: Boolean = false,
    leadingIcon: TintedIcon? = null,
    trailingIcon: TintedIcon? = null,
    iconState: IconState = IconState.Empty,
    contentPadding: PaddingValues =
        EufemiaButtonDefaults.contentPadding(iconState, compact),
) {
    // Turning off minimum touch-target enforcement stops Material3 from enlarging the button to
    // its minimum interactive size, so its size comes only from buttonSize(compact).
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentEnforcement provides false,
    ) {
        // The caller's modifier is applied first, then sizing and the width cap; the fixed test
        // tag is shared by every instance.
        Button(
            modifier =
                with(EufemiaButtonDefaults) { modifier.buttonSize(compact) }
                    .widthIn(max = EufemiaButtonDefaults.maximumWidth)
                    .semantics { contentDescription = text }
                    .testTag("eufemia_button_test_tag"),
            onClick = onClick,
            enabled = enabled,
            shape = RoundedCornerShape(4.dp),
            colors = EufemiaButtonDefaults.outlinedButtonColors(),
            elevation = EufemiaButtonDefaults.elevation(),
            contentPadding = contentPadding,
        ) {
            // The lambda receives a Boolean: true shows the text, icons and loading state, false
            // shows TransformButton in the theme's transform colour.
            EufemiaButtonAnimatedContent(iconState) {
                if (it) {
                    ButtonContent(
                        compact,
                        loading,
                        text,
                        leadingIcon,
                        trailingIcon,
                    )
                } else {
                    TransformButton(iconState, EufemiaTheme.colors.transformButtonColor())
                }
            }
        }
    }
}

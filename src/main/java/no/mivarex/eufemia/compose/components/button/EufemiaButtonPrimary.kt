/*
 * Two public composables, a primary and a light primary button, differ only in the ButtonColors
 * they take from EufemiaButtonDefaults. Each passes all its other arguments unchanged to one
 * internal composable. That composable builds a circular Material 3 Button and takes its size,
 * maximum width, elevation and padding from EufemiaButtonDefaults. It sets the label as the
 * content description and adds a fixed test tag. The IconState then decides whether the button
 * shows its label and icons or a TransformButton.
 */
package no.mivarex.eufemia.compose.components.button

import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import app.icon.TintedIcon

@Composable
fun EufemiaButtonPrimary(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leftIcon: TintedIcon? = null,
    rightIcon: TintedIcon? = null,
    enabled: Boolean = true,
    fullWidth: Boolean = false,
    iconState: IconState = IconState.Empty,
) {
    // The fullWidth flag is passed on as iconOnly, and the internal composable uses it both for
    // the size modifier and as the isCompact flag for padding.
    EufemiaButtonPrimaryInternal(
        onClick = onClick,
        iconOnly = fullWidth,
        text = text,
        enabled = enabled,
        buttonState = iconState,
        leftIcon = leftIcon,
        rightIcon = rightIcon,
        colors = EufemiaButtonDefaults.buttonPrimaryColors(),
        modifier = modifier,
    )
}

@Composable
fun EufemiaButtonPrimaryLight(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leftIcon: TintedIcon? = null,
    rightIcon: TintedIcon? = null,
    enabled: Boolean = true,
    fullWidth: Boolean = false,
    iconState: IconState = IconState.Empty,
) {
    // This forwards its arguments exactly as the primary button does, so the only difference is
    // the light colour set.
    EufemiaButtonPrimaryInternal(
        onClick = onClick,
        iconOnly = fullWidth,
        text = text,
        enabled = enabled,
        buttonState = iconState,
        leftIcon = leftIcon,
        rightIcon = rightIcon,
        colors = EufemiaButtonDefaults.buttonPrimaryLightColors(),
        modifier = modifier,
    )
}

/**
 * The opt-in is needed because LocalMinimumInteractiveComponentEnforcement is an experimental
 * Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EufemiaButtonPrimaryInternal(
    onClick: () -> Unit,
    iconOnly: Boolean,
    text: String,
    enabled: Boolean,
    buttonState: IconState,
    leftIcon: TintedIcon?,
    rightIcon: TintedIcon?,
    colors: ButtonColors,
    modifier: Modifier = Modifier,
) {
    // Lets the button be smaller than the minimum interactive size.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // Using EufemiaButtonDefaults as the receiver brings buttonSize, maximumWidth, elevation
        // and contentPadding into scope without qualification.
        with(EufemiaButtonDefaults) {
            Button(
                onClick = onClick,
                modifier = modifier.buttonSize(
                    iconOnly,
                ).widthIn(max = maximumWidth)
                    .semantics {
                        // The description comes from the label text and does not depend on which
                        // content is showing, so the label stays the accessible name while the
                        // TransformButton is displayed.
                        contentDescription = text
                    }
                    .testTag("eufemia_button_test_tag"),
                enabled = enabled,
                shape = CircleShape,
                colors = colors,
                elevation = elevation(),
                contentPadding = contentPadding(
                    buttonState = buttonState,
                    isCompact = iconOnly,
                )
            ) {
                // The lambda's flag picks the content: when true it shows the label and icons, and
                // when false it shows the TransformButton for the current buttonState.
                EufemiaButtonAnimatedContent(buttonState) { showButtonContent ->
                    if (showButtonContent) {
                        ButtonContent(
                            iconOnly,
                            false,
                            text,
                            leftIcon,
                            rightIcon,
                        )
                    } else {
                        TransformButton(buttonState = buttonState)
                    }
                }
            }
        }
    }
}

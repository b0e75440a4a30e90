/*
 * Renders a Eufemia text input as either a Material 3 OutlinedTextField or a filled TextField,
 * chosen by outlined, with an animated error message stacked below it. The main composable first
 * settles the keyboard actions. It then builds nullable slot lambdas for placeholder, leading and
 * trailing content through the get*Content helpers and hands the same lambdas to whichever field
 * is drawn. Width comes from fieldWidth on the enclosing BoxWithConstraints. Icons, placeholder
 * and error text take their colours and styles from EufemiaTheme.
 */
package no.mivarex.eufemia.compose.components.text

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import app.icon.TintedIcon
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import resources.Drawables

@Composable
fun EufemiaTextFieldCore(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    outlined: Boolean = false,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    placeholder: String? = null,
    leadingIcon: TintedIcon? = null,
    leadingText: String? = null,
    trailingIcon: TintedIcon? = null,
    trailingText: String? = null,
    isError: Boolean = false,
    supportingText: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions? = null,
    singleLine: Boolean = true,
    style: TextStyle = EufemiaTheme.typography.input,
    textColor: Color = EufemiaTheme.colors.text,
    maxLines: Int = 1,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    val focusManager = LocalFocusManager.current

    // Fallback used only when the caller passes no keyboardActions: any IME action, such as Done
    // or Next, just clears focus. A caller-supplied KeyboardActions replaces this completely, so
    // focus is then cleared only if the caller's handlers do it.
    val clearFocusActions = KeyboardActions(
        onAny = {
            focusManager.clearFocus()
        }
    )

    val actions = keyboardActions ?: clearFocusActions

    // Each slot builder returns null when it has nothing to show, so the field gets no
    // placeholder, leading or trailing slot at all rather than an empty one.
    val placeholderContent = getPlaceholderContent(
        placeholder = placeholder,
        style = style
    )

    val leadingContent = getLeadingContent(
        leadingText = leadingText,
        leadingIcon = leadingIcon,
        style = style,
        textColor = textColor
    )

    // isError alone is enough to create a trailing slot, because that slot is where the error icon
    // is drawn when no trailingIcon is given.
    val trailingContent = getTrailingContent(
        isError = isError,
        trailingText = trailingText,
        trailingIcon = trailingIcon,
        style = style,
        textColor = textColor
    )

    BoxWithConstraints(
        modifier = modifier
    ) {
        // The Column stacks the field above the error message; the fields' own supportingText slot
        // is passed null so the message is drawn here instead.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            if (outlined) {
                // The outlined and filled branches pass identical arguments apart from the test
                // tag and the colour set, so a change to one branch usually needs the same change
                // in the other.
                OutlinedTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier
                        .width(this@BoxWithConstraints.fieldWidth())
                        .testTag("eufemia_text_field_core_outlined_test_tag"),
                    enabled = enabled,
                    readOnly = readOnly,
                    textStyle = style,
                    label = null,
                    placeholder = placeholderContent,
                    leadingIcon = leadingContent,
                    trailingIcon = trailingContent,
                    prefix = null,
                    suffix = null,
                    supportingText = null,
                    isError = isError,
                    visualTransformation = visualTransformation,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = actions,
                    singleLine = singleLine,
                    maxLines = maxLines,
                    interactionSource = interactionSource,
                    shape = EufemiaTextFieldDefaults.shape,
                    colors = EufemiaTextFieldDefaults.outlinedTextFieldColors(textColor = textColor)
                )
            } else {
                TextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier
                        .width(this@BoxWithConstraints.fieldWidth())
                        .testTag("eufemia_text_field_core_test_tag"),
                    enabled = enabled,
                    readOnly = readOnly,
                    textStyle = style,
                    label = null,
                    placeholder = placeholderContent,
                    leadingIcon = leadingContent,
                    trailingIcon = trailingContent,
                    prefix = null,
                    suffix = null,
                    supportingText = null,
                    isError = isError,
                    visualTransformation = visualTransformation,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = actions,
                    singleLine = singleLine,
                    maxLines = maxLines,
                    interactionSource = interactionSource,
                    shape = EufemiaTextFieldDefaults.shape,
                    colors = EufemiaTextFieldDefaults.textFieldColors(textColor = textColor)
                )
            }

            // The message appears only while isError is true and supportingText is non-null;
            // supportingText alone shows nothing.
            AnimatedVisibility(visible = isError && supportingText != null) {
                EufemiaTextFieldErrorMessage(supportingText!!)
            }
        }
    }
}

@Composable
fun EufemiaTextFieldErrorMessage(message: String) {
    // The start padding equals the field's content start padding without a label for the current
    // layout direction, so the message lines up with the typed text in both left-to-right and
    // right-to-left layouts.
    val modifier = Modifier
        .padding(
            start = TextFieldDefaults.contentPaddingWithoutLabel().calculateStartPadding(
                LocalLayoutDirection.current
            ),
            top = Dimens.INSTANCE.xxsmall.dp
        )
        .testTag("eufemia_text_field_error_message_test_tag")

    Text(
        modifier = modifier,
        text = message,
        color = EufemiaTheme.colors.error,
        style = EufemiaTheme.typography.errorMessage
    )
}

@Composable
private fun EufemiaTextFieldIcon(icon: TintedIcon, modifier: Modifier = Modifier) {
    // The icon's width and height are both set to EufemiaTextFieldDefaults.contentPadding. Any
    // padding in the incoming modifier is applied outside that size. The occupied width is
    // therefore that size plus the caller's padding.
    val iconModifier = modifier.size(size = EufemiaTextFieldDefaults.contentPadding)
    Icon(
        painter = painterResource(id = icon.iconRes),
        contentDescription = icon.contentDescription,
        modifier = iconModifier,
        tint = EufemiaTheme.colors.icon
    )
}

@Composable
private fun EufemiaTextFieldPlaceholder(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier
) {
    val color = EufemiaTheme.colors.placeholder
    // fillMaxWidth lets the placeholder take the whole inner width of the field instead of
    // wrapping its text.
    val placeholderModifier = modifier
        .fillMaxWidth()
        .testTag("eufemia_text_field_core_placeholder_text_test_tag")
    Text(
        text = text,
        modifier = placeholderModifier,
        color = color,
        style = style
    )
}

// Uses the box's width when it is constrained, otherwise the default text field width.
private fun BoxWithConstraintsScope.fieldWidth(): Dp {
    // A NaN minWidth or a zero minWidth both fall back. For example, minWidth 120.dp with maxWidth
    // 300.dp gives 300.dp, while minWidth 0.dp gives TextFieldDefaults.MinWidth even if maxWidth
    // is bounded.
    return if (!minWidth.value.isNaN() && minWidth != 0.dp) {
        maxWidth
    } else {
        TextFieldDefaults.MinWidth
    }
}

private fun getLeadingContent(
    leadingText: String?,
    leadingIcon: TintedIcon?,
    style: TextStyle,
    textColor: Color
): (@Composable () -> Unit)? {
    // The slot exists when at least one of leadingText or leadingIcon is set; text is always
    // placed before the icon.
    return if (leadingText != null || leadingIcon != null) {
        {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val modifier = Modifier
                if (leadingText != null) {
                    // The end padding depends on whether an icon follows. Text only gets start
                    // small and end xsmall. Text plus icon gets text start small and end 0, then
                    // icon start xsmall and end xsmall, so exactly one xsmall gap separates them.
                    Text(
                        text = leadingText,
                        modifier = modifier
                            .testTag("eufemia_text_field_core_leading_text_test_tag")
                            .padding(
                                start = Dimens.INSTANCE.small.dp,
                                end = if (leadingIcon == null) Dimens.INSTANCE.xsmall.dp else 0.dp
                            ),
                        color = textColor,
                        style = style
                    )
                }
                if (leadingIcon != null) {
                    // Without leading text the icon itself takes the small start inset. With
                    // leading text it only needs the xsmall gap after the text.
                    EufemiaTextFieldIcon(
                        leadingIcon,
                        modifier
                            .testTag("eufemia_text_field_core_leading_icon_test_tag")
                            .padding(
                                start = if (leadingText == null) Dimens.INSTANCE.small.dp else Dimens.INSTANCE.xsmall.dp,
                                end = Dimens.INSTANCE.xsmall.dp
                            )
                    )
                }
            }
        }
    } else {
        null
    }
}

private fun getPlaceholderContent(
    placeholder: String?,
    style: TextStyle
): (@Composable () -> Unit)? {
    // A null placeholder yields no slot. An empty string still creates one, which renders empty
    // text.
    return if (placeholder != null) {
        {
            EufemiaTextFieldPlaceholder(placeholder, style)
        }
    } else {
        null
    }
}

private fun getTrailingContent(
    trailingText: String?,
    trailingIcon: TintedIcon?,
    isError: Boolean,
    style: TextStyle,
    textColor: Color
): (@Composable () -> Unit)? {
    // The trailing row renders trailing text first and then at most one icon.
    return if (isError || trailingText != null || trailingIcon != null) {
        {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (trailingText != null) {
                    // The end padding is xsmall when an error is shown and small otherwise. For
                    // example, trailingText with isError true and no trailingIcon gives text end
                    // xsmall, then the error icon.
                    Text(
                        text = trailingText,
                        modifier = Modifier
                            .testTag("eufemia_text_field_core_trailing_text_test_tag")
                            .padding(
                                start = Dimens.INSTANCE.small.dp,
                                end = if (isError) Dimens.INSTANCE.xsmall.dp else Dimens.INSTANCE.small.dp
                            ),
                        color = textColor,
                        style = style
                    )
                }

                // A caller-supplied trailingIcon takes priority over the error icon, so with both
                // trailingIcon and isError set, only the caller's icon is shown. The error state
                // then appears only through the field colours and the message below.
                if (trailingIcon != null) {
                    EufemiaTextFieldIcon(
                        trailingIcon,
                        Modifier
                            .testTag("eufemia_text_field_core_trailing_icon_test_tag")
                            .padding(end = if (trailingText != null) Dimens.INSTANCE.medium.dp else Dimens.INSTANCE.small.dp)
                    )
                } else if (isError) {
                    // The built-in error icon is created with a null content description, so its
                    // presence is not announced on its own by accessibility services.
                    EufemiaTextFieldIcon(
                        TintedIcon(Drawables.errorIcon, null),
                        Modifier
                            .testTag("eufemia_text_field_core_error_icon_test_tag")
                            .padding(end = if (trailingText != null) Dimens.INSTANCE.medium.dp else Dimens.INSTANCE.small.dp)
                    )
                }
            }
        }
    } else {
        null
    }
}

/*
 * Draws nothing when visible is false. Otherwise it passes every argument to EufemiaTextFieldCore,
 * renaming label to placeholder and prefix and suffix to leading and trailing text, and it always
 * uses no visual transformation.
 */
package no.mivarex.eufemia.compose.components.text

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import app.icon.TintedIcon

/**
 * With the defaults you get an enabled, visible field with no error and maxLines 1, while
 * singleLine stays false. keyboardActions is passed on as null unless the caller sets it.
 */
@Composable
fun EufemiaTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    enabled: Boolean = true,
    singleLine: Boolean = false,
    label: String? = null,
    leadingIcon: TintedIcon? = null,
    prefix: String? = null,
    trailingIcon: TintedIcon? = null,
    suffix: String? = null,
    showSuffix: Boolean = false,
    supportingText: String? = null,
    keyboardActions: KeyboardActions? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visible: Boolean = true,
    maxLines: Int = 1,
    // Written from a caller (UpdateAliasBottomSheet): the field must be filled (this field shows no
    // "optional" marker either way), and the text shown under it while isError.
    labelRequired: Boolean = false,
    errorMessage: String? = null,
) {
    // An invisible field is not drawn.
    if (!visible) return
    // The suffix reaches the core only when showSuffix is true, so a suffix of "kr" with
    // showSuffix false shows nothing. supportingText takes priority, and errorMessage is shown
    // only when supportingText is null and isError is true.
    EufemiaTextFieldCore(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        isError = isError,
        enabled = enabled,
        singleLine = singleLine,
        placeholder = label,
        leadingIcon = leadingIcon,
        leadingText = prefix,
        trailingIcon = trailingIcon,
        trailingText = suffix.takeIf { showSuffix },
        supportingText = supportingText ?: errorMessage?.takeIf { isError },
        visualTransformation = VisualTransformation.None,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        maxLines = maxLines,
    )
}

/*
 * Shows a phone-number input on top of EufemiaTextFieldCore and screens each edit before it
 * reaches the caller. Typed text passes through a filter lambda and reaches onValueChange only if
 * it fits maxLength and passes a character check. With usePhoneFormat the text must be empty or a
 * "+" followed by digits; otherwise it must be digits only. Rejected edits are dropped, so the
 * field keeps showing the caller's current value.
 */
package no.mivarex.eufemia.compose.components.text

import android.text.TextUtils

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

import app.icon.TintedIcon

import app.format.PhoneVisualTransformation
import app.format.SpacedVisualTransformation

import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
public fun EufemiaTextFieldPhone(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = EufemiaTheme.typography.body,
    maxLength: Int = 15,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    isError: Boolean = false,
    placeholder: String? = null,
    label: String? = null,
    leadingIcon: TintedIcon? = null,
    supportingText: String? = null,
    singleLine: Boolean = false,
    prefix: String? = null,
    usePhoneFormat: Boolean = false,
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // These transformations change only how the text is drawn; the raw value passed to
    // onValueChange keeps no added formatting.
    val visualTransformationProvider: VisualTransformation =
        if (usePhoneFormat) {
            PhoneVisualTransformation(context)
        } else {
            SpacedVisualTransformation()
        }
    val keyboardOptions = KeyboardOptions.Default.copy(
        keyboardType = KeyboardType.Phone
    )
    // The lambda is rebuilt whenever usePhoneFormat, maxLength or the onValueChange instance
    // changes, so a caller passing a fresh lambda on each recomposition gets a fresh filter each
    // time; it filters edits and does not delay them.
    val onValueChangedThrottled = remember(usePhoneFormat, maxLength, onValueChange) {
        return@remember { newValue: String ->
            val isValidLength = newValue.length <= maxLength
            // Example: with usePhoneFormat, "+4712" passes and "4712" fails; without it, "4712"
            // passes and "+4712" fails. TextUtils.isDigitsOnly returns true for an empty string,
            // so clearing the field is accepted in both modes.
            val isValidPhoneNumber = if (usePhoneFormat) newValue.isPhoneNumber() else TextUtils.isDigitsOnly(newValue)
            // With the default maxLength of 15, typing a 16th character is ignored and the value
            // stays at 15 characters.
            if (isValidPhoneNumber && isValidLength) {
                onValueChange(newValue)
            }
        }
    }

    EufemiaTextFieldCore(
        value = value,
        onValueChange = onValueChangedThrottled,
        modifier = modifier,
        readOnly = readOnly,
        enabled = enabled,
        isError = isError,
        placeholder = placeholder ?: label,
        leadingIcon = leadingIcon,
        leadingText = prefix,
        supportingText = supportingText,
        singleLine = singleLine,
        visualTransformation = visualTransformationProvider,
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(onAny = { focusManager.moveFocus(FocusDirection.Down) }),
        style = style,
        maxLines = 1,
    )
}

// Empty input is accepted; otherwise a leading "+" followed only by digits.
private fun String.isPhoneNumber(): Boolean =
    if (isEmpty()) {
        true
    } else if (startsWith("+")) {
        // Only the first character is dropped, so "++47" fails because the remaining "+47" is not
        // all digits.
        val withoutPlus = substring(1)
        TextUtils.isDigitsOnly(withoutPlus)
    } else {
        false
    }

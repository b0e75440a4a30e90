/*
 * Renders an amount entry field by wrapping EufemiaTextFieldCore with a number keyboard, a
 * grouping visual transformation and filtered input. Each edit is normalized by NumberInputUtils
 * using `decimals`, then checked against `maxDecimals`, and only then reaches the caller, who owns
 * `value`.
 */
package no.mivarex.eufemia.compose.components.text

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import app.format.GroupingVisualTransformation
import app.format.NumberInputUtils
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
fun EufemiaTextFieldAmount(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = EufemiaTheme.typography.titleLarge,
    textAlign: TextAlign = TextAlign.End,
    maxDecimals: Int = 8,
    decimals: Int = 2,
    enabled: Boolean = false,
    showLabel: Boolean = true,
    isError: Boolean = false,
    required: Boolean = false,
    label: String? = null,
    supportingText: String? = null,
    prefix: String? = null,
    suffix: String? = null,
    errorText: String? = null,
) {
    // Input is normalized first and only forwarded when it passes validation
    val onChange: (String) -> Unit = remember(decimals, maxDecimals, onValueChange) {
        { input ->
            val normalized = NumberInputUtils.INSTANCE.normalizeAmount(input, decimals)
            // A rejected edit triggers no callback, so the caller's `value` and the displayed text
            // stay as they were.
            if (NumberInputUtils.INSTANCE.isValidDecimal(normalized, maxDecimals)) {
                onValueChange(normalized)
            }
        }
    }

    // Not remembered, so a new instance is built on every recomposition; it changes only how the
    // text looks, never `value` itself.
    val visualTransformation =
        GroupingVisualTransformation(
            suffix,
        )

    val keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number)
    val finalStyle = style.copy(textAlign = textAlign)

    // The error text replaces the supporting text only when `isError` is true and `errorText` is
    // non-null. The label becomes the placeholder, or null when `showLabel` is false.
    EufemiaTextFieldCore(
        value = value,
        onValueChange = onChange,
        modifier = modifier,
        enabled = enabled,
        supportingText = if (isError && errorText != null) errorText else supportingText,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        style = finalStyle,
        leadingText = prefix,
        placeholder = label.takeIf { showLabel },
        isError = isError,
    )
}

package no.mivarex.tetris.library.components.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import app.icon.TintedIcon
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.components.text.EufemiaTextField
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * A composable function that represents a text field with a character limit.
 *
 * This field shows a header together with the current character count and the limit.
 * It updates the displayed character count as the user types and drops input that goes over the limit.
 *
 * #Related:
 * - [EufemiaTextField] — the base text field this wraps.
 *
 * @param header The text shown above the field
 * @param maxLength The most characters allowed.
 * @param value The current text in the field.
 * @param onValueChange Callback that fires with the new text when the user types.
 * @param modifier Modifier applied to the container.
 * @param enabled If false, the field is disabled.
 * @param readOnly If true, the field doesn't take input from the user.
 * @param isError If true, the field shows an error state.
 * @param label Label shown inside the field.
 * @param leadingIcon Icon shown at the start of the field.
 * @param supportingText Helper text shown under the field.
 * @param trailingIcon Icon shown at the end of the field.
 * @param placeholder Placeholder shown when the value is empty.
 * @param isRequired If true, the field is marked as required.
 * @param errorText Message shown under the field when isError is true.
 * @param keyboardActions Callbacks for keyboard actions like Done or Next.
 * @param keyboardOptions Keyboard options.
 *
 */
@Composable
fun LimitedTextField(
    header: String,
    maxLength: Int,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    isError: Boolean = false,
    label: String? = null,
    leadingIcon: TintedIcon? = null,
    supportingText: String? = null,
    trailingIcon: TintedIcon? = null,
    placeholder: String? = null,
    isRequired: Boolean = false,
    errorText: String? = null,
    keyboardActions: KeyboardActions? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    Column(
        modifier = modifier
            .padding(Dimens.INSTANCE.small.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Seeded from value again whenever value changes. Between changes it updates through
        // edits accepted below, and it drives the character count.
        val text = remember(value) { mutableStateOf(value) }

        Row(
            modifier = Modifier.padding(bottom = Dimens.INSTANCE.xsmall.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The header gets 70% of the row width and the count 30%, so a long header wraps
            // instead of pushing the count out.
            Text(
                text = header,
                modifier =  Modifier
                    .weight(0.70f)
                    .testTag("header"),
                color = EufemiaTheme.colors.textPrimary,
                style = EufemiaTheme.typography.body
            )
            // Shows the remembered text's length against the limit, e.g. 12 characters with
            // maxLength 50 gives "12/50". This is String.length, so a character outside the Basic
            // Multilingual Plane counts as 2.
            Text(
                text = "${text.readText().length}/$maxLength",
                modifier = Modifier
                    .weight(0.3f)
                    .testTag("character_count"),
                color = EufemiaTheme.colors.textPrimary,
                style = EufemiaTheme.typography.body,
                textAlign  = TextAlign.End
            )
        }

        // The field shows the caller's value, not the local state, so a rejected edit leaves the
        // screen unchanged.
        EufemiaTextField(
            value = value,
            onValueChange = { newText ->
                if (newText.length <= maxLength) {
                    // Updates the counter for each accepted edit. The caller then gets the same
                    // text.
                    text.writeText(newText)
                    onValueChange(newText)
                }
            },
            modifier = Modifier
                .testTag("text_field")
                .fillMaxWidth(),
            enabled, readOnly, isError, label, leadingIcon, supportingText, trailingIcon,
            placeholder, isRequired, errorText, keyboardActions, keyboardOptions, false, 10
        )
    }
}

private fun MutableState<String>.readText() = value
private fun MutableState<String>.writeText(value: String) {
    this.value = value
}

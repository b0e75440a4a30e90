/*
 * Draws the body of the payment purpose screen as one scrolling list: a description field, an info
 * text, a Shadow item, one checkbox row per declaration code, and a show more/less toggle when
 * there are enough codes. All data comes in through PaymentPurposeUiState. Text edits and code
 * selections go back out through the two callbacks, so the caller owns the description and the
 * selected code. The only state held here is whether the code list is expanded.
 */
package no.mivarex.minbank.features.payments.international.paymentpurpose.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.components.checkbox.EufemiaCheckbox
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.text.LimitedTextField
import app.payments.codes.DeclarationCode
import app.payments.codes.PaymentPurposeUiState
import resources.Strings

/**
 * Draws one code as a row with its description on the left and a checkbox on the right.
 */
@Composable
private fun PurposeItem(
    declarationCode: DeclarationCode,
    selected: Boolean,
    onSelect: (codeId: Int) -> Unit
) {
    Row(
        modifier = Modifier
            .background(EufemiaTheme.colors.background)
            .fillMaxWidth()
            .padding(Dimens.INSTANCE.small.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = declarationCode.codeDescription,
            modifier = Modifier.weight(1f),
            color = EufemiaTheme.colors.textPrimary,
            style = EufemiaTheme.typography.body,
            textAlign = TextAlign.Start,
        )
        EufemiaCheckbox(
            modifier = Modifier.size(40.dp),
            checked = selected,
            onCheckedChange = {
                onSelect(declarationCode.codeId)
            }
        )
    }
}

@Composable
fun ScaffoldContent(
    modifier: Modifier = Modifier,
    uiState: PaymentPurposeUiState,
    onDescriptionChange: (description: String) -> Unit,
    onPurposeItemSelected: (codeId: Int) -> Unit,
) {
    // The flag starts true, so the full list and a show less label appear first. Because it uses
    // remember and not rememberSaveable, it resets whenever this composable leaves composition.
    var showingAll by remember { mutableStateOf(true) }

    LazyColumn(
        modifier = modifier
            .testTag("payment_purpose_lazy_column")
            .background(EufemiaTheme.colors.surface)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
    ) {
        item {
            // The field shows uiState.description and sends every edit to onDescriptionChange. It
            // only changes if the caller puts the new text back into uiState.
            LimitedTextField(
                stringResource(Strings.descriptionLabel),
                60,
                uiState.description,
                onDescriptionChange,
                Modifier
                    .background(EufemiaTheme.colors.background)
                    .fillMaxWidth()
                    .testTag("payment_purpose_description_text_field"),
                true,
                placeholder = stringResource(Strings.descriptionPlaceholder),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
            )
        }

        item {
            InfoText(infoText = stringResource(Strings.purposeInfo))
        }

        item {
            Shadow()
        }

        // Only the first four codes are listed while the list is collapsed.
        val purposes = if (showingAll) uiState.declarationCodes else uiState.declarationCodes.take(4)
        // Each row's content type is null, so all rows count as one type. Example: with 6 codes
        // and the list collapsed, purposes holds 4 and only 4 rows are built.
        items(
            count = purposes.size,
            contentType = { null }
        ) { index ->
            val purpose = purposes[index]
            // At most the row whose codeId equals selectedCodeId is checked. When nothing is
            // selected, every row is unchecked.
            val isSelected = uiState.selectedCodeId != null && purpose.codeId == uiState.selectedCodeId
            PurposeItem(
                declarationCode = purpose,
                selected = isSelected,
                onSelect = onPurposeItemSelected
            )
        }

        // With four or fewer codes, take(4) returns the whole list, so a toggle would change
        // nothing. That is why the button is only added above four. Example: 4 codes gives no
        // button, 5 codes gives one.
        if (uiState.declarationCodes.size > 4) {
            item {
                Row(
                    modifier = Modifier
                        .background(EufemiaTheme.colors.background)
                        .fillMaxWidth()
                        .padding(start = Dimens.INSTANCE.xsmall.dp, end = Dimens.INSTANCE.xsmall.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TextButton(
                        onClick = {
                            showingAll = !showingAll
                        },
                    ) {
                        Text(
                            text = stringResource(if (showingAll) Strings.showLess else Strings.showMore),
                            color = EufemiaTheme.colors.accessory,
                            style = EufemiaTheme.typography.body,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun ScaffoldPreview() {
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        // The empty code list means the preview shows only the field, the info text and the Shadow
        // item, with no rows and no toggle.
        ScaffoldContent(
            uiState = PaymentPurposeUiState(
                description = "",
                declarationCodes = listOf(),
                selectedCodeId = null
            ),
            onDescriptionChange = { },
            onPurposeItemSelected = { }
        )
    }
}

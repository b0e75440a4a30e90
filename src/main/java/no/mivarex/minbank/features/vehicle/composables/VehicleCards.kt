/*
 * Builds the Compose cards for a vehicle screen. Two promo cards hand slot strings and
 * theme-resolved illustrations to CardPromo. A value-check card keeps the user's typed text in
 * remembered state and passes it to the caller when the keyboard Done action fires or the button
 * is pressed. Two private helpers lay out that card's text block and its button. Test tags mark
 * elements for UI tests, and a preview renders the value-check card inside EufemiaTheme.
 */
package no.mivarex.minbank.features.vehicle.composables

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import elevation.Elevation
import app.constants2.IconRes
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import app.ui.model.IconSpec
import theme2.ThemeUtils
import no.mivarex.eufemia.compose.components.button.EufemiaButtonPrimary
import no.mivarex.eufemia.compose.components.text.EufemiaTextField
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.card.CardPromo

/**
 * A promotional card for applying for a car loan.
 *
 * @param onButtonClick Click listener for the primary action button
 * @param onTextButtonClicked Click listener for the secondary (text-styled) action button
 */
@Composable
fun ApplyCarLoanCard(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit,
    onTextButtonClicked: () -> Unit,
) {
    // All four labels are read from SlotConstants resource ids during composition, so they follow
    // the current resources.
    val title = stringResource(SlotConstants.carLoanCardTitle)
    val description = stringResource(SlotConstants.carLoanCardText)
    val primaryLabel = stringResource(SlotConstants.carLoanCardActionButton)
    val secondaryLabel = stringResource(SlotConstants.carLoanCardTextButton)
    // The illustration id is looked up from the theme attribute IconRes.carLoanCardIcon in the
    // current context, so the drawable can differ from one theme to another.
    val icon = IconSpec(
        ThemeUtils.INSTANCE.resolveAttrResId(
            LocalContext.current, IconRes.carLoanCardIcon
        ),
        null
    )
    // The primary button calls onButtonClick and the secondary button calls onTextButtonClicked.
    // The caller's modifier is passed through unchanged, while the insurance card below adds a
    // test tag to its modifier.
    CardPromo(
        title = title,
        description = description,
        illustrationDrawable = icon,
        primaryText = primaryLabel,
        primaryOnClick = onButtonClick,
        secondaryText = secondaryLabel,
        secondaryOnClick = onTextButtonClicked,
        modifier = modifier,
    )
}

/**
 * Wraps a single full-width primary button in a centered column. The spacedBy arrangement only
 * matters if more children are added.
 */
@Composable
private fun ButtonContent(
    modifier: Modifier,
    text: String?,
    onClick: () -> Unit
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(Dimens.INSTANCE.xsmall.dp),
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // When text is null, no button is drawn, and the column holds only its modifier and stays
    // empty.
    text?.let {
        EufemiaButtonPrimary(
            text = it,
            onClick = onClick,
            modifier = Modifier.testTag(
                "VehicleScreenTags_INPUT_CARD_PRIMARY_BUTTON"
            ),
            fullWidth = true
        )
    }
}

/**
 * Stateless text block. The caller owns value and receives every edit through onValueChange, then
 * the field shows whatever value it is given next. onImeAction is attached only to the Done
 * keyboard action.
 */
@Composable
private fun TextContent(
    title: String,
    subtitle: String,
    description: String,
    placeholder: String,
    value: String,
    onValueChange: (String) -> Unit,
    onImeAction: KeyboardActionScope.() -> Unit,
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(Dimens.INSTANCE.xsmall.dp),
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // fillMaxWidth lets TextAlign.Start take effect. Without it, the column's CenterHorizontally
    // alignment would center each short text instead of aligning it to the start edge.
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth(),
        color = EufemiaTheme.colors.text,
        textAlign = TextAlign.Start,
        style = EufemiaTheme.typography.title,
    )
    Text(
        text = subtitle,
        modifier = Modifier.fillMaxWidth(),
        color = EufemiaTheme.colors.text,
        textAlign = TextAlign.Start,
        style = EufemiaTheme.typography.body,
    )
    Text(
        text = description,
        modifier = Modifier.fillMaxWidth(),
        color = EufemiaTheme.colors.text,
        textAlign = TextAlign.Start,
        style = EufemiaTheme.typography.body,
    )
    // wrapContentSize keeps the field at its own width, so the column centers it rather than
    // stretching it. singleLine keeps Enter from inserting new lines.
    EufemiaTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .wrapContentSize()
            .testTag("VehicleScreenTags_INPUT_CARD_EDITTEXT_TAG"),
        label = placeholder,
        singleLine = true,
        keyboardActions = KeyboardActions(onDone = onImeAction)
    )
}

/**
 * A promotional card for vehicle insurance.
 *
 * @param onTextButtonClick Click listener for the secondary text button
 * @param onActionButtonClick Click listener for the primary action button
 */
@Composable
fun VehicleInsurancePromoCard(
    onActionButtonClick: () -> Unit,
    onTextButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) = CardPromo(
    title = stringResource(SlotConstants.insurancePromoCardTitle),
    description = stringResource(SlotConstants.insurancePromoCardText),
    illustrationDrawable = IconSpec(
        ThemeUtils.INSTANCE.resolveAttrResId(LocalContext.current, IconRes.insurancePromoCardIcon),
        null
    ),
    primaryText = stringResource(SlotConstants.insurancePromoCardActionButton),
    primaryOnClick = onActionButtonClick,
    secondaryText = stringResource(SlotConstants.insurancePromoCardTextButton),
    secondaryOnClick = onTextButtonClick,
    modifier = modifier.testTag(
        "VehicleScreenTags_INSURANCE_PROMO_CARD_PRIMARY_BUTTON"
    )
)

/**
 * Value-check card. The user types text, and onImeAction or onButtonClick receives the current
 * text. The text lives inside this card and is not hoisted, so the parent cannot clear it, and
 * nothing here clears it after a submit.
 */
@Composable
fun VehicleValueCheckCard(
    onImeAction: (String) -> Unit,
    onButtonClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The same shape is used for the border and for the card, so the outline follows the card's
    // corners.
    val shape = EufemiaTheme.shape.medium
    Card(
        modifier = modifier
            .testTag("VehicleScreenTags_VEHICLE_VALUE_CHECK_CARD")
            .border(
                width = 0.5.dp,
                shape = shape,
                color = EufemiaTheme.colors.border,
            ),
        shape = shape,
        backgroundColor = EufemiaTheme.colors.surface,
        elevation = Elevation.medium
    ) {
        // The column gets large padding on top and small padding on the start, end and bottom
        // edges.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(
                    start = Dimens.INSTANCE.small.dp,
                    top = Dimens.INSTANCE.large.dp,
                    end = Dimens.INSTANCE.small.dp,
                    bottom = Dimens.INSTANCE.small.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The image is decorative, and a null contentDescription keeps screen readers from
            // announcing it.
            Image(
                painter = painterResource(
                    ThemeUtils.INSTANCE.resolveAttrResId(
                        LocalContext.current, IconRes.valueCheckCardImage
                    )
                ),
                contentDescription = null
            )

            // remember keeps the text across recompositions, but not across configuration changes
            // or leaving composition, because it is not rememberSaveable. It starts as an empty
            // string, so either callback can receive "".
            val plate = remember { mutableStateOf("") }

            // Each edit is written to plate. TextContent reads plate.value, so every change
            // recomposes the field with the new text.
            TextContent(
                title = stringResource(SlotConstants.valueCheckCardTitle),
                subtitle = stringResource(SlotConstants.valueCheckCardSubtitle),
                description = stringResource(SlotConstants.valueCheckCardDescription),
                placeholder = stringResource(SlotConstants.valueCheckCardPlaceholder),
                value = plate.value,
                onValueChange = { plate.value = it },
                onImeAction = {
                    onImeAction(plate.value)
                },
                modifier = Modifier.padding(top = Dimens.INSTANCE.small.dp)
            )

            // The lambda reads plate.value when it is invoked, not when it is composed. For
            // example, if the user types "AB12345" and taps the button, onButtonClick receives
            // "AB12345".
            ButtonContent(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(top = Dimens.INSTANCE.medium.dp),
                text = stringResource(SlotConstants.valueCheckCardButton),
                onClick = {
                    onButtonClick(plate.value)
                }
            )

        }
    }
}

/**
 * Preview with no-op callbacks, wrapped in EufemiaTheme with the STANDARD overlay and DEFAULT
 * loyalty program so that EufemiaTheme colors, shapes and typography resolve.
 */
@SuppressLint("LogNotTimber")
@Preview
@Composable
private fun VehicleValueCheckCardPreview() = EufemiaTheme(
    overlayType = OverlayType.STANDARD,
    loyaltyProgram = LoyaltyProgram.DEFAULT
) {
    VehicleValueCheckCard(
        onImeAction = {},
        onButtonClick = {}
    )
}

/*
 * Shows a bordered card with an illustration, a title and description, and a value input with a
 * button, and passes the typed text to the caller's callback. CardVehicleValue sets the card's
 * shape, colours and padding and stacks the three parts. TextContent lays out the texts, and
 * ValueContent holds the input state itself. The caller sees the value only when the button is
 * tapped, never on each keystroke.
 */
package no.mivarex.features.noncustomer.overview

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import elevation.Elevation
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.components.button.EufemiaButtonPrimary
import no.mivarex.eufemia.compose.components.text.EufemiaTextField
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.R

/**
 * The button label always comes from R.string.button_text, so callers can change the title,
 * description, illustration and background but not the button text.
 */
@Composable
fun CardVehicleValue(
    title: String,
    description: String,
    illustrationDrawable: IconSpec,
    modifier: Modifier = Modifier,
    backgroundColor: Color = EufemiaTheme.colors.background,
    primaryButtonOnClicked: (value: String) -> Unit
) {
    // The same shape goes to the border and the card so the 0.5 dp outline follows the card's
    // rounded corners instead of drawing square corners over them.
    val shape = EufemiaTheme.shape.medium
    Card(
        modifier = modifier
            .border(0.5.dp, EufemiaTheme.colors.border, shape = shape),
        shape = shape,
        backgroundColor = backgroundColor,
        elevation = Elevation.medium
    ) {

        Box(modifier = Modifier) {

            // Top padding uses the large dimension and the other sides use small, which leaves
            // extra room above the illustration.
            Column(
                modifier = Modifier.padding(start = Dimens.INSTANCE.small.dp, top = Dimens.INSTANCE.large.dp, end = Dimens.INSTANCE.small.dp, bottom = Dimens.INSTANCE.small.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(illustrationDrawable.iconRes),
                    contentDescription = illustrationDrawable.contentDescription,
                    modifier = Modifier
                )

                TextContent(modifier = Modifier.padding(top = Dimens.INSTANCE.small.dp), title, description)

                ValueContent(
                    modifier = Modifier,
                    stringResource(R.string.button_text),
                    primaryButtonOnClicked
                )
            }
        }
    }
}

@Composable
@Preview
fun CardVehicleValuePreview() {
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
    }
}


/**
 * Both texts fill the full width, so TextAlign.Start puts them at the left edge even though the
 * parent column centres its children.
 */
@Composable
private fun TextContent(
    modifier: Modifier,
    title: String,
    description: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.INSTANCE.xsmall.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = EufemiaTheme.colors.text,
            textAlign = TextAlign.Start,
            style = EufemiaTheme.typography.title,
        )

        Text(
            text = description,
            modifier = Modifier.fillMaxWidth(),
            color = EufemiaTheme.colors.text,
            textAlign = TextAlign.Start,
            style = EufemiaTheme.typography.body,
        )
    }
}


/**
 * Input state is kept here, so the parent only receives a value through primaryButtonOnClicked and
 * cannot read or reset the field.
 */
@Composable
private fun ValueContent(modifier: Modifier, buttonText: String, primaryButtonOnClicked: (value: String) -> Unit) {
    // remember keeps the text across recompositions but not across recreation such as a
    // configuration change. It starts empty, so the button does nothing until something is typed.
    var inputState by remember { mutableStateOf("") }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.value_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Dimens.INSTANCE.small.dp),
            color = EufemiaTheme.colors.text,
            textAlign = TextAlign.Start,
            style = EufemiaTheme.typography.label
        )

        // Each edit replaces inputState with the field's full new text, which recomposes this
        // column and shows the new value.
        EufemiaTextField(value = inputState,
            onValueChange = { inputState = it },
            enabled = true,
            label = stringResource(R.string.input_label),
        )

        // Only forward a non-empty value
        EufemiaButtonPrimary(buttonText, onClick = {
            if (inputState.isNotEmpty()) {
                // Only emptiness is checked: the value is not trimmed or parsed, so input like "
                // " or "abc" is forwarded unchanged.
                primaryButtonOnClicked(inputState)
            }
        }, modifier = Modifier.padding(top = Dimens.INSTANCE.medium.dp))
    }
}

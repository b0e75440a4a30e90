/*
 * Shows a modal alert as a card with a title and message above a row of one or two text buttons.
 * AlertDialog hosts the card in a Dialog and stacks TextContent over ButtonContent in a padded
 * column. A button click only runs that AlertButton's onClick, so hiding the dialog is up to the
 * caller. Test tags mark the card, the title, the message and each button.
 */
package no.mivarex.tetris.library.components.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import elevation.Elevations
import no.mivarex.eufemia.compose.components.button.EufemiaButtonText
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
fun AlertDialog(
    title: String,
    message: String,
    onDismissRequest: () -> Unit,
    positiveButton: AlertButton,
    modifier: Modifier = Modifier,
    negativeButton: AlertButton? = null,
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = true)
) {
    // Dialog calls onDismissRequest on back press or an outside tap, as properties allow. The
    // dialog stays visible while the caller keeps composing it.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties
    ) {
        // The caller's modifier styles the card, and the test tag is appended after it.
        Card(
            modifier = modifier.testTag("dialog_card"),
            shape = EufemiaTheme.shape.default,
            backgroundColor = EufemiaTheme.colors.background,
            elevation = Elevations.level2
        ) {
            // The padding is asymmetric, with medium at start and top but xsmall at end and
            // bottom. This lets the text buttons sit nearer the bottom-right edge.
            Column(
                modifier = Modifier.padding(
                    start = Dimens.INSTANCE.medium.dp,
                    top = Dimens.INSTANCE.medium.dp,
                    end = Dimens.INSTANCE.xsmall.dp,
                    bottom = Dimens.INSTANCE.xsmall.dp
                ),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                TextContent(title, message)
                ButtonContent(positiveButton, negativeButton)
            }
        }
    }
}

@Composable
private fun ButtonContent(positiveButton: AlertButton, negativeButton: AlertButton? = null) {
    // SpaceBetween pushes the negative button to the start and the positive button to the end. A
    // lone positive button lands at the start.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.INSTANCE.small.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The negative button is only drawn when one is passed.
        negativeButton?.let {
            EufemiaButtonText(
                modifier = Modifier.testTag("dialog_negative_button"),
                text = it.title,
                onClick = { it.onClick.invoke() },
                compact = true,
                contentPadding = PaddingValues(horizontal = Dimens.INSTANCE.small.dp)
            )
        }
        // The positive button is always drawn and always comes last in the row.
        EufemiaButtonText(
            modifier = Modifier.testTag("dialog_positive_button"),
            text = positiveButton.title,
            onClick = { positiveButton.onClick.invoke() },
            compact = true,
            contentPadding = PaddingValues(horizontal = Dimens.INSTANCE.small.dp)
        )
    }
}

@Composable
private fun TextContent(title: String, message: String) {
    val typography = EufemiaTheme.typography
    val colors = EufemiaTheme.colors
    // The small end padding adds to the column's xsmall end padding, so the text sits further from
    // the edge than the buttons. The title uses the primary colour and headline 1.
    Text(
        modifier = Modifier
            .padding(end = Dimens.INSTANCE.small.dp)
            .testTag("dialog_title")
            .fillMaxWidth(),
        text = title,
        color = colors.textPrimary,
        textAlign = TextAlign.Left,
        style = typography.titleHeadline1
    )
    // The message sits xsmall below the title, using the secondary colour and headline 2 style.
    Text(
        modifier = Modifier
            .padding(top = Dimens.INSTANCE.xsmall.dp, end = Dimens.INSTANCE.small.dp)
            .testTag("dialog_message")
            .fillMaxWidth(),
        text = message,
        color = colors.textSecondary,
        textAlign = TextAlign.Left,
        style = typography.titleHeadline2
    )
}

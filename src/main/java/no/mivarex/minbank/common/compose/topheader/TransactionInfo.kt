/*
 * Builds a transaction header as a column of centred texts taken from a TransactionInfoModel, plus
 * a loading variant made of fixed-size placeholder bars, and previews for both inside
 * EufemiaTheme. In TransactionInfo the name line is always drawn, while subhead, date, amount and
 * message each add a line only when non-null, in that fixed top-to-bottom order. A local variable,
 * amountTop, is shared between the date and amount blocks, so the date block has to run before the
 * amount block reads it.
 */
package no.mivarex.minbank.common.compose.topheader

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import ui.icon.TransactionInfoModel
import no.mivarex.eufemia.compose.components.placeholder.eufemiaPlaceholder
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType

@Composable
fun TransactionInfo(model: TransactionInfoModel) {
    // horizontalAlignment is Start, but every child calls align(CenterHorizontally), so each line
    // ends up centred within the full-width column.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Amount sits closer to the header when a date is shown above it
        var amountTop = Dimens.INSTANCE.large.dp
        // Header counterpart name
        Text(
            text = model.name,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = Dimens.INSTANCE.medium.dp)
                .testTag("header_counterpart_name"),
            color = EufemiaTheme.colors.textPrimary,
            style = EufemiaTheme.typography.body
        )

        // Subhead
        model.subhead?.let {
            Text(
                text = it,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = Dimens.INSTANCE.xxsmall.dp)
                    .testTag("header_counterpart_subhead"),
                color = EufemiaTheme.colors.primary,
                style = EufemiaTheme.typography.subhead
            )
        }

        // Transaction date
        model.date?.let {
            // This is an ordinary local var, recomputed on every composition and not remembered
            // state, so it resets to large each time. With a date present the amount gets an
            // xxsmall top gap; without one it gets large, because the amount then directly follows
            // the subhead or name.
            amountTop = Dimens.INSTANCE.xxsmall.dp
            Text(
                text = model.date!!,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = Dimens.INSTANCE.large.dp)
                    .testTag("header_date"),
                color = EufemiaTheme.colors.primary,
                style = EufemiaTheme.typography.footnote
            )
        }

        // Amount
        model.amount?.let {
            // The top padding reads amountTop, so it depends on whether the date block above has
            // already run in this composition.
            Text(
                text = it,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = amountTop)
                    .testTag("header_amount"),
                color = EufemiaTheme.colors.textPrimary,
                style = EufemiaTheme.typography.titleLarge
            )
        }

        // Message
        model.message?.let {
            // The message always gets a large top gap, whichever of the optional lines above it
            // were drawn.
            Text(
                text = it,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = Dimens.INSTANCE.large.dp)
                    .testTag("header_message"),
                color = EufemiaTheme.colors.textPrimary,
                style = EufemiaTheme.typography.subhead
            )
        }
    }
}

/**
 * Draws four placeholder bars in a centred column with fixed sizes: 120x24, 160x20, 150x20 and
 * 190x44 dp. The spacers between them alternate xxsmall inside a pair and large between pairs,
 * after a medium gap at the top.
 */
@Composable
fun TransactionInfoLoading() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Dimens.INSTANCE.large.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(Dimens.INSTANCE.medium.dp))

        // The text strings only give each Text some content; the fixed width and height set the
        // bar size, and eufemiaPlaceholder(true) turns on the placeholder styling for it.
        Text(
            modifier = Modifier
                .width(120.dp)
                .height(24.dp)
                .align(Alignment.CenterHorizontally)
                .eufemiaPlaceholder(true),
            text = "temp",
        )
        Spacer(Modifier.height(Dimens.INSTANCE.xxsmall.dp))
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .width(160.dp)
                .height(20.dp)
                .align(Alignment.CenterHorizontally)
                .eufemiaPlaceholder(true),
            text = "temp2",
        )
        // This larger gap separates the first pair of bars from the second, matching the
        // xxsmall-inside, large-between rhythm.
        Spacer(Modifier.height(Dimens.INSTANCE.large.dp))
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .width(150.dp)
                .height(20.dp)
                .eufemiaPlaceholder(true)
                .align(Alignment.CenterHorizontally),
            text = "temp3",
        )
        Spacer(Modifier.height(Dimens.INSTANCE.xxsmall.dp))
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .width(190.dp)
                .height(44.dp)
                .eufemiaPlaceholder(true)
                .align(Alignment.CenterHorizontally),
            text = "temp4",
        )
        // This trailing spacer and the column's own bottom padding each add a large gap, so the
        // space below the last bar is doubled.
        Spacer(Modifier.height(Dimens.INSTANCE.large.dp))
    }
}

/**
 * Shows the loading layout under the STANDARD overlay and the DEFAULT loyalty program.
 */
@Preview(name = "TransactionInfoLoadingPreview", showBackground = true)
@Composable
private fun TransactionInfoLoadingPreview() {
    EufemiaTheme(overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        TransactionInfoLoading()
    }
}

@Preview(name = "TransactionInfoPreview", showBackground = true)
@Composable
private fun TransactionInfoPreview() {
    EufemiaTheme(overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        // All five fields are set, so every optional line is drawn and the date sets the amount's
        // top gap to xxsmall.
        TransactionInfo(
            TransactionInfoModel(
                name = "ATM        Seim",
                date = "May 30, 2022",
                amount = "NOK 500.00",
                message = "Withdrawal 25734",
                subhead = "00000001234"

            )
        )
    }
}

/**
 * Same layout as the full preview, with other texts.
 */
@Preview(name = "TransactionInfoStripedBackgroundPreview", showBackground = true)
@Composable
private fun TransactionInfoStripedBackgroundPreview() {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT
    ) {
        // This also fills every field, so it runs the same code path as the first preview, only
        // with longer texts.
        TransactionInfo(
            TransactionInfoModel(
                name = "Konto til høyrentekonto",
                date = "1. juni 2022",
                amount = "NOK 1000.00",
                message = "Mye penger :)",
                subhead = "000000069400"
            )
        )
    }
}

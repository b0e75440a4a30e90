/*
 * Supplies three composable lambdas with no parameters for the top header: one shows
 * TopHeaderLoading, and two show TopHeader with a TopHeaderToolbar.Header. Both headers are built
 * from the same placeholder TransactionInfoModel and preview IconData. The only difference between
 * them is the fourth model argument, false in topHeaderLambda and true in
 * topHeaderHighlightedLambda. Unlike the banner lambdas, Header is built here from just the model
 * and the icon data, with no banner icon id.
 */
package no.mivarex.minbank.common.compose.topheader

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.constants2.AttributeIdsF
import app.constants.IntConstants
import ui.icon.TransactionInfoModel
import ui.icon.IconData
import ui.icon.TopHeaderToolbar

val topHeaderLoadingLambda = @Composable {
    // The loading lambda uses the same full-width Column as the loaded headers, so both states are
    // laid out at the same width.
    Column(Modifier.fillMaxWidth()) {
        TopHeaderLoading()
    }
}

val topHeaderLambda = @Composable {
    Column(Modifier.fillMaxWidth()) {
        TopHeader(
            TopHeaderToolbar.Header(
                TransactionInfoModel(
                    "Amount",
                    "counterpartName",
                    "date",
                    false,
                    Color(0xFFF8F8F8).toArgb(),
                    "counterPart subhead",
                    null,
                    "message"
                ),
                IconData(AttributeIdsF.previewIcon, IntConstants.previewIconAttribute, "asd")
            )
        )
    }
}

/**
 * Keep every argument except the fourth in step with topHeaderLambda, so the flag stays the only
 * difference.
 */
val topHeaderHighlightedLambda = @Composable {
    Column(Modifier.fillMaxWidth()) {
        TopHeader(
            TopHeaderToolbar.Header(
                TransactionInfoModel(
                    "Amount",
                    "counterpartName",
                    "date",
                    true,
                    Color(0xFFF8F8F8).toArgb(),
                    "counterPart subhead",
                    null,
                    "message"
                ),
                IconData(AttributeIdsF.previewIcon, IntConstants.previewIconAttribute, "asd")
            )
        )
    }
}

/*
 * Builds two composable lambdas with no parameters that each render TopHeaderBanner inside a
 * full-width Column. Each one passes a TopHeaderToolbar.Banner made from a placeholder
 * TransactionInfoModel, preview IconData and the preview banner icon id. Every run of a lambda
 * builds fresh model objects, so the two lambdas share no state.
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

/**
 * Differs from topHeaderBannerPlain only in the fourth TransactionInfoModel argument, true here and
 * false there. Keep the other arguments identical so the two differ only by that flag.
 */
val topHeaderBannerHighlighted = @Composable {
    // fillMaxWidth makes the Column take the full width allowed by the incoming constraints, so
    // the banner is laid out at that width and not at its content width.
    Column(Modifier.fillMaxWidth()) {
        // toArgb turns the Compose Color 0xFFF8F8F8 into the packed Int that this
        // TransactionInfoModel slot takes. The seventh argument is passed as null.
        TopHeaderBanner(
            TopHeaderToolbar.Banner(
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
                IconData(AttributeIdsF.previewIcon, IntConstants.previewIconAttribute, "asd"),
                AttributeIdsF.previewBannerIcon
            )
        )
    }
}

/**
 * This is the non-highlighted side of the pair described above, with false in the fourth slot.
 */
val topHeaderBannerPlain = @Composable {
    Column(Modifier.fillMaxWidth()) {
        // If a field is changed here but not in topHeaderBannerHighlighted, the pair no longer
        // differs only by the flag.
        TopHeaderBanner(
            TopHeaderToolbar.Banner(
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
                IconData(AttributeIdsF.previewIcon, IntConstants.previewIconAttribute, "asd"),
                AttributeIdsF.previewBannerIcon
            )
        )
    }
}

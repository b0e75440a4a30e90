/*
 * Both public functions build the same header through toolbar and differ only in the highlight
 * flag given to TransactionInfoModel. The texts are fixed sample strings, and the colour is a
 * constant converted to an ARGB Int with toArgb.
 */
package no.mivarex.minbank.common.compose.topheader

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.constants.IntConstants
import app.constants2.AttributeIdsF
import ui.icon.IconData
import ui.icon.TopHeaderToolbar
import ui.icon.TransactionInfoModel

/**
 * The sample headers that the TopHeader previews draw, plain and highlighted.
 */
internal object TopHeaderToolbarMockData {
    fun mockData(): TopHeaderToolbar = toolbar(highlighted = false)

    fun highlightedToolbar(): TopHeaderToolbar = toolbar(highlighted = true)

    /**
     * Each call builds a new header object, and nothing is cached between previews.
     */
    private fun toolbar(highlighted: Boolean) = TopHeaderToolbar.Header(
        TransactionInfoModel(
            amount = "Amount",
            name = "counterpartName",
            date = "date",
            isHighlighted = highlighted,
            colorValue = Color(0xFFF8F8F8).toArgb(),
            subhead = "counterPart subhead",
            message = "message",
        ),
        IconData(AttributeIdsF.previewIcon, IntConstants.previewIconAttribute, "asd"),
    )
}

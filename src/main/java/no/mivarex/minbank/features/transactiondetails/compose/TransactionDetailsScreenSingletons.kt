package no.mivarex.minbank.features.transactiondetails.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.constants.IntConstants
import app.constants2.SlotConstants
import app.constants2.AttributeIdsF
import app.transactiondetails.tags.DetailItem
import app.transactiondetails.tags.DetailItems
import app.transactiondetails.tags.TagItem
import app.transactiondetails.tags.TagsAction
import app.transactiondetails.tags.TagsAndSuggestions
import app.transactiondetails.tags.TransactionDetailsState
import ui.icon.TransactionInfoModel
import ui.icon.IconData
import ui.icon.TopHeaderToolbar
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.features.transactiondetails.compose.state.BottomSheetVisibility

// Screen in its loading state; all callbacks do nothing.
val lambda1: @Composable () -> Unit = {
    TransactionDetailsScreen(
        TransactionDetailsState.Idle,
        {}, {}, {}, {}, {}, {}, {}, {}, {}, {},
        Modifier.fillMaxWidth()
    )
}

/**
 * Points to the sample success list under a shorter top-level name.
 */
val lambda2 = ComposableSingletonsSuccessKt.successList

// Screen in its error state with a sample message; all callbacks do nothing.
val lambda3: @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxWidth().background(EufemiaTheme.colors.background)) {
        // The ten {} bind to the screen's callback parameters by position, so they must match its
        // parameter count and order. The modifier goes to the screen itself, separate from the
        // Column's.
        TransactionDetailsScreen(
            TransactionDetailsState.Error("Error message"),
            {}, {}, {}, {}, {}, {}, {}, {}, {}, {},
            Modifier.fillMaxWidth()
        )
    }
}

// Screen filled with sample transaction data, tags and a visible bottom sheet; all callbacks do nothing.
val lambda4: @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxWidth().background(EufemiaTheme.colors.background)) {
        // Only tagsAndSuggestions is named. The ten arguments before it bind by position and must follow
        // Success's parameter order. Suggestions are left empty so only the two tags are given.
        TransactionDetailsScreen(
            TransactionDetailsState.Success(
                TagsAction.UploadReceipt(BottomSheetVisibility.VISIBLE),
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
                    IconData(IntConstants.previewIcon, AttributeIdsF.previewIconTint, "asd")
                ),
                DetailItems(
                    listOf(
                        DetailItem("From account", "1644.28.51089"),
                        DetailItem("KID", "8392020202020"),
                        DetailItem("Bokf\u00f8rt dato", "17.01.2020"),
                        DetailItem("Oppdragsdato", "17.01.2020")
                    )
                ),
                null,
                null,
                SlotConstants.previewText,
                null,
                null,
                null,
                true,
                tagsAndSuggestions = TagsAndSuggestions(listOf(TagItem("#Tag1"), TagItem("#Tag2")), emptyList())
            ),
            {}, {}, {}, {}, {}, {}, {}, {}, {}, {},
            Modifier.fillMaxWidth()
        )
    }
}

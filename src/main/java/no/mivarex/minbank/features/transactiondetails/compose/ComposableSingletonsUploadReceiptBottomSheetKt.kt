/*
 * Builds two composable lambdas: one renders UploadReceiptBottomSheet inside a full-width Column
 * filled with the theme's surface colour, and one renders a SelectItem with a fixed title and
 * icon. Every callback they pass is a singleton whose invoke does nothing.
 */
package no.mivarex.minbank.features.transactiondetails.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.constants2.AttributeIdsF
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme

object ComposableSingletonsUploadReceiptBottomSheetKt {
    @JvmField
    val bottomSheetPreview: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(EufemiaTheme.colors.surface)
        ) {
            // The three callbacks are passed by position, so their order must match
            // UploadReceiptBottomSheet's parameter order.
            UploadReceiptBottomSheet(
                ComposableSingletonsUploadReceiptBottomSheetKt1A,
                ComposableSingletonsUploadReceiptBottomSheetKt1B,
                ComposableSingletonsUploadReceiptBottomSheetKt1C
            )
        }
    }

    @JvmField
    val optionItemPreview: @Composable () -> Unit = {
        SelectItem(
            "title",
            IconSpec(AttributeIdsF.icon, null),
            ComposableSingletonsUploadReceiptBottomSheetKt2A
        )
    }
}

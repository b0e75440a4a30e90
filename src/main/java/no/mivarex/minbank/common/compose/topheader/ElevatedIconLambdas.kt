/*
 * Holds two composable lambdas with no parameters: one draws ElevatedIcon from fixed preview icon
 * data, the other draws ElevatedIconLoading.
 */
package no.mivarex.minbank.common.compose.topheader

import androidx.compose.runtime.Composable
import app.constants2.AttributeIdsF
import app.constants.IntConstants
import ui.icon.IconData

val elevatedIconLambda = @Composable {
    ElevatedIcon(IconData(AttributeIdsF.previewIcon, IntConstants.previewIconAttribute, "asd"))
}

val elevatedIconLoadingLambda = @Composable {
    ElevatedIconLoading()
}

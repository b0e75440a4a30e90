/*
 * Draws TagInfo for one fixed success state, and separately its shimmer placeholder.
 */
package no.mivarex.minbank.features.tag

import androidx.compose.runtime.Composable

import app.transactiondetails.tags.TagItem

object TagInfoSingletons {
    val lambda1: @Composable () -> Unit = {
        val visibility = BottomSheetVisibility.HIDDEN
        val tag = TagItem("tag")
        TagInfo(TagState.SuccessState("10.000 NOK", tag, visibility, "Tag", false, "Tittel"))
    }
    /**
     * Takes no state and draws only TagInfoShimmer.
     */
    val lambda2: @Composable () -> Unit = {
        TagInfoShimmer()
    }
}

/*
 * Builds TagDetailsScreen for three fixed TagState values: SuccessState, LoadingState2 and
 * ErrorState. Each one gets its own lambda that only draws the text "AndroidView" as the second
 * argument, followed by seven empty callbacks.
 */
package no.mivarex.minbank.features.tag

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import app.transactiondetails.tags.TagItem

object TagDetailsScreenSingletons {
    /**
     * Draws a SnackbarHost for whatever SnackbarHostState the caller supplies.
     */
    val lambda1: @Composable (SnackbarHostState) -> Unit = { state ->
        SnackbarHost(state)
    }
    val lambda2: @Composable () -> Unit = {
        Text("AndroidView")
    }
    /**
     * In the success case the sheet is hidden, the amount string is "10.000 NOK", the title is
     * "#TagName", and both boolean flags are false.
     */
    val lambda3: @Composable () -> Unit = {
        val visibility = BottomSheetVisibility.HIDDEN
        val tag = TagItem("Tag")
        TagDetailsScreen(
            TagState.SuccessState("10.000 NOK", tag, visibility, "Tag", false, "#TagName", false),
            lambda2, {}, {}, {}, {}, {}, {}, {}
        )
    }
    val lambda4: @Composable () -> Unit = {
        Text("AndroidView")
    }
    /**
     * The loading state carries only the tag name.
     */
    val lambda5: @Composable () -> Unit = {
        TagDetailsScreen(
            TagState.LoadingState2("#TagName"),
            lambda4, {}, {}, {}, {}, {}, {}, {}
        )
    }
    val lambda6: @Composable () -> Unit = {
        Text("AndroidView")
    }
    /**
     * The error state carries a message and the tag name.
     */
    val lambda7: @Composable () -> Unit = {
        TagDetailsScreen(
            TagState.ErrorState("Error message", "#TagName"),
            lambda6, {}, {}, {}, {}, {}, {}, {}
        )
    }
}

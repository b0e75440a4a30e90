/*
 * Holds one composable lambda that draws ConfirmDeleteDialog with fixed arguments and two empty
 * callbacks.
 */
package no.mivarex.minbank.features.tag

import androidx.compose.runtime.Composable

object ConfirmDeleteDialogSingletons {
    val lambda1: @Composable () -> Unit = {
        ConfirmDeleteDialog(true, "tag", {}, {})
    }
}

/*
 * Builds a full-size Scaffold from two lambdas in the same object: one gives an empty top bar, and
 * the other puts TopBarContent in the body with two empty callbacks.
 */
package no.mivarex.features.noncustomer.overview

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * lambda3 reads lambda1 and lambda2 only when it composes, which happens after this object is
 * initialized.
 */
object ComposableSingletonsTopBarContent {
    // Empty top bar slot
    @JvmField
    val lambda1: @Composable () -> Unit = {
    }

    /**
     * The content slot takes the scaffold's inner padding and then draws TopBarContent.
     */
    @JvmField
    val lambda2: @Composable (PaddingValues) -> Unit = { paddingValues ->
        paddingValues.calculateBottomPadding()
        TopBarContent(
            {
            },
            {
            }
        )
    }

    // Full-size scaffold showing the top bar content
    @JvmField
    val lambda3: @Composable () -> Unit = {
        Scaffold(Modifier.fillMaxSize(), topBar = ComposableSingletonsTopBarContent.lambda1, content = ComposableSingletonsTopBarContent.lambda2)
    }
}

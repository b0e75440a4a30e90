/*
 * Holds one FabState per composition; remember has no keys, so later params and onToggle are
 * ignored.
 */
package no.mivarex.tetris.library.components.scaffold

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberFabState(params: FabVariant, onToggle: (() -> Unit)? = null): FabState {
    return remember { FabState(params, onToggle) }
}

/*
 * Exposes whether TalkBack-style touch exploration is active as Compose state.
 * rememberTalkbackEnabled registers an accessibility state listener once, and that listener
 * updates a local enabled flag. A LaunchedEffect keyed on the flag then recomputes the returned
 * state through isTalkbackActive. TalkbackListenerHandle removes the listener when the effect
 * leaves composition.
 */
package no.mivarex.tetris.library.util

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext

/**
 * Demonstrates how to listen for TalkBack changes and react in a composable via [rememberTalkbackEnabled].
 */
@Composable
private fun RememberTalkbackSample() {
    rememberTalkbackEnabled()
}

private fun isTalkbackActive(context: Context): Boolean {
    val manager = getAccessibilityManager(context)

    // Both flags must be true, so accessibility being on without touch exploration still counts as
    // inactive.
    return manager.isEnabled && manager.isTouchExplorationEnabled
}

@Composable
fun rememberTalkbackEnabled(): State<Boolean> {
    val context = LocalContext.current
    val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
    val enabledState = remember { mutableStateOf(isTalkbackActive(context)) }
    // Mirrors only overall accessibility enablement; each change re-keys the LaunchedEffect below.
    var enabled by remember { mutableStateOf(manager?.isEnabled ?: false) }

    // A new listener instance is built on every recomposition, but only the one from the first
    // composition is registered.
    val stateChangeListener = AccessibilityManager.AccessibilityStateChangeListener { isEnabled ->
        enabled = isEnabled
    }

    // Going true re-reads both flags, while going false sets the result to false without querying
    // the manager.
    LaunchedEffect(enabled) {
        if (enabled) {
            enabledState.value = isTalkbackActive(context)
        } else {
            enabledState.value = false
        }
    }

    // The constant key means the effect runs once per entry into composition, so the registered
    // listener and the removed one match.
    DisposableEffect("DisposeAccessibilityListener") {
        // Register once per composition so the listener removed on dispose is the only one added.
        manager?.addAccessibilityStateChangeListener(stateChangeListener)
        TalkbackListenerHandle(manager, stateChangeListener)
    }
    // Returns the State object itself, so readers of its value recompose when it changes.
    return enabledState
}


/**
 * Gets the accessibility manager from [context].
 */
private fun getAccessibilityManager(context: Context): AccessibilityManager {
    return context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
}

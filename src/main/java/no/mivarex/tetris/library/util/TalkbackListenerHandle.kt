package no.mivarex.tetris.library.util

import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.DisposableEffectResult

/**
 * Helper to handle disposal of [AccessibilityManager.AccessibilityStateChangeListener] when the composition leaves scope.
 */
class TalkbackListenerHandle(
    private val manager: AccessibilityManager?,
    private val listener: AccessibilityManager.AccessibilityStateChangeListener
) : DisposableEffectResult {
    /**
     * Removes the same listener instance that was added. With a null manager, this does nothing.
     */
    override fun dispose() {
        manager?.removeAccessibilityStateChangeListener(listener)
    }
}

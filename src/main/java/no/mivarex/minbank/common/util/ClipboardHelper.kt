/*
 * Copies text to the system clipboard as a plain-text clip, passing the sensitivity choice through
 * ClipDataExtras.withFlag.
 */
package no.mivarex.minbank.common.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardHelper {
    fun copyToClipboard(
        context: Context,
        text: String,
        label: String,
        isSensitive: Boolean,
    ) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A blank label falls back to using the copied text itself as the clip label.
        val clipData = if (label.isBlank()) {
            ClipData.newPlainText(text, text)
        } else {
            ClipData.newPlainText(label, text)
        }
        clipboard.setPrimaryClip(ClipDataExtras.withFlag(clipData, isSensitive))
    }
}

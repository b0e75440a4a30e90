/*
 * Shows text that can be copied with a long press and reports each copy through a snackbar.
 * Copyable builds a Text and, when it has a label, adds copyOnClick. A long press writes the text
 * to the clipboard through ClipboardHelper and then stores the copied text and label in a
 * ComposeStateHolder. ListenClipboardCopyEvents, called on a SnackbarHostState, watches that same
 * holder. It shows one snackbar per copy and then clears the fields, so the producer and the
 * listener must share one holder instance.
 */
package no.mivarex.minbank.common.view.compose

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.common.util.ClipboardHelper
import app.constants2.StringIds
import strings.StringLookup

/**
 * Only the third call passes copyableText, so it alone reacts to a long press: it copies
 * "12345678901" and names "Copyable + without prefix" in the snackbar.
 */
@Composable
@Preview(showBackground = true)
private fun CopyablePreview() {
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        Column {
            Copyable(text = "Not Copyable")
            Copyable(
                modifier = Modifier.padding(Dimens.INSTANCE.small.dp),
                text = "Copyable"
            )
            Copyable(
                copyableText = "Copyable + without prefix",
                text = "12345678 901",
                copyableTextWithoutPrefix = "12345678901"
            )
        }
    }
}

@Composable
fun SnackbarHostState.ListenClipboardCopyEvents(copyableState: ComposeStateHolder) {
    // Read here because stringResource is composable and cannot be called inside the effect; it is
    // used as a format string with one argument.
    val snackbarMessage = stringResource(StringIds.copiedToClipboardMessage)

    // Keyed on both fields, so any new copy restarts the effect; clearing them to "" restarts it
    // again, but the blank check below stops a second snackbar.
    LaunchedEffect(key1 = copyableState.secondary, key2 = copyableState.primary) {
        val copiedText = copyableState.secondary
        val label = copyableState.primary

        if (copiedText.isNotBlank()) {
            // A null label falls back to the copied text: label null and copied "123" formats the
            // message with "123". showSnackbar suspends until the snackbar is dismissed or times
            // out, so the fields are cleared only after that.
            showSnackbar(
                String.format(snackbarMessage, label ?: copiedText),
                duration = SnackbarDuration.Long
            )

            // Clear the state to avoid showing the snackbar again
            copyableState.secondary = ""
            copyableState.primary = ""
        }
    }
}

/**
 * The empty onClick means a tap does nothing; only a long press copies. A null label falls back to
 * a looked-up string. The clipboard write comes before the state fields are set, and setting them
 * is what wakes the listener.
 */
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.copyOnClick(
    copyableState: ComposeStateHolder,
    context: Context,
    simpleClipboardLabel: String?,
    copiedText: String,
    copyable: Boolean = true
): Modifier = this.then(
    Modifier.combinedClickable(
        onLongClick = {
            ClipboardHelper.copyToClipboard(
                context, copiedText, simpleClipboardLabel ?: StringLookup.lookup(9042),
                copyable
            )

            // Notify the listener that the text has been copied
            copyableState.secondary = copiedText
            copyableState.primary = simpleClipboardLabel
            copyableState.setVisible(copyable)
        },
        onClick = {}
    )
)

/**
 * Shows text. With copyableText given, a long press copies copyableTextWithoutPrefix, or else the
 * text, and the snackbar names copyableText; without it the text is not copyable.
 */
@Composable
fun Copyable(
    text: String,
    modifier: Modifier = Modifier,
    copyableText: String? = null,
    copyableTextWithoutPrefix: String? = null,
) {
    // Each Copyable remembers its own holder, and copyOnClick writes into it on every long press.
    val copyableState = rememberCopyableState()
    // When copyableText is null the modifier is used unchanged, so the text cannot be copied.
    Text(
        text = text,
        modifier = if (copyableText == null) modifier else modifier.copyOnClick(
            copyableState, LocalContext.current, copyableText, copyableTextWithoutPrefix ?: text
        )
    )
}

/**
 * rememberSaveable returns the same holder on every recomposition, so the long-press writes and
 * the listener's reads stay on one object.
 */
@Composable
fun rememberCopyableState(): ComposeStateHolder {
    return rememberSaveable {
        ComposeStateHolder()
    }
}

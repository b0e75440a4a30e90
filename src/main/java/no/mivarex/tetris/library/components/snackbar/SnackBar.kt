/*
 * Renders a Material snackbar styled with Eufemia theme colors and typography, plus a host that
 * draws each queued message with it. SnackBarHost hands every SnackbarData from its
 * SnackbarHostState to SnackBar, adding outer padding and bottom padding under the message. Test
 * tags mark the host, the snackbar, the message and the action.
 */
package no.mivarex.tetris.library.components.snackbar

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * The caller's modifier styles the container and messageModifier styles only the message text;
 * each gets its test tag appended after the caller's modifiers.
 */
@Composable
fun SnackBar(
    data: SnackbarData,
    modifier: Modifier = Modifier,
    messageModifier: Modifier = Modifier
) {
    Snackbar(
        modifier = modifier
            .testTag("snack_bar"),
        backgroundColor = EufemiaTheme.colors.surface,
        action = {
            // The action button is only shown when the snackbar has an action label
            data.actionLabel
                ?.let {
                    // The click calls performAction, so the showSnackbar call that queued this
                    // message returns ActionPerformed instead of Dismissed.
                    TextButton(
                        onClick = { data.performAction() },
                        modifier = Modifier.testTag("snack_bar_action")
                    ) {
                        Text(
                            text = it,
                            color = EufemiaTheme.colors.surfaceBackgroundSecondary,
                            fontSize = 14.sp,
                            style = EufemiaTheme.typography.title
                        )
                    }
                }
        },
        content = {
            Text(
                text = data.message,
                modifier = messageModifier
                    .testTag("snack_bar_message"),
                color = Color.White,
                fontSize = 15.sp,
                textAlign = TextAlign.Left,
                style = EufemiaTheme.typography.subhead
            )
        }
    )
}

/**
 * Messages appear only when code calls showSnackbar on the same hostState that is passed here.
 */
@Composable
fun SnackBarHost(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier
) {
    // The Dimens sizes are plain numbers, so they are converted to dp where the padding is
    // applied.
    SnackbarHost(
        hostState = hostState,
        modifier = modifier.testTag("snack_bar_host"),
        snackbar = { data ->
            SnackBar(
                data = data,
                modifier = Modifier.padding(Dimens.INSTANCE.small.dp),
                messageModifier = Modifier.padding(bottom = Dimens.INSTANCE.xsmall.dp)
            )
        }
    )
}

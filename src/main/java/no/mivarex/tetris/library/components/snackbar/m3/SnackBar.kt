/*
 * Shows Eufemia-themed snackbars for a SnackbarHostState: SnackBarHost hands the current
 * SnackbarData to SnackBar, which draws the message and an optional action button. Clicking that
 * button calls performAction, which resolves the pending showSnackbar call as action performed.
 */
package no.mivarex.tetris.library.components.snackbar.m3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.sp
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * The action slot is left empty when actionLabel is null, so only snackbars shown with a label get
 * a button. Test tags on host, bar and message let UI tests reach each layer.
 */
@Composable
fun SnackBar(
    data: SnackbarData,
    modifier: Modifier = Modifier,
    messageModifier: Modifier = Modifier
) {
    Snackbar(
        action = {
            data.visuals.actionLabel?.let { actionLabel ->
                TextButton(onClick = { data.performAction() }) {
                    Text(
                        text = actionLabel,
                        fontSize = 14.sp,
                        style = EufemiaTheme.typography.snackBarAction,
                        color = EufemiaTheme.colors.snackBarAction
                    )
                }
            }
        },
        modifier = modifier.testTag("snack_bar").background(EufemiaTheme.colors.snackBarBackground),
        content = {
            Text(
                text = data.visuals.message,
                modifier = messageModifier.testTag("snack_bar_message"),
                fontSize = 15.sp
            )
        }
    )
}

@Composable
fun SnackBarHost(hostState: SnackbarHostState, modifier: Modifier = Modifier) {
    // Each bar's padding is applied before its background, so the colored area is inset by the
    // small dimension on every side, and the message gets xsmall extra space below.
    SnackbarHost(
        modifier = modifier.testTag("snack_bar_host"),
        hostState = hostState,
        snackbar = {
            SnackBar(
                data = it,
                modifier = Modifier.padding(Dimens.INSTANCE.small.dp),
                messageModifier = Modifier.padding(bottom = Dimens.INSTANCE.xsmall.dp)
            )
        }
    )
}

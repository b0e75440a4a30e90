/*
 * Holds composable lambdas for the recipients management screen as values on a single object, so
 * each lambda is created once and then shared by reference rather than rebuilt. One lambda wraps
 * the snackbar host for a given state. The other draws a loading row inside a lazy list, with
 * sizes from Dimens and colours and type from EufemiaTheme.
 */
package no.mivarex.minbank.features.recipients.content

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import no.mivarex.minbank.R
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.progressbar.ProgressCircleWithLoading
import no.mivarex.tetris.library.components.snackbar.SnackBarHost

object ComposableSingletonsRecipientsManagementScreen {
  /** Snackbar host of the recipients management screen. */
  val snackbarHost: @Composable (SnackbarHostState) -> Unit = { state ->
    SnackBarHost(state)
  }

  /** List item shown while the recipients are loading. */
  val loadingRecipientsItem: @Composable LazyItemScope.() -> Unit = {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(all = Dimens.INSTANCE.xxsmall.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The spinner and its label sit in one vertically centred row. The row's xxsmall padding
      // applies on every side, and the text's xsmall start padding sets the gap after the circle.
      ProgressCircleWithLoading(size = Dimens.INSTANCE.medium.dp)
      Text(
        text = stringResource(R.string.LOADING_RECIPIENTS_4092),
        modifier = Modifier.padding(start = Dimens.INSTANCE.xsmall.dp),
        color = EufemiaTheme.colors.textPrimary,
        style = EufemiaTheme.typography.footnote,
      )
    }
  }
}

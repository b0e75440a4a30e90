/*
 * Holds two composable lambdas as singleton fields. lambda1 draws an info message box with the
 * pending-payments text and small padding. lambda2 shows lambda1 inside the standard-overlay
 * theme.
 */
package no.mivarex.minbank.features.payments.pendingpayment

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp

import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.messagebox.MessageBoxInfo

object ComposableSingletonsPendingPaymentsViewModel {
  @JvmField
  val lambda1: @Composable () -> Unit = {
    MessageBoxInfo(
      modifier = Modifier.padding(Dimens.INSTANCE.small.dp),
      text = stringResource(id = SlotConstants.pendingPaymentsInfo),
    )
  }

  @JvmField
  val lambda2: @Composable () -> Unit = {
    EufemiaTheme(OverlayType.STANDARD, content = lambda1)
  }
}

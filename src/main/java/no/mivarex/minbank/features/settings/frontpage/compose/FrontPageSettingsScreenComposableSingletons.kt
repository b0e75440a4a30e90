/*
 * Fixed composable lambdas for lazy-list items: three spacers of different heights, and a centred
 * title and description for the accounts balance section. Each is a val on a singleton object, so
 * one instance of each lambda is reused on every recomposition.
 */
package no.mivarex.minbank.features.settings.frontpage.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme

object FrontPageSettingsScreenComposableSingletons {
  /**
   * Spacer heights are medium here, large in lambda2 and small in lambda4. Their order on screen
   * is set by the code that uses them.
   */
  val lambda1: @Composable LazyItemScope.() -> Unit = {
    Spacer(
      modifier = Modifier.height(Dimens.INSTANCE.medium.dp)
    )
  }

  val lambda2: @Composable LazyItemScope.() -> Unit = {
    Spacer(
      modifier = Modifier.height(Dimens.INSTANCE.large.dp)
    )
  }

  val lambda3: @Composable LazyItemScope.() -> Unit = {
    Text(
      text = stringResource(SlotConstants.accountsBalanceTitle),
      modifier = Modifier.fillMaxWidth(),
      color = EufemiaTheme.colors.textPrimary,
      textAlign = TextAlign.Center,
      style = EufemiaTheme.typography.titleEmphasized
    )
  }

  val lambda4: @Composable LazyItemScope.() -> Unit = {
    Spacer(
      modifier = Modifier.height(Dimens.INSTANCE.small.dp)
    )
  }

  /**
   * The description uses the primary colour and footnote style, lighter than the title in lambda3,
   * and is centred across the full width.
   */
  val lambda5: @Composable LazyItemScope.() -> Unit = {
    Text(
      text = stringResource(SlotConstants.accountsBalanceDescription),
      modifier = Modifier.fillMaxWidth(),
      color = EufemiaTheme.colors.primary,
      textAlign = TextAlign.Center,
      style = EufemiaTheme.typography.footnote
    )
  }
}

/*
 * Holds the content blocks for the fund return loading state, each a lazy list item. The first
 * block shows a full-width row of two shimmer cards, and the second is a horizontal gap.
 */
package no.mivarex.minbank.features.savings.overview.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import no.mivarex.tetris.library.components.card.CardAnalyticsShimmer

@Suppress("ObjectPropertyName")
internal object ComposableSingletonsFundReturnStateComponents {
  /**
   * Card sizes are worked out on each composition from the current screen width. On a 400dp screen
   * each card is 180dp wide and 130dp high, so the pair takes 360dp. SpaceBetween pushes the
   * leftover width into the middle.
   */
  @JvmField
  var lambda1: @Composable LazyItemScope.() -> Unit = {
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val widthInDp = (screenWidth * 0.45).dp
    val heightInDp = (65 * 2).dp
    Row(
      modifier = Modifier.fillMaxWidth().padding(Dimens.INSTANCE.small.dp),
      horizontalArrangement = Arrangement.SpaceBetween,
    ) {
      // The half-open range runs for i = 0 and 1, so exactly two cards are drawn, side by side.
      for (i in 0 ..< 2) {
        CardAnalyticsShimmer(Modifier.width(widthInDp).height(heightInDp))
      }
    }
  }

  /**
   * Only sets a width, so it gives a horizontal gap and adds no vertical space.
   */
  @JvmField
  var lambda2: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.width(Dimens.INSTANCE.large.dp))
  }
}

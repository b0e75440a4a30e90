/*
 * Holds the lazy list item blocks for the saving assets loading state: a title, a centered
 * message, a placeholder amount and a shimmer asset card. The message, amount and card blocks
 * share the secondary surface background, so stacked together they form one band below the title.
 */
package no.mivarex.minbank.features.savings.overview.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.components.placeholder.eufemiaPlaceholder
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.card.CardAssetShimmer
import resources.Strings

@Suppress("ObjectPropertyName")
internal object ComposableSingletonsSavingAssetStateComponents {
  /**
   * Has horizontal padding only and no background, so it sits apart from the shaded band below it.
   */
  @JvmField
  var lambda1: @Composable LazyItemScope.() -> Unit = {
    Text(
      text = stringResource(Strings.savingAssetsTitle),
      modifier = Modifier.fillMaxWidth()
          .padding(horizontal = Dimens.INSTANCE.small.dp)
          .padding(bottom = Dimens.INSTANCE.xsmall.dp),
      color = EufemiaTheme.colors.textPrimary,
      style = EufemiaTheme.typography.subheadEmphasized,
    )
  }

  /**
   * The background is applied before the padding, so the shading covers the padded area as well.
   */
  @JvmField
  var lambda2: @Composable LazyItemScope.() -> Unit = {
    Text(
      text = stringResource(Strings.savingAssetsMessage),
      modifier = Modifier.fillMaxWidth()
          .background(EufemiaTheme.colors.surfaceBackgroundSecondary)
          .padding(Dimens.INSTANCE.small.dp),
      color = EufemiaTheme.colors.primary,
      style = EufemiaTheme.typography.footnote,
      textAlign = TextAlign.Center,
    )
  }

  /**
   * The fixed amount is shown through eufemiaPlaceholder(true), which is always enabled here.
   * Background and padding come before it in the chain, so the placeholder is applied inside the
   * padded, shaded area.
   */
  @JvmField
  var lambda3: @Composable LazyItemScope.() -> Unit = {
    Text(
      text = "NOK 512 123",
      modifier = Modifier.fillMaxWidth()
          .background(EufemiaTheme.colors.surfaceBackgroundSecondary)
          .padding(Dimens.INSTANCE.small.dp)
          .padding(bottom = Dimens.INSTANCE.medium.dp)
          .eufemiaPlaceholder(true),
      textAlign = TextAlign.Center,
    )
  }

  /**
   * The Int is the item index and is ignored, so every row it fills is the same shimmer card. The
   * test tag lets UI tests find these rows.
   */
  @JvmField
  var lambda4: @Composable LazyItemScope.(Int) -> Unit = { _ ->
    CardAssetShimmer(
      false,
      Modifier
          .background(EufemiaTheme.colors.surfaceBackgroundSecondary)
          .padding(horizontal = Dimens.INSTANCE.small.dp, vertical = Dimens.INSTANCE.xxsmall.dp)
          .testTag("shimmer_tag"),
    )
  }
}

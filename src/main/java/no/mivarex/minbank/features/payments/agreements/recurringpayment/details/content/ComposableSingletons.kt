/*
 * Holds three composable lambdas for lazy list items: a spacer and two section headers. As vals of
 * an object, each is created once and the same instance is reused wherever it is passed. Both
 * headers use the same modifier chain and differ only in string resource and test tag.
 */
package no.mivarex.minbank.features.payments.agreements.recurringpayment.details.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.text.ListHeader
import resources.Strings

internal object ComposableSingletons {
  /**
   * The spacer fills the width at large height and paints the theme background, so the gap matches
   * the surrounding colour.
   */
  internal val headerSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(
      modifier = Modifier
        .fillMaxWidth()
        .height(Dimens.INSTANCE.large.dp)
        .background(color = EufemiaTheme.colors.background),
    )
  }

  /**
   * The test tag comes before the padding, so the tagged bounds include the padding.
   */
  internal val payableHeaderItem: @Composable LazyItemScope.() -> Unit = {
    val header: String = stringResource(id = Strings.payableHeader)
    val tagged: Modifier = Modifier.testTag(tag = "details_payable_header")
    val paddedModifier: Modifier = tagged.padding(top = Dimens.INSTANCE.medium.dp, bottom = Dimens.INSTANCE.xsmall.dp)
    ListHeader(
      text = header,
      modifier = paddedModifier,
    )
  }

  /**
   * This copies the payable header's spacing, so a spacing change should be made in both.
   */
  internal val frequencyHeaderItem: @Composable LazyItemScope.() -> Unit = {
    val header: String = stringResource(id = Strings.frequencyHeader)
    val tagged: Modifier = Modifier.testTag(tag = "details_frequency_header")
    val paddedModifier: Modifier = tagged.padding(top = Dimens.INSTANCE.medium.dp, bottom = Dimens.INSTANCE.xsmall.dp)
    ListHeader(
      text = header,
      modifier = paddedModifier,
    )
  }
}

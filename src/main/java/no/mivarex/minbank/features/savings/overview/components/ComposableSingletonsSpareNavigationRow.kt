/*
 * Holds the label shown inside the spare navigation row, a single footnote-styled text.
 */
package no.mivarex.minbank.features.savings.overview.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import resources.Strings

@Suppress("ObjectPropertyName")
internal object ComposableSingletonsSpareNavigationRow {
  /**
   * The text has no modifier, so its size and place come from the enclosing row.
   */
  @JvmField
  var lambda1: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(Strings.spareNavigationTitle),
      style = EufemiaTheme.typography.footnote,
    )
  }
}

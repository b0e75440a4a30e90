/*
 * Keeps one shared composable lambda that draws a full-width divider, 1 dp tall, in the theme's
 * divider colour. Because it is an object property, the lambda is created once and every caller
 * reuses the same instance.
 */
package no.mivarex.eufemia.compose.components.dropdown

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme

object ComposableSingletonsEufemiaDropdownKt {
  /**
   * The divider colour is read from EufemiaTheme when the lambda is invoked, so it follows the
   * theme active at that call site.
   */
  val dividerContent: @Composable () -> Unit = {
      Divider(
          modifier = Modifier.height(1.dp).fillMaxWidth(),
          color = EufemiaTheme.colors.divider)
  }
}

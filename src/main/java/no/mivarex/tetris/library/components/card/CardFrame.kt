/*
 * Wraps content in a themed Material card. The card has a thin accessory-coloured border in the
 * card shape, is clipped to that shape, and has a themed background. Its elevation is set by the
 * caller and defaults to flat. Children go into a Column, so several composables passed in stack
 * vertically.
 */
package no.mivarex.tetris.library.components.card

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
fun CardFrame(
  modifier: Modifier = Modifier,
  elevation: Dp = 0.dp,
  content: @Composable () -> Unit
) {
  Card(
    modifier = modifier
      .border(
        width = 0.5.dp,
        color = EufemiaTheme.colors.accessory,
        shape = EufemiaTheme.shape.card
      )
      .clip(EufemiaTheme.shape.card)
      .testTag("cardFrame"),
    backgroundColor = EufemiaTheme.colors.background,
    elevation = elevation,
    content = {
      Column {
        content()
      }
    }
  )
}

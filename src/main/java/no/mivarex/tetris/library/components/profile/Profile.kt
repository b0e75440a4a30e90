/*
 * Draws a profile header: a circular avatar with centred text, and a name label under it, over a
 * coloured band painted across the top part of the container. Profile paints the band with
 * drawBehind, then centres a column that holds Avatar and the name. Colours and text styles are
 * read from EufemiaTheme, which the preview supplies by wrapping the call.
 */
package no.mivarex.tetris.library.components.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType

/**
 * Avatar uses this one value for both width and height, so the CircleShape border and fill form a
 * true circle rather than an ellipse.
 */
private val AvatarSize = 96.dp
@Composable
fun Avatar(text: String, modifier: Modifier = Modifier) {
  val border = EufemiaTheme.colors.accessory
  val background = EufemiaTheme.colors.surfaceBackgroundPrimary
  val textColor = EufemiaTheme.colors.textSecondary
  Box(
    modifier = modifier
      .size(AvatarSize, AvatarSize)
      .border(2.dp, border, CircleShape)
      .background(background, CircleShape),
    content = {
      Text(
        text = text,
        modifier = Modifier.align(Alignment.Center),
        color = textColor,
        style = EufemiaTheme.typography.titleLarge,
        textAlign = TextAlign.Center,
      )
    }
  )
}
/*
  A profile component with an avatar showing the initial, and the name below it.
 */
@Composable
fun Profile(
  name: String,
  initial: Char,
  modifier: Modifier = Modifier) {
  val background = EufemiaTheme.colors.surfaceBackgroundSecondary
  Box(
    modifier = modifier.drawBehind {
      // The band is as wide as the container and its height divided by 2.25. With the preview's
      // 250dp that is about 111dp, so it covers roughly the top 44%.
      drawRect(
        color = background,
        size = Size(size.width, size.height / 2.25f)
      )
    }
  ) {
    Column(
      verticalArrangement = Arrangement.Top,
      modifier = Modifier.align(Alignment.Center),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // The Char is turned into a one-character string because Avatar takes its text as a String.
      Avatar(initial.toString())
      Text(
        text = name, modifier = Modifier.padding(top = Dimens.INSTANCE.xsmall.dp),
        color = EufemiaTheme.colors.textPrimary,
        style = EufemiaTheme.typography.titleMedium,

      )
    }
  }
}

@Preview
@Composable
private fun ProfileSample() {
  EufemiaTheme(
    overlayType = OverlayType.STANDARD,
    loyaltyProgram = LoyaltyProgram.DEFAULT,
  ) {
    // A fixed height is set here because the band's size depends on the container height; without
    // it the Box wraps its content.
    Profile(
      name = "Bruce Wayne",
      initial = 'B',
      modifier = Modifier
        .fillMaxWidth()
        .background(EufemiaTheme.colors.background)
        .height(250.dp)
    )
  }
}

package no.mivarex.tetris.library.components.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import kotlin.math.max
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.components.card.EufemiaCard
import no.mivarex.eufemia.compose.components.placeholder.eufemiaPlaceholder
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.model.orDefaultTint

/**
 * Creates a Asset Card with a Icon, title and amount next to each other. Optionally
 * pass a [content] that can be adjusted depending on how much space is available.
 * A [onClick] action can be passed, and the card will be clickable.
 *
 * @param iconSpec The icon that represents the asset.
 * @param amountText The total amount in the account.
 * @param title The title of the card, often the name of the asset.
 * @param backgroundColor The color of the circular background.
 * @param modifier Used as the outer container.
 * @param contentModifier Used as the inner container, for the title and the amount column
 * @param onClick An optional click action that turns the asset card into a clickable item.
 */
@Composable
public fun CardAsset(
  iconSpec: IconSpec,
  amountText: String,
  title: String,
  backgroundColor: Color,
  modifier: Modifier = Modifier,
  contentModifier: Modifier = Modifier,
  content: (@Composable (horizontalAlignment: Alignment.Horizontal) -> Unit)? = null,
  onClick: (() -> Unit)? = null
) {
  // Only the branch that passes onClick makes the card clickable. Both keep the same test tag and
  // content, which tests rely on.
  if (onClick != null) {
    EufemiaCard(
      modifier = modifier.testTag("asset_card"),
      clickListener = onClick,
      content = {
        CardAssetContent(
          backgroundColor = backgroundColor,
          icon = iconSpec,
          title = title,
          amountText = amountText,
          content = content,
          modifier = contentModifier
        )
      }
    )
  } else {
    EufemiaCard(
      modifier = modifier.testTag("asset_card"),
      content = {
        CardAssetContent(
          backgroundColor = backgroundColor,
          icon = iconSpec,
          title = title,
          amountText = amountText,
          content = content,
          modifier = contentModifier
        )
      }
    )
  }
}

/**
 * Creates Asset Card with a Icon, title and amount next to each other. You can precalculate
 * the return in coming days or months/years, and pass that as a [subTitle].
 * A [onClick] action can be passed, and the card will be clickable.
 *
 * @param icon The icon that represents the asset.
 * @param amountText The total amount in the account.
 * @param title The title of the card, often the name of the asset.
 * @param subTitle Precalculated content, often expected return over a period of time.
 * @param gainedText The amount the asset have gained during the expected period of time.
 * @param modifier Used as the outer container.
 * @param backgroundColor The color of the circular background.
 * @param contentModifier Used as the inner container, for the title and the amount column
 * @param returnBackgroundColor The background color under the [gainedText].
 * @param gainedTextColor The color of the text displaying [gainedText].
 * @param onClick An optional click action that turns the asset card into a clickable item.
 */
@Composable
public fun CardAsset(
  icon: IconSpec,
  backgroundColor: Color,
  title: String,
  subTitle: String,
  amountText: String,
  gainedText: String,
  returnBackgroundColor: Color,
  gainedTextColor: Color,
  modifier: Modifier = Modifier,
  contentModifier: Modifier = Modifier,
  onClick: (() -> Unit)? = null
) {
  CardAsset(
    iconSpec = icon,
    amountText = amountText,
    title = title,
    backgroundColor = backgroundColor,
    modifier = modifier,
    contentModifier = contentModifier,
    content = {
      Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = it,
        modifier = Modifier.testTag("asset_return_content")
      ) {
        // The text stays end-aligned within its own bounds whatever column alignment is passed.
        Text(
          text = subTitle,
          style = EufemiaTheme.typography.titleStyle,
          modifier = Modifier.padding(bottom = Dimens.INSTANCE.xxsmall.dp),
          color = EufemiaTheme.colors.titleColor,
          textAlign = TextAlign.End
        )
        Box(
          modifier = Modifier.clip(EufemiaTheme.shape.rounded)
            .background(returnBackgroundColor)
        ) {
          Text(
            text = gainedText,
            style = EufemiaTheme.typography.amountStyle,
            modifier = Modifier
              .padding(horizontal = Dimens.INSTANCE.xsmall.dp, vertical = Dimens.INSTANCE.xxsmall.dp),
            color = gainedTextColor
          )
        }
      }
    },
    onClick = onClick
  )
}

@Composable
private fun CardAssetContent(
  backgroundColor: Color,
  icon: IconSpec,
  title: String,
  amountText: String,
  content: (@Composable (alignment: Alignment.Horizontal) -> Unit)?,
  modifier: Modifier = Modifier
) {
  Box(Modifier.fillMaxWidth().padding(Dimens.INSTANCE.small.dp)) {
    // Returned as a composable lambda so it can be called directly or handed to subcompose as a
    // slot.
    val main = mainContent(
      backgroundColor = backgroundColor,
      icon = icon,
      title = title,
      amountText = amountText,
      modifier = modifier
    )
    // Without content there is nothing to fit, so subcomposition is skipped.
    if (content == null) {
      main()
    } else {
      // Main content and the trailing content are measured against the full constraints first, so
      // it can be decided whether they fit side by side. The max width must be bounded, since it
      // becomes the layout width.
      SubcomposeLayout { constraints ->
        val mainPlaceables = subcompose(SlotsEnum.Main, main).map {
          it.measure(constraints)
        }

        // This slot composes the content with Alignment.End only to measure it; at least one
        // layout node must be emitted, or the [0] lookups below throw.
        val childMeasurable = subcompose(SlotsEnum.ChildMeasure) { content.invoke(Alignment.End) }
          .map { measurable ->
            measurable.measure(constraints)
          }

        // Main is a single Row, so the first placeable covers it.
        val widthMain = mainPlaceables[0].width
        val widthChild = childMeasurable[0].width
        val maxWidth = constraints.maxWidth

        // Example: maxWidth 300, main 180 and child 100 gives 280, which fits, so the layout is as
        // tall as the taller of the two. A 140 wide child gives 320 and wraps below.
        val hasSpace = widthMain + widthChild <= maxWidth
        val height = mainPlaceables[0].height
        val childHeight = childMeasurable[0].height

        val layoutWidth = maxWidth
        val layoutHeight =
          if (hasSpace) max(height, childHeight) else height + childHeight

        layout(layoutWidth, layoutHeight) {
          mainPlaceables[0].place(0, 0)
          if (hasSpace) {
            // Right edge of the child meets the right edge of the layout, and integer division
            // centres it on the main row: height 48 and child 40 give y 4.
            childMeasurable[0].place(
              maxWidth - widthChild,
              (height - childHeight) / 2
            )
          } else {
            // On wrap the content is composed again with Alignment.Start under its own slot id.
            // One slot id cannot be subcomposed twice in one measure pass, so ChildMeasure and
            // ChildPlace must stay distinct.
            subcompose(SlotsEnum.ChildPlace) { content.invoke(Alignment.Start) }
              .forEach { measurable ->
                measurable.measure(constraints).place(
                  (widthMain - widthChild).coerceAtLeast(0),
                  height
                )
              }
          }
        }
      }
    }
  }
}

@Composable
private fun mainContent(
  backgroundColor: Color,
  icon: IconSpec,
  title: String,
  amountText: String,
  modifier: Modifier = Modifier
) = @Composable {
  Row(
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.Top,
    modifier = modifier
  ) {
    Box(
      modifier = Modifier.clip(CircleShape).background(backgroundColor)
    ) {
      Icon(
        modifier = Modifier.padding(Dimens.INSTANCE.xsmall.dp),
        painter = painterResource(icon.iconRes),
        contentDescription = icon.contentDescription,
        tint = icon.tint.orDefaultTint()
      )
    }
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
      modifier = Modifier.padding(start = Dimens.INSTANCE.small.dp)
    ) {
      Text(
        text = title,
        style = EufemiaTheme.typography.titleStyle,
        modifier = Modifier.padding(bottom = Dimens.INSTANCE.xxsmall.dp),
        color = EufemiaTheme.colors.titleColor
      )
      Text(
        text = amountText,
        style = EufemiaTheme.typography.amountStyle,
        color = EufemiaTheme.colors.amountColor
      )
    }
  }
}

/**
 * Creates a Placeholder version of the Asset Card, which can be used for loading.
 *
 * @param modifier Used as the outer container.
 * @param contentModifier Used as the inner container, for the title and the amount column
 * @param showReturns Determines if the placeholder for the returns is shown or not.
 */
@Composable
public fun CardAssetShimmer(
  showReturns: Boolean,
  modifier: Modifier = Modifier,
  contentModifier: Modifier = Modifier,
) {
  EufemiaCard(
    modifier = modifier
  ) {
    Row(
      modifier = contentModifier.padding(Dimens.INSTANCE.small.dp),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // A fixed size stands in for the icon, since no painter is drawn while loading.
      Box(
        modifier = Modifier
          .size(32.dp)
          .clip(CircleShape)
          .eufemiaPlaceholder(visible = true)
      )

      // Weight fills the space between the icon and the returns column, pushing returns to the
      // end.
      Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
          .weight(1f)
          .padding(start = Dimens.INSTANCE.small.dp)
      ) {
        // Placeholder text only sets the size of each shimmer bar; the strings are never shown.
        Text(
          text = "This text",
          modifier = Modifier.eufemiaPlaceholder(visible = true)
        )
        Text(
          text = "This text never",
          modifier = Modifier
            .padding(bottom = Dimens.INSTANCE.xxsmall.dp)
            .eufemiaPlaceholder(visible = true),
        )
      }
      // Matches the wider layout when the loaded card will show returns.
      if (showReturns) {
        Column(
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.End
        ) {
          Text(
            text = "Returns",
            modifier = Modifier.eufemiaPlaceholder(visible = true)
          )
          Text(
            text = "+ 14,0000",
            modifier = Modifier
              .padding(bottom = Dimens.INSTANCE.xxsmall.dp)
              .eufemiaPlaceholder(visible = true),
          )
        }
      }
    }
  }
}

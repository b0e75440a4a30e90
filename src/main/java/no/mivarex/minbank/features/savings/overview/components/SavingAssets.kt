/*
 * Draws one savings card from a CardAsset, choosing its amount text and body from whether a
 * RightAssetLayout is supplied. With a right asset, the card shows that asset's rightAmount as the
 * amount and the title as a highlighted Text body. Without one, the title itself fills the amount
 * slot and no body is given. In both branches, the label resource supplies the card title and the
 * test tag, and filled turns on a tinted band behind the card's top part.
 */
package no.mivarex.minbank.features.savings.overview.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import app.ui.dimens.Dimens
import theme2.ThemeUtils
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.features.savings.overview.RightAssetLayout
import no.mivarex.tetris.library.components.card.CardAsset
import app.ui.model.IconSpec
import app.constants2.StringIds

/**
 * label is a string resource id, resolved both for the visible card title and for the test tag.
 * rightAmountBackgroundColor is not a color itself; it is turned into one through ThemeUtils and
 * colorResource.
 */
@Composable
fun SavingAssets(
    filled: Boolean,
    label: Int,
    title: String,
    rightAmountBackgroundColor: Int,
    icon: Int,
    rightAsset: RightAssetLayout?,
    onCellItemClicked: () -> Unit
) {
    // Passed with rightAmountBackgroundColor to ThemeUtils.INSTANCE.getColorResId, whose returned
    // id is then resolved by colorResource in both branches.
    val context = LocalContext.current

    // Captured here during composition so the drawBehind lambdas below only use a plain color
    // value when they run in the draw phase.
    val cardRightTextBackgroundColor = EufemiaTheme.colors.highlightBackground()

    // A non-null rightAsset routes its rightAmount into amountText and moves title into the
    // content slot. The else branch below puts title in amountText instead.
    rightAsset?.let { rightAsset ->
        CardAsset(
            modifier = Modifier
                .drawBehind {
                    // Fills the upper part of the card when highlighted
                    if (filled) {
                        // drawBehind comes before padding and border in the chain, so this rect
                        // covers the padded bounds too. Its height is the full height divided by
                        // 2.25, so a 180px-tall card gets its top 80px tinted.
                        drawRect(
                            color = cardRightTextBackgroundColor,
                            size = Size(size.width, size.height / 2.25f)
                        )
                    }
                }
                .padding(horizontal = Dimens.INSTANCE.small.dp, vertical = Dimens.INSTANCE.xxsmall.dp)
                .border(
                    0.5.dp, EufemiaTheme.colors.border(),
                    EufemiaTheme.shape.card
                )
                .testTag("card_asset_tag_${stringResource(label)}"),
            contentModifier = Modifier.background(EufemiaTheme.colors.cardBackground()),
            iconSpec = IconSpec(
                iconRes = icon,
                null,
                tint = EufemiaTheme.colors.iconTint()
            ),
            backgroundColor = colorResource(
                ThemeUtils.INSTANCE.getColorResId(
                    context,
                    rightAmountBackgroundColor
                )
            ),
            title = stringResource(label),
            amountText = rightAsset.rightAmount,
            content = { Text(text = title, color = EufemiaTheme.colors.highlightText()) },
            onClick = onCellItemClicked
        )
    } ?: run {
        // Same modifier chain, icon and colors as the branch above, but title goes into amountText
        // and no content body is passed.
        CardAsset(
            modifier = Modifier
                .drawBehind {
                    // Fills the upper part of the card when highlighted
                    if (filled) {
                        // Same band as the other branch: full width, height divided by 2.25, so a
                        // 90px card is tinted over its top 40px.
                        drawRect(
                            color = cardRightTextBackgroundColor,
                            size = Size(size.width, size.height / 2.25f)
                        )
                    }
                }
                .padding(horizontal = Dimens.INSTANCE.small.dp, vertical = Dimens.INSTANCE.xxsmall.dp)
                .border(
                    0.5.dp, EufemiaTheme.colors.border(),
                    EufemiaTheme.shape.card
                )
                .testTag("card_asset_tag_${stringResource(label)}"),
            contentModifier = Modifier.background(EufemiaTheme.colors.cardBackground()),
            iconSpec = IconSpec(
                iconRes = icon,
                null,
                tint = EufemiaTheme.colors.iconTint()
            ),
            title = stringResource(label),
            amountText = title,
            backgroundColor = colorResource(ThemeUtils.INSTANCE.getColorResId(context, rightAmountBackgroundColor)),
            onClick = onCellItemClicked
        )
    }

}

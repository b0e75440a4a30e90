/*
 * Builds the colors, text styles and stroke width for a progress card in the card carousel, as one
 * light and one dark base preset plus variant presets. Light variants start from default() and use
 * data class copy to override a few fields, so any change to default() reaches them too. The
 * pbDark, prideDark and sagaDark presets return defaultDark() as it is. Every factory is
 * @Composable because it reads the theme's colors and typography, so it can only be called during
 * composition, and each call builds a new instance.
 */
package no.mivarex.tetris.library.components.carousel.card.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.colors2.AppColors
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * Structural equality means two calls under the same theme give equal styles. No factory here sets
 * strokeWidth, so every preset keeps 6.dp.
 */
data class CardCarouselProgressItemStyle(
    val backgroundGradientStart: Color,
    val backgroundGradientEnd: Color,
    val shimmer: Color,
    val shimmerHighlight: Color,
    val progressBackground: Color,
    val progressTrack: Color,
    val progressFill: Color,
    val subhead: TextStyle,
    val title: TextStyle,
    val details: TextStyle,
    val additionalInfo: TextStyle,
    val progressTopText: TextStyle,
    val progressBottomText: TextStyle,
    val strokeWidth: Dp = 6.dp,
) {

    companion object {
        @Composable
        fun default(): CardCarouselProgressItemStyle {
            return CardCarouselProgressItemStyle(
                backgroundGradientStart = EufemiaTheme.colors.primaryBackground(),
                backgroundGradientEnd = Color(0xFF08454D),
                shimmer = EufemiaTheme.colors.secondaryBackground(),
                shimmerHighlight = EufemiaTheme.colors.primaryBackground(),
                progressBackground = Color.White.copy(alpha = 0.08f),
                progressTrack = Color.Transparent,
                progressFill = Color(AppColors.getSummerGreen().toULong()),
                subhead = EufemiaTheme.typography.body()
                    .copy(color = Color.White.copy(alpha = 0.8f)),
                title = EufemiaTheme.typography.heading().copy(color = Color.White),
                details = EufemiaTheme.typography.body()
                    .copy(color = Color.White.copy(alpha = 0.8f)),
                additionalInfo = EufemiaTheme.typography.body().copy(color = Color.White),
                progressTopText = EufemiaTheme.typography.label().copy(color = Color.White),
                progressBottomText = EufemiaTheme.typography.body().copy(color = Color.White)
            )
        }

        @Composable
        fun defaultDark(): CardCarouselProgressItemStyle {
            return CardCarouselProgressItemStyle(
                backgroundGradientStart = EufemiaTheme.colors.darkBackground(),
                backgroundGradientEnd = EufemiaTheme.colors.darkBackground(),
                shimmer = EufemiaTheme.colors.darkShimmer(),
                shimmerHighlight = EufemiaTheme.colors.darkShimmerHighlight(),
                progressBackground = Color.White.copy(alpha = 0.08f),
                progressTrack = Color.Transparent,
                progressFill = EufemiaTheme.colors.progressAccent(),
                subhead = EufemiaTheme.typography.body()
                    .copy(color = EufemiaTheme.colors.secondaryText()),
                title = EufemiaTheme.typography.heading().copy(color = EufemiaTheme.colors.primaryText()),
                details = EufemiaTheme.typography.body()
                    .copy(color = EufemiaTheme.colors.secondaryText()),
                additionalInfo = EufemiaTheme.typography.body().copy(color = EufemiaTheme.colors.primaryText()),
                progressTopText = EufemiaTheme.typography.label().copy(color = EufemiaTheme.colors.primaryText()),
                progressBottomText = EufemiaTheme.typography.body().copy(color = EufemiaTheme.colors.primaryText())
            )
        }

        @Composable
        fun pb(): CardCarouselProgressItemStyle {
            return default().copy(
                backgroundGradientStart = Color(0xFF454545),
                backgroundGradientEnd = Color(0xFF252525),
                progressFill = EufemiaTheme.colors.progressHighlight()
            )
        }

        @Composable
        fun pbDark(): CardCarouselProgressItemStyle {
            return defaultDark()
        }

        @Composable
        fun pride(): CardCarouselProgressItemStyle {
            return default().copy(
                backgroundGradientStart = EufemiaTheme.colors.primaryBackground(),
                backgroundGradientEnd = Color(0xFF0B0832),
                progressFill = EufemiaTheme.colors.progressAccent()
            )
        }

        @Composable
        fun prideDark(): CardCarouselProgressItemStyle {
            return defaultDark()
        }

        @Composable
        fun saga(): CardCarouselProgressItemStyle {
            return default().copy(
                backgroundGradientStart = Color(0xFF564509),
                backgroundGradientEnd = Color(0xFF392D02),
                progressFill = EufemiaTheme.colors.progressHighlight()
            )
        }

        @Composable
        fun sagaDark(): CardCarouselProgressItemStyle {
            return defaultDark()
        }

        @Composable
        fun sbanken(): CardCarouselProgressItemStyle {
            return default().copy(
                backgroundGradientStart = Color(AppColors.getOceanGreen().toULong()),
                backgroundGradientEnd = Color(AppColors.getEmeraldGreen().toULong()),
                progressBackground = Color(AppColors.getEmeraldGreen().toULong()),
                progressFill = Color(AppColors.getSummerGreen().toULong()),
                subhead = EufemiaTheme.typography.body()
                    .copy(color = Color(AppColors.getWhite().toULong())),
                title = EufemiaTheme.typography.heading().copy(color = Color(AppColors.getWhite().toULong())),
                details = EufemiaTheme.typography.body()
                    .copy(color = Color(AppColors.getWhite().toULong())),
                additionalInfo = EufemiaTheme.typography.body().copy(color = Color(AppColors.getWhite().toULong())),
                progressTopText = EufemiaTheme.typography.label().copy(color = Color(AppColors.getWhite().toULong())),
                progressBottomText = EufemiaTheme.typography.body()
                    .copy(color = Color(AppColors.getWhite().toULong()))
            )
        }

        @Composable
        fun sbankenDark(): CardCarouselProgressItemStyle {
            return defaultDark().copy(
                progressBackground = Color.White.copy(alpha = 0.08f),
                progressFill = Color(AppColors.getSummerGreen().toULong()),
            )
        }
    }
}

/*
 * Supplies four preset AvatarSize values, from small to extraLarge. Each preset pairs a circle
 * size with a badge size and a font size, and all four read the same font and background colours
 * from EufemiaTheme.
 */
package no.mivarex.eufemia.compose.components.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import no.mivarex.eufemia.compose.theming.EufemiaTheme

object AvatarDefaults {
    /**
     * Each getter is composable and builds a new AvatarSize on every read. It must therefore be
     * read inside composition under EufemiaTheme, and it picks up the current theme colours.
     * AvatarSize's value equality keeps repeated reads equal.
     */
    val small: AvatarSize
        @Composable get() {
            return AvatarSize(
                size = 24.dp,
                badgeSize = 8.dp,
                fontSize = 15.sp,
                fontColor = EufemiaTheme.colors.avatarFontColor,
                backgroundColor = EufemiaTheme.colors.avatarBackgroundColor,
            )
        }
    val medium: AvatarSize
        @Composable get() {
            return AvatarSize(
                size = 32.dp,
                badgeSize = 12.dp,
                fontSize = 17.sp,
                fontColor = EufemiaTheme.colors.avatarFontColor,
                backgroundColor = EufemiaTheme.colors.avatarBackgroundColor,
            )
        }
    val large: AvatarSize
        @Composable get() {
            return AvatarSize(
                size = 64.dp,
                badgeSize = 24.dp,
                fontSize = 34.sp,
                fontColor = EufemiaTheme.colors.avatarFontColor,
                backgroundColor = EufemiaTheme.colors.avatarBackgroundColor,
            )
        }
    /**
     * extraLarge keeps large's 34.sp font while the circle grows from 64.dp to 80.dp.
     */
    val extraLarge: AvatarSize
        @Composable get() {
            return AvatarSize(
                size = 80.dp,
                badgeSize = 32.dp,
                fontSize = 34.sp,
                fontColor = EufemiaTheme.colors.avatarFontColor,
                backgroundColor = EufemiaTheme.colors.avatarBackgroundColor,
            )
        }
}

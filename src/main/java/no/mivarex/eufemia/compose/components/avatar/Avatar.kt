/*
 * Draws a circular avatar with one character in the middle and an optional badge slot in its
 * bottom-end corner, sized and coloured from an AvatarSize. Avatar applies the size, circle clip
 * and background to an outer Box, centres the character in it, and places any badge content in a
 * smaller inner Box. The preview shows the four AvatarDefaults presets inside EufemiaTheme,
 * because those presets read their colours from the theme.
 */
package no.mivarex.eufemia.compose.components.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType

/**
 * The badge lambda runs in the inner Box's BoxScope, so it can align itself within the badge area.
 * When content is null, no inner Box is added at all.
 */
@Composable
fun Avatar(
    text: Char,
    avatarSize: AvatarSize,
    modifier: Modifier = Modifier,
    content: @Composable (BoxScope.() -> Unit)? = null,
) {
    // Avatar and badge sizes are scaled by the current density.
    val density = LocalDensity.current.density

    // The clip comes before the background so the fill is drawn inside the circle; in the other
    // order the background would paint the full square. For example, medium's 32.dp at density 2.0
    // becomes a 64.dp box.
    Box(
        modifier =
        modifier
            .size(avatarSize.size * density)
            .clip(CircleShape)
            .background(avatarSize.backgroundColor),
    ) {
        Text(
            text = text.toString(),
            modifier = Modifier.align(Alignment.Center),
            color = avatarSize.fontColor,
            fontSize = avatarSize.fontSize,
            style = EufemiaTheme.typography.avatarText,
        )

        // Optional badge in the bottom-end corner.
        content?.let {
            // The badge is a child of the clipped outer Box, so any part of it outside the circle
            // is cut off.
            Box(
                modifier =
                Modifier
                    .align(Alignment.BottomEnd)
                    .size(avatarSize.badgeSize * density),
            ) {
                content()
            }
        }
    }
}

@Composable
@Preview
fun AvatarPreview() {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
    ) {
        Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
            Avatar(
                text = 'B',
                avatarSize = AvatarDefaults.small,
            )
            Avatar(
                text = 'B',
                avatarSize = AvatarDefaults.medium,
            )
            Avatar(
                text = 'B',
                avatarSize = AvatarDefaults.large,
            )
            Avatar(
                text = 'B',
                avatarSize = AvatarDefaults.extraLarge,
            )
        }
    }
}

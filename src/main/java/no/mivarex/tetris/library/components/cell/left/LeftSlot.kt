/*
 * Draws the left part of a cell row from a CellSlot. Avatars and icons are centred vertically in
 * the row and tagged for tests. The title-with-label kind reserves a fixed empty area, and the
 * remaining kinds draw nothing. For icons, the background option decides whether the icon stands
 * alone or sits in a coloured circle.
 */
package no.mivarex.tetris.library.components.cell.left

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.components.avatar.Avatar
import no.mivarex.eufemia.compose.components.avatar.AvatarDefaults
import no.mivarex.tetris.library.model.orDefaultTint
import app.ui.model.ColorOption

@Composable
fun RowScope.LeftSlot(
    leftSlot: CellSlot,
    modifier: Modifier = Modifier
) {
    // Small and medium avatars differ only in their AvatarDefaults size. Both share the "avatar"
    // test tag, so a test cannot tell them apart by tag.
    when (leftSlot) {
        is CellSlot.SmallCharAvatarSlot -> Avatar(
            text = leftSlot.initial,
            avatarSize = AvatarDefaults.small,
            modifier = modifier
                .align(alignment = Alignment.CenterVertically)
                .testTag("avatar")
        )

        is CellSlot.MediumCharAvatarSlot -> Avatar(
            text = leftSlot.initial,
            avatarSize = AvatarDefaults.medium,
            modifier = modifier
                .align(alignment = Alignment.CenterVertically)
                .testTag("avatar")
        )

        is CellSlot.TitleWithLabelSlot -> {
            // An empty 38 by 22 dp box takes up space without drawing anything. It starts from a
            // new Modifier, so the caller's modifier is not applied.
            Box(
                modifier = Modifier
                    .width(38.dp)
                    .height(22.dp)
                    .align(alignment = Alignment.CenterVertically)
            )
        }

        is CellSlot.IconSlot -> {
            val icon = leftSlot.icon
            val background = leftSlot.background

            when (background) {
                ColorOption.NoColor -> {
                    // With no background, the caller's modifier sizes the icon itself to 24 by 24
                    // dp.
                    Icon(
                        painter = painterResource(id = icon.iconRes),
                        contentDescription = icon.contentDescription,
                        modifier = modifier
                            .width(24.dp)
                            .height(24.dp)
                            .align(alignment = Alignment.CenterVertically)
                            .testTag("icon"),
                        tint = icon.tint.orDefaultTint()
                    )
                }

                is ColorOption.ColorValue -> {
                    // With a colour, the caller's modifier and the 32 by 32 dp size go on a circle
                    // filled with that colour, and the icon is centred inside it.
                    Box(
                        modifier = modifier
                            .width(32.dp)
                            .height(32.dp)
                            .align(alignment = Alignment.CenterVertically)
                            .background(color = background.color, shape = CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        // The inner icon carries only its test tag, so Icon itself decides its
                        // size.
                        Icon(
                            painter = painterResource(id = icon.iconRes),
                            contentDescription = icon.contentDescription,
                            modifier = Modifier.testTag("icon"),
                            tint = icon.tint.orDefaultTint()
                        )
                    }
                }
            }
        }

        is CellSlot.TitleSlot -> Unit

        else -> Unit
    }
}

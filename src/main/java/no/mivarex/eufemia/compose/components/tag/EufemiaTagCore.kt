/*
 * Draws a pill-shaped tag: a circular Surface with a 1 dp accessory-coloured border, laid out as
 * clickable or static depending on whether onClick is null. Both layouts draw the same body
 * through TagContent. That body is the label, followed by a TrailingIcon only when both an icon
 * and a colour are given. The hasBorder flag affects only the trailing icon's circle, since the
 * outer tag border is drawn in every case.
 */
package no.mivarex.eufemia.compose.components.tag

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.icon.TintedIcon
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.components.model.orDefaultTint
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * Shared entry point for the tag variants. The selected flag only has an effect in the clickable
 * branch, because the static Surface takes no selection state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EufemiaTagCore(
    text: String,
    selected: Boolean,
    hasBorder: Boolean,
    color: Color?,
    icon: TintedIcon?,
    onClick: ((String) -> Unit)?,
    modifier: Modifier = Modifier
) {
    val shape = CircleShape
    val border =
        BorderStroke(width = 1.dp, color = EufemiaTheme.colors.accessory)

    // A non-null onClick turns the tag into a selectable Material Surface, which passes its own
    // label text back to the callback when pressed.
    if (onClick != null) {
        Surface(
            shape = shape,
            color = EufemiaTheme.colors.textSecondary,
            border = border,
            modifier = modifier
                .semantics(mergeDescendants = false) {
                    // Exposes the clickable tag to accessibility services as a button.
                    this.role = Role.Button
                }
                .testTag("tag"),
            onClick = { onClick.invoke(text) },
            selected = selected,
        ) {
            TagContent(text, hasBorder, color, icon)
        }
    } else {
        // Reserve the minimum touch target height even though the tag is not clickable
        val effectiveModifier: Modifier =
            if (LocalMinimumInteractiveComponentEnforcement.current) {
                // When minimum touch-target enforcement is on, the outer Box gets a minimum height
                // equal to the platform's touch-target height, so a static tag takes the same
                // vertical space as a clickable one. When enforcement is off, the caller's
                // modifier is used unchanged.
                modifier.defaultMinSize(
                    minHeight = LocalViewConfiguration.current.minimumTouchTargetSize.height
                )
            } else {
                modifier
            }
        Box(modifier = effectiveModifier, contentAlignment = Alignment.TopStart) {
            // The visible pill is centred inside the Box, so any extra height from the minimum
            // size is split above and below it rather than left underneath.
            Surface(
                shape = shape,
                color = EufemiaTheme.colors.textSecondary,
                border = border,
                modifier = modifier
                    .align(Alignment.Center)
                    .testTag("tag"),
            ) {
                TagContent(text, hasBorder, color, icon)
            }
        }
    }
}

@Composable
private fun TagContent(
    text: String,
    hasBorder: Boolean,
    color: Color?,
    icon: TintedIcon?
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text,
            modifier = Modifier
                .padding(horizontal = Dimens.INSTANCE.xsmall.dp)
                .padding(vertical = Dimens.INSTANCE.xxsmall.dp),
            color = EufemiaTheme.colors.accessory,
            style = EufemiaTheme.typography.body
        )
        // If either value is null, the icon is dropped and only the label is shown.
        if (icon != null && color != null) {
            TrailingIcon(hasBorder, color, icon)
        }
    }
}

@Composable
private fun RowScope.TrailingIcon(
    hasBorder: Boolean,
    color: Color,
    icon: TintedIcon
) {
    // Circular backdrop for the icon, filled with the caller's colour and centred vertically
    // against the label.
    Surface(
        modifier = Modifier
            .padding(
                top = Dimens.INSTANCE.xxsmall.dp,
                end = Dimens.INSTANCE.xsmall.dp,
                bottom = Dimens.INSTANCE.xxsmall.dp
            )
            .align(Alignment.CenterVertically),
        shape = CircleShape,
        color = color,
        border = if (hasBorder) {
            BorderStroke(width = 1.dp, EufemiaTheme.colors.accessory)
        } else {
            null
        }
    ) {
        // The 5 dp padding sets the gap between the glyph and the edge of its coloured circle.
        Icon(
            modifier = Modifier
                .padding(5.dp)
                .testTag("tagIcon"),
            painter = painterResource(id = icon.iconRes),
            tint = icon.tint.orDefaultTint(),
            contentDescription = icon.contentDescription
        )
    }
}

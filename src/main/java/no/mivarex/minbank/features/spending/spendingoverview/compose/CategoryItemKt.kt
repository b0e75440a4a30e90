/*
 * Draws one spending category as a horizontal row: a coloured dot and the category name on the
 * left, then the formatted amount and a forward arrow on the right. The outer Row splits its width
 * 3:2 between the two groups. Callers supply click, padding and semantics through the modifier
 * parameter.
 */
package no.mivarex.minbank.features.spending.spendingoverview.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.common.util.MoneyFormatting
import app.categories.CategoryItem
import app.ui.dimens.Dimens
import no.mivarex.minbank.R

@Composable
fun CategoryItem(category: CategoryItem, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The weights 3f and 2f split the outer row's width 60/40. For example, a 300dp row gives
        // 180dp to the name group and 120dp to the amount group.
        Row(modifier = Modifier.weight(3f), verticalAlignment = Alignment.CenterVertically) {
            // The 12dp circle takes its colour from category.getLabel(context), which must return
            // a value that Color() accepts as a packed colour.
            Box(
                            modifier =
                                            Modifier.size(12.dp)
                                                            .background(
                                                                            Color(
                                                                                            category.getLabel(
                                                                                                            context
                                                                                            )
                                                                            ),
                                                                            CircleShape
                                                            )
            )
            Spacer(modifier = Modifier.width(Dimens.INSTANCE.xsmall.dp))
            Text(category.name, style = EufemiaTheme.typography.label)
        }
        Row(
                        modifier = Modifier.weight(2f),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
        ) {
            // The amount is formatted with the device's default locale each time the row composes.
            // Its weight(1f) makes the text take whatever width the spacer and icon leave, which
            // keeps the arrow at the end.
            Text(
                            MoneyFormatting.formatMoney(category.amount, java.util.Locale.getDefault(), true),
                            style = EufemiaTheme.typography.value,
                            modifier = Modifier.weight(1f)
            )
            Spacer(modifier = Modifier.width(Dimens.INSTANCE.xsmall.dp))
            // A null contentDescription makes the arrow decorative, so screen readers skip it and
            // announce only the merged name and amount text.
            Icon(
                            painter = painterResource(R.drawable.ic_arrow_forward),
                            tint = EufemiaTheme.colors.icon,
                            contentDescription = null,
                            modifier = Modifier
            )
        }
    }
}

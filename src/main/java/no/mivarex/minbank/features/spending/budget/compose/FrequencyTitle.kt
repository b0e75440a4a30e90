/*
 * Renders a group heading in the emphasized subhead style and the primary text colour, with
 * theme-scaled padding on the top, start and bottom.
 */
package no.mivarex.minbank.features.spending.budget.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
fun FrequencyTitle(
    title: String,
) {
    val textStyle = EufemiaTheme.typography.subheadEmphasized
    val textColor = EufemiaTheme.colors.textPrimary

    // Dimens values are plain numbers turned into dp here. The test tag lets UI tests locate the
    // heading.
    Text(
        text = title,
        modifier = Modifier
            .padding(
                top = Dimens.INSTANCE.large.dp,
                start = Dimens.INSTANCE.small.dp,
                bottom = Dimens.INSTANCE.xsmall.dp
            )
            .testTag("frequencyAndTitle"),
        color = textColor,
        style = textStyle
    )
}

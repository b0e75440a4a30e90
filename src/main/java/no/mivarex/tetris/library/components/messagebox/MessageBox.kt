/*
 * Draws a full-width row on a caller-given background with the theme's medium shape, holding an
 * icon and centred footnote text. The error, info and warning variants only choose the colour and
 * icon and pass everything else through. The test tags on the row, icon and text let UI tests find
 * each part.
 */
package no.mivarex.tetris.library.components.messagebox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
fun MessageBox(
    text: String,
    color: Color,
    icon: IconSpec,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .testTag("info_text_tag")
            .background(color = color, shape = EufemiaTheme.shape.medium)
            .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
    ) {
        // tint is Unspecified, so the drawable keeps its own colours instead of taking the content
        // colour. Its start padding is small, while top, end and bottom are xsmall.
        Icon(
            painter = painterResource(
                id = icon.iconRes
            ),
            contentDescription = icon.contentDescription,
            modifier = Modifier
                .padding(start=Dimens.INSTANCE.small.dp, top=Dimens.INSTANCE.xsmall.dp,  end = Dimens.INSTANCE.xsmall.dp, bottom = Dimens.INSTANCE.xsmall.dp)
                .align(Alignment.CenterVertically)
                .testTag("info_text_icon_tag"),
            tint = Color.Unspecified
        )

        // fillMaxWidth takes the space left after the icon, so TextAlign.Center centres within
        // that remainder, not the whole row. The two padding calls add up, giving xsmall on every
        // side plus an extra small at the end.
        Text(
            text = text,
            modifier = Modifier
                .testTag("info_text_message_tag")
                .fillMaxWidth()
                .padding(Dimens.INSTANCE.xsmall.dp)
                .padding(end = Dimens.INSTANCE.small.dp),
            color = EufemiaTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = EufemiaTheme.typography.footnote
        )
    }
}

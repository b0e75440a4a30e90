/*
 * Draws a fixed hint card about drag and drop, with no parameters or state. The card shows a
 * full-width illustration band at the top, then a title, then a centered description. Text comes
 * from string resources, and the drawable is looked up per theme, so the active theme decides
 * which illustration appears. All spacing comes from Dimens, and all colors and text styles come
 * from EufemiaTheme.
 */
package no.mivarex.minbank.features.settings.frontpage.hint

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.minbank.R
import theme2.ThemeUtils

@Composable
fun DragAndDropHintPreview() {
    // The illustration drawable is resolved from a theme attribute
    val illustrationRes = ThemeUtils.INSTANCE.getAttrResId(LocalContext.current, R.attr.drag_and_drop_hint_illustration)
    // The card fills the width its parent offers, up to a limit of 500 dp, so on wide screens it
    // stops at that width.
    CardFrame(modifier = Modifier.widthIn(max = 500.dp)) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The background sits on a full-width Box rather than on the Image, so the colored
            // band spans the whole card even when the drawable is narrower.
            Box(
                modifier = Modifier
                    .background(EufemiaTheme.colors.illustrationBackground)
                    .fillMaxWidth()
            ) {
                // A null contentDescription marks the illustration as decorative, so accessibility
                // services skip it and the title and description carry the meaning.
                Image(
                    painter = painterResource(illustrationRes),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(vertical = Dimens.INSTANCE.small.dp)
                )
            }

            Spacer(modifier = Modifier.height(Dimens.INSTANCE.xsmall.dp))
            // No textAlign is set here, so if the title wraps, its lines use the default start
            // alignment. The Column only centers the title as a whole block.
            Text(
                text = stringResource(R.string.drag_and_drop_hint_title),
                modifier = Modifier
                    .padding(horizontal = Dimens.INSTANCE.small.dp),
                color = EufemiaTheme.colors.textPrimary,
                style = EufemiaTheme.typography.title
            )

            Spacer(modifier = Modifier.height(Dimens.INSTANCE.xsmall.dp))
            // Unlike the title, the description centers each of its wrapped lines.
            Text(
                text = stringResource(R.string.drag_and_drop_hint_description),
                modifier = Modifier.padding(horizontal = Dimens.INSTANCE.small.dp),
                color = EufemiaTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = EufemiaTheme.typography.body
            )
            // Leaves a small gap below the description before the card edge.
            Spacer(modifier = Modifier.height(Dimens.INSTANCE.small.dp))
        }
    }
}

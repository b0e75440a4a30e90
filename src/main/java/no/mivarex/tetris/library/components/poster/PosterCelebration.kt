/*
 * Builds a celebration card: two decorative images layered over a bordered column that holds the
 * caller's content. All three share one Box aligned top-center. The column starts 200dp down, and
 * the images' zIndex of 1 draws them above it wherever they overlap. The test tags image, image2
 * and container let UI tests find each part.
 */
package no.mivarex.tetris.library.components.poster

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import app.ui.dimens.Dimens
import codes.ActivationCodes

@Composable
fun PosterCelebration(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            contentAlignment = Alignment.TopCenter
        ) {
            // This image is offset 90dp from the Box's top. zIndex 1 beats the column's default 0.
            Image(
                painter = painterResource(id = ActivationCodes.code3),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 90.dp)
                    .zIndex(1f)
                    .testTag("image")
            )
            // This image has no padding, so it sits at the top edge. It has the same zIndex as the
            // first image but is declared later, so it draws above that image where they overlap.
            Image(
                painter = painterResource(id = ActivationCodes.code2),
                contentDescription = null,
                modifier = Modifier
                    .zIndex(1f)
                    .testTag("image2")
            )
            // Modifier order matters here. The 200dp padding comes before the background and
            // border, so that space stays unpainted. The later padding is inside the border and
            // insets the content: small on the sides, small plus 40dp on top, and large at the
            // bottom.
            Column(
                modifier = Modifier
                    .padding(top = 200.dp)
                    .wrapContentSize()
                    .background(EufemiaTheme.colors.background)
                    .border(
                        0.5.dp,
                        EufemiaTheme.colors.accessory,
                        RoundedCornerShape(Dimens.INSTANCE.xxsmall.dp)
                    )
                    .padding(
                        start = Dimens.INSTANCE.small.dp,
                        top = Dimens.INSTANCE.small.dp + 40.dp,
                        end = Dimens.INSTANCE.small.dp,
                        bottom = Dimens.INSTANCE.large.dp
                    )
                    .testTag("container")
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = content
            )
        }
    }
}

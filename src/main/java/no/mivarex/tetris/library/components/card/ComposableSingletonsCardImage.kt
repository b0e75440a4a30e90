/*
 * Holds one shared composable lambda that draws the card icon at 16 dp, tinted with the accent
 * color and given a localized content description.
 */
package no.mivarex.tetris.library.components.card

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import codes.ErrorCodes
import app.constants.DimenResources
import no.mivarex.eufemia.compose.theming.EufemiaTheme

internal object ComposableSingletonsCardImage {
    /**
     * It uses the same painter, description, size and tint as featureIcon_, so the two draw the
     * same icon.
     */
    val `imageIcon_`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(DimenResources.cardIcon),
            contentDescription = stringResource(ErrorCodes.cardIconDescription),
            modifier = Modifier.size(16.dp),
            tint = EufemiaTheme.colors.accent
        )
    }
}

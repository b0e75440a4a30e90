/*
 * Draws a drawable resource as a fixed 40 dp image. The size is chained after the caller's
 * modifier, and a null contentDescription leaves the image without an accessibility label.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun LogoImage(
    modifier: Modifier = Modifier,
    @DrawableRes logoRes: Int,
    contentDescription: String? = null
) {
    Image(
        painter = painterResource(id = logoRes),
        contentDescription = contentDescription,
        modifier = modifier.size(40.dp)
    )
}

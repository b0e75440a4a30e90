/*
 * Holds fixed Compose content blocks: four item bodies for a lazy list that draw the promotion
 * image and vertical gaps, and one block that renders the promotion content with preset texts.
 */
package no.mivarex.minbank.features.homeredesignpromotion

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import resources.Drawables

object HomeRedesignPromotionScreenLambdas {
    /**
     * The null content description marks the image as decorative, so accessibility services skip
     * it.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Image(painterResource(Drawables.homeRedesignPromotion), null)
    }

    /**
     * Produces the same gap as lambda3, both read from the small dimension and converted to dp.
     */
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(Dimens.INSTANCE.small.dp))
    }

    val lambda3: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(Dimens.INSTANCE.small.dp))
    }

    /**
     * Reads the medium dimension instead of small for this gap.
     */
    val lambda4: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(Dimens.INSTANCE.medium.dp))
    }

    // Sample promotion texts with a no-op button handler
    val lambda5: @Composable () -> Unit = {
        HomeRedesignPromotionContent(
            promotion = PromotionContent(
                "A new look to the app!",
                "We\u2019ve made some design changes, but most things are at the same place as before.",
                "OK, got it"
            ),
            onButtonClick = {}
        )
    }
}

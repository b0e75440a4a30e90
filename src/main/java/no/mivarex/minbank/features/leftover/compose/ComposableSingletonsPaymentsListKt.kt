/*
 * Holds fixed composable items for the payments list: an illustration for an empty list and an
 * error poster for a failed payments load. lambda-2 is the illustration and lambda-1 the error
 * poster, so the numbers do not follow their order in the file. Each lambda is built once and
 * reused.
 */
package no.mivarex.minbank.features.leftover.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import resources.HeaderBinding
import app.constants2.IconRes
import no.mivarex.tetris.library.components.poster.ErrorPoster
import theme2.ThemeUtils

/**
 * Compose lambda singletons used by the payments list.
 */
object ComposableSingletonsPaymentsListKt {
    private val noTransactionsPosterLambda: @Composable() LazyItemScope.() -> Unit = {
        // The illustration is a theme attribute, resolved to a drawable for the current context
        val painter = painterResource(ThemeUtils.INSTANCE.resolveAttrResId(LocalContext.current, IconRes.noTransactionsIllustration))
        Box(modifier = Modifier.fillMaxWidth()) {
            // With a null contentDescription, accessibility services treat the image as
            // decorative. Padding comes before sizeIn, so the image may be up to 240.dp wide
            // inside 60.dp on each side; in a 300.dp box it gets 300 − 120 = 180.dp. FillBounds
            // stretches the image to those bounds, which can change its aspect ratio.
            Image(painter = painter, contentDescription = null, modifier = Modifier
                .padding(horizontal = 60.dp)
                .sizeIn(maxWidth = 240.dp)
                .align(Alignment.Center)
                .testTag("NO_TRANSACTIONS_POSTER"), contentScale = ContentScale.FillBounds)
        }
    }

    val `lambda-2`: @Composable() LazyItemScope.() -> Unit = noTransactionsPosterLambda
    /**
     * The "ERROR_PAYMENTS" tag and payments-specific title keep this poster apart from the
     * screen-level "ERROR" poster, while both use the same description text.
     */
    private val errorPaymentsLambda: @Composable() LazyItemScope.() -> Unit = {
        ErrorPoster(title = stringResource(HeaderBinding.paymentsErrorTitle), message = stringResource(HeaderBinding.errorDescription), modifier = Modifier.testTag("ERROR_PAYMENTS"))
    }

    val `lambda-1`: @Composable() LazyItemScope.() -> Unit = errorPaymentsLambda
}

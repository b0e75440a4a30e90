/*
 * Holds composable lambdas for the non-customer payments screen as fields of a nested object, each
 * created once when that object is first loaded. The fields are vars, so code inside the module
 * can swap a lambda, and every later reader then gets the replacement.
 */
package no.mivarex.features.noncustomer.payments

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import app.ui.model.IconSpec
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.poster.Poster

/** Composable lambdas shared by the non-customer payments screen. */
@Suppress("ktlint:standard:object-name")
internal object ComposableSingletons {

    internal object NonCustomerPaymentsScreenLambdas {

        /**
         * Renders the screen with a no-op click handler, so a tap here does nothing.
         */
        internal var emptyScreenLambda: @Composable () -> Unit = {
            NonCustomerPaymentsScreen(
                onClick = {}
            )
        }

        internal var topBarLambda: @Composable () -> Unit = {
            TopAppBar(
                title = stringResource(id = NonCustomerPaymentsKeys.paymentsTitle),
                modifier =
                    Modifier.fillMaxWidth(),
                contentPadding =
                    PaddingValues(
                        horizontal = Dimens.INSTANCE.small.dp,
                        vertical = 0.dp
                    )
            )
        }

        /**
         * Runs in a lazy-list item scope. The poster shows only a subtitle and the icon from
         * NonCustomerPaymentsIds.requestCode, with no content description.
         */
        internal var posterLambda: @Composable LazyItemScope.() -> Unit = {
            val data = IconSpec(NonCustomerPaymentsIds.requestCode, null)
            Poster(
                title = null,
                subtitle =
                    stringResource(id = NonCustomerPaymentsKeys.posterDescription),
                icon = data
            )
        }
    }
}

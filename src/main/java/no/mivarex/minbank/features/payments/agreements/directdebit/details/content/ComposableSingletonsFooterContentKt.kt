/*
 * Holds the footer section's lazy-list item contents as lambda fields on one object: a
 * medium-height spacer, the Footer itself and a small-height spacer.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.details.content

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.minbank.features.payments.agreements.directdebit.details.components.Footer

/** List item contents of the footer section. */
object ComposableSingletonsFooterContentKt {
    /**
     * Height is read from the shared Dimens scale and turned into dp, so spacing follows that
     * scale.
     */
    var topSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(Dimens.INSTANCE.medium.dp))
    }

    var footer: @Composable LazyItemScope.() -> Unit = {
        Footer()
    }

    var bottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(Dimens.INSTANCE.small.dp))
    }
}

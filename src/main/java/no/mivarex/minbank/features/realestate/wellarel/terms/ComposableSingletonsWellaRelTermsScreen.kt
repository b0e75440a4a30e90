/*
 * Keeps composable lambdas as object-level values, so each is created once and shared rather than
 * rebuilt at every use. The two spacer lambdas add top and bottom gaps from Dimens to a lazy list
 * item. scaffoldLambda hands paddedScreenLambda to Scaffold, and paddedScreenLambda renders
 * WellaRelTermsScreen with a default WellaRelTermsUIState and a no-op callback.
 */
package no.mivarex.minbank.features.realestate.wellarel.terms

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens.Dimens
import no.mivarex.tetris.library.components.scaffold.Scaffold

object ComposableSingletonsWellaRelTermsScreen {
    val topSpacerLambda: @Composable (LazyItemScope) -> Unit = {
        Spacer(Modifier.height(Dimens.topSpacing))
    }

    val bottomSpacerLambda: @Composable (LazyItemScope) -> Unit = {
        Spacer(
            Modifier.height(Dimens.bottomSpacing)
        )
    }

    /**
     * The PaddingValues received from Scaffold are not used in this body.
     */
    val paddedScreenLambda: @Composable (PaddingValues) -> Unit = {
        WellaRelTermsScreen(
            WellaRelTermsUIState(),
            {}
        )
    }

    // Preview content: the terms screen with an empty state inside a scaffold
    val scaffoldLambda: @Composable () -> Unit = {
        Scaffold(
            content = paddedScreenLambda,
        )
    }
}

package no.mivarex.minbank.common.view.compose

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

/**
 * Renders a consent choice with two items and exposes it, either bare or inside a Material
 * Surface, as composable lambdas.
 */
internal object SingleSelectionItemGroupSingletons {

    @Composable
    private fun ConsentSelection() {
        // The leading "1" matches the first item's id, and both onSelected handlers do nothing.
        SingleSelectionItemGroup(
            items = SingleSelectionItems(
                "1",
                listOf(
                    SingleSelectionItem(
                        id = "1",
                        text = "I consent",
                        onSelected = {}
                    ),
                    SingleSelectionItem(
                        id = "2",
                        text = "I do not consent",
                        onSelected = {}
                    )
                )
            )
        )
    }

    internal val consentLambda = @Composable { ConsentSelection() }

    internal val surfaceLambda = @Composable {
        // The consent lambda is passed straight in as the Surface content.
        Surface(content = consentLambda)
    }
}

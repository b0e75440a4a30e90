package no.mivarex.minbank.common.view.compose

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal object SingleSelectionItemGroupSingletons {

    @Composable
    private fun ConsentSelection() {
        SingleSelectionItemGroup(
            content = SingleSelectionItems(
                default = "1",
                items = listOf(
                    SingleSelectionItem(
                        value = "1",
                        label = "I consent",
                        onSelect = {}
                    ),
                    SingleSelectionItem(
                        value = "2",
                        label = "I do not consent",
                        onSelect = {}
                    )
                )
            )
        )
    }

    internal val consentLambda = @Composable { ConsentSelection() }

    /**
     * Renders the same consent selection inside a Surface.
     */
    internal val surfaceLambda = @Composable {
        Surface(content = consentLambda)
    }
}

package no.mivarex.minbank.features.realestate.wellarel

import no.mivarex.minbank.core.epoxy.data.LoadingState

internal class WellaRelState(
    val agreementId: String?,
    val propertyName: String?,
    val statusMessage: String?,
    val loadingState: LoadingState,
) {
    companion object {
        /**
         * Both factories leave every field null and differ only in loadingState.
         */
        fun emptyState() = WellaRelState(null, null, null, loadingState = LoadingState.GONE)
        fun loadingState() = WellaRelState(null, null, null, loadingState = LoadingState.LOADING)

        /** The names the letter mapper calls (WellaRelEpoxyMapper.NetworkResourceMapper): loading, and the initial (empty) state. */
        fun loading() = loadingState()
        fun initial() = emptyState()

        /** The top section a state without its own shows: the loading one. */
        val defaultTopSection: WellaRelState
            get() = loadingState()
    }
}

package app.card.epoxy

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.data.LoadingState

/**
 * Every field has a default, so the item can be built empty. The listener is a lambda, so equals
 * compares it by reference.
 */
data class PendingApprovalItem(
    val title: String? = null,
    val descriptionRight: String? = null,
    val icon: Int? = null,
    val descriptionBottom: String? = null,
    val descriptionTop: String? = null,
    val primaryButtonText: String? = null,
    val primaryButtonClickListener: ((String) -> Unit)? = null,
    val primaryButtonLoadingState: LoadingState = LoadingState.IDLE,
    val accessibilityText: String? = null,
    val accessibilityActionHint: String? = null
) : CarouselDefaults() {
    /**
     * The defaults bridge of the decompiled Java callers: the fields take what they pass (null where
     * the mask asks for the default), the loading state IDLE where they pass none.
     */
    constructor(
        title: String?, descriptionRight: String?, icon: Int?, descriptionBottom: String?, descriptionTop: String?,
        primaryButtonText: String?, primaryButtonClickListener: ((String) -> Unit)?, primaryButtonLoadingState: LoadingState?,
        accessibilityText: String?, accessibilityActionHint: String?, mask: Int, marker: Any?
    ) : this(
        title, descriptionRight, icon, descriptionBottom, descriptionTop, primaryButtonText, primaryButtonClickListener,
        primaryButtonLoadingState ?: LoadingState.IDLE, accessibilityText, accessibilityActionHint
    )
}

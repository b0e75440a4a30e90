package app.card.epoxy

import android.view.View
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.data.LoadingState

/**
 * accountNumber and accountIdentifier are the only required fields. clickListener takes part in
 * equals, so a freshly created lambda makes otherwise-equal accounts differ.
 */
data class SelectableAccount(
    val title: String? = null,
    val balance: String? = null,
    val accountNumber: String,
    val accountIdentifier: String,
    val accessibilityContentDescription: String? = null,
    val accessibilityActionHint: String? = null,
    val selectable: Boolean = true,
    val iconRes: Int? = null,
    val loadingState: LoadingState = LoadingState.IDLE,
    val clickListener: ((sourceView: View, position: Int) -> Unit)? = null,
    val externalAccount: Boolean = false
) : CarouselDefaults()

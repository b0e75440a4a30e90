package components

import android.view.View
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * Written from its caller (ProfileDetailViewModel, the single sign-on buttons): a button row with
 * an icon before its [text], its click listener, and whether it shows a spinner instead.
 */
data class ButtonModel(
    val iconStart: Int? = null,
    val text: String,
    val onClick: View.OnClickListener? = null,
    val isLoading: Boolean = false,
) : CarouselDefaults()

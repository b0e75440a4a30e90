package app.card.epoxy

import android.view.View
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.customviews.AvatarView
import no.mivarex.minbank.core.epoxy.data.LoadingState

/**
 * The button states are var, so they can change after construction; equals and hashCode include
 * them and compare the listener lambdas by reference.
 */
internal data class TextWithAvatar(
    val title: CharSequence,
    val description: CharSequence? = null,
    val avatarModel: AvatarView.Avatar,
    val onClickListener: View.OnClickListener? = null,
    val warningText: String? = null,
    val primaryButtonText: String? = null,
    var primaryButtonState: LoadingState = LoadingState.IDLE,
    val primaryButtonClickListener: ((Any) -> Unit)? = null,
    val secondaryButtonText: String? = null,
    var secondaryButtonState: LoadingState = LoadingState.IDLE,
    val secondaryButtonClickListener: ((Any) -> Unit)? = null,
    val tertiaryButtonText: String? = null,
    var tertiaryButtonState: LoadingState = LoadingState.IDLE,
    val tertiaryButtonClickListener: ((Any) -> Unit)? = null,
    val accessibilityContentDescription: String? = null,
    val accessibilityActionHint: String? = null,
) : CarouselDefaults()

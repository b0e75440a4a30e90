package no.mivarex.minbank.util.popup

import androidx.annotation.DrawableRes
import ui.popup.TextParcel

/**
 * Snackbar payload. Unlike DialogData it is not Parcelable and has only a positive button.
 */
data class SnackBarData(
    val popUpId: String = "DefaultPopUpID",
    override val message: String,
    val title: String? = null,
    val viewId: Int? = null,
    val length: Int = 1,
    val cancellable: Boolean = true,
    val positiveButton: TextParcel? = null,
    @DrawableRes val iconRes: Int? = null,
    /** The icon shown on the snackbar's button side (its icon view). */
    @DrawableRes val buttonIcon: Int? = null,
    /** The colour (a colour or colour-list resource) of the message text. */
    val messageColor: Int? = null,
    /** The colour resource of the action's title. */
    val actionTitle: Int? = null
) : PopUpData(popUpId) {
    /** The re-categorisation sheet's form: the icon, the duration and the action's text under its names. */
    constructor(message: String, iconResId: Int?, duration: Int, popUpData: TextParcel? = null, actionTitle: Int? = null) :
        this(message = message, length = duration, positiveButton = popUpData, iconRes = iconResId, actionTitle = actionTitle)

    /** Whether a swipe dismisses the bar (the budget details' name for [cancellable]). */
    val isCancellable: Boolean get() = cancellable

    /** The defaults bridge of the decompiled Java callers: each set bit of the mask takes that parameter's default. */
    constructor(
        popUpId: String?, message: String, title: String?, viewId: Int?, length: Int, cancellable: Boolean,
        positiveButton: TextParcel?, iconRes: Int?, mask: Int, marker: Any?
    ) : this(
        if (mask and 1 != 0 || popUpId == null) "DefaultPopUpID" else popUpId,
        message,
        if (mask and 4 != 0) null else title,
        if (mask and 8 != 0) null else viewId,
        if (mask and 16 != 0) 1 else length,
        if (mask and 32 != 0) true else cancellable,
        if (mask and 64 != 0) null else positiveButton,
        if (mask and 128 != 0) null else iconRes,
    )
}

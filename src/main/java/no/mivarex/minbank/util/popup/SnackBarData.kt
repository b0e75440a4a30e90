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
    @DrawableRes val iconRes: Int? = null
) : PopUpData(popUpId)

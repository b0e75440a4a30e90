/*
 * Carries a dialog's id, title, message, buttons and flags, and writes and reads them through a
 * Parcel. writeToParcel and DialogDataCreator.createFromParcel must keep the same field order:
 * strings first, booleans as 1 or 0, and each button behind a 0 or 1 presence flag. Any added
 * field has to go in the same place in both.
 */
package no.mivarex.minbank.util.popup

import android.os.Parcel
import android.os.Parcelable
import ui.popup.TextParcel

data class DialogData(
    val popUpId: String = "DefaultPopUpID",
    val title: String? = null,
    override val message: String,
    val cancellable: Boolean = true,
    val positiveButton: TextParcel? = null,
    val negativeButton: TextParcel? = null,
    val neutralButton: TextParcel? = null,
    val custom: Boolean = false
) : PopUpData(popUpId), Parcelable {
    class DialogDataCreator : Parcelable.Creator<DialogData?> {
        override fun createFromParcel(parcel: Parcel): DialogData {
            // Arguments follow writeToParcel's order. popUpId and message are read with !!, so a
            // parcel holding null there throws.
            return DialogData(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else TextParcel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TextParcel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TextParcel.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DialogData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeString(popUpId)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeInt(if (cancellable) 1 else 0)
        // The 0 or 1 marker tells the reader whether a TextParcel follows.
        if (positiveButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            positiveButton.writeToParcel(parcel, flag)
        }
        if (negativeButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            negativeButton.writeToParcel(parcel, flag)
        }
        if (neutralButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            neutralButton.writeToParcel(parcel, flag)
        }
        parcel.writeInt(if (custom) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable framework
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DialogData?> = DialogDataCreator()
    }
}

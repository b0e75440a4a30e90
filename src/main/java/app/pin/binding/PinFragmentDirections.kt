/*
 * Builds the navigation action that carries a Uri from the PIN screen to a bottom-sheet dialog.
 * create wraps the Uri in a private NavDirections whose arguments Bundle is rebuilt on each read,
 * with the Uri stored under the key "uri".
 */
package app.pin.binding

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import identity.errors.NavActionIds
import java.io.Serializable
import androidx.navigation.NavDirections

class PinFragmentDirections private constructor() {
    private data class ActionPinFragmentToPinBottomSheetDialogFragment(
        val uri: Uri
    ) : NavDirections {
        override val actionId: Int = NavActionIds.actionPinFragmentToPinBottomSheetDialogFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // The check is made on the class, not the value; Uri implements Parcelable, so this
            // branch is taken and the other two are fallbacks.
            if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                result.putParcelable("uri", this.uri as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                result.putSerializable("uri", this.uri as Serializable)
            } else {
                throw UnsupportedOperationException(
                    Uri::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }

    companion object {
        fun create(uri: Uri): NavDirections = ActionPinFragmentToPinBottomSheetDialogFragment(uri)
    }
}

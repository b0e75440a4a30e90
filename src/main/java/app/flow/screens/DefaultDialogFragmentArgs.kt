/*
 * Reads the DialogData argument for a dialog screen out of its navigation bundle and holds it,
 * with equality, hash and text taken from that one value.
 */
package app.flow.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import no.mivarex.minbank.util.popup.DialogData

class DefaultDialogFragmentArgs(
  val dialogData: DialogData
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DefaultDialogFragmentArgs) return false
    if (dialogData != other.dialogData) return false
    return true
  }

  override fun hashCode(): Int = this.dialogData.hashCode()

  override fun toString(): String =
      "DefaultDialogFragmentArgs(dialogData=${this.dialogData})"
  companion object {
    /**
     * Sets the bundle's class loader to this class's loader first, so a parcelled DialogData can
     * be rebuilt. The checks then run in order: a missing key throws IllegalArgumentException, a
     * DialogData type that is neither Parcelable nor Serializable throws
     * UnsupportedOperationException, and a stored null throws IllegalArgumentException.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): DefaultDialogFragmentArgs =
        DefaultDialogFragmentArgs(
     bundle.apply{classLoader = DefaultDialogFragmentArgs::class.java.classLoader
          }.run {
            when {
               !containsKey("dialogData") -> throw IllegalArgumentException("Required argument \"dialogData\" is missing and does not have an android:defaultValue")
               !Parcelable::class.java.isAssignableFrom(DialogData::class.java) &&
         !Serializable::class.java.isAssignableFrom(DialogData::class.java) -> throw UnsupportedOperationException("${DialogData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                     else -> get("dialogData") as DialogData? ?:
         throw IllegalArgumentException("Argument \"dialogData\" is marked as non-null but was passed a null value.")
            }
     }
      )
  }
}

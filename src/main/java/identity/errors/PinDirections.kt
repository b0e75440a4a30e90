/*
 * Provides navigation directions for the PIN flow. errorScreen sends an ErrorScreenType to the
 * global error action. pinInput stores pinRegEx and minPinLength as the arguments of the PIN input
 * action.
 */
package identity.errors

import android.os.Bundle
import android.os.Parcelable
import no.mivarex.ciam.authenticationlib.identity.ui.view.common.error.ErrorScreenType
import androidx.navigation.NavDirections
import java.io.Serializable

public abstract class PinDirections {
  private data class ActionGlobalError(
    val errorScreenType: ErrorScreenType
  ) : NavDirections {
    override val actionId: Int = NavActionIds.actionGlobalError

    override val arguments: Bundle get() {
      val result = Bundle()
      // Because this is a getter, the Bundle is rebuilt on each read. An ErrorScreenType that
      // implements neither interface fails here, at navigation time, not when errorScreen is
      // called.
      if (Parcelable::class.java.isAssignableFrom(ErrorScreenType::class.java)) {
        result.putParcelable("errorScreenType", this.errorScreenType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ErrorScreenType::class.java)) {
        result.putSerializable("errorScreenType", this.errorScreenType as Serializable)
      } else {
        throw UnsupportedOperationException(ErrorScreenType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionGlobalPinInputFragment(
    val pinRegEx: Array<String>,
    val minPinLength: Int
  ) : NavDirections {
    override val actionId: Int = NavActionIds.actionGlobalPinInputFragment

    /**
     * The keys pinRegEx and minPinLength are the names a receiving destination has to read.
     * Nothing here checks for an empty array or a zero or negative length; such values are passed
     * through unchanged.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putStringArray("pinRegEx", this.pinRegEx)
      result.putInt("minPinLength", this.minPinLength)
      return result
    }
  }

  public companion object {
    public fun errorScreen(errorScreenType: ErrorScreenType): NavDirections =
        ActionGlobalError(errorScreenType)

    public fun pinInput(pinRegEx: Array<String>, minPinLength: Int): NavDirections =
        ActionGlobalPinInputFragment(pinRegEx, minPinLength)
  }
}

/*
 * Gives navigation directions to the error screen and to a fallback action. errorScreen wraps an
 * ErrorScreenType in NavDirections that carry it as a Bundle argument. defaultAction returns
 * directions with no arguments to NavActionIds.fallbackActionId.
 */
package identity.errors

import android.os.Bundle
import android.os.Parcelable
import no.mivarex.ciam.authenticationlib.identity.ui.view.common.error.ErrorScreenType
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable

public abstract class ErrorDirections {
  private data class ActionGlobalError(
    val errorScreenType: ErrorScreenType
  ) : NavDirections {
    override val actionId: Int = NavActionIds.actionGlobalError

    /**
     * A fresh Bundle is built on every read. The check looks at the ErrorScreenType class, not the
     * value, so an enum, being Serializable, takes the putSerializable branch unless it also
     * implements Parcelable.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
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

  public companion object {
    public fun errorScreen(errorScreenType: ErrorScreenType): NavDirections =
        ActionGlobalError(errorScreenType)

    public fun defaultAction(): NavDirections = ActionOnlyNavDirections(NavActionIds.fallbackActionId)
  }
}

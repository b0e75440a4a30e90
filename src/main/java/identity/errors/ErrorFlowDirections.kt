/*
 * Supplies navigation directions for the error flow. errorScreen carries an ErrorScreenType to the
 * global error action, while defaultAction and fallbackAction lead to destinations without
 * arguments.
 */
package identity.errors

import android.os.Bundle
import android.os.Parcelable
import no.mivarex.ciam.authenticationlib.identity.ui.view.common.error.ErrorScreenType
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable

public abstract class ErrorFlowDirections {
  private data class ActionGlobalError(
    val errorScreenType: ErrorScreenType
  ) : NavDirections {
    /**
     * This uses the same action id as the error directions in ErrorDirections and PinDirections,
     * so all three lead to the same global error action.
     */
    override val actionId: Int = NavActionIds.actionGlobalError

    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is tried before Serializable, so a type that implements both is stored with
      // putParcelable. A type that implements neither makes every read of arguments throw, but the
      // errorScreen call that built the directions does not.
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

  /**
   * defaultAction and fallbackAction take no arguments and differ only in the destination id
   * passed to ActionOnlyNavDirections.
   */
  public companion object {
    public fun defaultAction(): NavDirections = ActionOnlyNavDirections(NavActionIds.defaultActionId)

    public fun errorScreen(errorScreenType: ErrorScreenType): NavDirections =
        ActionGlobalError(errorScreenType)

    public fun fallbackAction(): NavDirections = ActionOnlyNavDirections(NavActionIds.fallbackActionId)
  }
}

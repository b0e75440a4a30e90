/*
 * Builds the navigation request that opens the credit check through its global action, carrying a
 * CreditCheckProgress in the argument bundle under "progress". Equality and hashing go by progress
 * alone, so two requests with equal progress count as the same.
 */
package app.flow.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import no.mivarex.minbank.R
import no.mivarex.minbank.features.fenvirix.taltezo.applicationflow.CreditCheckFragment.CreditCheckProgress

abstract class CreditCheckDirections private constructor() {
  public companion object {
    public fun creditCheck(progress: CreditCheckProgress): NavDirections =
        ActionGlobalCreditCheck(progress)
  }

  private class ActionGlobalCreditCheck(
    public val progress: CreditCheckProgress
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_credit_check

    /**
     * A new Bundle is built on every read, from the progress given at construction.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The runtime type test picks the storage: Parcelable first, then Serializable; if
        // CreditCheckProgress is neither, the bundle comes back empty.
        if (Parcelable::class.java.isAssignableFrom(CreditCheckProgress::class.java)) {
          result.putParcelable("progress", this.progress as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CreditCheckProgress::class.java)) {
          result.putSerializable("progress", this.progress as Serializable)
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalCreditCheck) return false
      if (this.progress != other.progress) return false
      return true
    }

    override fun hashCode(): Int = this.progress.hashCode()

    override fun toString(): String = "ActionGlobalCreditCheck(progress=${this.progress})"
  }
}

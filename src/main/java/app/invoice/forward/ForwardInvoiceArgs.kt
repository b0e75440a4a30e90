/*
 * Rebuilds navigation arguments holding an optional forwarded invoice from a Bundle. fromBundle
 * first sets the bundle's class loader so the stored object can be unmarshalled. It then reads the
 * value under "receivedInvoiceForward", and yields null when that key is absent.
 */
package app.invoice.forward

import android.os.Bundle
import android.os.Parcelable
import strings.StringLookup
import java.io.Serializable
import no.mivarex.minbank.models.dto.ReceivedInvoiceForwardDto
import androidx.navigation.NavArgs

data class ForwardInvoiceArgs(
  val receivedInvoiceForward: ReceivedInvoiceForwardDto?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ForwardInvoiceArgs {
      bundle.classLoader = ForwardInvoiceArgs::class.java.classLoader
      val __receivedInvoiceForward : ReceivedInvoiceForwardDto?
      if (bundle.containsKey("receivedInvoiceForward")) {
        // The check tests the DTO class itself, not the stored value, so every call takes the same
        // branch; a present key holding null still gives null.
        if (Parcelable::class.java.isAssignableFrom(ReceivedInvoiceForwardDto::class.java) ||
            Serializable::class.java.isAssignableFrom(ReceivedInvoiceForwardDto::class.java)) {
          __receivedInvoiceForward = bundle.get("receivedInvoiceForward") as ReceivedInvoiceForwardDto?
        } else {
          throw UnsupportedOperationException(ReceivedInvoiceForwardDto::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __receivedInvoiceForward = null
      }
      return ForwardInvoiceArgs(__receivedInvoiceForward)
    }
  }

  override fun toString() = "${StringLookup.get(7093)}$receivedInvoiceForward)"
}

/*
 * Holds the arguments of the promotion dialog and rebuilds them from an Android Bundle. fromBundle
 * reads the keys in a fixed order: illustration first, then the five required string values, then
 * requireSSO. A missing or null required value raises IllegalArgumentException, so the first
 * failing key decides the message. Only illustration may be absent, in which case it falls back to
 * PromotionIllustration.UNKNOWN.
 */
package app.promotion

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import no.mivarex.minbank.models.aws.PromotionIllustration

data class PromotionDialogFragmentArgs(
    val promotionID: String,
    val title: String,
    val description: String,
    val buttonText: String,
    val actionLink: String,
    val requireSSO: Boolean,
    val illustration: PromotionIllustration
) : NavArgs {
  companion object {
    @Suppress("DEPRECATION")
    @JvmStatic
    fun fromBundle(bundle: Bundle): PromotionDialogFragmentArgs {
      // The class loader is set before any value is read, so that a Parcelable or Serializable
      // value such as the illustration can be unmarshalled with this app's classes.
      bundle.classLoader = PromotionDialogFragmentArgs::class.java.classLoader
      val __illustration : PromotionIllustration?
      if (bundle.containsKey("illustration")) {
        // The test is on the declared type, not on the stored value; if PromotionIllustration
        // implemented neither interface, the argument could not be read from a Bundle at all.
        if (Parcelable::class.java.isAssignableFrom(PromotionIllustration::class.java) ||
            Serializable::class.java.isAssignableFrom(PromotionIllustration::class.java)) {
          // The untyped Bundle.get is deprecated, which is what the suppression on fromBundle
          // covers. A key that is present but holds null is rejected below rather than defaulted.
          __illustration = bundle.get("illustration") as PromotionIllustration?
          if (__illustration == null) {
            throw IllegalArgumentException("Argument \"illustration\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(PromotionIllustration::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Only this argument has a default; the key has to be absent for UNKNOWN to be used.
        __illustration = PromotionIllustration.UNKNOWN
      }
      val __promotionID : String?
      if (bundle.containsKey("promotionID")) {
        __promotionID = bundle.getString("promotionID")
        // Bundle.getString also returns null when the key holds a non-String value, so a wrongly
        // typed value ends up in this same exception.
        if (__promotionID == null) {
          throw IllegalArgumentException("Argument \"promotionID\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"promotionID\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __description : String?
      if (bundle.containsKey("description")) {
        __description = bundle.getString("description")
        if (__description == null) {
          throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
      }
      val __buttonText : String?
      if (bundle.containsKey("buttonText")) {
        __buttonText = bundle.getString("buttonText")
        if (__buttonText == null) {
          throw IllegalArgumentException("Argument \"buttonText\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"buttonText\" is missing and does not have an android:defaultValue")
      }
      val __actionLink : String?
      if (bundle.containsKey("actionLink")) {
        __actionLink = bundle.getString("actionLink")
        if (__actionLink == null) {
          throw IllegalArgumentException("Argument \"actionLink\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"actionLink\" is missing and does not have an android:defaultValue")
      }
      val __requireSSO : Boolean
      if (bundle.containsKey("requireSSO")) {
        // There is no null check here, because getBoolean returns false when the stored value is
        // not a Boolean.
        __requireSSO = bundle.getBoolean("requireSSO")
      } else {
        throw IllegalArgumentException("Required argument \"requireSSO\" is missing and does not have an android:defaultValue")
      }
      return PromotionDialogFragmentArgs(__promotionID, __title, __description, __buttonText,
          __actionLink, __requireSSO, __illustration)
    }
  }
}

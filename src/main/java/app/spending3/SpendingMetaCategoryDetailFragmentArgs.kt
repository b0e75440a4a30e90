/*
 * Rebuilds the arguments for the spending meta-category detail screen from a Bundle passed through
 * navigation. fromBundle reads six keys in a fixed order and throws at the first one that is
 * missing or holds null. A caller therefore gets either a fully populated instance or an
 * exception, never a partial object. The two custom types are fetched with an untyped get and then
 * cast, after a class-level check that they can be stored in a Bundle at all.
 */
package app.spending3

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import no.mivarex.minbank.models.aws.MetaCategoryCode
import no.mivarex.minbank.models.aws.SpendingTimeFrame
import androidx.navigation.NavArgs

/**
 * Because animArgs and selectedDate are arrays, the generated equals and hashCode compare them by
 * reference. Two instances with equal array contents are therefore unequal unless they share the
 * same arrays.
 */
data class SpendingMetaCategoryDetailFragmentArgs(
  val animArgs: IntArray,
  val metaCategoryCode: MetaCategoryCode,
  val metaCategoryName: String,
  val selectedTimeFrame: SpendingTimeFrame,
  val selectedTimePeriod: Int,
  val selectedDate: Array<String>
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SpendingMetaCategoryDetailFragmentArgs {
      // The Bundle needs this class loader so that get can unmarshal MetaCategoryCode and
      // SpendingTimeFrame values that were stored as Parcelable or Serializable.
      bundle.setClassLoader(SpendingMetaCategoryDetailFragmentArgs::class.java.classLoader)
      val __animArgs : IntArray?
      if (bundle.containsKey("animArgs")) {
        // A stored value that is not an int array also reads back as null, so it fails the same
        // way as an explicit null.
        __animArgs = bundle.getIntArray("animArgs")
        if (__animArgs == null) {
          throw IllegalArgumentException("Argument \"animArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"animArgs\" is missing and does not have an android:defaultValue")
      }
      val __metaCategoryCode : MetaCategoryCode?
      if (bundle.containsKey("metaCategoryCode")) {
        // The check runs on the declared class, not on the stored value. If MetaCategoryCode
        // implemented neither interface, every call with this key present would throw. A stored
        // value of some other type fails the cast with ClassCastException instead.
        if (Parcelable::class.java.isAssignableFrom(MetaCategoryCode::class.java) ||
            Serializable::class.java.isAssignableFrom(MetaCategoryCode::class.java)) {
          __metaCategoryCode = bundle.get("metaCategoryCode") as MetaCategoryCode?
        } else {
          throw UnsupportedOperationException(MetaCategoryCode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__metaCategoryCode == null) {
          throw IllegalArgumentException("Argument \"metaCategoryCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"metaCategoryCode\" is missing and does not have an android:defaultValue")
      }
      val __metaCategoryName : String?
      if (bundle.containsKey("metaCategoryName")) {
        __metaCategoryName = bundle.getString("metaCategoryName")
        if (__metaCategoryName == null) {
          throw IllegalArgumentException("Argument \"metaCategoryName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"metaCategoryName\" is missing and does not have an android:defaultValue")
      }
      val __selectedTimeFrame : SpendingTimeFrame?
      if (bundle.containsKey("selectedTimeFrame")) {
        if (Parcelable::class.java.isAssignableFrom(SpendingTimeFrame::class.java) ||
            Serializable::class.java.isAssignableFrom(SpendingTimeFrame::class.java)) {
          __selectedTimeFrame = bundle.get("selectedTimeFrame") as SpendingTimeFrame?
        } else {
          throw UnsupportedOperationException(SpendingTimeFrame::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__selectedTimeFrame == null) {
          throw IllegalArgumentException("Argument \"selectedTimeFrame\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedTimeFrame\" is missing and does not have an android:defaultValue")
      }
      val __selectedTimePeriod : Int
      if (bundle.containsKey("selectedTimePeriod")) {
        // The primitive has no null check. If the key holds a non-int value, getInt returns 0
        // rather than failing, so only a missing key is rejected.
        __selectedTimePeriod = bundle.getInt("selectedTimePeriod")
      } else {
        throw IllegalArgumentException("Required argument \"selectedTimePeriod\" is missing and does not have an android:defaultValue")
      }
      val __selectedDate : Array<String>?
      if (bundle.containsKey("selectedDate")) {
        // As with animArgs, a value stored under another type reads as null here and is rejected
        // by the check below.
        __selectedDate = bundle.getStringArray("selectedDate")
        if (__selectedDate == null) {
          throw IllegalArgumentException("Argument \"selectedDate\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedDate\" is missing and does not have an android:defaultValue")
      }
      return SpendingMetaCategoryDetailFragmentArgs(__animArgs, __metaCategoryCode, __metaCategoryName, __selectedTimeFrame, __selectedTimePeriod, __selectedDate)
    }
  }
}

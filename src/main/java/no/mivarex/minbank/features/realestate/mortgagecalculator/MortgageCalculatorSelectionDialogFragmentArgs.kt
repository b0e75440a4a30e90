/*
 * Holds the three arguments for a selection dialog (an input id, an array of MoneyDto choices and
 * an optional chosen one) and rebuilds them from a Bundle or a SavedStateHandle. Both factories
 * read the same keys in the same order: input_id, parameters, selected_parameter. A missing key
 * throws IllegalArgumentException. A key present with a null value is rejected for input_id and
 * parameters but accepted for selected_parameter.
 */
package no.mivarex.minbank.features.realestate.mortgagecalculator

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import no.mivarex.common.data.dto.MoneyDto
import androidx.navigation.NavArgs

/**
 * Because parameters is an Array, the data-class equals and hashCode compare it by reference, so
 * two instances holding equal contents in different arrays are not equal.
 */
data class MortgageCalculatorSelectionDialogFragmentArgs(
	public val inputId: String,
	public val parameters: Array<MoneyDto>,
	public val selectedParameter: MoneyDto?
) : NavArgs {
	public companion object {
		@JvmStatic
		public fun fromBundle(bundle: Bundle): MortgageCalculatorSelectionDialogFragmentArgs {
			// The Bundle needs this class's loader to unparcel the MoneyDto entries read below.
			bundle.setClassLoader(MortgageCalculatorSelectionDialogFragmentArgs::class.java.getClassLoader())
			val __inputId : String?
			if (bundle.containsKey("input_id")) {
				__inputId = bundle.getString("input_id")
				if (__inputId == null) {
					throw IllegalArgumentException("Argument \"input_id\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"input_id\" is missing and does not have an android:defaultValue")
			}
			val __parameters : Array<MoneyDto>?
			if (bundle.containsKey("parameters")) {
				val bundleParameters : Array<Parcelable?>? = bundle.getParcelableArray("parameters")
				__parameters = if (bundleParameters != null) {
					// Each element is cast one by one, so a null or non-MoneyDto entry throws. An
					// empty array is accepted and gives empty parameters.
					Array<MoneyDto>(bundleParameters.size) { index -> bundleParameters[index]
							 as MoneyDto }
				} else {
					null
				}
				if (__parameters == null) {
					throw IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"parameters\" is missing and does not have an android:defaultValue")
			}
			val __selectedParameter : MoneyDto?
			if (bundle.containsKey("selected_parameter")) {
				// The test looks at the MoneyDto type, not at the stored value, so its result is
				// the same on every call. If MoneyDto implemented neither interface, every call
				// with this key present would throw.
				if (Parcelable::class.java.isAssignableFrom(MoneyDto::class.java) ||
						Serializable::class.java.isAssignableFrom(MoneyDto::class.java)) {
					// A null value is kept as a null selection, but the key itself must still be
					// present.
					__selectedParameter = bundle.get("selected_parameter") as MoneyDto?
				} else {
					throw UnsupportedOperationException(MoneyDto::class.java.getName() +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"selected_parameter\" is missing and does not have an android:defaultValue")
			}
			return MortgageCalculatorSelectionDialogFragmentArgs(__inputId, __parameters, __selectedParameter)
		}

		@Suppress("MISSING_DEPENDENCY_CLASS", "UNCHECKED_CAST",
				"CAST_NEVER_SUCCEEDS")
		public
		/**
		 * Mirrors fromBundle with the same keys and null rules, but without the class-loader step.
		 * For example, input_id "x", an empty parameters array and a null selected_parameter give
		 * Args("x", [], null).
		 */
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
				MortgageCalculatorSelectionDialogFragmentArgs {
			val __inputId : String?
			if (savedStateHandle.contains("input_id")) {
				__inputId = savedStateHandle["input_id"]
				if (__inputId == null) {
					throw IllegalArgumentException("Argument \"input_id\" is marked as non-null but was passed a null value")
				}
			} else {
				throw IllegalArgumentException("Required argument \"input_id\" is missing and does not have an android:defaultValue")
			}
			val __parameters : Array<MoneyDto>?
			if (savedStateHandle.contains("parameters")) {
				// The typed read expects a Parcelable array, and the elements are then cast to
				// MoneyDto exactly as in fromBundle.
				val savedParameters : Array<Parcelable?>? = savedStateHandle["parameters"]
				__parameters = if (savedParameters != null) {
					Array<MoneyDto>(savedParameters.size) { index -> savedParameters[index] as
							MoneyDto }
				} else {
					null
				}
				if (__parameters == null) {
					throw IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value")
				}
			} else {
				throw IllegalArgumentException("Required argument \"parameters\" is missing and does not have an android:defaultValue")
			}
			val __selectedParameter : MoneyDto?
			if (savedStateHandle.contains("selected_parameter")) {
				if (Parcelable::class.java.isAssignableFrom(MoneyDto::class.java) || Serializable::class.java.isAssignableFrom(MoneyDto::class.java)) {
					__selectedParameter = savedStateHandle["selected_parameter"] as MoneyDto?
				} else {
					throw UnsupportedOperationException(MoneyDto::class.java.getName() +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"selected_parameter\" is missing and does not have an android:defaultValue")
			}
			return MortgageCalculatorSelectionDialogFragmentArgs(__inputId, __parameters, __selectedParameter)
		}
	}
}

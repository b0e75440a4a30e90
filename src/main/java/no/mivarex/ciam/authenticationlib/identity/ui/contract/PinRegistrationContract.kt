/*
 * Launches PinRegistrationActivity with a two-flag Parcelable input and turns its result code into
 * a ResultContractData. The input travels as a single intent extra under a fixed key. parseResult
 * ignores the returned intent and maps only RESULT_OK to PIN_REGISTRATION_SUCCESS. Every other
 * code, including 400, becomes PIN_REGISTRATION_FAILED, with the raw code kept in the result.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import kotlinx.parcelize.Parcelize
import no.mivarex.ciam.authenticationlib.identity.ui.view.pin.PinRegistrationActivity
import strings.StringLookup

class PinRegistrationContract : ActivityResultContract<
    PinRegistrationContract.PinRegistrationInput, PinRegistrationContract.ResultContractData>() {

    override fun createIntent(context: Context, input: PinRegistrationInput): Intent {
        return Intent(context, PinRegistrationActivity::class.java).apply {
            // The receiving activity has to read this exact key to get the input; the whole
            // PinRegistrationInput is stored as one Parcelable.
            putExtra("no.mivarex.ciam.authenticationlib.identity.core.PIN_REGISTRATION_CONFIG", input)
        }
    }

    // Only RESULT_OK counts as a successful registration
    override fun parseResult(resultCode: Int, intent: Intent?): ResultContractData =
        when(resultCode) {
            Activity.RESULT_OK -> ResultContractData(
                code = resultCode,
                status = Status.PIN_REGISTRATION_SUCCESS,
            )
            // 400 yields the same status as the else branch; for example, code 0 (RESULT_CANCELED)
            // gives code 0 with PIN_REGISTRATION_FAILED.
            400 -> ResultContractData(
                code = resultCode,
                status = Status.PIN_REGISTRATION_FAILED,
            )
            else -> ResultContractData(
                code = resultCode,
                status = Status.PIN_REGISTRATION_FAILED,
            )
        }

    /**
     * code keeps the raw result code, the only way callers can tell one failure from another.
     */
    data class ResultContractData(
        val code: Int,
        val status: Status,
    )

    /**
     * The second flag defaults to false, so callers that pass only displayPinRegistrationState get
     * false for it.
     */
    @Parcelize
    data class PinRegistrationInput(
        val displayPinRegistrationState: Boolean,
        val displayBiometricsRegisteredSuccessfullyState: Boolean = false,
    ) : Parcelable {
        /**
         * Only the prefix comes from StringLookup; both flags and the closing parenthesis are appended
         * here.
         */
        override fun toString(): String =
            StringLookup.a(1546) + displayPinRegistrationState +
                ", displayBiometricsRegisteredSuccessfullyState=" + displayBiometricsRegisteredSuccessfullyState + ")"
    }

    enum class Status {
        PIN_REGISTRATION_SUCCESS,
        PIN_REGISTRATION_FAILED,
    }
}

/*
 * Launches BiometricRegistrationActivity with a Parcelable input and turns the returned result
 * code into a ResultContractData. parseResult looks only at the code and ignores the returned
 * intent. It maps RESULT_OK to success and every other code to failure, while keeping the raw code
 * in the result.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import kotlinx.parcelize.Parcelize
import no.mivarex.ciam.authenticationlib.identity.ui.view.biometric.BiometricRegistrationActivity
import strings.StringLookup

class BiometricRegistrationContract : ActivityResultContract<
    BiometricRegistrationContract.BiometricRegistrationInput, BiometricRegistrationContract.ResultContractData>() {

    override fun createIntent(context: Context, input: BiometricRegistrationInput): Intent =
        Intent(context, BiometricRegistrationActivity::class.java).apply {
            // The receiving activity has to read this exact key to get the input; @Parcelize is
            // what makes the input storable as an extra.
            putExtra("no.mivarex.ciam.authenticationlib.identity.core.BIOMETRIC_REGISTRATION_CONFIG", input)
        }

    // Only RESULT_OK counts as a successful registration
    override fun parseResult(resultCode: Int, intent: Intent?): ResultContractData =
        when (resultCode) {
            Activity.RESULT_OK -> ResultContractData(
                code = resultCode,
                status = Status.BIOMETRIC_REGISTRATION_SUCCESS,
            )
            // 400 gives the same FAILED status as the else branch, so only code tells them apart;
            // a cancel (RESULT_CANCELED, 0) yields code 0 with FAILED.
            400 -> ResultContractData(
                code = resultCode,
                status = Status.BIOMETRIC_REGISTRATION_FAILED,
            )
            else -> ResultContractData(
                code = resultCode,
                status = Status.BIOMETRIC_REGISTRATION_FAILED,
            )
        }

    /**
     * code holds the unmapped result code, so callers can tell failure causes apart even though
     * status has only two values.
     */
    data class ResultContractData(
        val code: Int,
        val status: Status,
    )

    @Parcelize
    data class BiometricRegistrationInput(
        val enabled: Boolean,
    ) : Parcelable {
        /**
         * Only the prefix comes from StringLookup; the field value and closing parenthesis are appended
         * here.
         */
        override fun toString(): String = StringLookup.a(3576) + enabled + ")"
    }

    enum class Status {
        BIOMETRIC_REGISTRATION_SUCCESS,
        BIOMETRIC_REGISTRATION_FAILED,
    }
}

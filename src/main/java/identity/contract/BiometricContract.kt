/*
 * Starts BiometricWebViewActivity with a URI and reduces whatever it returns to a BiometricStatus.
 * The URI goes out in one extra and the status comes back in another. parseResult ignores the
 * activity's result code and always reports Activity.RESULT_OK, so callers must branch on the
 * status alone.
 */
package identity.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import kotlinx.parcelize.Parcelize
import no.mivarex.ciam.authenticationlib.identity.ui.view.biometric.BiometricWebViewActivity

class BiometricContract : ActivityResultContract<Uri, BiometricContract.ResultContractData>() {
    data class ResultContractData(val code: Int, val status: BiometricStatus)
    override fun createIntent(context: Context, input: Uri): Intent = buildIntent(context, input)
    fun buildIntent(context: Context, uri: Uri): Intent {
        return Intent(context, BiometricWebViewActivity::class.java).apply {
            putExtra("no.mivarex.ciam.authenticationlib.identity.ui.contract.URL", uri)
        }
    }
    override fun parseResult(resultCode: Int, intent: Intent?): ResultContractData {
        // A null intent, or one without the status extra, leaves status null.
        val status: BiometricStatus? = intent?.getParcelableExtra("no.mivarex.ciam.authenticationlib.identity.ui.contract.status")

        // The when covers each sealed subclass plus null, so adding a subclass stops this from
        // compiling until it is handled here.
        return when (status) {
            is BiometricStatus.BiometricRedirectSuccess, is BiometricStatus.BiometricCancelled, is BiometricStatus.BiometricTimeout ->
                ResultContractData(Activity.RESULT_OK, status!!)
            //We ignore the provided error code
            is BiometricStatus.BiometricRedirectFailed -> ResultContractData(Activity.RESULT_OK, BiometricStatus.BiometricRedirectFailed(status.reason))
            // With no status, the result is a failure with reason Unknown rather than a success.
            null -> {
                // No status was returned
                val fucked = BiometricStatus.BiometricRedirectFailed("Unknown")
                ResultContractData(Activity.RESULT_OK, fucked)
            }
        }
    }


    sealed class BiometricStatus : Parcelable{
        @Parcelize
        data class BiometricRedirectSuccess(val uri: Uri): BiometricStatus(), Parcelable

        @Parcelize
        data class BiometricRedirectFailed(val reason: String): BiometricStatus(), Parcelable

        @Parcelize
        object BiometricCancelled : BiometricStatus(), Parcelable

        @Parcelize
        object BiometricTimeout : BiometricStatus(), Parcelable
    }
}

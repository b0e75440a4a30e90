/*
 * Launches the approval screen for consent or transaction approval and turns its result into a
 * result code paired with an ApprovalStatus. The launched activity ends through finishWithResult,
 * which stores a parcelable ApprovalStatus under the data extra key that parseResult reads back,
 * so both sides must use the same key.
 */
package identity.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import kotlinx.parcelize.Parcelize
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLauncherHelper
import no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode
import strings.StringLookup

class ApprovalContract : ActivityResultContract<LaunchMode, ApprovalContract.ResultContractData>() {
    fun buildLaunchIntent(context: Context, mode: LaunchMode): Intent {
        // Any other LaunchMode subtype makes check throw IllegalStateException before an intent is
        // built.
        check(mode is LaunchMode.ConsentApproval || mode is LaunchMode.TransactionApproval) {
            "${ApprovalContract::class.java.simpleName} can only be launched with "+
                    "${LaunchMode.ConsentApproval::class.java.simpleName} or ${LaunchMode.TransactionApproval::class.java.simpleName}"
        }
        return IdentityLauncherHelper.createLaunchIntent(context, mode)
    }

    data class ResultContractData(val code: Int, val status: ApprovalStatus)

    override fun createIntent(context: Context, input: LaunchMode) = buildLaunchIntent(context, mode = input)

    sealed class ApprovalStatus : Parcelable{
        @Parcelize
        object ApprovalSuccess : ApprovalStatus(), Parcelable

        @Parcelize
        data class ApprovalFailed(val launchMode: LaunchMode): ApprovalStatus(), Parcelable

        @Parcelize
        data class ApprovalMessage(val message: String?): ApprovalStatus(), Parcelable {
            /**
             * String concatenation turns a null message into the text null.
             */
            override fun toString(): String = StringLookup.get(9783) + message + ")"
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ResultContractData {
        return when (resultCode) {
            // Only these result codes carry a status extra
            0, 201, 400 -> {
                // A missing intent or missing extra falls back to ApprovalSuccess, so code 400
                // with no extra still reports success.
                val data = intent?.getParcelableExtra<ApprovalStatus>("no.mivarex.ciam.authenticationlib.intent.data")
                    ?: ApprovalStatus.ApprovalSuccess
                ResultContractData(resultCode, data)
            }
            else -> {
                // Any other code, such as Activity.RESULT_OK (-1), ignores the intent and reports
                // ApprovalSuccess, so a status passed to finishWithResult with such a code is
                // dropped.
                ResultContractData(resultCode, ApprovalStatus.ApprovalSuccess)
            }
        }
    }

    companion object{
        fun finishWithResult(activity: Activity, code: Int, data: ApprovalStatus){
            val bundle = Intent().apply {
                putExtra("no.mivarex.ciam.authenticationlib.intent.data", data)
            }
            activity.setResult(code, bundle)
            activity.finish()
        }
    }
}

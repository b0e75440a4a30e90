/*
 * Starts ReauthActivity and carries back an ID token and an access token as plain string extras.
 * The activity ends through finishWithResult, which writes both tokens under the keys parseResult
 * reads. RESULT_OK maps to ReAuthSuccess, and every other code maps to ReauthCancelled.
 */
package identity.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import no.mivarex.ciam.authenticationlib.identity.ui.view.reauth.ReauthActivity

class ReauthContract: ActivityResultContract<Unit, ReauthContract.ResultContractData>(){
    companion object{
        /**
         * The parameter order is idToken then accessToken, the reverse of ReAuthSuccess; each
         * value is matched by its key, not by position.
         */
        fun finishWithResult(activity: Activity, code: Int, idToken: String, accessToken: String){
            val bundle = Intent().apply {
                putExtra("no.mivarex.ciam.authenticationlib.identity.ui.contract.ID_TOKEN", idToken)
                putExtra("no.mivarex.ciam.authenticationlib.identity.ui.contract.ACCESS_TOKEN", accessToken)
            }
            activity.setResult(code, bundle)
            activity.finish()
        }
    }
    override fun createIntent(context: Context, input: Unit): Intent = buildIntent(context, input)
    fun buildIntent(context: Context, input: Unit) = Intent(context, ReauthActivity::class.java)

    data class ResultContractData(val code: Int, val status: ReauthStatus)
    sealed class ReauthStatus{
        data class ReAuthSuccess(val accessToken: String, val idToken: String): ReauthStatus()
        object ReauthCancelled: ReauthStatus()
    }
    override fun parseResult(resultCode: Int, intent: Intent?): ResultContractData {
        return when(resultCode){
            Activity.RESULT_OK -> {
                // With RESULT_OK, a missing intent or missing token extra makes !! throw
                // NullPointerException, so the activity must set both tokens whenever it reports
                // RESULT_OK.
                val accessToken = intent?.getStringExtra("no.mivarex.ciam.authenticationlib.identity.ui.contract.ACCESS_TOKEN")!!
                val idToken = intent?.getStringExtra("no.mivarex.ciam.authenticationlib.identity.ui.contract.ID_TOKEN")!!
                val status = ReauthStatus.ReAuthSuccess(accessToken, idToken)
                ResultContractData(resultCode, status)
            }
            else -> {
                // The intent is not read here, so any tokens sent with a non-OK code are dropped.
                ResultContractData(resultCode, ReauthStatus.ReauthCancelled)
            }
        }
    }
}

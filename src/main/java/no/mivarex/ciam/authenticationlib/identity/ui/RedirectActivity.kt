package no.mivarex.ciam.authenticationlib.identity.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl
import no.mivarex.ciam.authenticationlib.identity.ui.view.consent.ConsentApprovalActivity
import no.mivarex.ciam.authenticationlib.identity.ui.view.reauth.ReauthActivity
import no.mivarex.ciam.authenticationlib.identity.ui.view.transactionapproval.TransactionApprovalActivity

/**
 * Internal activity that receives the redirect intent.
 *
 * It reads the current launch mode from [IdentityLibInternalImpl], forwards the intent's
 * data to the matching activity and then finishes itself so it does not stay on the back stack.
 */
internal class RedirectActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skipped when restored from saved state, so the same redirect is not forwarded twice.
        if (savedInstanceState == null) {
            routeByLaunchMode()
        }
    }

    /**
     * Routes a newly delivered intent. It replaces the current intent so that its data
     * is the one forwarded.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without this, intent would still return the first intent and its stale data would be
        // forwarded.
        setIntent(intent)
        routeByLaunchMode()
    }

    private fun routeByLaunchMode() {
        // The launch mode is read again for each delivered intent, and each mode opens its own
        // activity.
        when (IdentityLibInternalImpl.consumeLaunchMode()) {
            is LaunchMode.LoginOptions -> launchTarget(LoginActivity::class.java)
            is LaunchMode.DefaultMode -> launchTarget(ReauthActivity::class.java)
            is LaunchMode.ConsentApproval -> launchTarget(ConsentApprovalActivity::class.java)
            is LaunchMode.TransactionApproval -> launchTarget(TransactionApprovalActivity::class.java)
        }
    }

    private fun launchTarget(target: Class<*>) {
        val intentData = intent.data
        val targetIntent = Intent(this@RedirectActivity, target)
        // Only the data URI is copied. Extras and flags of the incoming intent are not forwarded.
        targetIntent.data = intentData
        startActivity(targetIntent)
        // Finishing right after starting the target keeps this activity off the back stack.
        finish()
    }
}

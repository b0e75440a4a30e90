/*
 * Shows a blocking screen for a device detected as rooted or jailbroken, logs that as an analytics
 * error event when created, and lets the user only open the app download link, after which the
 * activity finishes.
 */
package no.mivarex.minbank.features.security

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import ui.binding.ScrollDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import logging.AnalyticsLogger
import logging.logAnalyticEvent
import no.mivarex.common.data.dto.multilogger.LogEntry
import no.mivarex.minbank.R

@AndroidEntryPoint
class RootCheckActivity : RootCheckHiltActivity() {
    private lateinit var binding: ScrollDetailBinding

    @Inject
    lateinit var multilogger: AnalyticsLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ScrollDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs in onCreate, so each recreation of the activity, such as after a configuration
        // change, logs another event.
        multilogger.logAnalyticEvent(
            eventType = LogEntry.AnalyticEvent.EventType.ERROR,
            eventAction = LogEntry.AnalyticEvent.EventAction.DEVICE_ERROR,
            primaryText = "Device Blocked",
            secondaryText = "Jailbroken/Rooted",
        )
        binding.actionButton.setOnClickListener(::onOpenAppStoreClick)
    }

    private fun onOpenAppStoreClick(view: View) {
        openAppStore()
    }

    private fun openAppStore() {
        val intent =
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.url_app_download)),
            )
        startActivity(intent)
        // Finishing after starting the download view leaves no way back to this screen.
        finish()
    }
}

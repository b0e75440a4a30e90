/*
 * Shows the scroll-detail layout in the standard flow. Its action button opens the age-restriction
 * address in whatever app handles it, then closes the host activity.
 */
package no.mivarex.minbank.features.agrerestriction

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import ui.binding.ScrollDetailBinding
import app.constants2.SlotConstants
import no.mivarex.eufemia.library.Flow
import app.flow.screens.LayoutIds

class AgeRestrictionPosterFragment :
    AgeRestrictionPosterFragmentBase(LayoutIds.scrollDetail, Flow.STANDARD) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding to ScrollDetailBinding assumes the base class inflated the scrollDetail layout
        // passed to its constructor.
        val binding = ScrollDetailBinding.bind(view)
        val button = binding.actionButton
        button.setOnClickListener { openLinkAndFinish() }
    }

    // Opens the link in an external app and closes the current activity
    private fun openLinkAndFinish() {
        val url = getString(SlotConstants.ageRestrictionUrl)
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(browserIntent)
        // The link activity is started before the host finishes; if the fragment is already
        // detached, activity is null and nothing is finished.
        activity?.finish()
    }
}

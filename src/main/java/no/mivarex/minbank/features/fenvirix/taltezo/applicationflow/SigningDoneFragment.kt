/*
 * Shows the completion screen after signing, reusing the shared status layout with the app bar
 * hidden. onViewCreated binds the view, fills texts and illustration, then starts the application
 * using the id from the navigation arguments. The button resets the view-model state and then
 * navigates to the after-signing destination.
 */
package no.mivarex.minbank.features.fenvirix.taltezo.applicationflow

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.constants2.DimenIds
import app.constants2.IconRes
import app.constants2.SlotConstants
import app.flow.screens.LayoutIds
import app.flow.screens.ResourceIds
import app.fenvirix.injection.SigningDoneFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import no.mivarex.eufemia.library.Flow
import no.mivarex.minbank.core.epoxy.controller.DetailsListController
import no.mivarex.minbank.features.fenvirix.taltezo.TalteZoViewModel
import theme2.ThemeUtils
import ui.binding.AppBarHeaderBinding
import ui.binding.LoadingStateBinding

@AndroidEntryPoint
class SigningDoneFragment : SigningDoneBaseFragment(LayoutIds.statusScreen, Flow.FORMS) {

	@Inject
	lateinit var detailsListController: DetailsListController

	/**
	 * Assigned in onViewCreated and never cleared, so it keeps pointing at the last bound view.
	 */
	private lateinit var binding: LoadingStateBinding
	/**
	 * viewModels() scopes this view model to this fragment, so its state is separate from
	 * instances held by other fragments.
	 */
	private val viewModel: TalteZoViewModel by viewModels()
	private val args: SigningDoneFragmentArgs by navArgs()

	private fun hideAppBarLayout(binding: AppBarHeaderBinding): Unit = binding.run {
		appBarLayout.visibility = View.GONE
	}

	/**
	 * The container and illustration are sized the same way as the intro variant of the
	 * credit-check screen.
	 */
	private fun setupViews(): Unit = binding.run {
		footerText.text = getString(SlotConstants.signingDoneFooter)
		captionText.text = getString(SlotConstants.signingDoneCaption)
		actionButton.text = getString(SlotConstants.signingDoneButton)
		container.background = null
		container.layoutParams.apply {
			height = ViewGroup.LayoutParams.WRAP_CONTENT
			width = 0
		}
		// Clearing the tint lets the illustration keep its own colours.
		ImageViewCompat.setImageTintList(logoImage, null)
		logoImage.apply {
			setImageResource(ThemeUtils.INSTANCE.resolveAttrResId(context, IconRes.signingDoneIllustration))
			layoutParams.apply {
				height = ViewGroup.LayoutParams.WRAP_CONTENT
				width = ViewGroup.LayoutParams.MATCH_PARENT
			}
			adjustViewBounds = true
			// The dimension is converted from float pixels to Int and applied equally on every
			// side.
			val dimenValue = requireContext().resources.getDimension(DimenIds.illustrationPadding).toInt()
			setPadding(dimenValue, dimenValue, dimenValue, dimenValue)
		}
		actionButton.setOnClickListener {
			// The state is reset before navigating, so the next screen does not see this
			// application's state.
			viewModel.resetState()
			this@SigningDoneFragment.findNavController().navigate(
				ResourceIds.afterSigningDestination
			)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding = LoadingStateBinding.bind(view)
		hideAppBarLayout(binding.appBarTalteZoApplicationFlow)
		setupViews()
		// This runs on every view creation, so a rebuilt view starts the application again with
		// the same id.
		viewModel.startApplication(args.applicationId)
	}
}

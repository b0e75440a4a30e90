/*
 * Runs the credit-check step of a loan application flow and shows one of five screen variants,
 * chosen by a progress value in the navigation arguments. In the starting variant, the button asks
 * the view model to update the application. observeUpdate then stores the result in
 * viewModel.updateDto and calls proceedToNextStep. That method either opens the extra-fields
 * screen or passes the decision to handleDecision, which navigates again with a new progress
 * value. The view binding is only valid between onViewCreated and onDestroyView. The back button,
 * the close icon and each outcome's button all end the flow through handleCancellationStatus,
 * apart from the reduced-amount button, which continues the base flow.
 */
package no.mivarex.minbank.features.fenvirix.taltezo.applicationflow

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.widget.ImageViewCompat
import androidx.navigation.fragment.findNavController
import app.constants2.AttributeIds
import app.constants2.DimenIds
import app.constants2.IconRes
import app.constants2.SlotConstants
import app.flow.screens.LayoutIds
import app.flow.screens.ResourceIds
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import livedata.isLoading
import analytics.logAnalyticEvent
import no.mivarex.common.data.dto.multilogger.LogEntry
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.features.fenvirix.taltezo.TalteZoCancellationStatus
import no.mivarex.minbank.models.aws.CreditDecisionCode
import no.mivarex.minbank.models.dto.TalteZoCreditDecisionDto
import no.mivarex.minbank.core.epoxy.controller.DetailsListController
import no.mivarex.minbank.util.popup.SnackBarData
import theme2.ThemeUtils
import ui.binding.LoadingStateBinding
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter

@AndroidEntryPoint
class CreditCheckFragment : CreditCheckBaseFragment(LayoutIds.statusScreen) {

	/**
	 * Selects the screen variant. BEFORE_CHECK is the default when there are no arguments, and
	 * handleDecision picks one of the other four from the decision code.
	 */
	enum class CreditCheckProgress {
		BEFORE_CHECK,
		MANUAL_HANDLING_REQUIRED,
		APPROVED_LESS_THAN_REQUESTED,
		DECLINED,
		ERROR
	}

	@Inject
	lateinit var detailsListController: DetailsListController

	/**
	 * This is non-null only from onViewCreated until onDestroyView, so the binding getter throws
	 * if it is read outside that window.
	 */
	private var _binding: LoadingStateBinding? = null
	private val binding: LoadingStateBinding
		get() = _binding!!

	/**
	 * Falls back to BEFORE_CHECK when the fragment has no arguments bundle at all.
	 */
	private fun currentProgress(): CreditCheckProgress {
		return arguments?.let { CreditCheckFragmentArgs.fromBundle(it).progress }
			?: CreditCheckProgress.BEFORE_CHECK
	}

	private fun handleDecision(decision: TalteZoCreditDecisionDto) {
		when (decision.creditDecisionCode) {
			CreditDecisionCode.I -> {
				if (decision.grantedAmountLessThanRequested) {
					findNavController().navigate(
						CreditCheckFragmentDirections.toDirections(
							progress = CreditCheckProgress.APPROVED_LESS_THAN_REQUESTED,
						)
					)
				} else {
					viewModel.setFieldError(true)
					// Continue with the base flow, not this fragment's decision handling
					super.proceedToNextStep()
				}
			}
			CreditDecisionCode.V -> {
				findNavController().navigate(
					CreditCheckFragmentDirections.toDirections(
						progress = CreditCheckProgress.MANUAL_HANDLING_REQUIRED,
					)
				)
			}
			CreditDecisionCode.A -> {
				findNavController().navigate(
					CreditCheckFragmentDirections.toDirections(
						progress = CreditCheckProgress.DECLINED,
					)
				)
			}
			CreditDecisionCode.UNKNOWN -> {
				findNavController().navigate(
					CreditCheckFragmentDirections.toDirections(
						progress = CreditCheckProgress.ERROR,
					)
				)
			}
			else -> Unit
		}
	}

	private fun observeUpdate() {
		// Callers remove earlier observers before subscribing, so one emission is never handled
		// twice by stacked observers.
		viewModel.updateLiveData.observe(viewLifecycleOwner) {
			when (it.status) {
				Status.LOADING -> {
					// INVISIBLE rather than GONE keeps the button's space, so the layout does not
					// shift while the loading bar runs.
					binding.actionButton.visibility = View.INVISIBLE
					binding.loadingBar.visibility = View.VISIBLE
					binding.loadingBar.startAnimation()
				}
				Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
					binding.loadingBar.stopAnimation()
					binding.actionButton.visibility = View.VISIBLE
					// Only non-null data moves the flow on; a success without data just stops the
					// loader and restores the button.
					it.data?.let { dto ->
						viewModel.updateDto = dto
						// This calls this class's override, so extra fields are checked before any
						// decision handling.
						proceedToNextStep()
					}
				}
				Status.ERROR -> {
					viewModel.clearUpdate()
					// After an error, further emissions no longer reach this screen until the
					// start button subscribes again.
					viewModel.updateLiveData.removeObservers(viewLifecycleOwner)
					binding.loadingBar.stopAnimation()
					binding.actionButton.visibility = View.VISIBLE
					// The snackbar is skipped if the fragment is no longer attached to a context.
					context?.let { context ->
						PopUpPresenter.showInFragment(
							this,
							SnackBarData(
								message = context.getString(SlotConstants.errorMessage),
								iconRes = ResourceIds.errorSnackbarIcon,
								length = 1
							), DialogConfig()
						)
					}
				}
				else -> { /* no custom handling required */
				}
			}
		}
	}

	private fun setupProgressState() {
		val progressState = currentProgress()
		// Each variant other than BEFORE_CHECK first logs an analytics event whose state string
		// names the outcome, then fills the layout.
		when (progressState) {
			CreditCheckProgress.BEFORE_CHECK -> setupBeforeCheck()
			CreditCheckProgress.MANUAL_HANDLING_REQUIRED -> {
				logAnalyticEvent(
					multilogger,
					LogEntry.AnalyticEvent.EventType.GENERAL,
					LogEntry.AnalyticEvent.EventAction.SYSTEM_RESPONSE,
					"consumer_loan_application",
					"open",
					mapOf("state" to "credit_check_manual_handling_required")
				)
				setupManualHandling()
			}
			CreditCheckProgress.APPROVED_LESS_THAN_REQUESTED -> {
				logAnalyticEvent(
					multilogger,
					LogEntry.AnalyticEvent.EventType.GENERAL,
					LogEntry.AnalyticEvent.EventAction.SYSTEM_RESPONSE,
					"consumer_loan_application",
					"open",
					mapOf("state" to "credit_check_approved_less_than_requested")
				)
				setupApproved()
			}
			CreditCheckProgress.DECLINED -> {
				logAnalyticEvent(
					multilogger,
					LogEntry.AnalyticEvent.EventType.GENERAL,
					LogEntry.AnalyticEvent.EventAction.SYSTEM_RESPONSE,
					"consumer_loan_application",
					"open",
					mapOf("state" to "credit_check_declined")
				)
				setupDeclined()
			}
			CreditCheckProgress.ERROR -> {
				logAnalyticEvent(
					multilogger,
					LogEntry.AnalyticEvent.EventType.GENERAL,
					LogEntry.AnalyticEvent.EventAction.SYSTEM_RESPONSE,
					"consumer_loan_application",
					"open",
					mapOf("state" to "credit_check_error")
				)
				setupError()
			}
		}
		// This runs after every branch, so the app bar title is hidden whichever variant was set
		// up.
		binding.appBarTalteZoApplicationFlow.titleText.visibility = View.GONE
	}

	/**
	 * Shows the intro texts and illustration, and wires the button that starts the credit check.
	 */
	private fun setupBeforeCheck(): Unit = binding.run {
		appBarTalteZoApplicationFlow.subtitleText.visibility = View.GONE
		appBarTalteZoApplicationFlow.firstDivider.visibility = View.GONE
		captionText.visibility = View.VISIBLE
		bodyText.visibility = View.VISIBLE
		subtitleText.visibility = View.VISIBLE
		titleText.visibility = View.VISIBLE
		footerText.text = getString(SlotConstants.creditCheckIntroFooter)
		captionText.text = getString(SlotConstants.creditCheckIntroCaption)
		bodyText.text = getString(SlotConstants.creditCheckIntroBody)
		subtitleText.text = getString(SlotConstants.creditCheckIntroSubtitle)
		titleText.text = getString(SlotConstants.creditCheckIntroTitle)
		container.background = null
		container.layoutParams.apply {
			height = ViewGroup.LayoutParams.WRAP_CONTENT
			width = 0
		}
		// Clearing the tint lets the illustration show its own colours.
		ImageViewCompat.setImageTintList(logoImage, null)
		logoImage.apply {
			// The icon is a theme attribute, so it is resolved to a drawable id for the current
			// theme before it is loaded.
			setImageResource(ThemeUtils.INSTANCE.resolveAttrResId(context, IconRes.creditCheckIllustration))
			layoutParams.apply {
				height = ViewGroup.LayoutParams.WRAP_CONTENT
				width = ViewGroup.LayoutParams.MATCH_PARENT
			}
			adjustViewBounds = true
			// getDimension returns pixels as a float; the value is truncated to Int and used as
			// equal padding on all four sides.
			val dimenValue = requireContext().resources.getDimension(DimenIds.illustrationPadding).toInt()
			setPadding(dimenValue, dimenValue, dimenValue, dimenValue)
		}
		actionButton.apply {
			text = getString(SlotConstants.creditCheckStartButton)
			setOnClickListener {
				// Removing earlier observers first stops repeated taps from stacking several
				// handlers on the same LiveData.
				viewModel.updateLiveData.removeObservers(viewLifecycleOwner)
				viewModel.updateApplication()
				observeUpdate()
			}
		}
	}

	/**
	 * The close button reports a DENIAL cancellation.
	 */
	private fun setupDeclined(): Unit = binding.run {
		appBarTalteZoApplicationFlow.subtitleText.visibility = View.GONE
		appBarTalteZoApplicationFlow.firstDivider.visibility = View.GONE
		toolbarInclude.secondaryView.visibility = View.GONE
		footerText.text = getString(SlotConstants.creditCheckDeclinedFooter)
		captionText.text = getString(SlotConstants.creditCheckDeclinedCaption)
		logoImage.setImageResource(AttributeIds.declinedIllustration)
		actionButton.apply {
			text = getString(SlotConstants.creditCheckCloseButton)
			setOnClickListener { handleCancellationStatus(TalteZoCancellationStatus.DENIAL) }
		}
	}

	/**
	 * The close button reports an ERROR cancellation.
	 */
	private fun setupError(): Unit = binding.run {
		appBarTalteZoApplicationFlow.subtitleText.visibility = View.GONE
		appBarTalteZoApplicationFlow.firstDivider.visibility = View.GONE
		footerText.text = getString(SlotConstants.errorFooter)
		captionText.text = getString(SlotConstants.errorMessage)
		logoImage.setImageResource(AttributeIds.errorIllustration)
		actionButton.apply {
			text = getString(SlotConstants.creditCheckCloseButton)
			setOnClickListener {
				handleCancellationStatus(TalteZoCancellationStatus.ERROR)
			}
		}
	}

	/**
	 * The outcome is shown through iconImage, while the container stays INVISIBLE so it still
	 * takes up layout space.
	 */
	private fun setupApproved(): Unit = binding.run {
		appBarTalteZoApplicationFlow.subtitleText.visibility = View.GONE
		appBarTalteZoApplicationFlow.firstDivider.visibility = View.GONE
		toolbarInclude.secondaryView.visibility = View.GONE
		iconImage.visibility = View.VISIBLE
		container.visibility = View.INVISIBLE
		footerText.text = getString(SlotConstants.creditCheckReducedAmountFooter)
		captionText.text = getString(SlotConstants.creditCheckReducedAmountCaption)
		iconImage.setImageResource(AttributeIds.reducedAmountIllustration)
		actionButton.apply {
			text = getString(SlotConstants.creditCheckReducedAmountButton)
			// This calls the base step directly; the override would run decision handling on the
			// stored updateDto again and navigate back to this same state.
			setOnClickListener { super@CreditCheckFragment.proceedToNextStep() }
		}
	}

	/**
	 * Same layout as the reduced-amount variant, but its button ends the flow with
	 * MANUAL_HANDLING_REQUIRED.
	 */
	private fun setupManualHandling(): Unit = binding.run {
		appBarTalteZoApplicationFlow.subtitleText.visibility = View.GONE
		appBarTalteZoApplicationFlow.firstDivider.visibility = View.GONE
		toolbarInclude.secondaryView.visibility = View.GONE
		iconImage.visibility = View.VISIBLE
		container.visibility = View.INVISIBLE
		footerText.text = getString(SlotConstants.creditCheckManualHandlingFooter)
		captionText.text = getString(SlotConstants.creditCheckManualHandlingCaption)
		iconImage.setImageResource(AttributeIds.manualHandlingIllustration)
		actionButton.apply {
			text = getString(SlotConstants.creditCheckManualHandlingButton)
			setOnClickListener {
				handleCancellationStatus(TalteZoCancellationStatus.MANUAL_HANDLING_REQUIRED)
			}
		}
	}

	/**
	 * Uses an empty title; the close icon always counts as a user cancellation, whatever the
	 * progress is.
	 */
	override fun setupHeader() = setupToolbar2(
		title = "",
		primaryIconRes = AttributeIds.closeIcon,
		primaryClickListener = View.OnClickListener { handleCancellationStatus(TalteZoCancellationStatus.USER_CANCELLATION) }

	)

	override fun onDestroyView() {
		super.onDestroyView()
		// Drops the binding so the destroyed view hierarchy is not kept alive by this fragment.
		_binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// The callback is enabled, so it consumes every back press while the view lives. It
		// forwards the press only when the primary navigation fragment is a CreditCheckFragment;
		// otherwise nothing happens.
		requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
			(parentFragmentManager.primaryNavigationFragment as? CreditCheckFragment)
				?.handleBackPress()
		}
		_binding = LoadingStateBinding.bind(view)
		setupHeader()
		setupProgressState()
		// If an update is still loading when the view is recreated, subscribing again lets its
		// result still drive the flow.
		if (viewModel.updateLiveData.isLoading) {
			observeUpdate()
		}
	}

	override fun handleBackPress() {
		// While an update is running, back always cancels. Otherwise only BEFORE_CHECK navigates
		// up, and every outcome variant cancels.
		if (viewModel.updateLiveData.isLoading) {
			handleCancellationStatus(TalteZoCancellationStatus.USER_CANCELLATION)
		} else {
			when (currentProgress()) {
				CreditCheckProgress.BEFORE_CHECK -> findNavController().navigateUp()
				else -> handleCancellationStatus(TalteZoCancellationStatus.USER_CANCELLATION)
			}
		}
	}

	override fun proceedToNextStep() {
		// Does nothing until an update result is stored. Extra fields take priority over the
		// decision, and the flag without any fields falls through to handleDecision.
		viewModel.updateDto?.let { updateDto ->
			if (updateDto.additionalInfoRequired && updateDto.fields != null) {
				viewModel.addExtraFields(updateDto.fields!!)
				findNavController().navigate(ResourceIds.extraFieldsDestination)
			} else {
				handleDecision(updateDto.creditDecision)
			}
		}
	}
}

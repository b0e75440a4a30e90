/*
 * Sets up the screen shown before a consumer finance application starts, choosing between a start
 * screen and a rejection screen from the fragment arguments. Its ViewModel is shared through the
 * consumer finance graph's back stack entry, so the field list built here on start is the one the
 * form screens use next. When the view is created, the loading views are hidden, the texts, image
 * and button are filled in, and only then is the button shown again. The binding lives only
 * between onViewCreated and onDestroyView.
 */
package no.mivarex.minbank.features.fenvirix.taltezo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import app.Ids
import res.Layouts
import resources.Drawables
import resources.Strings
import ui.binding.LoadingStateBinding
import logging.logAnalyticEvent
import logging.logAnalyticEventWithDetails
import no.mivarex.common.data.dto.multilogger.LogEntry
import strings.StringLookup

/**
 * Shows either the start of the consumer finance application or an early rejection,
 * depending on the fragment arguments.
 */
class BeforeStartFragment : BeforeStartFragmentBase(Layouts.fragment_before_start) {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so loadingBinding throws a
     * NullPointerException if used outside the view's lifetime.
     */
    private var binding: LoadingStateBinding? = null
    private val loadingBinding get() = binding!!

    /**
     * Lazy because the NavController is only reachable once the fragment is attached;
     * getBackStackEntry throws if the consumer finance graph is not on the back stack.
     */
    private val navBackStackEntry by lazy {
        findNavController().getBackStackEntry(Ids.consumer_finance_graph)
    }
    /**
     * Scoping the ViewModel to the graph's back stack entry, not the fragment, lets every screen
     * in that graph read and write the same application state.
     */
    private val viewModel: TalteZoViewModel by createViewModelLazy(
        TalteZoViewModel::class,
        { navBackStackEntry.viewModelStore }, { navBackStackEntry.defaultViewModelCreationExtras }, { defaultViewModelProviderFactory }
    )

    /**
     * Returns the isEligible argument, and false when the fragment has no arguments; setupViews
     * shows the start content when this is true and the rejection content otherwise.
     */
    private fun isEarlyRejection(): Boolean {
        val args = arguments?.let { FragmentArgs.fromBundle(it) }
        return args?.isEligible ?: false
    }

    /**
     * Hides the button along with the loading container; onViewCreated makes the button visible
     * again after setupViews has set its text and click listener.
     */
    private fun hideLoadingViews() {
        showAlert(StringLookup.get(12172), Drawables.ic_toolbar_navigation)
        loadingBinding.actionButton.visibility = View.GONE
        loadingBinding.container.visibility = View.GONE
        loadingBinding.endGuideline.visibility = View.GONE
    }

    private fun setupViews() {
        if (isEarlyRejection()) {
            loadingBinding.footerText.text = getString(Strings.consumer_finance_before_start_title)
            loadingBinding.captionText.text = getString(Strings.consumer_finance_before_start_text)
            loadingBinding.footerText.text = getString(Strings.consumer_finance_before_start_title)
            loadingBinding.captionText.text = getString(Strings.consumer_finance_before_start_text)
            loadingBinding.logoImage.setImageResource(Drawables.illustration_before_start)
            loadingBinding.actionButton.apply {
                text = getString(Strings.consumer_finance_before_start_button)
                setOnClickListener { onStartClicked(it) }
            }
        } else {
            // The caption prefers the server's decision message from the shared createAppDto and
            // falls back to the local text when the DTO, its credit decision or the message is
            // null.
            loadingBinding.footerText.text = getString(Strings.consumer_finance_rejected_title)
            loadingBinding.captionText.text = viewModel.createAppDto?.creditDecision?.decisionMessageText
                ?: getString(Strings.consumer_finance_rejected_text)
            loadingBinding.logoImage.setImageResource(Drawables.illustration_rejected)
            loadingBinding.actionButton.apply {
                text = getString(Strings.consumer_finance_rejected_button)
                setOnClickListener { onRejectionClicked(it) }
            }
        }
    }

    private fun onStartClicked(view: View) {
        multilogger.logAnalyticEvent(
            LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION, LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON,
            "consumer_loan_application", "start"
        )
        // The field list must be built before navigating, so that the form opens with the first
        // field already selected.
        viewModel.initFields()
        findNavController().navigate(Ids.consumer_finance_form)
    }

    private fun onRejectionClicked(view: View) {
        multilogger.logAnalyticEventWithDetails(
            LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION, LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON,
            "consumer_loan_application", "open",
            mapOf("state" to "early_rejection")
        )
        // Leaves the flow by going back one destination instead of into the form.
        findNavController().navigateUp()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Order matters: the binding must exist before any view is touched, and the button is revealed
     * last so it never shows without its text and listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = LoadingStateBinding.bind(view)
        hideLoadingViews()
        setupViews()
        loadingBinding.actionButton.visibility = View.VISIBLE
    }
}

/*
 * Shows a searchable list of direct-debit recipients built from the view model's Avtalegiro
 * proposals, and lets the user pick one for the payment flow. On view creation the list is loaded
 * and sorted by name. Each keystroke restarts a debounced job that either restores the full list
 * or asks the view model to search by organisation number or company name. Picking a row stores
 * the recipient and fetches its payment rules. Once the rules arrive, the matching proposal's
 * debit account, cid, proposal id and note are copied into the view model before navigating back.
 */
package no.mivarex.minbank.features.payments.paymentflow.fragments

import android.os.Bundle
import android.transition.Fade
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.view.GravityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import ui.binding.CollapsingListBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.eufemia.library.widget.EufemiaEditText
import no.mivarex.minbank.features.payments.paymentflow.adapters.RecipientsAdapter
import no.mivarex.minbank.features.payments.paymentflow.viewmodel.PaymentFlowViewModel
import no.mivarex.minbank.models.dto.PaymentValidationRulesDto
import no.mivarex.minbank.models.dto.RecipientDto
import no.mivarex.minbank.models.dto.toRecipientDto
import no.mivarex.minbank.util.popup.SnackBarData
import app.flow.screens.LayoutIds
import app.flow.screens.ResourceIds
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import app.constants2.AttributeIds
import app.constants2.SlotConstants
import status.Resource
import strings.StringLookup
import view.styles.ViewStyles
import app.ui.hideKeyboard
import app.ui.isTouchExplorationEnabled as touchExplorationEnabled
import extensions.addTextWatcher
import extensions.isAllDigits
import extensions.isValidCode
import extensions.removeSeparators

class AvtalegiroProvidersFragment : AvtalegiroProvidersFragmentBase(LayoutIds.collapsing_list) {

    /**
     * Scoped to payment_flow_graph, so values set here outlive this fragment for as long as that
     * graph stays on the back stack.
     */
    private val viewModel by navGraphViewModels<PaymentFlowViewModel>(ResourceIds.payment_flow_graph) {
        defaultViewModelProviderFactory
    }

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CollapsingListBinding

    private lateinit var recipientsAdapter: RecipientsAdapter
    /**
     * Holds the pending debounced search so that a newer keystroke can cancel it before it runs.
     */
    private var searchJob: Job? = null
    // Delay before triggering search after user stops typing
    private var debounceMillis: Long = 500L

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Resolving END to absolute gravity makes the slide come from the left in right-to-left
        // layouts and from the right otherwise.
        enterTransition =
            Slide(GravityCompat.getAbsoluteGravity(Gravity.END, resources.configuration.layoutDirection))
                .setInterpolator(DecelerateInterpolator())
                .setDuration(200)
        exitTransition = Fade()

        binding = CollapsingListBinding.bind(view)
        binding.collapsingToolbar.title = getString(SlotConstants.avtalegiro_providers_title)
        binding.button.apply {
            setImageResource(AttributeIds.ic_back)
            contentDescription = getString(ViewStyles.primaryTint)
            setOnClickListener {
                hideKeyboardAndNavigateUp()
            }
        }

        val recyclerView = binding.recyclerView
        // Returning false lets the list still receive the touch, so scrolling and row taps keep
        // working while the keyboard closes.
        recyclerView.setOnTouchListener { v, _ ->
            hideKeyboard()
            false
        }
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // The click stores the recipient first, because recipientSelectObserver reads it back from
        // paymentData.recipient when the rules arrive.
        recipientsAdapter =
            RecipientsAdapter(
                recyclerView.context,
                RecipientsAdapter.RecipientType.DIRECT_DEBIT_RECIPIENT,
            ) { recipient, _ ->
                viewModel.setRecipient(recipient)
                // The account number, as a string, is the key the payment rules are requested for.
                viewModel
                    .getPaymentRules(recipient.accountNumber.toString())
                    .observe(viewLifecycleOwner, recipientSelectObserver)
            }
        recyclerView.adapter = recipientsAdapter
        loadRecipients()

        // Schedule search when user stops typing
        binding.etRecipientSearch.addTextWatcher { scheduleDelayedSearch(it) }

        // Show or hide the header section depending on the entered number
        setupSearchFieldListener()
    }

    override fun onResume() {
        super.onResume()
        // The search field takes focus and opens the keyboard on every resume, but only when touch
        // exploration is off.
        if (!touchExplorationEnabled(requireContext())) {
            binding.etRecipientSearch.requestFocus()
            showKeyboard(binding.etRecipientSearch)
        }
    }

    private val recipientSelectObserver: Observer<Resource<PaymentValidationRulesDto>> =
        Observer { resourcePaymentRules ->

            when (resourcePaymentRules.status) {
                // Loading and error leave the user on this screen with nothing changed.
                Status.LOADING, Status.ERROR -> Unit
                // Rules without a cidRejectionCode are always stored. Rules that carry a rejection
                // code are stored only if their creditAccountNumber equals the selected account
                // number as a string; otherwise the recipient stays without rules.
                Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                    // If no recipient is stored, the proposal lookup is skipped but the screen
                    // still closes.
                    val selectedRecipientDto = viewModel.paymentData.recipient.value
                    selectedRecipientDto?.let { selectedRecipient ->
                        if (resourcePaymentRules.data?.cidRejectionCode == null) {
                            // Update the viewmodels RecipientDto with updated paymentRules
                            viewModel.setRecipient(
                                selectedRecipient.copy(
                                    paymentRules = resourcePaymentRules.data,
                                    paymentRulesFetched = true,
                                ),
                            )
                        } else if (resourcePaymentRules.data?.creditAccountNumber ==
                            selectedRecipient.accountNumber.toString()
                        ) {
                            viewModel.setRecipient(
                                selectedRecipient.copy(
                                    paymentRules = resourcePaymentRules.data,
                                    paymentRulesFetched = true,
                                ),
                            )
                        }
                        // This runs whether or not the rules were stored on the recipient.
                        selectProposalByNumber(selectedRecipient.accountNumber)
                    }
                    // The screen closes on any successful rules response.
                    hideKeyboardAndNavigateUp()
                }

                else -> {
                    // Any status not listed above also closes the screen.
                    hideKeyboardAndNavigateUp()
                }
            }
        }

    /**
     * The keyboard is hidden before navigating so it does not stay open over the previous
     * destination.
     */
    private fun hideKeyboardAndNavigateUp() {
        binding.root.hideKeyboard()
        findNavController().navigateUp()
    }

    private fun setupSearchFieldListener() {
        // Only onFemaleNumber shows the header with the search info text. onMaleNumber and
        // onInvalidNumber hide it, and onReset leaves it as it is.
        binding.etRecipientSearch.setValidationListener(
            object : EufemiaEditText.ValidationListener {

                override fun onReset() = Unit

                override fun onFemaleNumber(number: String) =
                    with(binding) {
                        headerSection.title.text = getString(SlotConstants.recipient_search_info)
                        headerSection.root.visibility = View.VISIBLE
                    }

                override fun onMaleNumber(validAccountNumber: String) {
                    binding.headerSection.root.visibility = View.GONE
                }

                override fun onInvalidNumber() {
                    binding.headerSection.root.visibility = View.GONE
                }
            },
        )
    }

    /**
     * Results replace the adapter's list and are then filtered by the raw query as typed, not by
     * the trimmed or separator-free form sent to the search.
     */
    private fun searchRecipients(
        companyName: String?,
        orgNumber: String?,
        originalQuery: String,
    ) {
        viewModel
            .searchRecipients(companyName, orgNumber)
            .observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        // The spinner stays visible until a later status of this same observation
                        // hides it.
                        binding.progressBar.show()
                    }

                    Status.ERROR -> {
                        binding.progressBar.hide()
                        val errorText = getString(SlotConstants.recipient_search_error)
                        val snackData =
                            SnackBarData(
                                message = errorText,
                                length = 0,
                            )
                        PopUpPresenter
                            .showInFragment(
                                this,
                                snackData,
                                DialogConfig(),
                            )
                    }

                    Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                        binding.progressBar.hide()
                        resource.data?.let {
                            // Search results replace whatever list was showing, under the same
                            // header as the full list.
                            recipientsAdapter.setRecipients(
                                it,
                                getString(SlotConstants.recipients_header),
                            )
                            recipientsAdapter.filter(originalQuery)
                        }
                    }

                    else -> Unit
                }
            }
    }

    /**
     * Examples: "ab" does nothing; "1234 5678" (9 characters, all digits once separators are
     * removed) waits; a query that isValidCode accepts searches by org number; "Acme " searches by
     * the company name "Acme".
     */
    private fun onSearchQueryChanged(query: String) {
        when {
            query.isNotEmpty() -> {
                when {
                    // One or two characters never start a search.
                    query.length < 3 -> {
                        // Do nothing, wait to see if the user continues typing.
                    }

                    // Digit-only queries of 3–4 or more than 10 characters skip this wait and go
                    // on to the checks below.
                    query.length in 5..10 && query.removeSeparators().isAllDigits() -> {
                        // Do nothing, wait to see if the user continues typing. The entered query
                        // is likely an account number
                    }

                    query.isValidCode() -> {
                        // The org number is sent with separators stripped, while the adapter
                        // filter still uses the original text.
                        searchRecipients(companyName = null, orgNumber = query.removeSeparators(), originalQuery = query)
                    }

                    else -> {
                        // Whatever is not a valid code is treated as a company name, with
                        // surrounding whitespace trimmed.
                        searchRecipients(companyName = query.trim(), orgNumber = null, originalQuery = query)
                    }
                }
            }

            else -> {
                // The query is empty: Restore the full list.
                recipientsAdapter.filter(query)
                // Reloading the proposals calls setRecipients again, which replaces any search
                // results with the full sorted list.
                loadRecipients()
            }
        }
    }

    /**
     * Typing "a", "ab", "abc" quickly cancels the first two jobs, so only "abc" is handled,
     * debounceMillis after the last keystroke.
     */
    private fun scheduleDelayedSearch(query: String) {
        searchJob?.cancel()
        searchJob =
            lifecycleScope.launch {
                delay(debounceMillis)
                onSearchQueryChanged(query)
            }
    }

    /**
     * Values are applied only on SUCCESS; a PARTIAL_SUCCESS response changes nothing here.
     */
    private fun selectProposalByNumber(accountNumber: CharSequence) {
        viewModel.getAvtalegiroProposals().observe(viewLifecycleOwner) { resource ->
            if (resource.status == Status.SUCCESS) {
                val avtalegiroProposalDto =
                    resource.data?.firstOrNull {
                        // The first proposal whose creditAccountNumber equals the account wins. If
                        // none matches, the debit account, proposal id and note are all set to
                        // null.
                        it.creditAccountNumber == accountNumber
                    }
                viewModel.setDebitAccount(avtalegiroProposalDto?.debitAccountDto)

                // The StringLookup text is used when no proposal matches or the matching proposal
                // has no cid.
                viewModel.setCid(avtalegiroProposalDto?.cid ?: StringLookup.get(1677))

                viewModel.setProposalId(avtalegiroProposalDto?.proposalId)
                viewModel.setNote(avtalegiroProposalDto?.note)
            }
        }
    }

    private fun loadRecipients() {
        viewModel
            .getAvtalegiroProposals()
            .observe(
                viewLifecycleOwner,
            ) { resource ->

                when (resource.status) {
                    Status.LOADING -> {
                        binding.progressBar.show()
                    }

                    Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                        binding.progressBar.hide()
                        // Each proposal is converted with toRecipientDto; a null data list leaves
                        // the adapter unchanged.
                        resource.data?.map { it.toRecipientDto() }?.let { recipientDtos ->
                            val recipientsSorted =
                                recipientDtos.sortedWith { recipient1: RecipientDto, recipient2: RecipientDto ->
                                    recipient1.name.toString().compareTo(recipient2.name.toString())
                                }
                            recipientsAdapter.setRecipients(
                                recipientsSorted,
                                getString(SlotConstants.recipients_header),
                            )
                        }
                    }

                    // On error only the spinner is hidden; the list keeps its current content and
                    // no message is shown.
                    Status.ERROR -> {
                        binding.progressBar.hide()
                    }

                    else -> Unit
                }
            }
    }
}

/*
 * Runs the screen where the user picks or types a payment recipient. A search field filters a list
 * of saved recipients. When the field's validation listener reports a number through onMaleNumber,
 * the shared payment flow view model validates it. Each validation result goes to one of two
 * handlers, chosen by whether the old recipients view model reports all entries matching the
 * search. One handler fills the name field and wires the action button; the other updates the
 * recipient already stored and navigates back. The payment flow view model is scoped to a
 * navigation graph, so the rest of the flow sees the recipient set here.
 */
package no.mivarex.minbank.features.payments.paymentflow.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.transition.Fade
import android.transition.Slide
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import no.mivarex.minbank.R as AccessibilityR
import no.mivarex.minbank.R as CommonR
import ui.binding.AppBarScreenBinding
import no.mivarex.minbank.R as FontsR
import app.injection2.RecipientFragmentArgs
import app.card.epoxy.ShimmerPlaceholder
import app.flow.screens.ResourceIds
import no.mivarex.minbank.R
import strings.StringLookup
import app.ui.disableAnimatorsIfAccessible
import app.ui.hideKeyboard
import app.ui.isTouchExplorationEnabled
import app.util.StringUtils
import extensions.addTextWatcher
import no.mivarex.common.data.repository.core.Status
import no.mivarex.eufemia.library.widget.EufemiaEditText
import no.mivarex.minbank.common.util.AccountNumberMasker
import no.mivarex.minbank.core.epoxy.controller.RecipientsListController
import no.mivarex.minbank.features.payments.paymentflow.viewmodel.PaymentFlowViewModel
import no.mivarex.minbank.features.recipients.OldRecipientsViewModel
import no.mivarex.minbank.models.dto.PaymentType
import no.mivarex.minbank.models.dto.PaymentValidationRulesDto
import no.mivarex.minbank.models.dto.RecipientDto
import no.mivarex.minbank.util.popup.SnackBarData
import status.Resource
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import ui.popup.TextParcel

class RecipientFragment : RecipientFragmentBase(R.layout.app_bar_screen) {

    /**
     * Supplies the payment type that decides which navigation graph scopes the payment flow view
     * model.
     */
    private val navArgs by navArgs<RecipientFragmentArgs>()
    private val oldRecipientsViewModel: OldRecipientsViewModel by viewModels()
    /**
     * Kept so onDestroyView can remove the exact watcher instance that setupNameWatcher
     * registered; null until that setup runs.
     */
    private var recipientNameWatcher: TextWatcher? = null
    /**
     * Assigned first in onViewCreated; every helper reads it, so calling any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: AppBarScreenBinding

    /**
     * Must be assigned before onViewCreated reaches setupRecyclerView, which attaches it to the
     * list and feeds it data.
     */
    @Suppress("EXPOSED_PROPERTY_TYPE")
    lateinit var recipientsListController: RecipientsListController

    // The view model is shared with the navigation graph of the current payment type
    private val paymentFlowViewModel: PaymentFlowViewModel by lazy {
        // Resolved lazily on first use, so navArgs is read only once the fragment is running;
        // PAYMENT and INVOICE scope the instance to their own graphs, and any other type throws
        // IllegalArgumentException.
        when (navArgs.paymentType) {
            PaymentType.PAYMENT -> {
                // This local delegated property fetches or creates the graph-scoped instance when
                // it is read on the next line, using the fragment's default factory.
                val viewModel: PaymentFlowViewModel by navGraphViewModels(ResourceIds.paymentFlowNavGraph) {
                    defaultViewModelProviderFactory
                }
                viewModel
            }

            PaymentType.INVOICE -> {
                val viewModel: PaymentFlowViewModel by navGraphViewModels(R.id.invoice_nav_graph) {
                    defaultViewModelProviderFactory
                }
                viewModel
            }

            else -> throw IllegalArgumentException(StringLookup.lookup(3916))
        }
    }

    /**
     * Returns true only when it rewrote the field. Input of four characters or fewer, or text the
     * masker leaves unchanged, returns false, and the caller then treats the text as a list
     * filter.
     */
    private fun searchByAccountNumber(input: String): Boolean {
        return if (input.length > 4) {
            val formattedNumber = AccountNumberMasker.INSTANCE.formatPartialAccount(input)
            if (input != formattedNumber) {
                binding.etRecipientSearch.text?.clear()
                binding.etRecipientSearch.append(formattedNumber)
                true
            } else false
        } else false
    }

    /**
     * Each call adds a new observer, tied to the view lifecycle, to the LiveData from
     * validateAccountNumber; null emissions are skipped.
     */
    private fun lookUpRecipient(input: String) {
        paymentFlowViewModel.validateAccountNumber(input).observe(viewLifecycleOwner) { validation ->
            if (validation == null) return@observe
            // The handler is chosen again for each emission. True drives the name field and action
            // button for a typed number; false updates the recipient already held by the payment
            // flow view model.
            if (oldRecipientsViewModel.areAllMatchingSearch())
                handleAccountValidationStatus(validation)
            else
                handleRecipientUpdateStatus(validation)
        }
    }

    /**
     * Reads the search field at call time with separators removed, so the comparison and the
     * submitted number use the field's current text.
     */
    private fun handleAccountValidationStatus(validation: Resource<*>) {
        val unformattedAccountNumber =
            StringUtils.removeSeparators(binding.etRecipientSearch.text.toString())
        when (validation.getStatus()) {
            // Loading swaps the primary group for the secondary one; success and error both hide
            // the secondary group again.
            Status.LOADING -> {
                binding.groupSecondary.visibility = View.VISIBLE
                binding.groupPrimary.visibility = View.GONE
            }

            Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                binding.groupSecondary.visibility = View.GONE
                binding.groupPrimary.visibility = View.VISIBLE
                binding.fragmentContainer.visibility = View.VISIBLE
                val validationResponse = validation.data as PaymentValidationRulesDto?
                when {
                    // No rejection code, or no data at all, clears the name so the user types it
                    // and submits without rules; through the name watcher, clearing also disables
                    // the action button.
                    validationResponse?.cidRejectionCode == null -> {
                        binding.etRecipientName.setText("")
                        setSearchVisible(true)
                        binding.actionButton.setOnClickListener { submitRecipient("", unformattedAccountNumber, null) }
                    }

                    // With a rejection code, the name is prefilled only when the response's
                    // account equals the field's current number; a reply for any other number
                    // matches no branch and leaves the screen as it is.
                    validationResponse.creditAccountNumber == unformattedAccountNumber -> {
                        binding.etRecipientName.setText(validationResponse.beneficiaryName)
                        binding.actionButton.setOnClickListener { submitRecipient(validationResponse.beneficiaryName, unformattedAccountNumber, validationResponse) }
                    }
                }
            }

            Status.ERROR -> {
                binding.groupSecondary.visibility = View.GONE
                // The popup appears only for a number StringUtils.isValidCode accepts; otherwise
                // the error just hides the loader.
                if (StringUtils.isValidCode(unformattedAccountNumber)) {
                    showErrorPopup(unformattedAccountNumber)
                }
            }

            else -> Unit
        }
    }

    /**
     * Its positive action repeats the lookup for the same number, and lookUpRecipient then adds
     * another observer.
     */
    private fun showErrorPopup(accountNumber: String) {
        val subtitle = getString(CommonR.string.da_popup_general_responsetext_greyline)
        val title = getString(CommonR.string.da_popup_general_title)
        PopUpPresenter.showInFragment(
            this,
            SnackBarData(
                message = subtitle,
                title = title,
                length = 1
            ),
            DialogConfig(positiveCallback = {
                lookUpRecipient(accountNumber)
            })
        )

    }

    /**
     * Handles results for a recipient already stored in the view model: an overlay covers the
     * screen while loading, and success attaches the rules to that recipient.
     */
    private fun handleRecipientUpdateStatus(validation: Resource<*>) {
        when (validation.getStatus()) {
            Status.LOADING -> {
                // show
                binding.overlayContainer.visibility = View.VISIBLE
            }

            Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                // hide
                binding.overlayContainer.visibility = View.GONE
                // Both branches write the same copy. Without a rejection code the copy is always
                // made; with one, only when the response's account matches the stored number as
                // text. With no stored recipient, nothing is written.
                paymentFlowViewModel.state.payment.recipient?.let { recipient ->
                    val validationResponse = validation.data as PaymentValidationRulesDto?
                    if(validationResponse?.cidRejectionCode == null) {
                        paymentFlowViewModel.setRecipient(
                            recipient.copy(
                                paymentRules = validationResponse,
                                paymentRulesFetched = true,
                            )
                        )
                    } else if (validationResponse.creditAccountNumber == recipient.accountNumber.toString()) {
                        paymentFlowViewModel.setRecipient(
                            recipient.copy(
                                paymentRules = validationResponse,
                                paymentRulesFetched = true,
                            )
                        )
                    }
                }
                // Runs on every success, even when no rules were attached.
                navigateBack()
            }

            Status.ERROR -> {
                // hide
                binding.overlayContainer.visibility = View.GONE
                // The null-safe conversion means a recipient without an account number never shows
                // the popup.
                paymentFlowViewModel.state.payment.recipient?.let { recipient ->
                    val accountNumber = recipient.accountNumber?.toString()
                    if (accountNumber != null && StringUtils.isValidCode(accountNumber)) {
                        showErrorPopup(accountNumber)
                    }
                }
            }

            else -> Unit
        }
    }

    /**
     * Removes the name watcher added by setupNameWatcher; if that setup never ran, nothing is
     * removed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        recipientNameWatcher?.let {
            binding.etRecipientName.removeTextChangedListener(it)
        }
    }

    /**
     * onMaleNumber hides the header and, only when all entries match the search, shows the form
     * and starts validation. onFemaleNumber shows the error header and returns to the list.
     * onInvalidNumber hides the header and returns to the list.
     */
    private fun setupAccountNumberInput() {
        binding.etRecipientSearch.setValidationListener(object : EufemiaEditText.ValidationListener {
            override fun onMaleNumber(validAccountNumber: String) {
                binding.headerBinding.root.visibility = View.GONE
                oldRecipientsViewModel.let {
                    if (it.areAllMatchingSearch()) {
                        setSearchVisible(true)
                        lookUpRecipient(validAccountNumber)
                    }
                }
            }

            override fun onFemaleNumber(input: String) {
                binding.headerBinding.messageText.text =
                    getString(CommonR.string.da_authentication_header_text_error)
                binding.headerBinding.root.visibility = View.VISIBLE
                setSearchVisible(false)
            }

            override fun onInvalidNumber() {
                binding.headerBinding.root.visibility = View.GONE
                setSearchVisible(false)
            }

            override fun onReset() = Unit
        })
    }

    /**
     * Loading replaces the list with a four-item shimmer placeholder, success rebuilds the list,
     * and an error shows a popup while the list stays as it was.
     */
    private fun handleRecipientListStatus(resource: Resource<*>) {
        when (resource.getStatus()) {
            Status.LOADING -> {
                recipientsListController.setData(
                    listOf(
                        ShimmerPlaceholder(
                            itemCount = 4,
                            accessibilityContentDescription = getString(CommonR.string.ba_status_announcement)
                        )
                    )
                )
            }

            Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                showRecipients()
            }

            Status.ERROR -> {
                PopUpPresenter.showInFragment(
                    this@RecipientFragment,
                    SnackBarData(
                        message = getString(CommonR.string.mb_old_search_popup_text_recipients_error),
                        length = 0
                    ),
                    DialogConfig()
                )
            }

            else -> Unit
        }
    }

    private fun navigateBack() {
        binding.root.hideKeyboard()
        findNavController().navigateUp()
    }

    /**
     * The recipient is always marked as rules-fetched, even when validationData is null. A
     * non-blank typed name overrides the passed one, and only then can the switch save it. For
     * example, a passed "" with a typed "Rent" gives name "Rent", saved if the switch is on. A
     * blank field keeps the passed name and is never saved.
     */
    private fun submitRecipient(
        name: String,
        accountNumber: String,
        validationData: PaymentValidationRulesDto?
    ) {
        var recipient = RecipientDto(
            name = name,
            accountNumber = accountNumber,
            paymentRules = validationData,
            paymentRulesFetched = true
        )
        binding.etRecipientName.text?.takeIf { !it.isBlank() }?.let {
            recipient = recipient.copy(name = it.toString())

            if (binding.switchControl.isChecked)
                paymentFlowViewModel.saveRecipient(recipient)
        }

        // Set on the shared view model before the keyboard closes and the screen navigates up, so
        // the earlier screen finds it.
        paymentFlowViewModel.setRecipient(recipient)
        closeKeyboard()
        navigateBack()
    }

    private fun showRecipients() {
        // Tapping an item sets that recipient and then validates its number; the result reaches
        // handleRecipientUpdateStatus only while the view model doesn't report all entries
        // matching.
        val items = oldRecipientsViewModel.getSortedRecipientItems { recipient, view ->
            paymentFlowViewModel.setRecipient(recipient)
            lookUpRecipient(recipient.accountNumber.toString())
            view.hideKeyboard()
        }

        recipientsListController.setData(items as List<no.mivarex.minbank.common.view.epoxy.CarouselDefaults>)
    }

    /**
     * END is resolved against the layout direction, so the slide enters from the right in
     * left-to-right layouts and from the left in right-to-left ones. It decelerates over 200 ms,
     * and the exit is a fade.
     */
    private fun setupTransitions() {
        val direction = GravityCompat.getAbsoluteGravity(
            GravityCompat.END,
            resources.configuration.layoutDirection
        )
        enterTransition = Slide(direction)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(200L)

        exitTransition = Fade()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            setController(recipientsListController)
            layoutManager = LinearLayoutManager(context)
            disableAnimatorsIfAccessible()
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Scroll events are ignored until the fragment is ready; after that, only
                    // downward scrolls (positive dy) close the keyboard.
                    if (!isFragmentReady()) return
                    if (dy > 0) closeKeyboard()
                }
            })

            // For as long as the view lives, each status produced by the load below is passed to
            // handleRecipientListStatus.
            oldRecipientsViewModel.getRecipientGroups().observe(viewLifecycleOwner) {
                handleRecipientListStatus(it)
            }

            oldRecipientsViewModel.loadRecipients()
        }
    }

    private fun setupNameWatcher() {
        binding.etRecipientName.run {
            val watcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // An empty name shows the section and disables the action button; any text
                    // hides the section and enables the button, so submitting needs a name.
                    if (s.isNullOrEmpty()) {
                        binding.sectionBinding.root.visibility = View.VISIBLE
                        binding.actionButton.isEnabled = false
                    } else {
                        binding.sectionBinding.root.visibility = View.GONE
                        binding.actionButton.isEnabled = true
                    }
                }
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit
            }
            addTextChangedListener(watcher)
            // Stored so onDestroyView can remove this same instance.
            recipientNameWatcher = watcher
        }
    }

    /**
     * Starts with the name section hidden and its label set; this state holds until the name text
     * first changes.
     */
    private fun resetRecipientNameField() {
        binding.sectionBinding.root.visibility = View.GONE
        binding.sectionBinding.labelText.text = getString(CommonR.string.siapay_new_recipient_label)
    }

    private fun setupSearchField() {
        // On each change, the text is either reformatted as an account number or, if nothing was
        // rewritten, used to filter and redraw the list.
        binding.etRecipientSearch.addTextWatcher { input ->
            if (!searchByAccountNumber(input)) {
                oldRecipientsViewModel.filterRecipients(input)
                showRecipients()
            }
        }

        setupAccountNumberInput()

        // Focus and the keyboard are set automatically only when touch exploration is off.
        if (!isTouchExplorationEnabled(requireContext())) {
            binding.etRecipientSearch.requestFocus()
            showKeyboard(binding.etRecipientSearch)
        }
    }

    private fun setupToolbar() {
        binding.collapsingToolbar.apply {
            title = getString(CommonR.string.siapay_new_recipient_toolbar_title)
            setExpandedTitleTypeface(ResourcesCompat.getFont(requireContext(), FontsR.font.title_font))
            setCollapsedTitleTypeface(ResourcesCompat.getFont(requireContext(), FontsR.font.title_font))
        }

        binding.firstIconButton.run {
            setImageResource(CommonR.drawable.ic_back)
            contentDescription = getString(AccessibilityR.string.ba_back_button_accessibility_announcement)
            setOnClickListener { navigateBack() }
        }
    }

    /**
     * True swaps the list for the entry form; false does the reverse and also hides the fragment
     * container, which only the success branch of handleAccountValidationStatus shows again.
     */
    private fun setSearchVisible(visible: Boolean) {
        binding.recyclerView.visibility = if (visible) View.GONE else View.VISIBLE
        binding.contentLayout.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) binding.fragmentContainer.visibility = View.GONE
    }

    /**
     * The binding is assigned first. The list and its controller are set up before the search
     * field, whose watcher calls showRecipients, and the name field is reset before its watcher is
     * attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AppBarScreenBinding.bind(view)

        setupTransitions()
        setupToolbar()
        setupRecyclerView()
        setupSearchField()
        resetRecipientNameField()
        setupNameWatcher()
    }
}

/*
 * Shows a card's usage-limit settings as a list fed to an Epoxy controller, and sends limit
 * changes to a view model. On view creation it binds the app bar layout and attaches the
 * controller's adapter. Only when the feature flag loads as true does it observe the list items
 * and listen for a limit result from another screen. Both the switch listener and that result
 * build a request with createRequestIfChanged, and a non-null request is posted through
 * updateUsageLimit, whose LiveData drives the loading, success and error snackbars. On failure a
 * switch that triggered the request is flipped back.
 */
package no.mivarex.minbank.features.cardsettings

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.cardsettings.CardSettingsFragmentArgs
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import app.flags.FlagSettingT
import app.flow.screens.LayoutIds
import app.flow.screens.ResourceIds
import app.store.ItemStateStore
import app.ui.isShownAndPressed
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import status.Resource
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.util.IntentFactory
import no.mivarex.minbank.core.epoxy.controller.DetailsListController
import no.mivarex.minbank.models.aws.CardUsageLimitRequest
import no.mivarex.minbank.models.aws.CardUsageLimitStatus
import no.mivarex.minbank.models.dto.CardUsageLimitDto
import no.mivarex.minbank.util.CustomSnackbar
import ui.binding.AppBarBinding

@AndroidEntryPoint
class CardSettingsFragment : CardSettingsHiltFragment(LayoutIds.fragment_card_settings) {
    private lateinit var binding: AppBarBinding

    @Inject
    lateinit var controller: DetailsListController

    @Inject
    lateinit var featureTogglingService: ItemStateStore

    private val args by navArgs<CardSettingsFragmentArgs>()
    /**
     * Scoped to the navigation graph's back stack entry, so the same view model instance outlives
     * this fragment's view and is shared by destinations in that graph.
     */
    private val viewModel: CardSettingsViewModel by navGraphViewModels(ResourceIds.card_settings_nav_graph) {
        defaultViewModelProviderFactory
    }

    /**
     * The dial intent is started only when the factory returns a non-null intent.
     */
    private val onCallClick: () -> Unit = {
        IntentFactory.createDialIntentDefaults(requireActivity(), "12345678", null, 4, null)?.let(::startActivity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the listener added in setupResultListener, so a result delivered after this
        // view is gone is not handled by it.
        parentFragmentManager.clearFragmentResultListener("ecommerce_card_usage_update_key")
        parentFragmentManager.clearFragmentResult("ecommerce_card_usage_limit_key")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AppBarBinding.bind(view)
        setupToolbar(
            getString(SlotConstants.card_settings_title),
            AttributeIdsF.ic_back
        )
        setupAdapter()
        // With the flag off, the adapter is attached but no items are ever set and no result
        // listener is registered.
        if (featureTogglingService.load(FlagSettingT) as Boolean) {
            observeViewModel()
            setupResultListener()
        }
    }

    /**
     * Retry calls this again, which asks the view model for the items once more and observes the
     * new LiveData.
     */
    private fun observeViewModel() {
        viewModel.observeUsageLimitItems(
            args.cardId,
            createNavigateClickListener(),
            createCheckedChangeListener(),
            onCallClick,
            createRetryClickListener()
        ).observe(viewLifecycleOwner) { list ->
            controller.setData(list)
        }
    }

    private fun setupResultListener() {
        setFragmentResultListener("ecommerce_card_usage_update_key") { requestKey, bundle ->
            if (requestKey == "ecommerce_card_usage_update_key") {
                // Bundle.getFloat returns 0.0f when the key is absent, so a result without a limit
                // is treated as lifting the block.
                val limit = bundle.getFloat("ecommerce_card_usage_limit_key")
                // A zero limit lifts the block, any other limit blocks
                val status = if (limit == 0.0f) CardUsageLimitStatus.NOT_BLOCKED else CardUsageLimitStatus.BLOCKED
                // A null request means nothing needs sending. No switch is passed here, so an
                // error does not revert any toggle.
                val request = viewModel.createRequestIfChanged(limit, status, true)
                if (request != null) {
                    updateCardUsageLimit(request)
                }
            }
        }
    }

    private fun createNavigateClickListener() = View.OnClickListener {
        findNavController().navigate(CardSettingsDefaults.createDefaults())
    }

    private fun createRetryClickListener() = View.OnClickListener {
        observeViewModel()
    }

    /**
     * The revert in showErrorState also fires this listener, and it passes through the same
     * isShownAndPressed check.
     */
    private fun createCheckedChangeListener() = CompoundButton.OnCheckedChangeListener { compoundButton, isChecked ->
        if (compoundButton.isShownAndPressed()) {
            // Both paths send a zero limit. Checked maps to NOT_BLOCKED and unchecked to BLOCKED.
            val request = if (isChecked) {
                viewModel.createRequestIfChanged(0.0f, CardUsageLimitStatus.NOT_BLOCKED)
            } else {
                viewModel.createRequestIfChanged(0.0f, CardUsageLimitStatus.BLOCKED)
            }
            if (request != null) {
                updateCardUsageLimit(request, compoundButton)
            }
        }
    }

    private fun showErrorState(
        resource: Resource<*>,
        checkButton: CompoundButton?,
    ) {
        // Restores the switch to its state before the failed toggle. The value is null for
        // requests made from the fragment result.
        checkButton?.let {
            it.isChecked = !it.isChecked
        }
        // Only an ApiError with this exact code selects the wrong-amount text. Every other error
        // uses the generic failure format, filled with resource.message.
        val isWrongAmount = if (resource.errorCode is Resource.ErrorCode.ApiError) {
            (resource.errorCode as Resource.ErrorCode.ApiError).code == "minbank/error/card/wrong-amount"
        } else {
            false
        }
        val format = getString(
            if (isWrongAmount) SlotConstants.card_usage_limit_wrong_amount else SlotConstants.card_usage_limit_update_failed
        )
        showSnackbar(String.format(format, resource.message))
    }

    private fun handleSuccessState(
        resource: Resource<*>,
        checkButton: CompoundButton?,
    ) {
        // A SUCCESS status carrying null data is handled as an error.
        if (resource.data != null) {
            showSnackbar(getString(SlotConstants.card_usage_limit_updated))
            // The list is rebuilt from the returned DTO rather than reloaded, after amountLimit is
            // stored on the view model.
            viewModel.amountLimit = (resource.data!! as CardUsageLimitDto).amountLimit
            val list = viewModel.buildUsageLimitItems(
                resource.data!! as CardUsageLimitDto,
                createNavigateClickListener(),
                createCheckedChangeListener(),
                onCallClick
            )
            controller.setData(list)
        } else {
            showErrorState(resource, checkButton)
        }
    }

    private fun setupAdapter() {
        binding.recycler.adapter = controller.adapter
    }

    private fun showSnackbar(message: String) {
        CustomSnackbar.createWithText(
            binding.coordinator,
            message,
            1
        ).show()
    }

    /**
     * Same as showSnackbar, but the icon is hidden while the update runs.
     */
    private fun showLoadingSnackbar(message: String) {
        CustomSnackbar.createWithText(
            binding.coordinator,
            message,
            1
        ).hideIcon().show()
    }

    private fun updateCardUsageLimit(
        limitRequest: CardUsageLimitRequest,
        checkButton: CompoundButton? = null,
    ) {
        // Each call observes a new LiveData bound to viewLifecycleOwner. LOADING, SUCCESS and all
        // other statuses map to the three branches below.
        viewModel.updateUsageLimit(
            args.cardId,
            limitRequest
        ).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    showLoadingSnackbar(getString(SlotConstants.card_usage_limit_updating))
                }
                Status.SUCCESS -> {
                    handleSuccessState(resource, checkButton)
                }
                else -> {
                    showErrorState(resource, checkButton)
                }
            }
        }
    }

    companion object
}

/*
 * Shows a settings sheet where the user picks and orders hero accounts for a balance prediction,
 * and saves the result through RalriNexViewModel. On view creation it loads internal accounts and
 * keeps only deposit accounts. It then fetches the hero configuration for them and copies it into
 * the view model's fields, which feed the list view. Saving maps the ordered hero accounts to a
 * request and watches its LiveResource: loading state on the button and progress bar, a snackbar
 * and refreshes on success, a retry dialog on failure. The view model holds the state between
 * these steps, so later steps read what earlier callbacks stored there.
 */
package app.payments.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.constants2.SlotConstants
import app.constants2.ViewIds
import app.flow.screens.LayoutIds
import app.flow.screens.ResourceIds
import com.google.android.material.bottomsheet.BottomSheetDialog
import navigation.NavigationHelper
import no.mivarex.common.data.entity.type.account.AccountCategory
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.features.ralrinex.RalriNexViewModel
import no.mivarex.minbank.features.settings.frontpage.accounts.HeroAccountsSettingsListItem
import no.mivarex.minbank.features.settings.frontpage.accounts.HeroAccountsSettingsView
import no.mivarex.minbank.features.settings.frontpage.accounts.HeroAccountsSettingsMappers.heroToSettingsListItem
import no.mivarex.minbank.models.aws.HeroConfigAccountRequest
import no.mivarex.minbank.models.aws.HeroConfigRequest
import no.mivarex.minbank.models.dto.AccountDto
import no.mivarex.minbank.models.dto.HeroDto
import no.mivarex.minbank.util.popup.SnackBarData
import status.Resource
import no.mivarex.minbank.repository.LiveResource
import ui.binding.HeroSettingsProgressBinding
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter

class RalriNexFragment : HiltBaseFragment() {

    companion object {
        /**
         * Always attaches an empty Bundle, so code reading arguments finds a non-null bundle even
         * though nothing is put in it.
         */
        fun newInstance(): RalriNexFragment {
            return RalriNexFragment().apply {
                arguments = Bundle()
            }
        }

        /** The name the balance helper gives newInstance. */
        fun getInstance(): RalriNexFragment = newInstance()
    }

    /**
     * Scoped to this fragment by viewModels(), so its fields and in-flight live data are kept
     * across a view rebuild.
     */
    private val viewModel: RalriNexViewModel by viewModels()

    private var _binding: HeroSettingsProgressBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; using it outside that window throws a
     * NullPointerException from the !! operator.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(LayoutIds.hero_settings_progress, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is inflated in onCreateView but bound here, so binding is unusable until this
        // line has run.
        _binding = HeroSettingsProgressBinding.bind(view)
        setupViews()
        loadDepositAccounts(isEmptyState = false)

        // A stored hero or accounts live data means a save is already known to the view model, so
        // saveSettings reuses it through the ?: fallbacks instead of waiting for a new click.
        if (viewModel.heroLiveData != null || viewModel.accountsLiveData != null) {
            saveSettings()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme)

    private fun observePrediction() {
        // Reuses the stored accounts live data if present and only otherwise starts a new fetch;
        // the cast fails at runtime if the returned object is not a LiveResource.
        val liveData = (viewModel.accountsLiveData ?: viewModel.fetchAccountsLiveData()) as LiveResource<*>

        liveData.observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    // The button becomes invisible rather than gone, so the layout keeps its space
                    // while the progress animation plays.
                    binding.actionButton.isInvisible = true
                    binding.progressBar.isVisible = true
                    binding.progressBar.playAnimation()
                }

                Status.SUCCESS -> {
                    context?.let { ctx ->
                        PopUpPresenter.showInFragment(
                            this,
                            SnackBarData(
                                message = ctx.getString(SlotConstants.settings_saved_message),
                                iconRes = ResourceIds.snackbar_success_icon,
                                length = -1
                            ),
                            DialogConfig()
                        )
                    }

                    // Cleared before the refreshes, so the reloads that follow see the new
                    // preference value.
                    viewModel.heroPreference = false
                    viewModel.refreshHeroAccounts()
                    viewModel.refreshInternalAccounts()
                    sendForceUpdate()

                    // Dismissed last, after the snackbar has been handed to PopUpPresenter and the
                    // other screen has been flagged.
                    dismiss()
                }

                else -> {
                    // Confirming the dialog reloads the account list in its collapsed form, and
                    // the button is restored so the user can try saving again.
                    showErrorDialog(SlotConstants.error_title, SlotConstants.error_message) {
                        loadDepositAccounts(false)
                    }

                    binding.actionButton.isInvisible = false
                    binding.progressBar.cancelAnimation()
                }
            }
        }
    }

    private fun showList() {
        binding.contentLayout.isGone = true
        binding.heroAccountsSettings.isVisible = true
    }

    private fun showEmptyState() {
        binding.heroAccountsSettings.isGone = true
        binding.contentLayout.isVisible = true
    }

    private fun setupViews() {
        binding.heroAccountsSettings.setOnListChangeListener(object : HeroAccountsSettingsView.OnListChangeListener {
            override fun onListChanged(list: List<HeroAccountsSettingsListItem>) {
                viewModel.updateHeroAccounts(list.toMutableList())
                // Checked after updateHeroAccounts, so the check sees the list the user just
                // produced; the dialog has no confirm action and only informs.
                if (viewModel.heroAccounts.isEmpty()) {
                    showErrorDialog(SlotConstants.hero_accounts_empty_title, SlotConstants.hero_accounts_empty_message)
                }
            }
        })

        // A click only forwards to saveSettings; the view argument is ignored.
        binding.actionButton.setOnClickListener(::onSaveClicked)
        binding.actionButton.isVisible = true
        binding.progressBar.cancelAnimation()
    }

    private fun onSaveClicked(view: View) {
        saveSettings()
    }

    private fun loadDepositAccounts(isEmptyState: Boolean) {
        viewModel.fetchInternalAccounts().observe(this) { resource ->
            when (resource.status) {
                // While accounts load, the list is hidden and the content layout is shown in its
                // place.
                Status.LOADING -> showEmptyState()

                Status.SUCCESS -> {
                    // A success with null data returns without touching the views, so they stay as
                    // the loading branch left them.
                    val accounts = resource.data
                        ?.filter { it.category == AccountCategory.DEPOSIT }
                        ?: return@observe
                    fetchHeroConfig(accounts, isEmptyState)
                }

                else -> {
                    showList()
                    showErrorDialog(SlotConstants.error_title, SlotConstants.error_message) {
                        loadDepositAccounts(false)
                    }
                }
            }
        }
    }

    private fun fetchHeroConfig(accounts: List<AccountDto>, isEmptyState: Boolean) {
        val liveData = viewModel.fetchAccounts(accounts)
        // Declared lateinit so the lambda can refer to its own observer when removing itself.
        lateinit var observer: Observer<Resource<HeroDto>>

        // Removes itself once the hero configuration has been applied
        observer = Observer { resource ->
            when (resource.status) {
                Status.LOADING -> showEmptyState()

                Status.SUCCESS -> {
                    // Null data returns early without removing the observer, so a later emission
                    // can still apply the config.
                    val heroDto = resource.data ?: return@Observer
                    applyHeroConfig(heroDto, accounts, isEmptyState)
                    // Removal stops later emissions from reapplying the config and replacing the
                    // list the user may already have reordered.
                    liveData.removeObserver(observer)
                }

                else -> {
                    showList()
                    showErrorDialog(SlotConstants.error_title, SlotConstants.error_message) {
                        loadDepositAccounts(false)
                    }
                }
            }
        }

        liveData.observe(this, observer)
    }

    private fun applyHeroConfig(
        heroDto: HeroDto,
        accounts: List<AccountDto>,
        isEmptyState: Boolean
    ) {
        showList()

        // These fields are later read by saveSettings to build HeroConfigRequest, so they must be
        // set before any save.
        viewModel.selectedAccounts = heroDto.timeFrame
        viewModel.firstLoad = heroDto.monthly
        viewModel.originalAccounts = heroDto.predictions ?: arrayListOf()
        viewModel.heroAccounts = heroDto.predictions
            ?.map { heroToSettingsListItem(it, true) }
            ?.toMutableList()
            ?: arrayListOf()

        // The button toggles the mode: a false load shows the expand label and reloads with true;
        // a true load passes the deposit accounts, shows the collapse label and reloads with
        // false.
        if (isEmptyState) {
            viewModel.buildDisplayItems(
                accounts,
                HeroAccountsSettingsListItem.ButtonItem(
                    title = null,
                    subtitle = null,
                    clickListener = { loadDepositAccounts(false) },
                    labelResId = SlotConstants.hero_accounts_collapse_label,
                    iconResId = null
                ))
        } else {
            viewModel.buildDisplayItems(
                null,
                HeroAccountsSettingsListItem.ButtonItem(
                    title = null,
                    subtitle = null,
                    clickListener = { loadDepositAccounts(true) },
                    labelResId = SlotConstants.hero_accounts_expand_label,
                    iconResId = null
                ))
        }

        // Reads displayItems after buildDisplayItems has filled it in either branch.
        binding.heroAccountsSettings.setItemList(viewModel.displayItems)
    }

    private fun showErrorDialog(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        onConfirm: (() -> Unit)? = null
    ) {
        // requireContext throws if the fragment is no longer attached when an error arrives.
        AlertDialog.Builder(requireContext())
            .setTitle(getString(titleRes))
            .setMessage(getString(messageRes))
            .setPositiveButton(android.R.string.ok) { _, _ ->
                onConfirm?.invoke()
            }.create().show()
    }

    private fun saveSettings() {
        // The list position becomes the order value, e.g. accounts [A, B, C] give (A, 0), (B, 1),
        // (C, 2).
        val heroAccounts = viewModel.heroAccounts.mapIndexed { index, item ->
            HeroConfigAccountRequest(item.accountNumber, index)
        }

        when {
            // An empty selection is checked before hasChanges, so it takes the accounts request
            // path even when nothing else changed.
            heroAccounts.isEmpty() -> {
                observePrediction()
            }

            // With no changes the sheet closes without any request.
            !viewModel.hasChanges() -> {
                dismiss()
            }

            else -> {
                val request = HeroConfigRequest(heroAccounts, viewModel.selectedAccounts, viewModel.firstLoad)
                // As in observePrediction, a stored hero live data is reused and the new request
                // is built only when none exists.
                val liveData = (viewModel.heroLiveData ?: viewModel.fetchHeroConfig(request)) as LiveResource<*>

                liveData.observe(this) { resource ->
                    when (resource.status) {
                        Status.LOADING -> {
                            binding.actionButton.isInvisible = true
                            binding.progressBar.isVisible = true
                            binding.progressBar.playAnimation()
                        }

                        Status.SUCCESS -> {
                            context?.let { ctx ->
                                PopUpPresenter.showInFragment(
                                    this,
                                    SnackBarData(
                                        message = ctx.getString(SlotConstants.settings_saved_message),
                                        iconRes = ResourceIds.snackbar_success_icon,
                                        length = -1
                                    ),
                                    DialogConfig()
                                )
                            }

                            viewModel.refreshHeroAccounts()
                            viewModel.refreshInternalAccounts()
                            sendForceUpdate()

                            dismiss()
                        }

                        else -> {
                            showErrorDialog(SlotConstants.error_title, SlotConstants.error_message) {
                                loadDepositAccounts(false)
                            }

                            binding.actionButton.isInvisible = false
                            binding.progressBar.cancelAnimation()
                        }
                    }
                }
            }
        }
    }

    // Flags the target back stack entry so it reloads its data
    private fun sendForceUpdate() {
        // getBackStackEntry throws IllegalArgumentException if that destination is not on the back
        // stack; the value is written into that entry's SavedStateHandle under the given key.
        NavigationHelper.findNavController(this)
            .getBackStackEntry(ViewIds.force_update_destination)
            .savedStateHandle["balance_prediction_force_update_key"] = true
    }
}

/*
 * Shows the front-page settings list and saves it: rows are built by the graph-scoped
 * FrontPageSettingsViewModel and handed to the epoxy controller as one list. With FlagSettingV2
 * on, internal accounts are loaded and filtered to credit-card and deposit accounts, hero data is
 * fetched for them, and it is applied before hero rows appear; with the flag off, only the miriZo
 * rows are built. A miriZo choice that needs fine location is applied at once, then checked
 * through Play services, a dialog or the permission launcher, and onLocationPermissionResult keeps
 * or rolls it back using pendingLocationAction. Tapping the header content layout runs
 * onCloseClicked, which validates the hero settings, then saves them or opts out, and navigates
 * up.
 */
package no.mivarex.minbank.features.settings.frontpage

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import no.mivarex.minbank.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import ui.binding.AppBarBinding
import no.mivarex.minbank.R as DesignR
import app.card.epoxy.LoaderViewModel
import app.ui.isShownAndPressed
import app.store.ItemStateStore
import flags.FeatureFlag
import logging.logAnalyticEvent
import no.mivarex.common.data.dto.multilogger.LogEntry
import no.mivarex.common.data.entity.type.account.AccountCategory
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.util.PermissionChecker
import no.mivarex.minbank.core.epoxy.controller.FrontPageSettingsListController
import no.mivarex.minbank.features.ralrinex.RalriNexViewModel
import no.mivarex.minbank.features.mirizo.MiriZoViewModel
import no.mivarex.minbank.features.settings.frontpage.safetospend.models.MiriZoSelection
import no.mivarex.minbank.models.aws.HeroConfigRequest
import no.mivarex.minbank.models.aws.HeroOptInStatus
import no.mivarex.minbank.models.dto.AccountDto
import no.mivarex.minbank.models.dto.HeroDto
import no.mivarex.minbank.util.CustomSnackbar
import no.mivarex.minbank.util.popup.SnackBarData
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import no.mivarex.minbank.R as ResourcesR
import status.Resource

/**
 * The layout id is passed to the base class, which inflates it; this class binds to the inflated
 * view in onViewCreated.
 */
class FrontPageSettingsFragment : FrontPageSettingsFragmentBase(R.layout.fragment_front_page_settings) {

    // Shared with the other screens of the settings navigation graph
    private val viewModel: FrontPageSettingsViewModel by navGraphViewModels(app.flow.screens.ResourceIds.frontPageSettingsGraph) {
        defaultViewModelProviderFactory
    }
    /**
     * Both view models are scoped to this fragment rather than the graph, so their state outlives
     * a view rebuild but not the fragment.
     */
    private val ralriNexViewModel: RalriNexViewModel by viewModels()
    private val miriZoViewModel: MiriZoViewModel by viewModels()

    /**
     * Must be assigned before onViewCreated runs, which reads all three there; if one is still
     * unassigned, an UninitializedPropertyAccessException is thrown.
     */
    lateinit var sharedPreferences: SharedPreferences
    lateinit var featureTogglingService: ItemStateStore
    lateinit var controller: FrontPageSettingsListController

    /**
     * Set in onViewCreated and nulled in onDestroyView; every use goes through !!, so it must not
     * be touched outside that window.
     */
    private var binding: AppBarBinding? = null

    /**
     * The adapter and the four hero listeners are created in setupSpinners and setupListeners and
     * passed into buildHeroSettingsItems on each refresh.
     */
    private var heroAdapter: ArrayAdapter<CharSequence>? = null
    private var heroCheckedListener: CompoundButton.OnCheckedChangeListener? = null
    private var heroInfoClickListener: View.OnClickListener? = null
    private var heroConsentsListener: ((List<Int>) -> Unit)? = null
    private var showHeroAccountsListener: ((Int) -> Unit)? = null

    /**
     * Built from currency_calculator_options in setupSpinners and passed to buildMiriZoItems.
     */
    private var miriZoAdapter: ArrayAdapter<CharSequence>? = null
    /**
     * Written in requestLocationPermission before any dialog or launch, and read when the
     * permission result arrives to decide which option to keep or undo; it is never cleared, so it
     * holds the last requested action.
     */
    private var pendingLocationAction: LocationPermissionAction? = null

    enum class LocationPermissionAction {
        ACTION_SHOW_CONVERTER_OUTSIDE_NORWAY,
        ACTION_SHOW_LOCATION_BASED_CURRENCY
    }

    /**
     * Registered as a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires; every grant or denial goes to onLocationPermissionResult.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onLocationPermissionResult(granted)
        }

    /**
     * Changes for which isShownAndPressed() is false are ignored, so only the rest reach the view
     * models.
     */
    private val miriZoCheckedListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        if (!buttonView.isShownAndPressed()) return@OnCheckedChangeListener

        if (isChecked) {
            if (PermissionChecker.INSTANCE.hasPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                miriZoViewModel.setLocationBased(true)
            } else {
                // The option is switched on before asking; a later denial or a negative dialog
                // button switches it back off.
                miriZoViewModel.setLocationBased(true)
                verifyPlayServices(LocationPermissionAction.ACTION_SHOW_LOCATION_BASED_CURRENCY)
            }
        } else {
            miriZoViewModel.setLocationBased(false)
        }
        // Rebuilds the whole list so the row reflects the new location-based state.
        refreshSettingsItems()
    }

    /**
     * Receives a spinner position: 0 maps to ALWAYS, 1 to OUTSIDE_NORWAY and 2 to NEVER. Nothing
     * happens when the position equals getMiriZoPosition(), so re-selecting the current entry
     * triggers no work. Example: the current position is 0 and the user picks 2, so the calculator
     * is disabled, outside-Norway is cleared, NEVER is stored and the list is rebuilt.
     */
    private val miriZoListener: (Int) -> Unit = { selectedItem ->
        if (selectedItem != viewModel.getMiriZoPosition()) {
            when (selectedItem) {
                0 -> {
                    miriZoViewModel.setEnabled(true)
                    miriZoViewModel.setOutsideNorway(false)
                    viewModel.setMiriZoSelection(MiriZoSelection.ALWAYS)
                }
                1 -> {
                    if (PermissionChecker.INSTANCE.hasPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                        selectOutsideNorwayCalculator()
                    } else {
                        // As with the checkbox, the outside-Norway choice is applied before
                        // permission is sought; a denial later resets it to ALWAYS.
                        selectOutsideNorwayCalculator()
                        verifyPlayServices(LocationPermissionAction.ACTION_SHOW_CONVERTER_OUTSIDE_NORWAY)
                    }
                }
                2 -> {
                    miriZoViewModel.setEnabled(false)
                    miriZoViewModel.setOutsideNorway(false)
                    viewModel.setMiriZoSelection(MiriZoSelection.NEVER)
                }
            }
            // Runs for any new position, including values other than 0–2, which change no state.
            refreshSettingsItems()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = AppBarBinding.bind(view)
        // Runs before any rows are built, so an option that depends on a permission revoked since
        // the last visit is reverted first.
        resetLocationOptionsIfDenied()
        setupHeader()
        // Must precede the flag branch below, because refreshSettingsItems passes the adapters and
        // listeners created here.
        setupSpinners()

        // With the flag on, rows arrive only after the account and hero requests finish; until
        // then the loader row is shown.
        if (featureTogglingService.load(FeatureFlag.FlagSettingV2)) {
            observeAccounts()
            showContent()
        } else {
            refreshSettingsItems()
        }

        // When either live data on ralriNexViewModel is non-null, the cached hero-enabled value
        // goes through onCloseClicked, which validates it and then saves or opts out.
        val shouldResetState = ralriNexViewModel.heroLiveData != null ||
                ralriNexViewModel.accountsLiveData != null
        if (shouldResetState) {
            val cachedHeroEnabled = viewModel.getHeroEnabled()
            onCloseClicked(cachedHeroEnabled)
        }
    }

    /**
     * Shared by spinner position 1 and a granted permission for
     * ACTION_SHOW_CONVERTER_OUTSIDE_NORWAY.
     */
    private fun selectOutsideNorwayCalculator() {
        miriZoViewModel.setEnabled(true)
        miriZoViewModel.setOutsideNorway(true)
        viewModel.setMiriZoSelection(MiriZoSelection.OUTSIDE_NORWAY)
    }

    // Location permission is only requested when Google Play services are available
    private fun verifyPlayServices(action: LocationPermissionAction) {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val availability = googleApiAvailability.isGooglePlayServicesAvailable(requireContext())
        // Only SUCCESS leads to a permission request; a user-resolvable error shows Google's own
        // dialog with request code 0, whose result is not handled here, and any other code does
        // nothing.
        if (availability == ConnectionResult.SUCCESS) {
            requestLocationPermission(action)
        } else if (googleApiAvailability.isUserResolvableError(availability)) {
            googleApiAvailability.getErrorDialog(requireActivity(), availability, 0)?.show()
        }
    }

    /**
     * Picks one of three paths, in this order: a dialog pointing to system settings when
     * canRequestAppPermission says so, the rationale dialog when Android reports a rationale
     * should be shown, or otherwise the system prompt directly. Example: the rationale flag is
     * true and canRequestAppPermission returns false, so the rationale dialog appears.
     */
    private fun requestLocationPermission(action: LocationPermissionAction) {
        pendingLocationAction = action

        val shouldShowRationale = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
        // The rationale flag is recorded first because canRequestAppPermission on the next line
        // receives the same value.
        viewModel.setAppPermissionShown(shouldShowRationale)

        if (viewModel.canRequestAppPermission(shouldShowRationale)) {
            buildLocationPermissionDialog(
                getString(ResourcesR.string.location_permission_settings_title),
                getString(ResourcesR.string.location_permission_settings_message)
            ).show()
        } else if (shouldShowRationale) {
            buildPermissionDeniedDialog().show()
        } else {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /**
     * Not cancelable, so the user must choose a button; only the negative button rolls the options
     * back.
     */
    private fun buildLocationPermissionDialog(title: String, message: String): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        builder
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(getString(ResourcesR.string.go_to_settings)) { dialog, _ ->

                val uri = Uri.fromParts("package", builder.context?.packageName, null)
                builder.context?.let {
                    val intent = Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        data = uri
                        addCategory(Intent.CATEGORY_DEFAULT)
                        // NEW_TASK is set because the start may come from the builder's context;
                        // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out of the
                        // back stack and the recents list.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    }
                    it.startActivity(intent)
                }
                dialog.dismiss()
            }
            .setNegativeButton(getString(ResourcesR.string.cancel)) { dialogInterface, _ ->
                dialogInterface.dismiss()
                // The permission is still missing here, so location-dependent options revert
                // before the list is rebuilt.
                resetLocationOptionsIfDenied()
                refreshSettingsItems()
            }
        return builder.create()
    }

    /**
     * Shown when Android reports a rationale is due; its positive button sends the system prompt,
     * and the result goes to onLocationPermissionResult.
     */
    private fun buildPermissionDeniedDialog(): Dialog {
        val alertBuilder = AlertDialog.Builder(requireContext())
        val builder = alertBuilder

        builder.setTitle(getString(ResourcesR.string.location_permission_rationale_title))
        builder.setMessage(getString(ResourcesR.string.location_permission_rationale_message))
            .setCancelable(false)
            .setPositiveButton(getString(ResourcesR.string.location_permission_allow)) { dialog, _ ->
                locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                dialog.dismiss()
            }
            .setNegativeButton(getString(ResourcesR.string.location_permission_not_now)) { dialog, _ ->
                dialog.dismiss()
                // Same rollback as the settings dialog's cancel button.
                resetLocationOptionsIfDenied()
                refreshSettingsItems()
            }
        return builder.create()
    }

    /**
     * LOADING replaces the list with one loader row. SUCCESS with non-null data keeps only
     * CREDITCARD and DEPOSIT accounts, stores them, and fetches hero data for the stored items.
     * SUCCESS with null data does nothing further. Any other status shows an error dialog whose OK
     * button navigates up.
     */
    private fun observeAccounts() {
        val getAccountsLiveData = ralriNexViewModel.fetchInternalAccounts()
        getAccountsLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    controller.itemsList = listOf(LoaderViewModel(getString(ResourcesR.string.loading)))
                }
                Status.SUCCESS -> {
                    val accounts = resource.data
                    if (accounts != null) {
                        viewModel.populateAccountItems(
                            accounts.filter {
                                listOf(AccountCategory.CREDITCARD, AccountCategory.DEPOSIT).contains(it.category)
                            }
                        )
                        // Reads back the stored items rather than the filtered list, so the hero
                        // request uses what populateAccountItems kept.
                        syncHeroAccounts(viewModel.getAccountItems())
                    }
                }
                else -> {
                    showError(
                        ResourcesR.string.error_title,
                        ResourcesR.string.error_message
                    ) {
                        findNavController().navigateUp()
                    }
                }
            }
        }
    }

    /**
     * An object is used instead of a lambda so the observer can remove itself; after the first
     * SUCCESS, further emissions from the same live data are not applied.
     */
    private fun syncHeroAccounts(accountList: List<AccountDto>) {
        val heroLiveData = ralriNexViewModel.fetchAccounts(accountList)
        val heroObserver: Observer<Resource<HeroDto>> = object : Observer<Resource<HeroDto>> {
            override fun onChanged(resource: Resource<HeroDto>) {
                val returnedHeroDto: HeroDto?
                when (resource.status) {
                    Status.LOADING -> {
                        controller.itemsList = listOf(LoaderViewModel(getString(ResourcesR.string.loading)))
                    }
                    Status.SUCCESS -> {
                        returnedHeroDto = resource.data
                        when {
                            // && binds tighter than ||, so this reads as (no predictions and
                            // NO_ACTION) or OPTED_OUT or the preference already false. Example:
                            // predictions present, status NO_ACTION, preference true gives false
                            // for every clause, so the preference stays true; status OPTED_OUT
                            // alone turns it false.
                            returnedHeroDto?.predictions == null &&
                                    returnedHeroDto?.optInStatus == HeroOptInStatus.NO_ACTION.name ||
                                    returnedHeroDto?.optInStatus == HeroOptInStatus.OPTED_OUT.name ||
                                    !ralriNexViewModel.heroPreference -> {
                                ralriNexViewModel.heroPreference = false
                            }
                        }

                        // Removed before the DTO is applied, so that if the same live data emits
                        // again while applying, this observer is not re-entered.
                        heroLiveData.removeObserver(this)
                        handleHeroDto(returnedHeroDto)
                    }
                    else -> {
                        // Clears the loader row so it does not linger behind the error dialog,
                        // whose OK navigates up.
                        controller.itemsList = emptyList()
                        showError(
                            ResourcesR.string.error_title,
                            ResourcesR.string.error_message
                        ) {
                            findNavController().navigateUp()
                        }
                    }
                }
            }
        }
        heroLiveData.observe(viewLifecycleOwner, heroObserver)
    }

    /**
     * Clears the accounts live data before sending the opt-out. While loading, the content is
     * hidden behind the header loader. On success, a snackbar appears if still attached, the
     * preference is set false, edits are reset, the screen pops back and both live data are
     * cleared. On failure, the content is restored, an error dialog is shown and the opt-out live
     * data is nulled.
     */
    private fun saveHeroOptOut() {
        ralriNexViewModel.clearAccountsLiveData()
        ralriNexViewModel.optOutHero().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    binding!!.headerInclude.contentLayout.visibility = View.INVISIBLE
                    binding!!.headerInclude.loader.show()
                }
                Status.SUCCESS -> {
                    activity?.let { context ->
                        CustomSnackbar.create(binding!!.coordinator, 0)
                            .setTitle(context.getString(ResourcesR.string.settings_saved))
                            .show()
                    }
                    ralriNexViewModel.heroPreference = false
                    viewModel.reset()
                    findNavController().navigateUp()
                    ralriNexViewModel.clearAccountsLiveData()
                    ralriNexViewModel.clearHeroLiveData()
                }
                else -> {
                    binding!!.headerInclude.loader.hide()
                    binding!!.headerInclude.contentLayout.visibility = View.VISIBLE
                    showError(ResourcesR.string.error_title, ResourcesR.string.error_message)
                    ralriNexViewModel.setOptOutLiveData(null)
                }
            }
        }
    }

    private fun saveHeroConfig() {

        // Built from the view model's current values before the request starts, so clearing hero
        // changes right after this call does not alter it.
        val heroPreferencesRequest = HeroConfigRequest(
            accounts = viewModel.getVisibleHeroAccounts(),
            timeFrame = viewModel.getHeroConsents(),
            monthly = viewModel.getShowHeroAccounts()
        )

        // Follows the same loading, success and failure handling as saveHeroOptOut, but sets the
        // preference true, and on failure nulls heroLiveData instead.
        ralriNexViewModel.fetchHeroConfig(heroPreferencesRequest).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    binding!!.headerInclude.contentLayout.visibility = View.INVISIBLE
                    binding!!.headerInclude.loader.show()
                }
                Status.SUCCESS -> {
                    activity?.let { context ->
                        CustomSnackbar.create(binding!!.coordinator, 0)
                            .setTitle(context.getString(ResourcesR.string.settings_saved))
                            .show()
                    }
                    ralriNexViewModel.heroPreference = true
                    viewModel.reset()
                    findNavController().navigateUp()
                    ralriNexViewModel.clearAccountsLiveData()
                    ralriNexViewModel.clearHeroLiveData()
                    // The analytics state is hero_monthly or hero_payday, depending on
                    // getShowHeroAccounts as read after reset().
                    if (viewModel.getShowHeroAccounts()) {
                        multilogger.logAnalyticEvent(LogEntry.AnalyticEvent.EventType.STATUS, LogEntry.AnalyticEvent.EventAction.SYSTEM_RESPONSE, "hero_home_settings", "opt_in", mapOf("state" to "hero_monthly"))
                    } else {
                        multilogger.logAnalyticEvent(LogEntry.AnalyticEvent.EventType.STATUS, LogEntry.AnalyticEvent.EventAction.SYSTEM_RESPONSE, "hero_home_settings", "opt_in", mapOf("state" to "hero_payday"))
                    }
                }
                else -> {
                    binding!!.headerInclude.loader.hide()
                    binding!!.headerInclude.contentLayout.visibility = View.VISIBLE
                    showError(ResourcesR.string.error_title, ResourcesR.string.error_message)
                    ralriNexViewModel.heroLiveData = null
                }
            }
        }
    }

    /**
     * A grant confirms the option that prompted the request. A denial undoes it: outside-Norway
     * falls back to ALWAYS with the calculator still enabled, location-based is switched off, and
     * a popup gives the denial message. With no pending action, nothing changes except the
     * rebuild. Example: a denial for ACTION_SHOW_LOCATION_BASED_CURRENCY turns location-based off
     * and shows the popup.
     */
    private fun onLocationPermissionResult(granted: Boolean) {
        if (granted) {
            when (pendingLocationAction) {
                LocationPermissionAction.ACTION_SHOW_CONVERTER_OUTSIDE_NORWAY -> {
                    selectOutsideNorwayCalculator()
                }
                LocationPermissionAction.ACTION_SHOW_LOCATION_BASED_CURRENCY -> {
                    miriZoViewModel.setLocationBased(true)
                }
                null -> {}
            }
        } else {
            when (pendingLocationAction) {
                LocationPermissionAction.ACTION_SHOW_CONVERTER_OUTSIDE_NORWAY -> {
                    miriZoViewModel.setEnabled(true)
                    miriZoViewModel.setOutsideNorway(false)
                    viewModel.setMiriZoSelection(MiriZoSelection.ALWAYS)
                }
                LocationPermissionAction.ACTION_SHOW_LOCATION_BASED_CURRENCY -> {
                    miriZoViewModel.setLocationBased(false)
                }
                null -> {}
            }
            showHeroInfoPopup()
        }
        refreshSettingsItems()
    }

    /**
     * A null DTO on SUCCESS produces an error dialog with no navigation, and the loader row stays.
     */
    private fun handleHeroDto(heroDto: HeroDto?) {
        if (heroDto != null) {
            viewModel.applyHeroDto(heroDto)
            refreshSettingsItems()
        } else {
            showError(ResourcesR.string.error_title, ResourcesR.string.error_message)
        }
    }

    /**
     * Despite its name, this shows the location-permission-denied message through PopUpPresenter
     * with a default DialogConfig.
     */
    private fun showHeroInfoPopup() {
        val snackbarData = SnackBarData(
            message = getString(ResourcesR.string.location_permission_denied_message)
        )
        PopUpPresenter.showInFragment(this, snackbarData, DialogConfig())
    }

    /**
     * Replaces the controller's whole list each time: hero rows first when FlagSettingV2 is on,
     * then the miriZo rows. isEnabled is read once, so both builders see the same value.
     */
    private fun refreshSettingsItems() {
        val items = mutableListOf<Any>()
        val miriZoEnabled = miriZoViewModel.isEnabled

        if (featureTogglingService.load(FeatureFlag.FlagSettingV2)) {
            items.addAll(
                viewModel.buildHeroSettingsItems(
                    heroAdapter,
                    heroInfoClickListener,
                    heroCheckedListener,
                    showHeroAccountsListener,
                    heroConsentsListener
                )
            )
        }

        items.addAll(
            viewModel.buildMiriZoItems(
                miriZoAdapter,
                miriZoEnabled,
                miriZoCheckedListener,
                miriZoListener
            )
        )

        controller.itemsList = items
    }

    /**
     * onRetry returns Boolean so findNavController().navigateUp() can be passed directly; with no
     * callback, OK just closes the dialog.
     */
    private fun showError(titleRes: Int, messageRes: Int, onRetry: (() -> Boolean)? = null) {
        androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setTitle(getString(titleRes))
            .setMessage(getString(messageRes))
            .setPositiveButton(android.R.string.ok) { _, _ -> onRetry?.invoke() }
            .create()
            .show()
    }

    /**
     * Acts only when the calculator is enabled or location-based and fine location is missing; it
     * clears both location options and selects ALWAYS, leaving enabled as it was. Example:
     * OUTSIDE_NORWAY is stored and the permission is revoked in system settings, so the selection
     * becomes ALWAYS.
     */
    private fun resetLocationOptionsIfDenied() {
        if (miriZoViewModel.isEnabled || miriZoViewModel.isLocationBased) {
            if (!PermissionChecker.INSTANCE.hasPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                miriZoViewModel.setOutsideNorway(false)
                miriZoViewModel.setLocationBased(false)
                viewModel.setMiriZoSelection(MiriZoSelection.ALWAYS)
            }
        }
    }

    /**
     * The close button discards edits through reset() and pops back without saving; saving goes
     * through the content layout's listener set in setupListeners.
     */
    private fun setupHeader() {
        binding!!.headerInclude.closeButton.apply {
            setOnClickListener {
                viewModel.reset()
                this@FrontPageSettingsFragment.findNavController().navigateUp()
            }
            setImageResource(ResourcesR.drawable.ic_close)
            contentDescription = getString(DesignR.string.close)
        }
        binding!!.headerInclude.titleView.text = getString(ResourcesR.string.front_page_settings_title)
    }

    private fun showContent() {
        binding!!.headerInclude.infoLayout.visibility = View.VISIBLE
    }

    private fun setupSpinners() {
        // Attaches the controller before any items are set, so the first refreshSettingsItems or
        // loader row can render.
        binding!!.recycler.adapter = controller.adapter

        heroAdapter = ArrayAdapter<CharSequence>
            .createFromResource(
                requireContext(),
                ResourcesR.array.hero_options,
                android.R.layout.simple_spinner_item
            )
            .apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }

        miriZoAdapter = ArrayAdapter<CharSequence>
            .createFromResource(
                requireContext(),
                ResourcesR.array.currency_calculator_options,
                android.R.layout.simple_spinner_item
            )
            .apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }

        // Called last, once the adapters exist, so that refreshSettingsItems sees both adapters
        // and all listeners.
        setupListeners()
    }

    private fun setupListeners() {
        // Uses the same isShownAndPressed() guard as the miriZo checkbox before storing the hero
        // switch and rebuilding.
        heroCheckedListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isShownAndPressed()) return@OnCheckedChangeListener
            viewModel.setHeroEnabled(isChecked)
            refreshSettingsItems()
        }

        heroInfoClickListener = View.OnClickListener {
            findNavController().navigate(R.id.hero_info)
        }

        // Stores consents without rebuilding the list; onCloseClicked checks them later.
        heroConsentsListener = { consents ->
            viewModel.setHeroConsents(consents)
        }

        // Position 0 sets monthly display on, 1 sets it off, and any other position leaves it
        // unchanged; in every case hero is enabled and the list rebuilt.
        showHeroAccountsListener = { position ->

            if (position == 0) {
                viewModel.setShowHeroAccounts(true)
            } else if (position == 1) {
                viewModel.setShowHeroAccounts(false)
            }

            viewModel.setHeroEnabled(true)
            refreshSettingsItems()
        }

        // Tapping the content layout is what triggers validation and saving.
        binding!!.headerInclude.contentLayout.setOnClickListener {
            onCloseClicked(viewModel.getHeroEnabled())
        }
    }

    /**
     * Checks run in order. Example: hero enabled, monthly off and no consents gives a consents
     * error, clears changes and stops. Hero enabled with no visible accounts gives an accounts
     * error. Hero enabled otherwise saves the config. Hero disabled logs opt_out and sends the
     * opt-out.
     */
    private fun onCloseClicked(heroEnabled: Boolean) {
        if (heroEnabled && !viewModel.getShowHeroAccounts()) {
            val consents = viewModel.getHeroConsents()
            if (consents.isNullOrEmpty()) {
                showError(ResourcesR.string.hero_missing_consents_title, ResourcesR.string.hero_missing_consents_message)
                viewModel.clearHeroChanges()
                return
            }
        }
        if (heroEnabled && viewModel.getVisibleHeroAccounts().isEmpty()) {
            showError(ResourcesR.string.hero_missing_accounts_title, ResourcesR.string.hero_missing_accounts_message)
        } else if (heroEnabled) {
            saveHeroConfig()
        } else {
            multilogger.logAnalyticEvent(LogEntry.AnalyticEvent.EventType.STATUS, LogEntry.AnalyticEvent.EventAction.SYSTEM_RESPONSE, "hero_home_settings", "opt_out")
            saveHeroOptOut()
        }
        // Runs after any request has been started, since saveHeroConfig has already built its
        // request from the current values.
        viewModel.clearHeroChanges()
    }

    override fun onDestroyView() {
        // The recycler is cleared and its adapter detached while the binding still exists, and
        // super is called last, after the binding is dropped.
        binding!!.recycler.clear()
        binding!!.recycler.adapter = null
        binding = null
        super.onDestroyView()
    }

}

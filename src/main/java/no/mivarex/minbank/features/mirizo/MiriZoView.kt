/*
 * Drives the currency calculator card on the overview screen as a lifecycle observer tied to one
 * fragment. Construction clears the stored address and checks location permission. It then either
 * asks for a device location and geocodes it off the main thread, or fetches rates directly; a
 * successful fetch calls refreshCalculator, which builds MiriZoAttributes and pushes them to
 * OverviewViewModel as CURRENCY_CALCULATOR items. MiriZoViewModel holds the shared state
 * (currencies, selected currencies, reversed flag, current attributes), and the swap, selection
 * and rate callbacks stored in those attributes change that state and rebuild the items. Results
 * from the options screen and visibility events from OverviewViewModel lead to navigation, hiding
 * or reloads.
 */
package no.mivarex.minbank.features.mirizo

import android.Manifest
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.constants2.SlotConstants
import currency.CurrencyWithRateDto
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.location.LocationUpdates
import log.Logger
import logging.AnalyticsLogger
import logging.logAnalyticEvent
import app.flow.screens.ResourceIds
import no.mivarex.common.data.dto.multilogger.LogEntry
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.common.util.PermissionChecker
import no.mivarex.minbank.features.overview.OverviewListItemType
import no.mivarex.minbank.features.overview.OverviewViewModel
import no.mivarex.minbank.features.settings.frontpage.FrontPageSettingsViewModel
import no.mivarex.minbank.features.settings.frontpage.safetospend.models.MiriZoSelection
import app.currency4.MiriZoSpinnerItemType
import app.currency4.CurrencySpinnerAdapter
import app.currency4.SpinnerTouchSelectListener
import strings.StringLookup

/**
 * Must be constructed after the fragment's view exists: the init block uses
 * fragment.viewLifecycleOwner, which throws before the view is created, and the context is read
 * with requireContext when the object is built.
 */
class MiriZoView(
    private val fragment: Fragment,
    private val overviewViewModel: OverviewViewModel,
    private val multilogger: AnalyticsLogger,
    private val dispatcherDefault: CoroutineDispatcher,
) : DefaultLifecycleObserver {
    private val context = fragment.requireContext()
    /**
     * Set to true only in startLocationUpdates; onDestroy reads it so that it stops only a
     * location client that was started.
     */
    private var locationRequested = false
    private val locationHelper = LocationUpdates()

    /**
     * Both are fragment-scoped and lazy, so they are created on first use in init and shared with
     * other users of the same fragment.
     */
    private val miriZoViewModel: MiriZoViewModel by fragment.viewModels()
    private val frontPageSettingsViewModel: FrontPageSettingsViewModel by fragment.viewModels()

    init {
        // Clears any earlier address first, so getLocalityName shows the no-address text until a
        // new geocode result arrives.
        miriZoViewModel.setAddress(null)

        // Runs before the branch below, so any location settings it resets are in place before the
        // choice between location and a plain rate fetch.
        checkLocationPermission()

        if (miriZoViewModel.isLocationMode() || miriZoViewModel.usesLocation()) {
            startLocationUpdates()
        } else {
            loadRates(false)
        }

        observeVisibility()
        registerOptionsResultListener()
    }

    /**
     * isReversed holds the new state, the opposite of the stored flag. The logged pair is in the
     * order the currencies will show after the swap: with from NOK, to EUR and not yet reversed,
     * the flag becomes true and "EUR", StringLookup.a(1613), "NOK" is logged. If there are no
     * current attributes, null is passed to updateAttributes and nothing is redrawn.
     */
    private fun createSwapAction(): () -> Unit = {
        val from = miriZoViewModel.fromCurrency()?.currency
        val to = miriZoViewModel.toCurrency()?.currency
        val isReversed = !miriZoViewModel.isReversed()
        if (isReversed) {
            multilogger.logAnalyticEvent(
                eventType = LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,
                eventAction =
                    LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON,
                primaryText = "currency_calculator",
                secondaryText = "swap",
                map = mapOf("swapping" to "$to${StringLookup.a(1613)}$from"),
            )
        } else {
            multilogger.logAnalyticEvent(
                eventType = LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,
                eventAction =
                    LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON,
                primaryText = "currency_calculator",
                secondaryText = "swap",
                map = mapOf("swapping" to "$from${StringLookup.a(1613)}$to"),
            )
        }
        miriZoViewModel.setReversed(
            isReversed,
        )
        miriZoViewModel.updateAttributes(
            miriZoViewModel.currentAttributes()?.copy(
                reversed = isReversed,
            ),
        )
        miriZoViewModel.currentAttributes()?.let {
            overviewViewModel.setItems(
                listItemType = OverviewListItemType.CURRENCY_CALCULATOR,
                items = miriZoViewModel.buildOverviewItem(it),
            )
        }
    }

    /**
     * Each call observes a new LiveData from fetchRates against the view lifecycle. LOADING shows
     * placeholder items. SUCCESS with non-null data stores the currencies and rebuilds the card;
     * with null data the card stays as it was. ERROR shows error items whose retry calls this
     * again with reload = true. Any other status is ignored.
     */
    private fun loadRates(reload: Boolean) {
        miriZoViewModel.fetchRates(reload).observe(fragment.viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING ->
                    overviewViewModel.setItems(
                        OverviewListItemType.CURRENCY_CALCULATOR,
                        miriZoViewModel.loadingItems(),
                    )

                Status.SUCCESS -> {
                    val result = it.data

                    if (result != null) {
                        miriZoViewModel.setCurrencies(result)
                        refreshCalculator()
                    }
                }

                Status.ERROR ->
                    overviewViewModel.setItems(
                        OverviewListItemType.CURRENCY_CALCULATOR,
                        miriZoViewModel.errorItems { loadRates(true) },
                    )
                else -> {}
            }
        }
    }

    /**
     * Runs on dispatcherDefault because Geocoder.getFromLocation blocks. It asks for at most one
     * result and treats a null list as empty. IOException and IllegalArgumentException are logged
     * and give an empty list, so the result is null. A null location also returns null.
     */
    private suspend fun geocodeLocation(data: Location?): Address? =
        withContext(dispatcherDefault) {
            val lookupString = StringLookup.a(1634)
            val geocoder = Geocoder(context, Locale.getDefault())
            var errorMessage: String? = null
            var addresses: List<Address> = emptyList()

            data?.let {
                try {
                    addresses = (
                        geocoder.getFromLocation(
                            it.latitude,
                            it.longitude,
                            1,
                        ) ?: emptyList()
                    ).toList()
                } catch (e: IOException) {
                    errorMessage = "Location services not available"
                    Logger.debug("$e${lookupString}Location services not available")
                } catch (e: IllegalArgumentException) {
                    errorMessage = "Location services not available"
                    Logger.debug("$e${lookupString}Location services not available")
                }

                if (addresses.isNotEmpty()) {
                    Logger.info("Address found")
                } else {
                    Logger.debug("Address not found")
                }

                return@withContext addresses.getOrNull(0)
            }

            return@withContext null
        }

    /**
     * Returns null when location is not in use. Otherwise it uses the first non-empty place field
     * from locality, then subAdminArea, then adminArea, joined to countryName with
     * StringLookup.a(1643). For example, an empty locality and a subAdminArea of "X" give "X", the
     * separator, then the country name.
     */
    private suspend fun getLocalityName(): String? =
        withContext(dispatcherDefault) {
            val address = miriZoViewModel.address()
            val locationText =
                if (miriZoViewModel.usesLocation() || miriZoViewModel.isLocationMode()) {
                    when {
                        address == null -> context.getString(SlotConstants.noAddressText)
                        address.locality.isNullOrEmpty().not() ->
                            address.locality + StringLookup.a(1643) +
                                address.countryName
                        address.subAdminArea.isNullOrEmpty().not() ->
                            address.subAdminArea + StringLookup.a(1643) +
                                address.countryName
                        else -> address.adminArea + StringLookup.a(1643) +
                            address.countryName
                    }
                } else {
                    null
                }

            Logger.verbose("Address : $address")
            locationText
        }

    /**
     * Checks coarse location, while checkLocationPermission checks fine location.
     */
    private fun isLocationPermissionMissing(): Boolean =
        !PermissionChecker.INSTANCE.hasPermission(fragment.requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * The listener is bound to the view lifecycle, so it is removed with the view; the key must
     * match the one the options screen uses when it sets its result.
     */
    private fun registerOptionsResultListener() {
        fragment.parentFragmentManager
            .setFragmentResultListener(
                "CURRENCY_OPTIONS_RESULT_KEY",
                fragment.viewLifecycleOwner,
            ) { _, result ->
                handleOptionsResult(result)
            }
    }

    /**
     * Two separate when blocks let one result both navigate to settings and hide the card. Hiding
     * means publishing an empty item list.
     */
    private fun handleOptionsResult(result: Bundle) {
        when {
            result.getBoolean("CURRENCY_OPTION_GO_TO_SETTINGS") ->
                fragment.findNavController().navigate(ResourceIds.settingsFromOptions)
        }
        when {
            result.getBoolean("CURRENCY_OPTION_HIDE_CURRENCY_CALCULATOR") ->
                overviewViewModel.setItems(
                    OverviewListItemType.CURRENCY_CALCULATOR,
                    emptyList(),
                )
        }
    }

    /**
     * A Divider row cannot be a currency, so selecting one falls back to the stored index, or to 0
     * when there are no attributes. For example, tapping a divider at 5 with a stored index of 2
     * keeps the currency at 2. lastIndex is the index captured when the listener was created, so
     * analytics are logged only for a move away from it.
     */
    private fun onCurrencySelected(
        currencies: List<MiriZoSpinnerItemType>,
        newIndex: Int,
        lastIndex: Int,
    ) {
        val previousIndex =
            if (currencies[newIndex] is MiriZoSpinnerItemType.Divider) {
                miriZoViewModel.currentAttributes()?.index ?: 0
            } else {
                newIndex
            }

        val currentCurrency =
            miriZoViewModel.currencyAt(
                currencies = currencies,
                index = previousIndex,
            )

        if (lastIndex != newIndex) {
            multilogger.logAnalyticEvent(
                eventType = LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,
                eventAction =
                    LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON,
                primaryText = "currency_calculator",
                secondaryText = "selected",
                map = mapOf("swapping" to currentCurrency.currency),
            )
        }
        miriZoViewModel.setFromCurrency(
            currentCurrency.currency,
        )
        miriZoViewModel.setToCurrency(currentCurrency)
        // Called after both currency setters, so whatever rateKey() reads reflects the new
        // selection.
        miriZoViewModel.setRateKey(miriZoViewModel.rateKey())
        // copy keeps every other field and replaces only the index, target currency and timestamp;
        // the card is then rebuilt from the result.
        miriZoViewModel.updateAttributes(
            miriZoViewModel.currentAttributes()?.copy(
                index = previousIndex,
                toCurrency = currentCurrency,
                lastUpdated = miriZoViewModel.lastUpdated(),
            ),
        )
        miriZoViewModel.currentAttributes()?.let {
            overviewViewModel.setItems(
                listItemType = OverviewListItemType.CURRENCY_CALCULATOR,
                items = miriZoViewModel.buildOverviewItem(it),
            )
        }
    }

    /**
     * Only when location is in use and fine permission is missing: location is switched off in
     * MiriZoViewModel, and the front-page selection is set to ALWAYS.
     */
    private fun checkLocationPermission() {
        if (miriZoViewModel.usesLocation() || miriZoViewModel.isLocationMode()) {
            if (!PermissionChecker.INSTANCE.hasPermission(fragment.requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                miriZoViewModel.setLocationAllowed(false)
                miriZoViewModel.setLocationPreferred(false)
                frontPageSettingsViewModel.setMiriZoSelection(MiriZoSelection.ALWAYS)
            }
        }
    }

    /**
     * The loading items are shown at once because the location and geocode arrive asynchronously.
     * The flag is set before the client starts, so onDestroy stops it even if no fix ever arrives.
     */
    private fun startLocationUpdates() {
        // show loading indicator
        overviewViewModel.setItems(
            OverviewListItemType.CURRENCY_CALCULATOR,
            miriZoViewModel.loadingItems(),
        )
        locationRequested = true
        locationHelper.initClient(context)

        locationHelper.setCallback {
            // The geocode and item update run only while the fragment is at least started, and
            // wait otherwise.
            fragment.lifecycleScope.launchWhenStarted {
                val result =
                    geocodeLocation(it)

                miriZoViewModel.setAddress(result)

                // In location mode, an address in Norway hides the card and loads no rates. Every
                // other outcome, including a failed geocode (null), loads rates.
                if (miriZoViewModel.isLocationMode() && result?.countryCode == "NO") {
                    overviewViewModel.setItems(
                        listItemType = OverviewListItemType.CURRENCY_CALCULATOR,
                        items = emptyList(),
                    )
                } else {
                    loadRates(false)
                }
            }
        }

        // Requested after the callback is set, so the first fix has a handler.
        locationHelper.requestLocation(context)
    }

    private fun observeVisibility() {
        // true forces a reload that bypasses cached rates; false is ignored.
        overviewViewModel.events.observe(fragment.viewLifecycleOwner, {
            if (it) {
                loadRates(true)
            }
        })
    }

    /**
     * Runs in a coroutine because getLocalityName suspends on dispatcherDefault. It rebuilds the
     * whole attributes object from MiriZoViewModel state, including fresh callbacks, and publishes
     * it only if it was stored.
     */
    private fun refreshCalculator() {
        fragment.lifecycleScope.launch {
            val currencies = miriZoViewModel.currencies()

            miriZoViewModel.updateAttributes(
                attributes =
                    MiriZoViewModel.MiriZoAttributes(
                        locationText = getLocalityName(),
                        isLocationPermissionMissing = isLocationPermissionMissing(),
                        index =
                            miriZoViewModel.selectIndex(
                                currencies = currencies,
                                hasFinePermission =
                                    locationHelper.hasLocationPermission(
                                        context,
                                    ),
                            ),
                        currencies = CurrencySpinnerAdapter(currencies),
                        fromCurrency = miriZoViewModel.fromCurrency(),
                        toCurrency = miriZoViewModel.toCurrency(),
                        onCurrencySelected =
                            createSelectionListener(),
                        reversed = miriZoViewModel.isReversed(),
                        rateText = miriZoViewModel.rateInfo(),
                        lastUpdated = miriZoViewModel.lastUpdated(),
                        goToSettings = {
                            if (fragment.findNavController().currentDestination?.id != ResourceIds.calculatorSettings) {
                                // The guard skips navigation when settings is already the current
                                // destination, for example after a double tap.
                                fragment.findNavController().navigate(ResourceIds.calculatorSettings)
                            }
                        },
                        swapCurrencies = createSwapAction(),
                        openOptions = {
                            val directions = MinbankNavDirections.currencySettingsDirections()
                            fragment.findNavController().navigate(directions)
                        },
                        onRateUpdated =
                            createRateListener(),
                        convert = createConverter(),
                    ),
            )

            miriZoViewModel.currentAttributes()?.let {
                overviewViewModel.setItems(
                    listItemType = OverviewListItemType.CURRENCY_CALCULATOR,
                    items = miriZoViewModel.buildOverviewItem(it),
                )
            }
        }
    }

    private fun createConverter(): (
        CurrencyWithRateDto,
        Double,
        Boolean,
    ) -> Double? = { currency, amount, isReversed ->
        miriZoViewModel.convert(currency, amount, isReversed)
    }

    /**
     * Captures the index and currency list at creation. When called from refreshCalculator, it
     * reads the attributes from before the new ones are stored, so lastIndex is the earlier
     * selection.
     */
    private fun createSelectionListener(): SpinnerTouchSelectListener {
        val initialIndex = miriZoViewModel.currentAttributes()?.index ?: 0
        val currencies = miriZoViewModel.currencies()
        return object : SpinnerTouchSelectListener() {
            override fun onUserSelected(newIndex: Int) {
                onCurrencySelected(
                    currencies = currencies,
                    newIndex = newIndex,
                    lastIndex = initialIndex,
                )
            }
        }
    }

    /**
     * Writes the rate into the current attributes in place without rebuilding the items, and does
     * nothing when there are no attributes.
     */
    private fun createRateListener(): (Double) -> Unit =
        { rate ->
            miriZoViewModel.currentAttributes()?.rate = rate
        }

    /**
     * Stops location updates only if startLocationUpdates ran.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (locationRequested) {
            locationHelper.stop()
        }
        super.onDestroy(owner)
    }
}

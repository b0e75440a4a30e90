/*
 * Holds the state behind a currency calculator card: the quote list with NOK split off, the
 * selected foreign currency, and a synthetic NOK entry that carries that currency's quote. Rates
 * arrive as LiveData from the repository. setCurrencies installs them, loadCurrencyOptions turns
 * them into spinner rows, findSelectedCurrency picks a row from the stored code or the device
 * location, and buildItems renders the card from a MiriZoAttributes. User choices live in
 * SharedPreferences and are read again on every call. The members near the end delegate to the
 * methods above under other names.
 */
package no.mivarex.minbank.features.mirizo

import android.content.SharedPreferences
import android.location.Address
import android.text.Spanned
import android.view.View
import androidx.core.content.edit
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.currency4.MiriZoData
import app.currency4.MiriZoPlaceholder
import app.currency4.MiriZoSpinnerItemType
import app.currency4.MiriZoTopSectionData
import app.currency4.CurrencySpinnerAdapter
import app.currency4.SpinnerTouchSelectListener
import app.card.epoxy.CardWithItems
import app.card.epoxy.MessageWithIcon
import app.card.epoxy.Separator
import app.card.epoxy.TextWithFooter
import app.constants.IntConstants
import currency.CurrencyWithRateDto
import app.items.SectionHeader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import market.rates.CurrencyRepository
import app.constants2.DimenIds
import no.mivarex.minbank.R
import app.resources.ResourceProvider
import java.util.Currency
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import strings.StringLookup

/**
 * dispatcherIo only drives the rates LiveData. dispatcherDefault only runs the selection search in
 * findSelectedCurrency.
 */
class MiriZoViewModel(
    private val currencyUseCase: CurrencyRepository,
    private val sharedPreferences: SharedPreferences,
    private val dispatcherIo: CoroutineDispatcher,
    private val dispatcherDefault: CoroutineDispatcher,
    private val contextService: ResourceProvider
): ViewModel() {
    /**
     * A mutable set of view inputs and callbacks. buildItems splits it into the top section and a
     * MiriZoData, and setRateKey changes valuePerRateText in place on the stored instance.
     */
    data class MiriZoAttributes(
        var locationText: String? = null,
        val isLocationMessageContainerVisible: Boolean,
        var valuePerRateText: String,
        var rateInfoText: CharSequence,
        var currencyFromLongNamesAdapter: CurrencySpinnerAdapter?,
        var currencyFromDefaultSelection: Int,
        var exchangeCurrency: CurrencyWithRateDto?,
        var selectedCurrency: CurrencyWithRateDto?,
        var currencyFromInputValue: Double = 100.0,
        var isCurrencySwapped: Boolean = false,
        var optionsButtonListener: (() -> Unit)? = null,
        var swapButtonListener: (() -> Unit)? = null,
        var learnMoreButtonListener: (() -> Unit)? = null,
        var currencyFromItemSelectListener: SpinnerTouchSelectListener? = null,
        var currencyFromListener: ((Double) -> Unit)? = null,
        var currencyToListener: ((String) -> Unit)? = null,
        var conversionListener: (CurrencyWithRateDto, Double, Boolean) -> Double?,
        var lastUpdated: String? = null
    ) {
        /** The names MiriZoView builds the attributes with (written from that caller). */
        constructor(
            locationText: String?,
            isLocationPermissionMissing: Boolean,
            index: Int,
            currencies: CurrencySpinnerAdapter?,
            fromCurrency: CurrencyWithRateDto?,
            toCurrency: CurrencyWithRateDto?,
            onCurrencySelected: SpinnerTouchSelectListener?,
            reversed: Boolean,
            rateText: String,
            lastUpdated: String?,
            goToSettings: (() -> Unit)?,
            swapCurrencies: (() -> Unit)?,
            openOptions: (() -> Unit)?,
            onRateUpdated: ((Double) -> Unit)?,
            convert: (CurrencyWithRateDto, Double, Boolean) -> Double?,
        ) : this(
            locationText, isLocationPermissionMissing, rateText, "", currencies, index, fromCurrency, toCurrency,
            isCurrencySwapped = reversed, optionsButtonListener = openOptions, swapButtonListener = swapCurrencies,
            learnMoreButtonListener = goToSettings, currencyFromItemSelectListener = onCurrencySelected,
            currencyFromListener = onRateUpdated, conversionListener = convert, lastUpdated = lastUpdated,
        )

        /** The spinner position of the selection. */
        val index: Int get() = currencyFromDefaultSelection

        /** The amount in the from-field, kept across rebuilds. */
        var rate: Double
            get() = currencyFromInputValue
            set(value) { currencyFromInputValue = value }

        /**
         * The named argument resolves to the generated copy, so only isCurrencySwapped changes and
         * every listener carries over.
         */
        fun copy(reversed: Boolean): MiriZoAttributes = copy(isCurrencySwapped = reversed)

        /**
         * Moves the spinner position, the target currency and the date together. exchangeCurrency
         * in the copy keeps its old value.
         */
        fun copy(index: Int, toCurrency: CurrencyWithRateDto, lastUpdated: String?): MiriZoAttributes =
            copy(currencyFromDefaultSelection = index, selectedCurrency = toCurrency, lastUpdated = lastUpdated)
    }

    /**
     * Stays null until setCurrencies finds the stored code, findSelectedCurrency picks a row, or
     * setToCurrency is called.
     */
    var selectedCurrency: CurrencyWithRateDto? = null
    /**
     * Each write to selectedCurrency in this class is followed by a rebuild of this field, so both
     * sides share one quote.
     */
    var exchangeCurrency: CurrencyWithRateDto? = null
    /**
     * Never contains NOK, because setCurrencies moves it into nokCurrency.
     */
    var currencies: List<CurrencyWithRateDto> = emptyList()
        private set
    /**
     * Supplies the NOK identity fields for buildExchangeCurrency. Without it, exchangeCurrency
     * stays null.
     */
    private var nokCurrency: CurrencyWithRateDto? = null
    var address: Address? = null
    var attributes: MiriZoAttributes? = null
    /**
     * Drives the footer in buildItems. Only setCurrencies and setToCurrency change it;
     * findSelectedCurrency leaves it as it is.
     */
    private var updatedDate: String? = null

    /**
     * The returned list is filled before it is returned. It uses
     * `currencies` as it is at the call. The four favourites come first, then a
     * divider, then the full list, so favourites appear twice.
     */
    fun loadCurrencyOptions(): List<MiriZoSpinnerItemType> {
        val items = mutableListOf<MiriZoSpinnerItemType>()

        // The list is filled before it is returned
        run {
            // filter keeps the order of `currencies`, so favourites appear in list order, not in
            // the order named here. With three matches, the divider sits at index 3 and the full
            // list starts at index 4.
            currencies.filter { it.currency == StringLookup.a(8245) || it.currency == "SEK" || it.currency == "USD" || it.currency == "GBP" }.forEach {
                items.add(MiriZoSpinnerItemType.Currency(it))
            }

            items.add(MiriZoSpinnerItemType.Divider)

            currencies.forEach {
                items.add(MiriZoSpinnerItemType.Currency(it))
            }
        }

        return items
    }

    /**
     * The swap flag defaults to false when it has never been stored.
     */
    fun isCurrencySwapped() = sharedPreferences.getBoolean("currency_swap", false)

    /**
     * Reads as unit, code, the NOK mid rate and NOK, for example "100 SEK ≈ 98.0 NOK" when unit is
     * 100 and midRate is 98.0. With no selection it is the empty string.
     */
    fun getRateSummary() = selectedCurrency?.run {
        "$unit $currency ≈ ${exchangeCurrency?.midRate} ${exchangeCurrency?.currency}"
    }.orEmpty()

    /**
     * Rates are NOK per `unit` of the foreign currency. With midRate 11.5 and unit 1, 115 NOK
     * converts to 10.0, and 10.0 converts back to 115.0.
     */
    fun convert(currency: CurrencyWithRateDto, value: Double, isFromExchangeCurrency: Boolean): Double =
        if (isFromExchangeCurrency) {
            // Only this division is guarded. A zero mid rate yields 0.0 instead of Infinity or
            // NaN.
            if (currency.midRate == 0.0) 0.0 else (value / currency.midRate) * currency.unit
        } else {
            value * currency.midRate / currency.unit
        }

    fun isLocationBasedCurrencyEnabled() =
        sharedPreferences.getBoolean(LOCATION_BASED_CURRENCY_ENABLED, false)

    /**
     * Falls back to "EUR" when no code has been stored yet.
     */
    fun previouslySelectedCurrency() =
        sharedPreferences.getString(PREVIOUSLY_SELECTED_CURRENCY, null) ?: "EUR"

    fun getHtmlDisclaimer(): Spanned =
        HtmlCompat.fromHtml(contextService.getString(R.string.noka_kundeskilt), HtmlCompat.FROM_HTML_MODE_COMPACT)

    /**
     * The position must hold a Currency row. Pointing at the Divider makes the cast throw
     * ClassCastException.
     */
    fun getCurrencyAt(currencies: List<MiriZoSpinnerItemType>, spinnerPosition: Int) =
        (currencies[spinnerPosition] as MiriZoSpinnerItemType.Currency).currencyWithRate

    /**
     * Every call builds a new LiveData from the repository flow, collected on dispatcherIo while
     * it is observed.
     */
    fun loadRates(forceUpdate: Boolean) =
        currencyUseCase.getRates().asLiveData(dispatcherIo)

    fun setCurrencies(currencies: List<CurrencyWithRateDto>) {
        // NOK is kept apart so it never appears as a selectable row.
        nokCurrency = currencies.firstOrNull { it.currency == "NOK" }
        this.currencies = currencies.filter { it.currency != "NOK" }
        val previousCurrency = previouslySelectedCurrency()
        // If the stored code is missing from the new list, the selection becomes null, and so do
        // exchangeCurrency and updatedDate.
        selectedCurrency = this.currencies.firstOrNull { it.currency == previousCurrency }
        exchangeCurrency = buildExchangeCurrency()
        updatedDate = selectedCurrency?.updatedDate
    }

    fun setMiriZoEnabled(enabled: Boolean) {
        // apply() writes asynchronously, so a read right after still sees the new value in memory.
        sharedPreferences.edit().putBoolean("currency_calculator_enabled", enabled).apply()
    }

    fun setCurrencySwapped(swapped: Boolean) {
        sharedPreferences.edit().putBoolean("currency_swap", swapped).apply()
    }

    fun setLocationBasedCurrencyEnabled(enabled: Boolean) {
        sharedPreferences.edit().putBoolean(LOCATION_BASED_CURRENCY_ENABLED, enabled).apply()
    }

    fun setPreviouslySelectedCurrency(currency: String) {
        // The KTX edit block also ends with apply() by default.
        sharedPreferences.edit {
            putString(PREVIOUSLY_SELECTED_CURRENCY, currency)
        }
    }

    fun setOnlyOutsideNorway(enabled: Boolean) {
        sharedPreferences.edit().putBoolean(CURRENCY_CALCULATOR_ONLY_OUTSIDE_NORWAY, enabled).apply()
    }

    fun isOnlyOutsideNorway() =
        sharedPreferences.getBoolean(CURRENCY_CALCULATOR_ONLY_OUTSIDE_NORWAY, false)

    fun buildExchangeCurrency(): CurrencyWithRateDto? {
        val nok = nokCurrency
        val selected = selectedCurrency
        return if (nok != null && selected != null) {
            with(nok) {
                // NOK's code, country, names and flag are combined with the selected currency's
                // date, unit and all four rates. This is why exchangeCurrency.midRate equals
                // selectedCurrency.midRate.
                CurrencyWithRateDto(
                    currency,
                    country,
                    currencyName,
                    countryName,
                    flag,
                    currency,
                    country,
                    selected.updatedDate,
                    selected.unit,
                    selected.buyRateTransfer,
                    selected.sellRateTransfer,
                    selected.midRate,
                    selected.buyRateCash,
                    selected.sellRateCash
                )
            }
        } else {
            // Without NOK or a selection, the conversion side is null.
            null
        }
    }

    /**
     * Returns the spinner index to select and, as a side effect, updates selectedCurrency,
     * exchangeCurrency and the stored code. Runs on dispatcherDefault, so callers must be in a
     * coroutine.
     */
    suspend fun findSelectedCurrency(spinnerItems: List<MiriZoSpinnerItemType>, hasPermission: Boolean): Int =
        withContext(dispatcherDefault) {
            val selectedCurrencyCode = currencyCodeFor(hasPermission)

            // Searches a snapshot copy, so later changes to the list cannot disturb the
            // iteration. Favourites come first, so a favourite code
            // matches its entry above the divider.
            return@withContext CopyOnWriteArrayList(spinnerItems).indexOfFirst {
                if (it is MiriZoSpinnerItemType.Currency) {
                    it.currencyWithRate.let { currency ->
                        if (currency.currency == selectedCurrencyCode) {
                            // These writes happen inside the predicate. indexOfFirst stops at the
                            // first true, so they run once per call.
                            selectedCurrency = currency
                            exchangeCurrency = buildExchangeCurrency()
                            setPreviouslySelectedCurrency(currency.currency)
                            return@indexOfFirst true
                        }
                    }
                }

                false
            }.takeIf { it >= 0 }
                ?: run {
                    // No row matched the code, so the first row becomes the selection and is
                    // stored for next time.
                    if (spinnerItems.isNotEmpty()) {
                        selectedCurrency = getCurrencyAt(spinnerItems, 0)
                        exchangeCurrency = buildExchangeCurrency()
                        setPreviouslySelectedCurrency(selectedCurrency!!.currency)
                        return@withContext 0
                    }

                    // With an empty list, nothing changes and 0 is returned anyway.
                    0
                }
        }

    /**
     * The location is consulted only if one of the two location flags is on and `address` has a
     * country code. Every other path returns the stored code.
     */
    private fun currencyCodeFor(hasPermission: Boolean): String {
        if (isLocationBasedCurrencyEnabled() || isOnlyOutsideNorway()) {
            address?.countryCode?.let { country ->
                var locale: Locale? = null

                if (hasPermission) {
                    // Without permission, locale stays null and the stored code is used. A country
                    // such as "SE" matches a locale like sv_SE, whose currency code is "SEK".
                    locale = Locale.getAvailableLocales().firstOrNull { it.country == country }
                }

                // A country with no matching available locale also falls back to the stored code.
                return locale?.let { Currency.getInstance(it).currencyCode } ?: previouslySelectedCurrency()
            }
        }

        return previouslySelectedCurrency()
    }

    /**
     * Build and return a list of [carousel-items][CarouselDefaults]
     */
    fun buildItems(attributesData: MiriZoAttributes): List<CarouselDefaults> {
        // These items go inside a card; the header is added outside it at the end.
        val items = mutableListOf<CarouselDefaults>()

        // The top section takes only text, visibility and two listeners from the attributes. The
        // rest goes to MiriZoData below.
        val topSection = MiriZoTopSectionData(
            attributesData.locationText,
            attributesData.isLocationMessageContainerVisible,
            attributesData.valuePerRateText,
            attributesData.rateInfoText,
            attributesData.optionsButtonListener,
            attributesData.learnMoreButtonListener
        )

        items.addAll(
            listOf(
                topSection,
                Separator(),
                attributesData.toCurrencyData()
            )
        )

        // The footer row and its separator are added only for a non-null, non-empty date.
        updatedDate?.let {
            if (it.isNotEmpty()) {
                // The raw date string is parsed and then reformatted for display inside the footer
                // text.
                val rateDate = DateUtils.INSTANCE.formatDate(DateUtils.INSTANCE.parseDate(it))
                items.addAll(
                    listOf(
                        Separator(),
                        TextWithFooter(
                            title = contextService.getFormattedString(R.string.kurs_ved_hjelp_av, rateDate),
                            textColor = IntConstants.footerTextColorAttr,
                            textSize = DimenIds.footerTextSize
                        )
                    )
                )
            }
        }

        // The header title is the same one used by the loading and error lists, so all three
        // states share one heading.
        return listOf(
            SectionHeader(contextService.getString(R.string.valutakalkulator), false, false),
            CardWithItems(items, 0)
        )
    }

    /**
     * Shows the header with a placeholder while rates load, and no card.
     */
    fun buildLoadingItems(): List<CarouselDefaults> =
        listOf(
            SectionHeader(contextService.getString(R.string.valutakalkulator), false, false),
            MiriZoPlaceholder()
        )

    /**
     * Shows one message card whose button calls retryListener. The view model itself does not
     * retry.
     */
    fun buildErrorItems(retryListener: () -> Unit): List<CarouselDefaults> =
        listOf(
            SectionHeader(contextService.getString(R.string.valutakalkulator), false, false),
            CardWithItems(
                listOf(
                    MessageWithIcon(
                        null,
                        message = contextService.getString(R.string.vi_klarte_ikke_hente_kursene),
                        null,
                        buttonText = contextService.getString(R.string.prov_igjen),
                        onClickListener = View.OnClickListener { retryListener() },
                        0
                    )
                ),
                0
            )
        )

    /**
     * Takes exchangeCurrency and selectedCurrency from the attributes, not from the view model
     * fields of the same names.
     */
    private fun MiriZoAttributes.toCurrencyData(): MiriZoData =
        MiriZoData(
            exchangeCurrency,
            selectedCurrency,
            currencyFromInputValue,
            currencyFromLongNamesAdapter,
            currencyFromDefaultSelection,
            isCurrencySwapped,
            swapButtonListener,
            currencyFromItemSelectListener,
            currencyFromListener,
            currencyToListener,
            conversionListener
        )

    /**
     * Written from its caller (MiriZoView's currency selection): the chosen currency becomes the
     * selection, the NOK side is rebuilt from its quote, and the footer date is the chosen one's.
     */
    fun setToCurrency(currency: CurrencyWithRateDto) {
        // Unlike findSelectedCurrency, this does not store the code in preferences.
        selectedCurrency = currency
        exchangeCurrency = buildExchangeCurrency()
        updatedDate = currency.updatedDate
    }

    /** Written from its caller: the rate line ("1 EUR ≈ 11.5 NOK") of the current selection. */
    fun rateKey(): String = getRateSummary()

    /** Written from its caller: puts the rate line of the new selection on the current attributes. */
    fun setRateKey(rateKey: String) {
        // Does nothing when no attributes have been set.
        attributes?.valuePerRateText = rateKey
    }

    /** Written from its callers: the rate date of the current selection. */
    fun lastUpdated(): String? = updatedDate

    /*
     * The names MiriZoView and the options sheet call (written from those callers); each is the
     * view model's own member of that meaning.
     */
    @JvmName("updateAddress")
    fun setAddress(address: Address?) {
        // On the JVM this is exposed as updateAddress, so it does not clash with the setter
        // generated for the public `address` property.
        this.address = address
    }

    /**
     * The value read by currencyCodeFor on the next selection search.
     */
    fun address(): Address? = address

    /** Location mode: the calculator shows only outside Norway. */
    fun isLocationMode() = isOnlyOutsideNorway()

    /**
     * The same flag currencyCodeFor checks, alongside isOnlyOutsideNorway.
     */
    fun usesLocation() = isLocationBasedCurrencyEnabled()

    fun setLocationAllowed(allowed: Boolean) = setLocationBasedCurrencyEnabled(allowed)

    fun setLocationPreferred(preferred: Boolean) = setOnlyOutsideNorway(preferred)

    /* The names the front page settings V1 use (written from that caller). */
    val isEnabled: Boolean get() = sharedPreferences.getBoolean("currency_calculator_enabled", true)

    val isLocationBased: Boolean get() = isLocationBasedCurrencyEnabled()

    /**
     * Writes the key isEnabled reads. Unlike the other flags, that key defaults to true when
     * unset.
     */
    fun setEnabled(enabled: Boolean) = setMiriZoEnabled(enabled)

    fun setOutsideNorway(enabled: Boolean) = setOnlyOutsideNorway(enabled)

    fun setLocationBased(enabled: Boolean) = setLocationBasedCurrencyEnabled(enabled)

    /** The NOK side, converted from by default. */
    fun fromCurrency() = exchangeCurrency

    /**
     * The foreign side, which is null until a selection exists.
     */
    fun toCurrency() = selectedCurrency

    /** Stores the chosen currency's code, so the next load selects it. */
    fun setFromCurrency(currency: String) = setPreviouslySelectedCurrency(currency)

    /**
     * Reads the stored flag, not the isCurrencySwapped field of the attributes.
     */
    fun isReversed() = isCurrencySwapped()

    fun setReversed(reversed: Boolean) = setCurrencySwapped(reversed)

    fun setCalculatorEnabled(enabled: Boolean) = setMiriZoEnabled(enabled)

    fun currentAttributes(): MiriZoAttributes? = attributes

    /**
     * Replaces the instance that setRateKey changes. Passing null makes setRateKey do nothing.
     */
    fun updateAttributes(attributes: MiriZoAttributes?) {
        this.attributes = attributes
    }

    /**
     * The flag is passed on to loadRates.
     */
    fun fetchRates(reload: Boolean) = loadRates(reload)

    fun loadingItems() = buildLoadingItems()

    fun errorItems(retryListener: () -> Unit) = buildErrorItems(retryListener)

    /**
     * Returns the header plus the card, the same list as buildItems.
     */
    fun buildOverviewItem(attributes: MiriZoAttributes) = buildItems(attributes)

    /** The spinner rows: the favourites, a divider, then every currency. */
    fun currencies() = loadCurrencyOptions()

    /**
     * Keeps the side effects of findSelectedCurrency: selection, exchange side and the stored
     * code.
     */
    suspend fun selectIndex(currencies: List<MiriZoSpinnerItemType>, hasFinePermission: Boolean) =
        findSelectedCurrency(currencies, hasFinePermission)

    /**
     * Has the same precondition: the index must not point at the Divider.
     */
    fun currencyAt(currencies: List<MiriZoSpinnerItemType>, index: Int) = getCurrencyAt(currencies, index)

    /**
     * The same text as rateKey and getRateSummary.
     */
    fun rateInfo() = getRateSummary()

    companion object {
        // Preference keys shared by the getters and setters above. Renaming one makes stored
        // values unreadable.
        private const val LOCATION_BASED_CURRENCY_ENABLED = "location_based_currency_enabled"
        private const val PREVIOUSLY_SELECTED_CURRENCY = "previously_selected_currency"
        private const val CURRENCY_CALCULATOR_ONLY_OUTSIDE_NORWAY = "currency_calculator_only_outside_norway"
    }
}

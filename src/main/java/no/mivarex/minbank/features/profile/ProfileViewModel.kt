/*
 * Builds the profile screen's ordered item list from the customer's details, the first contextual
 * promotion placed on the profile, and a set of feature flags, and reports user actions back as
 * events. Customer data arrives through getProfileLiveData, which pairs each upstream Resource
 * with the seasonal theme preference read once per call. buildProfileItems then lays out the
 * header, loyalty program, promotion, menu and theme image from that value. Click lambdas inside
 * the built items send into two buffered channels: one for promotion and header events, one for
 * menu toggles. The screen reads these through promotionEvents and navigationEvents after a
 * renaming step. The tap counter and its delayed reset job are shared between the header builder
 * and the image tap lambda.
 */
package no.mivarex.minbank.features.profile

import app.accounts.view.CenteredTextWithImage
import app.accounts.view.ProfileHeader
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.card.epoxy.MarketingStandaloneContextualModel
import app.card.epoxy.Separator
import app.customer.CustomerService
import flags.CardsMenuFlag
import flags.InsuranceMenuFlag
import flags.LoansMenuFlag
import flags.PensionMenuFlag
import flags.ProfileImageTapFlag
import flags.ProgramMenuFlag
import flags.PromotionsLoggingFlag
import flags.PromotionsMenuFlag
import flags.SavingsMenuFlag
import app.items.BorderedSpacing
import app.items.EpoxyCompose
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import log.Logger
import app.payments.entry.PaymentsEntryPoint
import promotion.PromotionRepository
import no.mivarex.minbank.R
import app.resources.ResourceProvider
import saml.SsoService
import status.Resource
import app.store.ItemStateStore
import no.mivarex.common.data.repository.core.Status
import no.mivarex.common.remoteconfig.values.constant.ConstantSeasonalTheming
import no.mivarex.common.remoteconfig.values.constant.ConstantSeasonalTheming.SeasonalThemePreference
import no.mivarex.common.remoteconfig.values.constant.ConstantSeasonalTheming.SeasonalThemeSettings
import no.mivarex.minbank.common.util.LocaleHelper
import no.mivarex.minbank.common.util.TelUriBuilder
import no.mivarex.minbank.common.util.UriUtil
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults as EpoxyItem
import app.card.epoxy.ShimmerPlaceholder
import kotlinx.coroutines.flow.map
import no.mivarex.minbank.features.profile.menu.ProfileMenuItems
import no.mivarex.minbank.common.view.epoxy.data.BorderInset
import no.mivarex.minbank.models.aws.CustomerInfoLoyaltyProgram
import no.mivarex.minbank.models.aws.PromotionContent
import no.mivarex.minbank.models.aws.PromotionLocation
import no.mivarex.minbank.models.dto.CustomerDetailsDto
import no.mivarex.minbank.models.dto.formatFullName
import no.mivarex.minbank.util.popup.SnackBarData
import strings.StringLookup

/**
 * dispatcherIo runs the tracking, refresh, link handling and LiveData collection, while the header
 * click and the eleventh-and-later image taps send on viewModelScope's default dispatcher.
 */
internal class ProfileViewModel(
    private val repository: CustomerService,
    private val ssoService: SsoService,
    private val featureTogglingService: ItemStateStore,
    private val contextService: ResourceProvider,
    private val promotionsService: PromotionRepository,
    private val dispatcherIo: CoroutineDispatcher,
    private val mobilebankConfig: PaymentsEntryPoint

) : ViewModel() {

    /**
     * Buffered, so a send suspends only once the buffer is full. receiveAsFlow hands each event to
     * exactly one collector, so getEventFlow and promotionEvents, which read this same channel,
     * split events between them rather than each seeing all of them.
     */
    private val _eventChannel = Channel<PromotionEvent>(Channel.BUFFERED)
    private val _eventFlow = _eventChannel.receiveAsFlow()

    /**
     * Writes each promotion list observed for the profile location to the log, prefixed by a
     * looked-up string; it keeps no state, so one object serves every collection.
     */
    private object PromotionsLogger : FlowCollector<List<*>> {
        override suspend fun emit(value: List<*>) {
            Logger.log(StringLookup.a(13773) + value)
        }
    }

    /**
     * Two vocabularies share this class: the first ten names are the source events, and the last
     * seven are what promotionEvents turns them into. The link, PDF link and snack bar events have
     * no renamed form and reach the screen unchanged.
     */
    sealed class PromotionEvent {
        data class LoyaltyProgramLinkClicked(val uri: String) : PromotionEvent()
        object ShowClickedEvent : PromotionEvent()
        object ShowMenuEvent : PromotionEvent()
        object HideMenuEvent : PromotionEvent()
        object ClearStateEvent : PromotionEvent()
        object RefreshEvent : PromotionEvent()
        data class PromotionLinkClicked(val uri: String) : PromotionEvent()
        data class PromotionPdfLinkClicked(val uri: String) : PromotionEvent()
        object ShowLoadingEvent : PromotionEvent()
        data class ShowSnackBar(val snackBarData: SnackBarData) : PromotionEvent()
        // The names the profile screen handles (see promotionEvents).
        object ShowLoading : PromotionEvent()
        object Refresh : PromotionEvent()
        data class OpenUri(val uri: String) : PromotionEvent()
        object OpenDetails : PromotionEvent()
        object Idle : PromotionEvent()
        object ConfirmSelection : PromotionEvent()
        object TapFeedback : PromotionEvent()
    }

    /**
     * Value handed to the screen: the customer details together with the seasonal theme preference
     * that getProfileLiveData read when it was called.
     */
    data class ProfileDetails(
        val customerDetailsDto: CustomerDetailsDto,
        val themePreference: SeasonalThemePreference
    )

    /**
     * Image taps since the last reset; the tap lambda from createRefreshAction increments it, and
     * the job scheduled in buildProfileHeader sets it back to zero after 300 ms.
     */
    private var clickCount = 0

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block runs
     * after _eventChannel and clickCount exist but before menuJob and _menuEvents are set;
     * observePromotions touches neither. The flag is read once, so turning it on later has no
     * effect on this instance.
     */
    init {
        if (featureTogglingService.load(PromotionsLoggingFlag)) {
            observePromotions()
        }
    }

    /**
     * Holds the pending counter reset; buildProfileHeader cancels it before scheduling a new one,
     * so only the latest rebuild's reset is pending.
     */
    private var menuJob: Job? = null
    /**
     * Menu toggles are sent with trySend from composable click lambdas, which are not coroutines;
     * trySend does not suspend, and if the buffer were full the toggle would not be delivered.
     */
    private val _menuEvents = Channel<MenuToggleState>(Channel.BUFFERED)

    /**
     * Each toggle carries the cached customer flag taken at click time, and its toString joins a
     * looked-up prefix, the value and a closing parenthesis. Four of the eight keep value private,
     * which is why navigationEvents cannot read it for them.
     */
    sealed class MenuToggleState {
        data class PromotionsToggled(val value: Boolean) : MenuToggleState() {
            override fun toString(): String {
                return StringLookup.a(6426) + value + ")"
            }
        }

        data class ProgramToggled(val value: Boolean) : MenuToggleState() {
            override fun toString(): String {
                return StringLookup.a(6496) + value + ")"
            }
        }

        data class SavingsToggled(private val value: Boolean) : MenuToggleState() {
            override fun toString(): String {
                return StringLookup.a(6489) + value + ")"
            }
        }

        data class CardsToggled(val value: Boolean) : MenuToggleState() {
            override fun toString(): String {
                return StringLookup.a(6470) + value + ")"
            }
        }

        data class LoansToggled(val value: Boolean) : MenuToggleState() {
            override fun toString(): String {
                return StringLookup.a(6458) + value + ")"
            }
        }

        data class InsuranceToggled(private val value: Boolean) : MenuToggleState() {
            override fun toString(): String {
                return StringLookup.a(6364) + value + ")"
            }
        }

        data class InvestmentToggled(private val value: Boolean) : MenuToggleState() {
            override fun toString(): String {
                return StringLookup.a(6352) + value + ")"
            }
        }

        data class PensionToggled(private val value: Boolean) : MenuToggleState() {
            override fun toString(): String {
                return StringLookup.a(6356) + value + ")"
            }
        }
    }

    fun getEventFlow() = _eventFlow

    /**
     * Each call wraps the same channel in a new flow, so two active collectors compete for toggles
     * instead of both receiving them.
     */
    fun getMenuEventFlow(): Flow<MenuToggleState> = _menuEvents.receiveAsFlow()

    /**
     * Appends at most one item: the first profile promotion whose content is a
     * MarketingStandaloneContextual, or nothing when there is none. The label is passed twice, and
     * the two lambdas that follow hold the dismiss tracking and the click tracking in that order.
     */
    private fun addPromotions(items: MutableList<Any>) {
        val content = promotionsService.getPromotions(PromotionLocation.PROFILE).firstOrNull {
            it.content is PromotionContent.MarketingStandaloneContextual
        }.apply {
            this?.let { promotion ->
                val promotionContent = (promotion.content as PromotionContent.MarketingStandaloneContextual)
                MarketingStandaloneContextualModel(
                    promotionContent.title,
                    promotionContent.message,
                    promotionContent.illustration.iconResId,
                    promotionContent.label,
                    promotionContent.label,
                    {
                        // Dismissal is tracked before RefreshEvent is sent, inside one coroutine,
                        // so the screen is asked to refresh only after trackDismissed has
                        // returned.
                        viewModelScope.launch(dispatcherIo) {
                            promotionsService.trackDismissed(promotion.id, PromotionLocation.PROFILE)
                             _eventChannel.send(PromotionEvent.RefreshEvent)
                        }
                    },
                    {
                        // Click tracking and link handling run in two separate coroutines, so the
                        // link may be opened before, during or after the click is tracked; neither
                        // waits for the other.
                        viewModelScope.launch(dispatcherIo) {
                            promotionsService.trackClick(promotion.id, PromotionLocation.PROFILE)
                        }

                        viewModelScope.launch(dispatcherIo) {
                            // ShowLoadingEvent goes out first so the screen can show progress
                            // while handlePromotionLink may be waiting on the single sign-on
                            // service.
                            _eventChannel.send(PromotionEvent.ShowLoadingEvent)
                            handlePromotionLink(promotionContent)
                        }

                    }
                ).apply {
                    items.add(this)
                }
            }

        }
    }

    /**
     * forceUpdate is passed to observeCustomerDetails and also starts a promotions refresh that is
     * not awaited, so new promotions may land after the first profile value. The seasonal theme
     * preference is read here once and attached to every emitted value. Each call returns a new
     * LiveData whose collection runs on dispatcherIo while it is observed.
     */
    fun getProfileLiveData(
        forceUpdate: Boolean
    ): LiveData<Resource<ProfileDetails>> {
        if (forceUpdate) {
            viewModelScope.launch(dispatcherIo) {
                promotionsService.refresh()
            }
        }
        return ThemeMappingFlow(
            repository.observeCustomerDetails(forceUpdate),
            featureTogglingService.load(ConstantSeasonalTheming).preference

        ).asLiveData(dispatcherIo)
    }

    /**
     * Mapping the upstream flow by hand: collecting it collects upstream and passes every value
     * through applySeasonalTheme before handing it on, one for one, with no buffering.
     */
    private inner class ThemeMappingFlow(
        private val upstream: Flow<Resource<CustomerDetailsDto>>,
        private val preference: SeasonalThemePreference
    ) : Flow<Resource<ProfileDetails>> {
        override suspend fun collect(collector: FlowCollector<Resource<ProfileDetails>>) {
            upstream.collect(ThemeMappingCollector(collector, preference))
        }
    }

    private inner class ThemeMappingCollector(
        private val downstream: FlowCollector<Resource<ProfileDetails>>,
        private val preference: SeasonalThemePreference
    ) : FlowCollector<Resource<CustomerDetailsDto>> {
        override suspend fun emit(value: Resource<CustomerDetailsDto>) {
            downstream.emit(applySeasonalTheme(value, preference))
        }
    }

    /**
     * Only the data is rewrapped; status and error code carry over. For example, an ERROR resource
     * with cached details becomes Resource.error with the same code and ProfileDetails(details,
     * theme), while a LOADING resource drops any data it had. Null data stays null for SUCCESS and
     * PARTIAL_SUCCESS.
     */
    private fun applySeasonalTheme(
        resource: Resource<CustomerDetailsDto>,
        theme: SeasonalThemePreference
    ): Resource<ProfileDetails> {
        val data = resource.data?.let { ProfileDetails(it, theme) }
        return when (resource.status) {
            Status.SUCCESS -> Resource.success(data)
            Status.PARTIAL_SUCCESS -> Resource.partialSuccess(data)
            Status.LOADING -> Resource.loading()
            Status.ERROR -> Resource.error(resource.errorCode, data)
        }
    }

    /**
     * The list runs header, then loyalty item and separator when the customer has a program, then
     * the promotion, the menu and the seasonal image. With no resource, as during loading, only
     * the promotion (if any) and the menu are built. Each call with a resource rebuilds the header
     * and so restarts the tap-reset timer.
     */
    fun buildProfileItems(resource: ProfileDetails? = null): MutableList<Any> {
        val items = mutableListOf<Any>()
        resource?.let {
            items.add(buildProfileHeader(it))
            buildLoyaltyProgramItem(it.customerDetailsDto)?.also { item ->
                items.add(item)
                items.add(Separator("ProgramSeparator"))
            }
        }
        addPromotions(items)
        // The menu is added unconditionally, so the returned list is never empty.
        items.add(buildProfileMenu())
        resource?.themePreference?.seasonalTheme?.let { item ->
            items.addAll(buildSeasonalThemeItems(item))
        }
        return items
    }

    /**
     * The enabled flags are read when the menu is built, while each click lambda reads the cached
     * customer details at click time and defaults to false when nothing is cached. Investment
     * depends only on the entry point's feature config; insurance needs that and InsuranceMenuFlag
     * both.
     */
    private fun buildProfileMenu(): EpoxyCompose {
        return EpoxyCompose(
            id = "ProfileMenuItems",
            keys = null,
            content = {
                ProfileMenuItems(
                    promotionsOnClick = {
                        _menuEvents.trySend(MenuToggleState.PromotionsToggled(repository.getCachedCustomerDetails()?.isDnbCustomer ?: false))
                    },
                    promotionsEnabled = featureTogglingService.load(PromotionsMenuFlag),
                    programOnClick = {
                        _menuEvents.trySend(MenuToggleState.ProgramToggled(repository.getCachedCustomerDetails()?.isDnbCustomer ?: false))
                    },
                    programEnabled = featureTogglingService.load(ProgramMenuFlag),
                    savingsOnClick = {
                        _menuEvents.trySend(MenuToggleState.SavingsToggled(repository.getCachedCustomerDetails()?.isDnbCustomer ?: false))
                    },
                    savingsEnabled = featureTogglingService.load(SavingsMenuFlag),
                    cardsOnClick = {
                        _menuEvents.trySend(MenuToggleState.CardsToggled(repository.getCachedCustomerDetails()?.isDnbCustomer ?: false))
                    },
                    cardsEnabled = featureTogglingService.load(CardsMenuFlag),
                    loansOnClick = {
                        _menuEvents.trySend(MenuToggleState.LoansToggled(repository.getCachedCustomerDetails()?.isDnbCustomer ?: false))
                    },
                    loansEnabled = featureTogglingService.load(LoansMenuFlag),
                    pensionOnClick = {
                        _menuEvents.trySend(MenuToggleState.PensionToggled(repository.getCachedCustomerDetails()?.isDnbCustomer ?: false))
                    },
                    pensionEnabled = featureTogglingService.load(PensionMenuFlag),
                    investmentOnClick = {
                        _menuEvents.trySend(MenuToggleState.InvestmentToggled(repository.getCachedCustomerDetails()?.isDnbCustomer ?: false))
                    },
                    investmentEnabled = mobilebankConfig.getFeatureConfig().isEnabled(),
                    insuranceOnClick = {
                         _menuEvents.trySend(MenuToggleState.InsuranceToggled(repository.getCachedCustomerDetails()?.isDnbCustomer ?: false))
                    },
                    insuranceEnabled = mobilebankConfig.getFeatureConfig().isEnabled() && featureTogglingService.load(InsuranceMenuFlag)
                )
            }

        )
    }

    /**
     * Yields one bordered spacing with the theme image and a fixed inset when the theme has an
     * image, otherwise nothing, so buildProfileItems can call addAll either way.
     */
    private fun buildSeasonalThemeItems(seasonalTheme: SeasonalThemeSettings): List<Any> {
        val imageView = seasonalTheme.image
        return if (imageView != null) {
            listOf(
                BorderedSpacing(
                    imageView.resId,
                    BorderInset.of(R.dimen.seasonal_theme_border_inset)
                )
            )
        } else {
            emptyList()
        }

    }

    /**
     * Initials are the first character of each trimmed name, capitalized. First name " anna" and
     * last name "berg" give "AB"; a blank first name gives only "B".
     */
    private fun buildDisplayName(details: CustomerDetailsDto): String =
        (details.firstName.trim().take(1)).capitalize() + (details.lastName.trim().take(1)).capitalize()

    private fun buildProfileHeader(profileDetails: ProfileDetails, subTitle: String? = null): EpoxyItem {
        // Resets the tap counter of the profile image shortly after the header is rebuilt
        menuJob?.cancel()
        // Every header build schedules this reset; a later rebuild within 300 ms cancels it and
        // starts a fresh one, so the count only clears once rebuilds pause.
        menuJob = viewModelScope.launch(dispatcherIo) {
            delay(300)
            clickCount = 0
        }

        val details = profileDetails.customerDetailsDto
        // The header click listener exists only when the details' customer flag is set, and the
        // image listener only when ProfileImageTapFlag is on.
        return ProfileHeader(
            title = details.formatFullName(),
            subTitle = subTitle,
            initials = buildDisplayName(details),
            imageUrl = null,
            accessibilityText = contextService.getFormattedString(
                R.string.profile_header_content_description,
                details.formatFullName()
            ),
            accessibilityActionHint = contextService.getString(R.string.profile_header_action_hint),
            clickListener = createOptionalAction(profileDetails),
            imageClickListener = createRefreshAction(),
            backgroundRes = profileDetails.themePreference.seasonalTheme.background?.resId

        )
    }

    // Counts taps on the profile image; more than ten taps send a different event
    private fun createRefreshAction(): (() -> Unit)? =
        when (featureTogglingService.load(ProfileImageTapFlag)) {
            // Worked count: taps one to ten each send ShowClickedEvent; the eleventh and every
            // later tap sends ShowMenuEvent until the reset job zeroes clickCount.
            true -> {
                {
                    clickCount = clickCount + 1
                    if (clickCount > 10) {
                        viewModelScope.launch {
                            _eventChannel.send(PromotionEvent.ShowMenuEvent)
                        }
                    } else {
                        viewModelScope.launch(dispatcherIo) {
                            _eventChannel.send(PromotionEvent.ShowClickedEvent)
                        }

                    }
                }
            }

            // With the flag off, no image listener is passed at all.
            false -> null
        }

    /**
     * Two enum values give no item, four map to a title, description, icon and link resource, and
     * any other value throws IllegalStateException from error(). The title strings are shared in
     * pairs, while descriptions, icons and links differ per program.
     */
    private fun buildLoyaltyProgramItem(details: CustomerDetailsDto): EpoxyItem? {

        val programIconResId: Int
        val programTitleResId: Int
        val programAccessibilityResId: Int
        val clickListenerLoyaltyLink: String

        when (details.displayLoyaltyProgram) {
            CustomerInfoLoyaltyProgram.SBANKEN,
            CustomerInfoLoyaltyProgram.NONE -> {
                return null
            }

            CustomerInfoLoyaltyProgram.DNB_SAGA -> {
                programTitleResId = R.string.loyalty_program_title_saga_private_banking
                programAccessibilityResId = R.string.loyalty_program_description_saga
                programIconResId = R.drawable.ic_loyalty_saga
                clickListenerLoyaltyLink = contextService.getString(R.string.loyalty_program_link_saga)
            }

            CustomerInfoLoyaltyProgram.DNB_PLUS -> {
                programTitleResId = R.string.loyalty_program_title_young_plus
                programAccessibilityResId = R.string.loyalty_program_description_plus
                programIconResId = R.drawable.ic_loyalty_plus
                clickListenerLoyaltyLink = contextService.getString(R.string.loyalty_program_link_plus)
            }

            CustomerInfoLoyaltyProgram.DNB_PRIVATE_BANKING -> {
                programTitleResId = R.string.loyalty_program_title_saga_private_banking
                programAccessibilityResId = R.string.loyalty_program_description_private_banking
                programIconResId = R.drawable.ic_loyalty_private_banking
                clickListenerLoyaltyLink = contextService.getString(R.string.loyalty_program_link_private_banking)
            }

            CustomerInfoLoyaltyProgram.DNB_YOUNG -> {
                programTitleResId = R.string.loyalty_program_title_young_plus
                programAccessibilityResId = R.string.loyalty_program_description_young
                programIconResId = R.drawable.ic_loyalty_young
                clickListenerLoyaltyLink = contextService.getString(R.string.loyalty_program_link_young)
            }

            else -> {
                error("This program is not supported")
            }
        }

        // The accessibility text joins the program title and its description through a format
        // string; the click lambda captures the link resolved above.
        return CenteredTextWithImage(
            "LoyaltyProgram",
            contextService.getString(programTitleResId),
            programIconResId,
            contextService.getFormattedString(
                R.string.loyalty_program_content_description,
                contextService.getString(programTitleResId),
                contextService.getString(programAccessibilityResId)
            ),
            { emitLoyaltyLink(clickListenerLoyaltyLink) }
        )
    }

    /**
     * Returns null rather than an empty lambda when the customer flag is not set, so the header
     * gets no click listener.
     */
    private fun createOptionalAction(profileDetails: ProfileDetails): (() -> Unit)? {
        return if (profileDetails.customerDetailsDto.isDnbCustomer) {
            {
                viewModelScope.launch {
                    _eventChannel.send(PromotionEvent.HideMenuEvent)
                }
            }
        } else null
    }

    /**
     * A link is emitted only when it is non-empty and LocaleHelper.canOpenLinks() allows it.
     * trySend is used because this runs from a click lambda outside any coroutine.
     */
    private fun emitLoyaltyLink(uri: String) {
        if (uri.isNotEmpty() && LocaleHelper.canOpenLinks()) {
            _eventChannel.trySend(PromotionEvent.LoyaltyProgramLinkClicked(uri))
        }
    }

    /**
     * Only started from init. If observePromotions returns null nothing is collected; otherwise
     * collection lasts until viewModelScope is cancelled.
     */
    private fun observePromotions() {
        viewModelScope.launch(dispatcherIo) {
            promotionsService.observePromotions(PromotionLocation.PROFILE)
                ?.collect(PromotionsLogger)
        }
    }

    /**
     * A web link that needs single sign-on goes through dispatchSamlLink. Any other web link is
     * sent as a PDF link when isPdfUri says so, otherwise as a plain link, and a non-web link is
     * always sent as a plain link. The raw link text, not the parsed Uri, is what gets sent.
     */
    private suspend fun handlePromotionLink(promotionContent: PromotionContent.MarketingStandaloneContextual) {
        val promotionLink = Uri.parse(promotionContent.link)
        val targetLink = promotionContent.link

        if (UriUtil.isWebUri(promotionLink)) {
            if (promotionContent.requireSSO) {
                dispatchSamlLink(promotionContent)
            } else {
                when {
                    TelUriBuilder().isPdfUri(promotionLink) -> _eventChannel.send(PromotionEvent.PromotionPdfLinkClicked(targetLink))
                    else -> _eventChannel.send(PromotionEvent.PromotionLinkClicked(targetLink))
                }
            }
        } else {
            _eventChannel.send(PromotionEvent.PromotionLinkClicked(targetLink))
        }

    }

    /**
     * With a valid session, the link is exchanged for a SAML URL from ssoService and that URL is
     * sent. Without one, a snack bar message is sent and no link event follows.
     */
    private suspend fun dispatchSamlLink(promotionContent: PromotionContent.MarketingStandaloneContextual) {
        if (ssoService.hasValidSession()) {
            ssoService.createSamlUrl(promotionContent.link).also {
                _eventChannel.send(PromotionEvent.PromotionLinkClicked(it))
            }
        } else {
            _eventChannel.send(
                PromotionEvent.ShowSnackBar(
                    snackBarData = SnackBarData(
                        message = contextService.getString(R.string.promotion_sso_unavailable)
                    )
                )
            )
        }
    }

    // The profile screen's names: the profile, its placeholders, and the events as the screen handles them.
    fun loadProfile(forceRefresh: Boolean): LiveData<Resource<ProfileDetails>> = getProfileLiveData(forceRefresh)

    /**
     * A single shimmer placeholder stands in for the list until profile data arrives.
     */
    fun buildLoadingItems(): List<EpoxyItem> = listOf(ShimmerPlaceholder())

    /**
     * Each read builds a new mapped flow over the same channel. Events without a case, such as the
     * link and snack bar events, pass through unchanged.
     */
    val promotionEvents: Flow<PromotionEvent>
        get() = getEventFlow().map { event ->
            when (event) {
                is PromotionEvent.LoyaltyProgramLinkClicked -> PromotionEvent.OpenUri(event.uri)
                PromotionEvent.ShowLoadingEvent -> PromotionEvent.ShowLoading
                PromotionEvent.RefreshEvent -> PromotionEvent.Refresh
                // The header's click (DNB customers) opens the profile details.
                PromotionEvent.HideMenuEvent -> PromotionEvent.OpenDetails
                PromotionEvent.ShowClickedEvent -> PromotionEvent.TapFeedback
                // Past ten taps on the profile image: the debug menu.
                PromotionEvent.ShowMenuEvent -> PromotionEvent.ConfirmSelection
                PromotionEvent.ClearStateEvent -> PromotionEvent.Idle
                else -> event
            }
        }

    /** Where the menu's entries lead; shouldShowDialog is the toggle's value (a DNB customer). */
    sealed class NavigationEvent {
        data class OpenCards(val shouldShowDialog: Boolean) : NavigationEvent()
        data class OpenLoans(val shouldShowDialog: Boolean) : NavigationEvent()
        data class OpenPromotions(val shouldShowDialog: Boolean) : NavigationEvent()
        data class OpenProgram(val shouldShowDialog: Boolean) : NavigationEvent()
        object OpenDestination : NavigationEvent()
        object OpenSettings : NavigationEvent()
        object OpenPrivacy : NavigationEvent()
        object OpenAbout : NavigationEvent()
    }

    /**
     * Like promotionEvents, each read builds a new flow. The value of a cards, loans, promotions
     * or program toggle becomes shouldShowDialog, and the remaining four toggles all map to
     * OpenDestination.
     */
    val navigationEvents: Flow<NavigationEvent>
        get() = getMenuEventFlow().map { toggle ->
            when (toggle) {
                is MenuToggleState.CardsToggled -> NavigationEvent.OpenCards(toggle.value)
                is MenuToggleState.LoansToggled -> NavigationEvent.OpenLoans(toggle.value)
                is MenuToggleState.PromotionsToggled -> NavigationEvent.OpenPromotions(toggle.value)
                is MenuToggleState.ProgramToggled -> NavigationEvent.OpenProgram(toggle.value)
                // Savings, insurance, investment and pension keep their value private: the common destination.
                else -> NavigationEvent.OpenDestination
            }
        }
}

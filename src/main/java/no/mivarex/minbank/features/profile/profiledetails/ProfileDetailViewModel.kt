/*
 * Loads a customer's profile together with their account list, merges the two into one resource
 * and turns the result into the display rows of the profile screen. On creation, and on each
 * loadProfile call, the customer-details and account flows are combined on the IO dispatcher. Each
 * combined success records whether a primary account exists, copies that account's name and number
 * into the details, and is posted to profileData. The screen passes details and a seasonal theme
 * back to buildItems, which assembles the header, contact, SSO and primary-account sections.
 * Clicks leave as one-off events on eventFlow, while fetchSsoLinkUrl and setSsoLoadingState feed
 * the SSO buttons' loading flags, which are read the next time buildItems runs.
 */
package no.mivarex.minbank.features.profile.profiledetails

import accountdata.InternalAccountRepository
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import components.ButtonModel
import components.DescriptionModel
import components.ListItemModel
import constants.ConstantCustomerInformationSsoLink
import constants.ConstantCustomerReLegitimationSsoLink
import contextservice.ContextService
import customerdata.ProfileRepository
import designsystem.ThemeColors
import featuretoggling.FeatureTogglingService
import app.ui2.AccountFormatter
import headers.SectionHeaderModel
import app.constants2.IconRes
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import strings.StringKey
import no.mivarex.common.data.repository.core.Status
import no.mivarex.common.remoteconfig.values.constant.ConstantSeasonalTheming
import no.mivarex.minbank.common.util.AccountNumberMasker
import no.mivarex.minbank.common.util.DateFormatter
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.models.aws.CustomerDetailsElectronicAddressGroup
import no.mivarex.minbank.models.aws.CustomerDetailsPhoneGroup
import no.mivarex.minbank.models.aws.CustomerDetailsPhoneType
import no.mivarex.minbank.models.dto.AccountDto
import no.mivarex.minbank.models.dto.CustomerDetailsDto
import no.mivarex.minbank.models.dto.formatFullName
import app.accounts.view.ProfileHeader
import app.accounts.view.TextWithTextButtonRight
import status.RequestState
import no.mivarex.minbank.models.dto.CustomerDetailsElectronicAddressDto
import no.mivarex.minbank.models.dto.CustomerDetailsPhoneDto
import status.Resource
import kotlinx.coroutines.Dispatchers
import saml.SsoService
import toggles.TogglePrimaryAccountChange
import toggles.ToggleSsoCid
import toggles.ToggleSsoCustomerInformation

class ProfileDetailViewModel(
    private val profileRepository: ProfileRepository,
    private val internalAccountRepository: InternalAccountRepository,
    private val contextService: ContextService,
    private val featureTogglingService: FeatureTogglingService,
    private val ssoService: SsoService,
    private val dispatcherIo: CoroutineDispatcher,
) : ViewModel() {

    /**
     * One-off UI actions; each value sent into eventChannel is received by only one collector of
     * eventFlow.
     */
    sealed class ProfileDetailEvent {
        data class OnDataUpdateClick(val dataItemType: CustomerDataItemType) : ProfileDetailEvent()
        data class OpenSsoLinkEvent(val url: String, val type: SsoLinkType) : ProfileDetailEvent()
    }

    /**
     * Payload posted to profileData: the merged customer details plus the seasonal theme
     * preference read when the combined flow was built.
     */
    data class ProfileDetails(
        val customerDetailsDto: CustomerDetailsDto,
        val seasonalThemePreference: ConstantSeasonalTheming.SeasonalThemePreference,
    )

    private val profileDataStore = MutableLiveData<Resource<ProfileDetails>>()
    /**
     * Buffered, so the send in dispatchEvent suspends only when the buffer is full rather than
     * waiting for a collector.
     */
    private val eventChannel = Channel<ProfileDetailEvent>(Channel.BUFFERED)
    val eventFlow: Flow<ProfileDetailEvent> = eventChannel.receiveAsFlow()
    /**
     * Written only in the both-success branch of combineProfileResources and read by
     * buildAccountSection and isPrimaryAccountLinked. It stays false until the first combined
     * success and keeps its last value through later loading or error emissions.
     */
    private var primaryAccountLinked: Boolean = false
    /**
     * Null until setSsoLoadingState runs; null and IDLE both give isLoading = false in
     * buildSsoItems, since only LOADING is checked.
     */
    private var customerInformationLoadingState: LoadingState? = null
    private var customerIdentificationLoadingState: LoadingState? = null

    /**
     * Placed after profileDataStore and eventChannel, which the launched collection uses; Kotlin
     * runs initializers and init blocks in declaration order.
     */
    init {
        loadProfile()
    }

    val profileData: LiveData<Resource<ProfileDetails>> get() = profileDataStore
    val isPrimaryAccountLinked: Boolean get() = primaryAccountLinked

    /**
     * Builds initials from the first character of each trimmed name, capitalized. For example, "
     * ola " and "nordmann" give "ON". A blank name contributes an empty string, so a blank last
     * name leaves one letter.
     */
    private fun formatCustomerIdentifier(dto: CustomerDetailsDto): String {
        return (dto.firstName.trim().take(1).toString()).capitalize() + (dto.lastName.trim().take(1).toString()).capitalize()
    }

    /**
     * The formatted birth date is both the suffix shown after the name and the second argument of
     * the accessibility label; a null date becomes an empty string in the label. The avatar comes
     * from the seasonal theme and may be null, no image URL is set, and the header has no click
     * handlers.
     */
    private fun buildHeaderItem(
        dto: CustomerDetailsDto,
        seasonalTheme: ConstantSeasonalTheming.SeasonalTheme,
        dateOfBirth: String?
    ): CarouselDefaults {
        val fullName = dto.formatFullName()
        return ProfileHeader(
            profileFullName = fullName,
            profileFullNameSuffix = dateOfBirth,
            profileFullIdentifier = formatCustomerIdentifier(dto),
            profileImageUrl = null,
            profileImageRes = seasonalTheme.avatar?.imageRes,
            profileInitialsBackgroundColor = ThemeColors.initialsBackground,
            isEditable = false,
            veritDescription = contextService.getFormattedString(
                StringKey.A_12_PROFILE_HEADER_ACCESSIBILITY_LABEL,
                fullName,
                dateOfBirth.orEmpty()
            ),
            onImageClick = null,
            onClick = null,
        )
    }

    /**
     * Rows come out in this order: section title, phone row, one or two email rows, the
     * mailing-address row (topped by the D_96 text), then the address-update disclaimer.
     */
    private fun buildContactSection(data: CustomerDetailItemData): List<Any> {
        val dto = data.customerDetailsDto
        val emailItems = buildEmailItems(dto)
        val template = contextService.getString(StringKey.D_96_PROFILE_EMAIL_DISCLAIMER)
        val mailingAddressModel = ListItemModel(
            title = dto.getMailingAddress(),
            descriptionTop = template,
            endIcon = null,
            backgroundColor = ThemeColors.rowBackground,
        )
        val addressSectionModel = DescriptionModel(
            contextService.getString(StringKey.D_98_PROFILE_UPDATE_ADDRESS_DISCLAIMER)
        )
        val list = listOf(mailingAddressModel, addressSectionModel)

        val title = SectionHeaderModel(
            contextService.getString(StringKey.A_56_PROFILE_CONTACT_TITLE),
            false,
        )
        return listOf(
            title,
            buildPhoneItem(dto)) + emailItems + list
    }

    /**
     * forceUpdate goes to both repositories. The seasonal preference is read once, here, so a
     * later change to the remote value only appears after loadProfile builds a new flow.
     */
    private fun combineProfileFlow(forceUpdate: Boolean): Flow<Resource<ProfileDetails>> {
        val customerDetailsFlow = profileRepository.getCustomerDetails(forceUpdate)
        val accountsFlow = internalAccountRepository.getAccounts(forceUpdate) as Flow<Resource<List<AccountDto>>>
        val seasonalThemePreference =
            (featureTogglingService.getValue(ConstantSeasonalTheming) as ConstantSeasonalTheming.SeasonalThemeConfig).preference
        // combine waits until both flows have emitted once, then re-runs the lambda on every new
        // value from either flow, using the latest value of the other.
        return combine(
            customerDetailsFlow,
            accountsFlow
        ) { profileResource, accountResource ->
            val combinedResource = combineProfileResources(profileResource, accountResource)
            mapProfileResource(combinedResource, seasonalThemePreference)
        }
    }

    /**
     * When linked, the section appears only if the isBlank check does not hold for both name and
     * number; otherwise nothing is added. When not linked, the header and description are always
     * shown with a placeholder row.
     */
    private fun buildAccountSection(data: CustomerDetailItemData): List<Any> {
        val models = mutableListOf<Any>()
        if (primaryAccountLinked) {
            // Only when both name and number are blank is the whole section, header included,
            // dropped. A linked account with just one of them blank still shows the row.
            if (!(data.customerDetailsDto.primaryAccountName.isBlank() && data.customerDetailsDto.primaryAccountNumber.isBlank())) {
                // The masked number is reused as the row's sub-text and as the input to the
                // formatted top description.
                val maskedAccountNumber = AccountNumberMasker.INSTANCE.formatAccountNumber(data.customerDetailsDto.primaryAccountNumber)
                val primaryAccountDto = TextWithTextButtonRight(
                    title = data.customerDetailsDto.primaryAccountName,
                    subText = maskedAccountNumber,
                    descriptionTop = AccountFormatter.INSTANCE.formatAccountDescription(contextService, maskedAccountNumber),
                    clickableText = contextService.getString(StringKey.D_42_PROFILE_PRIMARY_ACCOUNT_CHANGE),
                    onTextClick = primaryAccountClickAction,
                )
                val title = SectionHeaderModel(
                    contextService.getString(StringKey.D_66_PROFILE_PRIMARY_ACCOUNT_TITLE),
                    false,
                )
                val subtitle = DescriptionModel(contextService.getString(StringKey.D_68_PROFILE_PRIMARY_ACCOUNT_DESC))
                models.add(title)
                models.add(primaryAccountDto)
                models.add(subtitle)
            }
        } else {
            // Unlinked customers get a placeholder row whose title and sub-text both come from
            // string keys. The click action is the same one as the linked row's, so it is null
            // when the change toggle is off.
            val noPrimaryAccountDto = TextWithTextButtonRight(
                title = contextService.getString(StringKey.D_64_PROFILE_NO_PRIMARY_ACCOUNT_TITLE),
                subText = contextService.getString(StringKey.D_99_PROFILE_UPDATE_PHONE),
                onTextClick = primaryAccountClickAction,
            )
            val title = SectionHeaderModel(
                contextService.getString(StringKey.D_66_PROFILE_PRIMARY_ACCOUNT_TITLE),
            )
            val subtitle = DescriptionModel(
                contextService.getString(StringKey.D_68_PROFILE_PRIMARY_ACCOUNT_DESC),
            )
            models.add(title)
            models.add(noPrimaryAccountDto)
            models.add(subtitle)
        }
        return models
    }

    /**
     * Each SSO button appears only when its own toggle is on; the section title and description
     * appear when either toggle is on. With both toggles off the list is empty. Links and toggles
     * are read on every call, and each button shows a spinner when its loading state is LOADING.
     */
    private fun buildSsoItems(): List<Any> {
        fun emitCustomerInformationSso(url: String) {
            dispatchEvent(
                ProfileDetailEvent.OpenSsoLinkEvent(url, SsoLinkType.CUSTOMER_INFORMATION_SSO)
            )
        }

        fun emitCustomerIdentificationSso(url: String) {
            dispatchEvent(
                ProfileDetailEvent.OpenSsoLinkEvent(url, SsoLinkType.CUSTOMER_IDENTIFICATION_SSO)
            )
        }

        val customerReLegitimationSsoLink =
            featureTogglingService.getValue(ConstantCustomerReLegitimationSsoLink) as String
        val customerInformationSsoLink =
            featureTogglingService.getValue(ConstantCustomerInformationSsoLink) as String
        val isSsoCustomerInformationEnabled =
            featureTogglingService.getValue(ToggleSsoCustomerInformation) as Boolean
        val isSsoCIDEnabled =
            featureTogglingService.getValue(ToggleSsoCid) as Boolean
        val isSsoEnabled = isSsoCustomerInformationEnabled || isSsoCIDEnabled

        val generalInformationTitle = if (isSsoEnabled) {
            SectionHeaderModel(
                contextService.getString(StringKey.D_17_PROFILE_GENERAL_INFORMATION),
                false,
            )
        } else {
            null
        }
        val customerInformationModel = if (isSsoCustomerInformationEnabled) {
            ButtonModel(
                iconStart = IconRes.logInSuccess,
                text = contextService.getString(StringKey.D_27_PROFILE_CHANGE_NAME_TITLE),
                onClick = View.OnClickListener {
                    // The customer-information button opens the customer-information link, while
                    // the identification button below opens the re-legitimation link.
                    emitCustomerInformationSso(customerInformationSsoLink)
                },
                isLoading = customerInformationLoadingState == LoadingState.LOADING,
            )
        } else {
            null
        }
        val customerIdentificationModel = if (isSsoCIDEnabled) {
            ButtonModel(
                iconStart = IconRes.logInSuccess,
                text = contextService.getString(StringKey.D_26_PROFILE_CHANGE_PHONE_TITLE),
                onClick = View.OnClickListener {
                    emitCustomerIdentificationSso(customerReLegitimationSsoLink)
                },
                isLoading = customerIdentificationLoadingState == LoadingState.LOADING,
            )
        } else {
            null
        }
        val generalInformationDescription = if (isSsoEnabled) {
            DescriptionModel(
                contextService.getString(StringKey.D_14_PROFILE_GENERAL_INFORMATION_DESCRIPTION),
            )
        } else {
            null
        }

        return listOfNotNull(
            generalInformationTitle,
            customerInformationModel,
            customerIdentificationModel,
            generalInformationDescription
        )
    }

    /**
     * Called by the screen and rebuilt from scratch each time, so SSO loading flags and
     * primaryAccountLinked reflect their values at the moment of the call. Section order is
     * header, contact, SSO, then primary account.
     */
    fun buildItems(data: CustomerDetailItemData): List<Any> {
        return buildList {
            val dateOfBirth = DateFormatter.formatDate(data.customerDetailsDto.dateOfBirth)
            add(buildHeaderItem(data.customerDetailsDto, data.seasonalTheme, dateOfBirth))
            addAll(buildContactSection(data))
            addAll(buildSsoItems())
            addAll(buildAccountSection(data))
        }
    }

    /**
     * Takes the first PRIMARY and the first ALTERNATIVE address in list order. The primary row is
     * always emitted, with an empty title when no primary address exists. For example, with both
     * present the primary row gets the D_75 label and the alternative row gets D_72; with only a
     * primary, that row gets D_72.
     */
    private fun buildEmailItems(dto: CustomerDetailsDto): List<Any> {
        val primaryEmail = (dto.electronicAddress as List<CustomerDetailsElectronicAddressDto>).firstOrNull {
            it.electronicAddressGroup == CustomerDetailsElectronicAddressGroup.PRIMARY
        }?.electronicAddressValue
        val alternativeEmail = dto.electronicAddress.firstOrNull {
            it.electronicAddressGroup == CustomerDetailsElectronicAddressGroup.ALTERNATIVE
        }?.electronicAddressValue
        val primaryEmailDescription = if (alternativeEmail != null) {
            contextService.getString(StringKey.D_75_PROFILE_EMAIL_PRIMARY_TITLE)
        } else {
            contextService.getString(StringKey.D_72_PROFILE_EMAIL_TITLE)
        }
        val primaryEmailModel = ListItemModel(
            title = primaryEmail.orEmpty(),
            descriptionTop = primaryEmailDescription,
            endIcon = null,
            backgroundColor = ThemeColors.rowBackground,
        )
        val alternativeEmailModel = alternativeEmail?.let {
            ListItemModel(
                title = it,
                descriptionTop = contextService.getString(StringKey.D_72_PROFILE_EMAIL_TITLE),
                endIcon = null,
                backgroundColor = ThemeColors.rowBackground,
            )
        }
        return listOfNotNull(
            primaryEmailModel,
            alternativeEmailModel
        )
    }

    private fun buildPhoneItem(dto: CustomerDetailsDto): CarouselDefaults {
        // Only a PRIMARY-group MOBILE entry qualifies, and the first match wins. Prefix "47" with
        // number "12345678" gives "(+47) 12345678"; an empty prefix gives the bare number; no
        // match gives a row with an empty title.
        val phone = (dto.phone as List<CustomerDetailsPhoneDto>).firstOrNull {
            it.phoneGroup == CustomerDetailsPhoneGroup.PRIMARY && it.phoneType == CustomerDetailsPhoneType.MOBILE
        }?.let { phone ->
            if (phone.phoneCountryPrefix.isEmpty()) {
                phone.phoneNumber
            } else {
                "(+${phone.phoneCountryPrefix}) ${phone.phoneNumber}"
            }
        }
        return ListItemModel(
            title = phone.orEmpty(),
            descriptionTop = contextService.getString(StringKey.D_79_PROFILE_PHONE_DESCRIPTION),
            endIcon = null,
            backgroundColor = ThemeColors.rowBackground,
        )
    }

    private fun combineProfileResources(
        profileResource: Resource<CustomerDetailsDto>,
        accountResource: Resource<List<AccountDto>>
    ): Resource<CustomerDetailsDto> {
        // The branches are checked in order, so a pair of successes wins first and any loading
        // wins over errors. For example, profile SUCCESS with account ERROR reaches the fourth
        // branch, while profile PARTIAL_SUCCESS with account SUCCESS matches none of the first
        // four and falls to the generic error.
        return when {
            profileResource.status == Status.SUCCESS && accountResource.status == Status.SUCCESS -> {
                val primaryAccount =
                    accountResource.data?.firstOrNull { it.isPrimaryAccount == true }
                // Both fields are overwritten, even with empty strings when no account is flagged
                // primary, so buildAccountSection then treats the account as missing.
                val customerDetailsDto = profileResource.data?.copy(
                    primaryAccountName = primaryAccount?.accountName.orEmpty(),
                    primaryAccountNumber = primaryAccount?.accountNumber.orEmpty(),
                )
                // isPrimaryAccount is compared with true, so null counts as not primary; null
                // account data also yields false.
                primaryAccountLinked = (accountResource.data?.any { it.isPrimaryAccount == true } ?: false)
                Resource.success(customerDetailsDto)
            }

            profileResource.status == Status.LOADING || accountResource.status == Status.LOADING -> {
                Resource.loading()
            }

            profileResource.status == Status.ERROR -> {
                Resource.error(profileResource.error)
            }

            // A failed account lookup still shows the customer details
            accountResource.status == Status.ERROR && profileResource.status == Status.SUCCESS -> {
                // Details pass through unchanged, and primaryAccountLinked keeps whatever value it
                // had before.
                Resource.success(profileResource.data)
            }

            else -> {
                Resource.error(Resource.ErrorCode.ResourceException(Exception("Failed to combine Profile data")))
            }
        }
    }

    private fun mapProfileResource(
        resource: Resource<CustomerDetailsDto>,
        theme: ConstantSeasonalTheming.SeasonalThemePreference
    ): Resource<ProfileDetails> {
        // The when has no else and covers all four statuses. Each branch wraps any data with the
        // theme, keeps null data as null, and in the error branch keeps both the original error
        // and any data.
        return when (resource.status) {
            Status.SUCCESS -> Resource.success(
                resource.data?.let {
                    ProfileDetails(customerDetailsDto = it, seasonalThemePreference = theme)
                }
            )
            Status.LOADING -> Resource.loading()
            Status.PARTIAL_SUCCESS -> Resource.partialSuccess(
                resource.data?.let {
                    ProfileDetails(customerDetailsDto = it, seasonalThemePreference = theme)
                }
            )
            Status.ERROR -> Resource.error(
                resource.error,
                resource.data?.let {
                    ProfileDetails(customerDetailsDto = it, seasonalThemePreference = theme)
                }
            )
        }
    }

    /**
     * Each call starts its own coroutine on Main; an event still waiting to be sent is dropped if
     * viewModelScope is cancelled.
     */
    private fun dispatchEvent(event: ProfileDetailEvent) {
        viewModelScope.launch(Dispatchers.Main) {
            eventChannel.send(event)
        }
    }

    // Only offered when changing the primary account is enabled
    private val primaryAccountClickAction: (() -> Unit)? =
        if (featureTogglingService.getValue(TogglePrimaryAccountChange) as Boolean) {
            { dispatchEvent(ProfileDetailEvent.OnDataUpdateClick(CustomerDataItemType.PRIMARY_ACCOUNT)) }
        } else {
            null
        }

    /**
     * Returns a new LiveData per call that holds Loading right away, then a single result posted
     * from the IO dispatcher. On success the pair's Boolean is always true and the String is the
     * URL built by ssoService; without a valid session the result is a Failure.
     */
    fun fetchSsoLinkUrl(url: String): LiveData<RequestState<Pair<Boolean, String>>> {
        val result = MutableLiveData<RequestState<Pair<Boolean, String>>>()
        result.postValue(RequestState.Loading())
        viewModelScope.launch(dispatcherIo) {
            if (ssoService.isSessionValid()) {
                val ssoUrl = ssoService.buildSsoUrl(url)
                result.postValue(RequestState.Success(true to ssoUrl))
            } else {
                result.postValue(RequestState.Failure(Throwable("User needs to re-authenticate.")))
            }
        }
        return result
    }

    /**
     * Both states are reset before one is set, so at most one SSO button shows loading. For
     * example, setting information to LOADING and then identification to LOADING leaves
     * information IDLE. Nothing is rebuilt here; buildItems picks up the change on its next call.
     */
    fun setSsoLoadingState(type: SsoLinkType, loadingState: LoadingState) {
        customerIdentificationLoadingState = LoadingState.IDLE

        customerInformationLoadingState = LoadingState.IDLE

        when (type) {
            SsoLinkType.CUSTOMER_INFORMATION_SSO -> customerInformationLoadingState = loadingState
            SsoLinkType.CUSTOMER_IDENTIFICATION_SSO -> customerIdentificationLoadingState = loadingState
        }
    }

    /**
     * Each call launches another collection in viewModelScope. postValue hands values to the main
     * thread, and LiveData keeps only the latest of values posted in quick succession.
     */
    fun loadProfile(forceUpdate: Boolean = false) {
        viewModelScope.launch(dispatcherIo) {
            combineProfileFlow(forceUpdate).collect {
                profileDataStore.postValue(it)
            }
        }
    }

    enum class CustomerDataItemType {
        PROFILE_IMAGE,
        MOBILE,
        EMAIL_PRIMARY,
        EMAIL_SECONDARY,
        ADDRESS,
        PRIMARY_ACCOUNT,
    }

    enum class SsoLinkType {
        CUSTOMER_INFORMATION_SSO,
        CUSTOMER_IDENTIFICATION_SSO
    }

    /**
     * Input to buildItems: the details feed every section, and seasonalTheme supplies only the
     * header avatar.
     */
    data class CustomerDetailItemData(
        var customerDetailsDto: CustomerDetailsDto,
        val seasonalTheme: ConstantSeasonalTheming.SeasonalTheme,
    )
}

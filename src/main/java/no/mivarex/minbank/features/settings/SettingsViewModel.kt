/*
 * Builds the rows of the settings list and reacts to taps on them. buildItems assembles the
 * sections in a fixed order, checking feature toggles each time it runs. Every clickable row gets
 * a listener that passes a SettingsAction to the caller's callback, so the view model itself
 * navigates nowhere. Preference-backed rows read SharedPreferences at build time and write back on
 * change. getOptedInAccounts loads external providers and records the opted-in count in
 * optedInCount, which the language row shows as a label, so the label changes only when buildItems
 * runs again after that load. onVersionTapped keeps its own tap counter and toast between calls.
 */
package no.mivarex.minbank.features.settings

import accounts.external.ExternalProviderService
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.card.epoxy.TextModel
import app.card.epoxy.TextWithSwitch
import resources.Drawables
import app.constants2.SlotConstants
import app.items.SectionHeader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import no.mivarex.minbank.models.dto.AccountsExternalProvidersDto
import status.Resource
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.util.AppInfo
import no.mivarex.minbank.common.util.withCopyAction
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.models.ExternalProviderStatus
import app.resources.ResourceProvider
import app.ui2.DebugInfoBuilder
import app.constants2.AttributeIds
import toggles.AccountsOverviewFeature
import toggles.DeveloperModeFeature
import toggles.ExternalAccountsFeature
import toggles.LanguageFeature
import toggles.ManageAccountsFeature
import toggles.MarketingFeature
import toggles.NotificationsFeature
import toggles.ProfileFeature
import app.store.ItemStateStore

/**
 * The application context is used only during construction, to read the version string; it is not
 * kept as a field.
 */
class SettingsViewModel(
  private val applicationContextService: ResourceProvider,
  private val sharedPreferences: SharedPreferences,
  private val featureTogglingService: ItemStateStore,
  private val externalAccountRepository: ExternalProviderService,
  private val dispatcherIo: CoroutineDispatcher,
  applicationContext: Context
) : ViewModel() {

  /**
   * Read once here, so the version row, its copy action and the support subtitle all use the same
   * string for the life of the view model.
   */
  private val displayName: String = AppInfo.INSTANCE.getVersionWithTag(applicationContext)

  /**
   * Counts version taps across calls to onVersionTapped; only that method changes it, and only
   * upward.
   */
  private var tapCount = 0

  /**
   * The last toast shown by onVersionTapped, kept so the next tap can cancel it before showing
   * another.
   */
  private var developerToast: Toast? = null

  /**
   * Sections come in this order: accounts (only if either accounts toggle is on), the licenses
   * row, profile, marketing, legal, security, scan warning, then other. For example, with
   * AccountsOverviewFeature on and ManageAccountsFeature off, the list starts with the accounts
   * header and a row that emits AccountsAction. A new list is returned on every call and reflects
   * the current toggles and preferences.
   */
  fun buildItems(lambda: (SettingsAction) -> Unit): List<CarouselDefaults> {
    val items = mutableListOf<CarouselDefaults>()

    // Either toggle opens the section, and ManageAccountsFeature then only picks which action its
    // single row emits.
    if (featureTogglingService.load(AccountsOverviewFeature) || featureTogglingService.load(ExternalAccountsFeature)) {
      items += buildHeaderItems()
      if (featureTogglingService.load(ManageAccountsFeature)) {
        items += buildManageAccountItems(lambda)
      } else {
        items += buildAccountLinkItems(lambda)
      }
    }

    // Despite the builder's name, this adds the licenses row, and that row has no header of its
    // own.
    items += buildSupportItem(lambda)
    // The row added under ProfileFeature is the profile row, which emits ProfileAction; the data
    // consent row sits in the legal section instead.
    if (featureTogglingService.load(ProfileFeature)) {
      items += buildDataConsentItem(lambda)
    }
    if (featureTogglingService.load(MarketingFeature)) {
      items += buildMarketingItems(lambda)
    }
    items += buildLegalItems(lambda)
    items += buildSecurityItems(lambda)
    items += buildScanWarningItems()
    items += buildOtherItems(lambda)

    return items
  }

  /**
   * Delegates to DebugInfoBuilder with the resource provider, the cached version string and the
   * preferences.
   */
  fun getSubtitle(): String {
    return DebugInfoBuilder.INSTANCE.buildSupportInfo(applicationContextService, displayName, sharedPreferences)
  }

  private fun buildOtherItems(onAction: (SettingsAction) -> Unit): MutableList<CarouselDefaults> {
    val items = mutableListOf<CarouselDefaults>()

    val version = displayName

    items += SectionHeader(id = getString(SlotConstants.otherHeader))

    // Tapping the version row emits ChangePinAction through onChangePinClick; onVersionTapped is
    // not called from here. withCopyAction is given the same version string that is displayed.
    items += TextModel(
      getString(SlotConstants.versionTitle),
      null,
      rightSideDescription = version,
      onClickListener = { onChangePinClick(onAction, it) },
    ).withCopyAction(version)

    // The stored crash id defaults to an empty string, and the row appears only when the id is
    // non-empty, so a null or empty value hides it.
    val crashid = sharedPreferences.getString("preference_key_crash_id", "")
    if (!crashid.isNullOrEmpty()) {
      items += TextModel(
        getString(SlotConstants.crashIdTitle),
        null,
        rightSideDescription = crashid,
      ).withCopyAction(crashid)
    }

    if (featureTogglingService.load(NotificationsFeature)) {
      items += TextModel(
        getString(SlotConstants.notificationsTitle),
        onClickListener = { onNotificationsClick(onAction, it) },
      )
    }

    // The security and about rows are built directly rather than through createItem, so they get
    // no icon or chevron from it. This row emits SecurityAction, separate from the section that
    // buildSecurityItems builds.
    items += TextModel(
      applicationContextService.getString2(SlotConstants.securityTitle),
      onClickListener = { onSecurityClick(onAction, it) },
    )

    items +=
      TextModel(
        applicationContextService.getString2(SlotConstants.aboutTitle),
        onClickListener = { onAboutClick(onAction, it) },
        titleTextColor = AttributeIds.aboutTitleColor,
      )

    return items
  }

  /**
   * The View parameter is ignored here and in every other on...Click helper; each one only
   * forwards one fixed action.
   */
  private fun onChangePinClick(onAction: (SettingsAction) -> Unit, v: View) {
    onAction(SettingsAction.ChangePinAction)
  }

  private fun onNotificationsClick(onAction: (SettingsAction) -> Unit, v: View) {
    onAction(SettingsAction.NotificationsAction)
  }

  private fun onSecurityClick(onAction: (SettingsAction) -> Unit, v: View) {
    onAction(SettingsAction.SecurityAction)
  }

  private fun onAboutClick(onAction: (SettingsAction) -> Unit, v: View) {
    onAction(SettingsAction.AboutAction)
  }

  private fun buildSupportItem(onAction: (SettingsAction) -> Unit): CarouselDefaults {
    return createItem(
      title = applicationContextService.getString2(SlotConstants.licensesTitle),
      icon = Drawables.iconLicenses,
      onItemClick = { onLicensesClick(onAction, it) }
    )
  }

  private fun onLicensesClick(onAction: (SettingsAction) -> Unit, v: View) {
    onAction(SettingsAction.LicensesAction)
  }

  private fun buildLanguageItem(onAction: (SettingsAction) -> Unit): List<CarouselDefaults> {
    // Read at build time. Before getOptedInAccounts succeeds the count is -1, and with no opted-in
    // providers it is 0, so neither case shows a label; with 3 opted in, the row shows "3".
    val count = optedInCount
    // No count is shown until at least one provider is opted in.
    val label = count.takeIf { it > 0 }?.toString()
    return listOf(
      createItem(
        title = getString(SlotConstants.languageTitle),
        icon = Drawables.iconLanguage,
        onItemClick = { onLanguageClick(onAction, it) },
        rightSideDescription = label
      )
    )
  }

  private fun onLanguageClick(onAction: (SettingsAction) -> Unit, v: View) {
    onAction(SettingsAction.LanguageAction)
  }

  private fun buildHeaderItems(): List<CarouselDefaults> = listOf(
    SectionHeader(id = getString(SlotConstants.accountsHeader))
  )

  private fun buildAccountLinkItems(onAction: (SettingsAction) -> Unit): List<CarouselDefaults> {
    return listOf(
      createItem(
        title = getString(SlotConstants.accountsTitle),
        icon = Drawables.iconAccounts,
        onItemClick = { onAccountsClick(onAction, it) }
      )
    )
  }

  private fun onAccountsClick(onAction: (SettingsAction) -> Unit, v: View) {
    onAction(SettingsAction.AccountsAction)
  }

  private fun buildLegalItems(onAction: (SettingsAction) -> Unit): List<CarouselDefaults> {
    return listOf(
      SectionHeader(id = getString(SlotConstants.legalHeader)),
      createItem(
        title = getString(SlotConstants.privacyTitle),
        icon = Drawables.iconPrivacy,
        onItemClick = { onPrivacyClick(onAction, it) }
      ),
      createItem(
        title = getString(SlotConstants.dataConsentTitle),
        icon = Drawables.iconDataConsent,
        onItemClick = { onDataConsentClick(onAction, it) }
      ),
    )
  }

  private fun onPrivacyClick(onAction: (SettingsAction) -> Unit, v: View) {
    onAction(SettingsAction.PrivacyAction)
  }

  private fun onDataConsentClick(onAction: (SettingsAction) -> Unit, v: View) {
    onAction(SettingsAction.DataConsentAction)
  }

  /**
   * Uses the same title and icon as the plain account row; only the emitted action differs.
   */
  private fun buildManageAccountItems(onAction: (SettingsAction) -> Unit): List<CarouselDefaults> {
    return listOf(
      createItem(
        title = getString(SlotConstants.accountsTitle),
        icon = Drawables.iconAccounts,
        onItemClick = { onManageAccountsClick(onAction, it) }
      )
    )
  }

  private fun onManageAccountsClick(onAction: (SettingsAction) -> Unit, v: View) {
    onAction(SettingsAction.ManageAccountsAction)
  }

  private fun buildDataConsentItem(onAction: (SettingsAction) -> Unit): CarouselDefaults {
    return createItem(
      title = getString(SlotConstants.profileTitle),
      icon = Drawables.iconProfile,
      onItemClick = { onProfileClick(onAction, it) }
    )
  }

  private fun onProfileClick(onAction: (SettingsAction) -> Unit, v: View) {
    onAction(SettingsAction.ProfileAction)
  }

  private fun buildMarketingItems(onAction: (SettingsAction) -> Unit): List<CarouselDefaults> {
    return mutableListOf<CarouselDefaults>().apply {
      add(
        createItem(
          title = getString(SlotConstants.marketingTitle),
          icon = Drawables.iconMarketing,
          onItemClick = { onMarketingClick(onAction, it) }
        )
      )
    }
  }

  private fun onMarketingClick(onAction: (SettingsAction) -> Unit, v: View) {
    onAction(SettingsAction.MarketingAction)
  }

  /**
   * When LanguageFeature is on, the language row sits between the section header and the terms
   * row.
   */
  private fun buildSecurityItems(onAction: (SettingsAction) -> Unit): List<CarouselDefaults> {
    return mutableListOf<CarouselDefaults>().apply {
      add(SectionHeader(id = getString(SlotConstants.securityHeader)))
      if (featureTogglingService.load(LanguageFeature)) {
        addAll(buildLanguageItem(onAction))
      }
      add(
        createItem(
          title = getString(SlotConstants.termsTitle),
          icon = Drawables.iconTerms,
          onItemClick = { onTermsClick(onAction, it) }
        )
      )
    }
  }

  private fun onTermsClick(onAction: (SettingsAction) -> Unit, v: View) {
    onAction(SettingsAction.TermsAction)
  }

  /**
   * Uses the same preference key that onScanWarningToggled writes, so a toggle shows up the next
   * time the list is built. The switch is always enabled and starts idle.
   */
  private fun buildScanWarningItems(): List<CarouselDefaults> {
    return listOf(
      SectionHeader(id = getString(SlotConstants.scanWarningHeader)),
      TextWithSwitch(
        title = getString(SlotConstants.scanWarningTitle),
        description = getString(SlotConstants.scanWarningDescription),
        checkChangeListener = ::onScanWarningToggled,
        switchState = sharedPreferences.getBoolean("preference_key_invoice_scan_warning", true),
        switchEnabled = true,
        loadingState = LoadingState.IDLE
      )
    )
  }

  /**
   * Saves the switch state on every change. The switch starts from the stored value, or checked
   * when none is stored, each time the list is built.
   */
  private fun onScanWarningToggled(button: CompoundButton, checked: Boolean) {
    savePreference(
      "preference_key_invoice_scan_warning",
      checked
    )
  }

  /**
   * Does nothing, and does not count the tap, while DeveloperModeFeature is off.
   */
  fun onVersionTapped(context: Context) {
    if (!featureTogglingService.load(DeveloperModeFeature))
      return

    // Cancels the previous toast so rapid taps replace it instead of queuing behind it.
    developerToast?.apply { cancel() }

    // The branch is chosen from the count before this tap is added.
    developerToast = when {
      // The first three taps (counts 0 to 2) show nothing.
      tapCount < 3 -> null
      // Covers counts 3 to 6: count 3 shows 4 steps and count 6 shows 1 step.
      tapCount < 7 -> Toast.makeText(
        context, "You are now " + (7 - tapCount)
            .toString() + " steps away from being a developer.", Toast.LENGTH_SHORT
      )

      // Reached on the eighth tap, at count 7.
      tapCount == 7 -> Toast.makeText(context, "You are now a developer!", Toast.LENGTH_SHORT)

      // Covers counts 8 to 14.
      tapCount < 15 -> Toast.makeText(context, "One of us! One of us!", Toast.LENGTH_SHORT)

      // From count 15 on, every tap starts an ACTION_VIEW activity for a fixed link and shows no
      // toast.
      tapCount >= 15 -> {
        ContextCompat.startActivity(
          context,
          Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://youtu.be/dQw4w9WgXcQ")
          ), null
        )
        null
      }

      else -> null
    }
    developerToast?.show()
    // Incremented after the branch, so the next call sees this tap.
    tapCount++
  }

  // -1 until the external providers have been loaded
  private var optedInCount: Int = -1

  /**
   * Shorthand for the resource provider's getString2, used by most builders.
   */
  private fun getString(resId: Int): String {
    return applicationContextService.getString2(resId)
  }

  /**
   * Every row made here gets the chevron. rightSideDescription defaults to null, and only the
   * language row passes a label.
   */
  private fun createItem(
    title: String,
    icon: Int?,
    onItemClick: View.OnClickListener,
    rightSideDescription: String? = null
  ): TextModel {
    return TextModel(
      title = title,
      rightSideDescription = rightSideDescription,
      icon = icon,
      iconChevron = Drawables.chevron,
      onClickListener = onItemClick,
    )
  }

  /**
   * apply() updates the in-memory preferences at once and writes to disk in the background, so no
   * result or failure is reported back.
   */
  private fun savePreference(key: String, value: Boolean) {
    sharedPreferences.edit().putBoolean(key, value).apply()
  }

  /**
   * Each call starts a new fetchExternalProviders request and returns LiveData that collects it on
   * dispatcherIo while the LiveData is observed.
   */
  fun getOptedInAccounts(): LiveData<Boolean> {
    // This cast checks only the Flow type; the element types are erased, so a mismatch would
    // surface only when items are read.
    val source = externalAccountRepository.fetchExternalProviders(null, false) as Flow<Resource<List<AccountsExternalProvidersDto>>>
    return source.map { value ->
      val content = value.takeIf { it.status == Status.SUCCESS }?.data
      if (content != null) {
        // For example, providers with statuses OPTED_IN, something else and OPTED_IN give a count
        // of 2 and emit true.
        val outlets = content.filter { it.status == ExternalProviderStatus.OPTED_IN }
        // buildLanguageItem reads this value later; an empty successful list sets it to 0.
        optedInCount = outlets.size
        true
      } else {
        // A non-success emission leaves the previous count untouched.
        false
      }
    }.asLiveData(dispatcherIo)
  }
}

/*
 * Defines the actions a settings row can hand to the callback that SettingsViewModel.buildItems
 * receives. The singleton objects carry no data, and the data classes carry a new switch value, so
 * two such actions with the same value compare equal.
 */
package no.mivarex.minbank.features.settings

import android.net.Uri
import android.widget.CompoundButton

sealed class SettingsAction {
  object AboutAction : SettingsAction()
  object LicensesAction : SettingsAction()
  data object ResetDeveloperAction : SettingsAction()
  object AccountsAction : SettingsAction()
  object HelpAction : SettingsAction()
  object LanguageAction : SettingsAction()
  object SecurityAction : SettingsAction()
  object NotificationsAction : SettingsAction()
  object PrivacyAction : SettingsAction()
  object ManageAccountsAction : SettingsAction()
  object MarketingAction : SettingsAction()
  object ProfileAction : SettingsAction()
  object DataConsentAction : SettingsAction()
  object SupportAction : SettingsAction()
  /**
   * This is a plain class, not a data class, so two instances holding the same two Uris are not
   * equal.
   */
  class OpenLinksAction(val primaryUri: Uri, val noUri: Uri): SettingsAction()
  object TermsAction : SettingsAction()
  object ChangePinAction : SettingsAction()
  data class MarketingConsentAction(val enabled: Boolean) : SettingsAction()
  data class EmailConsentAction(val enabled: Boolean) : SettingsAction()
  data class PushConsentAction(val enabled: Boolean) : SettingsAction()
  data class SmsConsentAction(val enabled: Boolean) : SettingsAction()
  /**
   * Keeps a reference to the switch view along with its new state, so equality also involves that
   * view.
   */
  data class SwitchSubscriptionStatus(val buttonView: CompoundButton, val switchState: Boolean) : SettingsAction()
}

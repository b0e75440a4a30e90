/*
 * Collects Android drawable and string resource ids into one immutable data class per screen,
 * bottom sheet or prompt, and nests one instance of each in ResourcesConfig. Every constructor
 * parameter defaults to a library resource id, so a caller names only the ids it wants to replace
 * and keeps the rest. Each group has a companion DEFAULT built from its no-argument constructor,
 * and the top-level DEFAULT is built the same way. Many ids are shared between groups, but setting
 * a field changes only that field. Every other group that uses the same id keeps the library
 * default.
 */
package no.mivarex.ciam.authenticationlib.identity.core.config

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import no.mivarex.minbank.R

/**
 * Holds seventeen group fields, and data class equals compares them all down to their Int ids. For
 * example, ResourcesConfig(pinAuthScreen = PinAuthScreen(toolbarTitle =
 * R.string.ciam_lib_pin_input_toolbar_title)) differs from DEFAULT in that one id and is equal to
 * it in the other sixteen fields. To change one id inside an existing config, copy both levels:
 * config.copy(pinAuthScreen = config.pinAuthScreen.copy(toolbarTitle = ...)). A single outer copy
 * with a freshly built group would reset that group's other ids to their defaults.
 */
data class ResourcesConfig constructor(
    val bankIdScreen: BankIdScreen = BankIdScreen.DEFAULT,
    val bankIdMobileBirthDayScreen: BankIdMobileBirthDayScreen = BankIdMobileBirthDayScreen.DEFAULT,
    val bankIdMobilePhoneScreen: BankIdMobilePhoneScreen = BankIdMobilePhoneScreen.DEFAULT,
    val biometricLoginScreen: BiometricLoginScreen = BiometricLoginScreen.DEFAULT,
    val biometricRegistrationScreen: BiometricRegistrationScreen = BiometricRegistrationScreen.DEFAULT,
    val biometricSetupScreen: BiometricSetupScreen = BiometricSetupScreen.DEFAULT,
    val biometricPrompt: BiometricPrompt = BiometricPrompt.DEFAULT,
    val obneZaScreen: ObneZaScreen = ObneZaScreen.DEFAULT,
    val errorScreen: ErrorScreen = ErrorScreen.DEFAULT,
    val loadingScreen: LoadingScreen = LoadingScreen.DEFAULT,
    val loginChooserScreen: LoginChooserScreen = LoginChooserScreen.DEFAULT,
    val onboardingCompleteScreen: OnboardingCompleteScreen = OnboardingCompleteScreen.DEFAULT,
    val pinAuthScreen: PinAuthScreen = PinAuthScreen.DEFAULT,
    val pinInformationScreen: PinInformationScreen = PinInformationScreen.DEFAULT,
    val pinInputScreen: PinInputScreen = PinInputScreen.DEFAULT,
    val securitySettingsScreen: SecuritySettingsScreen = SecuritySettingsScreen.DEFAULT,
    val pinBottomSheet: PinBottomSheet = PinBottomSheet.DEFAULT,
) {

    companion object {
        /**
         * Each field's default expression reads the group's own DEFAULT, so
         * ResourcesConfig.DEFAULT.bankIdScreen is the same object as BankIdScreen.DEFAULT (===),
         * not just equal to it.
         */
        val DEFAULT: ResourcesConfig = ResourcesConfig()
    }

    /**
     * errorSsnOther and errorSsnValidation default to the same string id. Overriding one does not
     * change the other. continueButtonLabel is the same id used by the mobile, birthday and
     * ObneZa screens.
     */
    data class BankIdScreen constructor(
        @get:DrawableRes val illustration: Int = R.drawable.ciam_lib_illustration_bankid,

        @get:StringRes val toolbarTitle: Int = R.string.ciam_lib_bank_id_toolbar_title,
        @get:StringRes val description: Int = R.string.ciam_lib_bank_id_description,

        @get:StringRes val continueButtonLabel: Int = R.string.ciam_lib_bank_id_continue_button_label,

        @get:StringRes val errorSsnValidation: Int = R.string.ciam_lib_bank_id_error_ssn_validation,
        @get:StringRes val errorSsnTooShort: Int = R.string.ciam_lib_bank_id_error_ssn_too_short,
        @get:StringRes val errorSsnOther: Int = R.string.ciam_lib_bank_id_error_ssn_validation,
    ) {

        /**
         * Every group follows this pattern. DEFAULT is created once, when the companion is first
         * accessed, and every property is a val Int, so that one instance cannot change after
         * creation.
         */
        companion object {
            val DEFAULT: BankIdScreen = BankIdScreen()
        }
    }

    data class BankIdMobilePhoneScreen constructor(
        @get:DrawableRes val illustration: Int = R.drawable.ciam_lib_illustration_bankid_mobile,

        @get:StringRes val toolbarTitle: Int = R.string.ciam_lib_bank_id_mobile_toolbar_title,
        @get:StringRes val description: Int = R.string.ciam_lib_bank_id_mobile_description,
        @get:StringRes val numberPrefix: Int = R.string.ciam_lib_bank_id_mobile_number_prefix,

        @get:StringRes val continueButtonLabel: Int = R.string.ciam_lib_bank_id_continue_button_label,

        @get:StringRes val errorNumberTooShort: Int = R.string.ciam_lib_bank_id_mobile_error_number_too_short,
        @get:StringRes val errorNumberIncorrectFirstDigit: Int = R.string.ciam_lib_bank_id_mobile_error_number_incorrect_first_digit,
    ) {

        companion object {
            val DEFAULT: BankIdMobilePhoneScreen = BankIdMobilePhoneScreen()
        }
    }

    /**
     * Shares its continue label id with the other BankID and ObneZa screens.
     */
    data class BankIdMobileBirthDayScreen constructor(
        @get:DrawableRes val illustration: Int = R.drawable.ciam_lib_illustration_bankid_birthday,

        @get:StringRes val toolbarTitle: Int = R.string.ciam_lib_bank_id_mobile_birthday_toolbar_title,
        @get:StringRes val description: Int = R.string.ciam_lib_bank_id_mobile_birthday_description,
        @get:StringRes val continueButtonLabel: Int = R.string.ciam_lib_bank_id_continue_button_label,
        @get:StringRes val errorValidation: Int = R.string.ciam_lib_bank_id_mobile_birthday_error_validation,
    ) {

        companion object {
            val DEFAULT: BankIdMobileBirthDayScreen = BankIdMobileBirthDayScreen()
        }
    }

    /**
     * The two animation fields default to the same drawable ids as in BiometricRegistrationScreen
     * and BiometricSetupScreen, and setting them here affects only this group.
     * loggingInToolbarTitle defaults to the enrol-device title id that the registration and setup
     * titles and BiometricPrompt.enrollDeviceTitle also use. genericToolbarTitle shares its id
     * with BiometricPrompt.authenticateTitle. The with-name and without-name descriptions default
     * to the same pair as LoadingScreen.
     */
    data class BiometricLoginScreen constructor(
        @get:DrawableRes val bankBrandLogo: Int = R.drawable.ciam_lib_ic_bank_brand_logo,

        @get:DrawableRes val faceToFingerAnimation: Int = R.drawable.ciam_lib_fingerprint_fingerprintbutton_catch_to_hold,
        @get:DrawableRes val fingerToFaceAnimation: Int = R.drawable.ciam_lib_fingerprint_fingerprintbutton_hold_to_catch,

        @get:StringRes val genericToolbarTitle: Int = R.string.ciam_lib_biometrics_generic_toolbar_title,
        @get:StringRes val genericDescription: Int = R.string.ciam_lib_biometrics_generic_description,
        @get:StringRes val loggingInToolbarTitle: Int = R.string.ciam_lib_biometric_auth_enrol_device_title,
        @get:StringRes val loggingInWithNameDescription: Int = R.string.ciam_lib_logging_in_with_name_description,
        @get:StringRes val loggingInWithoutNameDescription: Int = R.string.ciam_lib_logging_in_without_name_description,

        @get:StringRes val genericErrorTitle: Int = R.string.ciam_lib_dialog_generic_error_title,
        @get:StringRes val genericErrorDescription: Int = R.string.ciam_lib_dialog_generic_error_description,
    ) {

        companion object {
            val DEFAULT: BiometricLoginScreen = BiometricLoginScreen()
        }
    }

    /**
     * toolbarTitle and title both default to the enrol-device title id, so by default they resolve
     * to the same text, and overriding one leaves the other at the shared id. headerDescription
     * uses the subtitle id that BiometricSetupScreen.description and
     * BiometricPrompt.enrollDeviceSubtitle also default to.
     */
    data class BiometricRegistrationScreen constructor(
        @get:DrawableRes val faceToFingerAnimation: Int = R.drawable.ciam_lib_fingerprint_fingerprintbutton_catch_to_hold,
        @get:DrawableRes val fingerToFaceAnimation: Int = R.drawable.ciam_lib_fingerprint_fingerprintbutton_hold_to_catch,

        @get:StringRes val toolbarTitle: Int = R.string.ciam_lib_biometric_auth_enrol_device_title,
        @get:StringRes val title: Int = R.string.ciam_lib_biometric_auth_enrol_device_title,
        @get:StringRes val headerDescription: Int = R.string.ciam_lib_biometric_auth_enrol_device_subtitle,
        @get:StringRes val laterButtonLabel: Int = R.string.ciam_lib_biometric_auth_enrol_later_button_label,
        @get:StringRes val nowButtonLabel: Int = R.string.ciam_lib_biometric_auth_enrol_now_button_label,

        @get:StringRes val genericErrorTitle: Int = R.string.ciam_lib_dialog_generic_error_title,
        @get:StringRes val genericErrorDescription: Int = R.string.ciam_lib_dialog_generic_error_description,
    ) {

        companion object {
            val DEFAULT: BiometricRegistrationScreen = BiometricRegistrationScreen()
        }
    }

    /**
     * Unlike the registration group, toolbarTitle here has its own setup id while title keeps the
     * shared enrol-device id, so by default the two differ. setupDescription, setupNotes and
     * toSettingsButtonLabel use ids found nowhere else in this config.
     */
    data class BiometricSetupScreen constructor(
        @get:DrawableRes val faceToFingerAnimation: Int = R.drawable.ciam_lib_fingerprint_fingerprintbutton_catch_to_hold,
        @get:DrawableRes val fingerToFaceAnimation: Int = R.drawable.ciam_lib_fingerprint_fingerprintbutton_hold_to_catch,

        @get:StringRes val toolbarTitle: Int = R.string.ciam_lib_biometric_setup_enrol_device_toolbar_title,
        @get:StringRes val title: Int = R.string.ciam_lib_biometric_auth_enrol_device_title,
        @get:StringRes val description: Int = R.string.ciam_lib_biometric_auth_enrol_device_subtitle,
        @get:StringRes val laterButtonLabel: Int = R.string.ciam_lib_biometric_auth_enrol_later_button_label,
        @get:StringRes val setupDescription: Int = R.string.ciam_lib_biometric_setup_enrol_device_description,
        @get:StringRes val setupNotes: Int = R.string.ciam_lib_biometric_setup_enrol_device_notes,
        @get:StringRes val toSettingsButtonLabel: Int = R.string.ciam_lib_biometric_setup_enrol_device_to_settings_button_label,
    ) {

        companion object {
            val DEFAULT: BiometricSetupScreen = BiometricSetupScreen()
        }
    }

    /**
     * Holds string ids only. The enrol pair defaults to the registration group's title and
     * headerDescription ids, and authenticateTitle defaults to
     * BiometricLoginScreen.genericToolbarTitle. Inside ResourcesConfig the name BiometricPrompt
     * means this nested class, so a file that also imports the AndroidX class of that name must
     * qualify one of the two.
     */
    data class BiometricPrompt constructor(
        @get:StringRes val enrollDeviceTitle: Int = R.string.ciam_lib_biometric_auth_enrol_device_title,
        @get:StringRes val enrollDeviceSubtitle: Int = R.string.ciam_lib_biometric_auth_enrol_device_subtitle,
        @get:StringRes val authenticateTitle: Int = R.string.ciam_lib_biometrics_generic_toolbar_title,
        @get:StringRes val authenticateSubtitle: Int = R.string.ciam_lib_biometric_auth_authenticate_subtitle,
        @get:StringRes val navigationCancelButtonLabel: Int = R.string.ciam_lib_biometric_auth_navigation_cancel_button_label,
    ) {

        companion object {
            val DEFAULT: BiometricPrompt = BiometricPrompt()
        }
    }

    /**
     * illustration defaults to the same drawable id as BankIdScreen.illustration, while the texts
     * use their own ids. This group has two SSN error fields with names ordered differently from
     * BankIdScreen's, and it has no counterpart to errorSsnOther.
     */
    data class ObneZaScreen constructor(
        @get:DrawableRes val illustration: Int = R.drawable.ciam_lib_illustration_bankid,

        @get:StringRes val toolbarTitle: Int = R.string.ciam_lib_digi_pass_toolbar_title,
        @get:StringRes val description: Int = R.string.ciam_lib_digi_pass_description,

        @get:StringRes val ssnValidationError: Int = R.string.ciam_lib_digi_pass_ssn_validation_error,
        @get:StringRes val ssnTooShortError: Int = R.string.ciam_lib_digi_pass_ssn_too_short_error,

        @get:StringRes val continueButtonLabel: Int = R.string.ciam_lib_bank_id_continue_button_label,
    ) {

        companion object {
            val DEFAULT: ObneZaScreen = ObneZaScreen()
        }
    }

    /**
     * Holds a title and description pair per error case and one back label. The three consent
     * cases have descriptions only, with no title field in this group. genericTitle and
     * genericDescription share their dialog ids with the generic error fields of the biometric
     * groups and LoginChooserScreen, but overriding them here leaves those groups unchanged.
     * bankBrandLogo shares its id with LoadingScreen, LoginChooserScreen and BiometricLoginScreen.
     */
    data class ErrorScreen constructor(
        @get:DrawableRes val bankBrandLogo: Int = R.drawable.ciam_lib_ic_bank_brand_logo,

        @get:StringRes val noInternetTitle: Int = R.string.ciam_lib_error_no_internet_title,
        @get:StringRes val noInternetDescription: Int = R.string.ciam_lib_error_no_internet_description,
        @get:StringRes val deviceNotSupportedTitle: Int = R.string.ciam_lib_error_device_not_supported_title,
        @get:StringRes val deviceNotSupportedDescription: Int = R.string.ciam_lib_error_device_not_supported_description,
        @get:StringRes val loginRequestTitle: Int = R.string.ciam_lib_error_login_request_title,
        @get:StringRes val loginRequestDescription: Int = R.string.ciam_lib_error_login_request_description,
        @get:StringRes val loginParseTitle: Int = R.string.ciam_lib_error_login_parse_title,
        @get:StringRes val loginParseDescription: Int = R.string.ciam_lib_error_login_parse_description,
        @get:StringRes val timeVerificationTitle: Int = R.string.ciam_lib_error_time_verification_title,
        @get:StringRes val timeVerificationDescription: Int = R.string.ciam_lib_error_time_verification_description,

        @get:StringRes val genericTitle: Int = R.string.ciam_lib_dialog_generic_error_title,
        @get:StringRes val genericDescription: Int = R.string.ciam_lib_dialog_generic_error_description,
        @get:StringRes val genericErrorGoogleServicesMissingTitle: Int = R.string.ciam_lib_dialog_generic_error_google_services_missing_title,
        @get:StringRes val genericErrorGoogleServicesMissingDescription: Int = R.string.ciam_lib_dialog_generic_error_google_services_missing_description,
        @get:StringRes val genericFirebaseProblemUnknownTitle: Int = R.string.ciam_lib_dialog_generic_firebase_problem_title,
        @get:StringRes val genericFirebaseProblemUnknownDescription: Int = R.string.ciam_lib_dialog_generic_firebase_problem_unknown_description,
        @get:StringRes val genericFirebaseProblemPermanentTitle: Int = R.string.ciam_lib_dialog_generic_firebase_problem_permanent_title,
        @get:StringRes val genericFirebaseProblemPermanentDescription: Int = R.string.ciam_lib_dialog_generic_firebase_problem_permanent_description,

        @get:StringRes val enrollBiometricSetupAlreadyExistsTitle: Int = R.string.ciam_lib_biometric_auth_enroll_biometric_already_exists_title,
        @get:StringRes val enrollBiometricSetupAlreadyExistsDescription: Int = R.string.ciam_lib_biometric_auth_enroll_biometric_already_exists_description,
        @get:StringRes val biometricAuthPermanentErrorTitle: Int = R.string.ciam_lib_biometric_auth_permanent_error_title,
        @get:StringRes val biometricAuthPermanentErrorDescription: Int = R.string.ciam_lib_biometric_auth_permanent_error_description,

        @get:StringRes val transactionApprovalMissingAuthMethodsTitle: Int = R.string.ciam_lib_transaction_approval_error_missing_auth_methods_title,
        @get:StringRes val transactionApprovalMissingAuthMethodsDescription: Int = R.string.ciam_lib_transaction_approval_error_missing_auth_methods_description,

        @get:StringRes val consentDenyOrApproveExpiredDescription: Int = R.string.ciam_lib_transaction_approval_error_expired_description,
        @get:StringRes val consentDenyOrApproveWrongStateDescription: Int = R.string.ciam_lib_transaction_approval_error_wrong_state_description,
        @get:StringRes val consentDenyOrApproveExpiredOrWrongStateDescription: Int = R.string.ciam_lib_transaction_approval_error_expired_or_wrong_state_description,

        @get:StringRes val backButtonLabel: Int = R.string.ciam_lib_back_button_label,
    ) {

        companion object {
            val DEFAULT: ErrorScreen = ErrorScreen()
        }
    }

    /**
     * The without-name description id is also PinBottomSheet.loadingTitle's default, so both
     * resolve to the same text until one of them is overridden. loadingDescription is a separate
     * id.
     */
    data class LoadingScreen constructor(
        @get:DrawableRes val bankBrandLogo: Int = R.drawable.ciam_lib_ic_bank_brand_logo,

        @get:StringRes val loggingInWithNameDescription: Int = R.string.ciam_lib_logging_in_with_name_description,
        @get:StringRes val loggingInWithoutNameDescription: Int = R.string.ciam_lib_logging_in_without_name_description,

        @get:StringRes val loadingDescription: Int = R.string.ciam_lib_loading_local_loading_description,
    ) {

        companion object {
            val DEFAULT: LoadingScreen = LoadingScreen()
        }
    }

    /**
     * Only these five constructor fields can vary between instances. A data class cannot be open,
     * so no subclass can replace the body fields either, and copy() carries forward only the five
     * constructor values.
     */
    data class LoginChooserScreen constructor(
        @get:DrawableRes val bankBrandLogo: Int = R.drawable.ciam_lib_ic_bank_brand_logo,

        @get:StringRes val bootstrapCompletedMessage: Int = R.string.ciam_lib_bottomsheet_bootstrap_completed_message,
        @get:StringRes val bootstrapMessage: Int = R.string.ciam_lib_bottomsheet_bootstrap_message,

        @get:StringRes val reAuthApprovalTitle: Int = R.string.ciam_lib_bottomsheet_reauth_approval_title,
        @get:StringRes val reAuthConfirmMessage: Int = R.string.ciam_lib_bottomsheet_reauth_confirm_message,
        @get:StringRes val strongAuthCheckMessage: Int = R.string.ciam_lib_bottomsheet_strongauth_check_message,
    ) {

        // Fixed labels; not part of the constructor, equals, hashCode or toString.
        @get:StringRes val bankIdHelpUrl: Int = R.string.ciam_lib_bank_id_help_url

        /**
         * These are the same generic error ids as ErrorScreen and the biometric groups, and
         * overriding those fields does not reach these two.
         */
        @get:StringRes val genericErrorTitle: Int = R.string.ciam_lib_dialog_generic_error_title
        @get:StringRes val genericErrorDescription: Int = R.string.ciam_lib_dialog_generic_error_description

        @get:StringRes val notUserWithNameLabel: Int = R.string.ciam_lib_not_user_with_name_button_label
        @get:StringRes val switchUserButtonLabel: Int = R.string.ciam_lib_switch_user_button_label
        @get:StringRes val useBuiltInBrowserCheckboxLabel: Int = R.string.ciam_lib_use_built_in_browser_checkbox_label

        @get:StringRes val demoSnackbarMessage: Int = R.string.ciam_lib_demo_snackbar_message
        @get:StringRes val demoSnackbarButtonLabel: Int = R.string.ciam_lib_demo_snackbar_button_label

        /**
         * One alert has two alternative message ids, required and notice. This class stores both
         * and selects neither.
         */
        @get:StringRes val reAuthenticationCheckDelayAlertTitle: Int = R.string.ciam_lib_re_authentication_check_delay_alert_title
        @get:StringRes val reAuthenticationCheckDelayAlertOkButtonLabel: Int = R.string.ciam_lib_re_authentication_check_delay_alert_ok_button_label
        @get:StringRes val reAuthenticationCheckDelayAlertMessageRequired: Int = R.string.ciam_lib_re_authentication_check_delay_alert_message_required
        @get:StringRes val reAuthenticationCheckDelayAlertMessageNotice: Int = R.string.ciam_lib_re_authentication_check_delay_alert_message_notice
        @get:StringRes val reAuthenticationCheckDelayAlertLaterButtonLabel: Int = R.string.ciam_lib_re_authentication_check_delay_alert_later_button_label

        /**
         * Each of the four change-user alert texts is its own id, separate from
         * switchUserButtonLabel above.
         */
        @get:StringRes val changeUserAlertTitle: Int = R.string.ciam_lib_switch_user_dialog_title
        @get:StringRes val changeUserAlertMessage: Int = R.string.ciam_lib_switch_user_dialog_description
        @get:StringRes val changeUserAlertConfirmButtonLabel: Int = R.string.ciam_lib_switch_user_dialog_confirm_button_label
        @get:StringRes val changeUserAlertCancelButtonLabel: Int = R.string.ciam_lib_switch_user_dialog_cancel_button_label

        /**
         * These are five fixed title and description pairs, one per login option. The ObneZa
         * option's ids carry digi_pass names, like ObneZaScreen's own texts.
         */
        @get:StringRes val loginTypeDnbPinTitle: Int = R.string.ciam_lib_option_login_type_mpin_title
        @get:StringRes val loginTypeDnbPinDescription: Int = R.string.ciam_lib_option_login_type_mpin_description
        @get:StringRes val loginTypeBiometricTitle: Int = R.string.ciam_lib_option_login_type_biometric_title
        @get:StringRes val loginTypeBiometricDescription: Int = R.string.ciam_lib_option_login_type_biometric_description
        @get:StringRes val loginTypeBankIdTitle: Int = R.string.ciam_lib_option_login_type_bankid_title
        @get:StringRes val loginTypeBankIdDescription: Int = R.string.ciam_lib_option_login_type_bankid_description
        @get:StringRes val loginTypeBankIdMobileTitle: Int = R.string.ciam_lib_option_login_type_bankid_mobile_title
        @get:StringRes val loginTypeBankIdMobileDescription: Int = R.string.ciam_lib_option_login_type_bankid_mobile_description
        @get:StringRes val loginTypeObneZaTitle: Int = R.string.ciam_lib_option_login_type_digi_pass_title
        @get:StringRes val loginTypeObneZaDescription: Int = R.string.ciam_lib_option_login_type_digi_pass_description

        companion object {
            /**
             * Because the body fields never vary, instances can differ only in the five
             * constructor ids.
             */
            val DEFAULT: LoginChooserScreen = LoginChooserScreen()
        }
    }

    /**
     * The two confetti drawables are independent fields, so replacing one keeps the other at its
     * library default. continueButtonLabel has its own id here, not the BankID continue label.
     */
    data class OnboardingCompleteScreen constructor(
        @get:DrawableRes val onTopOfConfettiIllustration: Int = R.drawable.confetti_celebration_ontop,
        @get:DrawableRes val confettiIllustration: Int = R.drawable.confetti_celebration_bg,

        @get:StringRes val title: Int = R.string.ciam_lib_onboarding_complete_title,
        @get:StringRes val description: Int = R.string.ciam_lib_onboarding_complete_description,
        @get:StringRes val continueButtonLabel: Int = R.string.ciam_lib_onboarding_complete_continue_button_label,
    ) {

        companion object {
            val DEFAULT: OnboardingCompleteScreen = OnboardingCompleteScreen()
        }
    }

    /**
     * illustration shares its drawable id with PinInformationScreen.pinIllustration.
     * pinLockedError is the only error id here. The other pin_auth error ids, invalid PIN and
     * generic, sit in PinBottomSheet, so that family of texts is split across two groups.
     * pinLockedError also differs from SecuritySettingsScreen.pinLockedWarning.
     */
    data class PinAuthScreen constructor(
        @get:DrawableRes val illustration: Int = R.drawable.ciam_lib_illustration_pin,

        @get:StringRes val toolbarTitle: Int = R.string.ciam_lib_pin_auth_toolbar_title,
        @get:StringRes val description: Int = R.string.ciam_lib_pin_auth_description,

        @get:StringRes val pinLockedError: Int = R.string.ciam_lib_pin_auth_error_locked,

        @get:StringRes val alternativeLoginButtonLabel: Int = R.string.ciam_lib_pin_auth_alternative_login_button_label,
    ) {

        companion object {
            val DEFAULT: PinAuthScreen = PinAuthScreen()
        }
    }

    /**
     * loadingTitle defaults to a description id, the logging-in-without-name id that LoadingScreen
     * and BiometricLoginScreen also use. retryButtonLabel, errorInvalidPin and genericError use
     * ids found only here.
     */
    data class PinBottomSheet constructor(
        @get:StringRes val loadingTitle: Int = R.string.ciam_lib_logging_in_without_name_description,

        @get:StringRes val retryButtonLabel: Int = R.string.ciam_lib_pin_auth_retry_button_label,

        @get:StringRes val errorInvalidPin: Int = R.string.ciam_lib_pin_auth_error_invalid_pin,
        @get:StringRes val genericError: Int = R.string.ciam_lib_pin_auth_error_generic,
    ) {

        companion object {
            val DEFAULT: PinBottomSheet = PinBottomSheet()
        }
    }

    /**
     * Holds ids for three variants (biometric activated, default and blocked), a four-id skip
     * alert, and a note with two buttons. The class keeps all of them and picks none. noteTitle
     * defaults to ciam_lib_security_settings_default_title, which no SecuritySettingsScreen field
     * uses.
     */
    data class PinInformationScreen constructor(
        @get:DrawableRes val biometricActivatedIllustration: Int = R.drawable.ciam_lib_illustration_pin_note_biometric_activated,
        @get:DrawableRes val pinIllustration: Int = R.drawable.ciam_lib_illustration_pin,

        @get:StringRes val biometricActivatedTitle: Int = R.string.ciam_lib_pin_note_biometric_activated_title,
        @get:StringRes val biometricActivatedDescription: Int = R.string.ciam_lib_pin_note_biometric_activated_description,

        @get:StringRes val defaultTitle: Int = R.string.ciam_lib_pin_note_default_title,
        @get:StringRes val defaultDescription: Int = R.string.ciam_lib_pin_note_default_description,

        @get:StringRes val blockedTitle: Int = R.string.ciam_lib_pin_note_blocked_title,
        @get:StringRes val blockedDescription: Int = R.string.ciam_lib_pin_note_blocked_description,
        @get:StringRes val blockedButtonLabel: Int = R.string.ciam_lib_pin_note_blocked_button_label,

        @get:StringRes val pinSkipAlertTitle: Int = R.string.ciam_lib_pin_note_skip_alert_title,
        @get:StringRes val pinSkipAlertDescription: Int = R.string.ciam_lib_pin_note_skip_alert_description,
        @get:StringRes val pinSkipAlertCancelButtonLabel: Int = R.string.ciam_lib_pin_note_skip_alert_cancel_button_label,
        @get:StringRes val pinSkipAlertOkButtonLabel: Int = R.string.ciam_lib_pin_note_skip_alert_ok_button_label,

        @get:StringRes val noteTitle: Int = R.string.ciam_lib_security_settings_default_title,
        @get:StringRes val noteDescription: Int = R.string.ciam_lib_pin_note_description,
        @get:StringRes val laterButtonLabel: Int = R.string.ciam_lib_pin_note_default_later_button_label,
        @get:StringRes val createButtonLabel: Int = R.string.ciam_lib_pin_note_default_create_button_label,
    ) {

        companion object {
            val DEFAULT: PinInformationScreen = PinInformationScreen()
        }
    }

    /**
     * illustration is the only nullable id in the whole config and defaults to null, so anything
     * reading it must handle the absent case. Descriptions and button labels come in matching
     * input and confirm pairs.
     */
    data class PinInputScreen constructor(
        //region Illustration
        @get:DrawableRes val illustration: Int? = null,
        //endregion

        //region Labels
        @get:StringRes val toolbarTitle: Int = R.string.ciam_lib_pin_input_toolbar_title,

        @get:StringRes val inputDescription: Int = R.string.ciam_lib_pin_input_input_description,
        @get:StringRes val confirmDescription: Int = R.string.ciam_lib_pin_input_confirm_description,

        @get:StringRes val createButtonLabel: Int = R.string.ciam_lib_pin_input_create_button_label,
        @get:StringRes val confirmButtonLabel: Int = R.string.ciam_lib_pin_input_confirm_button_label,
        //endregion

        //region Errors
        @get:StringRes val notStrongEnoughError: Int = R.string.ciam_lib_pin_input_error_not_strong_enough,
        @get:StringRes val notIdenticalError: Int = R.string.ciam_lib_pin_input_error_not_identical,
        //endregion
    ) {

        companion object {
            val DEFAULT: PinInputScreen = PinInputScreen()
        }
    }

    /**
     * Holds string ids only. toolbarBackActionAccessibility is an accessibility text id rather
     * than a visible label. The four delete-PIN dialog texts are separate fields, so overriding
     * only some of them mixes custom and library texts in one dialog.
     */
    data class SecuritySettingsScreen constructor(
        @get:StringRes val toolbarTitle: Int = R.string.ciam_lib_security_settings_toolbar_title,

        @get:StringRes val pinHeaderTitle: Int = R.string.ciam_lib_security_settings_pin_header_title,

        @get:StringRes val biometricLabel: Int = R.string.ciam_lib_security_settings_biometric_label,
        @get:StringRes val biometricFooter: Int = R.string.ciam_lib_security_settings_biometric_footer,
        @get:StringRes val pinLabel: Int = R.string.ciam_lib_security_settings_pin_label,
        @get:StringRes val pinFooter: Int = R.string.ciam_lib_security_settings_pin_footer,
        @get:StringRes val setNewPinButtonLabel: Int = R.string.ciam_lib_security_settings_set_new_pin_button_label,

        @get:StringRes val pinLockedWarning: Int = R.string.ciam_lib_security_settings_warning_pin_locked,

        @get:StringRes val toolbarBackActionAccessibility: Int = R.string.ciam_lib_back_action_accessibility,

        @get:StringRes val deletePinDialogTitle: Int = R.string.ciam_lib_security_settings_delete_pin_dialog_title,
        @get:StringRes val deletePinDialogMessage: Int = R.string.ciam_lib_security_settings_delete_pin_dialog_message,
        @get:StringRes val deletePinDialogDisableButtonLabel: Int = R.string.ciam_lib_security_settings_delete_pin_dialog_disable_button_label,
        @get:StringRes val deletePinDialogCancelButtonLabel: Int = R.string.ciam_lib_security_settings_delete_pin_dialog_cancel_button_label,
    ) {

        companion object {
            val DEFAULT: SecuritySettingsScreen = SecuritySettingsScreen()
        }
    }
}

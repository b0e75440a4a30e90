package binders

import no.mivarex.ciam.authenticationlib.identity.core.config.ResourcesConfig
import viewbinding.EditTextFormBinding
import viewbinding.ObneZaBinding

/**
 * Fills the BankID national-id screen from the config: the illustration, the description and the
 * continue button label.
 */
object HintBinder {
    @JvmStatic
    fun bind(binding: EditTextFormBinding, screen: ResourcesConfig.BankIdScreen) {
        binding.iconView.setImageResource(screen.illustration)
        binding.titleText.setText(screen.description)
        binding.submitButton.setText(screen.continueButtonLabel)
    }
}

/**
 * Fills the screen for login without BankID from the config.
 */
fun ObneZaBinding.bindDigiPassScreen(screen: ResourcesConfig.ObneZaScreen) =
    app.obneza.ObneZaScreenBinderKt.bindObneZaScreen(this, screen)

/**
 * Fills the biometric login screen: the bank logo, the first icon animation and the description.
 */
object BiometricScreenBinder {
    @JvmStatic
    fun bind(binding: viewbinding.BiometricAuthenticateBinding, screen: ResourcesConfig.BiometricLoginScreen) {
        binding.logo.setImageResource(screen.bankBrandLogo)
        binding.icon.setImageResource(screen.faceToFingerAnimation)
        binding.message.setText(screen.genericDescription)
    }

    /** The biometric registration offer: the first icon animation and the texts. */
    @JvmStatic
    fun bind(binding: viewbinding.FragmentBiometricRegistrationBinding, screen: ResourcesConfig.BiometricRegistrationScreen) {
        binding.icon.setImageResource(screen.faceToFingerAnimation)
        binding.title.setText(screen.title)
        binding.description.setText(screen.headerDescription)
        binding.enableButton.setText(screen.nowButtonLabel)
        binding.laterButton.setText(screen.laterButtonLabel)
    }

    /** The biometric setup intro: the first icon animation and the texts. */
    @JvmStatic
    fun bind(binding: viewbinding.BiometricSetupBinding, screen: ResourcesConfig.BiometricSetupScreen) {
        binding.icon.setImageResource(screen.faceToFingerAnimation)
        binding.title.setText(screen.title)
        binding.description.setText(screen.description)
        binding.setupButton.setText(screen.toSettingsButtonLabel)
        binding.laterButton.setText(screen.laterButtonLabel)
    }
}

/*
 * Reads two onboarding entries from the item state store and returns the url of each. Both getters
 * follow the same load, cast and read steps and differ only in the key they load.
 */
package no.mivarex.minbank.features.onboarding

import androidx.lifecycle.ViewModel
import no.mivarex.common.data.entity.response.remoteconfig.ConfigResponse
import app.remoteconfig2.OnboardingBankIdLink
import app.remoteconfig2.OnboardingWithoutBankIdLink
import app.store.ItemStateStore

class OnboardingViewModel(private val featureTogglingService: ItemStateStore) : ViewModel() {

    fun getBankIdTitle(): ConfigResponse.LocalisedString? {
        // The as-cast throws ClassCastException when the loaded item is another type or null.
        val configResponse =
            featureTogglingService.load(OnboardingBankIdLink.INSTANCE) as ConfigResponse.ConstantOnboardingBankid
        return configResponse.url
    }

    fun getBankIdDescription(): ConfigResponse.LocalisedString? {
        val configResponse =
            featureTogglingService.load(OnboardingWithoutBankIdLink.INSTANCE) as ConfigResponse.ConstantOnboardingBankid
        return configResponse.url
    }

}

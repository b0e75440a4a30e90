/*
 * Holds the environment chooser's state and publishes it as LiveData: the items for the list
 * controller, a save-enabled flag and a loading flag. Each toggle tap records the chosen button
 * and rebuilds the whole item list. The list adds an address input whenever Custom counts as
 * selected. applySelectedEnvironment then hands the choice to the provider and clears the stored
 * identity. Until a choice is made, the provider's current environment decides which option shows
 * as on, and save stays at its initial false.
 */
package no.mivarex.minbank.features.environmentswitcher.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.items.TextInputItem
import app.items.ToggleGroupModel
import settings.DevSettings
import environment.EnvironmentProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib
import no.mivarex.common.environment.Environment
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

class EnvironmentSwitcherViewModel(private val environmentProvider: EnvironmentProvider,
                                   private val identityLib: IdentityLib,
                                   private val devSettings: DevSettings
) : ViewModel() {

    /**
     * Stays null until the user taps an option, and applySelectedEnvironment needs it to be set.
     */
    private var selectedButton: EnvironmentButtonWrapper? = null
    /**
     * Holds the address the user typed. Programmatic text changes leave it as it is.
     */
    private var customUrl: String? = null

    private val environmentOptions = MutableLiveData<MutableList<CarouselDefaults>>()
    private val loadingState = MutableLiveData(false)
    private val saveEnabled = MutableLiveData(false)


    /**
     * Building in init gives observers a list as soon as they subscribe.
     */
    init {
        rebuildEnvironmentList()
    }

    // Until the user picks an option, the provider's current environment counts as selected
    private fun isSelected(buttonWrapper: EnvironmentButtonWrapper): Boolean {
        return when {
            selectedButton != null -> selectedButton?.id == buttonWrapper.id
            else -> environmentProvider.getEnvironment() == buttonWrapper.environment
        }
    }

    /**
     * The custom address goes to the provider before the switch is launched. It is asserted
     * non-null, and the save rule keeps Custom disabled until a non-blank address is typed.
     */
    private fun applyEnvironment(environment: Environment) {
        if (selectedButton?.environment == Environment.CUSTOM) {
            environmentProvider.setCustomUrl(customUrl!!)
        }
        viewModelScope.launch {
            // On a successful change, the identity call is cancelled on the IO dispatcher. After
            // one second, loadingState is set true and then false. The stored identity is cleared
            // whether or not the change succeeded.
            if (environmentProvider.changeEnvironment(environment)) {
                withContext(Dispatchers.IO) {
                    identityLib.cancel()
                }
                delay(1000)
                loadingState.setValue(true)
                loadingState.setValue(false)
                identityLib.storedIdentity?.clear()
            } else {
                identityLib.storedIdentity?.clear()
            }
        }
    }

    private fun rebuildEnvironmentList() {

        // Each entry holds the button, its label and whether it is currently selected.
        val list = mutableListOf<Triple<EnvironmentButtonWrapper, String, Boolean>>()
        list.add(Triple(
                EnvironmentButtonWrapper.MOCK,
                "Automation - Mock",
                isSelected(EnvironmentButtonWrapper.MOCK)
        ))
        // With this setting on, UAT splits into two options, so the list has 5 entries instead of
        // 4.
        if (devSettings.isSbankenEnabled()) {
            list.add(Triple(
                    EnvironmentButtonWrapper.UAT_DNB,
                    "UAT - OSTU",
                    isSelected(EnvironmentButtonWrapper.UAT_DNB)
            ))
            list.add(Triple(
                    EnvironmentButtonWrapper.UAT_SBANKEN,
                    "UAT - OSAX",
                    isSelected(EnvironmentButtonWrapper.UAT_SBANKEN)
            ))
        } else {
            list.add(Triple(
                    EnvironmentButtonWrapper.UAT_DNB,
                    "User Acceptance Testing - UAT",
                    isSelected(EnvironmentButtonWrapper.UAT_DNB)
            ))
        }
        list.add(
                Triple(
                        EnvironmentButtonWrapper.PROD,
                        "Production - Prod",
                        isSelected(EnvironmentButtonWrapper.PROD)
                )
        )
        list.add(
                Triple(
                        EnvironmentButtonWrapper.CUSTOM, "Custom",
                        isSelected(EnvironmentButtonWrapper.CUSTOM)
                )
        )

        val environmentList = list.toList()

        val listItems = mutableListOf<CarouselDefaults>()

        // The toggle position indexes environmentList, which matches the map order because
        // associate keeps insertion order. For example, with 4 entries, position 2 is PROD. The
        // list is then rebuilt so the new selection and the input field show.
        listItems.add(
                ToggleGroupModel(
                        title = "Current Environment",
                        attributes = environmentList.associate {
                            it.second to it.third
                        },
                        onChangeListener = { position ->
                            selectedButton = environmentList[position].first
                            rebuildEnvironmentList()
                        }
                )
        )

        // The input appears when Custom is chosen, or when Custom is the provider's current
        // environment and nothing has been chosen yet. Its text falls back from the typed address,
        // to the provider's saved address, to a default.
        if (isSelected(EnvironmentButtonWrapper.CUSTOM)) {
            listItems.add(
                    TextInputItem(
                            text = customUrl ?: environmentProvider.getCustomUrl() ?: "https://sit.mobilbank.api.example/",
                            placeholderText = "AppLayer Url",
                            type = 0,
                            validationRegex = "https?:\\/\\/(www\\.)?[-a-zA-Z0-9@:%._\\+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9()@:%_\\+.~#?&//=]*)\n",
                            textChangeListenerCallback = { text, isProgrammaticChange ->
                                customUrl = when {
                                    // A programmatic change keeps the typed value, so text set
                                    // during a rebuild does not overwrite the user's entry.
                                    isProgrammaticChange -> customUrl
                                    else -> text
                                }
                                // A typed address enables the save at once, by the same rule as below.
                                if (selectedButton == EnvironmentButtonWrapper.CUSTOM) saveEnabled.setValue(!customUrl.isNullOrBlank())
                            }
                    )
            )
        }

        environmentOptions.setValue(listItems)

        // Save is on for any non-Custom choice, and for Custom only with a non-blank address. For
        // example, Custom with "  " gives false. Before any choice, the flag is left unchanged.
        if (selectedButton != null) {
            saveEnabled.setValue((selectedButton != EnvironmentButtonWrapper.CUSTOM)
                    .or(!customUrl.isNullOrBlank()))
        }
    }

    fun getLoadingState(): LiveData<Boolean> {
        return loadingState
    }

    fun applySelectedEnvironment() {
        // A choice must have been made first, because selectedButton is asserted non-null here.
        applyEnvironment(selectedButton!!.environment)
    }

    fun getSaveEnabled(): LiveData<Boolean> {
        return saveEnabled
    }

    fun getEnvironmentOptions(): LiveData<MutableList<CarouselDefaults>> {
        return environmentOptions
    }

    /**
     * isSelected compares these ids once a choice exists.
     */
    private enum class EnvironmentButtonWrapper(val id: Int, val environment: Environment) {
        MOCK(0, Environment.MOCK),
        UAT_DNB(1, Environment.UAT_DNB),
        UAT_SBANKEN(2, Environment.UAT_SBANKEN),
        PROD(3, Environment.PROD),
        CUSTOM(4, Environment.CUSTOM)
    }
}

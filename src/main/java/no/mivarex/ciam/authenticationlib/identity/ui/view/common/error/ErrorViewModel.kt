/*
 * Holds the error screen's display state and fills it from an ErrorScreenType. showError picks a
 * branch by subtype: Standard takes title, description and code from the type itself, while
 * NoInternet and DeviceNotSupported take title and description from the library's error-screen
 * config and only the code from the type. Observers read the result through getState.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.common.error

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl
import no.mivarex.ciam.authenticationlib.identity.core.config.ResourcesConfig

class ErrorViewModel : ViewModel() {

    /**
     * Holds the default State until showError is first called, and each call replaces the whole
     * value.
     */
    private val state = MutableStateFlow(State())

    /**
     * A getter, so the config is read again from IdentityLibInternalImpl on every access instead
     * of being captured when the view model is built.
     */
    private val errorConfig: ResourcesConfig.ErrorScreen get() = IdentityLibInternalImpl.authenticationLibConfig.appConfig.resourcesConfig.errorScreen

    private fun applyErrorCode(type: ErrorScreenType.DeviceNotSupported) {
        state.value = State(
            errorConfig.deviceNotSupportedTitle,
            errorConfig.deviceNotSupportedDescription,
            type.errorCode
        )
    }

    private fun applyErrorTitle(type: ErrorScreenType.NoInternet) {
        state.value = State(
            errorConfig.noInternetTitle,
            errorConfig.noInternetDescription,
            type.errorCode
        )
    }

    private fun applyErrorDetails(type: ErrorScreenType.Standard) {
        state.value = State(
            type.title,
            type.description,
            type.errorCode
        )
    }

    fun getState(): StateFlow<State> = state.asStateFlow()

    fun showError(type: ErrorScreenType) {
        when (type) {
            is ErrorScreenType.Standard -> applyErrorDetails(type)
            is ErrorScreenType.NoInternet -> applyErrorTitle(type)
            is ErrorScreenType.DeviceNotSupported -> applyErrorCode(type)
        }
    }

    data class State(
        val errorTitle: Int = 0,
        val errorMessage: Int = 0,
        val errorCode: String = ""
    )
}

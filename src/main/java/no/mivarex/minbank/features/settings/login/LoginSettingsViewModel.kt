/*
 * View model built by injection from a resource provider, an SSO service and a coroutine
 * dispatcher, and its body declares no members of its own.
 */
package no.mivarex.minbank.features.settings.login

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import app.resources.ResourceProvider
import saml.SsoService

class LoginSettingsViewModel @Inject constructor(
    private val applicationContextService: ResourceProvider,
    private val ssoService: SsoService,
    private val dispatcherIo: CoroutineDispatcher
) : ViewModel() {
}

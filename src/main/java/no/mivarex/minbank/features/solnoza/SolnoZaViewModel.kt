/*
 * Reads due diligence details from the cached customer details and turns a URL into a secure one
 * through SsoService. Results reach observers as Loading, then Success or Error.
 */
package no.mivarex.minbank.features.solnoza

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import no.mivarex.minbank.models.dto.CustomerDetailsOngoingDueDiligenceDetailsDto
import app.customer.CustomerServiceImpl
import saml.SsoService
import status.SsoResult

class SolnoZaViewModel(
  private val profileRepository: CustomerServiceImpl,
  private val ssoService: SsoService,
  private val dispatcherIo: CoroutineDispatcher
) : ViewModel() {

  /**
   * Public mutable flag that nothing in this class reads or writes.
   */
  var reauthRequired = false

  /**
   * Null when no customer details are cached yet.
   */
  val ongoingDueDiligenceDetails: CustomerDetailsOngoingDueDiligenceDetailsDto?
    get() = profileRepository.getCachedCustomerDetails()?.ongoingDueDiligenceDetails

  /**
   * Each call returns a new LiveData, so observers of an earlier call never see later results.
   */
  fun loadSecureUrl(url: String): LiveData<Any> = MutableLiveData<Any>().apply {
    this.postValue(SsoResult.Loading())

    viewModelScope.launch(dispatcherIo) {
      if (ssoService.isAuthenticated()) {
        val secureUrl = ssoService.createSecureUrl(url)
        // The first value of the Success pair is always true, and the second is the secure URL.
        this@apply.postValue(SsoResult.Success(true to secureUrl))
      } else {
        // When the user is not authenticated, no URL is created and nothing is thrown to the
        // caller.
        this@apply.postValue(SsoResult.Error(Throwable("User needs to re-authenticate.")))
      }
    }
  }
}

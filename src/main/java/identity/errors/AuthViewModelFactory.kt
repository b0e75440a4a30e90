/*
 * Builds the ViewModels for the authentication screens. It extends
 * AbstractSavedStateViewModelFactory, so the AndroidX lifecycle library gives each new instance a
 * SavedStateHandle tied to the given owner. create matches the requested class against a fixed
 * list. It passes the factory's single IO dispatcher to the ViewModels whose constructors take
 * one, and passes the handle only to some of them. Any class outside the list ends in an
 * IllegalArgumentException.
 */
package identity.errors

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.login.BootstrapViewModel
import no.mivarex.ciam.authenticationlib.identity.ui.CommonViewModel
import no.mivarex.ciam.authenticationlib.identity.ui.HybridLoginViewModel
import no.mivarex.ciam.authenticationlib.identity.ui.view.biometric.BiometricRegistrationViewModel
import no.mivarex.ciam.authenticationlib.identity.ui.view.biometric.BiometricViewModel
import no.mivarex.ciam.authenticationlib.identity.ui.view.chooser.LoginChooserViewModel
import no.mivarex.ciam.authenticationlib.identity.ui.view.common.error.ErrorViewModel
import no.mivarex.ciam.authenticationlib.identity.ui.view.common.loading.LoadingViewModel
import no.mivarex.ciam.authenticationlib.identity.ui.view.consent.ConsentViewModel
import no.mivarex.ciam.authenticationlib.identity.ui.view.pin.PinInformationViewModel
import no.mivarex.ciam.authenticationlib.identity.ui.view.pin.PinInputConfirmViewModel
import no.mivarex.ciam.authenticationlib.identity.ui.view.reauth.ReauthViewModel
import no.mivarex.ciam.authenticationlib.identity.ui.view.transactionapproval.TransactionApprovalViewModel
import app.pin.binding.PinViewModel
import androidx.savedstate.SavedStateRegistryOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

class AuthViewModelFactory(
  owner: SavedStateRegistryOwner,
  defaultArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
  /**
   * Every ViewModel built by this factory that takes a dispatcher gets this same Dispatchers.IO
   * object.
   */
  private val coroutineScope: CoroutineDispatcher = Dispatchers.IO

  /**
   * AbstractSavedStateViewModelFactory calls this with a handle already set up for key. The when
   * branches are tried from top to bottom, and the first branch whose class is modelClass or a
   * subtype of it wins. So if several listed classes extend the requested class, the earliest of
   * them is returned.
   */
  override fun <T : ViewModel> create(
    key: String,
    modelClass: Class<T>,
    handle: SavedStateHandle
  ): T {
    val variable = when {
      modelClass.isAssignableFrom(LoginChooserViewModel::class.java) -> LoginChooserViewModel(this.coroutineScope)
      modelClass.isAssignableFrom(CommonViewModel::class.java) -> CommonViewModel()
      // Only the constructors given handle receive the SavedStateHandle passed in; the rest get none.
      modelClass.isAssignableFrom(BootstrapViewModel::class.java) -> BootstrapViewModel(handle, this.coroutineScope)
      modelClass.isAssignableFrom(HybridLoginViewModel::class.java) -> HybridLoginViewModel(handle, this.coroutineScope)
      modelClass.isAssignableFrom(ReauthViewModel::class.java) -> ReauthViewModel(this.coroutineScope)
      modelClass.isAssignableFrom(BiometricRegistrationViewModel::class.java) -> BiometricRegistrationViewModel(handle, this.coroutineScope)
      modelClass.isAssignableFrom(BiometricViewModel::class.java) -> BiometricViewModel(this.coroutineScope)
      modelClass.isAssignableFrom(PinInformationViewModel::class.java) -> PinInformationViewModel(handle, this.coroutineScope)
      modelClass.isAssignableFrom(PinInputConfirmViewModel::class.java) -> PinInputConfirmViewModel(handle, this.coroutineScope)
      modelClass.isAssignableFrom(PinViewModel::class.java) -> PinViewModel(handle, this.coroutineScope)
      modelClass.isAssignableFrom(TransactionApprovalViewModel::class.java) -> TransactionApprovalViewModel(this.coroutineScope)
      modelClass.isAssignableFrom(ConsentViewModel::class.java) -> ConsentViewModel(this.coroutineScope)
      modelClass.isAssignableFrom(LoadingViewModel::class.java) -> LoadingViewModel()
      modelClass.isAssignableFrom(ErrorViewModel::class.java) -> ErrorViewModel()
      else -> throw IllegalArgumentException("Unknown ViewModel class")
    }
    // The cast can't be checked because T is erased at run time. It holds because the chosen
    // branch built an instance of a class assignable to modelClass.
    @Suppress("UNCHECKED_CAST")
    return variable as T
  }
}

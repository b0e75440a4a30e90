/*
 * Turns user actions on a promotion dialog into background work. Selecting or dismissing a
 * promotion reports the click or dismissal to the promotion repository under the global main modal
 * location. Opening a link moves the UI state to Loading and, for web URIs, asks the SSO provider
 * for a SAML token. Outcomes reach the UI as one-time events through a buffered channel, while
 * lasting state sits in a state flow. All work runs in viewModelScope on the injected IO
 * dispatcher.
 */
package no.mivarex.minbank.features.promotion

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.constants2.SlotConstants
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import log.Logger
import no.mivarex.minbank.common.util.UriUtil
import no.mivarex.minbank.models.aws.PromotionLocation
import no.mivarex.minbank.util.popup.SnackBarData
import promotion.PromotionRepository
import app.resources.ResourceProvider
import saml.SsoUrlProvider

internal class PromotionDialogViewModel(
  private val ssoService: SsoUrlProvider,
  private val contextService: ResourceProvider,
  private val promotionsService: PromotionRepository,
  private val dispatcherIo: CoroutineDispatcher,
) : ViewModel() {

  // ui state, mutable, internal (PRIVATE)
  private val mutableUiState = MutableStateFlow<PromotionDialogUiState>(PromotionDialogUiState.Idle)

  // ui state, exposed to ui *** READ-ONLY ***
  val uiState: StateFlow<PromotionDialogUiState>
    get() = mutableUiState

  // events to ui, exposed to ui *** ONE-TIME use
  private val eventChannel = Channel<PromotionDialogEvent>(Channel.BUFFERED)
  /**
   * receiveAsFlow hands each event to a single collector; the buffered channel holds events sent
   * while no collector is active.
   */
  val events: Flow<PromotionDialogEvent>
    get() = eventChannel.receiveAsFlow()

  fun selectPromotion(promotionId: String) {
    viewModelScope.launch(dispatcherIo) {
      promotionsService.trackClick(
        promotionId,
        PromotionLocation.MOBILBANK_GLOBAL_MAIN_MODAL
      )
    }
  }

  fun dismissPromotion(promotionId: String) {
    viewModelScope.launch(dispatcherIo) {
      promotionsService.trackDismissed(
        promotionId,
        PromotionLocation.MOBILBANK_GLOBAL_MAIN_MODAL
      )
    }
  }

  fun openLink(link: String) {
    viewModelScope.launch(dispatcherIo) {
      // The state becomes Loading before the link is checked, so it changes even when the URI
      // is invalid and no event follows.
      mutableUiState.update { PromotionDialogUiState.Loading }
      val uri = Uri.parse(link)
      if (UriUtil.isWebUri(uri)) {
        // fetchSamlToken yields a Boolean: true sends the URL built by getMobileUrl as an event,
        // false sends a snackbar popup with the SSO-unavailable text.
        val ssoUrl = ssoService.fetchSamlToken()
        if (ssoUrl) {
          val resultLink = ssoService.getMobileUrl(link)
          Logger.api("SAML_URL=$resultLink")
          eventChannel.send(PromotionDialogEvent.ErrorMessage(resultLink))
        } else {
          val text = contextService.getString(SlotConstants.ssoUnavailableMessage)
          val snackBar = SnackBarData(
            message = text
          )
          eventChannel.send(PromotionDialogEvent.ShowPopup(snackBar))
        }
      }
    }
  }
}

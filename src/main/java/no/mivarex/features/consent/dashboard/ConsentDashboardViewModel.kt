@file:Suppress("UNCHECKED_CAST")

package no.mivarex.features.consent.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.ResourceProvider
import app.consent3.ConsentRepository
import consent.model.ConsentReservationUpdateDto
import consent.model.ConsentReservationUpdateDto.ReservationUpdateResultItem
import consent.model.DashboardModel.DashboardConsentItem
import consent.model.DashboardModel.DashboardReservationGroupItem
import app.consent.dashboard.ConsentDashboardUiState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.mivarex.common.data.entity.type.consent.ConsentStatus
import no.mivarex.common.data.entity.type.consent.ReservationStatus
import status.Resource
import no.mivarex.common.data.repository.core.Status
import no.mivarex.features.consent.dashboard.model.ConsentDashboardState
import no.mivarex.features.consent.dashboard.model.ConsentDashboardStateMapper
import no.mivarex.features.consent.dashboard.model.ConsentDashboardToolbarState

class ConsentDashboardViewModel(
  private val consentRepository: ConsentRepository,
  private val applicationContextService: ResourceProvider,
  private val dispatcherIo: CoroutineDispatcher,
) : ViewModel() {

  // region Internal state
  private val uiState = MutableStateFlow(createInitialState())
  // endregion

  // region StateFlows
  val uiStateFlow: StateFlow<ConsentDashboardUiState>
    get() = uiState.asStateFlow()
  // endregion

  // region Init
  init {
    loadConsents(useCache = true)
  }
  // endregion

  // region Public functions
  fun reload() {
    loadConsents(useCache = true)
  }

  /**
   * An index that matches neither tab returns from selectTab itself, because update is inline, so
   * the state stays exactly as it was.
   */
  fun selectTab(tabIndex: Int) {
    uiState.update { currentState ->
      val tab = when (tabIndex) {
        ConsentDashboardToolbarState.ConsentDashboardTab.CONSENT.tabIndex ->
          ConsentDashboardToolbarState.ConsentDashboardTab.CONSENT

        ConsentDashboardToolbarState.ConsentDashboardTab.RESERVATION.tabIndex ->
          ConsentDashboardToolbarState.ConsentDashboardTab.RESERVATION

        else -> return
      }

      currentState.copy(
        currentState.toolbarState.copy(
          selectedTab = tab,
        ),
        currentState.consentsReservationUiState
      )
    }
  }

  /**
   * Flips the switch in the UI first, then sends the change. A failed request reloads from the
   * server, which replaces this optimistic value with the server's.
   */
  fun updateConsent(id: String, checked: Boolean) {
    updateConsentStatus(
      id = id,
      checked = checked,
    )

    // Every emission is handled as it arrives. LOADING is ignored, SUCCESS merges the returned
    // statuses, and any other status forces an uncached reload.
    viewModelScope.launch(dispatcherIo) {
      consentRepository.setConsent(
        id,
        checked,
      ).onEach { resource ->
        findAndUpdateUiState(resource as Resource<ConsentReservationUpdateDto>)
      }.collect()
    }
  }

  /**
   * Same optimistic-then-send flow as updateConsent, for reservations.
   */
  fun updateReservation(id: String, checked: Boolean) {
    updateReservationStatus(
      id = id,
      checked = checked,
    )

    viewModelScope.launch(dispatcherIo) {
      consentRepository.setReservation(
        id,
        checked,
      ).onEach { resource ->
        findAndUpdateUiState(resource as Resource<ConsentReservationUpdateDto>)
      }.collect()
    }
  }
  // endregion

  // region Helper functions
  /**
   * Creates the initial UI state.
   */
  private fun createInitialState(): ConsentDashboardUiState {
    val consentsReservationUiState = ConsentDashboardState.ConsentDashboardIdleState.INSTANCE

    val toolbarState = ConsentDashboardStateMapper.createToolbarState(applicationContextService)

    return ConsentDashboardUiState(
      toolbarState,
      consentsReservationUiState,
    )
  }

  /**
   * Load the consents and reservations.
   */
  private fun loadConsents(useCache: Boolean = false) {
    // Each emission replaces the whole uiState value, toolbar included, not just the consent and
    // reservation part.
    viewModelScope.launch(dispatcherIo) {
      consentRepository.observeDashboard(!useCache)
        .collect { resource ->
          uiState.value = ConsentDashboardStateMapper.createViewState(
            resource as Resource<*>,
            applicationContextService,
          )
        }
    }
  }

  /**
   * Handles the given [resource] and updates [uiState] accordingly.
   *
   * @param resource The [Resource] to handle.
   */
  private fun findAndUpdateUiState(resource: Resource<ConsentReservationUpdateDto>) {
    when (resource.status) {
      Status.LOADING -> {
        // no-op
      }

      Status.SUCCESS -> {
        // A success without data keeps the optimistic state already shown.
        val updatedConsentsReservation = resource.data ?: return

        applyReservationUpdate(consentReservationUpdateDto = updatedConsentsReservation)
      }

      else -> {
        // Any non-success, non-loading status refetches without the cache, so the dashboard shows
        // server truth instead of the optimistic toggle.
        loadConsents(useCache = false)
      }
    }
  }

  /**
   * Apply the given [consentReservationUpdateDto] to the current consent and reservation UI state.
   *
   * @param consentReservationUpdateDto The update DTO containing the updated consents and reservations.
   */
  fun applyReservationUpdate(consentReservationUpdateDto: ConsentReservationUpdateDto) {
    // Updates are applied only while the dashboard is in the success state. Idle or other states
    // pass through unchanged, so a late response cannot create list content.
    uiState.update { currentState ->
      val consentsReservationUiState = currentState.consentsReservationUiState

      val newUiState = when (consentsReservationUiState) {
        is ConsentDashboardState.ConsentDashboardSuccessState -> {
          val currentConsents = consentsReservationUiState.consents as List<DashboardConsentItem>
          val currentReservations = consentsReservationUiState.reservations as List<DashboardReservationGroupItem>

          // A null reservationUpdates or consentUpdates list keeps the current items as they are.
          val updatedReservations = consentReservationUpdateDto.reservationUpdates?.let { reservationsUpdates ->
            mergeReservationGroups(
              currentReservationGroups = currentReservations,
              updatedReservations = reservationsUpdates,
            )
          } ?: currentReservations

          val updatedConsents = consentReservationUpdateDto.consentUpdates?.let { updates ->
            mergeConsents(
              currentConsents = currentConsents,
              updatedConsents = updates.associate { update ->
                val updatedConsent = update.consent

                // With associate, the last update wins when two updates share an ID. An update
                // without a consent becomes a null-to-null entry and changes no item.
                updatedConsent?.id to updatedConsent?.status
              },
            )
          } ?: currentConsents

          consentsReservationUiState.copy(
            updatedConsents,
            updatedReservations,
          )
        }

        else -> {
          consentsReservationUiState
        }
      }

      currentState.copy(
        currentState.toolbarState, newUiState,
      )
    }
  }

  /**
   * Merges a list of updated consent items into the current list of consent items by matching IDs.
   *
   * @param currentConsents The list of current consent items to be updated.
   * @param updatedConsents A map of consent IDs to their updated consent statuses.
   *
   * @return A new list of consent items with updated statuses where matching IDs are found.
   */
  private fun mergeConsents(
    currentConsents: List<DashboardConsentItem>,
    updatedConsents: Map<String?, ConsentStatus?>,
  ): List<DashboardConsentItem> {
    return currentConsents.map { consentItem ->
      val updatedConsentId = updatedConsents.keys.firstOrNull { key -> key == consentItem.id }

      val updatedStatus = updatedConsents[updatedConsentId]

      // A null status leaves the item untouched, so updates carrying no status never clear an
      // existing one.
      if (updatedStatus != null) consentItem.copy(status = updatedStatus) else consentItem
    }
  }

  /**
   * Merges the updated statuses of reservations into the current list of DashboardReservationGroupItem objects.
   *
   * @param currentReservationGroups The list of current reservation groups to be updated.
   * @param updatedReservations A list of updated reservation results containing updated reservation details.
   *
   * @return A list of DashboardReservationGroupItem objects with updated reservations' statuses.
   */
  private fun mergeReservationGroups(
    currentReservationGroups: List<DashboardReservationGroupItem>,
    updatedReservations: List<ReservationUpdateResultItem>,
  ): List<DashboardReservationGroupItem> {
    return currentReservationGroups.map { reservationGroup ->
      mergeReservations(
        currentReservationGroup = reservationGroup,
        updatedReservations = updatedReservations.associate { update ->
          val reservationUpdate = update.reservation

          // The same map is applied to every group, so a reservation ID is updated in whichever
          // group holds it.
          reservationUpdate?.id to reservationUpdate?.status
        },
      )
    }
  }

  /**
   * Merges the updated statuses of reservations into the current reservation group.
   *
   * @param currentReservationGroup The current reservation group containing reservation items.
   * @param updatedReservations A map of updated reservation IDs to their new statuses.
   *
   * @return A new reservation group with updated reservation statuses.
   */
  private fun mergeReservations(
    currentReservationGroup: DashboardReservationGroupItem,
    updatedReservations: Map<String?, ReservationStatus?>,
  ): DashboardReservationGroupItem {
    val updatedReservationItems = currentReservationGroup.reservations.map { reservationItem ->
      val reservationId = updatedReservations.keys.firstOrNull { key -> key == reservationItem.id }

      val newStatus = updatedReservations[reservationId]

      // A null status keeps the item as it is. Only the reservations list of the group is
      // replaced.
      if (newStatus != null) reservationItem.copy(status = newStatus) else reservationItem
    }

    return currentReservationGroup.copy(reservations = updatedReservationItems)

  }

  /**
   * Updates the status of a consent by consent ID and checked state in the current UI state.
   *
   * @param id The ID of the consent to update.
   * @param checked Whether the consent is checked (accepted) or not (denied).
   */
  fun updateConsentStatus(
    id: String,
    checked: Boolean,
  ) {
    // Checked means ACCEPTED and unchecked means DENIED. This must match what the server returns,
    // or the SUCCESS merge would flip the switch back.
    val status = if (checked) ConsentStatus.ACCEPTED else ConsentStatus.DENIED

    uiState.update { currentState ->
      val consentsReservationUiState = currentState.consentsReservationUiState

      // Outside the success state there are no items to toggle, and the state is returned
      // unchanged.
      if(consentsReservationUiState is ConsentDashboardState.ConsentDashboardSuccessState) {
        val consents = consentsReservationUiState.consents as List<DashboardConsentItem>

        val updatedConsents = mergeConsents(
          currentConsents = consents,
          updatedConsents = mapOf(id to status),
        )

        val newUiState = consentsReservationUiState.copy(
          updatedConsents, consentsReservationUiState.reservations,
        )

        return@update currentState.copy(
          currentState.toolbarState, newUiState,
        )
      }

      return@update currentState
    }
  }

  /**
   * Updates the status of a reservation by its ID and checked status.
   *
   * @param id The ID of the reservation to update.
   * @param checked Whether the reservation should be marked as denied (true) or inactive (false).
   */
  fun updateReservationStatus(
    id: String,
    checked: Boolean,
  ) {
    // For reservations the mapping is inverted: a checked switch means DENIED, and unchecked means
    // INACTIVE.
    val status = if (checked) ReservationStatus.DENIED else ReservationStatus.INACTIVE

    uiState.update { currentState ->
      val consentsReservationUiState = currentState.consentsReservationUiState

      if(consentsReservationUiState is ConsentDashboardState.ConsentDashboardSuccessState) {
        val reservations = consentsReservationUiState.reservations as List<DashboardReservationGroupItem>

        // The toggled ID is looked up in every group. Groups without it are copied with their
        // items unchanged.
        val updatedReservations = reservations.map { reservationItem ->
          mergeReservations(
            currentReservationGroup = reservationItem,
            updatedReservations = mapOf(id to status),
          )
        }

        val newUiState = consentsReservationUiState.copy(
          consentsReservationUiState.consents, updatedReservations,
        )

        return@update currentState.copy(
          currentState.toolbarState, newUiState,
        )
      }

      return@update currentState
    }
  }
  // endregion
}

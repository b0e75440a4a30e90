package app.flow

import kotlinx.coroutines.flow.Flow

/**
 * The stream of state updates that a Compose screen observes from its view model.
 */
typealias CommonUiEvent = Flow<Any>

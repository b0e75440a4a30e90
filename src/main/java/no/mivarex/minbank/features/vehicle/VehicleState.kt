/*
 * Describes the UI states of a vehicle section as five sealed variants. Every variant exposes a
 * list of link items and a visibility flag, and some add data of their own, such as a count, a
 * registration number or an expanded flag.
 */
package no.mivarex.minbank.features.vehicle

sealed interface VehicleState {

    val vehicleLinksState: List<Any>

    val isVisible: Boolean

    /**
     * This is the only variant that defaults to hidden with an empty list; the other four default
     * to visible.
     */
    class VehicleItemsState(
        override val vehicleLinksState: List<Any> = emptyList(),
        override val isVisible: Boolean = false
    ) : VehicleState

    class VehicleCountState(
        val count: Int,
        override val vehicleLinksState: List<Any>,
        override val isVisible: Boolean = true
    ) : VehicleState

    class VehicleExpandedState(
        val vehicleItems: List<Any>,
        override val vehicleLinksState: List<Any>,
        val isExpanded: Boolean,
        override val isVisible: Boolean = true
    ) : VehicleState

    class VehicleNumberState(
        val registrationNumber: String,
        override val vehicleLinksState: List<Any>,
        override val isVisible: Boolean = true
    ) : VehicleState

    class VehicleLinksState(
        val links: List<Any>,
        override val vehicleLinksState: List<Any>,
        override val isVisible: Boolean = true
    ) : VehicleState
}

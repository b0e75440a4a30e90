/*
 * Pairs a request status with an optional message; the private constructor forces creation through
 * the companion, which hands out shared instances for the idle, success and running states and a
 * new instance per failure so each failure can carry its own message.
 */
package app.card.epoxy

import no.mivarex.minbank.core.epoxy.data.NetworkStatus
import strings.StringLookup

class NetworkStatusModel private constructor(val status: NetworkStatus, private val message: String? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkStatusModel) return false

        if (status != other.status) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val prefix = StringLookup.get(8866)
        return "$prefix$status, msg=$message)"
    }

    companion object {
        private val idleState = NetworkStatusModel(NetworkStatus.IDLE)

        private val successState = NetworkStatusModel(NetworkStatus.SUCCESS)

        private val runningState = NetworkStatusModel(NetworkStatus.RUNNING)

        /**
         * Each call allocates, but equals compares by value, so failed("x") == failed("x") holds
         * while === does not.
         */
        fun failed(message: String?) = NetworkStatusModel(NetworkStatus.FAILED, message)

        fun idle() = idleState

        fun success() = successState

        fun running() = runningState

        /** A request under way (the running state), as the spending transactions screen names it. */
        fun loading() = runningState
    }
}

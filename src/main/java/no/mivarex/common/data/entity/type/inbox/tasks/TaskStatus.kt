/*
 * Defines five task states from NEW to COMPLETED; Kotlin accepts the trailing comma.
 */
package no.mivarex.common.data.entity.type.inbox.tasks

enum class TaskStatus {
    NEW, IN_PROGRESS, EXPIRED, REJECTED, COMPLETED,
}

package app.combine

import no.mivarex.common.data.repository.core.Status

/**
 * The merged state of several sources, each a [Combine] entry under its own id, as the card
 * account owner use case reads it: loading while any entry is loading, failed while any entry has
 * failed (with [allowPartial] a PARTIAL_SUCCESS entry counts as loaded, else as failed), one
 * [Error] per failed entry, and the data of each entry by its id.
 */
class CombineResult(
    private val entries: Array<Combine>,
    private val allowPartial: Boolean,
) {
    /** A failed entry: its id, its error's message, and a description that names the entry. */
    data class Error(val id: String, val message: String?, val description: String)

    private fun failed(entry: Combine): Boolean = when (entry.networkResource.status) {
        Status.ERROR -> true
        Status.PARTIAL_SUCCESS -> !allowPartial
        else -> false
    }

    val isLoading: Boolean get() = entries.any { it.networkResource.status == Status.LOADING }

    val errors: List<Error>
        get() = entries.filter { failed(it) }.map { entry ->
            val message = entry.networkResource.error?.message
            Error(entry.id, message, "${entry.id}: $message")
        }

    val hasError: Boolean get() = entries.any { failed(it) }

    /** The data of the entry with the given id, or null when there is none. */
    fun get(id: String): Any? = entries.firstOrNull { it.id == id }?.networkResource?.data

    /** The list data of the entry with the given id, its items of type T; empty when there is none. */
    inline fun <reified T> getData(id: String): List<T> = (get(id) as? List<*>).orEmpty().filterIsInstance<T>()
}

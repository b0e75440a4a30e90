package app.combine

import no.mivarex.common.data.repository.core.Status
import status.Resource

/**
 * Merges the resources of several sources, each a [Combine] entry under its own id, so that a
 * screen can tell whether all of them are loaded: loading while any entry is loading, failed while
 * any entry has failed, and the data of each entry by its id otherwise. With [allowPartial] an
 * entry whose status is PARTIAL_SUCCESS counts as loaded; without it, as failed.
 */
class Combiner(
    private val entries: Array<Combine>,
    private val allowPartial: Boolean,
) {
    private fun failed(entry: Combine): Boolean = when (entry.networkResource.status) {
        Status.ERROR -> true
        Status.PARTIAL_SUCCESS -> !allowPartial
        else -> false
    }

    fun isLoading(): Boolean = entries.any { it.networkResource.status == Status.LOADING }

    fun hasError(): Boolean = entries.any { failed(it) }

    fun isError(): Boolean = hasError()

    /** The error code of the first failed entry, or null when none failed. */
    fun error(): Resource.ErrorCode? = entries.firstOrNull { failed(it) }?.networkResource?.error

    /** A failed entry's error: the server's code and the message (empty when it has none). */
    data class Failure(val code: String?, val message: String)

    /** One [Failure] per failed entry, in entry order; an entry without an error code gives none. */
    fun getErrors(): List<Failure> =
        entries.filter { failed(it) }.mapNotNull { it.networkResource.error }.map { Failure(it.code, it.message ?: "") }

    /** The data of the entry with the given id, or null when there is none. */
    fun get(id: String): Any? = entries.firstOrNull { it.id == id }?.networkResource?.data

    /** The list data of the entry with the given id, its items of type T; empty when there is none. */
    /** The data of the entry with the given id, as T (the market products' and terms' reader). */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(id: String): T = get(id) as T

    inline fun <reified T> getData(id: String): List<T> = (get(id) as? List<*>).orEmpty().filterIsInstance<T>()

    inline fun <reified T> getList(id: String): List<T> = getData(id)
}

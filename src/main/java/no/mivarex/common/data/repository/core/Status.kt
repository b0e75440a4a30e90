/*
 * Gives four states for a repository result: SUCCESS, PARTIAL_SUCCESS, ERROR and LOADING.
 */
package no.mivarex.common.data.repository.core

enum class Status {
    SUCCESS,
    PARTIAL_SUCCESS,
    ERROR,
    LOADING
}

/*
 * Lists the states of a network call, from idle through finished.
 */
package no.mivarex.minbank.core.epoxy.data

enum class NetworkStatus {
  IDLE,

  RUNNING,

  SUCCESS,

  FAILED
}

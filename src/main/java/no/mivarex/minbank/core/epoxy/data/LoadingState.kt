/*
 * Lists the states that PendingTransactionItemModel uses to switch its spinners and buttons.
 */
package no.mivarex.minbank.core.epoxy.data

enum class LoadingState {
  IDLE,
  LOADING,
  GONE,
  FAILED
}

/*
 * Lists two card message kinds, informational or warning.
 */
package no.mivarex.minbank.core.epoxy.data

enum class CardMessageType {
  INFO, WARNING
}

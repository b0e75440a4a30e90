/*
 * Lists three parent kinds: account, funds or equities.
 */
package no.mivarex.minbank.core.epoxy.data

enum class ParentType {
  Account,
  Funds,
  Equities
}

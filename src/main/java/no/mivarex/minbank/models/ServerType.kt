/*
 * Two server type values, one for CREDIT and one for DEBIT.
 */
package no.mivarex.minbank.models

enum class ServerType {CREDIT, DEBIT,}

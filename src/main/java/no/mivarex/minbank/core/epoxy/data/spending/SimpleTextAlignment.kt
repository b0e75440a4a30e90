/*
 * Lists three horizontal text alignments: center, left and right.
 */
package no.mivarex.minbank.core.epoxy.data.spending

enum class SimpleTextAlignment { CENTER, LEFT, RIGHT }

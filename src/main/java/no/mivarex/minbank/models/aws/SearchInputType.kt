/*
 * Lists the three kinds that a search input's type can take.
 */
package no.mivarex.minbank.models.aws

enum class SearchInputType { TEXT, CHIP, MULTISELECT }

/*
 * The kinds of teaser component; TeaserDescription and TeaserDoubleBox fix DESCRIPTION and
 * DOUBLEBOX.
 */
package no.mivarex.minbank.models.aws

enum class TeaserComponentType {
    TITLE,
    DESCRIPTION,
    DOUBLEBOX,
    UNKNOWN
}

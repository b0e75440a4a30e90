/*
 * The three ways a URL is classed: PDF, HTML, or anything else.
 */
package no.mivarex.minbank.models.aws

enum class UrlType {
    PDF,
    HTML,
    OTHER
}

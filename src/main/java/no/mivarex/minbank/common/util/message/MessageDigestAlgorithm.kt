/*
 * Names two message digest algorithms, each with a private string value.
 */
package no.mivarex.minbank.common.util.message

enum class MessageDigestAlgorithm(private val value: String) {
    SHA1("1"),
    SHA256("2");

    companion object
}

/*
 * Ignores both string arguments; the success-state preview passes it as topBackHandler.
 */
package no.mivarex.features.openaccount.success

internal val PlaceholderCallbackF: (String, String) -> Unit = { _, _ -> }

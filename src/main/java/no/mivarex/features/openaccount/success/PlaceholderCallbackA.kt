/*
 * Ignores both string arguments; the initial-state preview passes it as onClick.
 */
package no.mivarex.features.openaccount.success

internal val PlaceholderCallbackA: (String, String) -> Unit = { _, _ -> }

/*
 * Ignores both string arguments; the success-state preview passes it as onClick.
 */
package no.mivarex.features.openaccount.success

internal val PlaceholderCallbackE: (String, String) -> Unit = { _, _ -> }

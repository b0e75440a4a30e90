/*
 * Ignores both string arguments; the initial-state preview passes it as onContinue.
 */
package no.mivarex.features.openaccount.success

internal val PlaceholderCallbackB: (String, String) -> Unit = { _, _ -> }

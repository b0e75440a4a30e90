/*
 * Ignores both string arguments; the success-state preview passes it as onContinue.
 */
package no.mivarex.features.openaccount.success

internal val PlaceholderCallbackD: (String, String) -> Unit = { _, _ -> }

/*
 * Ignores both string arguments; the initial-state preview passes it as topBackHandler.
 */
package no.mivarex.features.openaccount.success

internal val PlaceholderCallbackC: (String, String) -> Unit = { _, _ -> }

/*
 * Gives a do-nothing handler for String callbacks, which the preview uses for onFallbackClick.
 */
package no.mivarex.features.openaccount.details

internal val StringCallback: (String) -> Unit = { }

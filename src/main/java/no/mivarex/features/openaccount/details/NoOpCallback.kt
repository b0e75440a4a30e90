/*
 * Supplies an empty no-argument lambda for callbacks that should do nothing.
 */
package no.mivarex.features.openaccount.details

internal val NoOpCallback = { }

/*
 * Single shared component instance tagged with the UNKNOWN component type.
 */
package no.mivarex.minbank.models.aws

object TeaserUnknown : TeaserComponent(TeaserComponentType.UNKNOWN)

/*
 * Two TeaserBox values with a sortingOrder; the superclass call fixes its type as DOUBLEBOX.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeaserDoubleBox(
    val box1: TeaserBox,
    val box2: TeaserBox,
    val sortingOrder: Int
) : TeaserComponent(TeaserComponentType.DOUBLEBOX)

/*
 * Card states; Moshi reads and writes ORDER_IN_PROCESS as the JSON string ORDER_IN_PROGRESS.
 */
package no.mivarex.minbank.models

import com.squareup.moshi.Json

enum class CardStatus {
    ACTIVE,

    RENEWED,

    REPLACED,

    NEW_CARD_ORDERED,

    @Json(name = "ORDER_IN_PROGRESS")
    ORDER_IN_PROCESS,

    BLOCKED,

    NOT_ACTIVE,
}

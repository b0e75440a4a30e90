/*
 * Declares no fields, only a nested Status enum with three possible outcomes.
 */
package no.mivarex.common.data.entity.response.products

class ProductFulfillmentResponse {
    enum class Status {
        UNKNOWN, COMPLETED, FAILED
    }

}

/*
 * Holds the field values selected from document predictions, each null when no confident
 * prediction was found.
 */
package no.mivarex.minbank.models.dto

import java.time.LocalDate
import no.mivarex.common.data.dto.MoneyDto
import strings.StringLookup

data class QuasaLioPredictionsDto(
    val amount: MoneyDto?,
    val cid: String?,
    val accountNumber: String?,
    val dueDate: LocalDate?,
    val documentId: String?,
) {
    /**
     * Prefixes a looked-up string to the field values. The result depends on StringLookup entry
     * 5970.
     */
    override fun toString(): String {
        return StringLookup.get(5970) + "${amount}, cid=${cid}, accountNumber=${accountNumber}, dueDate=${dueDate}, documentId=${documentId})"
    }
}

/*
 * Converts money between MoneyDto and EpoxyMoney, copying currency and value.
 */
package no.mivarex.minbank.models.dto

import app.card.epoxy.EpoxyMoney
import no.mivarex.common.data.dto.MoneyDto

fun MoneyDto.toEpoxyMoney() = EpoxyMoney(currency, value)
fun EpoxyMoney.toMoneyDto() = MoneyDto(currency, value)

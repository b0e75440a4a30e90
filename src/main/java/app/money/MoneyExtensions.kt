@file:JvmName("MoneyExtensionsKt")

package app.money

import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.common.data.entity.response.MoneyResponse
import java.math.BigDecimal

/**
 * The extension forms that Kotlin callers import from app.money. MoneyMapperKt holds the same
 * conversions as Java statics, which Kotlin cannot call as extensions; these forward to it.
 */
fun MoneyResponse.responseToDto(): MoneyDto = MoneyMapperKt.responseToDto(this)

fun MoneyDto.dtoToResponse(): MoneyResponse = MoneyMapperKt.dtoToResponse(this)

fun BigDecimal.toMoneyDto(currency: String): MoneyDto = MoneyMapperKt.toMoneyDto(this, currency)

fun BigDecimal.toMoneyResponse(currency: String): MoneyResponse = MoneyMapperKt.toMoneyResponse(this, currency)

/** The difference of two amounts, in the receiver's currency. */
fun MoneyDto.subtract(other: MoneyDto): MoneyDto = MoneyDto(currency, value.subtract(other.value))

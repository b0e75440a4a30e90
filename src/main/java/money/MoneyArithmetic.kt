package money

import no.mivarex.common.data.dto.MoneyDto

/** This amount less [other], in this amount's currency (the account details' BSU allowance and shortfall). */
fun MoneyDto.subtract(other: MoneyDto): MoneyDto = MoneyDto(currency, value.subtract(other.value))

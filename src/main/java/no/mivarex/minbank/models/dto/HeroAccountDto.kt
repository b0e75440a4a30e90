package no.mivarex.minbank.models.dto

import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.R
import java.io.Serializable

/**
 * Java-serializable, so MoneyDto and every list element must be serializable at runtime or writing
 * the object fails.
 */
class HeroAccountDto(
    val accountNumber: String,
    val balance: MoneyDto,
    val numberOfPendingPayments: Int,
    val pendingPaymentsTotalAmount: MoneyDto,
    val sortingOrder: Int,
    val displayName: String,
    val systemSortingOrder: Int,
    private val prioritized: Boolean? = null,
    var iconRes: Int = R.drawable.acc_type_regular,
    val remainingDays: Int,
    val totalDays: Int,
    val monthly: Boolean,
    val pendingPaymentIds: List<*>?
) : Serializable {
    /** The hero settings rows: the prediction's sort position, the bank's order and the account's name. */
    val position: Int get() = sortingOrder
    val accountType: Int get() = systemSortingOrder
    val name: String get() = displayName

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeroAccountDto) return false

        if (accountNumber != other.accountNumber) return false
        if (balance != other.balance) return false
        if (numberOfPendingPayments != other.numberOfPendingPayments) return false
        if (pendingPaymentsTotalAmount != other.pendingPaymentsTotalAmount) return false
        if (sortingOrder != other.sortingOrder) return false
        if (displayName != other.displayName) return false
        if (systemSortingOrder != other.systemSortingOrder) return false
        // prioritized may be null; null equals only null and hashes to 0.
        if (prioritized != other.prioritized) return false
        if (iconRes != other.iconRes) return false
        if (remainingDays != other.remainingDays) return false
        if (totalDays != other.totalDays) return false
        if (monthly != other.monthly) return false
        // Compared by list content; null and an empty list are not equal.
        if (pendingPaymentIds != other.pendingPaymentIds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accountNumber.hashCode()
        result = 31 * result + balance.hashCode()
        result = 31 * result + numberOfPendingPayments.hashCode()
        result = 31 * result + pendingPaymentsTotalAmount.hashCode()
        result = 31 * result + sortingOrder.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + systemSortingOrder.hashCode()
        result = 31 * result + (prioritized?.hashCode() ?: 0)
        result = 31 * result + iconRes.hashCode()
        result = 31 * result + remainingDays.hashCode()
        result = 31 * result + totalDays.hashCode()
        result = 31 * result + (if (monthly) 1 else 0)
        result = 31 * result + (pendingPaymentIds?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HeroAccountDto(accountNumber=$accountNumber, balance=$balance, numberOfPendingPayments=$numberOfPendingPayments, pendingPaymentsTotalAmount=$pendingPaymentsTotalAmount, sortingOrder=$sortingOrder, displayName=$displayName, systemSortingOrder=$systemSortingOrder, prioritized=$prioritized, iconRes=$iconRes, remainingDays=$remainingDays, totalDays=$totalDays, monthly=$monthly, pendingPaymentIds=$pendingPaymentIds)"
    }

}

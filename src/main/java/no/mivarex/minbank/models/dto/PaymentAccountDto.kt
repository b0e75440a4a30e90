/*
 * A parcelable payment account model that carries identity, display text, permission flags,
 * balance and sort order for the accounts a payment flow offers. Factory builds instances from an
 * AccountDto without a balance, or from an AccountWithBalance with its balance. writeToParcel and
 * Creator.createFromParcel must handle the fields in exactly the same order. Nullable values are
 * preceded by a 1/0 presence int, and enums travel by name. getBalanceAmount chooses which balance
 * figure to show from the account category.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable
import app.money.subtract
import kotlinx.parcelize.parcelableCreator
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.common.data.entity.type.account.AccountCategory
import no.mivarex.minbank.models.aws.AccountSubCategory
import no.mivarex.minbank.models.aws.BalanceType
import no.mivarex.minbank.models.aws.PaymentRestriction
import no.mivarex.minbank.R

/**
 * Constructor parameter order matters, because Creator.createFromParcel passes its reads
 * positionally in this order.
 */
data class PaymentAccountDto(
    val accountIdentifier: String,
    val accountNumber: String,
    val providerType: String,
    val productType: String,
    val displayName: String,
    val alias: String? = null,
    val selectable: Boolean = false,
    val currency: String?,
    val primary: Boolean?,
    val iconRes: Int = R.drawable.icon_colour_questionmark,

    val category: AccountCategory,
    val providerId: String,

    val recurringTransferFromAllowed: Boolean,
    val recurringTransferToAllowed: Boolean,
    val paymentFromAllowed: Boolean?,
    val paymentToAllowed: Boolean,
    val transferFromAllowed: Boolean?,
    val transferToAllowed: Boolean?,
    val creditCardTransferToAllowed: Boolean,

    val balance: BalanceDto?,
    val balanceIsLoading: Boolean,
    val balanceType: AccountWithBalanceType?,
    val subCategory: AccountSubCategory,
    val canPayDomesticInstantlyFrom: Boolean,
    val paymentRestriction: PaymentRestriction,
    val userSortingOrder: Int?,
    val systemSortingOrder: Int
) : Parcelable {

    /**
     * Both checks compare exact, case-sensitive strings. Any other providerType makes both false.
     */
    val isInternal get() = providerType == "Internal"
    val isExternal get() = providerType == "External"

    // Display name, else the alias, else the product type; blank values are skipped.
    val displayNameOrFallback: String?
        get() = when {
            // Only a non-blank displayName wins outright. A blank one falls through to the alias
            // check.
            displayName.isNotBlank() -> {
                displayName
            }
            // With displayName blank and alias null or blank, a blank productType gives null. For
            // example, displayName " ", alias null and productType "" gives null.
            alias.isNullOrBlank() -> {
                if (productType.isBlank()) null else productType
            }
            else -> alias
        }

    /**
     * The set is built anew on each access. Its only reader is getBalanceAmount.
     */
    private val isCreditOrLoan get() = category in setOf(AccountCategory.CREDITCARD, AccountCategory.UNSECUREDLOAN)

    /**
     * This reads the balance passed in, not the balance property. Credit card and unsecured loan
     * categories return availableBalanceWithCredit, even when it is null. Other categories map to
     * a BalanceType. CREDIT and LOAN fall back to creditLimit.subtract(bookedBalance) when the
     * available figure is missing, and every other type uses displayBalance. A null balance gives
     * null on every path.
     */
    fun getBalanceAmount(balance: BalanceDto?): MoneyDto? {
        val balanceType = category.toBalanceType()
        return if (isCreditOrLoan) {
            balance?.availableBalanceWithCredit
        } else when (balanceType) {
            BalanceType.CREDIT, BalanceType.LOAN -> balance?.availableBalanceWithCredit
                ?: balance?.creditLimit?.subtract(balance.bookedBalance)
            else -> balance?.displayBalance
        }
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Every write here must have a matching read at the same position in Creator.createFromParcel.
     * Adding, removing or reordering a field on only one side shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(accountIdentifier)
            writeString(accountNumber)
            writeString(providerType)
            writeString(productType)
            writeString(displayName)
            writeString(alias)
            // Non-null booleans are stored as a single int, 1 for true and 0 for false.
            writeInt(if (selectable) 1 else 0)
            writeString(currency)
            // A nullable boolean takes a presence int and then its value. For example, true writes
            // 1,1, false writes 1,0, and null writes a single 0.
            primary?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            }
                ?: writeInt(0)
            writeInt(iconRes)
            // Enums are written by name. Renaming a constant makes valueOf throw when an older
            // parcel is read.
            writeString(category.name)
            writeString(providerId)
            writeInt(if (recurringTransferFromAllowed) 1 else 0)
            writeInt(if (recurringTransferToAllowed) 1 else 0)
            paymentFromAllowed?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            }
                ?: writeInt(0)
            writeInt(if (paymentToAllowed) 1 else 0)
            transferFromAllowed?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            }
                ?: writeInt(0)
            transferToAllowed?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            }
                ?: writeInt(0)
            writeInt(if (creditCardTransferToAllowed) 1 else 0)
            // After the presence flag, BalanceDto writes its own fields inline, and the reader
            // restores them through its parcelable creator.
            balance?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
                ?: writeInt(0)
            writeInt(if (balanceIsLoading) 1 else 0)
            // The balance type is written by name, and only when it is present.
            balanceType?.let {
                writeInt(1)
                writeString(it.name)
            }
                ?: writeInt(0)
            writeString(subCategory.name)
            writeInt(if (canPayDomesticInstantlyFrom) 1 else 0)
            writeString(paymentRestriction.name)
            // The presence flag keeps a stored order of 0 (written 1,0) distinct from null
            // (written 0).
            userSortingOrder?.let {
                writeInt(1)
                writeInt(it)
            }
                ?: writeInt(0)
            // systemSortingOrder is not nullable, so it is written with no presence flag.
            writeInt(systemSortingOrder)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentAccountDto> = Creator()
    }

    class Creator : Parcelable.Creator<PaymentAccountDto> {
        /**
         * The arguments are evaluated left to right, so each read consumes the parcel in the order
         * writeToParcel wrote it. The !! calls throw if a required string comes back null. valueOf
         * throws IllegalArgumentException for an unknown enum name.
         */
        override fun createFromParcel(parcel: Parcel): PaymentAccountDto =
            PaymentAccountDto(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt(),
                AccountCategory.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt() != 0,
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt() != 0,
                parcel.readInt().let { if (it == 0) null else parcelableCreator<BalanceDto>().createFromParcel(parcel) },
                parcel.readInt() != 0,
                parcel.readInt().let { if (it == 0) null else AccountWithBalanceType.valueOf(parcel.readString()!!) },
                AccountSubCategory.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                PaymentRestriction.valueOf(parcel.readString()!!),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt()
            )

        /**
         * Returns an array filled with nulls, sized as the Parcelable contract requests.
         */
        override fun newArray(size: Int): Array<PaymentAccountDto?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Both builders set selectable and balanceIsLoading to false. All other fields are copied from
     * the source.
     */
    object Factory {

        /**
         * A null account gives null. The result has no balance or balance type, and iconRes is
         * taken from the account's productCode.
         */
        fun fromAccount(account: AccountDto?): PaymentAccountDto? {
            if (account == null) return null
            with(account) {
                return PaymentAccountDto(
                    accountIdentifier,
                    accountNumber,
                    providerType,
                    productType,
                    displayName,
                    alias,
                    selectable = false,
                    currency = currency,
                    primary = primary,
                    iconRes = productCode,
                    category = category,
                    providerId = providerId,
                    recurringTransferFromAllowed = recurringTransferFromAllowed,
                    recurringTransferToAllowed = recurringTransferToAllowed,
                    paymentFromAllowed = paymentFromAllowed,
                    paymentToAllowed = paymentToAllowed,
                    transferFromAllowed = transferFromAllowed,
                    transferToAllowed = transferToAllowed,
                    creditCardTransferToAllowed = creditCardTransferToAllowed,
                    balance = null,
                    balanceIsLoading = false,
                    balanceType = null,
                    subCategory = subCategory,
                    canPayDomesticInstantlyFrom = canPayDomesticInstantlyFrom,
                    paymentRestriction = paymentRestriction,
                    userSortingOrder = userSortingOrder,
                    systemSortingOrder = systemSortingOrder
                )
            }
        }

        /**
         * A null wrapper gives null. Inside with(account), names resolve first against account and
         * then against accountWithBalance. This is how balance and accountWithBalanceType get
         * filled in alongside the account's own fields.
         */
        fun fromAccountWithBalance(accountWithBalance: AccountWithBalance?): PaymentAccountDto? {
            if (accountWithBalance == null) return null
            accountWithBalance.run {
                with(account) {
                    return PaymentAccountDto(
                        accountIdentifier,
                        accountNumber,
                        providerType,
                        productType,
                        displayName,
                        alias,
                        selectable = false,
                        currency = currency,
                        primary = primary,
                        iconRes = iconRes,
                        category = category,
                        providerId = providerId,
                        recurringTransferFromAllowed = recurringTransferFromAllowed,
                        recurringTransferToAllowed = recurringTransferToAllowed,
                        paymentFromAllowed = paymentFromAllowed,
                        paymentToAllowed = paymentToAllowed,
                        transferFromAllowed = transferFromAllowed,
                        transferToAllowed = transferToAllowed,
                        creditCardTransferToAllowed = creditCardTransferToAllowed,
                        balance = balance,
                        balanceIsLoading = false,
                        balanceType = accountWithBalanceType,
                        subCategory = subCategory,
                        canPayDomesticInstantlyFrom = canPayDomesticInstantlyFrom,
                        paymentRestriction = paymentRestriction,
                        userSortingOrder = userSortingOrder,
                        systemSortingOrder = systemSortingOrder
                    )
                }
            }
        }
    }
}

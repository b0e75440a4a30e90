/*
 * Models the widget's data as Moshi-serialisable classes. AccountInfo holds an optional widget
 * configuration, a last-update string and a previous account, plus a required AccountState. The
 * subclasses of AccountState stand for loading, a list of accounts, or a failure code.
 */
package no.mivarex.feature.widget.balance.model

import android.annotation.SuppressLint
import com.squareup.moshi.JsonClass
import strings.StringLookup

/**
 * The data displayed by the account balance widget
 *
 * @param accountState current state of widget
 */
@JsonClass(generateAdapter = true)
@SuppressLint("MoshiUsageNonMoshiClassExternal")
data class AccountInfo(
    val widgetConfig: WidgetConfig? = null,
    val lastUpdated: String? = null,
    val previousAccountData: AccountData? = null,
    val accountState: AccountState,
) {
    @JsonClass(generateAdapter = true)
    data class WidgetConfig(val selectedAccountId: String? = null) {
        override fun toString(): String = StringLookup.lookup(10892) + selectedAccountId + ")"
    }

    @JsonClass(generateAdapter = true)
    data class AccountData(
        val id: String,
        val displayName: String,
        val amount: String,
        val currency: String,
    )

    /**
     * The status string is private to the base class, and each subclass fixes its own value in its
     * constructor call.
     */
    sealed class AccountState(private val status: String) {
        @JsonClass(generateAdapter = true)
        class Loading : AccountState(StringLookup.lookup(1776))

        @JsonClass(generateAdapter = true)
        data class Success(val accounts: List<AccountData>) : AccountState("success")

        @JsonClass(generateAdapter = true)
        data class Failed(val code: String) : AccountState("failed")
    }
}

/*
 * Converts AccountsDetailsResponse to and from JSON with Moshi, handing each property to an
 * adapter fetched from the Moshi instance at construction. fromJson walks the object's keys once
 * and matches each name through options by index into a local variable. It then builds the data
 * class, failing when a required key held null or never appeared. toJson writes all nine
 * properties in a fixed order. The options list and the when branches must keep the same order,
 * because selectName returns a position in that list.
 */
package no.mivarex.minbank.models.aws

import java.time.LocalDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AccountsDetailsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AccountsDetailsResponse>() {
    /**
     * Positions in this list are the indexes selectName returns, so entry 0 is loan and entry 8 is
     * openingDate. Inserting or reordering a name shifts the meaning of every when branch in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "loan",
        "ownerName",
        "roles",
        "alias",
        "deposit",
        "creditCard",
        "accountNumber",
        "type",
        "openingDate"
    )

    private val loanAdapter: JsonAdapter<LoanAccountConditionsResponse?> =
        moshi.adapter(
            LoanAccountConditionsResponse::class.java, emptySet(),
            "loan"
        )

    private val ownerNameAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "ownerName"
        )

    /**
     * The List<RoleResponse> type is built at runtime because a class literal cannot carry the
     * element type.
     */
    private val rolesAdapter: JsonAdapter<List<RoleResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RoleResponse::class.java),
            emptySet(), "roles"
        )

    /**
     * One String adapter serves alias, accountNumber and type. The trailing "alias" only labels
     * the lookup and does not limit which properties reuse it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "alias"
        )

    private val depositAdapter: JsonAdapter<DepositAccountConditionsResponse?> =
        moshi.adapter(
            DepositAccountConditionsResponse::class.java, emptySet(),
            "deposit"
        )

    private val creditCardAdapter: JsonAdapter<CreditAccountConditionsResponse?> =
        moshi.adapter(
            CreditAccountConditionsResponse::class.java, emptySet(),
            "creditCard"
        )

    private val openingDateAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter(
            LocalDate::class.java, emptySet(),
            "openingDate"
        )

    override fun fromJson(reader: JsonReader): AccountsDetailsResponse =
        reader.run {
            // Every slot starts null, so after the loop a null required slot means its key never
            // arrived, which is the case missingProperty reports.
            var loan: LoanAccountConditionsResponse? = null
            var ownerName: String? = null
            var roles: List<RoleResponse>? = null
            var alias: String? = null
            var deposit: DepositAccountConditionsResponse? = null
            var creditCard: CreditAccountConditionsResponse? = null
            var accountNumber: String? = null
            var type: String? = null
            var openingDate: LocalDate? = null
            beginObject()
            while (hasNext()) {
                // A key that appears twice keeps its last value, because each branch just
                // overwrites the local.
                when (selectName(options)) {
                    0 -> loan = loanAdapter.fromJson(this)
                    1 -> ownerName = ownerNameAdapter.fromJson(this)
                    // An explicit JSON null for roles fails here through unexpectedNull. A key
                    // that is absent altogether is caught only after endObject.
                    2 -> roles = rolesAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("roles", "roles", this)

                    3 -> alias = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("alias", "alias", this)

                    4 -> deposit = depositAdapter.fromJson(this)
                    5 -> creditCard = creditCardAdapter.fromJson(this)
                    6 -> accountNumber = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull(
                            "accountNumber", "accountNumber",
                            this
                        )

                    7 -> type = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("type", "type", this)

                    8 -> openingDate = openingDateAdapter.fromJson(this)
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // Required fields still null here never appeared in the object, while optional ones
            // simply stay null. Arguments are evaluated in written order, so an object holding
            // only alias, accountNumber and type fails on roles first.
            AccountsDetailsResponse(
                loan = loan,
                ownerName = ownerName,
                roles = roles
                    ?: throw Util.missingProperty("roles", "roles", this),
                alias = alias
                    ?: throw Util.missingProperty("alias", "alias", this),
                deposit = deposit,
                creditCard = creditCard,
                accountNumber = accountNumber
                    ?: throw Util.missingProperty(
                        "accountNumber", "accountNumber",
                        this
                    ),
                type = type
                    ?: throw Util.missingProperty("type", "type", this),
                openingDate = openingDate
            )
        }

    /**
     * Writes every property, nullable ones included, in this fixed order regardless of the key
     * order it was read in. Whether null entries appear in the output follows the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: AccountsDetailsResponse?) {
        // A null value is rejected here instead of being written as JSON null. Wrapping the
        // adapter with nullSafe() handles that case before this method runs.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("loan")
            loanAdapter.toJson(this, value.loan)
            name("ownerName")
            ownerNameAdapter.toJson(this, value.ownerName)
            name("roles")
            rolesAdapter.toJson(this, value.roles)
            name("alias")
            stringAdapter.toJson(this, value.alias)
            name("deposit")
            depositAdapter.toJson(this, value.deposit)
            name("creditCard")
            creditCardAdapter.toJson(this, value.creditCard)
            name("accountNumber")
            stringAdapter.toJson(this, value.accountNumber)
            name("type")
            stringAdapter.toJson(this, value.type)
            name("openingDate")
            openingDateAdapter.toJson(this, value.openingDate)
            endObject()
        }
    }

    /**
     * Yields GeneratedJsonAdapter(AccountsDetailsResponse). The 45 is only the builder's starting
     * capacity.
     */
    override fun toString(): String =
        StringBuilder(45)
            .append("GeneratedJsonAdapter(")
            .append("AccountsDetailsResponse")
            .append(')')
            .toString()
}

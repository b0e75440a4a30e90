/*
 * Converts JSON objects to and from AccountsResponse values using Moshi's streaming JsonReader and
 * JsonWriter, one account record per object. The constructor asks the supplied Moshi for one
 * delegate adapter per value type and nullability, and both directions reuse those delegates for
 * every property of that type. Reading matches each incoming key against a fixed name table by
 * index and stores the decoded value in a local slot. Once the object is closed, it checks that
 * every required slot was filled before building the result. Writing emits the same 39 keys in the
 * same alphabetical order as the table.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.type.account.AccountCategory
import no.mivarex.minbank.models.ExternalProviderStatus

/**
 * All fields are assigned once during construction and fromJson and toJson keep their state in
 * locals, so one instance can decode and encode many objects in turn. The Moshi passed in is only
 * read by the property initializers below, to resolve delegates.
 */
class AccountsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountsResponse>() {

    /**
     * The capacity matches the text exactly: 21 characters for the prefix, 16 for the type name
     * and 1 for the closing parenthesis make 38, so the builder never has to grow.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("AccountsResponse")
        append(')')
    }

    /**
     * The position of each name here is the number the when in fromJson matches on, so order is a
     * contract. Inserting or removing a name shifts every later index, and each branch number must
     * be changed to match. For example, "category" sits at index 7, so a key "category" makes
     * selectName return 7 and lands in branch 7. Matching is exact and case-sensitive, so a key
     * spelled "Category" gets -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "accountIdentifier",
        "accountNumber",
        "accountSubCategory",
        "alias",
        "blocked",
        "canBePrimary",
        "canPayDomesticInstantlyFrom",
        "category",
        "creditCardTransferToAllowed",
        "currency",
        "displayAccountDescription",
        "displayAvailableBalance",
        "displayName",
        "displayTransactions",
        "kid",
        "logoAccessKey",
        "owner",
        "ownerName",
        "paymentFromAllowed",
        "paymentRestriction",
        "paymentToAllowed",
        "primary",
        "prioritized",
        "productType",
        "providerId",
        "providerLoginStatus",
        "providerLoginTokenExpiry",
        "providerType",
        "recurringTransferFromAllowed",
        "recurringTransferToAllowed",
        "showBookedBalance",
        "standingOrdersFetchAllowed",
        "status",
        "systemSortingOrder",
        "transferFromAllowed",
        "transferToAllowed",
        "userSortingOrder",
        "visible",
        "withdrawalAllowed"
    )

    /**
     * Shared by the ten String properties that must be present and non-null. The last argument
     * only labels errors raised while Moshi looks up the adapter; it does not tie the adapter to
     * accountIdentifier. When a read through it yields null, the calling branch turns that into an
     * unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "accountIdentifier"
    )

    /**
     * Declared nullable, and its result is stored without a check, so accountSubCategory ends up
     * null both when the key is absent and when its value decodes to null. How the value itself is
     * parsed depends on the adapter Moshi resolves for AccountSubCategory.
     */
    private val accountSubCategoryAdapter: JsonAdapter<AccountSubCategory?> = moshi.adapter(
        AccountSubCategory::class.java,
        emptySet(),
        "accountSubCategory"
    )

    /**
     * Looks up the same String type as stringAdapter; only the declared nullability differs. It
     * serves alias, kid and logoAccessKey, whose null results are kept as they are rather than
     * rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "alias"
    )

    /**
     * Uses the primitive boolean class, for which javaPrimitiveType is always non-null, so the !!
     * cannot fail. It serves all 19 Boolean properties, and each of them is required.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "blocked"
    )

    /**
     * category is the only required property whose value is neither a String, a Boolean nor an
     * Int. A null result or an absent key is therefore an error, unlike the three other
     * object-typed properties.
     */
    private val accountCategoryAdapter: JsonAdapter<AccountCategory> = moshi.adapter(
        AccountCategory::class.java,
        emptySet(),
        "category"
    )

    /**
     * Nullable delegate for paymentRestriction; whatever it returns, null included, is stored as
     * is.
     */
    private val paymentRestrictionAdapter: JsonAdapter<PaymentRestriction?> = moshi.adapter(
        PaymentRestriction::class.java,
        emptySet(),
        "paymentRestriction"
    )

    /**
     * Nullable delegate for providerLoginStatus, typed by a class from another package. Its result
     * is stored unchecked, like the other nullable slots.
     */
    private val externalProviderStatusAdapter: JsonAdapter<ExternalProviderStatus?> = moshi.adapter(
        ExternalProviderStatus::class.java,
        emptySet(),
        "providerLoginStatus"
    )

    /**
     * Requests the boxed Long class so that null can be represented. providerLoginTokenExpiry is
     * the only Long property, and it is optional.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "providerLoginTokenExpiry"
    )

    /**
     * Primitive int lookup used only by the required systemSortingOrder. A JSON number that is not
     * a whole value within Int range, such as 2147483648, fails inside the delegate rather than
     * wrapping around.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "systemSortingOrder"
    )

    /**
     * Boxed Int lookup for userSortingOrder, which may be null or absent, unlike
     * systemSortingOrder, which goes through intAdapter and must be present.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "userSortingOrder"
    )

    /**
     * Reads exactly one JSON object, from its opening brace through its closing brace, and returns
     * a fully built AccountsResponse or throws. Keys may arrive in any order, and unknown keys are
     * tolerated. Errors for required properties come in two kinds: a null read while the object is
     * open, and a key never seen, which is detected only after the object ends.
     */
    override fun fromJson(reader: JsonReader): AccountsResponse {
        // The reader must be positioned at the start of an object; beginObject throws otherwise,
        // before any slot is touched.
        reader.beginObject()

        // Every slot starts null, meaning the key has not been seen yet. For required properties,
        // null therefore serves as the marker checked after the loop. For nullable ones, an absent
        // key and an explicit null end up the same.
        var accountIdentifier: String? = null
        var accountNumber: String? = null
        var accountSubCategory: AccountSubCategory? = null
        var alias: String? = null
        var blocked: Boolean? = null
        var canBePrimary: Boolean? = null
        var canPayDomesticInstantlyFrom: Boolean? = null
        var category: AccountCategory? = null
        var creditCardTransferToAllowed: Boolean? = null
        var currency: String? = null
        var displayAccountDescription: String? = null
        var displayAvailableBalance: Boolean? = null
        var displayName: String? = null
        var displayTransactions: Boolean? = null
        var kid: String? = null
        var logoAccessKey: String? = null
        var owner: Boolean? = null
        var ownerName: String? = null
        var paymentFromAllowed: Boolean? = null
        var paymentRestriction: PaymentRestriction? = null
        var paymentToAllowed: Boolean? = null
        var primary: Boolean? = null
        var prioritized: Boolean? = null
        var productType: String? = null
        var providerId: String? = null
        var providerLoginStatus: ExternalProviderStatus? = null
        var providerLoginTokenExpiry: Long? = null
        var providerType: String? = null
        var recurringTransferFromAllowed: Boolean? = null
        var recurringTransferToAllowed: Boolean? = null
        var showBookedBalance: Boolean? = null
        var standingOrdersFetchAllowed: Boolean? = null
        var status: String? = null
        var systemSortingOrder: Int? = null
        var transferFromAllowed: Boolean? = null
        var transferToAllowed: Boolean? = null
        var userSortingOrder: Int? = null
        var visible: Boolean? = null
        var withdrawalAllowed: Boolean? = null

        // Duplicate keys are not rejected: a later occurrence overwrites the earlier slot, so
        // {"status":"a","status":"b"} yields status "b".
        while (reader.hasNext()) {
            // selectName consumes the next key and returns its table index when it matches. When
            // it does not match, it returns -1 and leaves the key unread, which is why the -1
            // branch skips both the name and then its value to stay aligned on the next key.
            when (reader.selectName(options)) {
                // Pattern for required properties: a null from the delegate is turned at once into
                // an error naming the property and the reader's path, so a required slot is never
                // left null by a key that was present. Every required branch below repeats this
                // shape.
                0 -> accountIdentifier = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accountIdentifier", "accountIdentifier", reader)

                1 -> accountNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accountNumber", "accountNumber", reader)

                // Pattern for nullable properties: the delegate's result is stored directly with
                // no check. alias, kid, logoAccessKey, paymentRestriction, providerLoginStatus,
                // providerLoginTokenExpiry and userSortingOrder follow the same shape.
                2 -> accountSubCategory = accountSubCategoryAdapter.fromJson(reader)

                3 -> alias = nullableStringAdapter.fromJson(reader)

                4 -> blocked = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("blocked", "blocked", reader)

                5 -> canBePrimary = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("canBePrimary", "canBePrimary", reader)

                6 -> canPayDomesticInstantlyFrom = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "canPayDomesticInstantlyFrom",
                        "canPayDomesticInstantlyFrom",
                        reader
                    )

                7 -> category = accountCategoryAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("category", "category", reader)

                8 -> creditCardTransferToAllowed = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "creditCardTransferToAllowed",
                        "creditCardTransferToAllowed",
                        reader
                    )

                9 -> currency = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currency", "currency", reader)

                10 -> displayAccountDescription = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "displayAccountDescription",
                        "displayAccountDescription",
                        reader
                    )

                11 -> displayAvailableBalance = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "displayAvailableBalance",
                        "displayAvailableBalance",
                        reader
                    )

                12 -> displayName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayName", "displayName", reader)

                13 -> displayTransactions = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "displayTransactions",
                        "displayTransactions",
                        reader
                    )

                // kid and logoAccessKey both go through nullableStringAdapter, so a null here is
                // stored rather than thrown, unlike the required String keys around them.
                14 -> kid = nullableStringAdapter.fromJson(reader)
                15 -> logoAccessKey = nullableStringAdapter.fromJson(reader)
                16 -> owner = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("owner", "owner", reader)

                17 -> ownerName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ownerName", "ownerName", reader)

                18 -> paymentFromAllowed = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "paymentFromAllowed",
                        "paymentFromAllowed",
                        reader
                    )

                19 -> paymentRestriction = paymentRestrictionAdapter.fromJson(reader)
                20 -> paymentToAllowed = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paymentToAllowed", "paymentToAllowed", reader)

                21 -> primary = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("primary", "primary", reader)

                22 -> prioritized = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("prioritized", "prioritized", reader)

                23 -> productType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productType", "productType", reader)

                24 -> providerId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("providerId", "providerId", reader)

                // Both provider login values are optional, while providerId and providerType on
                // either side are required Strings.
                25 -> providerLoginStatus = externalProviderStatusAdapter.fromJson(reader)
                26 -> providerLoginTokenExpiry = nullableLongAdapter.fromJson(reader)
                27 -> providerType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("providerType", "providerType", reader)

                28 -> recurringTransferFromAllowed = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "recurringTransferFromAllowed",
                        "recurringTransferFromAllowed",
                        reader
                    )

                29 -> recurringTransferToAllowed = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "recurringTransferToAllowed",
                        "recurringTransferToAllowed",
                        reader
                    )

                30 -> showBookedBalance = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "showBookedBalance",
                        "showBookedBalance",
                        reader
                    )

                31 -> standingOrdersFetchAllowed = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "standingOrdersFetchAllowed",
                        "standingOrdersFetchAllowed",
                        reader
                    )

                32 -> status = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)

                // Required Int: a value such as 3 is stored as 3. Fractional or out-of-range
                // numbers are rejected by intAdapter before this assignment runs.
                33 -> systemSortingOrder = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "systemSortingOrder",
                        "systemSortingOrder",
                        reader
                    )

                34 -> transferFromAllowed = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "transferFromAllowed",
                        "transferFromAllowed",
                        reader
                    )

                35 -> transferToAllowed = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "transferToAllowed",
                        "transferToAllowed",
                        reader
                    )

                // userSortingOrder is optional, so a null from nullableIntAdapter is kept as is.
                36 -> userSortingOrder = nullableIntAdapter.fromJson(reader)
                37 -> visible = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("visible", "visible", reader)

                38 -> withdrawalAllowed = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "withdrawalAllowed",
                        "withdrawalAllowed",
                        reader
                    )

                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace only after every key has been handled, so an error for an
        // absent key is raised only once the whole object has been read.
        reader.endObject()

        // A required slot that is still null here was never present, because a present null
        // already threw inside the loop. Kotlin evaluates these named arguments in the order
        // written, so the first absent property listed is the one reported. For example, if both
        // accountIdentifier and currency are missing, the error names accountIdentifier.
        return AccountsResponse(
            accountIdentifier = accountIdentifier ?: throw Util.missingProperty(
                "accountIdentifier", "accountIdentifier", reader
            ),
            accountNumber = accountNumber ?: throw Util.missingProperty(
                "accountNumber", "accountNumber", reader
            ),
            accountSubCategory = accountSubCategory,
            alias = alias,
            blocked = blocked ?: throw Util.missingProperty("blocked", "blocked", reader),
            canBePrimary = canBePrimary ?: throw Util.missingProperty(
                "canBePrimary", "canBePrimary", reader
            ),
            canPayDomesticInstantlyFrom = canPayDomesticInstantlyFrom ?: throw Util.missingProperty(
                "canPayDomesticInstantlyFrom", "canPayDomesticInstantlyFrom", reader
            ),
            category = category ?: throw Util.missingProperty("category", "category", reader),
            creditCardTransferToAllowed = creditCardTransferToAllowed ?: throw Util.missingProperty(
                "creditCardTransferToAllowed", "creditCardTransferToAllowed", reader
            ),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            displayAccountDescription = displayAccountDescription
                ?: throw Util.missingProperty(
                    "displayAccountDescription", "displayAccountDescription", reader
                ),
            displayAvailableBalance = displayAvailableBalance ?: throw Util.missingProperty(
                "displayAvailableBalance", "displayAvailableBalance", reader
            ),
            displayName = displayName ?: throw Util.missingProperty(
                "displayName", "displayName", reader
            ),
            displayTransactions = displayTransactions ?: throw Util.missingProperty(
                "displayTransactions", "displayTransactions", reader
            ),
            kid = kid,
            logoAccessKey = logoAccessKey,
            owner = owner ?: throw Util.missingProperty("owner", "owner", reader),
            ownerName = ownerName ?: throw Util.missingProperty("ownerName", "ownerName", reader),
            paymentFromAllowed = paymentFromAllowed ?: throw Util.missingProperty(
                "paymentFromAllowed", "paymentFromAllowed", reader
            ),
            paymentRestriction = paymentRestriction,
            paymentToAllowed = paymentToAllowed ?: throw Util.missingProperty(
                "paymentToAllowed", "paymentToAllowed", reader
            ),
            primary = primary ?: throw Util.missingProperty("primary", "primary", reader),
            prioritized = prioritized ?: throw Util.missingProperty(
                "prioritized", "prioritized", reader
            ),
            productType = productType ?: throw Util.missingProperty(
                "productType", "productType", reader
            ),
            providerId = providerId ?: throw Util.missingProperty(
                "providerId", "providerId", reader
            ),
            providerLoginStatus = providerLoginStatus,
            providerLoginTokenExpiry = providerLoginTokenExpiry,
            providerType = providerType ?: throw Util.missingProperty(
                "providerType", "providerType", reader
            ),
            recurringTransferFromAllowed = recurringTransferFromAllowed ?: throw Util.missingProperty(
                "recurringTransferFromAllowed", "recurringTransferFromAllowed", reader
            ),
            recurringTransferToAllowed = recurringTransferToAllowed ?: throw Util.missingProperty(
                "recurringTransferToAllowed", "recurringTransferToAllowed", reader
            ),
            showBookedBalance = showBookedBalance ?: throw Util.missingProperty(
                "showBookedBalance", "showBookedBalance", reader
            ),
            standingOrdersFetchAllowed = standingOrdersFetchAllowed ?: throw Util.missingProperty(
                "standingOrdersFetchAllowed", "standingOrdersFetchAllowed", reader
            ),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            systemSortingOrder = systemSortingOrder ?: throw Util.missingProperty(
                "systemSortingOrder", "systemSortingOrder", reader
            ),
            transferFromAllowed = transferFromAllowed ?: throw Util.missingProperty(
                "transferFromAllowed", "transferFromAllowed", reader
            ),
            transferToAllowed = transferToAllowed ?: throw Util.missingProperty(
                "transferToAllowed", "transferToAllowed", reader
            ),
            userSortingOrder = userSortingOrder,
            visible = visible ?: throw Util.missingProperty("visible", "visible", reader),
            withdrawalAllowed = withdrawalAllowed ?: throw Util.missingProperty(
                "withdrawalAllowed", "withdrawalAllowed", reader
            )
        )
    }

    /**
     * Writes one object holding every property of value_ under the same key used by the options
     * table, in the same order. It requires a non-null value and has no output of its own beyond
     * what it writes to the writer.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: AccountsResponse?
    ) {
        // Checked before beginObject, so nothing has been written to the writer when this throws.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Optional properties are handed to their delegates even when null. With Moshi's
        // JsonWriter, whether such a name then appears depends on the writer's serializeNulls
        // setting. The required properties are passed through without any null check, since their
        // declared types already rule out null here.
        writer.beginObject()
        writer.name("accountIdentifier")
        stringAdapter.toJson(writer, value_.accountIdentifier)
        writer.name("accountNumber")
        stringAdapter.toJson(writer, value_.accountNumber)
        writer.name("accountSubCategory")
        accountSubCategoryAdapter.toJson(writer, value_.accountSubCategory)
        writer.name("alias")
        nullableStringAdapter.toJson(writer, value_.alias)
        writer.name("blocked")
        booleanAdapter.toJson(writer, value_.blocked)
        writer.name("canBePrimary")
        booleanAdapter.toJson(writer, value_.canBePrimary)
        writer.name("canPayDomesticInstantlyFrom")
        booleanAdapter.toJson(writer, value_.canPayDomesticInstantlyFrom)
        writer.name("category")
        accountCategoryAdapter.toJson(writer, value_.category)
        writer.name("creditCardTransferToAllowed")
        booleanAdapter.toJson(writer, value_.creditCardTransferToAllowed)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("displayAccountDescription")
        stringAdapter.toJson(writer, value_.displayAccountDescription)
        writer.name("displayAvailableBalance")
        booleanAdapter.toJson(writer, value_.displayAvailableBalance)
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("displayTransactions")
        booleanAdapter.toJson(writer, value_.displayTransactions)
        writer.name("kid")
        nullableStringAdapter.toJson(writer, value_.kid)
        writer.name("logoAccessKey")
        nullableStringAdapter.toJson(writer, value_.logoAccessKey)
        writer.name("owner")
        booleanAdapter.toJson(writer, value_.owner)
        writer.name("ownerName")
        stringAdapter.toJson(writer, value_.ownerName)
        writer.name("paymentFromAllowed")
        booleanAdapter.toJson(writer, value_.paymentFromAllowed)
        writer.name("paymentRestriction")
        paymentRestrictionAdapter.toJson(writer, value_.paymentRestriction)
        writer.name("paymentToAllowed")
        booleanAdapter.toJson(writer, value_.paymentToAllowed)
        writer.name("primary")
        booleanAdapter.toJson(writer, value_.primary)
        writer.name("prioritized")
        booleanAdapter.toJson(writer, value_.prioritized)
        writer.name("productType")
        stringAdapter.toJson(writer, value_.productType)
        writer.name("providerId")
        stringAdapter.toJson(writer, value_.providerId)
        writer.name("providerLoginStatus")
        externalProviderStatusAdapter.toJson(writer, value_.providerLoginStatus)
        writer.name("providerLoginTokenExpiry")
        nullableLongAdapter.toJson(writer, value_.providerLoginTokenExpiry)
        writer.name("providerType")
        stringAdapter.toJson(writer, value_.providerType)
        writer.name("recurringTransferFromAllowed")
        booleanAdapter.toJson(writer, value_.recurringTransferFromAllowed)
        writer.name("recurringTransferToAllowed")
        booleanAdapter.toJson(writer, value_.recurringTransferToAllowed)
        writer.name("showBookedBalance")
        booleanAdapter.toJson(writer, value_.showBookedBalance)
        writer.name("standingOrdersFetchAllowed")
        booleanAdapter.toJson(writer, value_.standingOrdersFetchAllowed)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("systemSortingOrder")
        // systemSortingOrder is the only property written through intAdapter; userSortingOrder
        // below uses the boxed delegate so that a null can be passed.
        intAdapter.toJson(writer, value_.systemSortingOrder)
        writer.name("transferFromAllowed")
        booleanAdapter.toJson(writer, value_.transferFromAllowed)
        writer.name("transferToAllowed")
        booleanAdapter.toJson(writer, value_.transferToAllowed)
        writer.name("userSortingOrder")
        nullableIntAdapter.toJson(writer, value_.userSortingOrder)
        writer.name("visible")
        booleanAdapter.toJson(writer, value_.visible)
        writer.name("withdrawalAllowed")
        booleanAdapter.toJson(writer, value_.withdrawalAllowed)
        // Closes the object opened by beginObject above. Any property added to AccountsResponse
        // must be written between these two calls, and it must also be added to options and
        // fromJson for it to be read back.
        writer.endObject()
    }
}

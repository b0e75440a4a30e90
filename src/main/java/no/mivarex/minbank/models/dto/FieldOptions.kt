/*
 * Ties a form field's FieldName to the number style it is shown with, and carries its label and
 * helper text. Equality, hashing and the string form use the field type alone, so two options for
 * the same field are equal whatever their texts.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.FieldName

class FieldOptions(val type: FieldName) {

    /**
     * Five money fields get MONEY, the account number gets ACCOUNT, and every other field gets
     * null.
     */
    val numberStyle = when (type) {
        FieldName.GROSS_INCOME_AMOUNT -> NumberStyle.MONEY
        FieldName.SUM_SECURED_DEBT -> NumberStyle.MONEY
        FieldName.SUM_UNSECURED_DEBT -> NumberStyle.MONEY
        FieldName.CAR_LEASING_COST -> NumberStyle.MONEY
        FieldName.CREDIT_INSURANCE -> NumberStyle.MONEY
        FieldName.ACCOUNT_NUMBER -> NumberStyle.ACCOUNT
        else -> null
    }

    val label: String = ""
    val helperText: String = ""

    /** The text shown under the field's label in the application's steps (ApplicationFlowFragment): its helper text. */
    val text: String
        get() = helperText

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FieldOptions) return false

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "FieldOptions(type=$type)"
    }
}

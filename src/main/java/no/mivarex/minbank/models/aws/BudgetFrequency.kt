/*
 * Three budget periods, parcelable so they can pass through Android Bundles and Intents.
 */
package no.mivarex.minbank.models.aws

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class BudgetFrequency : Parcelable {
    WEEKLY,
    MONTHLY,
    YEARLY
}

/*
 * Models the overview as loading, or as success or error carrying untyped list items.
 */
package no.mivarex.minbank.features.insurance.compose

import phone.ValueHolder

sealed class InsuranceOverviewState{
    object LoadingState: InsuranceOverviewState()
    data class SuccessState(val items: ValueHolder<List<Any>>): InsuranceOverviewState()
    data class ErrorState(val items: ValueHolder<List<Any>>): InsuranceOverviewState()
}

package no.mivarex.minbank.features.insurance.compose

import phone.ValueHolder

/**
 * Success and Error both carry the list of items the screen renders.
 */
sealed class InsuranceOverviewState{
    object Loading: InsuranceOverviewState()
    data class Success(val items: ValueHolder<List<Any>>): InsuranceOverviewState()
    data class Error(val items: ValueHolder<List<Any>>): InsuranceOverviewState()
}

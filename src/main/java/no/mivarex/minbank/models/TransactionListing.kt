package no.mivarex.minbank.models

import androidx.lifecycle.LiveData

/**
 * Both fields are star-projected LiveData, so observers get their values without a compile-time
 * type.
 */
data class TransactionListing<T>(
    // the LiveData of paged lists
    val pagedList: LiveData<*>,
    // the network request status
    val networkState: LiveData<*>
)

package no.mivarex.minbank.features.payments.agreements.directdebit.details

import status.Resource

/**
 * The DTO a resource carries, or null while loading or after an error.
 */
fun <T> Resource<T>.mapDto(): T? = data

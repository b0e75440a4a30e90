package no.mivarex.minbank.repository

import androidx.lifecycle.LiveData
import status.Resource

/** A loaded value with its status, observed as LiveData. */
typealias LiveResource<T> = LiveData<Resource<T>>

package livedata

import androidx.lifecycle.LiveData
import no.mivarex.common.data.repository.core.Status
import status.Resource

// Written from their callers, the unsecured-loan application's screens (InfoFragment, CreditCheckFragment,
// TalteZoSummaryFragment): whether a request's live data is still loading, i.e. its latest resource is LOADING.

fun LiveData<out Resource<*>>.isLoading(): Boolean = value?.status == Status.LOADING

@get:JvmName("loadingNow")
val LiveData<out Resource<*>>.isLoading: Boolean
    get() = isLoading()

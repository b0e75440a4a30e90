package no.mivarex.minbank.debugger.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import strings.StringLookup

class SearchViewModel : ViewModel() {
    /**
     * The starting query is read from StringLookup.
     */
    private val query = MutableLiveData(StringLookup.a(7365))

    fun getQuery(): LiveData<String> {
        return query
    }

    fun setQuery(it: String) {
        query.value = it
    }
}

/*
 * Delivers each value set here at most once to each observer. Values pass through an inner
 * mediator, and every observer gets a wrapper that forwards a value only while that observer's
 * pending flag is set, then clears the flag.
 */
package app.liveevent

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import strings.StringLookup
import java.util.HashMap

class SingleEventLiveData : MutableLiveData<Any?>() {
    private val source: LiveData<Any?> =
        MediatorLiveData<Any?>().apply {
            addSource(this@SingleEventLiveData) {
                setValue(it)
            }
        }

    // Keyed by observer hash code; true while a value set since the observer's last delivery is pending.
    private val pendingFlags: MutableMap<Int, Boolean> = HashMap()

    override fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) {
        // Because the flag starts false, a value set before this call is not replayed to the new
        // observer.
        pendingFlags[observer.hashCode()] = false

        source.observe(owner) {
            if (pendingFlags[observer.hashCode()] == true) {
                observer.onChanged(it)
                pendingFlags[observer.hashCode()] = false
            }
        }
    }

    /**
     * Every registered observer is marked pending first, so the mediator's wrappers forward this
     * value.
     */
    override fun setValue(value: Any?) {
        // Flags are set before super.setValue runs.
        pendingFlags.forEach { entry ->
            pendingFlags[entry.key] = true
        }

        super.setValue(value)
    }

    companion object {
        private val TAG = StringLookup.lookup(9828)
    }
}

package navresult

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.ui2.ViewExtensions

/**
 * The boolean result that the next screen (a sheet opened from this one) saves into this screen's
 * back-stack entry under [key]; null when this screen has no back-stack entry.
 */
@Suppress("UNCHECKED_CAST")
fun Fragment.findSavedBooleanFromNext(key: String): LiveData<Boolean>? =
    ViewExtensions.getSavedStateLiveData(this, key) as LiveData<Boolean>?

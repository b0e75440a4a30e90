package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController

/**
 * The value that a later destination leaves under [key] in this screen's back-stack entry, as
 * LiveData; null when the screen has no back-stack entry.
 */
fun <T> Fragment.getSavedStateLiveData(key: String): MutableLiveData<T>? =
    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData(key)

package navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController

/**
 * The result that the screen this fragment opened left under [key] on this fragment's back-stack entry
 * (the account details read a changed transaction back), or null while the fragment has no entry.
 */
fun <T> Fragment.getNavigationResult(key: String): MutableLiveData<T>? =
    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)

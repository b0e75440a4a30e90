package bottomsheet

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the rating sheet, as the global rating action puts them: the title and, under
 * "message", the text shown below it.
 */
data class RatingViewModel(val title: String, val subtitle: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RatingViewModel =
            RatingViewModel(bundle.getString("title").orEmpty(), bundle.getString("message").orEmpty())
    }
}

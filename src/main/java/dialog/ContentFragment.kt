package dialog

import androidx.fragment.app.Fragment

/** A full-screen content fragment that names itself for the logs (the inbox conversation's base). */
abstract class ContentFragment : Fragment() {
    abstract fun getLogTag(): String
}

package inbox

import androidx.fragment.app.Fragment
import app.navigation.ArgumentResolver

/**
 * Written from its caller (it stood nowhere): the screen the overview's inbox link opens, handed to
 * Navigation.FragmentNavigation as its arguments, so it is an ArgumentResolver that passes a string on as it is.
 * The tree holds no body of it; the inbox's screens that stand in the tree are the ones under
 * features/inbox/conversations.
 */
class InboxFragment : Fragment(), ArgumentResolver {
    override fun resolve(str: String): String = str
}

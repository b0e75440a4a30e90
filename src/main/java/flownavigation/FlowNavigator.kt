package flownavigation

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.Navigation

/**
 * Written from its caller (the direct-debit swap screen; nothing of it stood in the tree): the
 * navigator of a flow, the nav controller of the activity's nav host with the flow's id.
 */
object FlowNavigator {
    fun findNavigator(activity: Activity, flowHostId: Int): NavController =
        Navigation.findNavController(activity, flowHostId)
}

package padding

import android.content.res.Resources

object DimensionResolver {
    /** Sums the dimension resources, each converted from pixels back to dp. */
    fun resolve(resourceIds: List<Int>, resources: Resources): Float =
        resourceIds.fold(0f) { acc, id -> acc + resources.getDimension(id) / resources.displayMetrics.density }
}

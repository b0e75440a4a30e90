/*
 * Builds the Play in-app review client that RatingRepository's fetchConfig and showRating take.
 */
package review

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

/** Makes Google Play's in-app review client. */
object RatingClientFactory {
    fun create(context: Context): ReviewManager = ReviewManagerFactory.create(context)
}

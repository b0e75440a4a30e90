package reviewflow

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.tasks.await

/** Google Play's in-app review flow: ask Play for a review session, then show it. */
object RatingRepository {
    /** The review session; fails when Play can't give one. */
    suspend fun fetchConfig(client: ReviewManager): ReviewInfo = client.requestReviewFlow().await()

    /** Shows the review sheet and returns when Play is done with it. */
    suspend fun showRating(client: ReviewManager, activity: Activity, config: ReviewInfo) {
        client.launchReviewFlow(activity, config).await()
    }
}

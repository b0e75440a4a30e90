/*
 * Adds fetching update info, recording a rejected version code and launching an update flow to
 * what AppUpdateService declares.
 */
package app.update;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.coroutines.Continuation;

public interface AppUpdateRepository extends AppUpdateService {
    Object fetchUpdateInfo(Continuation continuation);

    void markUpdateRejected(int availableVersionCode);

    void startUpdateFlow(com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo, int updateType, ActivityResultLauncher activityResultLauncher);
}

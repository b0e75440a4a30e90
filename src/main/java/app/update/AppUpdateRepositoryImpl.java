/*
 * Checks for an app update through Play Core's AppUpdateManager, decides whether an immediate
 * update should be offered, and starts the update flow. fetchUpdateInfo requests the AppUpdateInfo
 * on the IO dispatcher and wraps it, with the decision, in an AppUpdateInfoResult. The decision
 * reads a single version code stored in SharedPreferences, which markUpdateRejected writes, so a
 * declined version is not offered again while any other version code still can be. startUpdateFlow
 * hands the chosen info and update type to AppUpdateManager along with the caller's result
 * launcher.
 */
package app.update;

import android.content.SharedPreferences;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.ktx.AppUpdateManagerKtxKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import strings.StringLookup;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateRepositoryImpl implements AppUpdateRepository {
    /**
     * Play Core client used both to request update info and to launch the update flow.
     */
    private final AppUpdateManager appUpdateManager;
    private final CoroutineDispatcher dispatcherIo;
    /**
     * Stores one int under the reject key, shared between markUpdateRejected, which writes it, and
     * matchesRejectedVersion, which reads it.
     */
    private final SharedPreferences sharedPreferences;

    public AppUpdateRepositoryImpl(AppUpdateManager appUpdateManager, SharedPreferences sharedPreferences, CoroutineDispatcher dispatcherIo) {
        Intrinsics.checkNotNullParameter(appUpdateManager, StringLookup.lookup(9454));
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(dispatcherIo, "dispatcherIo");
        this.appUpdateManager = appUpdateManager;
        this.sharedPreferences = sharedPreferences;
        this.dispatcherIo = dispatcherIo;
    }

    // True when the user already declined the update to this version code.
    private final boolean matchesRejectedVersion(int availableVersionCode) {
        // When no code has been stored, the default -1 is compared, so with nothing rejected a
        // real version code such as 121 never matches and the result is false.
        return this.sharedPreferences.getInt("preference_in_app_update_reject_version_code", -1) == availableVersionCode ? true : false;
    }

    @Override
    public void startUpdateFlow(AppUpdateInfo appUpdateInfo, int updateType, ActivityResultLauncher activityResultLauncher) {
        Intrinsics.checkNotNullParameter(appUpdateInfo, "appUpdateInfo");
        Intrinsics.checkNotNullParameter(activityResultLauncher, "activityResultLauncher");
        // The update type selects the kind of flow built into AppUpdateOptions, for example
        // AppUpdateType.IMMEDIATE; the outcome is reported to the given launcher rather than
        // returned.
        this.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, activityResultLauncher, AppUpdateOptions.newBuilder(updateType).build());
    }

    @Override
    public Object fetchUpdateInfo(Continuation continuation) {
        // Runs on the IO dispatcher; any failure yields null instead of a result.
        final class FetchUpdateInfoBlock extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;

            FetchUpdateInfoBlock(Continuation continuation2) {
                super(2, continuation2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                return invoke((CoroutineScope) obj, (Continuation) obj2);
            }

            @Override
            public final Continuation create(Object obj, Continuation continuation2) {
                return new FetchUpdateInfoBlock(continuation2);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                boolean immediateUpdateAllowed;
                Object coroutine_suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // Label 0 starts the request; label 1 is entered when the request resumes after
                // suspending.
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    try {
                        AppUpdateManager manager = AppUpdateRepositoryImpl.this.appUpdateManager;
                        // The label is set before the call so that a resumption after suspension
                        // takes the else branch below rather than requesting again.
                        this.label = 1;
                        obj = AppUpdateManagerKtxKt.requestAppUpdateInfo(manager, this);
                        if (obj == coroutine_suspended) {
                            return coroutine_suspended;
                        }
                    } catch (Exception unused) {
                        return null;
                    }
                } else {
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.lookup(3928));
                    }
                    try {
                        // On resumption obj holds the request's outcome; a failed outcome is
                        // rethrown here and turned into null by the catch.
                        ResultKt.throwOnFailure(obj);
                    } catch (Exception unused2) {
                        return null;
                    }
                }
                // Both paths reach this point with obj holding the AppUpdateInfo, whether it was
                // returned directly or delivered on resumption.
                try {
                    AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
                    // All three conditions must hold: an update is available, an immediate update is allowed, and availableVersionCode() differs
                    // from the stored rejected code. For example, with stored 120, a code of 120
                    // gives false and 121 gives true.
                    if (appUpdateInfo.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE || !appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) || AppUpdateRepositoryImpl.this.matchesRejectedVersion(appUpdateInfo.availableVersionCode())) {
                        immediateUpdateAllowed = false;
                    } else {
                        immediateUpdateAllowed = true;
                    }
                    // The info is returned whether or not the flag is set, so the caller still has
                    // it to act on.
                    return new AppUpdateInfoResult(appUpdateInfo, immediateUpdateAllowed);
                } catch (Exception unused3) {
                    return null;
                }
            }

            public final Object invoke(CoroutineScope coroutineScope, Continuation continuation2) {
                return ((FetchUpdateInfoBlock) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // withContext suspends the caller until the block finishes on dispatcherIo, then returns
        // its AppUpdateInfoResult or null.
        return BuildersKt.withContext(this.dispatcherIo, new FetchUpdateInfoBlock(null), continuation);
    }

    @Override
    public void markUpdateRejected(int availableVersionCode) {
        // Overwrites any earlier stored code, so only the most recent rejection is remembered;
        // apply writes asynchronously and does not report failure.
        this.sharedPreferences.edit().putInt("preference_in_app_update_reject_version_code", availableVersionCode).apply();
    }
}

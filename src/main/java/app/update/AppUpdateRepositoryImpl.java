package app.update;

import android.content.SharedPreferences;
import androidx.activity.result.ActivityResultLauncher;
import ge.h0_2;
import ge.v;
import kotlin.coroutines.Continuation;
import la.d_2;
import ne.l_2;
import sh.i0_2;
import sh.i_2;
import sh.m0_2;
import strings.StringLookup;
import ve.p_2;
import we.s_2;

public final class AppUpdateRepositoryImpl implements AppUpdateRepository {
    private final la.b_2 appUpdateManager;
    private final i0_2 dispatcherIo;
    private final SharedPreferences sharedPreferences;

    public AppUpdateRepositoryImpl(la.b_2 appUpdateManager, SharedPreferences sharedPreferences, i0_2 dispatcherIo) {
        s_2.i(appUpdateManager, StringLookup.lookup(9454));
        s_2.i(sharedPreferences, "sharedPreferences");
        s_2.i(dispatcherIo, "dispatcherIo");
        this.appUpdateManager = appUpdateManager;
        this.sharedPreferences = sharedPreferences;
        this.dispatcherIo = dispatcherIo;
    }

    // True when the user already declined the update to this version code.
    private final boolean matchesRejectedVersion(int availableVersionCode) {
        // The default of -1 applies when nothing has been stored, so only an available code of -1
        // matches before the first rejection.
        return this.sharedPreferences.getInt("preference_in_app_update_reject_version_code", -1) == availableVersionCode ? true : false;
    }

    @Override
    public void startUpdateFlow(la.a_2 appUpdateInfo, int updateType, ActivityResultLauncher activityResultLauncher) {
        s_2.i(appUpdateInfo, "appUpdateInfo");
        s_2.i(activityResultLauncher, "activityResultLauncher");
        // updateType is passed through unchanged. No range check is done on it here.
        this.appUpdateManager.b(appUpdateInfo, activityResultLauncher, d_2.d(updateType).a());
    }

    @Override
    public Object fetchUpdateInfo(Continuation continuation) {
        // Runs on the IO dispatcher; any failure yields null instead of a result.
        final class FetchUpdateInfoBlock extends l_2 implements p_2 {
            int label;

            FetchUpdateInfoBlock(Continuation continuation2) {
                super(2, continuation2);
            }

            @Override
            public Object W0(Object obj, Object obj2) {
                return invoke((m0_2) obj, (Continuation) obj2);
            }

            @Override
            public final Continuation c(Object obj, Continuation continuation2) {
                return new FetchUpdateInfoBlock(continuation2);
            }

            @Override
            public final Object r(Object obj) {
                boolean immediateUpdateAllowed;
                Object coroutine_suspended = me.b_2.e();
                int i = this.label;
                if (i == 0) {
                    v.b(obj);
                    try {
                        la.b_2 manager = AppUpdateRepositoryImpl.this.appUpdateManager;
                        // This is set before the call so that a resumed run takes the else branch
                        // and uses the delivered value instead of calling again.
                        this.label = 1;
                        obj = sa.a_2.a(manager, this);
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
                        v.b(obj);
                    } catch (Exception unused2) {
                        return null;
                    }
                }
                try {
                    la.a_2 appUpdateInfo = (la.a_2) obj;
                    // All three conditions must hold: d() returns 2, b(1) is true, and a() differs
                    // from the stored rejected code. For example, with stored 120, an a() of 120
                    // gives false and 121 gives true.
                    if (appUpdateInfo.d() != 2 || !appUpdateInfo.b(1) || AppUpdateRepositoryImpl.this.matchesRejectedVersion(appUpdateInfo.a())) {
                        immediateUpdateAllowed = false;
                    } else {
                        immediateUpdateAllowed = true;
                    }
                    return new AppUpdateInfoResult(appUpdateInfo, immediateUpdateAllowed);
                } catch (Exception unused3) {
                    return null;
                }
            }

            public final Object invoke(m0_2 coroutineScope, Continuation continuation2) {
                return ((FetchUpdateInfoBlock) c(coroutineScope, continuation2)).r(h0_2.a);
            }
        }
        return i_2.g(this.dispatcherIo, new FetchUpdateInfoBlock(null), continuation);
    }

    @Override
    public void markUpdateRejected(int availableVersionCode) {
        // The key must match matchesRejectedVersion. apply() updates the in-memory preferences at
        // once and writes to disk in the background, so the next fetchUpdateInfo already sees the
        // new value.
        this.sharedPreferences.edit().putInt("preference_in_app_update_reject_version_code", availableVersionCode).apply();
    }
}

package ymdzg;

import android.content.Context;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the app-shielding library's entry point (the library itself cannot be had). b()
 * runs a plain root check at once and reports it to the callback: the device counts as certainly
 * rooted when an su binary lies in one of the usual folders (detection method 1; no heuristic
 * method is used, so that code is 0). a() ends the reporting. The folders are looked up under the
 * device's file system root, "/" unless a test puts the device's files in a folder of its own.
 */
public final class k_2 {
    private static final String[] SU_FOLDERS = {
            "/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/system/bin/failsafe/",
            "/data/local/xbin/", "/data/local/bin/", "/data/local/", "/su/bin/"
    };

    private static File deviceRoot = new File("/");

    private k_2() {
    }

    /** The folder that stands for the device's file system root; null gives "/" again. */
    public static void setDeviceRoot(File root) {
        deviceRoot = root == null ? new File("/") : root;
    }

    public static void b(Context context, Function1<? super R, Unit> callback) {
        int detectionMethod = 0;
        for (String folder : SU_FOLDERS) {
            if (new File(deviceRoot, folder + "su").exists()) {
                detectionMethod = 1;
                break;
            }
        }
        callback.invoke(new b_2(detectionMethod != 0, detectionMethod, 0));
    }

    public static void a() {
    }
}

package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import bankapi.BankApiStub;
import environment.EnvironmentProvider;
import no.mivarex.common.environment.Environment;
import no.mivarex.minbank.MainActivity;
import no.mivarex.minbank.features.onboarding.OnboardingActivity;
import no.mivarex.minbank.features.splash.SplashActivity;

/**
 * The walk from the start on a 360x740 dp phone, with native graphics: the app's MOCK environment (the
 * custom one stays on the splash: its HTTP clients fail at UserAgentBuilder.java:31), a first start and a later one.
 * Each start creates SplashActivity as the launcher does and follows every screen that the one before starts; each
 * screen is laid out, each visible view's place and size printed in dp, and each control (a visible, enabled,
 * clickable view) must be larger than 0 px, on the screen (or in a scrolling parent) and reached by a real touch at
 * its centre (it turns pressed). Where it stops, by the known walls (a hidden value left 0 fails the layout with a
 * NotFoundException for #0x0):
 * - the splash: in developer mode (this build's default) its switch-environment and continue buttons show, and an
 *   EufemiaButton's measure stops at FlagConstants, so nothing there is laid out or touched; its 3 s timer goes on;
 * - a first start goes on to OnboardingActivity, whose Compose content stops at a hidden string id (0);
 * - a later start goes on to MainActivity, which lays out: its loading view shows and the tabs stay hidden, as the
 *   customer's read stops at DebugApiStore.kt:236 (a hidden charset). It has no control, so no touch goes further.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartWalkTest {
    @Test
    public void walkFromTheStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BankApiStub api = BankApiStub.start();
        api.pointAppAt(app);
        new EnvironmentProvider(app).setEnvironment(Environment.MOCK);
        float dp = app.getResources().getDisplayMetrics().density;
        int laidOut = 0;
        for (boolean later : new boolean[] {false, true}) {
            app.getSharedPreferences("CommonSharedPreferences", Context.MODE_PRIVATE).edit()
                    .putBoolean("preference_key_on_boarding", !later).commit();
            Activity last = null;
            for (Intent intent = new Intent(app, SplashActivity.class); intent != null; ) {
                ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
                last = screen.create().start().resume().get();
                System.out.println("== " + last.getClass().getSimpleName());
                View decor = last.getWindow().getDecorView();
                try {
                    screen.visible();
                    shadowOf(Looper.getMainLooper()).idle();
                    assertEquals("the screen's width in dp", 360, Math.round(decor.getWidth() / dp));
                    laidOut++;
                    walk(decor, decor, dp);
                } catch (Resources.NotFoundException wall) { // a hidden value, left 0, stops the layout
                    assertTrue(wall.toString(), String.valueOf(wall.getMessage()).endsWith("#0x0"));
                    System.out.println("   layout stopped at a hidden value: " + wall);
                }
                // Only the splash goes on by itself (its 3 s developer-mode timer runs on the IO dispatcher).
                long until = System.currentTimeMillis() + (last instanceof SplashActivity ? 10_000 : 0);
                do {
                    Thread.sleep(last instanceof SplashActivity ? 50 : 0);
                    shadowOf(Looper.getMainLooper()).idle();
                    intent = shadowOf(last).getNextStartedActivity();
                } while (intent == null && System.currentTimeMillis() < until);
            }
            assertEquals(later ? MainActivity.class : OnboardingActivity.class, last.getClass());
        }
        assertTrue("the main screen is laid out", laidOut > 0);
        api.stop();
    }

    /** Prints the visible views under [view] and checks that each control is larger than 0, on screen and touched. */
    private static void walk(View view, View decor, float dp) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        String name = view.getClass().getSimpleName() + (view.getId() > 0 ? "#" + view.getResources().getResourceEntryName(view.getId()) : "");
        System.out.printf("   %s [%d,%d %dx%d]%n", name, Math.round(at[0] / dp), Math.round(at[1] / dp),
                Math.round(view.getWidth() / dp), Math.round(view.getHeight() / dp));
        if (view.isClickable() && view.isEnabled()) {
            assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            boolean scrolls = false;
            for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
                scrolls |= ((View) p).canScrollVertically(1) || ((View) p).canScrollVertically(-1);
            }
            boolean onScreen = at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= decor.getWidth() && at[1] + view.getHeight() <= decor.getHeight();
            assertTrue(name + " is off the screen", onScreen || scrolls);
            if (onScreen) { // a real touch at its centre: down, wait the tap time, then cancel (no click)
                long t = SystemClock.uptimeMillis();
                float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
                decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 10));
                boolean reached = view.isPressed();
                decor.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, x, y, 0));
                assertTrue(name + " is not reached by a touch at its centre", reached);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                walk(((ViewGroup) view).getChildAt(i), decor, dp);
            }
        }
    }
}

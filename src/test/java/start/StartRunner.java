/*
 * Drives the app screen by screen on Robolectric's main looper. The stub, environment and
 * preferences are set before any activity exists. Each screen is built from the Intent the one
 * before started, and the looper is polled until it starts another or 8 s pass. show then lays the
 * window out, prints view and Compose texts and tabs, and draws a PNG. appFrame names the first
 * frame outside platform and library packages when layout or drawing fails.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import bankapi.BankApiStub;
import environment.EnvironmentProvider;
import no.mivarex.common.environment.Environment;
import no.mivarex.minbank.R;
import no.mivarex.minbank.features.splash.SplashActivity;

/**
 * The start command (`mvn test -Dtest=StartRunner`, with -Dstart.env=MOCK for the app's own MOCK environment):
 * the host's part of running the program in Robolectric. It starts the bank API stand-in and points the app at it,
 * creates the launcher, SplashActivity (as on a later start with -Dstart.later=true), and follows each screen that
 * the one before starts: prints the texts (and bottom navigation tabs) that the screen shows and saves a screenshot
 * of it under target/screens/. Its name matches none of surefire's test patterns, so the build's tests leave it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BankApiStub api = BankApiStub.start();
        api.pointAppAt(app);
        // The environment is set only when the property is given; otherwise the app keeps whatever
        // EnvironmentProvider already reports, which the line below prints.
        if (System.getProperty("start.env") != null) {
            new EnvironmentProvider(app).setEnvironment(Environment.valueOf(System.getProperty("start.env")));
        }
        // Boolean.getBoolean is true only when the property reads "true", ignoring case. commit
        // writes at once, so the flag is stored before SplashActivity is created.
        if (Boolean.getBoolean("start.later")) { // -Dstart.later=true: a later start, onboarding seen
            app.getSharedPreferences("CommonSharedPreferences", Context.MODE_PRIVATE).edit()
                    .putBoolean("preference_key_on_boarding", false).commit();
        }
        System.out.println("Bank API stand-in at " + api.url() + ", environment " + new EnvironmentProvider(app).getEnvironment());
        Intent intent = new Intent(app, SplashActivity.class);
        // At most five screens are followed. The loop also stops when a screen starts nothing, or
        // starts an Intent without a component.
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create().start().resume();
            // The splash waits 3 s in developer mode before it goes on.
            Intent next = null;
            // Each pass sleeps 50 ms of real time, so timers on other threads can fire, then idles
            // the main looper to deliver their posts. A screen that starts nothing costs the full
            // 8 s.
            for (long end = System.currentTimeMillis() + 8_000; next == null && System.currentTimeMillis() < end; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(controller.get()).getNextStartedActivity();
            }
            show(screen, controller);
            intent = next != null && next.getComponent() != null ? next : null;
        }
        System.out.println("Calls to the bank API stand-in: " + api.requests());
        api.stop();
    }

    private static void show(int screen, ActivityController<? extends Activity> controller) {
        Activity activity = controller.get();
        String name = activity.getClass().getSimpleName();
        System.out.println("== Screen " + screen + ": " + name);
        View root = activity.getWindow().getDecorView();
        // The layout error is kept rather than rethrown, so the texts and tabs still print; only
        // the screenshot is skipped.
        RuntimeException layoutError = null;
        try {
            controller.visible();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException e) {
            layoutError = e;
        }
        printTexts(root);
        if (activity.findViewById(R.id.navigation) instanceof BottomNavigationView) {
            BottomNavigationView navigation = activity.findViewById(R.id.navigation);
            Menu tabs = navigation.getMenu();
            for (int i = 0; i < tabs.size(); i++) {
                // isShown is false when this view or any ancestor is not visible, so tabs that
                // exist in the menu but are off screen print as hidden.
                System.out.println("   tab" + (navigation.isShown() ? "" : " (hidden)") + ": " + tabs.getItem(i).getTitle());
            }
        }
        if (layoutError != null) {
            System.out.println("   no screenshot: layout stopped at " + appFrame(layoutError) + " (" + layoutError + ")");
            return;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The folder is found from the compiled class file. For example,
            // ".../target/test-classes/start/StartRunner.class" plus "../../../screens" gives
            // ".../target/screens" once getCanonicalFile resolves the "..".
            File dir = new File(new File(StartRunner.class.getResource("StartRunner.class").toURI()), "../../../screens");
            File file = new File(dir.getCanonicalFile(), screen + "-" + name + ".png");
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   screenshot " + file);
        } catch (Exception e) {
            System.out.println("   no screenshot: drawing stopped at " + appFrame(e) + " (" + e + ")");
        }
    }

    /** The first frame of the program's own code (outside the platform and the libraries) where the error rose. */
    private static StackTraceElement appFrame(Throwable error) {
        for (StackTraceElement frame : error.getStackTrace()) {
            // The pattern must match the whole class name. "android.view.View" is skipped, while
            // "no.mivarex.minbank.MainActivity" is returned.
            if (!frame.getClassName().matches("(android|androidx|com\\.google|java|jdk|kotlin|kotlinx|org|sun)\\..*")) {
                return frame;
            }
        }
        // When every frame belongs to those packages, the topmost frame is returned; null comes
        // back only for an empty stack trace.
        return error.getStackTrace().length > 0 ? error.getStackTrace()[0] : null;
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped together with all its children, so texts inside a
        // hidden container never print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        // A Compose host keeps its texts in the semantics tree rather than in child TextViews, so
        // the unmerged tree is walked here. The view children are still walked below.
        if (view instanceof ViewRootForTest) {
            printTexts(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** A Compose screen's texts, from its semantics tree. */
    private static void printTexts(SemanticsNode node) {
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (texts != null) {
            for (AnnotatedString text : texts) {
                System.out.println("   Text: " + text);
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            printTexts(child);
        }
    }
}

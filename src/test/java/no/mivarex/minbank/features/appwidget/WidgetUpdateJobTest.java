package no.mivarex.minbank.features.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobParameters;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.RemoteViewsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAppWidgetManager;

import app.flow.screens.ResourceIds;
import environment.EnvironmentProvider;
import no.mivarex.common.environment.Environment;

/**
 * The balance widget's update job in the app's own MOCK environment: the job service, injected through its
 * service component, fetches the balances and shows them on the placed widget, whose list then holds them.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetUpdateJobTest {

    @Test
    public void updateJobFillsPlacedWidgetWithMockBalances() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new EnvironmentProvider(app).setEnvironment(Environment.MOCK);
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app));
        widgets.bindAppWidgetId(7, new ComponentName(app, DnbAppWidget.class));

        // The job as WidgetUpdateJobService.scheduleUpdate asks for it, started as the system starts it.
        PersistableBundle extras = new PersistableBundle();
        extras.putIntArray("appWidgetIds", new int[] {7});
        JobParameters params = new JobParameters(null, null, 12346969, extras, null, null, 0, false, false, false,
                null, null, null);
        WidgetUpdateJobService job = Robolectric.buildService(WidgetUpdateJobService.class).create().get();
        assertTrue(job.onStartJob(params));
        long end = System.currentTimeMillis() + 10_000;
        while (!Shadows.shadowOf(job).getIsJobFinished() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Shadows.shadowOf(job).getIsJobFinished());

        View widget = widgets.getViewFor(7);
        assertEquals(View.VISIBLE, widget.findViewById(ResourceIds.refreshContainer).getVisibility());
        assertEquals(View.GONE, widget.findViewById(ResourceIds.loadingIndicator).getVisibility());
        assertEquals(View.GONE, widget.findViewById(ResourceIds.messageText).getVisibility());

        // The widget's list (its own service) shows the header and the five accounts of the mock API.
        Intent list = new Intent(app, WidgetListViewService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7);
        WidgetListViewService listService = Robolectric.buildService(WidgetListViewService.class, list).create().get();
        RemoteViewsService.RemoteViewsFactory rows = listService.onGetViewFactory(list);
        rows.onDataSetChanged();
        assertEquals(6, rows.getCount());
    }
}

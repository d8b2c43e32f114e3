/*
 * Robolectric tests of the clock service and its widget receiver. Creating the service registers a
 * Hour_AppWid_LunarCN for ACTION_TIME_TICK; destroying it unregisters that receiver and sends
 * SERVER_DESTROY to the widget class, which starts the service again. tickReceiver looks through
 * the application's registered receivers and returns null once none listens for ticks.
 */
package zds.com.lunarcn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowApplication;

/**
 * The service that keeps the clock widget ticking, and the widget it serves.
 */
@RunWith(RobolectricTestRunner.class)
public class Ser_LunarCNTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private ShadowApplication.Wrapper tickReceiver() {
		for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
			if (w.getIntentFilter().hasAction(Intent.ACTION_TIME_TICK)) {
				return w;
			}
		}
		return null;
	}

	private String widgetTime(ShadowAppWidgetManager widgets, int id) {
		return ((TextView) widgets.getViewFor(id).findViewById(R.id.Hour_G_Hour)).getText().toString();
	}

	@Test
	public void ticksReachTheWidgetWhichDrawsNothingAfter2016() {
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		// Creates a widget instance with its layout, so that the views it shows can be read back
		// through getViewFor.
		int id = widgets.createWidget(Hour_AppWid_LunarCN.class, R.layout.hour__app_wid__lunar_cn);
		Robolectric.buildService(Ser_LunarCN.class).create();
		assertTrue(tickReceiver().getBroadcastReceiver() instanceof Hour_AppWid_LunarCN);
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		// The tick is delivered on the main looper, so idling it lets the receiver run before the
		// check.
		shadowOf(Looper.getMainLooper()).idle();
		// The widget draws only for years up to 2016: today its views stay as they were laid out.
		assertEquals("", widgetTime(widgets, id));
	}

	@Test
	public void destroyedServiceIsStartedAgainByTheWidget() {
		ServiceController<Ser_LunarCN> service = Robolectric.buildService(Ser_LunarCN.class).create();
		// Destroying the service runs its onDestroy, which unregisters the receiver and sends the
		// broadcast.
		service.destroy();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(tickReceiver());
		// The first broadcast recorded is the one sent from onDestroy, addressed to the widget
		// class.
		Intent sent = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals("SERVER_DESTROY", sent.getAction());
		assertEquals(Hour_AppWid_LunarCN.class.getName(), sent.getComponent().getClassName());
		// The widget's handling of that broadcast is what starts the service again.
		assertEquals(Ser_LunarCN.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}
}

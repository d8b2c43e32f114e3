package zds.com.lunarcn;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Keeps the clock widget ticking. ACTION_TIME_TICK reaches only receivers registered at run time,
 * so this service registers one and hands each tick to the widget.
 */
public class Ser_LunarCN extends Service {
	private Hour_AppWid_LunarCN hour_AppWid;//接收时间变化，重画小部件

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		hour_AppWid = new Hour_AppWid_LunarCN();
		registerReceiver(hour_AppWid, new IntentFilter(Intent.ACTION_TIME_TICK));
	}

	/**
	 * Tells the widget that the service is gone, so that it starts the service again.
	 */
	@Override
	public void onDestroy() {
		unregisterReceiver(hour_AppWid);
		Intent intent = new Intent("SERVER_DESTROY");
		intent.setClass(this, Hour_AppWid_LunarCN.class);
		sendBroadcast(intent);
		super.onDestroy();
	}
}

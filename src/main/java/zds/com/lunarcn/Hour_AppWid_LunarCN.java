/*
 * Draws a home-screen widget showing the current time as a 24-hour dial with rotated minute and
 * hour hand images, a zero-padded digital time, the Gregorian date and weekday, and lunar year,
 * month, day and hour text from Get_LunarCN. System date, time, boot and minute-tick broadcasts
 * all go through onUpdate, which reads the clock once and calls updateAppWidget for each widget id
 * of this provider. The state is static and shared by all instances. Text sizes in sizeOfLayout
 * are built only while is1st is true, so onUpdate's sizing step must run before any
 * updateAppWidget call.
 */
package zds.com.lunarcn;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;
import android.util.TypedValue;
import android.widget.RemoteViews;

import java.util.Calendar;

/**
 * Implementation of App Widget functionality.
 */
public class Hour_AppWid_LunarCN extends AppWidgetProvider {
	
	/**
	 * The last hand bitmaps drawn, shared by every widget id and kept so the next update can
	 * recycle them before decoding replacements.
	 */
	private static Bitmap bmpMinute, bmpHour;
	private static Matrix matrixMinute, matrixHour;
	private static Resources res;
	private static Calendar calendar;
	private static Get_LunarCN lu_Hour;
	/**
	 * Stays true until a widget has been drawn; while it is true, onUpdate rebuilds sizeOfLayout
	 * from the screen size.
	 */
	private static boolean is1st = true;
	private float[] sizeScr;
	/**
	 * Text sizes read by updateAppWidget; null until onUpdate has run once with is1st true.
	 */
	private static SizeOfLayout sizeOfLayout;
	
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        Log.i("CC", "ActLunar_Hour.onReceive=" + intent.getAction());
        String action = intent.getAction();
        // Each of these four broadcasts redraws every instance of this provider with the current
        // time; the minute tick is what keeps the hands and the digital time moving.
        if (action.equals(Intent.ACTION_DATE_CHANGED)) {
        	ComponentName thisCN = new ComponentName(context, Hour_AppWid_LunarCN.class);
        	onUpdate(context, AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context).getAppWidgetIds(thisCN));
        }
        
        if (action.equals(Intent.ACTION_TIME_CHANGED)) {
        	ComponentName thisCN = new ComponentName(context, Hour_AppWid_LunarCN.class);
        	onUpdate(context, AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context).getAppWidgetIds(thisCN));
        }
        
        if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
        	ComponentName thisCN = new ComponentName(context, Hour_AppWid_LunarCN.class);
        	onUpdate(context, AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context).getAppWidgetIds(thisCN));
        }     

        if (action.equals(Intent.ACTION_TIME_TICK)) {
        	ComponentName thisCN = new ComponentName(context, Hour_AppWid_LunarCN.class);
        	onUpdate(context, AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context).getAppWidgetIds(thisCN));
        }
        
        // A custom action that starts Ser_LunarCN again.
        if (action.equals("SERVER_DESTROY")) {
        	Intent intent0 = new Intent();
        	intent0.setClass(context, Ser_LunarCN.class);
        	context.startService(intent0);
        }        
    }

    /**
     * Builds the layout for one widget id from Gregorian fields, with Month counted 1 to 12. For
     * years after 2016 it returns without pushing an update, so the widget keeps its last content.
     * Hours and minutes below 10 get a leading zero, so 9:05 shows as 09:05.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
            int appWidgetId, int Year, int Month, int Day, int Hour, int Minute) {
// Construct the RemoteViews object
    	if (Year <= 2016) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.hour__app_wid__lunar_cn);
            
            res = context.getResources();
            
            // The minute hand is scaled to three quarters of its size and turns 6 degrees per
            // minute about its origin, so minute 15 gives 90 degrees.
            if (bmpMinute != null) {
                bmpMinute.recycle();
            }
            matrixMinute = new Matrix();
            matrixMinute.setScale(0.75f, 0.75f);
            matrixMinute.postRotate(Minute * 6, 0, 0);
            bmpMinute = BitmapFactory.decodeResource(res, R.drawable.hour_point_minute);
            bmpMinute = Bitmap.createBitmap(bmpMinute, 0, 0, bmpMinute.getWidth(), bmpMinute.getHeight(), matrixMinute, true);            
            views.setImageViewBitmap(R.id.Hour_imgMinute, bmpMinute);   
            
            //公历时间
            views.setTextViewText(R.id.Hour_G_Hour, (Hour < 10? "0" + Hour: Hour) + ":" + (Minute < 10? "0" + Minute: Minute));
            views.setTextViewTextSize(R.id.Hour_G_Hour, TypedValue.COMPLEX_UNIT_DIP, sizeOfLayout.txt_size_L);
            
            if (bmpHour != null) {
                bmpHour.recycle();
            }
            // The hour hand is scaled to half size. Because Minute / 10 is integer division, it
            // moves in 10-minute steps: at 13:47 the angle is 2.5 * (78 + 4) = 205 degrees.
            matrixHour = new Matrix();
            matrixHour.setScale(0.5f, 0.5f);
            // 24 小时表盘：每小时 15 度，每 10 分钟 2.5 度
            matrixHour.postRotate(2.5f * (Hour * 6 + Minute / 10), 0, 0);
            Log.i("CC", "Hour Rotate:" + 2.5f * (Hour * 6 + Minute / 10));
            bmpHour = BitmapFactory.decodeResource(res, R.drawable.hour_point_hour);
            bmpHour = Bitmap.createBitmap(bmpHour, 0, 0, bmpHour.getWidth(), bmpHour.getHeight(), matrixHour, true);            
            views.setImageViewBitmap(R.id.Hour_imgHour, bmpHour);      
            
            //农历时间
            // 得到传来的日期的农历 
            // The lunar year, month, day and hour fields read below come from this call with the
            // same date and hour.
            lu_Hour = new Get_LunarCN();
            lu_Hour.GetInit_Hour(false, Year, Month, Day, Hour);  
            
            views.setTextViewText(R.id.Hour_L_Year, lu_Hour.lYearStr + " " + lu_Hour.lYearGZ + "年");
            views.setTextViewTextSize(R.id.Hour_L_Year, TypedValue.COMPLEX_UNIT_DIP, sizeOfLayout.txt_size_M);
            views.setTextViewText(R.id.Hour_L_Month, lu_Hour.lMonthStr + " " + lu_Hour.lMonthGZ + "月");
            views.setTextViewTextSize(R.id.Hour_L_Month, TypedValue.COMPLEX_UNIT_DIP, sizeOfLayout.txt_size_M);
            views.setTextViewText(R.id.Hour_L_Day, lu_Hour.lDayStr + " " + lu_Hour.lDayGZ + "日");
            views.setTextViewTextSize(R.id.Hour_L_Day, TypedValue.COMPLEX_UNIT_DIP, sizeOfLayout.txt_size_M);
            views.setTextViewText(R.id.Hour_L_WX, "五行 " + lu_Hour.lDayWX_5);
            views.setTextViewTextSize(R.id.Hour_L_WX, TypedValue.COMPLEX_UNIT_DIP, sizeOfLayout.txt_size_M);
            
            views.setTextViewText(R.id.Hour_G_Year, Year + "年");
            views.setTextViewTextSize(R.id.Hour_G_Year, TypedValue.COMPLEX_UNIT_DIP, sizeOfLayout.txt_size_M);
            views.setTextViewText(R.id.Hour_G_Month, Month + "月");
            views.setTextViewTextSize(R.id.Hour_G_Month, TypedValue.COMPLEX_UNIT_DIP, sizeOfLayout.txt_size_M);
            views.setTextViewText(R.id.Hour_G_Day, Day + "日");
            views.setTextViewTextSize(R.id.Hour_G_Day, TypedValue.COMPLEX_UNIT_DIP, sizeOfLayout.txt_size_M);
            views.setTextViewText(R.id.Hour_G_Week, "星期" + lu_Hour.strWeek);
            views.setTextViewTextSize(R.id.Hour_G_Week, TypedValue.COMPLEX_UNIT_DIP, sizeOfLayout.txt_size_M);
            
            views.setTextViewText(R.id.Hour_L_GZ, lu_Hour.lHourGZ + "时");
            views.setTextViewTextSize(R.id.Hour_L_GZ, TypedValue.COMPLEX_UNIT_DIP, sizeOfLayout.txt_size_L);
            views.setTextViewText(R.id.Hour_L_Hour, lu_Hour.lHourStr + "时 属" + lu_Hour.lHourSX_12);
            views.setTextViewTextSize(R.id.Hour_L_Hour, TypedValue.COMPLEX_UNIT_DIP, sizeOfLayout.txt_size_L);
            
            // Clearing the flag stops later onUpdate calls from rebuilding the sizes until
            // onEnabled or onDisabled sets it again.
            is1st = false;
            
            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views);
    	}
    }

    /**
     * Reads the clock once, so every widget id in one pass shows the same minute; Calendar.MONTH
     * is zero-based, hence the +1. The sizing step must come before the loop because
     * updateAppWidget reads sizeOfLayout.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        
    	// There may be multiple widgets active, so update all of them
    	if (is1st) {
    		sizeScr = V.getScreenSize(context);
    		// The first two screen values are truncated to ints and passed as width and height,
    		// and the third is passed as density.
    		sizeOfLayout = new SizeOfLayout((int)sizeScr[0], (int)sizeScr[1], sizeScr[2]);
    	}
    	
    	calendar = Calendar.getInstance();
    	
    	
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
            		 calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        }
    }

    /**
     * Setting the flag before the first redraw makes the sizes be rebuilt for a newly placed first
     * widget.
     */
    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
    	is1st = true;
    	ComponentName thisCN = new ComponentName(context, Hour_AppWid_LunarCN.class);
    	onUpdate(context, AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context).getAppWidgetIds(thisCN));
    }

    /**
     * Resetting the flag means the next onUpdate rebuilds the sizes.
     */
    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
    	is1st = true;
    }
}

/*
 * Shows a month grid of Gregorian days with lunar details and lets the user page between months
 * and open a single day. Each rebuild goes through initTo_inG, which makes a fresh Get_LunarCN,
 * fills dayCells and a new Month_Ada_LunarCN adapter, and rewrites the year header. selectDay
 * holds the working Gregorian date: the month buttons, the Today button and grid taps all replace
 * it before or while rebuilding. Grid taps are mapped to dates by get_G_from_position, which reads
 * the packed layout array of the current lunarCalc and itself rebuilds the grid when the cell lies
 * outside the shown month.
 */
package zds.com.lunarcn;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Calendar;

public class Act_LunarCN extends Activity {
	private TextView A_week_0;//星期
	private TextView A_week_1;
	private TextView A_week_2;
	private TextView A_week_3;
	private TextView A_week_4;
	private TextView A_week_5;
	private TextView A_week_6;
	private Button lastMonth;
	private Button nextMonth;
	private RelativeLayout rootLayout;
	//===重要记录属性属性=====
	private Calendar calendar;//用于获取日期的
	private int G_year;//年
	private int G_month;//月
	private int G_day;//日
	/**
	 * Rows of cell data from GetInit_A_V1 or GetInit_A_V2, replaced on each rebuild and handed to
	 * the new adapter.
	 */
	private String[][] dayCells; // 月历格子数据
	/**
	 * Replaced by a new instance in every initTo_inG call; listeners read its fields after a
	 * rebuild, so they see the values computed for the latest month.
	 */
	private Get_LunarCN lunarCalc;//获取公历农历相关信息的类/需要反复用作获取
	private DB_LunarCN db_lunarCN;
	public int db_Version;
	/**
	 * Hour read once in onCreate and passed on to the day screen as the fourth element of the date
	 * array.
	 */
	private int hour_24;
	//==屏幕属性=====
	private float screen_dim;
	private int screen_W;
	private int screen_H;
	private SizeOfLayout sizeOfLayout=null;
	//=====================
	private TextView A_G_Year_Str;//公历年份
	private TextView A_L_Year_Str;//农历年份
	private TextView A_L_Month_SX;//农历年份生肖
	private ImageView A_zds;//公历节气/
	private TextView A_G_GL;
	private TextView A_L_LL;
	private ImageButton A_select;
	private GridView dayGrid;//显示日期
	private GestureDetector gestureDetector;//用户触屏接收
	//================
	private Month_Ada_LunarCN month_Ada_LunarCN;//每月日期的类
	/**
	 * Height in pixels of each weekday label; LinearLayout.LayoutParams takes raw pixels, so this
	 * does not scale with screen density.
	 */
	private static final int ui_week_H=30;
	private Button onToday;
	/**
	 * Working Gregorian date as {year, month, day}, starting at today; month paging shifts from it
	 * and cell taps overwrite it.
	 */
	private int[] selectDay;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calendar = Calendar.getInstance();
		G_year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so adding 1 gives 1 to 12, the range the rest of this
		// screen uses.
		G_month = calendar.get(Calendar.MONTH) + 1;
		G_day = calendar.get(Calendar.DAY_OF_MONTH);
		hour_24=calendar.get(Calendar.HOUR_OF_DAY);
		lunarCalc = new Get_LunarCN();
		
		// Index 0 and 1 go to screen_W and screen_H, index 2 to screen_dim; SizeOfLayout turns
		// them into the text sizes applied below.
		float[] screen_test=V.getScreenSize(this);
		screen_W=(int)screen_test[0];
		screen_H=(int)screen_test[1];
		screen_dim=screen_test[2];
		sizeOfLayout=new SizeOfLayout(screen_W,screen_H,screen_dim);
		Log.i("CC","*****************************..("+G_year+","+G_month+","+G_day+")..."+screen_W+","+screen_H+" :"+screen_dim);
        
		setContentView(R.layout.act_lunarcn);
		
		 Intent intent_Ser = new Intent();
		 intent_Ser.setClass(Act_LunarCN.this, Ser_LunarCN.class);
		 // Issued on every onCreate, so recreating the activity, as on rotation, makes another
		 // startService call.
		 startService(intent_Ser);
		 
		//=============================
		rootLayout=findViewById(R.id.A_);
		//=============================
		A_week_0 = findViewById(R.id.A_week_0);
		A_week_1 = findViewById(R.id.A_week_1);
		A_week_2 = findViewById(R.id.A_week_2);
		A_week_3 = findViewById(R.id.A_week_3);
		A_week_4 = findViewById(R.id.A_week_4);
		A_week_5 = findViewById(R.id.A_week_5);
		A_week_6 = findViewById(R.id.A_week_6);
	
		//=================
		A_G_Year_Str = findViewById(R.id.A_Year_G_str);
		A_L_Year_Str = findViewById(R.id.A_Year_L_Str);
		A_L_Month_SX=findViewById(R.id.A_L_month_SX);
		//=================
		A_G_GL = findViewById(R.id.A_G_GL);
		A_L_LL = findViewById(R.id.A_L_LL);
		A_zds = findViewById(R.id.A_zds);
		//====================
		onToday=findViewById(R.id.A_today);
		//=============
		lastMonth = findViewById(R.id.A_lastMonth);
		nextMonth = findViewById(R.id.A_nextMonth);
		//=========选择=========
		A_select=findViewById(R.id.A_detail);
		//设置控件显示尺寸
		//===================
		A_week_0.setLayoutParams(new LinearLayout.LayoutParams(screen_W/7,ui_week_H));//宽高
		A_week_1.setLayoutParams(new LinearLayout.LayoutParams(screen_W/7,ui_week_H));
		A_week_2.setLayoutParams(new LinearLayout.LayoutParams(screen_W/7,ui_week_H));
		A_week_3.setLayoutParams(new LinearLayout.LayoutParams(screen_W/7,ui_week_H));
		A_week_4.setLayoutParams(new LinearLayout.LayoutParams(screen_W/7,ui_week_H));
		A_week_5.setLayoutParams(new LinearLayout.LayoutParams(screen_W/7,ui_week_H));
		A_week_6.setLayoutParams(new LinearLayout.LayoutParams(screen_W/7,ui_week_H));
		//===================
		A_week_0.setTextSize(sizeOfLayout.txt_size_xM);
		A_week_1.setTextSize(sizeOfLayout.txt_size_xM);
		A_week_2.setTextSize(sizeOfLayout.txt_size_xM);
		A_week_3.setTextSize(sizeOfLayout.txt_size_xM);
		A_week_4.setTextSize(sizeOfLayout.txt_size_xM);
		A_week_5.setTextSize(sizeOfLayout.txt_size_xM);
		A_week_6.setTextSize(sizeOfLayout.txt_size_xM);
		//
		A_G_GL.setTextSize(sizeOfLayout.txt_size_xM);
		A_L_LL.setTextSize(sizeOfLayout.txt_size_xM);
		//========
        selectDay=new int[]{G_year,G_month,G_day};//当前日期的公历
		// This call assigns dayGrid, so the grid listener below must be set after it. Later rebuilds
		// look up the same view id, so that listener stays attached.
		initTo_inG(G_year, G_month, G_day);
		
		
		//跳转节气参考页面
		A_zds.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent strIntent=new Intent();
						strIntent.setClass(Act_LunarCN.this, Str_LunarCN.class);
						startActivity(strIntent);
					}
			
		        }
		      );
		
		//===============上个月============
		lastMonth.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// GetInit_G2L2G returns the new {year, month, day}; false here and true in
						// the next-month listener pick the direction, and the result feeds the
						// rebuild.
						selectDay=lunarCalc.GetInit_G2L2G(selectDay[0], selectDay[1], selectDay[2], false);
						initTo_inG(selectDay[0],selectDay[1],selectDay[2]);
					
					}
			
		        }
		      );
		//================= 下个月=======
		nextMonth.setOnClickListener(new View.OnClickListener() {
			
					@Override
					public void onClick(View v) {
						selectDay=lunarCalc.GetInit_G2L2G(selectDay[0], selectDay[1], selectDay[2], true);
						initTo_inG(selectDay[0],selectDay[1],selectDay[2]);
						
					}
	                     
		        }
		      );
		//=============== 返回此日=============
		onToday.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				G_year = calendar.get(Calendar.YEAR);
				G_month = calendar.get(Calendar.MONTH) + 1;
				G_day = calendar.get(Calendar.DAY_OF_MONTH);
				selectDay=new int[]{G_year,G_month,G_day};//当前日期的公历
				initTo_inG(selectDay[0],selectDay[1],selectDay[2]);
			}
            });
	
		dayGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,      
			  long id) { 
			  //点击事件.. 
				int[] sel_tmp=get_G_from_position(position,lunarCalc.Last_Now_Next_lastAll_gDay_lDay,hour_24);
				if(sel_tmp!=null)
				{
					// month_Ada_LunarCN.view holds the highlighted cell view: a tap on it opens
					// the day screen, a tap on another cell moves the highlight there.
					if(view==month_Ada_LunarCN.view)
					{
						Intent intent2Day=new Intent();
						intent2Day.setClass(Act_LunarCN.this, Day_Act_LunarCN.class);//活动跳转
						// Recomputes the same {year, month, day, hour} array; for an in-month cell
						// this second call only sets selectDay to the same date again.
						intent2Day.putExtra("date",get_G_from_position(position,lunarCalc.Last_Now_Next_lastAll_gDay_lDay,hour_24));
						startActivity(intent2Day);//触发切换
						view.setBackgroundColor(V.selectDayColor_bg);//设置背景色
					}else
					{
						month_Ada_LunarCN.view.setBackgroundColor(Color.TRANSPARENT);
						view.setBackgroundColor(V.selectDayColor_bg);//设置背景色
						month_Ada_LunarCN.view=view;
					}
				}
			}
		});

			
		A_select.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Opens the page in whatever app handles ACTION_VIEW for this URI.
						Uri uri = Uri.parse("http://m.calendar-app.example/");
						Intent new_version = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(new_version);
						
					}
			
		        }
		      );
		
}	

/*******************更新UI************/
private void initTO_inL(int lyear, int lmonth, int lday) {
			dayCells = lunarCalc.GetInit_A_V2(lyear, lmonth, lday);
			month_Ada_LunarCN = new Month_Ada_LunarCN(this,dayCells, R.layout.month_ada_lunarcn,lunarCalc.isWeek,lunarCalc.Last_Now_Next_lastAll_gDay_lDay,sizeOfLayout.txt_size_M,sizeOfLayout.txt_size_S);//每月日期的格子
			dayGrid = findViewById(R.id.A_Day);
		    dayGrid.setAdapter(month_Ada_LunarCN);
			/*****************更新年区域**************/
			A_G_Year_Str.setText("" + lunarCalc.gYear);
			A_G_Year_Str.setTextSize(sizeOfLayout.txt_size_L);
			A_L_Year_Str.setText(lunarCalc.lYearStr+lunarCalc.lMonthStr);
			A_L_Year_Str.setTextSize(sizeOfLayout.txt_size_L);
			A_L_Month_SX.setText(lunarCalc.lYearGZ+"年");
			A_L_Month_SX.setTextSize(sizeOfLayout.txt_size_L);
	    }
  private void initTo_inG(int gyear,int gmonth, int gday) {
	//创建选择类！！！！！！！！！！！！！
	lunarCalc =new Get_LunarCN();
	dayCells = lunarCalc.GetInit_A_V1(gyear, gmonth, gday);
	month_Ada_LunarCN = new Month_Ada_LunarCN(this,dayCells, R.layout.month_ada_lunarcn,lunarCalc.isWeek,lunarCalc.Last_Now_Next_lastAll_gDay_lDay,sizeOfLayout.txt_size_M,sizeOfLayout.txt_size_S);//每月日期的格子
	dayGrid = findViewById(R.id.A_Day);
    dayGrid.setAdapter(month_Ada_LunarCN);
	/*****************更新年区域**************/
	A_G_Year_Str.setText(lunarCalc.gYear+"年");
	A_G_Year_Str.setTextSize(sizeOfLayout.txt_size_xM);
	A_L_Year_Str.setText(lunarCalc.lYearStr+lunarCalc.lMonthStr);
	A_L_Year_Str.setTextSize(sizeOfLayout.txt_size_xM);
	A_L_Month_SX.setText(lunarCalc.lYearGZ+"年");
	A_L_Month_SX.setTextSize(sizeOfLayout.txt_size_xM);
}
/******************************选中点对应相关信息，返回G转L相关数据**********************/
  private int[] get_G_from_position(int position,int[] last_now,int hour_24)
  {
	  int g_year_select;//选中日期的公历日期
	  int g_month_select;
	  int g_day_select;
	  // Unpacks yyyymmdd, e.g. 20240315 gives year 2024, month 3 and day 15.
	  int g_year=last_now[4]/10000;
	  int g_month=(last_now[4]%10000)/100;
	  int g_day=last_now[4]%100;
	  int l_year=last_now[5]/10000;
	  int l_month=(last_now[5]%10000)/100;
	  int l_day=last_now[5]%100;
	  // Grid index of the anchor day: with the month starting at cell 3 and l_day 8 it is 10.
	  int l_day_position=last_now[0]+l_day-1;
	  // Past the last in-month cell: with first cell 3 and 30 days the last is 32, so position 34
	  // passes an offset of 2 to GetInit_L2G and the null return tells the listener the grid was
	  // rebuilt.
	  if(position>last_now[1]+last_now[0]-1)//下月
	 {
		Log.i("CC",">>>in....selectDay="+selectDay[0]+","+selectDay[1]+","+selectDay[2]);
		 selectDay=lunarCalc.GetInit_L2G(l_year, l_month, l_day, position-(last_now[1]+last_now[0]-1));
		 initTo_inG(selectDay[0], selectDay[1], selectDay[2]);
		 Log.i("CC","***.selectDay="+selectDay[0]+","+selectDay[1]+","+selectDay[2]);
		 return null;
	 }else if(position<last_now[0])//上月
	 {
		Log.i("CC",">>>in....selectDay="+selectDay[0]+","+selectDay[1]+","+selectDay[2]);
		// The offset is negative here, e.g. position 1 with first cell 3 gives -2.
		selectDay=lunarCalc.GetInit_L2G(l_year, l_month, l_day, position-(last_now[0]));
		 initTo_inG(selectDay[0], selectDay[1], selectDay[2]);
		 Log.i("CC","***.selectDay="+selectDay[0]+","+selectDay[1]+","+selectDay[2]);
		 return null;
	 }else//当月
	 {
		 //选中的是当月，判断
		 if(position<l_day_position)
		 {
			 // Same test as g_day-(l_day_position-position) >= 1. For example, g_day 5,
			 // l_day_position 10 and position 7 give day 2 of the same month, and position 5 the
			 // previous month's last day.
			 if((position-(l_day_position-g_day))>0)//月份不变
			 {
				 g_day_select=g_day-(l_day_position-position);
				 g_month_select=g_month;
				 g_year_select=g_year;
			 }else//月份变
			 {
				 // Adds the previous month's length to a result of zero or less, so 0 becomes its
				 // last day and -1 the day before that.
				 g_day_select=V.day_of_G_month(g_year, g_month-1)+(g_day-(l_day_position-position));	 
				 // January wraps to December of the year before.
				 g_month_select=g_month==1?12:g_month-1;
				 g_year_select=g_month==1?g_year-1:g_year;
			 }
		}else
		 {
			// The threshold is the index reached at this month's end. For example, with 31 days,
			// g_day 28 and l_day_position 10 it is 13, position 13 gives day 31 and position 14
			// day 1.
			if((V.day_of_G_month(g_year, g_month)-g_day+l_day_position)>=position)//月份不变
			{
				 g_day_select=g_day+(position-l_day_position);
				 g_month_select=g_month;
				 g_year_select=g_year;
			}else//月份变
			{
				 g_day_select=position-(V.day_of_G_month(g_year, g_month)-g_day+l_day_position);
				 // December wraps to January of the next year.
				 g_month_select=g_month==12?1:g_month+1;
				 g_year_select=g_month==12?g_year+1:g_year;
			}
		}
	 }
	 // Keeps the tapped date so the month buttons page from it.
	 selectDay=new int[]{g_year_select,g_month_select,g_day_select};//当前日期的公历
	 // The fourth element is the hour passed in, which the click listener takes from the field set
	 // in onCreate.
	 return new int[]{g_year_select,g_month_select,g_day_select,hour_24};
  }
}

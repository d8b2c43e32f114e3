/*
 * Shows one date on a single screen, both as a Gregorian date and through the lunar fields of a
 * Get_LunarCN object, with every view sized from the screen metrics. The launching intent supplies
 * the starting date, and init_day_Act draws it by filling lu_day and copying its fields into the
 * text views. The year, month and day buttons and the today button each build a new cerDate array
 * and call init_day_Act again, so cerDate is the state all the handlers share. Steps are refused
 * at the 1901 and 2050 edges with a toast, and two other buttons open the picker screen or a web
 * page.
 */
package zds.com.lunarcn;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

public class Day_Act_LunarCN extends Activity {

	/*
	 * 类说明：该类主界面
	 */
	// 申明主窗口的对象
	private LinearLayout day_main_layout , day_L_list_Layout , day_lDay_Layout , day_G_date_Layout ;
	// 主窗口的分割线条
	private Space day_top_space , day_middleDay_space , day_middle_space ;
	private Space day_leftJR_space , day_middleJR_space ;
	// 年、月切换按钮，“选择日期”按钮，日切换及“今天”按钮
	private ImageButton lastYear , lastMonth , nextYear , nextMonth , day_select ;
	private Button lastDay , toDay , nextDay ;
	// 农历转换显示
	private TextView L_yStr , L_mStr , L_dStr , L_yGZ , L_mGZ , L_dGZ , L_ySX , L_mSX ;
	private TextView L_dSX , L_dWX , _24JQ , G_JR , L_JR ;
	private TextView G_year , G_month , G_day , G_week ;

	
	private ImageView day_zds ;
	
	/**
	 * Each date array holds the year, the month 1–12, the day of month and the hour, in that
	 * order, as init_day_Act reads them by index. cerDate is the date on screen, and every handler
	 * replaces it with a new array rather than writing into it, so gDate keeps the values that
	 * came with the intent.
	 */
	private int[] gDate ,  lDate , cerDate ;
	/**
	 * Read once in onCreate, so every later year, month and day step passes the launch hour and
	 * not the current one. Only the today button reads the clock again.
	 */
	private int hour_24 ; 
	
	private SizeOfLayout sizeOfLayout ;

	/**
	 * One instance is reused for every date shown, because each init_day_Act call overwrites its
	 * public fields before they are read.
	 */
	private Get_LunarCN lu_day ;
	
	private Intent intent ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// The first two values are cast to int and passed with the third float to SizeOfLayout,
		// and every pixel size and text size below comes from that object.
		float[] screen_WH = V.getScreenSize(this);
		sizeOfLayout = new SizeOfLayout(
				(int) screen_WH[0], (int) screen_WH[1], screen_WH[2]);

		// Must run before the findViewById calls below, which search only the inflated content
		// view and would return null without it.
		setContentView(R.layout.day_lunarcn);
		// 读取当前时间的24小时制小时
		hour_24 = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

		day_main_layout = findViewById(R.id.day_main_layout);
		day_L_list_Layout = findViewById(R.id.day_L_list_Layout);
		day_lDay_Layout = findViewById(R.id.day_lDay_Layout);
		day_G_date_Layout = findViewById(R.id.day_G_date_Layout);

		day_top_space = findViewById(R.id.day_top_space);
		day_middleDay_space = findViewById(R.id.day_middleDay_space);
		day_middle_space = findViewById(R.id.day_middle_space);
		day_leftJR_space = findViewById(R.id.day_leftJR_space);
		day_middleJR_space = findViewById(R.id.day_middleJR_space);

		lastYear = findViewById(R.id.day_lastYear);
		nextYear = findViewById(R.id.day_nextYear);
		lastMonth = findViewById(R.id.day_lastMonth);
		nextMonth = findViewById(R.id.day_nextMonth);
		day_select = findViewById(R.id.day_select);
		lastDay = findViewById(R.id.day_lastDay);
		nextDay = findViewById(R.id.day_nextDay);
		toDay = findViewById(R.id.day_today);

		L_yStr = findViewById(R.id.day_L_yStr);
		L_mStr = findViewById(R.id.day_L_mStr);
		L_dStr = findViewById(R.id.day_L_dStr);
		L_yGZ = findViewById(R.id.day_L_yGZ);
		L_mGZ = findViewById(R.id.day_L_mGZ);
		L_dGZ = findViewById(R.id.day_L_dGZ);
		L_ySX = findViewById(R.id.day_L_ySX);
		L_mSX = findViewById(R.id.day_L_mSX);
		L_dSX = findViewById(R.id.day_L_dSX);
		L_dWX = findViewById(R.id.day_L_dWX);

		G_year = findViewById(R.id.day_G_year);
		G_month = findViewById(R.id.day_G_month);
		G_day = findViewById(R.id.day_G_day);
		G_week = findViewById(R.id.day_G_Week);

		_24JQ = findViewById(R.id.day_L_24JQ);
		G_JR = findViewById(R.id.day_G_JR);
		L_JR = findViewById(R.id.day_L_JR);

		day_zds = findViewById(R.id.day_zds);
	
		/*
		 * 根据屏幕大小，设置各个控件的大小。
		 */
		// 总窗口
		day_main_layout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				sizeOfLayout.o_day_main_layout_H));
		// 各栏的窗口
		day_L_list_Layout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				sizeOfLayout.o_day_L_list_Layout_H));
		// setLayoutParams replaces the size given in the XML layout, so these computed pixel
		// values decide each view's width or height, while the other side stays MATCH_PARENT or
		// WRAP_CONTENT.
		day_lDay_Layout.setLayoutParams(new LinearLayout.LayoutParams(
				sizeOfLayout.o_day_lDay_Layout_W,
				LinearLayout.LayoutParams.MATCH_PARENT));
		day_G_date_Layout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				sizeOfLayout.o_day_G_date_Layout_H));
		// 分割线
		day_top_space.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				sizeOfLayout.o_day_top_space_H));
		day_middleDay_space.setLayoutParams(new LinearLayout.LayoutParams(
				sizeOfLayout.o_day_middleDay_space_W,
				LinearLayout.LayoutParams.MATCH_PARENT));
		day_middle_space.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				sizeOfLayout.o_day_middle_space_H));
		day_leftJR_space.setLayoutParams(new LinearLayout.LayoutParams(
				sizeOfLayout.o_day_leftJR_space_W,
				LinearLayout.LayoutParams.MATCH_PARENT));
		day_middleJR_space.setLayoutParams(new LinearLayout.LayoutParams(
				sizeOfLayout.o_day_middleJR_space_W,
				LinearLayout.LayoutParams.MATCH_PARENT));
		// 各按钮
		lastDay.setLayoutParams(new LinearLayout.LayoutParams(
				sizeOfLayout.o_title_button_W, sizeOfLayout.o_title_button_H));
		toDay.setLayoutParams(new LinearLayout.LayoutParams(
				sizeOfLayout.o_title_button_W, sizeOfLayout.o_title_button_H));
		nextDay.setLayoutParams(new LinearLayout.LayoutParams(
				sizeOfLayout.o_title_button_W, sizeOfLayout.o_title_button_H));
		lastYear.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				sizeOfLayout.o_day_button_H));
		nextYear.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				sizeOfLayout.o_day_button_H));
		lastMonth.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				sizeOfLayout.o_day_button_H));
		nextMonth.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				sizeOfLayout.o_day_button_H));
		// 文字区域
		L_yStr.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				sizeOfLayout.o_day_L_yStr_H));
		L_yGZ.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				sizeOfLayout.o_day_L_yGZ_H));
		L_mStr.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				sizeOfLayout.o_day_L_mStr_H));
		L_mGZ.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				sizeOfLayout.o_day_L_mGZ_H));
		L_dGZ.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				sizeOfLayout.o_day_L_dGZ_H));
		L_dSX.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				sizeOfLayout.o_day_L_dSX_H));
		L_dWX.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				sizeOfLayout.o_day_L_dWX_H));
		// 修改按钮上字体大小
		lastDay.setTextSize(sizeOfLayout.txt_size_M);
		// setTextSize with one argument reads its value as scaled pixels (sp), so the SizeOfLayout
		// text sizes are also scaled by the user's font setting.
		nextDay.setTextSize(sizeOfLayout.txt_size_M);
		toDay.setTextSize(sizeOfLayout.txt_size_M);
		// 修改提示字体大小
		L_yStr.setTextSize(sizeOfLayout.txt_size_L);
		L_yGZ.setTextSize(sizeOfLayout.txt_size_L);
		L_ySX.setTextSize(sizeOfLayout.txt_size_L);
		L_mStr.setTextSize(sizeOfLayout.txt_size_L);
		L_mGZ.setTextSize(sizeOfLayout.txt_size_L);
		L_mSX.setTextSize(sizeOfLayout.txt_size_L);
		// 修改日期字体大小
		L_dStr.setTextSize(sizeOfLayout.txt_size_XXL);
		L_dGZ.setTextSize(sizeOfLayout.txt_size_XL);
		L_dSX.setTextSize(sizeOfLayout.txt_size_XL);
		L_dWX.setTextSize(sizeOfLayout.txt_size_XL);
		_24JQ.setTextSize(sizeOfLayout.txt_size_XL);
		G_year.setTextSize(sizeOfLayout.txt_size_XL);
		G_month.setTextSize(sizeOfLayout.txt_size_XL);
		G_day.setTextSize(sizeOfLayout.txt_size_XL);
		G_week.setTextSize(sizeOfLayout.txt_size_XL);
		G_JR.setTextSize(sizeOfLayout.txt_size_L);
		L_JR.setTextSize(sizeOfLayout.txt_size_L);

		// -----------------------------------------------------------------------------------------
		lu_day = new Get_LunarCN();
		// 获得启动本界面的intent
		intent = getIntent();
		// 获得传入的日期
		gDate = intent.getIntArrayExtra("date");
		// 根据gDate转换成 = lDate
		lDate = lu_day.Get_L_G2L(gDate[0], gDate[1], gDate[2], gDate[3]);
		// 初始化本窗口得内容
		init_day_Act(gDate);
		// The launching intent must carry a "date" int array of at least four elements, because
		// getIntArrayExtra gives null when the extra is absent and the index reads above would
		// throw. cerDate starts as that same array, so the first date drawn is the one passed in.
		cerDate = gDate;

		// ---------------------------------------------------------------------------------------------------------------------
		day_zds.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// ACTION_VIEW with an http Uri lets the system choose an app that handles web
				// links, and if none can, startActivity throws ActivityNotFoundException.
				Uri uri = Uri.parse("http://m.calendar.example/");
				Intent new_version = new Intent(Intent.ACTION_VIEW,
						uri);
				startActivity(new_version);
			}
		});

		day_select.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// 打开日期选择界面Str_LunarCN
				Intent strIntent = new Intent();
				
				// An explicit intent with no extras, so this screen stays on the back stack
				// beneath the picker.
				strIntent.setClass(Day_Act_LunarCN.this,
						Str_LunarCN.class);

				startActivity(strIntent);
			}
		});

		lastYear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The bound is checked by equality, so the year stays inside 1901–2050 only while
				// each step moves it by at most one year.
				if (cerDate[0] == 1901) {
					// 到达最小年限，给出提示
					LorN_ymd();
				} else {
					// 如不是最小年限
					// 改变日期，重新显示当前年份的显示
					cerDate = new int[] { cerDate[0] - 1, cerDate[1],
							Math.min(cerDate[2], V.day_of_G_month(cerDate[0] - 1, cerDate[1])), hour_24 };
					// Only the year changes. Month and day are kept, but 29 February becomes the 28th
					// in a common year.
					init_day_Act(cerDate);
				}
			}

		});

		nextYear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Mirrors lastYear, capping the day with V.day_of_G_month for the target year, so
				// 2024-02-29 steps to 2025-02-28 when that call reports 28.
				if (cerDate[0] == 2050) {
					// 到达最大年限，给出提示
					LorN_ymd();
				} else {
					// 如不是最大年限
					cerDate = new int[] { cerDate[0] + 1, cerDate[1],
							Math.min(cerDate[2], V.day_of_G_month(cerDate[0] + 1, cerDate[1])), hour_24 };
					init_day_Act(cerDate);
				}
			}

		});

		lastMonth.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The limit applies only to January of 1901. January of any other year wraps to
				// December of the year before, e.g. 1950-01 becomes 1949-12. The day is kept within
				// the new month, e.g. 2024-03-31 becomes 2024-02-29; month 0 counts 31 days, as December.
				if (cerDate[0] == 1901 && cerDate[1] == 1) {
					// 到达最小年限&&最小月，给出提示
					LorN_ymd();
				} else {
					// 如不是最小年限&&最小月
					cerDate = new int[] {
							cerDate[1] == 1 ? cerDate[0] - 1 : cerDate[0],
							cerDate[1] == 1 ? 12 : cerDate[1] - 1,
							Math.min(cerDate[2], V.day_of_G_month(cerDate[0], cerDate[1] - 1)),
							hour_24 };
					init_day_Act(cerDate);
				}
			}

		});

		nextMonth.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// December of any year before 2050 wraps to January of the next year. The day is kept
				// within the new month, e.g. 2023-01-31 becomes 2023-02-28; month 13 counts 31 days, as January.
				if (cerDate[0] == 2050 && cerDate[1] == 12) {
					// 到达最大年限&&最大月，给出提示
					LorN_ymd();
				} else {
					// 如不是最大年限&&最大月
					cerDate = new int[] {
							cerDate[1] == 12 ? cerDate[0] + 1 : cerDate[0],
							cerDate[1] == 12 ? 1 : cerDate[1] + 1,
							Math.min(cerDate[2], V.day_of_G_month(cerDate[0], cerDate[1] + 1)),
							hour_24 };
					init_day_Act(cerDate);
				}
			}

		});

		lastDay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Three cases. 1 January steps back to 31 December of the year before, or shows
				// the toast in 1901. The first of any other month takes the day V.day_of_G_month
				// gives for the previous month, so 2024-03-01 becomes 2024-02-29 when it reports
				// 29. Any other day just drops by one.
				if (cerDate[2] == 1) {
					// 在判断该月是否为1月
					if (cerDate[1] == 1) {
						// 判断是否已经为1901年的1月1日
						if (cerDate[0] == 1901) {
							LorN_ymd();
						} else {
							cerDate = new int[] { cerDate[0] - 1, 12, 31,
									hour_24 };
						}
					} else {
						cerDate = new int[] {
								cerDate[0],
								cerDate[1] - 1,
								V.day_of_G_month(cerDate[0],
										cerDate[1] - 1), hour_24 };
					}
				} else {

					cerDate = new int[] { cerDate[0], cerDate[1],
							cerDate[2] - 1, hour_24 };
					init_day_Act(cerDate);
				}

				// Runs on every branch, including the toast one, where it redraws the unchanged
				// date.
				init_day_Act(cerDate);
			}
		});

		nextDay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The day counts as the month's last when it equals V.day_of_G_month for the
				// current year and month. Then 31 December rolls to 1 January of the next year,
				// with the toast in 2050, and any other month rolls to the 1st of the next, so
				// 2023-02-28 becomes 2023-03-01 when that call reports 28.
				if (cerDate[2] == V.day_of_G_month(cerDate[0],
						cerDate[1])) {

					if (cerDate[1] == 12) {
						// 判断该年是否是2050年
						if (cerDate[0] == 2050) {

							LorN_ymd();
						} else {
							cerDate = new int[] { cerDate[0] + 1, 1, 1,
									hour_24 };
						}
					} else {
						cerDate = new int[] { cerDate[0], cerDate[1] + 1, 1,
								hour_24 };
					}
				} else {
					cerDate = new int[] { cerDate[0], cerDate[1],
							cerDate[2] + 1, hour_24 };
				}
				init_day_Act(cerDate);
			}
		});

		toDay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Calendar.MONTH counts from 0, so adding 1 gives the 1–12 month the other
				// handlers use. The hour is read fresh here, unlike hour_24.
				Calendar cal = Calendar.getInstance(); 
				
				cerDate = new int[] { cal.get(Calendar.YEAR),
						cal.get(Calendar.MONTH) + 1,
						cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.HOUR_OF_DAY)};
				init_day_Act(cerDate);
			}
		});

	}

	/**
	 * Redraws every text view for one date. It is called once from onCreate and again by each
	 * navigation handler, and it is the only place where the screen content changes.
	 */
	public void init_day_Act(int[] date) {
		
		// Must run first, because it sets the lu_day fields read below from the given year, month,
		// day and hour, so date needs at least four elements.
		lu_day.GetInit_day(date[0], date[1], date[2], date[3]);

		L_yStr.setText(lu_day.lYearStr);
		L_mStr.setText(lu_day.lMonthStr);
		// The lunar day is padded with two spaces. lYearGZ and lMonthGZ get 年 and 月 appended, and
		// lDayGZ is shown as it is.
		L_dStr.setText("  " + lu_day.lDayStr);
		L_yGZ.setText(lu_day.lYearGZ + "年");
		L_mGZ.setText(lu_day.lMonthGZ + "月");
		L_dGZ.setText(lu_day.lDayGZ);
		L_ySX.setText(lu_day.lYearSX_12);
		L_mSX.setText(lu_day.lMonthSX_12);
		L_dSX.setText(lu_day.lDaySX_12);
		L_dWX.setText(lu_day.lDayWX_5);

		G_year.setText(lu_day.gYear + "年");
		G_month.setText(lu_day.gMonth + "月");
		G_day.setText(lu_day.gDay + "日");
		G_week.setText("  星期" + lu_day.strWeek);

		_24JQ.setText(lu_day.JR_24);
		G_JR.setText(lu_day.G_JR_str);
		L_JR.setText(lu_day.L_JR_str);

	}

	/*
	 * 日期到达极限时，提示用户
	 */
	private void LorN_ymd() {
		
		// Called when a step would leave the 1901–2050 range. It only shows the toast, so cerDate
		// and the screen stay as they were.
		Toast.makeText(this, "时间不能早于1901或晚于2050", Toast.LENGTH_SHORT).show();
	}

}

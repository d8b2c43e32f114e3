/*
 * Robolectric tests of the day activity, each opened through open() with the "date" int extra the
 * month view sends; every call replaces act with a fresh activity. The text helper trims each
 * view's text and joins the results with single spaces, so empty views at either end vanish, while
 * an empty view between two texts leaves a double space. The buttons step the shown date by day,
 * month or year, and at 1901 and 2050 they show a toast and leave the date as it was.
 */
package zds.com.lunarcn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The day view, started as the month view starts it, with a "date" extra.
 */
@RunWith(RobolectricTestRunner.class)
public class Day_Act_LunarCNTest {
	private Day_Act_LunarCN act;

	private void open(int... date) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Day_Act_LunarCN.class).putExtra("date", date);
		// Builds the activity from the intent, so getIntent() inside it carries the date array.
		act = Robolectric.buildActivity(Day_Act_LunarCN.class, intent).setup().get();
	}

	private String text(int... ids) {
		StringBuilder s = new StringBuilder();
		for (int id : ids) {
			s.append(((TextView) act.findViewById(id)).getText().toString().trim()).append(' ');
		}
		return s.toString().trim();
	}

	private String shownDate() {
		return text(R.id.day_G_year, R.id.day_G_month, R.id.day_G_day);
	}

	private void click(int id) {
		act.findViewById(id).performClick();
	}

	@Test
	public void showsTheDateAndItsButtonsMoveIt() {
		// 2024-02-10 is lunar new year's day, so the festival views read 春节 and the lunar date is
		// 正月初一.
		open(2024, 2, 10, 9);
		assertEquals("2024年 2月 10日 星期六", text(R.id.day_G_year, R.id.day_G_month, R.id.day_G_day, R.id.day_G_Week));
		assertEquals("二〇二四年 正月 初一", text(R.id.day_L_yStr, R.id.day_L_mStr, R.id.day_L_dStr));
		assertEquals("甲辰年 丙寅月 甲辰 龙 虎 龙 火", text(R.id.day_L_yGZ, R.id.day_L_mGZ, R.id.day_L_dGZ,
				R.id.day_L_ySX, R.id.day_L_mSX, R.id.day_L_dSX, R.id.day_L_dWX));
		assertEquals("春节", text(R.id.day_G_JR, R.id.day_L_JR, R.id.day_L_24JQ));
		// Trace: back one day gives 2/9, lunar 腊月三十; next month 3/9; last year 2023/3/9; last
		// month then next year gives 2024/2/9; two days ahead gives 2/11.
		click(R.id.day_lastDay);
		assertEquals("2024年 2月 9日", shownDate());
		assertEquals("腊月 三十", text(R.id.day_L_mStr, R.id.day_L_dStr));
		click(R.id.day_nextMonth);
		assertEquals("2024年 3月 9日", shownDate());
		click(R.id.day_lastYear);
		assertEquals("2023年 3月 9日", shownDate());
		click(R.id.day_lastMonth);
		click(R.id.day_nextYear);
		assertEquals("2024年 2月 9日", shownDate());
		click(R.id.day_nextDay);
		click(R.id.day_nextDay);
		assertEquals("2024年 2月 11日", shownDate());
		// Stepping past 12/31 rolls into the new year, and stepping back returns to 12/31.
		open(2024, 12, 31, 9);
		click(R.id.day_nextDay);
		assertEquals("2025年 1月 1日 元旦", text(R.id.day_G_year, R.id.day_G_month, R.id.day_G_day, R.id.day_G_JR));
		click(R.id.day_lastDay);
		assertEquals("2024年 12月 31日", shownDate());
		assertEquals("腊月 初一", text(R.id.day_L_mStr, R.id.day_L_dStr));
	}

	@Test
	public void monthAndYearStepsKeepTheDayWithinTheMonth() {
		open(2024, 1, 31, 9);
		// A month step onto a shorter month clamps the day: 1/31 becomes 2/29 in the leap year
		// 2024, and a year back gives 2023/2/28, whose next day is 3/1.
		click(R.id.day_nextMonth);
		assertEquals("2024年 2月 29日", shownDate());
		assertEquals("正月 二十", text(R.id.day_L_mStr, R.id.day_L_dStr));
		click(R.id.day_lastYear);
		assertEquals("2023年 2月 28日", shownDate());
		click(R.id.day_nextDay);
		assertEquals("2023年 3月 1日", shownDate());
		open(2024, 3, 31, 9);
		// Going back from 3/31 clamps to 2/29 as well.
		click(R.id.day_lastMonth);
		assertEquals("2024年 2月 29日", shownDate());
	}

	@Test
	public void staysWithin1901And2050() {
		// 2050-12-31 is the last allowed day: the step is refused with a toast and the date stays.
		open(2050, 12, 31, 9);
		click(R.id.day_nextDay);
		assertEquals("时间不能早于1901或晚于2050", ShadowToast.getTextOfLatestToast());
		assertEquals("2050年 12月 31日", shownDate());
		// Clears the recorded toast so that the next assertion can only pass on a new one.
		ShadowToast.reset();
		// 1901-01-1 is the first allowed day; its lunar date still falls in lunar 1900.
		open(1901, 1, 1, 9);
		String lunar = "一九〇〇年 冬月 十一 庚子年 戊子月 己卯";
		assertEquals(lunar, text(R.id.day_L_yStr, R.id.day_L_mStr, R.id.day_L_dStr, R.id.day_L_yGZ, R.id.day_L_mGZ,
				R.id.day_L_dGZ));
		click(R.id.day_lastYear);
		assertEquals("时间不能早于1901或晚于2050", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		// The year step and the day step back are both refused, and neither changes the Gregorian
		// or lunar fields.
		click(R.id.day_lastDay);
		assertEquals("时间不能早于1901或晚于2050", ShadowToast.getTextOfLatestToast());
		assertEquals("1901年 1月 1日", shownDate());
		assertEquals(lunar, text(R.id.day_L_yStr, R.id.day_L_mStr, R.id.day_L_dStr, R.id.day_L_yGZ, R.id.day_L_mGZ,
				R.id.day_L_dGZ));
	}

	@Test
	public void selectOpensTheAboutPageAndTheLogoTheWebsite() {
		open(2024, 2, 10, 9);
		// The select button opens the about page, and the logo starts ACTION_VIEW on the website.
		click(R.id.day_select);
		assertEquals(Str_LunarCN.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		click(R.id.day_zds);
		Intent web = shadowOf(act).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals(Uri.parse("http://m.calendar.example/"), web.getData());
	}
}

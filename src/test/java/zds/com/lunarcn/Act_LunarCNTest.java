/*
 * Robolectric tests that open the month activity on a 360dp by 640dp hdpi screen and drive its
 * 42-cell grid, the month and today buttons, and the header texts. Expected values come from a
 * Get_LunarCN built for the current date, so what is checked changes from day to day. Every read
 * of a cell first idles the main looper so that pending layout and posted work have run. The
 * highlighted cell is the one whose background equals V.selectDayColor_bg, and a cell is outside
 * the shown month when its lunar text uses V.Day_Fill_Text_Color.
 */
package zds.com.lunarcn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

/**
 * The month view as the launcher opens it, on today.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class Act_LunarCNTest {
	private Act_LunarCN act;
	private GridView grid;

	@Before
	public void open() {
		// setup() takes the activity through create, start and resume, so the grid has an adapter
		// and laid-out children before any test reads them.
		act = Robolectric.buildActivity(Act_LunarCN.class).setup().get();
		grid = act.findViewById(R.id.A_Day);
	}

	private String text(int id) {
		return ((TextView) act.findViewById(id)).getText().toString();
	}

	private View cell(int position) {
		shadowOf(Looper.getMainLooper()).idle();
		// getChildAt takes an index counted from the first visible child, so the adapter position
		// is shifted by getFirstVisiblePosition to find that cell's view.
		return grid.getChildAt(position - grid.getFirstVisiblePosition());
	}

	private String label(int position) {
		return ((TextView) cell(position).findViewById(R.id.day_G_Num)).getText().toString();
	}

	private void tap(int position) {
		grid.performItemClick(cell(position), position, position);
	}

	private static int background(View v) {
		// Returns 0 for any background that is not a ColorDrawable, so such a cell matches neither
		// the selection colour nor another colour, unless that colour is itself 0.
		return v.getBackground() instanceof ColorDrawable ? ((ColorDrawable) v.getBackground()).getColor() : 0;
	}

	/** The highlighted cell: its lunar day name and its Gregorian m/d. */
	private String selected() {
		shadowOf(Looper.getMainLooper()).idle();
		// Only children that exist can be checked; the first test asserts that all 42 cells are
		// present on this screen size.
		for (int i = 0; i < grid.getChildCount(); i++) {
			View v = grid.getChildAt(i);
			if (background(v) == V.selectDayColor_bg) {
				return ((TextView) v.findViewById(R.id.day_Str)).getText() + " " + ((TextView) v.findViewById(R.id.day_G_Num)).getText();
			}
		}
		// null means no cell carries the highlight colour.
		return null;
	}

	@Test
	public void opensOnTodayAndStartsTheService() {
		Calendar now = Calendar.getInstance();
		Get_LunarCN today = new Get_LunarCN();
		// Passes 12 as the fourth argument, the same value the Get_LunarCN tests use when building
		// a day.
		today.GetInit_day(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), 12);
		assertEquals(42, grid.getAdapter().getCount());
		assertEquals(42, grid.getChildCount());
		// The highlighted cell must be today, shown by its lunar day name and its Gregorian
		// month/day label.
		assertEquals(today.lDayStr + " " + today.gMonth + "/" + today.gDay, selected());
		assertEquals("日一二三四五六", text(R.id.A_week_0) + text(R.id.A_week_1) + text(R.id.A_week_2) + text(R.id.A_week_3)
				+ text(R.id.A_week_4) + text(R.id.A_week_5) + text(R.id.A_week_6));
		assertEquals(now.get(Calendar.YEAR) + "年", text(R.id.A_Year_G_str));
		assertEquals(today.lYearStr + today.lMonthStr, text(R.id.A_Year_L_Str));
		assertEquals(today.lYearGZ + "年", text(R.id.A_L_month_SX));
		// The activity starts the clock service when it opens.
		assertEquals(Ser_LunarCN.class.getName(), shadowOf(act).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void monthButtonsStepLunarMonthsAndTodayReturns() {
		String first = text(R.id.A_Year_L_Str) + selected();
		View next = act.findViewById(R.id.A_nextMonth);
		View last = act.findViewById(R.id.A_lastMonth);
		next.performClick();
		// Stepping one month ahead changes the header or the highlighted cell, and stepping back
		// restores both.
		assertNotEquals(first, text(R.id.A_Year_L_Str) + selected());
		last.performClick();
		assertEquals(first, text(R.id.A_Year_L_Str) + selected());
		// Steps ahead until the header names a leap month, stopping after 40 clicks so the
		// assertion below fails rather than the loop running on forever.
		for (int i = 0; i < 40 && !text(R.id.A_Year_L_Str).endsWith("闰月"); i++) {
			next.performClick();
		}
		String leap = text(R.id.A_Year_L_Str);
		assertTrue(leap, leap.endsWith("闰月"));
		// Leaving the leap month and returning, in both directions, lands on the same leap-month
		// header.
		next.performClick();
		last.performClick();
		assertEquals(leap, text(R.id.A_Year_L_Str));
		last.performClick();
		next.performClick();
		assertEquals(leap, text(R.id.A_Year_L_Str));
		// The today button restores the header and highlighted cell from when the activity opened.
		act.findViewById(R.id.A_today).performClick();
		assertEquals(first, text(R.id.A_Year_L_Str) + selected());
	}

	private boolean inMonth(int position) {
		return ((TextView) cell(position).findViewById(R.id.day_Str)).getCurrentTextColor() != V.Day_Fill_Text_Color;
	}

	/**
	 * Taps every day of the shown month twice: the first tap moves the highlight, the second opens
	 * the day view with that cell's date, one day after the cell before.
	 */
	private void tapEveryDayOfTheMonth() {
		// Seeded from the first in-month cell; each later in-month cell must be exactly one
		// Gregorian day after it, with Calendar carrying month ends, for example 1/31 followed by
		// 2/1.
		Calendar expected = null;
		for (int p = 0; p < 42; p++) {
			if (!inMonth(p)) {
				continue;
			}
			// A first tap on an unhighlighted cell only moves the highlight and starts no
			// activity; a tap on the cell already highlighted opens the day view.
			if (background(cell(p)) != V.selectDayColor_bg) {
				tap(p);
				assertEquals(V.selectDayColor_bg, background(cell(p)));
				assertEquals(null, shadowOf(act).getNextStartedActivity());
			}
			tap(p);
			Intent day = shadowOf(act).getNextStartedActivity();
			assertEquals(Day_Act_LunarCN.class.getName(), day.getComponent().getClassName());
			// The date extra holds year, month and day in its first three slots, which the cell's
			// "m/d" label must match.
			int[] date = day.getIntArrayExtra("date");
			assertEquals(label(p), date[1] + "/" + date[2]);
			if (expected == null) {
				expected = Calendar.getInstance();
				expected.set(date[0], date[1] - 1, date[2]);
			}
			assertArrayEquals(new int[] { expected.get(Calendar.YEAR), expected.get(Calendar.MONTH) + 1, expected.get(Calendar.DAY_OF_MONTH) },
					new int[] { date[0], date[1], date[2] });
			expected.add(Calendar.DAY_OF_MONTH, 1);
		}
	}

	@Test
	public void gridTapsSelectOpenAndTurnTheMonth() {
		tapEveryDayOfTheMonth();
		String month = text(R.id.A_Year_L_Str);
		// The greyed cell after the month shows the next month, on the tapped day.
		int after = 41;
		while (inMonth(after - 1) == false) {
			after--;
		}
		String tapped = label(after);
		tap(after);
		// Tapping it turns the header to the next month and highlights the tapped Gregorian date
		// there.
		assertNotEquals(month, text(R.id.A_Year_L_Str));
		assertTrue(selected(), selected().endsWith(" " + tapped));
		tapEveryDayOfTheMonth();
		// The greyed cell just before day 1 goes back, on that month's last day.
		int before = 0;
		// Walks forward while the next cell is greyed, so before stops on the greyed cell just
		// before day 1; if day 1 is cell 3, before is 2.
		while (inMonth(before + 1) == false) {
			before++;
		}
		tapped = label(before);
		tap(before);
		// The header returns to the month first shown.
		assertEquals(month, text(R.id.A_Year_L_Str));
		assertTrue(selected(), selected().endsWith(" " + tapped));
		tapEveryDayOfTheMonth();
	}

	@Test
	public void aboutPageOpensFromTheLogoAndShowsItsText() {
		act.findViewById(R.id.A_zds).performClick();
		Intent about = shadowOf(act).getNextStartedActivity();
		assertEquals(Str_LunarCN.class.getName(), about.getComponent().getClassName());
		// Starts the about page from the captured intent, to read the text it displays.
		Str_LunarCN str = Robolectric.buildActivity(Str_LunarCN.class, about).setup().get();
		String shown = ((TextView) str.findViewById(R.id.Str_Txt)).getText().toString();
		assertTrue(shown.contains("农历--即阴历") && shown.endsWith(">>>15秒后自动关闭<<<"));
	}

	@Test
	public void detailButtonOpensTheWebsite() {
		// The detail button starts an ACTION_VIEW intent with the site address as its data.
		act.findViewById(R.id.A_detail).performClick();
		Intent web = shadowOf(act).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals(Uri.parse("http://m.calendar-app.example/"), web.getData());
	}
}

package zds.com.lunarcn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Lunar dates, pillars, grids and month stepping of Get_LunarCN against the lunar calendar.
 */
public class Get_LunarCNTest {

	private static Get_LunarCN day(int year, int month, int day) {
		Get_LunarCN lu = new Get_LunarCN();
		lu.GetInit_day(year, month, day, 12);
		return lu;
	}

	private static void assertLunar(Get_LunarCN lu, int lYear, int lMonth, int lDay, String pillars) {
		assertEquals(lYear, lu.lYear);
		assertEquals(lMonth, lu.lMonth);
		assertEquals(lDay, lu.lDay);
		assertEquals(pillars, lu.lYearGZ + " " + lu.lMonthGZ + " " + lu.lDayGZ);
	}

	@Test
	public void gregorianDatesGiveLunarDatesPillarsAndTerms() {
		Get_LunarCN first = day(1901, 2, 19);
		assertLunar(first, 1901, 1, 1, "辛丑 庚寅 戊辰");
		assertEquals("雨水", first.JR_24);
		Get_LunarCN laba = day(1901, 1, 27);
		assertLunar(laba, 1900, 12, 8, "庚子 己丑 乙巳");
		assertEquals("腊八节", laba.L_JR_str);
		Get_LunarCN spring = day(2024, 2, 10);
		assertLunar(spring, 2024, 1, 1, "甲辰 丙寅 甲辰");
		assertEquals("春节", spring.L_JR_str);
		assertLunar(day(2000, 1, 1), 1999, 11, 25, "己卯 丙子 戊午");
		Get_LunarCN leap = day(2023, 3, 22);
		assertEquals(22, leap.lMonth);
		assertEquals(1, leap.lDay);
		assertEquals("闰月", leap.lMonthStr);
		assertEquals("冬至", day(2024, 12, 21).JR_24);
		// Before this year's 小寒 (7 January 1904) the month is still 子.
		assertEquals("甲子", day(1904, 1, 6).lMonthGZ);
		assertEquals("乙丑", day(1904, 1, 7).lMonthGZ);
	}

	@Test
	public void monthGridStartsOnItsWeekdayAndLabelsEveryCell() {
		Get_LunarCN lu = new Get_LunarCN();
		// Lunar 2024-12-01 is Tuesday 2024-12-31; the cells reach 8 February 2025.
		String[][] grid = lu.GetInit_A_V2(2024, 12, 1);
		assertEquals(42, grid.length);
		assertEquals(2, lu.Last_Now_Next_lastAll_gDay_lDay[0]);
		assertEquals(20241231, lu.Last_Now_Next_lastAll_gDay_lDay[4]);
		assertEquals("12/29", grid[0][4]);
		assertEquals("初一", grid[2][0]);
		assertEquals("12/31", grid[2][4]);
		assertEquals("2/8", grid[41][4]);
		// The greyed cell before day 1 is the last day of the previous month, leap months included:
		// in 2023 the second month has 30 days and its leap month 29.
		grid = lu.GetInit_A_V2(2023, 3, 1);
		assertEquals("廿九", grid[lu.Last_Now_Next_lastAll_gDay_lDay[0] - 1][0]);
		grid = lu.GetInit_A_V2(2023, 22, 1);
		assertEquals("三十", grid[lu.Last_Now_Next_lastAll_gDay_lDay[0] - 1][0]);
	}

	@Test
	public void monthStepsFollowLeapMonths() {
		Get_LunarCN lu = new Get_LunarCN();
		// 2023-03-10 is lunar 2-19; the leap second month starts on 2023-03-22.
		assertArrayEquals(new int[] { 2023, 4, 9 }, lu.GetInit_G2L2G(2023, 3, 10, true));
		assertArrayEquals(new int[] { 2023, 5, 8 }, lu.GetInit_G2L2G(2023, 4, 9, true));
		assertArrayEquals(new int[] { 2023, 4, 9 }, lu.GetInit_G2L2G(2023, 5, 8, false));
		assertArrayEquals(new int[] { 2023, 3, 10 }, lu.GetInit_G2L2G(2023, 4, 9, false));
		// Greyed cells: +k is day k of the next month, -k the k-th last day of the previous one.
		assertArrayEquals(new int[] { 2023, 4, 20 }, lu.GetInit_L2G(2023, 22, 5, 1));
		assertArrayEquals(new int[] { 2023, 3, 21 }, lu.GetInit_L2G(2023, 22, 5, -1));
		assertArrayEquals(new int[] { 2023, 4, 18 }, lu.GetInit_L2G(2023, 3, 5, -2));
		assertArrayEquals(new int[] { 2023, 3, 22 }, lu.GetInit_L2G(2023, 2, 5, 1));
		assertArrayEquals(new int[] { 2025, 1, 29 }, lu.GetInit_L2G(2024, 12, 5, 1));
		assertArrayEquals(new int[] { 2024, 2, 9 }, lu.GetInit_L2G(2024, 1, 5, -1));
	}

	@Test
	public void datesOf1901Compute() {
		assertLunar(day(1901, 6, 15), 1901, 4, 29, "辛丑 甲午 甲子");
		assertArrayEquals(new int[] { 1901, 6, 16 }, new Get_LunarCN().GetInit_L2G(1901, 4, 10, 1));
		assertArrayEquals(new int[] { 1901, 5, 17 }, new Get_LunarCN().GetInit_L2G(1901, 4, 10, -1));
	}
}

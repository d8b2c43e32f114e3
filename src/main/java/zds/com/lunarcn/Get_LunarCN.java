/*
 * Converts Gregorian dates to lunar dates with leap months and back, and fills public fields and a
 * 42-cell month grid with stem, branch, zodiac, element, festival and term labels taken from V's
 * arrays. Both directions pass through one day count in which Gregorian 1901-01-01 is day 1.
 * _get_G_All_DaysFrom1901 builds that count from a Gregorian date, and _G2L spends it on lunar
 * years and months read bit by bit from V.Z_Y. _L2G rebuilds the count with
 * _get_L_All_DaysFrom1901 and spends it on Gregorian years and months. A leap month is written as
 * its month number plus 20, and isYun returns 20 for a year without one. The public fields are
 * shared state that GetInit_day and Init_SetMSG2Y_M_D_H_STR overwrite, and _operateL_MSG steps
 * outward from the day array the latter fills, so GetInit_A_V1 calls it first.
 */
package zds.com.lunarcn;

import android.util.Log;

public class Get_LunarCN {
	/**
	 * Filled only by GetInit_A_V1 and handed to _operateL_MSG, which unpacks the two packed dates
	 * in it.
	 */
	public int[] Last_Now_Next_lastAll_gDay_lDay;
	public int[] L_yMSG_gNo_TG_DZ_Str_SX;
	public int[] L_mMSG_gNo_TG_DZ_Str_SX;
	public int[] L_dMSG_gNo_TG_DZ_Str_SX_WX_week_gJR_lJR_24JR;
	public int[] L_hMSG_gNo_TG_DZ_Str_SX;
	/**
	 * Twelve rows, one per Gregorian month of gYear, each with two day-of-month numbers decoded by
	 * _2to10of_24JQ: the first term day, which the year, month and term lookups compare against,
	 * and the second term day.
	 */
	private int[][] _24List;
	/**
	 * Day number of gYear/gMonth/gDay with 1901-01-01 as day 1; the day stem, branch, zodiac,
	 * element and weekday are all derived from it by fixed offsets.
	 */
	private int G_AllDaysOfYearFrom1901;
	public int gYear, gMonth, gDay, gHour;
	public int lYear, lMonth, lDay, lHour;
	public String lYearStr, lMonthStr, lDayStr, lHourStr;
	public String lYearGZ, lMonthGZ, lDayGZ, lHourGZ;
	public String lYearSX_12, lMonthSX_12, lDaySX_12, lHourSX_12;
	public String lDayWX_5;
	public String lJRday, gJRday;
	public int isWeek_01;
	/**
	 * 0 to 6, equal to (day number + 1) % 7 in both setters, so 1901-01-01 gives 2.
	 */
	public int isWeek;
	public String strWeek;
	public String JR_24;
	public String G_JR_str, L_JR_str;

	/**
	 * Builds a 42-by-8 grid for the lunar month that holds the given Gregorian date. Cell
	 * isWeek_01 is lunar day 1; earlier cells show the end of the previous lunar month and later
	 * ones spill into the next. Each row is day label, stem-branch, element, term label (null when
	 * none), Gregorian "month/day", two empty strings and zodiac, in SetStr2Day's order. The
	 * public fields are left describing the given date.
	 */
	public String[][] GetInit_A_V1(int G_year, int G_month, int G_day) {
		int AllDaysInOnePage = 42;
		String s[][] = new String[AllDaysInOnePage][8];
		// Hour 2 keeps the day stem and branch on the given date; from hour 23 they move to the
		// next day's values.
		Init_SetMSG2Y_M_D_H_STR(G_year, G_month, G_day, 2);
		int[] L_01_in_G = _L2G(lYear, lMonth, 1);
		// Offset -1 yields the last day of the previous lunar month, so the lunar day _G2L reports
		// for it below is that month's length.
		int[] L_last_in_G = GetInit_L2G(lYear, lMonth, 1, -1);
		isWeek_01 = _get_week(L_01_in_G[0], L_01_in_G[1], L_01_in_G[2]);
		// Layout read by _operateL_MSG: [0] weekday of lunar day 1, [1] days in this lunar month,
		// [2] cells left, [3] days in the previous lunar month, [4] Gregorian date as yyyymmdd,
		// [5] lunar date as yyyymmdd.
		Last_Now_Next_lastAll_gDay_lDay = new int[] {
				isWeek_01,
				_get_L_DaysOfMonth(lYear, lMonth),
				AllDaysInOnePage - isWeek_01 - _get_L_DaysOfMonth(lYear, lMonth),
				_G2L(L_last_in_G[0], L_last_in_G[1], L_last_in_G[2])[2], gYear * 10000 + gMonth
						* 100 + gDay, lYear * 10000 + lMonth * 100 + lDay };
		{
			String[] Str;
			int[] tmp_MSG;
			for (int i = 0; i < AllDaysInOnePage; i++) {
				// _operateL_MSG adds one to this offset, so cell i lands i - isWeek_01 - lDay + 1
				// days from the given date: with isWeek_01 3 and lDay 5, cell 7 is the given date
				// and cell 3 is lunar day 1.
				tmp_MSG = _operateL_MSG(
						L_dMSG_gNo_TG_DZ_Str_SX_WX_week_gJR_lJR_24JR,
						Last_Now_Next_lastAll_gDay_lDay,
						i - (isWeek_01 + lDay), "D");
				Str = SetStr2Day(tmp_MSG);
				s[i][0] = Str[0];
				s[i][1] = Str[1];
				s[i][2] = Str[2];
				s[i][3] = Str[3];
				s[i][4] = Str[4];
				s[i][5] = Str[5];
				s[i][6] = Str[6];
				s[i][7] = Str[7];
			}
		}
		return s;
	}
	/**
	 * Same grid entered by lunar date, leap months in the plus-20 form. A day past the month's end
	 * is clamped, so day 30 of a 29-day month becomes 29.
	 */
	public String[][] GetInit_A_V2(int L_year, int L_month, int L_day) {
		int d_of_month_L = _get_L_DaysOfMonth(L_year, L_month);
		int[] date_G = _L2G(L_year, L_month, L_day > d_of_month_L ? d_of_month_L
				: L_day);
		return GetInit_A_V1(date_G[0], date_G[1], date_G[2]);
	}
	/**
	 * Moves the given date by one lunar month, forward if isNextMonth, keeping its lunar day but
	 * clamping it to the new month's length, and returns the Gregorian date of the result. Returns
	 * null going forward from a non-leap 12th month of lunar 2050 or back from month 1 of lunar
	 * 1901.
	 */
	public int[] GetInit_G2L2G(int G_year, int G_month, int G_day,
			boolean isNextMonth) {
		int[] l_tmp_05 = _G2L(G_year, G_month, G_day);
		if (isNextMonth) {
			// 20 plus the leap month's number, or 20 with no leap, so a leap 12th month shows as
			// 32.
			int l_yun = isYun(l_tmp_05[0] - 1901);
			if (l_tmp_05[1] == 12) {
				if (l_yun == 32) {
					l_tmp_05[1] = l_yun;
				} else {
					if (l_tmp_05[0] == 2050) {
						return null;
					} else {
						l_tmp_05[0]++;
						l_tmp_05[1] = 1;
					}
				}
			} else {
				if (l_tmp_05[1] == 32) {
					l_tmp_05[0]++;
					l_tmp_05[1] = 1;
				} else {
					// A leap month n+20 is followed by regular n+1, so leap 4 (24) goes to 5.
					if (l_tmp_05[1] > 20) {
						l_tmp_05[1] = l_yun - 20 + 1;
					} else {
						// The month is followed by this year's leap month: month 4 with l_yun 24
						// goes to 24.
						if (l_tmp_05[1] + 20 == l_yun) {
							l_tmp_05[1] = l_yun;
						} else {
							l_tmp_05[1]++;
						}
					}
				}
			}
			// Clamp, so day 30 carried into a 29-day month becomes 29.
			int l_d_tmp = _get_L_DaysOfMonth(l_tmp_05[0], l_tmp_05[1]);
			if (l_tmp_05[2] > l_d_tmp) {
				l_tmp_05[2] = l_d_tmp;
			}
		} else {
			int l_yun = isYun(l_tmp_05[0] - 1901);
			// Month 1 goes back to the previous year's last month, its leap 12th (32) when it has
			// one.
			if (l_tmp_05[1] == 1) {
				l_tmp_05[0]--;
				if (l_tmp_05[0] < 1901) {
					return null;
				} else {
					if (isYun(l_tmp_05[0] - 1901) == 32) {
						l_tmp_05[1] = 32;
					} else {
						l_tmp_05[1] = 12;
					}
				}
			} else {
				// The month right after the leap goes back to the leap month: with l_yun 24, month
				// 5 becomes 24. With no leap l_yun is 20, which would only match month 1, handled
				// above.
				if (l_yun - 20 + 1 == l_tmp_05[1]) {
					l_tmp_05[1] = l_yun;
				} else {
					// From the leap month back to the regular month of the same number, 24 to 4.
					if (l_tmp_05[1] == l_yun) {
						l_tmp_05[1] = l_yun - 20;
					} else {
						l_tmp_05[1]--;
					}
				}
			}
			int l_d_tmp = _get_L_DaysOfMonth(l_tmp_05[0], l_tmp_05[1]);
			if (l_tmp_05[2] > l_d_tmp) {
				l_tmp_05[2] = l_d_tmp;
			}
		}
		return _L2G(l_tmp_05[0], l_tmp_05[1], l_tmp_05[2]);
	}
	/**
	 * A positive offset_days gives day offset_days of the next lunar month. A negative one, -k, gives
	 * the k-th last day of the previous month (its length - k + 1). Months follow the order month
	 * n, leap month n+20, month n+1. Only nonzero values select a month.
	 */
	public int[] GetInit_L2G(int L_year, int L_month, int L_day, int offset_days) {
		int[] tmp = new int[3];
		int l_yun_this = isYun(L_year - 1901);
		if (offset_days > 0) {
			// For month 12 the test matches a leap 12th (32); from 32 it compares against 52,
			// which never matches, so it moves to month 1 of the next year.
			if (L_month % 20 == 12) {
				if (l_yun_this == L_month + 20) {
					tmp = new int[] { L_year, l_yun_this, offset_days };
				} else {
					tmp = new int[] { L_year + 1, 1, offset_days };
				}
			} else {
				if (l_yun_this - 20 == L_month) {
					tmp = new int[] { L_year, l_yun_this, offset_days };
				} else {
					// % 20 first turns a leap month n+20 into n, so leap 4 moves on to 5.
					tmp = new int[] { L_year, L_month % 20 + 1, offset_days };
				}
			}
		} else if (offset_days < 0) {
			if (L_month == 1) {
				int l_yun_last = isYun(L_year - 1901 - 1);
				if (l_yun_last == 32) {
					// Day 0 is a placeholder; the line after these branches sets the real day.
					tmp = new int[] { L_year - 1, l_yun_last, 0 };
				} else {
					tmp = new int[] { L_year - 1, 12, 0 };
				}
			} else {
				if (l_yun_this - 20 + 1 == L_month) {
					tmp = new int[] { L_year, l_yun_this, 0 };
				} else {
					tmp = new int[] { L_year, L_month > 20 ? L_month - 20 : L_month - 1, 0 };
				}
			}
			// With a 30-day target month, offset -1 gives day 30 and -3 gives 28.
			tmp[2] = _get_L_DaysOfMonth(tmp[0], tmp[1]) + offset_days + 1;
		}
		return _L2G(tmp[0], tmp[1], tmp[2]);
	}
	/**
	 * Sets the day fields through GetInit_day, converting a lunar date first when isLunar is set,
	 * then the hour label, hour stem-branch and hour zodiac. Hour 13 gives (13 + 1) / 2 = 7 before
	 * V._limit with 12.
	 */
	public void GetInit_Hour(boolean isLunar, int year, int month, int day,
			int hour_24) {
		if (isLunar) {
			int[] tmp = _L2G(year, month, day);
			GetInit_day(tmp[0], tmp[1], tmp[2], hour_24);
		} else {
			GetInit_day(year, month, day, hour_24);
		}
		int _12 = _getHourDZ2i(hour_24);
		lHourStr = V.DZ_12[_12];
		// The hour stem depends on the day stem, so it reads the G_AllDaysOfYearFrom1901 that
		// GetInit_day has just set.
		lHourGZ = V.TG_10[_getHourTG2i(G_AllDaysOfYearFrom1901,
				hour_24)]
				+ V.DZ_12[_12];
		lHourSX_12 = V.SX_12[_12];
	}
	/**
	 * The month may be 21 to 32 for a leap month; the hour passes through unchanged.
	 */
	public int[] Get_L_G2L(int g_year, int g_month, int g_day, int hour_24) {
		int[] l = _G2L(g_year, g_month, g_day);
		return new int[] { l[0], l[1], l[2], hour_24 };
	}
	/**
	 * Sets the day-level public fields for a Gregorian date: lunar date, labels, stem-branch
	 * pairs, zodiac, element, festival and term strings and weekday. It leaves the L_*MSG arrays,
	 * lHour and the hour strings alone.
	 */
	public void GetInit_day(int G_year, int G_month, int G_day, int hour_24) {
		int[] now_date = _G2L(G_year, G_month, G_day);
		this.gYear = G_year;
		this.gMonth = G_month;
		this.gDay = G_day;
		this.lYear = now_date[0];
		this.lMonth = now_date[1];
		this.lDay = now_date[2];
		// Built before the year, month and term lookups below, which index it.
		this._24List = _get24List_Of_Year(gYear);
		this.G_AllDaysOfYearFrom1901 = _get_G_All_DaysFrom1901(gYear, gMonth,
				gDay);
		lYearStr = "";
		// Writes the year one decimal digit at a time from the right, each prepended, so 1985
		// picks labels for 5, 8, 9, 1 and reads 1, 9, 8, 5; label 11 is then appended.
		for (int i1 = 0; i1 < 4; i1++) {
			int tmp = (int) (lYear % Math.pow(10, i1 + 1) / Math.pow(10, i1));
			lYearStr = V.L_YEAR[tmp] + lYearStr;
		}
		lYearStr = lYearStr + V.L_YEAR[11];
		lMonthStr = V.L_MONTH[_getMonthStr2i(lMonth)];
		lDayStr = V.L_DAY[_getDayStr2i(lDay)];
		lYearGZ = V.TG_10[_getYearTG2i(gYear, gMonth, gDay, _24List)]
				+ V.DZ_12[_getYearDZ2i(gYear, gMonth, gDay, _24List)];
		lMonthGZ = V.TG_10[_getMonthTG2i(gYear, gMonth, gDay,
				_24List)]
				+ V.DZ_12[_getMonthDZ2i(gYear, gMonth, gDay, _24List)];
		lDayGZ = V.TG_10[_getDayTG2i(G_AllDaysOfYearFrom1901,
				hour_24)]
				+ V.DZ_12[_getDayDZ2i(G_AllDaysOfYearFrom1901,
						hour_24)];
		lYearSX_12 = V.SX_12[_getYearSX2i(gYear, gMonth, gDay,
				_24List)];
		lMonthSX_12 = V.SX_12[_getMonthSX2i(gYear, gMonth, gDay,
				_24List)];
		lDaySX_12 = V.SX_12[_getDaySX2i(G_AllDaysOfYearFrom1901,
				hour_24)];
		lDayWX_5 = V.WX_5[_getDayWX2i(G_AllDaysOfYearFrom1901,
				hour_24)];
		// A -1 from _getL_JR2i, meaning no entry of V.L_JR matches, selects the last string of
		// V.L_JR_Str instead.
		lJRday = V.L_JR_Str[_getL_JR2i(lMonth, lDay) < 0 ? V.L_JR_Str.length - 1
				: _getL_JR2i(lMonth, lDay)];
		gJRday = V.G_JR_Str[_getG_JR2i(gMonth, gDay) < 0 ? V.G_JR_Str.length - 1
				: _getG_JR2i(gMonth, gDay)];
		isWeek = (G_AllDaysOfYearFrom1901 % 7 + 1) % 7;
		strWeek = V.Week[isWeek];
		JR_24 = V.JQ_24[_get24JQ2i(gYear, gMonth, gDay, _24List) < 0 ? V.JQ_24.length - 1
				: _get24JQ2i(gYear, gMonth, gDay, _24List)];
		// The same search again, but here a miss yields an empty string rather than the last
		// label.
		int tmp_G = -1;
		for (int i1 = 0; i1 < V.G_JR.length; i1++) {
			if (gMonth * 100 + gDay == V.G_JR[i1]) {
				tmp_G = i1;
				break;
			}
		}
		G_JR_str = tmp_G == -1 ? "" : V.G_JR_Str[tmp_G];

		int tmp_L = -1;
		for (int i1 = 0; i1 < V.L_JR.length; i1++) {
			if (lMonth * 100 + lDay == V.L_JR[i1]) {
				tmp_L = i1;
				break;
			}
		}
		L_JR_str = tmp_L == -1 ? "" : V.L_JR_Str[tmp_L];
	}
	/**
	 * Turns one array from _operateL_MSG into ten strings; indexes 8 and 9 stay null, and index 3
	 * stays null unless a term is found.
	 */
	private String[] SetStr2Day(int[] L_dMSG) {
		String[] s = new String[10];
		s[0] = V.L_DAY[L_dMSG[3]];
		s[1] = V.TG_10[L_dMSG[1]] + V.DZ_12[L_dMSG[2]];
		s[2] = V.WX_5[L_dMSG[5]];
		int _24i = -1;
		// [9] packs month * 100 + day; a day below 15 takes the even term slot of that month, 15
		// or more the odd one. For 305, _24JQ_k is 4 and the index is (4 - 2) * 2 - 2 = 2; for 320
		// it is 3.
		if (L_dMSG[9] != 0) {
			int _24JQ_t = L_dMSG[9];
			int _24JQ_k = _24JQ_t / 100 + 1;
			if ((_24JQ_t) % 100 < 15) {
				_24i = (_24JQ_k - 2) * 2 - 2;
			} else {
				_24i = (_24JQ_k - 2) * 2 - 1;
			}
		}
		if (_24i > -1) {
			s[3] = V.JQ_24[_24i];
		}
		// [0] is Gregorian month * 100 + day, so 215 prints as "2/15".
		s[4] = L_dMSG[0] / 100 + "/" + L_dMSG[0] % 100;
		s[5] = "";
		s[6] = "";
		s[7] = V.SX_12[L_dMSG[4]];
		return s;
	}
	/**
	 * Also fills the L_*MSG arrays that _operateL_MSG steps from: [0] Gregorian number, [1] stem,
	 * [2] branch, [3] label index, [4] zodiac, and for days also [5] element and [6] weekday.
	 */
	private void Init_SetMSG2Y_M_D_H_STR(int G_year, int G_month, int G_day,
			int hour_24) {
		int[] now_date = _G2L(G_year, G_month, G_day);
		this.gYear = G_year;
		this.gMonth = G_month;
		this.gDay = G_day;
		this.lHour = hour_24;
		this.lYear = now_date[0];
		this.lMonth = now_date[1];
		this.lDay = now_date[2];
		this._24List = _get24List_Of_Year(gYear);
		this.G_AllDaysOfYearFrom1901 = _get_G_All_DaysFrom1901(gYear, gMonth,
				gDay);
		lYearStr = "";
		for (int i1 = 0; i1 < 4; i1++) {
			int tmp = (int) (lYear % Math.pow(10, i1 + 1) / Math.pow(10, i1));
			lYearStr = V.L_YEAR[tmp] + lYearStr;
		}
		lYearStr = lYearStr + V.L_YEAR[11];
		lMonthStr = V.L_MONTH[_getMonthStr2i(lMonth)];
		lDayStr = V.L_DAY[_getDayStr2i(lDay)];
		lHourStr = V.DZ_12[_getHourStr2i(lHour)];
		lYearGZ = V.TG_10[_getYearTG2i(gYear, gMonth, gDay, _24List)]
				+ V.DZ_12[_getYearDZ2i(gYear, gMonth, gDay, _24List)];
		lMonthGZ = V.TG_10[_getMonthTG2i(gYear, gMonth, gDay,
				_24List)]
				+ V.DZ_12[_getMonthDZ2i(gYear, gMonth, gDay, _24List)];
		lDayGZ = V.TG_10[_getDayTG2i(G_AllDaysOfYearFrom1901,
				hour_24)]
				+ V.DZ_12[_getDayDZ2i(G_AllDaysOfYearFrom1901,
						hour_24)];
		lHourGZ = V.TG_10[_getHourTG2i(G_AllDaysOfYearFrom1901,
				hour_24)]
				+ V.DZ_12[_getHourDZ2i(hour_24)];
		lYearSX_12 = V.SX_12[_getYearSX2i(gYear, gMonth, gDay,
				_24List)];
		lMonthSX_12 = V.SX_12[_getMonthSX2i(gYear, gMonth, gDay,
				_24List)];
		lDaySX_12 = V.SX_12[_getDaySX2i(G_AllDaysOfYearFrom1901,
				hour_24)];
		lHourSX_12 = V.SX_12[_getHourSX2i(hour_24)];
		lDayWX_5 = V.WX_5[_getDayWX2i(G_AllDaysOfYearFrom1901,
				hour_24)];
		lJRday = V.L_JR_Str[_getL_JR2i(lMonth, lDay) < 0 ? V.L_JR_Str.length - 1
				: _getL_JR2i(lMonth, lDay)];
		gJRday = V.G_JR_Str[_getG_JR2i(gMonth, gDay) < 0 ? V.G_JR_Str.length - 1
				: _getG_JR2i(gMonth, gDay)];
		// _get_week gives the same 0-6 value as the formula in GetInit_day.
		isWeek = _get_week(gYear, gMonth, gDay);
		JR_24 = V.JQ_24[_get24JQ2i(gYear, gMonth, gDay, _24List) < 0 ? V.JQ_24.length - 1
				: _get24JQ2i(gYear, gMonth, gDay, _24List)];
		L_yMSG_gNo_TG_DZ_Str_SX = new int[] { gYear,
				_getYearTG2i(gYear, gMonth, gDay, _24List),
				_getYearDZ2i(gYear, gMonth, gDay, _24List),
				_getYearStr2i(lYear),
				_getYearSX2i(gYear, gMonth, gDay, _24List)
		};
		// [3] is the month label index, 12 for any leap month.
		L_mMSG_gNo_TG_DZ_Str_SX = new int[] { gMonth,
				_getMonthTG2i(gYear, gMonth, gDay, _24List),
				_getMonthDZ2i(gYear, gMonth, gDay, _24List),
				_getMonthStr2i(lMonth),
				_getMonthSX2i(gYear, gMonth, gDay, _24List),
		};
		L_dMSG_gNo_TG_DZ_Str_SX_WX_week_gJR_lJR_24JR = new int[] {
				gDay,
				_getDayTG2i(G_AllDaysOfYearFrom1901, hour_24),
				_getDayDZ2i(G_AllDaysOfYearFrom1901, hour_24),
				_getDayStr2i(lDay),
				_getDaySX2i(G_AllDaysOfYearFrom1901, hour_24),
				_getDayWX2i(G_AllDaysOfYearFrom1901, hour_24),
				isWeek };
	}
	/**
	 * Derives the values of the day iCount + 1 days from the day in L_MSG by stepping each cyclic
	 * index: [0] Gregorian month * 100 + day, [1] stem, [2] branch, [3] label, [4] zodiac, [5]
	 * element, [6] weekday 1 to 7. The kind is matched with ==, which compares references; string
	 * literals are interned, so a literal "D" matches, and an unknown kind returns null. A null
	 * L_MSG is logged and yields null.
	 */
	private int[] _operateL_MSG(int[] L_MSG, int[] last_now, int iCount,
			String Y_M_D_H_NA) {
		int i = iCount + 1;
		int lastMonthDays = last_now[3];
		int thisMonthDays = last_now[1];
		// last_now[4] is packed as year * 10000 + month * 100 + day
		int this_g_year = last_now[4] / 10000;
		int this_g_month = last_now[4] % 10000 / 100;
		int this_g_day = last_now[4] % 100;
		int lunarYear = last_now[5] % 10000;
		int lunarMonth = last_now[5] % 10000 / 100;
		int lunarDay = last_now[5] % 100;
		int[] tmp = null;
		if (L_MSG == null) {
			Log.i("CC", "operate L_MSG ERROR");
		} else {
			tmp = new int[10];
			int TG_i = 10;
			int DZ_i = 12;
			int Str12_i = 11;
			int SX_i = 12;
			int week_i = 7;
			// Rolls the Gregorian date across month and year ends as often as needed: from day 30
			// of a 31-day month with i = 3, 33 becomes day 2 of the next month; from day 2 with i
			// = -5, -3 becomes day 27 of a 30-day previous month.
			int offset_g_day = this_g_day + i;
			int this_g_month_alldays = _get_G_DaysOfMonth(this_g_year,
					this_g_month);
			while (offset_g_day > this_g_month_alldays) {
				if (this_g_month == 12) {
					this_g_year++;
					this_g_month = 1;
				} else {
					this_g_month++;
				}
				offset_g_day = (offset_g_day - this_g_month_alldays);
				this_g_month_alldays = _get_G_DaysOfMonth(this_g_year, this_g_month);
			}
			while (offset_g_day < 1) {
				if (this_g_month == 1) {
					this_g_year--;
				}
				if (this_g_month == 1) {
					this_g_month = 12;
				} else {
					this_g_month--;
				}
				int last_g_month_alldays = _get_G_DaysOfMonth(this_g_year,
						this_g_month);
				offset_g_day = (last_g_month_alldays + offset_g_day);
			}
			this_g_day = offset_g_day;
			tmp[0] = this_g_month * 100 + this_g_day;
			// Steps the stem over 1 to 10, then drops to 0 to 9. i % 10 keeps the sign of i, so
			// the sum lies in -8 to 19 and one correction suffices. Base 7 with i = 5 gives 13,
			// then 3, index 2; base 2 with i = -3 gives 0, then 10, index 9.
			int _tmp1 = L_MSG[1] + 1;
			_tmp1 += i % TG_i;
			if (_tmp1 < 0) {
				_tmp1 += TG_i;
			} else if (_tmp1 > TG_i) {
				_tmp1 = _tmp1 - TG_i;
			} else if (_tmp1 == 0) {
				_tmp1 = TG_i;
			}
			tmp[1] = _tmp1 - 1;
			// Same stepping over 12: base 11 with i = 3 gives 15, then 3, index 2.
			int _tmp2 = L_MSG[2] + 1;
			_tmp2 = _tmp2 + i % DZ_i;
			if (_tmp2 < 0) {
				_tmp2 += DZ_i;
			} else if (_tmp2 > DZ_i) {
				_tmp2 = _tmp2 - DZ_i;
			} else if (_tmp2 == 0) {
				_tmp2 = DZ_i;
			}
			tmp[2] = _tmp2 - 1;
			if (Y_M_D_H_NA == "Y") {
				tmp[3] = L_MSG[3] + i;
			} else if (Y_M_D_H_NA == "M") {
				tmp[3] = L_MSG[3] + i % Str12_i;
				if (tmp[3] < 0) {
					tmp[3] += Str12_i;
				} else if (tmp[3] > Str12_i) {
					tmp[3] = Str12_i - tmp[3];
				}
			} else if (Y_M_D_H_NA == "D") {
				// Day labels step without a modulus and wrap once: by the previous month's length
				// below 1, by this month's above it. In GetInit_A_V1's grid this sum reduces to
				// cell - isWeek_01 + 1, between -5 and 42, so one wrap covers months of 29 or 30
				// days. Base day 5 with i = -6 gives -1, plus 29 gives 28, label index 27.
				int _tmp3d = L_MSG[3] + 1;
				_tmp3d += i;
				if (_tmp3d < 0) {
					_tmp3d = _tmp3d + last_now[3];
				} else if (_tmp3d > last_now[1]) {
					_tmp3d = _tmp3d - last_now[1];
				} else if (_tmp3d == 0) {
					_tmp3d = last_now[3];
				}
				tmp[3] = _tmp3d - 1;
			} else if (Y_M_D_H_NA == "H") {
				tmp[3] = L_MSG[3] + i % Str12_i;
				if (tmp[3] < 0) {
					tmp[3] += Str12_i;
				} else if (tmp[3] > Str12_i) {
					tmp[3] = Str12_i - tmp[3];
				}
			} else {
				return null;
			}
			// The zodiac index steps exactly like the branch index.
			int _tmp4 = L_MSG[4] + 1;
			_tmp4 = _tmp4 + i % SX_i;
			if (_tmp4 < 0) {
				_tmp4 += SX_i;
			} else if (_tmp4 > SX_i) {
				_tmp4 = _tmp4 - SX_i;
			} else if (_tmp4 == 0) {
				_tmp4 = SX_i;
			}
			tmp[4] = _tmp4 - 1;
			// Same grouping as _getDayWX2i: group sums 2 to 8, less 5 when above 4, land in 0 to
			// 4; stem 6 (group 4) with branch 2 (group 2) gives 6, then 1.
			int g = tmp[1];
			int d = tmp[2];
			int g_int = 0;
			if (g == 0 || g == 1) {
				g_int = 1;
			} else if (g == 2 || g == 3) {
				g_int = 2;
			} else if (g == 4 || g == 5) {
				g_int = 3;
			} else if (g == 6 || g == 7) {
				g_int = 4;
			} else if (g == 8 || g == 9) {
				g_int = 5;
			}
			int d_int = 0;
			if (d == 0 || d == 1 || d == 6 || d == 7) {
				d_int = 1;
			} else if (d == 2 || d == 3 || d == 8 || d == 9) {
				d_int = 2;
			} else if (d == 4 || d == 5 || d == 10 || d == 11) {
				d_int = 3;
			}
			tmp[5] = g_int + d_int;
			tmp[5] = tmp[5] > 4 ? tmp[5] - 5 : tmp[5];
			// Kept in 1 to 7, 7 standing for a multiple of seven: base 3 with i = -3 gives 0,
			// stored as 7.
			int _tmp6 = L_MSG[6];
			_tmp6 += i % week_i;
			if (_tmp6 > week_i) {
				_tmp6 -= week_i;
			} else if (_tmp6 < 0) {
				_tmp6 += week_i;
			} else if (_tmp6 == 0) {
				_tmp6 = week_i;
			}
			tmp[6] = _tmp6;
		}
		return tmp;
	}
	/**
	 * The stem switches on February's first term day (_24List[1][0]), not on 1 January: k is 1
	 * before it, and the value is (year % 10 + 6) % 10 - k through V._limit with 10. For 1984 in
	 * March that is (4 + 6) % 10 - 0 = 0.
	 */
	private int _getYearTG2i(int g_year, int g_month, int g_day, int[][] _24List) {
		int k;
		if (g_month < 2) {
			k = 1;
		} else if (g_month > 2) {
			k = 0;
		} else {
			if (g_day < _24List[1][0]) {
				k = 1;
			} else {
				k = 0;
			}
		}
		return V._limit((g_year % 10 + 6) % 10 - k, 10);
	}
	/**
	 * Same switch day; the branch uses year - 4, or year - 5 before February's term day, through
	 * V._limit with 12.
	 */
	private int _getYearDZ2i(int g_year, int g_month, int g_day, int[][] _24List) {
		int tmp;
		if (g_month == 2) {
			if (g_day < _24List[g_month - 1][0]) {
				tmp = V._limit(g_year - 4 - 1, 12);
			} else {
				tmp = V._limit(g_year - 4, 12);
			}
		} else if (g_month > 2) {
			tmp = V._limit(g_year - 4, 12);
		} else {
			tmp = V._limit(g_year - 4 - 1, 12);
		}
		return tmp;
	}
	/**
	 * Returns the lunar year itself, so the year slot of L_yMSG holds a year, not a label index.
	 */
	private int _getYearStr2i(int l_year) {
		return l_year;
	}
	/**
	 * Zodiac and branch share one index here and for months, days and hours.
	 */
	private int _getYearSX2i(int g_year, int g_month, int g_day, int[][] _24List) {
		return _getYearDZ2i(g_year, g_month, g_day, _24List);
	}
	/**
	 * Month stems count from the stem of the year's first month, from _get_01_Month_TG, adding one
	 * each time a month's first term day passes. Before February's term day the date belongs to
	 * the previous stem year, so January and early February add 10 or 11 to last year's base;
	 * afterwards this year's base is used, reaching base + 10 after December's term day.
	 */
	private int _getMonthTG2i(int g_year, int g_month, int g_day,
			int[][] _24List) {
		int M_TG = -1;
		int m01TG_this = _get_01_Month_TG(g_year, g_month, g_day, _24List);
		// The arguments 8, 8 place the date after February, so k is 0, no term of the list is read
		// and the previous year's own stem is used.
		int m01TG_last = _get_01_Month_TG(g_year - 1, 8, 8, _24List);
		switch (g_month) {
		case 1:
			if (g_day < _24List[g_month - 1][0]) {
				M_TG = V._limit(m01TG_last + 10, 10);
			} else {
				M_TG = V._limit(m01TG_last + 11, 10);
			}
			break;
		case 2:
			if (g_day < _24List[g_month - 1][0]) {
				M_TG = V._limit(m01TG_last + 11, 10);
			} else {
				M_TG = m01TG_this;
			}
			break;
		case 3:
			if (g_day < _24List[g_month - 1][0]) {
				M_TG = m01TG_this;
			} else {
				M_TG = V._limit(m01TG_this + 1, 10);
			}
			break;
		case 4:
			if (g_day < _24List[g_month - 1][0]) {
				M_TG = V._limit(m01TG_this + 1, 10);
			} else {
				M_TG = V._limit(m01TG_this + 2, 10);
			}
			break;
		case 5:
			if (g_day < _24List[g_month - 1][0]) {
				M_TG = V._limit(m01TG_this + 2, 10);
			} else {
				M_TG = V._limit(m01TG_this + 3, 10);
			}
			break;
		case 6:
			if (g_day < _24List[g_month - 1][0]) {
				M_TG = V._limit(m01TG_this + 3, 10);
			} else {
				M_TG = V._limit(m01TG_this + 4, 10);
			}
			break;
		case 7:
			if (g_day < _24List[g_month - 1][0]) {
				M_TG = V._limit(m01TG_this + 4, 10);
			} else {
				M_TG = V._limit(m01TG_this + 5, 10);
			}
			break;
		case 8:
			if (g_day < _24List[g_month - 1][0]) {
				M_TG = V._limit(m01TG_this + 5, 10);
			} else {
				M_TG = V._limit(m01TG_this + 6, 10);
			}
			break;
		case 9:
			if (g_day < _24List[g_month - 1][0]) {
				M_TG = V._limit(m01TG_this + 6, 10);
			} else {
				M_TG = V._limit(m01TG_this + 7, 10);
			}
			break;
		case 10:
			if (g_day < _24List[g_month - 1][0]) {
				M_TG = V._limit(m01TG_this + 7, 10);
			} else {
				M_TG = V._limit(m01TG_this + 8, 10);
			}
			break;
		case 11:
			if (g_day < _24List[g_month - 1][0]) {
				M_TG = V._limit(m01TG_this + 8, 10);
			} else {
				M_TG = V._limit(m01TG_this + 9, 10);
			}
			break;
		case 12:
			if (g_day < _24List[g_month - 1][0]) {
				M_TG = V._limit(m01TG_this + 9, 10);
			} else {
				M_TG = V._limit(m01TG_this + 10, 10);
			}
			break;
		default:
		}
		return V._limit(M_TG, 10);
	}
	/**
	 * Before month m's first term day the branch index is m - 1, from it on m, December wrapping
	 * to 0: March gives 2 before its term day and 3 from it.
	 */
	private int _getMonthDZ2i(int g_year, int g_month, int g_day, int[][] _24List) {
		int M_DZ = -1;
		switch (g_month) {
		case 1:
			if (g_day < _24List[g_month - 1][0]) {
				M_DZ = 0;
			} else {
				M_DZ = 1;
			}
			break;
		case 2:
			if (g_day < _24List[g_month - 1][0]) {
				M_DZ = 1;
			} else {
				M_DZ = 2;
			}
			break;
		case 3:
			if (g_day < _24List[g_month - 1][0]) {
				M_DZ = 2;
			} else {
				M_DZ = 3;
			}
			break;
		case 4:
			if (g_day < _24List[g_month - 1][0]) {
				M_DZ = 3;
			} else {
				M_DZ = 4;
			}
			break;
		case 5:
			if (g_day < _24List[g_month - 1][0]) {
				M_DZ = 4;
			} else {
				M_DZ = 5;
			}
			break;
		case 6:
			if (g_day < _24List[g_month - 1][0]) {
				M_DZ = 5;
			} else {
				M_DZ = 6;
			}
			break;
		case 7:
			if (g_day < _24List[g_month - 1][0]) {
				M_DZ = 6;
			} else {
				M_DZ = 7;
			}
			break;
		case 8:
			if (g_day < _24List[g_month - 1][0]) {
				M_DZ = 7;
			} else {
				M_DZ = 8;
			}
			break;
		case 9:
			if (g_day < _24List[g_month - 1][0]) {
				M_DZ = 8;
			} else {
				M_DZ = 9;
			}
			break;
		case 10:
			if (g_day < _24List[g_month - 1][0]) {
				M_DZ = 9;
			} else {
				M_DZ = 10;
			}
			break;
		case 11:
			if (g_day < _24List[g_month - 1][0]) {
				M_DZ = 10;
			} else {
				M_DZ = 11;
			}
			break;
		case 12:
			if (g_day < _24List[g_month - 1][0]) {
				M_DZ = 11;
			} else {
				M_DZ = 0;
			}
			break;
		default:
		}
		return V._limit(M_DZ, 12);
	}
	/**
	 * Every leap month (over 20) maps to label 12; regular month m maps to m - 1 through V._limit
	 * with 12.
	 */
	private int _getMonthStr2i(int l_month) {
		int tmp;
		if (l_month > 20) {
			tmp = 12;
		} else {
			tmp = V._limit(l_month - 1, 12);
		}
		return tmp;
	}
	private int _getMonthSX2i(int g_year, int g_month, int g_day, int[][] _24List) {
		return _getMonthDZ2i(g_year, g_month, g_day, _24List);
	}
	/**
	 * Day number plus 4, or plus 5 from hour 23, which moves it to the next day's value; day 1 at
	 * hour 2 gives 5 before V._limit with 10.
	 */
	private int _getDayTG2i(int G_All_DaysFrom1901, int hour_24) {
		int tg;
		if (hour_24 < 23) {
			tg = G_All_DaysFrom1901 + 4;
		} else {
			tg = G_All_DaysFrom1901 + 5;
		}
		return V._limit(tg, 10);
	}
	/**
	 * Same scheme as the stem with offsets 2 and 3 and 12.
	 */
	private int _getDayDZ2i(int G_All_DaysFrom1901, int hour_24) {
		int dz;
		if (hour_24 < 23) {
			dz = G_All_DaysFrom1901 + 2;
		} else {
			dz = G_All_DaysFrom1901 + 3;
		}
		return V._limit(dz, 12);
	}
	/**
	 * Lunar day 1 maps to label index 0.
	 */
	private int _getDayStr2i(int l_day) {
		return l_day - 1;
	}
	private int _getDaySX2i(int G_All_DaysFrom1901, int hour_24) {
		return _getDayDZ2i(G_All_DaysFrom1901, hour_24);
	}
	/**
	 * Stems pair into groups 1-5 and branches into groups 1-3, and the sum goes through V._limit
	 * with 5. _operateL_MSG repeats the same grouping.
	 */
	private int _getDayWX2i(int G_All_DaysFrom1901, int hour_24) {
		int g = _getDayTG2i(G_All_DaysFrom1901, hour_24);
		int d = _getDayDZ2i(G_All_DaysFrom1901, hour_24);
		int g_int = 0, d_int = 0;
		if (g == 0 || g == 1) {
			g_int = 1;
		} else if (g == 2 || g == 3) {
			g_int = 2;
		} else if (g == 4 || g == 5) {
			g_int = 3;
		} else if (g == 6 || g == 7) {
			g_int = 4;
		} else if (g == 8 || g == 9) {
			g_int = 5;
		}
		if (d == 0 || d == 1 || d == 6 || d == 7) {
			d_int = 1;
		} else if (d == 2 || d == 3 || d == 8 || d == 9) {
			d_int = 2;
		} else if (d == 4 || d == 5 || d == 10 || d == 11) {
			d_int = 3;
		}
		return V._limit(d_int + g_int, 5);
	}
	/**
	 * Starts from a base set by the day stem, 0, 2, 4, 6 or 8 for stems 0/5, 1/6, 2/7, 3/8 and
	 * 4/9, then adds one per two hours. Hour 0 is treated as 24 so that, like 23, it adds nothing.
	 * Day stem 1 at hour 13 gives 2 + 7 = 9.
	 */
	private int _getHourTG2i(int G_All_DaysFrom1901, int hour_24) {
		int g = _getDayTG2i(G_All_DaysFrom1901, hour_24);
		int g_int = 0;
		if (g == 0 || g == 5) {
			g_int = 0;
		} else if (g == 1 || g == 6) {
			g_int = 2;
		} else if (g == 2 || g == 7) {
			g_int = 4;
		} else if (g == 3 || g == 8) {
			g_int = 6;
		} else if (g == 4 || g == 9) {
			g_int = 8;
		}
		int tg;
		if (hour_24 == 0) {
			hour_24 = 24;
		}
		if (hour_24 < 23) {
			tg = ((hour_24 + 1) / 2) + g_int;
		} else {
			tg = g_int;
		}
		return V._limit(tg, 10);
	}
	/**
	 * Groups hours in pairs: 1 and 2 give 1, 21 and 22 give 11, 23 gives 12 and 0 gives 0, before
	 * V._limit with 12.
	 */
	private int _getHourDZ2i(int hour_24) {
		return V._limit(((hour_24 + 1) / 2), 12);
	}
	private int _getHourStr2i(int hour_24) {
		return _getHourDZ2i(hour_24);
	}
	private int _getHourSX2i(int hour_24) {
		return _getHourDZ2i(hour_24);
	}
	/**
	 * Linear search for month * 100 + day in V.L_JR, returning the first match's index or -1;
	 * _getG_JR2i does the same over V.G_JR.
	 */
	private int _getL_JR2i(int l_month, int l_day) {
		int tmp_i = -1;
		int tmp = l_month * 100 + l_day;
		for (int i = 0; i < V.L_JR.length; i++) {
			if (tmp == V.L_JR[i]) {
				tmp_i = i;
				break;
			}
		}
		return tmp_i;
	}
	private int _getG_JR2i(int g_month, int g_day) {
		int tmp_i = -1;
		int tmp = g_month * 100 + g_day;
		for (int i = 0; i < V.G_JR.length; i++) {
			if (tmp == V.G_JR[i]) {
				tmp_i = i;
				break;
			}
		}
		return tmp_i;
	}
	/**
	 * Only g_month's row is examined. Month m's two term days map to 2m - 4 and 2m - 3, so March
	 * gives 2 and 3 and February 0 and 1, while January takes 22 and 23; any other day gives -1.
	 */
	private int _get24JQ2i(int g_year, int g_month, int g_day, int[][] _24list) {
		int d24 = -1;
		for (int i = 0; i < 12; i++) {
			if (i == g_month - 1) {
				if (g_day == _24list[i][0]) {
					if (i == 0) {
						d24 = 22;
					} else {
						d24 = i * 2 - 2;
					}
				} else if (g_day == _24list[i][1]) {
					if (i == 0) {
						d24 = 23;
					} else {
						d24 = i * 2 - 1;
					}
				}
			}
		}
		return d24;
	}
	/**
	 * Spends the day count, less 49, on lunar years from 1901, then on months, inserting the leap
	 * month after the regular month it follows. The remainder is the lunar day; a remainder of
	 * exactly 0 means the count ended on the last day of the month or year just passed, so the
	 * code steps back. Returns {year, month, day}.
	 */
	private int[] _G2L(int G_year, int G_month, int G_day) {
		int[] d = new int[3];
		int G_tmp = _get_G_All_DaysFrom1901(G_year, G_month, G_day) - 49;
		// The 49 days before lunar 1901-01-01 lie in lunar 1900's 11th (29 days) and 12th (30 days) months.
		if (G_tmp <= 0) {
			return G_tmp > -30 ? new int[] { 1900, 12, G_tmp + 30 } : new int[] { 1900, 11, G_tmp + 59 };
		}
		int d_l_year;
		loop1: for (int i = 0;; i++) {
			d_l_year = _get_L_DaysOfYear(i);
			G_tmp = G_tmp - d_l_year;
			if (G_tmp < 0) {
				d[0] = i + 1901;
				G_tmp = G_tmp + d_l_year;
				int d_l_month;
				int tmp_yun = isYun(d[0] - 1901);
				boolean tmp_yun_bool = isBigOfYun(d[0] - 1901);
				// With a 29-day month 1 and 30-day month 2, remainder 30 leaves 1 after month 1
				// and runs out in month 2, giving month 2 day 1; remainder 29 leaves 0, which the
				// block below turns into month 1 day 29.
				loop2: for (int i2 = 0;; i2++) {
					d_l_month = _get_L_DaysOfMonth(d[0], i2 + 1);
					G_tmp = G_tmp - d_l_month;
					if (G_tmp < 0) {
						d[1] = i2 + 1;
						G_tmp = G_tmp + d_l_month;
						break loop2;
					} else {
						if (tmp_yun - 20 == i2 + 1) {
							d_l_month = tmp_yun_bool ? 30 : 29;
							G_tmp = G_tmp - d_l_month;
							if (G_tmp < 0) {
								d[1] = tmp_yun;
								G_tmp = G_tmp + d_l_month;
								break loop2;
							}
						}
					}
				}
				// Steps back one month: from a leap month to its regular month, from the month
				// after the leap to the leap month, otherwise to the previous regular month.
				if (G_tmp == 0) {
					if (tmp_yun > 20) {
						if (d[1] > 20) {
							d[1] -= 20;
							d[2] = _get_L_DaysOfMonth(d[0], d[1]);
							break loop1;
						} else if (d[1] == tmp_yun - 20 + 1) {
							d[1] = tmp_yun;
							if (tmp_yun_bool) {
								d[2] = 30;
								break loop1;
							} else {
								d[2] = 29;
								break loop1;
							}
						} else {
							d[1] = V._limit(d[1] - 1, 12);
							d[2] = _get_L_DaysOfMonth(d[0], d[1]);
							break loop1;
						}
					} else {
						d[1] = V._limit(d[1] - 1, 12);
						d[2] = _get_L_DaysOfMonth(d[0], d[1]);
						break loop1;
					}
				} else {
					d[2] = G_tmp;
					break loop1;
				}
			}
			// The count ended exactly at a year's end, so the date is its last day, in leap month
			// 32 if the year has one, else in month 12.
			if (G_tmp == 0) {
				d[0] = i + 1901;
				int tmp_yun = isYun(d[0] - 1901);
				if (tmp_yun > 20) {
					if (tmp_yun - 20 == 12) {
						d[1] = tmp_yun;
						d[2] = isBigOfYun(d[0] - 1901) ? 30 : 29;
					} else {
						d[1] = 12;
						d[2] = _get_L_DaysOfMonth(d[0], d[1]);
					}
				} else {
					d[1] = 12;
					d[2] = _get_L_DaysOfMonth(d[0], d[1]);
				}
				break loop1;
			}
		}
		return d;
	}
	/**
	 * _get_L_All_DaysFrom1901 starts at 49, so its count already runs over Gregorian days from
	 * 1901-01-01, and this spends it on Gregorian years and months. Every fourth year is leap here
	 * and in the other Gregorian counts, which agrees with the Gregorian rule for 1901 through
	 * 2099.
	 */
	private int[] _L2G(int L_year, int L_month, int L_day) {
		int[] dd = new int[3];
		int G_AllDays;
		int tmp = _get_L_All_DaysFrom1901(L_year, L_month, L_day);
		for (int i = 0;; i++) {
			G_AllDays = _get_G_DaysOfYear(i + 1901);
			tmp = tmp - G_AllDays;
			// Exactly zero after a year means the count ended on 31 December of that year.
			if (tmp == 0) {
				dd[0] = i + 1901;
				dd[1] = 12;
				dd[2] = 31;
				break;
			} else if (tmp < 0) {
				dd[0] = i + 1901;
				tmp = tmp + _get_G_DaysOfYear(dd[0]);
				// Day 60 of a common year: 60 - 31 = 29, 29 - 28 = 1, 1 - 31 = -30, so March, and
				// -30 + 31 gives day 1. A remainder of exactly 0 is the last day of month i2.
				for (int i2 = 1;; i2++) {
					switch (i2) {
					case 1:
						tmp = tmp - 31;
						break;
					case 2:
						tmp = tmp - ((dd[0] % 4 == 0 ? 29 : 28));
						break;
					case 3:
						tmp = tmp - 31;
						break;
					case 4:
						tmp = tmp - 30;
						break;
					case 5:
						tmp = tmp - 31;
						break;
					case 6:
						tmp = tmp - 30;
						break;
					case 7:
						tmp = tmp - 31;
						break;
					case 8:
						tmp = tmp - 31;
						break;
					case 9:
						tmp = tmp - 30;
						break;
					case 10:
						tmp = tmp - 31;
						break;
					case 11:
						tmp = tmp - 30;
						break;
					case 12:
						tmp = tmp - 31;
						break;
					}
					if (tmp == 0) {
						dd[1] = i2;
						dd[2] = _get_G_DaysOfMonth(dd[0], dd[1]);
						break;
					} else if (tmp < 0) {
						dd[1] = i2;
						tmp = tmp + _get_G_DaysOfMonth(dd[0], dd[1]);
						dd[2] = tmp;
						break;
					}
				}
				break;
			}
		}
		return dd;
	}
	/**
	 * Year stems 0 and 5 give 2, 1 and 6 give 4, each step two more, with 4 and 9 giving 0.
	 */
	private int _get_01_Month_TG(int G_year, int G_month, int G_day,
			int[][] _24List) {
		int tg = 0;
		int yTG = _getYearTG2i(G_year, G_month, G_day, _24List);
		switch (yTG) {
		case 0:
			tg = 2;
			break;
		case 1:
			tg = 4;
			break;
		case 2:
			tg = 6;
			break;
		case 3:
			tg = 8;
			break;
		case 4:
			tg = 0;
			break;
		case 5:
			tg = 2;
			break;
		case 6:
			tg = 4;
			break;
		case 7:
			tg = 6;
			break;
		case 8:
			tg = 8;
			break;
		case 9:
			tg = 0;
			break;
		default:
		}
		return V._limit(tg, 10);
	}
	/**
	 * Reads twelve entries of V.Z_D from (g_year - 1901) * 12, one per Gregorian month, each
	 * decoded to two day numbers.
	 */
	private int[][] _get24List_Of_Year(int g_year) {
		int iTmp = (g_year - 1901) * 12;
		int _24[][] = new int[12][2];
		for (int i = 0; i < 12; i++) {
			char[] tt = _16to2Str(V.Z_D[iTmp + i]);
			_24[i] = _2to10of_24JQ(tt);
		}
		return _24;
	}
	private int _get_week(int g_year, int g_month, int g_day) {
		return (_get_G_All_DaysFrom1901(g_year, g_month, g_day) + 1) % 7;
	}
	/**
	 * Whole years from 1901, then the days of the months before G_month, then G_day, so 1901-01-01
	 * is 1 and 1901-03-01 is 31 + 28 + 1 = 60. G_tmp2 holds February's length; January has no case
	 * and adds nothing.
	 */
	private int _get_G_All_DaysFrom1901(int G_year, int G_month, int G_day) {
		int G_tmp = 0, G_tmp2 = 0;
		for (int i = 1901; i < G_year; i++) {
			if ((i % 4) == 0) {
				G_tmp = G_tmp + 366;
			} else {
				G_tmp = G_tmp + 365;
			}
		}
		if (G_year % 4 == 0) {
			G_tmp2 = 29;
		} else {
			G_tmp2 = G_tmp2 + 28;
		}
		switch (G_month - 1) {
		case 1:
			G_tmp = G_tmp + 31;
			break;
		case 2:
			G_tmp = G_tmp + 31 + G_tmp2;
			break;
		case 3:
			G_tmp = G_tmp + 31 + G_tmp2 + 31;
			break;
		case 4:
			G_tmp = G_tmp + 31 + G_tmp2 + 31 + 30;
			break;
		case 5:
			G_tmp = G_tmp + 31 + G_tmp2 + 31 + 30 + 31;
			break;
		case 6:
			G_tmp = G_tmp + 31 + G_tmp2 + 31 + 30 + 31 + 30;
			break;
		case 7:
			G_tmp = G_tmp + 31 + G_tmp2 + 31 + 30 + 31 + 30 + 31;
			break;
		case 8:
			G_tmp = G_tmp + 31 + G_tmp2 + 31 + 30 + 31 + 30 + 31 + 31;
			break;
		case 9:
			G_tmp = G_tmp + 31 + G_tmp2 + 31 + 30 + 31 + 30 + 31 + 31 + 30;
			break;
		case 10:
			G_tmp = G_tmp + 31 + G_tmp2 + 31 + 30 + 31 + 30 + 31 + 31 + 30 + 31;
			break;
		case 11:
			G_tmp = G_tmp + 31 + G_tmp2 + 31 + 30 + 31 + 30 + 31 + 31 + 30
					+ 31 + 30;
			break;
		}
		G_tmp = G_tmp + G_day;
		return G_tmp;
	}
	/**
	 * Starts at 49, the days before lunar 1901-01-01 (1901-02-19, day 50), so this count lines up
	 * with the one _G2L uses after subtracting 49; the two must change together.
	 */
	private int _get_L_All_DaysFrom1901(int L_year, int L_month, int L_day) {
		int tmp = 49;

		for (int i = 0; i < L_year - 1901; i++) {
			tmp += _get_L_DaysOfYear(i);
		}
		// Month flags start at bit 0 of a 16-bit string and at bit 4 of a longer one.
		char[] c = _16to2Str(V.Z_Y[L_year - 1901]);
		int k;
		if (c.length == 16) {
			k = 0;
		} else {
			k = 4;
		}
		int int_yun = isYun(L_year - 1901);
		// Counts the regular months before L_month (n of them for leap month n+20) and, after
		// month n, adds the leap month unless L_month is the leap itself. With leap 4, month 5
		// counts months 1 to 4 plus the leap; leap 24 counts only months 1 to 4.
		for (int i = 0; i < (L_month > 20 ? L_month - 20 : L_month - 1); i++) {
			if (c[i + k] == '1') {
				tmp += 30;
			} else {
				tmp += 29;
			}
			if (int_yun != 20 && L_month != int_yun) {
				if (int_yun - 20 - 1 == i) {
					if (isBigOfYun(L_year - 1901)) {
						tmp += 30;
					} else {
						tmp += 29;
					}
				}
			}
		}
		return tmp + L_day;
	}
	/**
	 * 12 × 29 = 348 days, plus one per month flagged '1', plus 29 or 30 with a leap month; seven
	 * flagged months and no leap give 355.
	 */
	private int _get_L_DaysOfYear(int z_y) {
		int d = 348;
		int j = 0;
		int k = 0;
		char[] c = _16to2Str(V.Z_Y[z_y]);
		if (c.length == 20) {
			j = 4;
		} else if (c.length == 16) {
			j = 0;
		}
		for (int i = 0; i < 12; i++) {
			if (c[i + j] == '1') {
				k++;
			}
		}
		d = d + k;
		if (isYun(z_y) > 20) {
			if (isBigOfYun(z_y)) {
				d += 30;
			} else {
				d += 29;
			}
		}
		return d;
	}
	private int _get_G_DaysOfYear(int g_year) {
		int d;
		if (g_year % 4 == 0) {
			d = 366;
		} else {
			d = 365;
		}
		return d;
	}
	/**
	 * Leap months take their length from isBigOfYun; regular month m reads flag m - 1, '1' meaning
	 * 30 days and '0' 29.
	 */
	private int _get_L_DaysOfMonth(int l_year, int l_month) {
		int i;
		if (l_month > 20) {
			i = isBigOfYun(l_year - 1901) ? 30 : 29;
		} else {
			int i1 = l_month - 1;
			char[] c = _16to2Str(V.Z_Y[l_year - 1901]);
			int j;
			if (c.length == 16) {
				j = 0;
			} else {
				j = 4;
			}
			i = (c[j + i1] == '1') ? 30 : 29;
		}
		return i;
	}
	private int _get_G_DaysOfMonth(int g_year, int g_month) {
		return V.day_of_G_month(g_year, g_month);
	}
	/**
	 * True when the entry needs more than 16 bits, the 20-bit form whose first four bits the other
	 * readers skip; it gives a leap month 30 days.
	 */
	private boolean isBigOfYun(int z_y) {
		return V.Z_Y[z_y] > 65535L;
	}
	/**
	 * Reads the four bits after the twelve month flags, weighted 1, 2, 4, 8 from left to right:
	 * '0100' gives 2 and returns 22, '0000' returns 20, no leap month.
	 */
	private int isYun(int z_y) {
		int yun = 0;
		int k = 0;
		char[] c = _16to2Str(V.Z_Y[z_y]);
		if (c.length == 16) {
			k = 12;
		} else if (c.length == 20) {
			k = 16;
		}

		for (int i = 0; i < 4; i++) {
			if (c[i + k] == '1') {
				if (i == 0) {
					yun = yun + 1;
				} else if (i == 1) {
					yun = yun + 2;
				} else if (i == 2) {
					yun = yun + 4;
				} else if (i == 3) {
					yun = yun + 8;
				}
			}
		}
		return yun + 20;
	}
	/**
	 * Long.toHexString yields lowercase digits without leading zeros, so the string has four bits
	 * per significant hex digit; its length, 16 or 20, is what the readers test.
	 */
	private char[] _16to2Str(long z_y) {
		char[] c;
		String op = "";
		c = Long.toHexString(z_y).toCharArray();
		for (int i = 0; i < c.length; i++) {
			switch (c[i]) {
			case '0':
				op += "0000";
				break;
			case '1':
				op += "0001";
				break;
			case '2':
				op += "0010";
				break;
			case '3':
				op += "0011";
				break;
			case '4':
				op += "0100";
				break;
			case '5':
				op += "0101";
				break;
			case '6':
				op += "0110";
				break;
			case '7':
				op += "0111";
				break;
			case '8':
				op += "1000";
				break;
			case '9':
				op += "1001";
				break;
			case 'a':
				op += "1010";
				break;
			case 'b':
				op += "1011";
				break;
			case 'c':
				op += "1100";
				break;
			case 'd':
				op += "1101";
				break;
			case 'e':
				op += "1110";
				break;
			case 'f':
				op += "1111";
				break;
			}
		}
		return op.toCharArray();
	}
	/**
	 * The first four bits, weighted 8, 4, 2, 1, give the first day as 15 minus their value; the
	 * next four give the second as 15 plus theirs, so 0110 1000 yields 9 and 23.
	 */
	private int[] _2to10of_24JQ(char[] S) {
		int _24[] = new int[2];
		int tt = 0;
		int num = 0;
		for (int i = 0; i < 8; i++) {
			if (S[i] == '1') {
				if (tt == 3) {
					num += 1;
				} else if (tt == 2) {
					num += 2;
				} else if (tt == 1) {
					num += 4;
				} else if (tt == 0) {
					num += 8;
				}
			}
			if (i == 7) {
				tt = 0;
				_24[1] = num + 15;
				num = 0;
			} else if (i == 3) {
				tt = 0;
				_24[0] = 15 - num;
				num = 0;
			} else {
				tt++;
			}
		}
		return _24;
	}
	private void _log(String funName, String s) {
		Log.i("CC", "ERROR:" + s + "...>at:" + funName);
	}
	final class _strInt {
		public int[] yearStrI(int l_year, int l_month, int l_day, int g_day,
				int hour) {
			int[] sInt = null;
			int i = (l_year - 3) % 10 - 1;
			int i1 = (l_year - 3) % 12 - 1;

			return sInt;
		}
	}
}

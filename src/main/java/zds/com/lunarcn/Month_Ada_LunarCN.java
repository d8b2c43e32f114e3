/*
 * Fills each cell of a month grid from one row of a day table, showing its main text, two smaller
 * lines and a number. Rows inside the current month are drawn in black and the rest in
 * V.Day_Fill_Text_Color. The cell matching the selected day gets V.selectDayColor_bg and is
 * exposed through view.
 */
package zds.com.lunarcn;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 月视图日期格子的 Adapter 类
 * 
 */

public class Month_Ada_LunarCN extends BaseAdapter {
	private LayoutInflater inflater;
	
	/**
	 * Holder stored as the cell's tag, so recycled cells skip the findViewById lookups.
	 */
	public static class ViewH {
		private TextView day_G_num, day_Str, day_TG_DZ, day_WX;
		private LinearLayout day_ada;
		
		public ViewH(View v) {
			day_Str = v.findViewById(R.id.day_Str);
			day_TG_DZ = v.findViewById(R.id.day_TG_DZ);
			day_WX = v.findViewById(R.id.day_WX);
			day_G_num = v.findViewById(R.id.day_G_Num);
			day_ada = v.findViewById(R.id.day_0);
		}
	}
	
	private TextView day_G_num, day_Str, day_TG_DZ, day_WX;
	private LinearLayout day_ada;
	/**
	 * Layout of the most recently bound highlighted cell; it keeps its old value if no later bind
	 * matches.
	 */
	public View view = null;
	
	private String[][] dayTable;
	private Context context;
	private int week, layoutId, txt_size_M, txt_size_S;
	private int[] last_now; 
	
	public Month_Ada_LunarCN(Context context,String[][] dayTable, int layoutId, int week, int[] last_now, int txt_size_M, int txt_size_S) {
		this.dayTable = dayTable;
		this.context = context;
		this.layoutId = layoutId;
		this.last_now = last_now;
		// Sizes are enlarged by a quarter and truncated, so 10 becomes 12 and 8 becomes 10.
		this.txt_size_M = (int)(txt_size_M * 1.25f);
		this.txt_size_S = (int)(txt_size_S * 1.25f);
	}

	public int getCount() {
		return dayTable.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		
		if (convertView == null) {
			inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(layoutId, null);
			ViewH vH = new ViewH(convertView);

			day_Str = vH.day_Str;
			day_WX = vH.day_WX;
			day_TG_DZ = vH.day_TG_DZ;
			day_G_num = vH.day_G_num;
			day_ada = vH.day_ada;
			convertView.setTag(vH);
		} else {
			ViewH vH = (ViewH) convertView.getTag();
			day_Str = vH.day_Str;
			day_WX = vH.day_WX;
			day_TG_DZ = vH.day_TG_DZ;
			day_G_num = vH.day_G_num;
			day_ada = vH.day_ada;
		}		
		day_Str.setText(dayTable[position][0]);
		day_TG_DZ.setText(dayTable[position][1]);
		day_WX.setText(dayTable[position][2]);
		day_G_num.setText(dayTable[position][4]);
		
		day_Str.setTextSize(txt_size_M);
		day_TG_DZ.setTextSize(txt_size_S);
		day_WX.setTextSize(txt_size_S);
		day_G_num.setTextSize(txt_size_S);

		// last_now[0] is the position of the month's first cell and last_now[1] is its length, so
		// with 3 and 30, positions 3 through 32 are black.
		if (position <= last_now[1] + last_now[0] - 1 && position >= last_now[0]) {
			day_Str.setTextColor(Color.BLACK);
			day_TG_DZ.setTextColor(Color.BLACK);
			day_WX.setTextColor(Color.BLACK);
			day_G_num.setTextColor(Color.BLACK);
		} else {
			day_Str.setTextColor(V.Day_Fill_Text_Color);
			day_TG_DZ.setTextColor(V.Day_Fill_Text_Color);
			day_WX.setTextColor(V.Day_Fill_Text_Color);
			day_G_num.setTextColor(V.Day_Fill_Text_Color);						
		}
		// The low two decimal digits of last_now[5] count days from last_now[0]. With last_now[0]
		// = 3 and a value ending in 15, position + 1 must equal 18, so position 17 is highlighted.
		if (position + 1 == last_now[0] + last_now[5] % 100) {
			day_ada.setBackgroundColor(V.selectDayColor_bg);
			view = day_ada;		
		} else {
			day_ada.setBackgroundColor(Color.TRANSPARENT);
		}		
		return convertView;
	}
}

/*
 * Holds text sizes and layout dimensions scaled from fixed base values set against a 480 by 800
 * reference screen at density 1.5. The constructor fills the public text-size fields and the o_
 * dimension fields once. Callers such as the hour widget read txt_size_M and txt_size_L as dip
 * sizes. The constructor replaces the given density with the base one, and getSize depends only on
 * the base value and that density, so the results are the same whatever arguments are passed.
 */
package zds.com.lunarcn;

public class SizeOfLayout {
	
	/**
	 * Base dimensions, each multiplied by 1.5 in the constructor to give the matching o_ field.
	 */
	private static final int day_top_space_H = 20;
	private static final int day_middleDay_space_W = 15;
	private static final int day_middle_space_H = 15;
	private static final int day_leftJR_space_W = 40;
	private static final int day_middleJR_space_W = 15;
	private static final int day_main_layout_H = 400;
	private static final int day_L_list_Layout_H = 300;
	private static final int day_lDay_Layout_W = 180;
	private static final int day_G_date_Layout_H = 40;
	
	private static final int day_L_yStr_H = 150;
	private static final int day_L_yGZ_H = 120;
	private static final int day_L_dGZ_H = 120;
	private static final int day_L_dSX_H = 50;
	private static final int day_L_dWX_H = 50;
	private static final int day_L_mStr_H = 150;
	private static final int day_L_mGZ_H = 120;
	
	private static final int day_YM_button_H = 30;
	private static final int day_lastDay_button_X = 60;
	private static final int day_lastDay_button_Y = 35;
	public int txt_size_S,txt_size_M, txt_size_xM, txt_size_L, txt_size_XL, txt_size_XXL;
	

	/**
	 * Base text sizes, copied unchanged into the txt_size fields.
	 */
	private static final int day_txt_size_L = 18;
	private static final int day_txt_size_XL = 24;
	private static final int day_txt_size_XXL = 32;
	private static final int A_txt_size_S = 8;
	private static final int A_txt_size_M = 10;
	private static final int A_txt_size_xM = 14;
	private static final int Screen_W = 480;
	private static final int Screen_H = 800;
	private static final float Screen_dis = 1.5f;
	public int o_day_top_space_H, o_day_middleDay_space_W, o_day_middle_space_H, o_day_leftJR_space_W;
	public int o_day_middleJR_space_W, o_day_main_layout_H, o_day_L_list_Layout_H, o_day_lDay_Layout_W;
	public int o_day_G_date_Layout_H, o_day_L_yStr_H, o_day_L_yGZ_H, o_day_L_dGZ_H;
	public int o_day_L_dSX_H, o_day_L_dWX_H, o_day_L_mStr_H, o_day_L_mGZ_H;
	public int o_day_button_H,o_title_button_W, o_title_button_H;
	
	public SizeOfLayout(int scrW, int scrH, float dis) {
		// The given density is ignored; sizes are always computed at the base density
		dis = Screen_dis;
		// Since dis equals Screen_dis, the ratio is exactly 1, so txt_size_S is 8, txt_size_M is
		// 10, and so on up to txt_size_XXL at 32.
		this.txt_size_S = (int) (A_txt_size_S * dis / Screen_dis);
		this.txt_size_M = (int) (A_txt_size_M * dis / Screen_dis);
		this.txt_size_xM = (int) (A_txt_size_xM * dis / Screen_dis);
		this.txt_size_L = (int) (day_txt_size_L * dis / Screen_dis);
		this.txt_size_XL = (int) (day_txt_size_XL * dis / Screen_dis);
		this.txt_size_XXL = (int) (day_txt_size_XXL * dis / Screen_dis);

		// Each value is the base times 1.5, truncated: 20 gives 30 here, and 15 gives 22 for the
		// next field.
		this.o_day_top_space_H = getSize(day_top_space_H, scrH, Screen_H, dis);
		this.o_day_middleDay_space_W = getSize(day_middleDay_space_W, scrW, Screen_W, dis);
		this.o_day_middle_space_H = getSize(day_middle_space_H, scrH, Screen_H, dis);
		this.o_day_leftJR_space_W = getSize(day_leftJR_space_W, scrW, Screen_W, dis);
		this.o_day_middleJR_space_W = getSize(day_middleJR_space_W, scrW, Screen_W, dis);
		this.o_day_main_layout_H = getSize(day_main_layout_H, scrH, Screen_H, dis);
		this.o_day_L_list_Layout_H = getSize(day_L_list_Layout_H, scrH, Screen_H, dis);
		this.o_day_lDay_Layout_W = getSize(day_lDay_Layout_W, scrW, Screen_W, dis);
		this.o_day_G_date_Layout_H = getSize(day_G_date_Layout_H, scrH, Screen_H, dis);

		this.o_day_L_yStr_H = getSize(day_L_yStr_H, scrH, Screen_H, dis);
		this.o_day_L_yGZ_H = getSize(day_L_yGZ_H, scrH, Screen_H, dis);
		this.o_day_L_dGZ_H = getSize(day_L_dGZ_H, scrH, Screen_H, dis);
		this.o_day_L_dSX_H = getSize(day_L_dSX_H, scrH, Screen_H, dis);
		this.o_day_L_dWX_H = getSize(day_L_dWX_H, scrH, Screen_H, dis);
		this.o_day_L_mStr_H = getSize(day_L_mStr_H, scrH, Screen_H, dis);
		this.o_day_L_mGZ_H = getSize(day_L_mGZ_H, scrH, Screen_H, dis);
		this.o_day_button_H = getSize(day_YM_button_H, scrH, Screen_H, dis);
		// Button width and height come from 60 and 35, which give 90 and 52.
		this.o_title_button_W = getSize(day_lastDay_button_X, scrW, Screen_W, dis);
		this.o_title_button_H = getSize(day_lastDay_button_Y, scrH, Screen_H, dis);
	}
	
	/**
	 * The result depends only on baseDim and dis and is truncated toward zero: with dis at 1.5, 40
	 * gives 60 and 180 gives 270.
	 */
	private int getSize(int baseDim, int screenSize, int baseScreenSize, float dis) {
		return (int)(baseDim * dis);
	}
	
}

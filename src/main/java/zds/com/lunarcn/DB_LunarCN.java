/*
 * Keeps a local SQLite database named ZDS_Lunar_DB with a name/message table and a user table that
 * adds integer date and time columns. Each data method takes an isINFO flag that chooses
 * TB_APK_INFO or TB_APK_USER and binds values as query arguments rather than splicing them into
 * the SQL. Rows are added with AddDB, rewritten by name with updateDB, and the newest one for a
 * name is read with selectDB.
 */
package zds.com.lunarcn;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DB_LunarCN extends SQLiteOpenHelper{
//======针对数据库的操作
	private final String CREATE_TABLE_INFO = "CREATE TABLE IF NOT EXISTS TB_APK_INFO(id INTEGER PRIMARY KEY AUTOINCREMENT," +
	"INFO_NAME VARCHAR(32)," +
    "INFO_MSG VARCHAR(64)" +
	");";//保存信息
private final String CREATE_TABLE_USER = "CREATE TABLE IF NOT EXISTS TB_APK_USER(id INTEGER PRIMARY KEY AUTOINCREMENT," +
		"USER_NAME VARCHAR(32)," +//存放内容
		"USER_DATE INTEGER,"+//创建时间
		"USER_TIME INTEGER,"+
		"USER_MSG VARCHAR(64)" +//描述信息
	");";//保存信息
private SQLiteDatabase sqLiteDatabase;
private int version;
	/**
	 * The version goes to SQLiteOpenHelper, which opens the file and runs onCreate or onUpgrade on
	 * the first getWritableDatabase or getReadableDatabase call.
	 */
	public DB_LunarCN(Context context, int version) {
		super(context, "ZDS_Lunar_DB", null, version);
		this.version=version;
	}
/******设置信息采用*_info INFO_NAME以及INFO_MSG对应就ok******/
	@Override
	public void onCreate(SQLiteDatabase db) {
		// IF NOT EXISTS lets this run against a file that already holds the tables.
		db.execSQL(CREATE_TABLE_INFO);
		db.execSQL(CREATE_TABLE_USER);
	}
	/**
	 * Empty, so raising the version keeps the existing tables and rows as they are.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
/******插入新的信息，*_info INFO_NAME以及INFO_MSG*_user******/
    public void AddDB(String dbName,String dbMSG,int dbDate,int dbTime,boolean isINFO)
    {
    	  //定义要执行的SQLite语句-参数化
    	  String insertDB="";
    	  Object[] insertArgs;
    	  // For the info table dbDate and dbTime are not stored.
    	  if(isINFO)
    	  {
    	       insertDB="INSERT INTO TB_APK_INFO(INFO_NAME,INFO_MSG)VALUES(?,?);";//保存信息
    	       insertArgs=new Object[]{dbName,dbMSG};
    	  }else
    	  {
  		     insertDB="INSERT INTO TB_APK_USER(USER_NAME,USER_DATE,USER_TIME,USER_MSG)VALUES(?,?,?,?);";//保存信息
  		     insertArgs=new Object[]{dbName,dbDate,dbTime,dbMSG};
      	  }
    	  //打开数据库
    	  sqLiteDatabase=this.getWritableDatabase();
    	  //管理事务
    	  sqLiteDatabase.beginTransaction();
    	  //执行对应的sql语句
    	  sqLiteDatabase.execSQL(insertDB, insertArgs);
    	  //设置事务操作成功
    	  sqLiteDatabase.setTransactionSuccessful();
    	  //事务操作结束
    	  sqLiteDatabase.endTransaction();
    }
 public void updateDB(String dbName,String dbMSG,int dbDate,int dbTime,boolean isINFO)   
 {
	  // Changes every row stored under dbName; dbDate and dbTime are ignored for TB_APK_INFO.
	  if(isINFO)
	  {
	       this.getWritableDatabase().execSQL("UPDATE TB_APK_INFO SET INFO_MSG=? WHERE INFO_NAME=?;",new Object[]{dbMSG,dbName});
	  }else
	  {
	       this.getWritableDatabase().execSQL("UPDATE TB_APK_USER SET USER_MSG=?,USER_DATE=?,USER_TIME=? WHERE USER_NAME=?;",new Object[]{dbMSG,dbDate,dbTime,dbName});
	  }
 }
 /******读取dbName对应的信息，最新的一条；没有则返回null******/
 public String selectDB(String dbName,String dbMSG,int dbDate,int dbTime,boolean isINFO)   
{
	// Only dbName and isINFO take part in the lookup; the other parameters are not used.
	String selectDB=isINFO?"SELECT INFO_MSG FROM TB_APK_INFO WHERE INFO_NAME=? ORDER BY id DESC LIMIT 1;"
			:"SELECT USER_MSG FROM TB_APK_USER WHERE USER_NAME=? ORDER BY id DESC LIMIT 1;";
	Cursor cursor=this.getReadableDatabase().rawQuery(selectDB, new String[]{dbName});
	String msg=cursor.moveToFirst()?cursor.getString(0):null;
	cursor.close();
	return msg;
	
}

}

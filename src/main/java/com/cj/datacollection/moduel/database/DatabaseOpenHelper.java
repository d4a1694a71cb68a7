/*
 * Builds and upgrades the app's greenDAO SQLite schema. onCreate builds the schema on first
 * install. onUpgrade picks one version-specific step from the switch on oldVersion, then runs
 * MigrationHelper over every current DAO. Coming from version 2 instead moves rows from a legacy
 * "data" table into DataFormat entities and skips that final migration. cursorToDataFormat turns
 * each legacy row into a DataFormat.
 */
package com.cj.datacollection.moduel.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSON;
import com.cj.datacollection.moduel.AppSession;
import com.cj.datacollection.moduel.db.greendao.AppDepartDao;
import com.cj.datacollection.moduel.db.greendao.AppIndustryDao;
import com.cj.datacollection.moduel.db.greendao.AppLoginInfoDao;
import com.cj.datacollection.moduel.db.greendao.AppUnitDao;
import com.cj.datacollection.moduel.db.greendao.AppUserDao;
import com.cj.datacollection.moduel.db.greendao.AppUserUnitDao;
import com.cj.datacollection.moduel.db.greendao.DaoMaster;
import com.cj.datacollection.moduel.db.greendao.DaoSession;
import com.cj.datacollection.moduel.db.greendao.DataFormatDao;
import com.cj.datacollection.moduel.db.greendao.TbResouceTemplateBListBeanDao;
import com.cj.datacollection.moduel.db.greendao.TbResouceTemplateTBeanDao;
import com.cj.datacollection.moduel.db.greendao.TemplateBListDao;
import com.cj.datacollection.moduel.db.greendao.TemplateTDao;
import com.cj.datacollection.moduel.db.greendao.TemplateTypeEntityDao;
import com.cj.datacollection.moduel.db.greendao.UserDefaultTemplateDao;
import com.cj.datacollection.moduel.main.entity.DataFormat;
import com.cj.datacollection.utils.DateUtils;
import com.cj.datacollection.utils.LogUtils2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;
import java.util.List;

/**
 * Overriding onUpgrade without calling super replaces DevOpenHelper's own upgrade behaviour, which
 * drops and recreates all tables.
 */
public class DatabaseOpenHelper extends DaoMaster.DevOpenHelper {

	public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory);
	}

	@Override
	public void onCreate(Database db) {
		// The inherited onCreate creates every table the DaoMaster knows about; the log line only
		// marks that it ran.
		super.onCreate(db);
		LogUtils2.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>onCreate>>>>>>>>>>>>>>>>>>");
	}

	@Override
	public void onUpgrade(Database db, int oldVersion, int newVersion) {
		LogUtils2.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>DBUpdate>>>>>>>>>>>>>>>>>>>>>>>>>>>>"+oldVersion+">>>>>>>"+newVersion);
		boolean skip=false;
		// Each case ends in break, so exactly one step runs per upgrade; newVersion is only
		// logged. For example, going from 20 to 27 creates the App* tables, then runs the final
		// migration. An old version with no case, such as 19, gets only the final migration.
		switch(oldVersion){
		case 2:
			// Passing true makes each create "if not exists", so repeating these tables in
			// createAllTables below does not fail.
			DataFormatDao.createTable(db, true);
			TbResouceTemplateBListBeanDao.createTable(db, true);
			TbResouceTemplateTBeanDao.createTable(db, true);
			DaoMaster.createAllTables(db, true);
			//数据表转移
			String select = "select name from sqlite_master where type='table' and name='data';";
			android.database.Cursor c =db.rawQuery(select,null);
			try{
			if(c!=null&&c.moveToFirst()){
				List<DataFormat> listData = new ArrayList();
				select = "select * from data";
				android.database.Cursor cursor=db.rawQuery(select,null);
				try{
				if(cursor.getCount()>0)
				{
					// A fresh cursor sits before the first row, so moveToNext visits every row,
					// starting with the first.
					while(cursor.moveToNext())
					{
						listData.add(cursorToDataFormat(cursor));
					}
				}
				}finally{
				// The inner cursor is closed here even if parsing a row throws, and the outer
				// cursor c is closed in its own finally.
				if(cursor!=null&&!cursor.isClosed())
				{
					cursor.close();
				}
				}
				// A DaoSession is built on the database being upgraded, so the inserts run in the
				// same connection as the upgrade.
				DaoMaster newDaoMaster = new DaoMaster(db);
				DaoSession mDaoSession = newDaoMaster.newSession();
				AbstractDao dataDao = mDaoSession.getDataFormatDao();
				for(int i=0;i<listData.size();i++)
				{
					DataFormat dataFormat = listData.get(i);
					if(dataFormat!=null)
					{
						dataDao.insert(dataFormat);
					}
				}
				// The legacy table is dropped only after every insert has finished; an exception
				// earlier leaves it in place.
				db.execSQL("drop table if exists data");
			}
			}finally{
			if(c!=null&&!c.isClosed())
			{
				c.close();
			}
			}
			// Only this path skips the migration below; its createAllTables has already made every
			// table in the current schema.
			skip=true;
			break;
		case 9:
			MigrationHelper.getInstance().migrate(db, TbResouceTemplateBListBeanDao.class,TbResouceTemplateTBeanDao.class);
			break;
		case 12:
			// The idcard_data table is dropped and nothing takes its place.
			db.execSQL("drop table if exists idcard_data");
			break;
		case 13:
			TemplateTypeEntityDao.createTable(db, true);
			break;
		case 14:
			// Both old template tables are dropped, and only the user-default template table is
			// created in their place.
			db.execSQL("drop table if exists template");
			db.execSQL("drop table if exists template_default");
			UserDefaultTemplateDao.createTable(db, true);
			break;
		case 15:
			db.execSQL("drop table if exists template_group");
			db.execSQL("drop table if exists template_item");

			TbResouceTemplateTBeanDao.createTable(db, true);
			TbResouceTemplateBListBeanDao.createTable(db, true);
			break;
		case 17:
			MigrationHelper.getInstance().migrate(db, DataFormatDao.class);
			break;
		case 18:
			MigrationHelper.getInstance().migrate(db, TemplateTypeEntityDao.class);
			break;
		case 20:
			AppDepartDao.createTable(db,true);
			AppIndustryDao.createTable(db,true);
			AppLoginInfoDao.createTable(db,true);
			AppUnitDao.createTable(db,true);
			AppUserUnitDao.createTable(db,true);
			AppUserDao.createTable(db,true);
			break;
		case 21:
			MigrationHelper.getInstance().migrate(db, AppUserUnitDao.class);
			MigrationHelper.getInstance().migrate(db, AppUserDao.class);
			break;
		case 22:
			MigrationHelper.getInstance().migrate(db, AppIndustryDao.class);
			break;
		case 23:
			MigrationHelper.getInstance().migrate(db, AppLoginInfoDao.class);
			break;
		case 25:
			MigrationHelper.getInstance().migrate(db, AppLoginInfoDao.class);
			break;
		case 26:
			MigrationHelper.getInstance().migrate(db, AppLoginInfoDao.class);
			break;
		}
		// Every old version other than 2 then brings each table to the current schema, keeping its rows.
		if(!skip){
			MigrationHelper.getInstance().migrate(db, AppDepartDao.class, AppIndustryDao.class, AppLoginInfoDao.class, AppUnitDao.class,
					AppUserDao.class, AppUserUnitDao.class, DataFormatDao.class, TemplateBListDao.class, TemplateTDao.class,
					TemplateTypeEntityDao.class, UserDefaultTemplateDao.class);
		}
	}
	/**
	 * The dataStr column holds a JSON array. Its first element is parsed as the DataFormat body,
	 * after trim strips surrounding whitespace from the array text. For example, a value like
	 * [{...}] yields the object text {...}. The other legacy columns then overwrite the upload
	 * flag, id, send date, template and unit fields. The equipment type code comes from
	 * AppSession, not from the row.
	 */
	private DataFormat cursorToDataFormat(Cursor cursor){
		DataFormat format = JSON.parseObject(JSON.parseArray(cursor.getString(cursor.getColumnIndex("dataStr")).trim())
				.getString(0), DataFormat.class);
		format.setUploadflag(cursor.getInt(cursor.getColumnIndex("flag")));
		format.setId(cursor.getString(cursor.getColumnIndex("idStr")));
		format.setUploadtime(DateUtils.parseDate(cursor.getString(cursor.getColumnIndex("Senddate"))));
		format.setCaijitemplatepk(cursor.getString(cursor.getColumnIndex("templateId")));
		format.setCaijiunitcode(cursor.getString(cursor.getColumnIndex("unitCode")));
		format.setCaijiindustryname(cursor.getString(cursor.getColumnIndex("unitName")));
		format.setCaijiequiptypecode(AppSession.equipTypeCode);
		format.setUserPhone(cursor.getString(cursor.getColumnIndex("userPhone")));
		format.setCaijidatatypepk(cursor.getString(cursor.getColumnIndex("infoTypeId")));
		format.setCaijidatatypename(cursor.getString(cursor.getColumnIndex("infoTypeName")));
		return format;
	}
}

/*
 * Defines an eleven-table SQLite schema at version SCHEMA_VERSION and is where callers begin. An
 * OpenHelper subclass creates the tables, or in DevOpenHelper drops and rebuilds them. The
 * constructor registers one DAO class per table, and newSession builds DaoSession objects from
 * that registration map. createAllTables, dropAllTables and the constructor each name the same DAO
 * classes, so a new table has to be added to all three lists.
 */
package com.cj.datacollection.moduel.db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends org.greenrobot.greendao.AbstractDaoMaster {
    /**
     * Handed to the Android open helper as the database version; raising it makes an existing file
     * go through onUpgrade, which in DevOpenHelper wipes every table.
     */
    public static final int SCHEMA_VERSION = 27;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO issues its own CREATE TABLE; with ifNotExists false, any table that already
        // exists makes the statement fail.
        AppDepartDao.createTable(db, ifNotExists);
        AppIndustryDao.createTable(db, ifNotExists);
        AppLoginInfoDao.createTable(db, ifNotExists);
        AppUnitDao.createTable(db, ifNotExists);
        AppUserDao.createTable(db, ifNotExists);
        AppUserUnitDao.createTable(db, ifNotExists);
        DataFormatDao.createTable(db, ifNotExists);
        TemplateBListDao.createTable(db, ifNotExists);
        TemplateTDao.createTable(db, ifNotExists);
        TemplateTypeEntityDao.createTable(db, ifNotExists);
        UserDefaultTemplateDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AppDepartDao.dropTable(db, ifExists);
        AppIndustryDao.dropTable(db, ifExists);
        AppLoginInfoDao.dropTable(db, ifExists);
        AppUnitDao.dropTable(db, ifExists);
        AppUserDao.dropTable(db, ifExists);
        AppUserUnitDao.dropTable(db, ifExists);
        DataFormatDao.dropTable(db, ifExists);
        TemplateBListDao.dropTable(db, ifExists);
        TemplateTDao.dropTable(db, ifExists);
        TemplateTypeEntityDao.dropTable(db, ifExists);
        UserDefaultTemplateDao.dropTable(db, ifExists);
    }
    
    /**
     * Pins the version passed to the platform helper to SCHEMA_VERSION, so callers supply only a
     * context, a file name and an optional cursor factory.
     */
    public static abstract class OpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because the tables are absent both on a fresh file and after
            // DevOpenHelper has dropped them.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade and creates them again. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping with IF EXISTS lets the upgrade continue when some tables were never
            // created. All data is discarded before the tables are rebuilt empty through onCreate(db).
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database interface so both constructors take
        // the same registration path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registerDaoClass puts a DaoConfig into daoConfigMap keyed by the DAO class;
        // DaoSession looks configs up by that key, so a DAO missing here makes daoConfigMap.get
        // return null and session construction throw a NullPointerException.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AppDepartDao.class);
        registerDaoClass(AppIndustryDao.class);
        registerDaoClass(AppLoginInfoDao.class);
        registerDaoClass(AppUnitDao.class);
        registerDaoClass(AppUserDao.class);
        registerDaoClass(AppUserUnitDao.class);
        registerDaoClass(DataFormatDao.class);
        registerDaoClass(TemplateBListDao.class);
        registerDaoClass(TemplateTDao.class);
        registerDaoClass(TemplateTypeEntityDao.class);
        registerDaoClass(UserDefaultTemplateDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches entities by key inside the session, so loading the same key twice
        // there returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the cache, for example IdentityScopeType.None to get a fresh
        // object on every read.
        return new DaoSession(db, type, daoConfigMap);
    }
    
}

package com.cj.datacollection.moduel.db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.g.d_2;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends org.greenrobot.greendao.b_2 {
    /**
     * Raising this number sends existing databases through the DevOpenHelper upgrade below, which
     * drops every table, so all stored rows are lost.
     */
    public static final int SCHEMA_VERSION = 27;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.greenrobot.greendao.g.a_2 db, boolean ifNotExists) {
        // Every DAO registered in the constructor needs a createTable call here and a dropTable
        // call below, or its table will be missing after a create or an upgrade.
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
    public static void dropAllTables(org.greenrobot.greendao.g.a_2 db, boolean ifExists) {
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
    
    public static abstract class OpenHelper extends org.greenrobot.greendao.g.b_2 {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void a(org.greenrobot.greendao.g.a_2 db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is used because a newly created database has none of these tables. A table
            // that already existed would make the create fail.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade and creates them again. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void a(org.greenrobot.greendao.g.a_2 db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping with IF EXISTS lets the upgrade continue when some tables were never
            // created. All data is discarded before the tables are rebuilt empty through a(db).
            dropAllTables(db, true);
            a(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new d_2(db));
    }

    public DaoMaster(org.greenrobot.greendao.g.a_2 db) {
        super(db, SCHEMA_VERSION);
        a(AppDepartDao.class);
        a(AppIndustryDao.class);
        a(AppLoginInfoDao.class);
        a(AppUnitDao.class);
        a(AppUserDao.class);
        a(AppUserUnitDao.class);
        a(DataFormatDao.class);
        a(TemplateBListDao.class);
        a(TemplateTDao.class);
        a(TemplateTypeEntityDao.class);
        a(UserDefaultTemplateDao.class);
    }

    public DaoSession newSession() {
        // Session identity scope gives each new session its own scope rather than one shared by
        // all sessions.
        return new DaoSession(a, IdentityScopeType.Session, b);
    }
    
}

/*
 * Stores AppUserUnit objects in the SQLite table app_user_unit for greenDAO's AbstractDao, keyed
 * by a text ID, with twelve further text columns and a date column kept as milliseconds.
 * Properties ordinals, createTable order, bindValues slots and readEntity offsets share one order
 * and change together. It hands its session to each attached entity. It also serves a query,
 * compiled once and reused, that lists the rows whose APP_ID equals a given value.
 */
package com.cj.datacollection.moduel.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cj.datacollection.moduel.entity.AppUserUnit;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "app_user_unit".
 */
public class AppUserUnitDao extends AbstractDao<AppUserUnit, String> {

    public static final String TABLENAME = "app_user_unit";

    /**
     * Properties of entity AppUserUnit.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * AppId at ordinal 1 is the column the cached query below matches against.
         */
        public final static Property AppId = new Property(1, String.class, "appId", false, "APP_ID");
        public final static Property DepartId = new Property(2, String.class, "departId", false, "DEPART_ID");
        public final static Property UnitId = new Property(3, String.class, "unitId", false, "UNIT_ID");
        public final static Property UnitCode = new Property(4, String.class, "unitCode", false, "UNIT_CODE");
        public final static Property IndustryId = new Property(5, String.class, "industryId", false, "INDUSTRY_ID");
        public final static Property IndustryCode = new Property(6, String.class, "industryCode", false, "INDUSTRY_CODE");
        public final static Property AppName = new Property(7, String.class, "appName", false, "APP_NAME");
        public final static Property AppType = new Property(8, String.class, "appType", false, "APP_TYPE");
        public final static Property AppVersion = new Property(9, String.class, "appVersion", false, "APP_VERSION");
        public final static Property RegAdd = new Property(10, String.class, "regAdd", false, "REG_ADD");
        public final static Property Mac = new Property(11, String.class, "mac", false, "MAC");
        public final static Property Status = new Property(12, String.class, "status", false, "STATUS");
        /**
         * RegTime is the only non-String property, a Date stored in the INTEGER column REG_TIME as
         * milliseconds.
         */
        public final static Property RegTime = new Property(13, java.util.Date.class, "regTime", false, "REG_TIME");
    }

    /**
     * Kept so attachEntity can pass this session to every AppUserUnit it attaches.
     */
    private DaoSession daoSession;

    public AppUserUnitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left untouched instead of causing an SQLite
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is the only NOT NULL column; REG_TIME, the last column at ordinal 13, is INTEGER so
        // the stored milliseconds compare numerically.
        db.execSQL("CREATE TABLE " + constraint + "\"app_user_unit\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"APP_ID\" TEXT," + // 1: appId
                "\"DEPART_ID\" TEXT," + // 2: departId
                "\"UNIT_ID\" TEXT," + // 3: unitId
                "\"UNIT_CODE\" TEXT," + // 4: unitCode
                "\"INDUSTRY_ID\" TEXT," + // 5: industryId
                "\"INDUSTRY_CODE\" TEXT," + // 6: industryCode
                "\"APP_NAME\" TEXT," + // 7: appName
                "\"APP_TYPE\" TEXT," + // 8: appType
                "\"APP_VERSION\" TEXT," + // 9: appVersion
                "\"REG_ADD\" TEXT," + // 10: regAdd
                "\"MAC\" TEXT," + // 11: mac
                "\"STATUS\" TEXT," + // 12: status
                "\"REG_TIME\" INTEGER);"); // 13: regTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false a missing table makes the drop fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"app_user_unit\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppUserUnit entity) {
        // Null fields below are not bound, so clearing the reused statement is what makes those
        // slots NULL rather than the prior entity's values.
        stmt.clearBindings();
 
        // Each field binds one slot above its ordinal; for example mac, ordinal 11, goes to slot
        // 12.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(2, appId);
        }
 
        String departId = entity.getDepartId();
        if (departId != null) {
            stmt.bindString(3, departId);
        }
 
        String unitId = entity.getUnitId();
        if (unitId != null) {
            stmt.bindString(4, unitId);
        }
 
        String unitCode = entity.getUnitCode();
        if (unitCode != null) {
            stmt.bindString(5, unitCode);
        }
 
        String industryId = entity.getIndustryId();
        if (industryId != null) {
            stmt.bindString(6, industryId);
        }
 
        String industryCode = entity.getIndustryCode();
        if (industryCode != null) {
            stmt.bindString(7, industryCode);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(8, appName);
        }
 
        String appType = entity.getAppType();
        if (appType != null) {
            stmt.bindString(9, appType);
        }
 
        String appVersion = entity.getAppVersion();
        if (appVersion != null) {
            stmt.bindString(10, appVersion);
        }
 
        String regAdd = entity.getRegAdd();
        if (regAdd != null) {
            stmt.bindString(11, regAdd);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(12, mac);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(13, status);
        }
 
        // regTime takes slot 14 as milliseconds, so a Date whose getTime() is 2000 is stored as
        // 2000; null leaves the slot NULL.
        java.util.Date regTime = entity.getRegTime();
        if (regTime != null) {
            stmt.bindLong(14, regTime.getTime());
        }
    }

    /**
     * Wrapping the platform statement keeps a single binding order for both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppUserUnit entity) {
        // the same bindings as above, on the platform statement
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void attachEntity(AppUserUnit entity) {
        // The base class attaches first and then the session is set on the entity, so every
        // attached AppUserUnit can reach it.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the text key at the entity's starting offset for the base class's lookup of
        // already loaded objects.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public AppUserUnit readEntity(Cursor cursor, int offset) {
        // Columns are passed in ordinal order to the all-fields constructor, so its parameter
        // order must match; REG_TIME at offset + 13 becomes a Date or null.
        AppUserUnit entity = new AppUserUnit(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // appId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // departId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // unitId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // unitCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // industryId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // industryCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // appName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // appType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // appVersion
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // regAdd
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // mac
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // status
            cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13)) // regTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AppUserUnit entity, int offset) {
        // Overwrites every field of an existing object, id included, with the row's current
        // values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAppId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDepartId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUnitId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUnitCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIndustryId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIndustryCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAppName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAppType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAppVersion(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRegAdd(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMac(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStatus(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // A NULL REG_TIME sets a null regTime instead of a Date at 0.
        entity.setRegTime(cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13)));
    }

    @Override
    protected final String updateKeyAfterInsert(AppUserUnit entity, long rowId) {
        // The key is the text ID, so the row id from the insert is ignored.
        return entity.getId();
    }

    @Override
    public String getKey(AppUserUnit entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean hasKey(AppUserUnit entity) {
        // A non-null id counts as having a key, which save uses to choose update over insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update statements for AppUserUnit.
        return true;
    }

    /**
     * Stays null until the first call below builds it; after that every call on any thread shares
     * this one compiled query.
     */
    private Query<AppUserUnit> appUser_TbAppUnitsQuery;

    /** Internal query to resolve the "tbAppUnits" to-many relationship of AppUser. */
    public List<AppUserUnit> _queryAppUser_TbAppUnits(String appId) {
        // Locking on the DAO means two threads arriving together build only one Query, and the
        // check runs inside the lock so the second thread sees the first one's result.
        synchronized (this) {
            if (appUser_TbAppUnitsQuery == null) {
                QueryBuilder<AppUserUnit> queryBuilder = queryBuilder();
                // eq(null) puts a bind parameter into the WHERE clause at index 0 rather than a
                // fixed value; the real appId is supplied per call below.
                queryBuilder.where(Properties.AppId.eq(null));
                appUser_TbAppUnitsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own copy of the shared query, so setting a
        // parameter here cannot change the value another thread is about to run with.
        Query<AppUserUnit> query = appUser_TbAppUnitsQuery.forCurrentThread();
        // Index 0 is the single condition added above; an appId of "A1" makes the query select
        // rows where APP_ID equals "A1".
        query.setParameter(0, appId);
        // Runs the query and loads each matching row through this DAO into a new list; no matching
        // rows gives an empty list.
        return query.list();
    }

}

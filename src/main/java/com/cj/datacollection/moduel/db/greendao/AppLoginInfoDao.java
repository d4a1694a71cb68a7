/*
 * Maps AppLoginInfo objects to rows of the "app_login" SQLite table through greenDAO, keyed by the
 * string appId. The static createTable and dropTable methods manage the schema. The bindValues
 * methods write an entity's fields into a prepared statement, and the two readEntity overloads
 * build or refill an entity from a cursor row starting at a given column offset. Four orders must
 * stay aligned: the Property indices, the CREATE TABLE column order, the 1-based bind positions
 * and the cursor offsets, with bind position always equal to property index plus one. Entities
 * passed to attachEntity receive the DaoSession stored by the constructor.
 */
package com.cj.datacollection.moduel.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cj.datacollection.moduel.entity.AppLoginInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "app_login".
*/
public class AppLoginInfoDao extends org.greenrobot.greendao.AbstractDao<AppLoginInfo, String> {

    /**
     * The SQL in createTable, dropTable and the schema text spells out "app_login" itself rather
     * than using this constant, so renaming the table means editing every one of those strings.
     */
    public static final String TABLENAME = "app_login";

    /**
     * Properties of entity AppLoginInfo.
     */
    public static class Properties {
        /**
         * The fourth argument marks appId as the primary key. Its ordinal 0 is cursor column
         * offset+0 and bind position 1.
         */
        public final static Property AppId = new Property(0, String.class, "appId", true, "APP_ID");
        /**
         * Boolean properties are stored in INTEGER columns as 1 or 0, which is why they are bound
         * with bindLong and read with getShort.
         */
        public final static Property IsWebManager = new Property(1, boolean.class, "isWebManager", false, "IS_WEB_MANAGER");
        public final static Property IsDeviceManager = new Property(2, boolean.class, "isDeviceManager", false, "IS_DEVICE_MANAGER");
        public final static Property DeviceManagerId = new Property(3, String.class, "deviceManagerId", false, "DEVICE_MANAGER_ID");
        public final static Property PlatformCode = new Property(4, String.class, "platformCode", false, "PLATFORM_CODE");
        public final static Property PlatFormId = new Property(5, String.class, "platFormId", false, "PLAT_FORM_ID");
        public final static Property ApiUrl = new Property(6, String.class, "apiUrl", false, "API_URL");
        public final static Property WebUrl = new Property(7, String.class, "webUrl", false, "WEB_URL");
        public final static Property WebName = new Property(8, String.class, "webName", false, "WEB_NAME");
        public final static Property ParentName = new Property(9, String.class, "parentName", false, "PARENT_NAME");
        public final static Property ParentId = new Property(10, String.class, "parentId", false, "PARENT_ID");
        public final static Property IsLogin = new Property(11, boolean.class, "isLogin", false, "IS_LOGIN");
        public final static Property Token = new Property(12, String.class, "token", false, "TOKEN");
        public final static Property AppCode = new Property(13, String.class, "appCode", false, "APP_CODE");
    }

    /**
     * Kept only so attachEntity can hand the same session to each attached entity.
     */
    private DaoSession daoSession;


    public AppLoginInfoDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS "app_login", so it
        // can run against a database that already has the table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"app_login\" (" +
                "\"APP_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: appId
                "\"IS_WEB_MANAGER\" INTEGER NOT NULL ," + // 1: isWebManager
                "\"IS_DEVICE_MANAGER\" INTEGER NOT NULL ," + // 2: isDeviceManager
                "\"DEVICE_MANAGER_ID\" TEXT," + // 3: deviceManagerId
                "\"PLATFORM_CODE\" TEXT," + // 4: platformCode
                "\"PLAT_FORM_ID\" TEXT," + // 5: platFormId
                "\"API_URL\" TEXT," + // 6: apiUrl
                "\"WEB_URL\" TEXT," + // 7: webUrl
                "\"WEB_NAME\" TEXT," + // 8: webName
                "\"PARENT_NAME\" TEXT," + // 9: parentName
                "\"PARENT_ID\" TEXT," + // 10: parentId
                "\"IS_LOGIN\" INTEGER NOT NULL ," + // 11: isLogin
                "\"TOKEN\" TEXT," + // 12: token
                "\"APP_CODE\" TEXT);"); // 13: appCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false the DROP fails when the table is absent, and the call surfaces that
        // failure.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"app_login\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppLoginInfo entity) {
        // Null string fields are skipped rather than bound. Clearing first makes every skipped
        // slot NULL instead of keeping a value left from the previous entity bound to this reused
        // statement.
        stmt.clearBindings();
 
        String appId = entity.getAppId();
        if (appId != null) {
            // If appId is null its slot stays NULL, and the APP_ID column's NOT NULL constraint
            // makes the database reject the row.
            stmt.bindString(1, appId);
        }
        // Primitive booleans cannot be null, so these three flags are bound unconditionally, with
        // true written as 1 and false as 0.
        stmt.bindLong(2, entity.getIsWebManager() ? 1L: 0L);
        stmt.bindLong(3, entity.getIsDeviceManager() ? 1L: 0L);
 
        String deviceManagerId = entity.getDeviceManagerId();
        if (deviceManagerId != null) {
            stmt.bindString(4, deviceManagerId);
        }
 
        String platformCode = entity.getPlatformCode();
        if (platformCode != null) {
            stmt.bindString(5, platformCode);
        }
 
        String platFormId = entity.getPlatFormId();
        if (platFormId != null) {
            stmt.bindString(6, platFormId);
        }
 
        String apiUrl = entity.getApiUrl();
        if (apiUrl != null) {
            stmt.bindString(7, apiUrl);
        }
 
        String webUrl = entity.getWebUrl();
        if (webUrl != null) {
            stmt.bindString(8, webUrl);
        }
 
        String webName = entity.getWebName();
        if (webName != null) {
            stmt.bindString(9, webName);
        }
 
        String parentName = entity.getParentName();
        if (parentName != null) {
            stmt.bindString(10, parentName);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(11, parentId);
        }
        // Bind position 12 is isLogin, property index 11. Columns 11 and 13 on either side are
        // strings that may be skipped, but this slot is always set.
        stmt.bindLong(12, entity.getIsLogin() ? 1L: 0L);
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(13, token);
        }
 
        String appCode = entity.getAppCode();
        if (appCode != null) {
            stmt.bindString(14, appCode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppLoginInfo entity) {
        // Same column mapping as the DatabaseStatement overload above, for the Android
        // SQLiteStatement type. Any change to one must be repeated in the other, or the two write
        // paths will store different rows.
        stmt.clearBindings();
 
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(1, appId);
        }
        stmt.bindLong(2, entity.getIsWebManager() ? 1L: 0L);
        stmt.bindLong(3, entity.getIsDeviceManager() ? 1L: 0L);
 
        String deviceManagerId = entity.getDeviceManagerId();
        if (deviceManagerId != null) {
            stmt.bindString(4, deviceManagerId);
        }
 
        String platformCode = entity.getPlatformCode();
        if (platformCode != null) {
            stmt.bindString(5, platformCode);
        }
 
        String platFormId = entity.getPlatFormId();
        if (platFormId != null) {
            stmt.bindString(6, platFormId);
        }
 
        String apiUrl = entity.getApiUrl();
        if (apiUrl != null) {
            stmt.bindString(7, apiUrl);
        }
 
        String webUrl = entity.getWebUrl();
        if (webUrl != null) {
            stmt.bindString(8, webUrl);
        }
 
        String webName = entity.getWebName();
        if (webName != null) {
            stmt.bindString(9, webName);
        }
 
        String parentName = entity.getParentName();
        if (parentName != null) {
            stmt.bindString(10, parentName);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(11, parentId);
        }
        stmt.bindLong(12, entity.getIsLogin() ? 1L: 0L);
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(13, token);
        }
 
        String appCode = entity.getAppCode();
        if (appCode != null) {
            stmt.bindString(14, appCode);
        }
    }

    @Override
    protected final void attachEntity(AppLoginInfo entity) {
        super.attachEntity(entity);
        // Runs after the superclass bookkeeping and gives the entity the session passed to this
        // DAO's constructor.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column, so the key sits at offset+0. A
        // NULL there yields a null key instead of a string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public AppLoginInfo readEntity(Cursor cursor, int offset) {
        // Each field reads cursor index offset+n, where n is its property index. For example, with
        // offset 3, isLogin (index 11) comes from cursor column 14. A boolean is true for any
        // nonzero stored value, and nullable strings become null when the column is SQL NULL.
        AppLoginInfo entity = new AppLoginInfo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // appId
            cursor.getShort(offset + 1) != 0, // isWebManager
            cursor.getShort(offset + 2) != 0, // isDeviceManager
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deviceManagerId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // platformCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // platFormId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // apiUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // webUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // webName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // parentName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // parentId
            cursor.getShort(offset + 11) != 0, // isLogin
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // token
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // appCode
        );
        return entity;
    }
     
    /**
     * Refills an existing instance in place using the same offset arithmetic as the
     * constructor-based overload, so both must change together.
     */
    @Override
    public void readEntity(Cursor cursor, AppLoginInfo entity, int offset) {
        entity.setAppId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIsWebManager(cursor.getShort(offset + 1) != 0);
        entity.setIsDeviceManager(cursor.getShort(offset + 2) != 0);
        entity.setDeviceManagerId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPlatformCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPlatFormId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setApiUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWebUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWebName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setParentName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setParentId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsLogin(cursor.getShort(offset + 11) != 0);
        entity.setToken(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAppCode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /**
     * The key is the appId string itself, not the SQLite rowId, so rowId is ignored and the
     * entity's own appId is returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(AppLoginInfo entity, long rowId) {
        return entity.getAppId();
    }
    
    @Override
    public String getKey(AppLoginInfo entity) {
        // A null entity yields a null key here rather than a NullPointerException, unlike hasKey
        // below.
        if(entity != null) {
            return entity.getAppId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean hasKey(AppLoginInfo entity) {
        // An entity counts as keyed only when appId is non-null. A null entity would throw here,
        // since getAppId is called on it directly.
        return entity.getAppId() != null;
    }

    /**
     * Returning true tells greenDAO that rows of this table may be updated and refreshed in place
     * through this DAO.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

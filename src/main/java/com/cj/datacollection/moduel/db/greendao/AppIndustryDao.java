/*
 * Stores AppIndustry objects in the SQLite table app_industry on behalf of greenDAO's AbstractDao,
 * keyed by a text ID with eleven further nullable text columns. The Properties ordinals, the
 * column order in createTable, the 1-based slots in bindValues and the 0-based cursor offsets in
 * both readEntity overloads follow one shared order, so adding or moving a column means changing
 * all four together. Writes pass through bindValues and reads through readKey and readEntity. The
 * key methods tell the base class that the ID string, not SQLite's row id, identifies a row.
 */
package com.cj.datacollection.moduel.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cj.datacollection.moduel.entity.AppIndustry;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "app_industry".
 */
public class AppIndustryDao extends AbstractDao<AppIndustry, String> {

    /**
     * Must equal the quoted table name written into createTable and dropTable, so renaming the
     * table means changing all three strings together.
     */
    public static final String TABLENAME = "app_industry";

    /**
     * Properties of entity AppIndustry.
     */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal is the cursor offset and one less than the bind slot, so IndustryCode with
         * ordinal 3 is read at offset + 3 and bound at slot 4. Id is the only property flagged as
         * primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property AppId = new Property(1, String.class, "appId", false, "APP_ID");
        public final static Property IndustryName = new Property(2, String.class, "industryName", false, "INDUSTRY_NAME");
        public final static Property IndustryCode = new Property(3, String.class, "industryCode", false, "INDUSTRY_CODE");
        public final static Property Departid = new Property(4, String.class, "departid", false, "DEPARTID");
        /**
         * The spelling DataWeigth is shared by the field, its getter and the column DATA_WEIGTH;
         * conditions built from this Property only match the table created below while both keep
         * that exact text.
         */
        public final static Property DataWeigth = new Property(5, String.class, "dataWeigth", false, "DATA_WEIGTH");
        public final static Property CreateUser = new Property(6, String.class, "createUser", false, "CREATE_USER");
        public final static Property CreateTime = new Property(7, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateUser = new Property(8, String.class, "updateUser", false, "UPDATE_USER");
        public final static Property DataSource = new Property(9, String.class, "dataSource", false, "DATA_SOURCE");
        public final static Property EnableFlag = new Property(10, String.class, "enableFlag", false, "ENABLE_FLAG");
        public final static Property UpdateTime = new Property(11, String.class, "updateTime", false, "UPDATE_TIME");
    }

    /**
     * Passes config and session to the base class only; nothing here stores the session and there
     * is no attachEntity override, so loaded AppIndustry objects receive no session reference.
     */
    public AppIndustryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins "CREATE TABLE IF NOT EXISTS", so running it
        // on a database that already has the table does nothing instead of raising an SQLite
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is the only NOT NULL column, so inserting an AppIndustry whose id is null fails on
        // that constraint; every other column simply stores NULL for a null field.
        db.execSQL("CREATE TABLE " + constraint + "\"app_industry\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"APP_ID\" TEXT," + // 1: appId
                "\"INDUSTRY_NAME\" TEXT," + // 2: industryName
                "\"INDUSTRY_CODE\" TEXT," + // 3: industryCode
                "\"DEPARTID\" TEXT," + // 4: departid
                "\"DATA_WEIGTH\" TEXT," + // 5: dataWeigth
                "\"CREATE_USER\" TEXT," + // 6: createUser
                "\"CREATE_TIME\" TEXT," + // 7: createTime
                "\"UPDATE_USER\" TEXT," + // 8: updateUser
                "\"DATA_SOURCE\" TEXT," + // 9: dataSource
                "\"ENABLE_FLAG\" TEXT," + // 10: enableFlag
                "\"UPDATE_TIME\" TEXT);"); // 11: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQLite error instead
        // of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"app_industry\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppIndustry entity) {
        // The base class reuses one compiled statement for many entities, and null fields below
        // are skipped rather than bound, so clearing first is what turns a skipped slot into NULL;
        // without it a null appId would keep the previous entity's appId.
        stmt.clearBindings();
 
        // Statement slots are 1-based, so the field with ordinal 0 binds at slot 1 and each later
        // field at its ordinal plus one, ending with updateTime at slot 12.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(2, appId);
        }
 
        String industryName = entity.getIndustryName();
        if (industryName != null) {
            stmt.bindString(3, industryName);
        }
 
        String industryCode = entity.getIndustryCode();
        if (industryCode != null) {
            stmt.bindString(4, industryCode);
        }
 
        String departid = entity.getDepartid();
        if (departid != null) {
            stmt.bindString(5, departid);
        }
 
        String dataWeigth = entity.getDataWeigth();
        if (dataWeigth != null) {
            stmt.bindString(6, dataWeigth);
        }
 
        String createUser = entity.getCreateUser();
        if (createUser != null) {
            stmt.bindString(7, createUser);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(8, createTime);
        }
 
        String updateUser = entity.getUpdateUser();
        if (updateUser != null) {
            stmt.bindString(9, updateUser);
        }
 
        String dataSource = entity.getDataSource();
        if (dataSource != null) {
            stmt.bindString(10, dataSource);
        }
 
        String enableFlag = entity.getEnableFlag();
        if (enableFlag != null) {
            stmt.bindString(11, enableFlag);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(12, updateTime);
        }
    }

    /**
     * Wrapping the platform statement lets both overloads run the single binding order defined
     * above, so slot numbers only ever need changing in one place.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppIndustry entity) {
        // the same bindings as above, on the platform statement
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at the entity's starting offset, letting the base class look
        // up an already loaded object for that key before building a new one; offset is nonzero
        // when these columns follow other columns in a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public AppIndustry readEntity(Cursor cursor, int offset) {
        // Values go to the all-fields constructor in ordinal order and a SQL NULL becomes a null
        // field; the constructor's parameter order must keep matching the column order or values
        // land in the wrong fields.
        AppIndustry entity = new AppIndustry(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // appId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // industryName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // industryCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // departid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dataWeigth
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // createUser
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // createTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // updateUser
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // dataSource
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // enableFlag
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // updateTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AppIndustry entity, int offset) {
        // Refreshes an existing object in place, overwriting every field including id with the
        // row's values, so unsaved local changes are replaced.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAppId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIndustryName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIndustryCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDepartid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDataWeigth(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateUser(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreateTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUpdateUser(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDataSource(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEnableFlag(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUpdateTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected final String updateKeyAfterInsert(AppIndustry entity, long rowId) {
        // The key is the text ID the caller set, not SQLite's row id, so rowId is ignored and the
        // entity is left unchanged after an insert.
        return entity.getId();
    }

    @Override
    public String getKey(AppIndustry entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean hasKey(AppIndustry entity) {
        // A non-null id counts as having a key; greenDAO's save relies on this to choose update
        // over insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update statements for this entity type.
        return true;
    }

}

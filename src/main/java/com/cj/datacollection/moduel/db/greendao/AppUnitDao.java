/*
 * Maps AppUnit objects to rows of the SQLite table app_unit and back, as a greenDAO AbstractDao
 * keyed by the String id. The Properties ordinals, the column order in createTable, the 1-based
 * bind indexes in both bindValues methods and the cursor offsets in both readEntity methods all
 * follow one shared order of 26 columns, so a column that is added or moved must be changed in all
 * of them together. Writes go from the entity through bindValues into a statement, and reads go
 * from a cursor through readEntity into an entity. The two Date fields are stored as INTEGER
 * milliseconds, and the key is the caller's id, not SQLite's rowid.
 */
package com.cj.datacollection.moduel.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cj.datacollection.moduel.entity.AppUnit;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "app_unit".
 */
public class AppUnitDao extends AbstractDao<AppUnit, String> {

    /**
     * Same name as the literal "app_unit" written into createTable and dropTable; those SQL
     * strings do not read this constant, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "app_unit";

    /**
     * Properties of entity AppUnit.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, entity field name, primary-key flag and column
         * name; the ordinal equals the cursor offset used in readEntity, and the bind index in
         * bindValues is the ordinal plus one. Id is the only entry flagged as primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Companycode = new Property(1, String.class, "companycode", false, "COMPANYCODE");
        public final static Property Companyname = new Property(2, String.class, "companyname", false, "COMPANYNAME");
        public final static Property Componynum = new Property(3, String.class, "componynum", false, "COMPONYNUM");
        public final static Property CreateUser = new Property(4, String.class, "createUser", false, "CREATE_USER");
        /**
         * Declared as Date here but created as an INTEGER column, so the stored value is the
         * Date.getTime() millisecond count.
         */
        public final static Property CreateTime = new Property(5, java.util.Date.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateUser = new Property(6, String.class, "updateUser", false, "UPDATE_USER");
        public final static Property UpdateTime = new Property(7, java.util.Date.class, "updateTime", false, "UPDATE_TIME");
        public final static Property EnableFlag = new Property(8, String.class, "enableFlag", false, "ENABLE_FLAG");
        public final static Property Industryid = new Property(9, String.class, "industryid", false, "INDUSTRYID");
        public final static Property IndustryCode = new Property(10, String.class, "industryCode", false, "INDUSTRY_CODE");
        public final static Property IndustryName = new Property(11, String.class, "industryName", false, "INDUSTRY_NAME");
        public final static Property DataSource = new Property(12, String.class, "dataSource", false, "DATA_SOURCE");
        public final static Property DataWeigth = new Property(13, String.class, "dataWeigth", false, "DATA_WEIGTH");
        public final static Property CompanyAddress = new Property(14, String.class, "companyAddress", false, "COMPANY_ADDRESS");
        public final static Property X = new Property(15, String.class, "x", false, "X");
        public final static Property Y = new Property(16, String.class, "y", false, "Y");
        public final static Property Companyusername = new Property(17, String.class, "companyusername", false, "COMPANYUSERNAME");
        public final static Property Companytel1 = new Property(18, String.class, "companytel1", false, "COMPANYTEL1");
        public final static Property Companytel2 = new Property(19, String.class, "companytel2", false, "COMPANYTEL2");
        public final static Property FailureCause = new Property(20, String.class, "failureCause", false, "FAILURE_CAUSE");
        public final static Property Departid = new Property(21, String.class, "departid", false, "DEPARTID");
        public final static Property Departname = new Property(22, String.class, "departname", false, "DEPARTNAME");
        public final static Property Departcode = new Property(23, String.class, "departcode", false, "DEPARTCODE");
        /**
         * Worked example of the index rule: Status has ordinal 24, is read from cursor offset+24
         * and is bound at statement index 25.
         */
        public final static Property Status = new Property(24, String.class, "status", false, "STATUS");
        public final static Property DataTypes = new Property(25, String.class, "dataTypes", false, "DATA_TYPES");
    }


    /**
     * Both arguments go straight to AbstractDao, which holds the table configuration and the
     * session; this class keeps no instance state of its own.
     */
    public AppUnitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "app_unit" (...),
        // so calling it on an existing table does nothing; with false, an existing table makes
        // execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals; ID is TEXT PRIMARY KEY NOT NULL,
        // so a row cannot be stored without an id, and only the two time columns are INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "\"app_unit\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"COMPANYCODE\" TEXT," + // 1: companycode
                "\"COMPANYNAME\" TEXT," + // 2: companyname
                "\"COMPONYNUM\" TEXT," + // 3: componynum
                "\"CREATE_USER\" TEXT," + // 4: createUser
                "\"CREATE_TIME\" INTEGER," + // 5: createTime
                "\"UPDATE_USER\" TEXT," + // 6: updateUser
                "\"UPDATE_TIME\" INTEGER," + // 7: updateTime
                "\"ENABLE_FLAG\" TEXT," + // 8: enableFlag
                "\"INDUSTRYID\" TEXT," + // 9: industryid
                "\"INDUSTRY_CODE\" TEXT," + // 10: industryCode
                "\"INDUSTRY_NAME\" TEXT," + // 11: industryName
                "\"DATA_SOURCE\" TEXT," + // 12: dataSource
                "\"DATA_WEIGTH\" TEXT," + // 13: dataWeigth
                "\"COMPANY_ADDRESS\" TEXT," + // 14: companyAddress
                "\"X\" TEXT," + // 15: x
                "\"Y\" TEXT," + // 16: y
                "\"COMPANYUSERNAME\" TEXT," + // 17: companyusername
                "\"COMPANYTEL1\" TEXT," + // 18: companytel1
                "\"COMPANYTEL2\" TEXT," + // 19: companytel2
                "\"FAILURE_CAUSE\" TEXT," + // 20: failureCause
                "\"DEPARTID\" TEXT," + // 21: departid
                "\"DEPARTNAME\" TEXT," + // 22: departname
                "\"DEPARTCODE\" TEXT," + // 23: departcode
                "\"STATUS\" TEXT," + // 24: status
                "\"DATA_TYPES\" TEXT);"); // 25: dataTypes
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS so dropping a missing table is not an error; false gives a
        // plain DROP TABLE, which fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"app_unit\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity through greenDAO's Database abstraction;
     * the SQLiteStatement overload below does the same work for Android's native statement, and
     * the two must stay in step.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AppUnit entity) {
        // Statements are reused between entities, and a slot not bound in this call would
        // otherwise keep the previous entity's value; clearing first makes every null field below
        // go in as SQL NULL.
        stmt.clearBindings();
 
        // Position 1 is the ID column; positions run one above the Properties ordinals because
        // SQLite placeholders are numbered from 1 while cursor columns start at 0.
        String id = entity.getId();
        // A null id leaves index 1 NULL, which the NOT NULL primary key rejects when the statement
        // executes.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String companycode = entity.getCompanycode();
        if (companycode != null) {
            stmt.bindString(2, companycode);
        }
 
        String companyname = entity.getCompanyname();
        if (companyname != null) {
            stmt.bindString(3, companyname);
        }
 
        String componynum = entity.getComponynum();
        if (componynum != null) {
            stmt.bindString(4, componynum);
        }
 
        String createUser = entity.getCreateUser();
        if (createUser != null) {
            stmt.bindString(5, createUser);
        }
 
        // Dates are written as epoch milliseconds, e.g. a Date 1500 ms after the epoch is stored
        // as the integer 1500; readEntity reverses this with new Date(long).
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(6, createTime.getTime());
        }
 
        String updateUser = entity.getUpdateUser();
        if (updateUser != null) {
            stmt.bindString(7, updateUser);
        }
 
        // updateTime is converted the same way and is written only if the entity already carries
        // one; this method does not fill it in.
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(8, updateTime.getTime());
        }
 
        // The remaining fields are Strings bound with bindString; an empty string is stored as an
        // empty string and stays distinct from NULL.
        String enableFlag = entity.getEnableFlag();
        if (enableFlag != null) {
            stmt.bindString(9, enableFlag);
        }
 
        String industryid = entity.getIndustryid();
        if (industryid != null) {
            stmt.bindString(10, industryid);
        }
 
        String industryCode = entity.getIndustryCode();
        if (industryCode != null) {
            stmt.bindString(11, industryCode);
        }
 
        String industryName = entity.getIndustryName();
        if (industryName != null) {
            stmt.bindString(12, industryName);
        }
 
        String dataSource = entity.getDataSource();
        if (dataSource != null) {
            stmt.bindString(13, dataSource);
        }
 
        String dataWeigth = entity.getDataWeigth();
        if (dataWeigth != null) {
            stmt.bindString(14, dataWeigth);
        }
 
        String companyAddress = entity.getCompanyAddress();
        if (companyAddress != null) {
            stmt.bindString(15, companyAddress);
        }
 
        // x and y are kept as text and written unchanged; no numeric conversion happens here.
        String x = entity.getX();
        if (x != null) {
            stmt.bindString(16, x);
        }
 
        String y = entity.getY();
        if (y != null) {
            stmt.bindString(17, y);
        }
 
        String companyusername = entity.getCompanyusername();
        if (companyusername != null) {
            stmt.bindString(18, companyusername);
        }
 
        String companytel1 = entity.getCompanytel1();
        if (companytel1 != null) {
            stmt.bindString(19, companytel1);
        }
 
        String companytel2 = entity.getCompanytel2();
        if (companytel2 != null) {
            stmt.bindString(20, companytel2);
        }
 
        String failureCause = entity.getFailureCause();
        if (failureCause != null) {
            stmt.bindString(21, failureCause);
        }
 
        String departid = entity.getDepartid();
        if (departid != null) {
            stmt.bindString(22, departid);
        }
 
        String departname = entity.getDepartname();
        if (departname != null) {
            stmt.bindString(23, departname);
        }
 
        String departcode = entity.getDepartcode();
        if (departcode != null) {
            stmt.bindString(24, departcode);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(25, status);
        }
 
        // Index 26 is the last placeholder, matching the 26th column DATA_TYPES at ordinal 25.
        String dataTypes = entity.getDataTypes();
        if (dataTypes != null) {
            stmt.bindString(26, dataTypes);
        }
    }

    /**
     * Same bindings as the DatabaseStatement version, in the same order and with the same null
     * skipping, for callers that pass a raw SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppUnit entity) {
        // Cleared for the same reason as in the other overload: unbound slots must read as NULL,
        // not as values left over from an earlier entity.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String companycode = entity.getCompanycode();
        if (companycode != null) {
            stmt.bindString(2, companycode);
        }
 
        String companyname = entity.getCompanyname();
        if (companyname != null) {
            stmt.bindString(3, companyname);
        }
 
        String componynum = entity.getComponynum();
        if (componynum != null) {
            stmt.bindString(4, componynum);
        }
 
        String createUser = entity.getCreateUser();
        if (createUser != null) {
            stmt.bindString(5, createUser);
        }
 
        // Same millisecond conversion as the other overload; if the two diverged, a row's stored
        // form would depend on which statement type wrote it.
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(6, createTime.getTime());
        }
 
        String updateUser = entity.getUpdateUser();
        if (updateUser != null) {
            stmt.bindString(7, updateUser);
        }
 
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(8, updateTime.getTime());
        }
 
        String enableFlag = entity.getEnableFlag();
        if (enableFlag != null) {
            stmt.bindString(9, enableFlag);
        }
 
        String industryid = entity.getIndustryid();
        if (industryid != null) {
            stmt.bindString(10, industryid);
        }
 
        String industryCode = entity.getIndustryCode();
        if (industryCode != null) {
            stmt.bindString(11, industryCode);
        }
 
        String industryName = entity.getIndustryName();
        if (industryName != null) {
            stmt.bindString(12, industryName);
        }
 
        String dataSource = entity.getDataSource();
        if (dataSource != null) {
            stmt.bindString(13, dataSource);
        }
 
        String dataWeigth = entity.getDataWeigth();
        if (dataWeigth != null) {
            stmt.bindString(14, dataWeigth);
        }
 
        String companyAddress = entity.getCompanyAddress();
        if (companyAddress != null) {
            stmt.bindString(15, companyAddress);
        }
 
        String x = entity.getX();
        if (x != null) {
            stmt.bindString(16, x);
        }
 
        String y = entity.getY();
        if (y != null) {
            stmt.bindString(17, y);
        }
 
        String companyusername = entity.getCompanyusername();
        if (companyusername != null) {
            stmt.bindString(18, companyusername);
        }
 
        String companytel1 = entity.getCompanytel1();
        if (companytel1 != null) {
            stmt.bindString(19, companytel1);
        }
 
        String companytel2 = entity.getCompanytel2();
        if (companytel2 != null) {
            stmt.bindString(20, companytel2);
        }
 
        String failureCause = entity.getFailureCause();
        if (failureCause != null) {
            stmt.bindString(21, failureCause);
        }
 
        String departid = entity.getDepartid();
        if (departid != null) {
            stmt.bindString(22, departid);
        }
 
        String departname = entity.getDepartname();
        if (departname != null) {
            stmt.bindString(23, departname);
        }
 
        String departcode = entity.getDepartcode();
        if (departcode != null) {
            stmt.bindString(24, departcode);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(25, status);
        }
 
        String dataTypes = entity.getDataTypes();
        if (dataTypes != null) {
            stmt.bindString(26, dataTypes);
        }
    }

    /**
     * The key is the ID column at the start of this entity's columns; offset is where those
     * columns begin in the cursor, so it is 0 when no other columns come before them.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL ID column yields null; a table made by createTable cannot hold one because ID is
        // NOT NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * The rowId SQLite returns is ignored because the key is the String id the caller already put
     * on the entity; the entity itself is left unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(AppUnit entity, long rowId) {
        return entity.getId();
    } 
    
    /**
     * A null entity yields a null key instead of an exception.
     */
    @Override
    public String getKey(AppUnit entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this calls getId on the argument directly, so it expects a non-null entity;
     * an entity counts as keyed as soon as its id is non-null.
     */
    @Override
    protected boolean hasKey(AppUnit entity) {
        return entity.getId() != null;
    }

    /**
     * Constant true with no check on the entity's fields, so the base class treats every AppUnit
     * as updateable.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public AppUnit readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the 26-argument constructor, so argument order must match
        // both the constructor's parameters and the column order; each NULL column becomes null,
        // and the two INTEGER columns become Date objects.
        AppUnit entity = new AppUnit(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // companycode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // companyname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // componynum
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createUser
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // createTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // updateUser
            cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)), // updateTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // enableFlag
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // industryid
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // industryCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // industryName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // dataSource
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // dataWeigth
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // companyAddress
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // x
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // y
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // companyusername
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // companytel1
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // companytel2
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // failureCause
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // departid
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // departname
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // departcode
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // status
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25) // dataTypes
        );
        // A fresh object is returned on each call; nothing in this method consults or fills a
        // cache.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AppUnit entity, int offset) {
        // Overwrites every field of an existing entity, the id included, from the same columns; a
        // field whose column is NULL is set to null rather than left as it was.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCompanycode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCompanyname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setComponynum(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateUser(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // A stored 1500 comes back as new Date(1500); a NULL column gives a null createTime, not a
        // Date of zero.
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setUpdateUser(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUpdateTime(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
        entity.setEnableFlag(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIndustryid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIndustryCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIndustryName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDataSource(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDataWeigth(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCompanyAddress(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setX(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setY(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCompanyusername(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCompanytel1(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCompanytel2(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setFailureCause(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDepartid(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDepartname(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setDepartcode(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setStatus(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        // This is the last column, at offset+25, so the cursor must supply all 26 columns from
        // offset onward, in schema order.
        entity.setDataTypes(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
     }
    
}

/*
 * Maps AppDepart entities to the app_depart table for greenDAO, using five text columns in a fixed
 * order with id as the string primary key. The column order in Properties, createTable, bindValues
 * and readEntity must agree. Properties use ordinals 0 to 4, statement bindings use 1 to 5, and
 * cursor reads use offset plus 0 to 4. Because the key is a string carried by the entity, an
 * insert never takes its key from the SQLite row id.
 */
package com.cj.datacollection.moduel.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cj.datacollection.moduel.entity.AppDepart;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "app_depart".
 */
public class AppDepartDao extends AbstractDao<AppDepart, String> {

    public static final String TABLENAME = "app_depart";

    /**
     * Properties of entity AppDepart.
     */
    public static class Properties {
        /**
         * The ordinal is the column's index relative to the cursor offset, and the last string is
         * the SQL column name, which MigrationHelper compares with the old table's columns.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Departname = new Property(1, String.class, "departname", false, "DEPARTNAME");
        public final static Property OrgCode = new Property(2, String.class, "orgCode", false, "ORG_CODE");
        public final static Property OrgType = new Property(3, String.class, "orgType", false, "ORG_TYPE");
        public final static Property Parentdepartid = new Property(4, String.class, "parentdepartid", false, "PARENTDEPARTID");
    }

    public AppDepartDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table raises no error and is left unchanged.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"app_depart\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"DEPARTNAME\" TEXT," + // 1: departname
                "\"ORG_CODE\" TEXT," + // 2: orgCode
                "\"ORG_TYPE\" TEXT," + // 3: orgType
                "\"PARENTDEPARTID\" TEXT);"); // 4: parentdepartid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"app_depart\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppDepart entity) {
        // Clearing first matters because a null field skips its bind, so that parameter stays NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Bind indexes are one above the property ordinal: id goes to 1 and parentdepartid
            // goes to 5.
            stmt.bindString(1, id);
        }
 
        String departname = entity.getDepartname();
        if (departname != null) {
            stmt.bindString(2, departname);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(3, orgCode);
        }
 
        String orgType = entity.getOrgType();
        if (orgType != null) {
            stmt.bindString(4, orgType);
        }
 
        String parentdepartid = entity.getParentdepartid();
        if (parentdepartid != null) {
            stmt.bindString(5, parentdepartid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppDepart entity) {
        // the same bindings as above, on the platform statement
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset lets this table's columns start later in a wider row, such as the result of a
        // join.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public AppDepart readEntity(Cursor cursor, int offset) {
        // A NULL column becomes a null field rather than an empty string.
        AppDepart entity = new AppDepart(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // departname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // orgCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // orgType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // parentdepartid
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AppDepart entity, int offset) {
        // Fills an existing entity in place, in the same column order as the constructor call
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDepartname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrgCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrgType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setParentdepartid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final String updateKeyAfterInsert(AppDepart entity, long rowId) {
        // The row id is ignored, and the key is the id the entity already carries, which may be
        // null.
        return entity.getId();
    }

    @Override
    public String getKey(AppDepart entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean hasKey(AppDepart entity) {
        // An entity whose id is null counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows entities of this DAO to be updated by their key.
        return true;
    }

}

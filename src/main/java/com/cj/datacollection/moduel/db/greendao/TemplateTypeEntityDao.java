/*
 * Maps TemplateTypeEntity objects to the table template_type, which has six nullable TEXT columns
 * and no primary key. Column order 0 to 5 is shared by createTable and Properties. bindValues
 * writes to statement parameters 1 to 6 and readEntity reads cursor columns offset+0 to offset+5
 * in that same order, so a column change must touch all four places. The key type is Void, so
 * getKey, readKey and updateKeyAfterInsert return null and hasKey is false. The DAO therefore
 * tracks no key for any row, and ID is an ordinary column.
 */
package com.cj.datacollection.moduel.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "template_type".
*/
public class TemplateTypeEntityDao extends org.greenrobot.greendao.AbstractDao<com.cj.datacollection.moduel.main.entity.TemplateTypeEntity, Void> {

    /**
     * Must match the table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "template_type";

    /**
     * Properties of entity TemplateTypeEntity, mapped to their column names.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; the
         * ordinal equals the cursor offset and is one less than the bind index, e.g. Code is
         * ordinal 0, parameter 1.
         */
        public final static Property Code = new Property(0, String.class, "code", false, "CODE");
        /**
         * Flagged as not a primary key and declared without UNIQUE, so several rows may share the
         * same ID value or have none.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Industrycode = new Property(2, String.class, "industrycode", false, "INDUSTRYCODE");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property TemplateId = new Property(4, String.class, "templateId", false, "TEMPLATE_ID");
        public final static Property AppId = new Property(5, String.class, "appId", false, "APP_ID");
    }


    public TemplateTypeEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists false the constraint is empty, and creating an existing table throws.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"template_type\" (" + //
                "\"CODE\" TEXT," + // 0: code
                "\"ID\" TEXT," + // 1: id
                "\"INDUSTRYCODE\" TEXT," + // 2: industrycode
                "\"NAME\" TEXT," + // 3: name
                "\"TEMPLATE_ID\" TEXT," + // 4: templateId
                "\"APP_ID\" TEXT);"); // 5: appId
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is absent throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"template_type\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, com.cj.datacollection.moduel.main.entity.TemplateTypeEntity entity) {
        // Clearing first sets every parameter to NULL, so a field skipped below for being null is
        // stored as NULL rather than as a previous entity's value.
        stmt.clearBindings();
 
        String code = entity.getCode();
        if (code != null) {
            // Parameter indices are one-based, so code at ordinal 0 goes to parameter 1 and appId
            // at ordinal 5 goes to parameter 6.
            stmt.bindString(1, code);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String industrycode = entity.getIndustrycode();
        if (industrycode != null) {
            stmt.bindString(3, industrycode);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String templateId = entity.getTemplateId();
        if (templateId != null) {
            stmt.bindString(5, templateId);
        }
 
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(6, appId);
        }
    }

    /**
     * Overload for the platform statement type; its bindings have to mirror the DatabaseStatement
     * version one for one.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, com.cj.datacollection.moduel.main.entity.TemplateTypeEntity entity) {
        stmt.clearBindings();
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(1, code);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String industrycode = entity.getIndustrycode();
        if (industrycode != null) {
            stmt.bindString(3, industrycode);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String templateId = entity.getTemplateId();
        if (templateId != null) {
            stmt.bindString(5, templateId);
        }
 
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(6, appId);
        }
    }

    @Override
    public Void getKey(com.cj.datacollection.moduel.main.entity.TemplateTypeEntity entity) {
        // No key column exists, so no key value can be reported.
        return null;
    }

    @Override
    protected boolean hasKey(com.cj.datacollection.moduel.main.entity.TemplateTypeEntity entity) {
        // No key column, so no entity has a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public com.cj.datacollection.moduel.main.entity.TemplateTypeEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor: at offset 0, CODE is
        // column 0 and APP_ID column 5; if three other columns came first, offset 3 puts APP_ID at
        // column 8. A SQL NULL becomes a Java null.
        com.cj.datacollection.moduel.main.entity.TemplateTypeEntity entity = new com.cj.datacollection.moduel.main.entity.TemplateTypeEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // code
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // industrycode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // templateId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // appId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, com.cj.datacollection.moduel.main.entity.TemplateTypeEntity entity, int offset) {
        // Refills an existing object in place using the same column order as the constructor form
        // above.
        entity.setCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIndustrycode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTemplateId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAppId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(com.cj.datacollection.moduel.main.entity.TemplateTypeEntity entity, long rowId) {
        // The rowid SQLite assigns is dropped because the entity has no field to hold it.
        return null;
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column to read.
        return null;
    }

}

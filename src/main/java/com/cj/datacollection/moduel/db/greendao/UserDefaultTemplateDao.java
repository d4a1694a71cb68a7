/*
 * Maps UserDefaultTemplate objects to the table template_default. Its "_id" INTEGER PRIMARY KEY
 * AUTOINCREMENT column is backed by the Long field index, followed by nine nullable TEXT columns.
 * Inserts bind all ten values. When index is null, _id is bound as NULL and SQLite picks a new id,
 * which updateKeyAfterInsert copies back into the entity. getKey, hasKey and readKey expose index
 * as the row key. Column order 0 to 9 is shared by createTable, Properties, bindValues (parameters
 * 1 to 10) and readEntity (offset+0 to offset+9).
 */
package com.cj.datacollection.moduel.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "template_default".
*/
public class UserDefaultTemplateDao extends org.greenrobot.greendao.AbstractDao<com.cj.datacollection.moduel.main.entity.UserDefaultTemplate, Long> {

    /**
     * Must match the table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "template_default";

    /**
     * Properties of entity UserDefaultTemplate, mapped to their column names.
    */
    public static class Properties {
        /**
         * The only property flagged as primary key; the field named index maps to the column
         * "_id".
         */
        public final static Property Index = new Property(0, Long.class, "index", true, "_id");
        /**
         * The remaining nine properties are plain nullable strings; their ordinals 1 to 9 fix both
         * bind positions and cursor offsets.
         */
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property UserPhone = new Property(2, String.class, "userPhone", false, "USER_PHONE");
        public final static Property UnitCode = new Property(3, String.class, "unitCode", false, "UNIT_CODE");
        public final static Property UnitName = new Property(4, String.class, "unitName", false, "UNIT_NAME");
        public final static Property DataTypeId = new Property(5, String.class, "dataTypeId", false, "DATA_TYPE_ID");
        public final static Property DataTypeName = new Property(6, String.class, "dataTypeName", false, "DATA_TYPE_NAME");
        public final static Property IndustryCode = new Property(7, String.class, "industryCode", false, "INDUSTRY_CODE");
        public final static Property IndustryName = new Property(8, String.class, "industryName", false, "INDUSTRY_NAME");
        public final static Property TemplatePk = new Property(9, String.class, "templatePk", false, "TEMPLATE_PK");
    }


    public UserDefaultTemplateDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With AUTOINCREMENT, SQLite gives each new row an id larger than any id ever used in the
        // table, so ids of deleted rows are not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"template_default\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: index
                "\"USER_ID\" TEXT," + // 1: userId
                "\"USER_PHONE\" TEXT," + // 2: userPhone
                "\"UNIT_CODE\" TEXT," + // 3: unitCode
                "\"UNIT_NAME\" TEXT," + // 4: unitName
                "\"DATA_TYPE_ID\" TEXT," + // 5: dataTypeId
                "\"DATA_TYPE_NAME\" TEXT," + // 6: dataTypeName
                "\"INDUSTRY_CODE\" TEXT," + // 7: industryCode
                "\"INDUSTRY_NAME\" TEXT," + // 8: industryName
                "\"TEMPLATE_PK\" TEXT);"); // 9: templatePk
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is absent throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"template_default\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, com.cj.datacollection.moduel.main.entity.UserDefaultTemplate entity) {
        // Clearing first leaves every skipped parameter NULL, which for parameter 1 is what lets
        // SQLite assign a fresh _id.
        stmt.clearBindings();
 
        // A null index leaves _id NULL and SQLite picks the id; a set index, e.g. 5, inserts with
        // _id 5, and a plain insert fails on the primary key if row 5 already exists.
        Long index = entity.getIndex();
        if (index != null) {
            stmt.bindLong(1, index);
        }
 
        // String fields bind to parameters 2 to 10 in property order; a null field stays NULL in
        // the row.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String userPhone = entity.getUserPhone();
        if (userPhone != null) {
            stmt.bindString(3, userPhone);
        }
 
        String unitCode = entity.getUnitCode();
        if (unitCode != null) {
            stmt.bindString(4, unitCode);
        }
 
        String unitName = entity.getUnitName();
        if (unitName != null) {
            stmt.bindString(5, unitName);
        }
 
        String dataTypeId = entity.getDataTypeId();
        if (dataTypeId != null) {
            stmt.bindString(6, dataTypeId);
        }
 
        String dataTypeName = entity.getDataTypeName();
        if (dataTypeName != null) {
            stmt.bindString(7, dataTypeName);
        }
 
        String industryCode = entity.getIndustryCode();
        if (industryCode != null) {
            stmt.bindString(8, industryCode);
        }
 
        String industryName = entity.getIndustryName();
        if (industryName != null) {
            stmt.bindString(9, industryName);
        }
 
        String templatePk = entity.getTemplatePk();
        if (templatePk != null) {
            // templatePk is ordinal 9 and so the last parameter, 10, matching the tenth column in
            // createTable.
            stmt.bindString(10, templatePk);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, com.cj.datacollection.moduel.main.entity.UserDefaultTemplate entity) {
        stmt.clearBindings();
 
        Long index = entity.getIndex();
        if (index != null) {
            stmt.bindLong(1, index);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String userPhone = entity.getUserPhone();
        if (userPhone != null) {
            stmt.bindString(3, userPhone);
        }
 
        String unitCode = entity.getUnitCode();
        if (unitCode != null) {
            stmt.bindString(4, unitCode);
        }
 
        String unitName = entity.getUnitName();
        if (unitName != null) {
            stmt.bindString(5, unitName);
        }
 
        String dataTypeId = entity.getDataTypeId();
        if (dataTypeId != null) {
            stmt.bindString(6, dataTypeId);
        }
 
        String dataTypeName = entity.getDataTypeName();
        if (dataTypeName != null) {
            stmt.bindString(7, dataTypeName);
        }
 
        String industryCode = entity.getIndustryCode();
        if (industryCode != null) {
            stmt.bindString(8, industryCode);
        }
 
        String industryName = entity.getIndustryName();
        if (industryName != null) {
            stmt.bindString(9, industryName);
        }
 
        String templatePk = entity.getTemplatePk();
        if (templatePk != null) {
            stmt.bindString(10, templatePk);
        }
    }

    @Override
    public Long getKey(com.cj.datacollection.moduel.main.entity.UserDefaultTemplate entity) {
        // Null-safe: a null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getIndex();
        } else {
            return null;
        }
    }

    @Override
    protected boolean hasKey(com.cj.datacollection.moduel.main.entity.UserDefaultTemplate entity) {
        // Not null-safe, unlike getKey; an entity not yet inserted, with a null index, reports no
        // key.
        return entity.getIndex() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public com.cj.datacollection.moduel.main.entity.UserDefaultTemplate readEntity(Cursor cursor, int offset) {
        // offset is where _id sits in the cursor; at offset 0, _id is column 0 and TEMPLATE_PK
        // column 9. The Long from getLong is boxed, and a SQL NULL stays null.
        com.cj.datacollection.moduel.main.entity.UserDefaultTemplate entity = new com.cj.datacollection.moduel.main.entity.UserDefaultTemplate( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // index
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userPhone
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // unitCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // unitName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dataTypeId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // dataTypeName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // industryCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // industryName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // templatePk
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, com.cj.datacollection.moduel.main.entity.UserDefaultTemplate entity, int offset) {
        // Refreshes an existing object in place, overwriting index too, with the same column order
        // as the constructor form.
        entity.setIndex(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUnitCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUnitName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDataTypeId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDataTypeName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIndustryCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIndustryName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTemplatePk(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(com.cj.datacollection.moduel.main.entity.UserDefaultTemplate entity, long rowId) {
        // For an INTEGER PRIMARY KEY table the rowid is the _id value, so an insert that returns
        // row 12 sets index to 12, and later updates or deletes by key reach that row.
        entity.setIndex(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the first column, _id, so a key can be taken from a cursor without building
        // the whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

}

/*
 * Maps TemplateT objects to rows of the seven-column SQLite table template_group through
 * greenDAO's AbstractDao hooks. createTable fixes the column order. The Properties ordinals, the
 * one-based bind indexes in both bindValues overloads and the cursor offsets in both readEntity
 * methods follow that order, so they must change together. There is no key: readKey, getKey and
 * updateKeyAfterInsert return null and hasKey returns false, so rows are located by queries on
 * columns such as Properties.Id.
 */
package com.cj.datacollection.moduel.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cj.datacollection.moduel.main.entity.TemplateT;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "template_group".
 */
public class TbResouceTemplateTBeanDao extends org.greenrobot.greendao.AbstractDao<TemplateT, Void> {

    /**
     * Must match the table name used in createTable's CREATE TABLE statement.
     */
    public static final String TABLENAME = "template_group";

    /**
     * Properties of entity TemplateT.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The false argument marks each property as not the primary key. The first number is the
         * column's position, which is also its cursor offset; adding one gives its bind index.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property PkTemplate = new Property(1, String.class, "pkTemplate", false, "PK_TEMPLATE");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        /**
         * Tabindex is the only int property. It maps to the INTEGER NOT NULL column and is always
         * bound.
         */
        public final static Property Tabindex = new Property(3, int.class, "tabindex", false, "TABINDEX");
        public final static Property Tabcode = new Property(4, String.class, "tabcode", false, "TABCODE");
        public final static Property IsShow = new Property(5, String.class, "isShow", false, "IS_SHOW");
        public final static Property AppIsShow = new Property(6, String.class, "appIsShow", false, "APP_IS_SHOW");
    }


    public TbResouceTemplateTBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is UNIQUE but not a primary key, so duplicate non-null IDs fail on insert while NULL
        // IDs may repeat. IF NOT EXISTS is added only when ifNotExists is true.
        db.execSQL("CREATE TABLE " + constraint + "\"template_group\" (" + //
                "\"ID\" TEXT UNIQUE ," + // 0: id
                "\"PK_TEMPLATE\" TEXT," + // 1: pkTemplate
                "\"TITLE\" TEXT," + // 2: title
                "\"TABINDEX\" INTEGER NOT NULL ," + // 3: tabindex
                "\"TABCODE\" TEXT," + // 4: tabcode
                "\"IS_SHOW\" TEXT," + // 5: isShow
                "\"APP_IS_SHOW\" TEXT);"); // 6: appIsShow
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, TemplateT entity) {
        // Resets leftover values so that a null field, which is skipped below, is stored as NULL
        // and not as the previous entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String pkTemplate = entity.getPkTemplate();
        if (pkTemplate != null) {
            stmt.bindString(2, pkTemplate);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        // Parameter 4 holds ordinal 3, tabindex. It is a primitive int and is bound with no null
        // check.
        stmt.bindLong(4, entity.getTabindex());
 
        String tabcode = entity.getTabcode();
        if (tabcode != null) {
            stmt.bindString(5, tabcode);
        }
 
        String isShow = entity.getIsShow();
        if (isShow != null) {
            stmt.bindString(6, isShow);
        }
 
        String appIsShow = entity.getAppIsShow();
        if (appIsShow != null) {
            stmt.bindString(7, appIsShow);
        }
    }

    /**
     * Duplicates the binding above for a raw Android SQLiteStatement. Both overloads must keep the
     * same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TemplateT entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String pkTemplate = entity.getPkTemplate();
        if (pkTemplate != null) {
            stmt.bindString(2, pkTemplate);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        stmt.bindLong(4, entity.getTabindex());
 
        String tabcode = entity.getTabcode();
        if (tabcode != null) {
            stmt.bindString(5, tabcode);
        }
 
        String isShow = entity.getIsShow();
        if (isShow != null) {
            stmt.bindString(6, isShow);
        }
 
        String appIsShow = entity.getAppIsShow();
        if (appIsShow != null) {
            stmt.bindString(7, appIsShow);
        }
    }

    /**
     * There is no key column to read from the cursor.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public TemplateT readEntity(Cursor cursor, int offset) {
        // Reads seven columns starting at offset; with offset 3, appIsShow comes from column 9.
        // Text columns map SQL NULL to null, and tabindex uses getInt because its column is NOT
        // NULL.
        TemplateT entity = new TemplateT( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pkTemplate
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.getInt(offset + 3), // tabindex
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tabcode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // isShow
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // appIsShow
        );
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place, using the same offsets as the constructor-based
     * readEntity above.
     */
    @Override
    public void readEntity(Cursor cursor, TemplateT entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPkTemplate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTabindex(cursor.getInt(offset + 3));
        entity.setTabcode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsShow(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAppIsShow(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    public Void getKey(TemplateT entity) {
        // No key field exists, so a particular row is found by querying a column instead.
        return null;
    }

    @Override
    protected boolean hasKey(TemplateT entity) {
        // No key column, so no entity has a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * The rowid that SQLite reports for an insert is not stored in the entity.
     */
    @Override
    protected final Void updateKeyAfterInsert(TemplateT entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

}

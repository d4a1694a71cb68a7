/*
 * Maps TemplateT objects to rows of the SQLite table template_group, which has 7 columns and no
 * primary key, and back. Writes go through bindValues at parameter ordinal+1, and reads go through
 * readEntity from cursor column offset+ordinal. tabindex is the only int field and is stored in a
 * NOT NULL INTEGER column; the rest are nullable TEXT. Because the key type is Void, every key
 * method returns null or false, and the rowId from an insert is dropped.
 */
package com.cj.datacollection.moduel.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cj.datacollection.moduel.main.entity.TemplateT;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "template_group".
*/
public class TemplateTDao extends AbstractDao<TemplateT, Void> {

    /**
     * The name is repeated as a literal in createTable and dropTable, so a rename needs all three
     * changed.
     */
    public static final String TABLENAME = "template_group";

    /**
     * Properties of entity TemplateT, mapped to their column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property PkTemplate = new Property(1, String.class, "pkTemplate", false, "PK_TEMPLATE");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        /**
         * Ordinal 3 puts tabindex at bind parameter 4 and at cursor column offset+3.
         */
        public final static Property Tabindex = new Property(3, int.class, "tabindex", false, "TABINDEX");
        public final static Property Tabcode = new Property(4, String.class, "tabcode", false, "TABCODE");
        public final static Property IsShow = new Property(5, String.class, "isShow", false, "IS_SHOW");
        public final static Property AppIsShow = new Property(6, String.class, "appIsShow", false, "APP_IS_SHOW");
    }


    public TemplateTDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // true adds IF NOT EXISTS, so an existing table is kept; false makes a second create fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is UNIQUE, so a repeated non-null id is rejected on insert, while NULL ids may
        // repeat.
        db.execSQL("CREATE TABLE " + constraint + "\"template_group\" (" +
                "\"ID\" TEXT UNIQUE ," + // 0: id
                "\"PK_TEMPLATE\" TEXT," + // 1: pkTemplate
                "\"TITLE\" TEXT," + // 2: title
                "\"TABINDEX\" INTEGER NOT NULL ," + // 3: tabindex
                "\"TABCODE\" TEXT," + // 4: tabcode
                "\"IS_SHOW\" TEXT," + // 5: isShow
                "\"APP_IS_SHOW\" TEXT);"); // 6: appIsShow
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"template_group\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TemplateT entity) {
        // Clears earlier bindings so that a null field of this entity becomes NULL instead of
        // keeping the last bound value; null Strings below are then simply left unbound.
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
        // tabindex is an int, so it is bound with no null check to fill the NOT NULL TABINDEX
        // column.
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
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; the two must stay the
     * same, index for index.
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
     * No key column exists, so nothing is read and the key is always null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public TemplateT readEntity(Cursor cursor, int offset) {
        // With offset 2, id is read from column 2, tabindex from column 5 and appIsShow from
        // column 8. NULL text becomes a null field, and tabindex is read with getInt and no null
        // check.
        TemplateT entity = new TemplateT(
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
     * Overwrites every field of the given entity from the row, nulls included, so nothing from its
     * earlier state is kept.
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

    /**
     * The insert rowId is ignored because there is no key to store it in.
     */
    @Override
    protected final Void updateKeyAfterInsert(TemplateT entity, long rowId) {
        return null;
    }

    /**
     * Always null, even when id is set, since id is a plain column here.
     */
    @Override
    public Void getKey(TemplateT entity) {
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
    

}

/*
 * Maps TemplateBList objects to rows of the SQLite table template_item through greenDAO's
 * AbstractDao, which calls these hooks when it inserts, updates or loads rows. createTable fixes
 * the order of the 23 columns. The Properties ordinals, the one-based bind indexes in both
 * bindValues overloads and the cursor offsets in both readEntity methods all follow that order, so
 * a column that is added or moved must be changed in every one of these places. The entity has no
 * key: readKey, getKey and updateKeyAfterInsert return null and hasKey returns false, so
 * particular rows are found by querying columns through Properties.
 */
package com.cj.datacollection.moduel.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cj.datacollection.moduel.main.entity.TemplateBList;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "template_item".
 */
public class TbResouceTemplateBListBeanDao extends org.greenrobot.greendao.AbstractDao<TemplateBList, Void> {

    /**
     * Must stay equal to the quoted table name written into the CREATE TABLE statement in
     * createTable, because the DAO's other statements are built against this constant.
     */
    public static final String TABLENAME = "template_item";

    /**
     * Properties of entity TemplateBList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes, in order, the ordinal, the Java type, the entity field name,
         * whether it is the primary key and the column name. Every property here passes false, so
         * no column is the key. The ordinal is the column's position in createTable and its
         * zero-based offset in readEntity, and adding one gives its bind index.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property PkTemplate = new Property(1, String.class, "pkTemplate", false, "PK_TEMPLATE");
        public final static Property PkTemplateT = new Property(2, String.class, "pkTemplateT", false, "PK_TEMPLATE_T");
        public final static Property DataType = new Property(3, String.class, "dataType", false, "DATA_TYPE");
        public final static Property ShowType = new Property(4, String.class, "showType", false, "SHOW_TYPE");
        public final static Property ShowName = new Property(5, String.class, "showName", false, "SHOW_NAME");
        /**
         * ShowIndex and LimitLength are the only int properties. Their columns are INTEGER NOT
         * NULL, and bindValues always binds them instead of skipping them as null.
         */
        public final static Property ShowIndex = new Property(6, int.class, "showIndex", false, "SHOW_INDEX");
        public final static Property FieldName = new Property(7, String.class, "fieldName", false, "FIELD_NAME");
        public final static Property IsList = new Property(8, String.class, "isList", false, "IS_LIST");
        public final static Property IsSearch = new Property(9, String.class, "isSearch", false, "IS_SEARCH");
        public final static Property IsShow = new Property(10, String.class, "isShow", false, "IS_SHOW");
        public final static Property IsExport = new Property(11, String.class, "isExport", false, "IS_EXPORT");
        public final static Property IsImport = new Property(12, String.class, "isImport", false, "IS_IMPORT");
        public final static Property IsLine = new Property(13, String.class, "isLine", false, "IS_LINE");
        public final static Property SearchType = new Property(14, String.class, "searchType", false, "SEARCH_TYPE");
        public final static Property SearchFormula = new Property(15, String.class, "searchFormula", false, "SEARCH_FORMULA");
        public final static Property FieldNameCamel = new Property(16, String.class, "fieldNameCamel", false, "FIELD_NAME_CAMEL");
        public final static Property EditFormula = new Property(17, String.class, "editFormula", false, "EDIT_FORMULA");
        /**
         * This is an ordinary text column named NULLABLE. It has no effect on whether the other
         * columns accept NULL.
         */
        public final static Property Nullable = new Property(18, String.class, "nullable", false, "NULLABLE");
        public final static Property LimitLength = new Property(19, int.class, "limitLength", false, "LIMIT_LENGTH");
        public final static Property ShowFormula = new Property(20, String.class, "showFormula", false, "SHOW_FORMULA");
        public final static Property IsAppList = new Property(21, String.class, "isAppList", false, "IS_APP_LIST");
        public final static Property AppListText = new Property(22, String.class, "appListText", false, "APP_LIST_TEXT");
    }


    /**
     * The DaoConfig supplies this table's column metadata and statements, and the session ties
     * this DAO to the other DAOs of the same DaoSession.
     */
    public TbResouceTemplateBListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // For example, ifNotExists = true produces CREATE TABLE IF NOT EXISTS "template_item"
        // (...). Running that on a database that already has the table does nothing, while false
        // makes the same call fail there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT UNIQUE but not PRIMARY KEY. SQLite therefore rejects a second row with the
        // same non-null ID but accepts any number of rows whose ID is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"template_item\" (" + //
                "\"ID\" TEXT UNIQUE ," + // 0: id
                "\"PK_TEMPLATE\" TEXT," + // 1: pkTemplate
                "\"PK_TEMPLATE_T\" TEXT," + // 2: pkTemplateT
                "\"DATA_TYPE\" TEXT," + // 3: dataType
                "\"SHOW_TYPE\" TEXT," + // 4: showType
                "\"SHOW_NAME\" TEXT," + // 5: showName
                "\"SHOW_INDEX\" INTEGER NOT NULL ," + // 6: showIndex
                "\"FIELD_NAME\" TEXT," + // 7: fieldName
                "\"IS_LIST\" TEXT," + // 8: isList
                "\"IS_SEARCH\" TEXT," + // 9: isSearch
                "\"IS_SHOW\" TEXT," + // 10: isShow
                "\"IS_EXPORT\" TEXT," + // 11: isExport
                "\"IS_IMPORT\" TEXT," + // 12: isImport
                "\"IS_LINE\" TEXT," + // 13: isLine
                "\"SEARCH_TYPE\" TEXT," + // 14: searchType
                "\"SEARCH_FORMULA\" TEXT," + // 15: searchFormula
                "\"FIELD_NAME_CAMEL\" TEXT," + // 16: fieldNameCamel
                "\"EDIT_FORMULA\" TEXT," + // 17: editFormula
                "\"NULLABLE\" TEXT," + // 18: nullable
                "\"LIMIT_LENGTH\" INTEGER NOT NULL ," + // 19: limitLength
                "\"SHOW_FORMULA\" TEXT," + // 20: showFormula
                "\"IS_APP_LIST\" TEXT," + // 21: isAppList
                "\"APP_LIST_TEXT\" TEXT);"); // 22: appListText
    }

    /**
     * Fills a reused insert or update statement from one entity, putting column n of createTable
     * into parameter n+1. For example, pkTemplate at ordinal 1 goes to parameter 2, and
     * appListText at ordinal 22 goes to parameter 23. This overload serves greenDAO's Database
     * wrapper and must bind exactly what the SQLiteStatement overload binds.
     */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, TemplateBList entity) {
        // Null string fields are skipped rather than bound. Without this reset, a skipped
        // parameter would keep the previous entity's value instead of reaching the table as NULL.
        stmt.clearBindings();
 
        // A parameter left unset after clearBindings is stored as SQL NULL, so a null Java field
        // round-trips as null through readEntity.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String pkTemplate = entity.getPkTemplate();
        if (pkTemplate != null) {
            stmt.bindString(2, pkTemplate);
        }
 
        String pkTemplateT = entity.getPkTemplateT();
        if (pkTemplateT != null) {
            stmt.bindString(3, pkTemplateT);
        }
 
        String dataType = entity.getDataType();
        if (dataType != null) {
            stmt.bindString(4, dataType);
        }
 
        String showType = entity.getShowType();
        if (showType != null) {
            stmt.bindString(5, showType);
        }
 
        String showName = entity.getShowName();
        if (showName != null) {
            stmt.bindString(6, showName);
        }
        // A primitive int cannot be null, so it is always bound. An unset field is written as 0,
        // which satisfies the NOT NULL column.
        stmt.bindLong(7, entity.getShowIndex());
 
        String fieldName = entity.getFieldName();
        if (fieldName != null) {
            stmt.bindString(8, fieldName);
        }
 
        String isList = entity.getIsList();
        if (isList != null) {
            stmt.bindString(9, isList);
        }
 
        String isSearch = entity.getIsSearch();
        if (isSearch != null) {
            stmt.bindString(10, isSearch);
        }
 
        String isShow = entity.getIsShow();
        if (isShow != null) {
            stmt.bindString(11, isShow);
        }
 
        String isExport = entity.getIsExport();
        if (isExport != null) {
            stmt.bindString(12, isExport);
        }
 
        String isImport = entity.getIsImport();
        if (isImport != null) {
            stmt.bindString(13, isImport);
        }
 
        String isLine = entity.getIsLine();
        if (isLine != null) {
            stmt.bindString(14, isLine);
        }
 
        String searchType = entity.getSearchType();
        if (searchType != null) {
            stmt.bindString(15, searchType);
        }
 
        String searchFormula = entity.getSearchFormula();
        if (searchFormula != null) {
            stmt.bindString(16, searchFormula);
        }
 
        String fieldNameCamel = entity.getFieldNameCamel();
        if (fieldNameCamel != null) {
            stmt.bindString(17, fieldNameCamel);
        }
 
        String editFormula = entity.getEditFormula();
        if (editFormula != null) {
            stmt.bindString(18, editFormula);
        }
 
        String nullable = entity.getNullable();
        if (nullable != null) {
            stmt.bindString(19, nullable);
        }
        // Index 20 holds ordinal 19, limitLength, the second NOT NULL integer column. Like
        // showIndex, it is bound without a null check.
        stmt.bindLong(20, entity.getLimitLength());
 
        String showFormula = entity.getShowFormula();
        if (showFormula != null) {
            stmt.bindString(21, showFormula);
        }
 
        String isAppList = entity.getIsAppList();
        if (isAppList != null) {
            stmt.bindString(22, isAppList);
        }
 
        String appListText = entity.getAppListText();
        if (appListText != null) {
            // Parameter 23 is the last of the 23 columns. A new column would need a new parameter
            // 24 here and in the overload below.
            stmt.bindString(23, appListText);
        }
    }

    /**
     * Performs the same binding against a raw Android SQLiteStatement. Any change to the indexes
     * or null handling above has to be repeated here, or the two paths will write different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TemplateBList entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String pkTemplate = entity.getPkTemplate();
        if (pkTemplate != null) {
            stmt.bindString(2, pkTemplate);
        }
 
        String pkTemplateT = entity.getPkTemplateT();
        if (pkTemplateT != null) {
            stmt.bindString(3, pkTemplateT);
        }
 
        String dataType = entity.getDataType();
        if (dataType != null) {
            stmt.bindString(4, dataType);
        }
 
        String showType = entity.getShowType();
        if (showType != null) {
            stmt.bindString(5, showType);
        }
 
        String showName = entity.getShowName();
        if (showName != null) {
            stmt.bindString(6, showName);
        }
        stmt.bindLong(7, entity.getShowIndex());
 
        String fieldName = entity.getFieldName();
        if (fieldName != null) {
            stmt.bindString(8, fieldName);
        }
 
        String isList = entity.getIsList();
        if (isList != null) {
            stmt.bindString(9, isList);
        }
 
        String isSearch = entity.getIsSearch();
        if (isSearch != null) {
            stmt.bindString(10, isSearch);
        }
 
        String isShow = entity.getIsShow();
        if (isShow != null) {
            stmt.bindString(11, isShow);
        }
 
        String isExport = entity.getIsExport();
        if (isExport != null) {
            stmt.bindString(12, isExport);
        }
 
        String isImport = entity.getIsImport();
        if (isImport != null) {
            stmt.bindString(13, isImport);
        }
 
        String isLine = entity.getIsLine();
        if (isLine != null) {
            stmt.bindString(14, isLine);
        }
 
        String searchType = entity.getSearchType();
        if (searchType != null) {
            stmt.bindString(15, searchType);
        }
 
        String searchFormula = entity.getSearchFormula();
        if (searchFormula != null) {
            stmt.bindString(16, searchFormula);
        }
 
        String fieldNameCamel = entity.getFieldNameCamel();
        if (fieldNameCamel != null) {
            stmt.bindString(17, fieldNameCamel);
        }
 
        String editFormula = entity.getEditFormula();
        if (editFormula != null) {
            stmt.bindString(18, editFormula);
        }
 
        String nullable = entity.getNullable();
        if (nullable != null) {
            stmt.bindString(19, nullable);
        }
        stmt.bindLong(20, entity.getLimitLength());
 
        String showFormula = entity.getShowFormula();
        if (showFormula != null) {
            stmt.bindString(21, showFormula);
        }
 
        String isAppList = entity.getIsAppList();
        if (isAppList != null) {
            stmt.bindString(22, isAppList);
        }
 
        String appListText = entity.getAppListText();
        if (appListText != null) {
            stmt.bindString(23, appListText);
        }
    }

    /**
     * The table has no key column, so there is no key to read from the cursor at any offset.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public TemplateBList readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row starting at column offset. A non-zero offset lets these
        // 23 columns follow other columns in the same cursor; with offset 5, appListText is read
        // from column 27. Text columns turn SQL NULL into Java null, while showIndex and
        // limitLength call getInt directly because their columns are NOT NULL.
        TemplateBList entity = new TemplateBList( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pkTemplate
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pkTemplateT
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dataType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // showType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // showName
            cursor.getInt(offset + 6), // showIndex
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fieldName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // isList
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // isSearch
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // isShow
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // isExport
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // isImport
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // isLine
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // searchType
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // searchFormula
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // fieldNameCamel
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // editFormula
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // nullable
            cursor.getInt(offset + 19), // limitLength
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // showFormula
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // isAppList
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // appListText
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, for refreshing an object already
     * held in memory. It reads the same offsets as the constructor-based readEntity, and the two
     * must change together.
     */
    @Override
    public void readEntity(Cursor cursor, TemplateBList entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPkTemplate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPkTemplateT(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShowType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShowName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // No isNull check is made here. showIndex is a primitive int and its column is declared
        // NOT NULL.
        entity.setShowIndex(cursor.getInt(offset + 6));
        entity.setFieldName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsList(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsSearch(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsShow(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsExport(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsImport(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsLine(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSearchType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSearchFormula(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFieldNameCamel(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setEditFormula(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setNullable(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLimitLength(cursor.getInt(offset + 19));
        entity.setShowFormula(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIsAppList(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setAppListText(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
     }
    
    /** @inheritdoc */
    @Override
    public Void getKey(TemplateBList entity) {
        // With no key field there is nothing to return. Code that needs one particular row has to
        // query a column such as Properties.Id.
        return null;
    }

    @Override
    protected boolean hasKey(TemplateBList entity) {
        // No key column, so no entity has a key.
        return false;
    }

    /**
     * Returning true permits update calls for TemplateBList. Note that getKey never provides a key
     * to identify which row to change.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * The rowid that SQLite reports for an insert is not written back into the entity.
     */
    @Override
    protected final Void updateKeyAfterInsert(TemplateBList entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

}

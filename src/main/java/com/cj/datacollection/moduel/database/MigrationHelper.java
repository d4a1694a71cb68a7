/*
 * migrate handles the DAO classes one at a time in the order given, taking each table name and
 * property list from a DaoConfig built for that DAO. It checks sqlite_master, moves an existing
 * table aside under its _TEMP name, and calls the DAO's static createTable through reflection. It
 * then reads the old column names from an empty query, builds a single INSERT ... SELECT, and
 * drops the temporary table. A table that did not exist before is only created.
 */
package com.cj.datacollection.moduel.database;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Arrays;
import java.util.List;

/**
 * 数据库升级：按DAO重建表并保留原有数据
 * Each table is renamed aside, created again from its DAO, and the columns that the old and the
 * new table share are copied back. A new NOT NULL column of a primitive type is filled with 0.
 */
public class MigrationHelper {
    private static MigrationHelper instance;

    public static MigrationHelper getInstance() {
        if (instance == null) {
            instance = new MigrationHelper();
        }
        return instance;
    }

    @SafeVarargs
    public final void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String tableName = config.tablename;
            String tempName = tableName + "_TEMP";
            boolean existed = tableExists(db, tableName);
            if (existed) {
                // Dropping a leftover temporary table first lets the rename succeed if an earlier
                // run stopped before its final drop.
                db.execSQL("DROP TABLE IF EXISTS \"" + tempName + "\"");
                db.execSQL("ALTER TABLE \"" + tableName + "\" RENAME TO \"" + tempName + "\"");
            }
            createTable(db, daoClass);
            if (existed) {
                List<String> oldColumns = getColumns(db, tempName);
                StringBuilder targets = new StringBuilder();
                StringBuilder sources = new StringBuilder();
                for (Property property : config.properties) {
                    String source;
                    if (oldColumns.contains(property.columnName)) {
                        source = "\"" + property.columnName + "\"";
                    } else if (property.type.isPrimitive()) {
                        source = "0";
                    } else {
                        continue;
                    }
                    if (targets.length() > 0) {
                        targets.append(",");
                        sources.append(",");
                    }
                    targets.append("\"").append(property.columnName).append("\"");
                    sources.append(source);
                }
                // When no column is shared and none is primitive, no rows are copied, but the
                // temporary table is still dropped.
                if (targets.length() > 0) {
                    db.execSQL("INSERT INTO \"" + tableName + "\" (" + targets + ") SELECT " + sources
                            + " FROM \"" + tempName + "\"");
                }
                db.execSQL("DROP TABLE \"" + tempName + "\"");
            }
        }
    }

    private boolean tableExists(Database db, String tableName) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{tableName});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private List<String> getColumns(Database db, String tableName) {
        // LIMIT 0 returns no rows but still gives the table's column names.
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + tableName + "\" LIMIT 0", null);
        try {
            return Arrays.asList(cursor.getColumnNames());
        } finally {
            cursor.close();
        }
    }

    private void createTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        try {
            // The static createTable is invoked with null as its target and ifNotExists set to
            // true.
            daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, true);
        } catch (ReflectiveOperationException e) {
            throw new DaoException("Could not create the table of " + daoClass.getSimpleName(), e);
        }
    }
}

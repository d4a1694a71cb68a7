/*
 * Stores AppUser objects in the SQLite table app_user for greenDAO's AbstractDao, keyed by a text
 * ID, with nine further text columns and one date column. Properties ordinals, createTable column
 * order, bindValues slots (ordinal plus one) and readEntity offsets share one order and must
 * change together. The DAO keeps the session it was built with and hands it to each entity it
 * attaches. regTime crosses the database boundary as a millisecond count in an INTEGER column, not
 * as text.
 */
package com.cj.datacollection.moduel.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cj.datacollection.moduel.entity.AppUser;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "app_user".
 */
public class AppUserDao extends AbstractDao<AppUser, String> {

    public static final String TABLENAME = "app_user";

    /**
     * Properties of entity AppUser.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
        public final static Property UserPwd = new Property(2, String.class, "userPwd", false, "USER_PWD");
        public final static Property RegTel = new Property(3, String.class, "regTel", false, "REG_TEL");
        public final static Property RegIdCard = new Property(4, String.class, "regIdCard", false, "REG_ID_CARD");
        public final static Property RegSex = new Property(5, String.class, "regSex", false, "REG_SEX");
        public final static Property RegVolk = new Property(6, String.class, "regVolk", false, "REG_VOLK");
        public final static Property RegRelName = new Property(7, String.class, "regRelName", false, "REG_REL_NAME");
        public final static Property UserStatus = new Property(8, String.class, "userStatus", false, "USER_STATUS");
        /**
         * RegTime is the only non-String property: a java.util.Date kept in the INTEGER column
         * REG_TIME as the milliseconds returned by getTime().
         */
        public final static Property RegTime = new Property(9, java.util.Date.class, "regTime", false, "REG_TIME");
        public final static Property QrCode = new Property(10, String.class, "qrCode", false, "QR_CODE");
    }

    /**
     * Kept so attachEntity can give each attached AppUser a reference to this same session.
     */
    private DaoSession daoSession;

    public AppUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing app_user table is left as it is instead of raising an
        // SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is the only NOT NULL column, so an AppUser with a null id cannot be inserted;
        // REG_TIME is INTEGER, so stored times compare and sort as numbers.
        db.execSQL("CREATE TABLE " + constraint + "\"app_user\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"USER_NAME\" TEXT," + // 1: userName
                "\"USER_PWD\" TEXT," + // 2: userPwd
                "\"REG_TEL\" TEXT," + // 3: regTel
                "\"REG_ID_CARD\" TEXT," + // 4: regIdCard
                "\"REG_SEX\" TEXT," + // 5: regSex
                "\"REG_VOLK\" TEXT," + // 6: regVolk
                "\"REG_REL_NAME\" TEXT," + // 7: regRelName
                "\"USER_STATUS\" TEXT," + // 8: userStatus
                "\"REG_TIME\" INTEGER," + // 9: regTime
                "\"QR_CODE\" TEXT);"); // 10: qrCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing app_user table raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"app_user\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppUser entity) {
        // Null fields below are skipped, so clearing the reused statement first is what leaves
        // their slots NULL instead of holding the previous user's values.
        stmt.clearBindings();
 
        // Slot numbers run one above the ordinals: id at slot 1, userName at 2, through qrCode at
        // slot 11.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String userPwd = entity.getUserPwd();
        if (userPwd != null) {
            stmt.bindString(3, userPwd);
        }
 
        String regTel = entity.getRegTel();
        if (regTel != null) {
            stmt.bindString(4, regTel);
        }
 
        String regIdCard = entity.getRegIdCard();
        if (regIdCard != null) {
            stmt.bindString(5, regIdCard);
        }
 
        String regSex = entity.getRegSex();
        if (regSex != null) {
            stmt.bindString(6, regSex);
        }
 
        String regVolk = entity.getRegVolk();
        if (regVolk != null) {
            stmt.bindString(7, regVolk);
        }
 
        String regRelName = entity.getRegRelName();
        if (regRelName != null) {
            stmt.bindString(8, regRelName);
        }
 
        String userStatus = entity.getUserStatus();
        if (userStatus != null) {
            stmt.bindString(9, userStatus);
        }
 
        // A Date is bound as its millisecond count, so a regTime whose getTime() is 1500 is stored
        // as 1500; a null regTime leaves slot 10 NULL.
        java.util.Date regTime = entity.getRegTime();
        if (regTime != null) {
            stmt.bindLong(10, regTime.getTime());
        }
 
        String qrCode = entity.getQrCode();
        if (qrCode != null) {
            stmt.bindString(11, qrCode);
        }
    }

    /**
     * Delegating through StandardDatabaseStatement keeps one binding order for both statement
     * types.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppUser entity) {
        // the same bindings as above, on the platform statement
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void attachEntity(AppUser entity) {
        // The base class attaches the entity first, then the session is handed to it, so an
        // AppUser loaded or inserted through this DAO carries the session without the caller
        // setting it.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the text key at the entity's starting offset so the base class can match it to an
        // already loaded object.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public AppUser readEntity(Cursor cursor, int offset) {
        // REG_TIME at offset + 9 is rebuilt with new Date(getLong), so a stored 1500 comes back as
        // a Date whose getTime() is 1500; a NULL column gives a null regTime rather than a Date at
        // 0.
        AppUser entity = new AppUser(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userPwd
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // regTel
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // regIdCard
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // regSex
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // regVolk
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // regRelName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // userStatus
            cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)), // regTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // qrCode
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AppUser entity, int offset) {
        // Overwrites every field of an existing object, id included, with the row's current
        // values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserPwd(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRegTel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRegIdCard(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRegSex(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRegVolk(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRegRelName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserStatus(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Uses the same NULL check as the constructor path, so a missing time stays null instead
        // of becoming a Date at 0.
        entity.setRegTime(cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)));
        entity.setQrCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final String updateKeyAfterInsert(AppUser entity, long rowId) {
        // The key is the text ID, not SQLite's row id, so rowId is ignored.
        return entity.getId();
    }

    @Override
    public String getKey(AppUser entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean hasKey(AppUser entity) {
        // A non-null id counts as having a key, which save uses to pick update over insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update statements for AppUser.
        return true;
    }

}

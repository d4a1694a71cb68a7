/*
 * Stores DataFormat records in the SQLite table data_format for greenDAO's AbstractDao: 122
 * columns keyed by an autoincrementing integer _id, not by the text Id field. Most columns are
 * nullable TEXT; two are BLOB, uploadtime is a nullable INTEGER and uploadflag a NOT NULL INTEGER
 * mapped to a primitive int. Properties ordinals 0 to 121, createTable column order, bindValues
 * slots 1 to 122 and readEntity offsets 0 to 121 share one order, so any added or moved column
 * changes all four. After an insert, updateKeyAfterInsert copies SQLite's row id into index, which
 * getKey and hasKey then read.
 */
package com.cj.datacollection.moduel.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cj.datacollection.moduel.main.entity.DataFormat;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "data_format".
 */
public class DataFormatDao extends AbstractDao<DataFormat, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable; all three strings change
     * together on a rename.
     */
    public static final String TABLENAME = "data_format";

    /**
     * Properties of entity DataFormat.
     */
    public static class Properties {
        /**
         * Index is the primary key: a Long in the column "_id", read at offset + 0 and bound at
         * slot 1. A null index on a new record is what lets SQLite choose the row id when it is
         * inserted.
         */
        public final static Property Index = new Property(0, Long.class, "index", true, "_id");
        /**
         * Id is an ordinary nullable text column at ordinal 1 with no uniqueness constraint in
         * createTable, so two records may hold the same id; key lookups go through Index instead.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Telephone = new Property(3, String.class, "telephone", false, "TELEPHONE");
        public final static Property Age = new Property(4, String.class, "age", false, "AGE");
        public final static Property Sex = new Property(5, String.class, "sex", false, "SEX");
        public final static Property Idcardno = new Property(6, String.class, "idcardno", false, "IDCARDNO");
        public final static Property Carno = new Property(7, String.class, "carno", false, "CARNO");
        public final static Property Idcardaddress = new Property(8, String.class, "idcardaddress", false, "IDCARDADDRESS");
        /**
         * From here through Caijidataimg3, ordinals 9 to 42, every property is a String in a TEXT
         * column and binds at its ordinal plus one, so Caijidepartpk binds at slot 10 and
         * Caijidataimg3 at slot 43.
         */
        public final static Property Caijidepartpk = new Property(9, String.class, "caijidepartpk", false, "CAIJIDEPARTPK");
        public final static Property Caijidepartname = new Property(10, String.class, "caijidepartname", false, "CAIJIDEPARTNAME");
        public final static Property Caijidepartcode = new Property(11, String.class, "caijidepartcode", false, "CAIJIDEPARTCODE");
        public final static Property Caijiunitpk = new Property(12, String.class, "caijiunitpk", false, "CAIJIUNITPK");
        public final static Property Caijiunitname = new Property(13, String.class, "caijiunitname", false, "CAIJIUNITNAME");
        public final static Property Caijiunitcode = new Property(14, String.class, "caijiunitcode", false, "CAIJIUNITCODE");
        public final static Property Caijiequippk = new Property(15, String.class, "caijiequippk", false, "CAIJIEQUIPPK");
        public final static Property Caijiequipname = new Property(16, String.class, "caijiequipname", false, "CAIJIEQUIPNAME");
        public final static Property Caijiequipcode = new Property(17, String.class, "caijiequipcode", false, "CAIJIEQUIPCODE");
        public final static Property Caijiequiptypepk = new Property(18, String.class, "caijiequiptypepk", false, "CAIJIEQUIPTYPEPK");
        public final static Property Caijiequiptypename = new Property(19, String.class, "caijiequiptypename", false, "CAIJIEQUIPTYPENAME");
        public final static Property Caijiequiptypecode = new Property(20, String.class, "caijiequiptypecode", false, "CAIJIEQUIPTYPECODE");
        public final static Property Caijiindustrypk = new Property(21, String.class, "caijiindustrypk", false, "CAIJIINDUSTRYPK");
        public final static Property Caijiindustryname = new Property(22, String.class, "caijiindustryname", false, "CAIJIINDUSTRYNAME");
        public final static Property Caijiindustrycode = new Property(23, String.class, "caijiindustrycode", false, "CAIJIINDUSTRYCODE");
        public final static Property Caijitemplatepk = new Property(24, String.class, "caijitemplatepk", false, "CAIJITEMPLATEPK");
        public final static Property Caijitemplatename = new Property(25, String.class, "caijitemplatename", false, "CAIJITEMPLATENAME");
        public final static Property Caijitemplatecode = new Property(26, String.class, "caijitemplatecode", false, "CAIJITEMPLATECODE");
        public final static Property Caijidatatypepk = new Property(27, String.class, "caijidatatypepk", false, "CAIJIDATATYPEPK");
        public final static Property Caijidatatypename = new Property(28, String.class, "caijidatatypename", false, "CAIJIDATATYPENAME");
        public final static Property Caijidatatypecode = new Property(29, String.class, "caijidatatypecode", false, "CAIJIDATATYPECODE");
        /**
         * Caijidataweight is held as a String, so whatever text the caller stores is written and
         * read back unchanged, with no numeric conversion in this class.
         */
        public final static Property Caijidataweight = new Property(30, String.class, "caijidataweight", false, "CAIJIDATAWEIGHT");
        public final static Property Caijidatafirsttime = new Property(31, String.class, "caijidatafirsttime", false, "CAIJIDATAFIRSTTIME");
        public final static Property Caijidatatime = new Property(32, String.class, "caijidatatime", false, "CAIJIDATATIME");
        public final static Property Caijidataaddress = new Property(33, String.class, "caijidataaddress", false, "CAIJIDATAADDRESS");
        public final static Property Caijidataarea = new Property(34, String.class, "caijidataarea", false, "CAIJIDATAAREA");
        public final static Property Caijidataareacode = new Property(35, String.class, "caijidataareacode", false, "CAIJIDATAAREACODE");
        public final static Property Caijidataareacountry = new Property(36, String.class, "caijidataareacountry", false, "CAIJIDATAAREACOUNTRY");
        public final static Property Caijidataareagcode = new Property(37, String.class, "caijidataareagcode", false, "CAIJIDATAAREAGCODE");
        /**
         * Caijidatax and Caijidatay are also Strings in TEXT columns, so a value such as "12.50"
         * keeps its trailing zero when read back.
         */
        public final static Property Caijidatax = new Property(38, String.class, "caijidatax", false, "CAIJIDATAX");
        public final static Property Caijidatay = new Property(39, String.class, "caijidatay", false, "CAIJIDATAY");
        public final static Property Caijidataimg = new Property(40, String.class, "caijidataimg", false, "CAIJIDATAIMG");
        public final static Property Caijidataimg2 = new Property(41, String.class, "caijidataimg2", false, "CAIJIDATAIMG2");
        public final static Property Caijidataimg3 = new Property(42, String.class, "caijidataimg3", false, "CAIJIDATAIMG3");
        /**
         * Six runs of Varchar properties follow, at ordinals 43 to 57, 58 to 67, 68 to 77, 78 to
         * 82, 83 to 87 and 88 to 92, all Strings in TEXT columns. Names that look alike are
         * separate columns: Varchar5010 has ordinal 52 while Varchar5001 has ordinal 78, so code
         * choosing a column should refer to the Property itself, not rebuild its name from digits.
         */
        public final static Property Varchar501 = new Property(43, String.class, "varchar501", false, "VARCHAR501");
        public final static Property Varchar502 = new Property(44, String.class, "varchar502", false, "VARCHAR502");
        public final static Property Varchar503 = new Property(45, String.class, "varchar503", false, "VARCHAR503");
        public final static Property Varchar504 = new Property(46, String.class, "varchar504", false, "VARCHAR504");
        public final static Property Varchar505 = new Property(47, String.class, "varchar505", false, "VARCHAR505");
        public final static Property Varchar506 = new Property(48, String.class, "varchar506", false, "VARCHAR506");
        public final static Property Varchar507 = new Property(49, String.class, "varchar507", false, "VARCHAR507");
        public final static Property Varchar508 = new Property(50, String.class, "varchar508", false, "VARCHAR508");
        public final static Property Varchar509 = new Property(51, String.class, "varchar509", false, "VARCHAR509");
        public final static Property Varchar5010 = new Property(52, String.class, "varchar5010", false, "VARCHAR5010");
        public final static Property Varchar5011 = new Property(53, String.class, "varchar5011", false, "VARCHAR5011");
        public final static Property Varchar5012 = new Property(54, String.class, "varchar5012", false, "VARCHAR5012");
        public final static Property Varchar5013 = new Property(55, String.class, "varchar5013", false, "VARCHAR5013");
        public final static Property Varchar5014 = new Property(56, String.class, "varchar5014", false, "VARCHAR5014");
        public final static Property Varchar5015 = new Property(57, String.class, "varchar5015", false, "VARCHAR5015");
        public final static Property Varchar1001 = new Property(58, String.class, "varchar1001", false, "VARCHAR1001");
        public final static Property Varchar1002 = new Property(59, String.class, "varchar1002", false, "VARCHAR1002");
        public final static Property Varchar1003 = new Property(60, String.class, "varchar1003", false, "VARCHAR1003");
        public final static Property Varchar1004 = new Property(61, String.class, "varchar1004", false, "VARCHAR1004");
        public final static Property Varchar1005 = new Property(62, String.class, "varchar1005", false, "VARCHAR1005");
        public final static Property Varchar1006 = new Property(63, String.class, "varchar1006", false, "VARCHAR1006");
        public final static Property Varchar1007 = new Property(64, String.class, "varchar1007", false, "VARCHAR1007");
        public final static Property Varchar1008 = new Property(65, String.class, "varchar1008", false, "VARCHAR1008");
        public final static Property Varchar1009 = new Property(66, String.class, "varchar1009", false, "VARCHAR1009");
        public final static Property Varchar10010 = new Property(67, String.class, "varchar10010", false, "VARCHAR10010");
        public final static Property Varchar2001 = new Property(68, String.class, "varchar2001", false, "VARCHAR2001");
        public final static Property Varchar2002 = new Property(69, String.class, "varchar2002", false, "VARCHAR2002");
        public final static Property Varchar2003 = new Property(70, String.class, "varchar2003", false, "VARCHAR2003");
        public final static Property Varchar2004 = new Property(71, String.class, "varchar2004", false, "VARCHAR2004");
        public final static Property Varchar2005 = new Property(72, String.class, "varchar2005", false, "VARCHAR2005");
        public final static Property Varchar2006 = new Property(73, String.class, "varchar2006", false, "VARCHAR2006");
        public final static Property Varchar2007 = new Property(74, String.class, "varchar2007", false, "VARCHAR2007");
        public final static Property Varchar2008 = new Property(75, String.class, "varchar2008", false, "VARCHAR2008");
        public final static Property Varchar2009 = new Property(76, String.class, "varchar2009", false, "VARCHAR2009");
        public final static Property Varchar20010 = new Property(77, String.class, "varchar20010", false, "VARCHAR20010");
        public final static Property Varchar5001 = new Property(78, String.class, "varchar5001", false, "VARCHAR5001");
        public final static Property Varchar5002 = new Property(79, String.class, "varchar5002", false, "VARCHAR5002");
        public final static Property Varchar5003 = new Property(80, String.class, "varchar5003", false, "VARCHAR5003");
        public final static Property Varchar5004 = new Property(81, String.class, "varchar5004", false, "VARCHAR5004");
        public final static Property Varchar5005 = new Property(82, String.class, "varchar5005", false, "VARCHAR5005");
        public final static Property Varchar10001 = new Property(83, String.class, "varchar10001", false, "VARCHAR10001");
        public final static Property Varchar10002 = new Property(84, String.class, "varchar10002", false, "VARCHAR10002");
        public final static Property Varchar10003 = new Property(85, String.class, "varchar10003", false, "VARCHAR10003");
        public final static Property Varchar10004 = new Property(86, String.class, "varchar10004", false, "VARCHAR10004");
        public final static Property Varchar10005 = new Property(87, String.class, "varchar10005", false, "VARCHAR10005");
        public final static Property Varchar20001 = new Property(88, String.class, "varchar20001", false, "VARCHAR20001");
        public final static Property Varchar20002 = new Property(89, String.class, "varchar20002", false, "VARCHAR20002");
        public final static Property Varchar20003 = new Property(90, String.class, "varchar20003", false, "VARCHAR20003");
        public final static Property Varchar20004 = new Property(91, String.class, "varchar20004", false, "VARCHAR20004");
        public final static Property Varchar20005 = new Property(92, String.class, "varchar20005", false, "VARCHAR20005");
        /**
         * Time1 to Time10, ordinals 93 to 102, are Strings in TEXT columns rather than dates, so
         * queries that sort or compare them do so by text, not by time value.
         */
        public final static Property Time1 = new Property(93, String.class, "time1", false, "TIME1");
        public final static Property Time2 = new Property(94, String.class, "time2", false, "TIME2");
        public final static Property Time3 = new Property(95, String.class, "time3", false, "TIME3");
        public final static Property Time4 = new Property(96, String.class, "time4", false, "TIME4");
        public final static Property Time5 = new Property(97, String.class, "time5", false, "TIME5");
        public final static Property Time6 = new Property(98, String.class, "time6", false, "TIME6");
        public final static Property Time7 = new Property(99, String.class, "time7", false, "TIME7");
        public final static Property Time8 = new Property(100, String.class, "time8", false, "TIME8");
        public final static Property Time9 = new Property(101, String.class, "time9", false, "TIME9");
        public final static Property Time10 = new Property(102, String.class, "time10", false, "TIME10");
        /**
         * Number1 to Number10, ordinals 103 to 112, are TEXT as well, so sorting by them compares
         * characters: "10" sorts before "9", and a value such as "007" keeps its leading zeros.
         */
        public final static Property Number1 = new Property(103, String.class, "number1", false, "NUMBER1");
        public final static Property Number2 = new Property(104, String.class, "number2", false, "NUMBER2");
        public final static Property Number3 = new Property(105, String.class, "number3", false, "NUMBER3");
        public final static Property Number4 = new Property(106, String.class, "number4", false, "NUMBER4");
        public final static Property Number5 = new Property(107, String.class, "number5", false, "NUMBER5");
        public final static Property Number6 = new Property(108, String.class, "number6", false, "NUMBER6");
        public final static Property Number7 = new Property(109, String.class, "number7", false, "NUMBER7");
        public final static Property Number8 = new Property(110, String.class, "number8", false, "NUMBER8");
        public final static Property Number9 = new Property(111, String.class, "number9", false, "NUMBER9");
        public final static Property Number10 = new Property(112, String.class, "number10", false, "NUMBER10");
        /**
         * Blob1 and Blob2 are the only byte[] properties; their columns are BLOB, they are written
         * with bindBlob and read with getBlob, so binary content is stored byte for byte.
         */
        public final static Property Blob1 = new Property(113, byte[].class, "blob1", false, "BLOB1");
        public final static Property Blob2 = new Property(114, byte[].class, "blob2", false, "BLOB2");
        /**
         * Clob1 to Clob3, ordinals 115 to 117, are Strings in TEXT columns and are bound and read
         * like the other text fields.
         */
        public final static Property Clob1 = new Property(115, String.class, "clob1", false, "CLOB1");
        public final static Property Clob2 = new Property(116, String.class, "clob2", false, "CLOB2");
        public final static Property Clob3 = new Property(117, String.class, "clob3", false, "CLOB3");
        /**
         * Uploadflag is the only primitive property: its column is INTEGER NOT NULL, bindValues
         * binds it unconditionally and readEntity reads it with getInt and no null check, so it
         * never comes back as null.
         */
        public final static Property Uploadflag = new Property(118, int.class, "uploadflag", false, "UPLOADFLAG");
        /**
         * Uploadtime is a nullable Long in an INTEGER column; a null value stays NULL in the table
         * and comes back as null, keeping "not set" apart from 0.
         */
        public final static Property Uploadtime = new Property(119, Long.class, "uploadtime", false, "UPLOADTIME");
        /**
         * UserPhone and UserId close the list at ordinals 120 and 121, which puts the last bind
         * slot at 122.
         */
        public final static Property UserPhone = new Property(120, String.class, "userPhone", false, "USER_PHONE");
        public final static Property UserId = new Property(121, String.class, "userId", false, "USER_ID");
    }

    /**
     * Passes config and session to the base class only; no session is stored and there is no
     * attachEntity override, so DataFormat objects get no session reference.
     */
    public DataFormatDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing data_format table is left alone instead of raising an
        // SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY makes the column SQLite's row id, so an insert with it NULL
        // receives the next id, and AUTOINCREMENT keeps ids of deleted rows from being handed out
        // again. UPLOADFLAG is the only NOT NULL column, and the 122 columns appear in ordinal
        // order.
        db.execSQL("CREATE TABLE " + constraint + "\"data_format\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: index
                "\"ID\" TEXT," + // 1: id
                "\"NAME\" TEXT," + // 2: name
                "\"TELEPHONE\" TEXT," + // 3: telephone
                "\"AGE\" TEXT," + // 4: age
                "\"SEX\" TEXT," + // 5: sex
                "\"IDCARDNO\" TEXT," + // 6: idcardno
                "\"CARNO\" TEXT," + // 7: carno
                "\"IDCARDADDRESS\" TEXT," + // 8: idcardaddress
                "\"CAIJIDEPARTPK\" TEXT," + // 9: caijidepartpk
                "\"CAIJIDEPARTNAME\" TEXT," + // 10: caijidepartname
                "\"CAIJIDEPARTCODE\" TEXT," + // 11: caijidepartcode
                "\"CAIJIUNITPK\" TEXT," + // 12: caijiunitpk
                "\"CAIJIUNITNAME\" TEXT," + // 13: caijiunitname
                "\"CAIJIUNITCODE\" TEXT," + // 14: caijiunitcode
                "\"CAIJIEQUIPPK\" TEXT," + // 15: caijiequippk
                "\"CAIJIEQUIPNAME\" TEXT," + // 16: caijiequipname
                "\"CAIJIEQUIPCODE\" TEXT," + // 17: caijiequipcode
                "\"CAIJIEQUIPTYPEPK\" TEXT," + // 18: caijiequiptypepk
                "\"CAIJIEQUIPTYPENAME\" TEXT," + // 19: caijiequiptypename
                "\"CAIJIEQUIPTYPECODE\" TEXT," + // 20: caijiequiptypecode
                "\"CAIJIINDUSTRYPK\" TEXT," + // 21: caijiindustrypk
                "\"CAIJIINDUSTRYNAME\" TEXT," + // 22: caijiindustryname
                "\"CAIJIINDUSTRYCODE\" TEXT," + // 23: caijiindustrycode
                "\"CAIJITEMPLATEPK\" TEXT," + // 24: caijitemplatepk
                "\"CAIJITEMPLATENAME\" TEXT," + // 25: caijitemplatename
                "\"CAIJITEMPLATECODE\" TEXT," + // 26: caijitemplatecode
                "\"CAIJIDATATYPEPK\" TEXT," + // 27: caijidatatypepk
                "\"CAIJIDATATYPENAME\" TEXT," + // 28: caijidatatypename
                "\"CAIJIDATATYPECODE\" TEXT," + // 29: caijidatatypecode
                "\"CAIJIDATAWEIGHT\" TEXT," + // 30: caijidataweight
                "\"CAIJIDATAFIRSTTIME\" TEXT," + // 31: caijidatafirsttime
                "\"CAIJIDATATIME\" TEXT," + // 32: caijidatatime
                "\"CAIJIDATAADDRESS\" TEXT," + // 33: caijidataaddress
                "\"CAIJIDATAAREA\" TEXT," + // 34: caijidataarea
                "\"CAIJIDATAAREACODE\" TEXT," + // 35: caijidataareacode
                "\"CAIJIDATAAREACOUNTRY\" TEXT," + // 36: caijidataareacountry
                "\"CAIJIDATAAREAGCODE\" TEXT," + // 37: caijidataareagcode
                "\"CAIJIDATAX\" TEXT," + // 38: caijidatax
                "\"CAIJIDATAY\" TEXT," + // 39: caijidatay
                "\"CAIJIDATAIMG\" TEXT," + // 40: caijidataimg
                "\"CAIJIDATAIMG2\" TEXT," + // 41: caijidataimg2
                "\"CAIJIDATAIMG3\" TEXT," + // 42: caijidataimg3
                "\"VARCHAR501\" TEXT," + // 43: varchar501
                "\"VARCHAR502\" TEXT," + // 44: varchar502
                "\"VARCHAR503\" TEXT," + // 45: varchar503
                "\"VARCHAR504\" TEXT," + // 46: varchar504
                "\"VARCHAR505\" TEXT," + // 47: varchar505
                "\"VARCHAR506\" TEXT," + // 48: varchar506
                "\"VARCHAR507\" TEXT," + // 49: varchar507
                "\"VARCHAR508\" TEXT," + // 50: varchar508
                "\"VARCHAR509\" TEXT," + // 51: varchar509
                "\"VARCHAR5010\" TEXT," + // 52: varchar5010
                "\"VARCHAR5011\" TEXT," + // 53: varchar5011
                "\"VARCHAR5012\" TEXT," + // 54: varchar5012
                "\"VARCHAR5013\" TEXT," + // 55: varchar5013
                "\"VARCHAR5014\" TEXT," + // 56: varchar5014
                "\"VARCHAR5015\" TEXT," + // 57: varchar5015
                "\"VARCHAR1001\" TEXT," + // 58: varchar1001
                "\"VARCHAR1002\" TEXT," + // 59: varchar1002
                "\"VARCHAR1003\" TEXT," + // 60: varchar1003
                "\"VARCHAR1004\" TEXT," + // 61: varchar1004
                "\"VARCHAR1005\" TEXT," + // 62: varchar1005
                "\"VARCHAR1006\" TEXT," + // 63: varchar1006
                "\"VARCHAR1007\" TEXT," + // 64: varchar1007
                "\"VARCHAR1008\" TEXT," + // 65: varchar1008
                "\"VARCHAR1009\" TEXT," + // 66: varchar1009
                "\"VARCHAR10010\" TEXT," + // 67: varchar10010
                "\"VARCHAR2001\" TEXT," + // 68: varchar2001
                "\"VARCHAR2002\" TEXT," + // 69: varchar2002
                "\"VARCHAR2003\" TEXT," + // 70: varchar2003
                "\"VARCHAR2004\" TEXT," + // 71: varchar2004
                "\"VARCHAR2005\" TEXT," + // 72: varchar2005
                "\"VARCHAR2006\" TEXT," + // 73: varchar2006
                "\"VARCHAR2007\" TEXT," + // 74: varchar2007
                "\"VARCHAR2008\" TEXT," + // 75: varchar2008
                "\"VARCHAR2009\" TEXT," + // 76: varchar2009
                "\"VARCHAR20010\" TEXT," + // 77: varchar20010
                "\"VARCHAR5001\" TEXT," + // 78: varchar5001
                "\"VARCHAR5002\" TEXT," + // 79: varchar5002
                "\"VARCHAR5003\" TEXT," + // 80: varchar5003
                "\"VARCHAR5004\" TEXT," + // 81: varchar5004
                "\"VARCHAR5005\" TEXT," + // 82: varchar5005
                "\"VARCHAR10001\" TEXT," + // 83: varchar10001
                "\"VARCHAR10002\" TEXT," + // 84: varchar10002
                "\"VARCHAR10003\" TEXT," + // 85: varchar10003
                "\"VARCHAR10004\" TEXT," + // 86: varchar10004
                "\"VARCHAR10005\" TEXT," + // 87: varchar10005
                "\"VARCHAR20001\" TEXT," + // 88: varchar20001
                "\"VARCHAR20002\" TEXT," + // 89: varchar20002
                "\"VARCHAR20003\" TEXT," + // 90: varchar20003
                "\"VARCHAR20004\" TEXT," + // 91: varchar20004
                "\"VARCHAR20005\" TEXT," + // 92: varchar20005
                "\"TIME1\" TEXT," + // 93: time1
                "\"TIME2\" TEXT," + // 94: time2
                "\"TIME3\" TEXT," + // 95: time3
                "\"TIME4\" TEXT," + // 96: time4
                "\"TIME5\" TEXT," + // 97: time5
                "\"TIME6\" TEXT," + // 98: time6
                "\"TIME7\" TEXT," + // 99: time7
                "\"TIME8\" TEXT," + // 100: time8
                "\"TIME9\" TEXT," + // 101: time9
                "\"TIME10\" TEXT," + // 102: time10
                "\"NUMBER1\" TEXT," + // 103: number1
                "\"NUMBER2\" TEXT," + // 104: number2
                "\"NUMBER3\" TEXT," + // 105: number3
                "\"NUMBER4\" TEXT," + // 106: number4
                "\"NUMBER5\" TEXT," + // 107: number5
                "\"NUMBER6\" TEXT," + // 108: number6
                "\"NUMBER7\" TEXT," + // 109: number7
                "\"NUMBER8\" TEXT," + // 110: number8
                "\"NUMBER9\" TEXT," + // 111: number9
                "\"NUMBER10\" TEXT," + // 112: number10
                "\"BLOB1\" BLOB," + // 113: blob1
                "\"BLOB2\" BLOB," + // 114: blob2
                "\"CLOB1\" TEXT," + // 115: clob1
                "\"CLOB2\" TEXT," + // 116: clob2
                "\"CLOB3\" TEXT," + // 117: clob3
                "\"UPLOADFLAG\" INTEGER NOT NULL ," + // 118: uploadflag
                "\"UPLOADTIME\" INTEGER," + // 119: uploadtime
                "\"USER_PHONE\" TEXT," + // 120: userPhone
                "\"USER_ID\" TEXT);"); // 121: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"data_format\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DataFormat entity) {
        // The statement is reused for many rows and null fields below are skipped, so clearing is
        // what makes a skipped slot NULL. This matters most for slot 1: without it a new record
        // with a null index would carry the previous record's _id and the insert would collide
        // with that existing key instead of getting a fresh row id.
        stmt.clearBindings();
 
        // A null index leaves slot 1 NULL so SQLite assigns the row id; a set index such as 7 is
        // written into _id as 7.
        Long index = entity.getIndex();
        if (index != null) {
            stmt.bindLong(1, index);
        }
 
        // From id onward each field binds one slot above its ordinal: id (ordinal 1) at slot 2,
        // name at 3, telephone at 4, up to idcardaddress at 9.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(4, telephone);
        }
 
        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(5, age);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(6, sex);
        }
 
        // idcardno and carno bind as text at slots 7 and 8, so their contents are stored exactly
        // as the entity holds them.
        String idcardno = entity.getIdcardno();
        if (idcardno != null) {
            stmt.bindString(7, idcardno);
        }
 
        String carno = entity.getCarno();
        if (carno != null) {
            stmt.bindString(8, carno);
        }
 
        String idcardaddress = entity.getIdcardaddress();
        if (idcardaddress != null) {
            stmt.bindString(9, idcardaddress);
        }
 
        // The caiji run fills slots 10 to 43 in property order; for example caijidepartpk is 10,
        // caijiunitpk 13, caijiequippk 16 and caijiindustrypk 22.
        String caijidepartpk = entity.getCaijidepartpk();
        if (caijidepartpk != null) {
            stmt.bindString(10, caijidepartpk);
        }
 
        String caijidepartname = entity.getCaijidepartname();
        if (caijidepartname != null) {
            stmt.bindString(11, caijidepartname);
        }
 
        String caijidepartcode = entity.getCaijidepartcode();
        if (caijidepartcode != null) {
            stmt.bindString(12, caijidepartcode);
        }
 
        String caijiunitpk = entity.getCaijiunitpk();
        if (caijiunitpk != null) {
            stmt.bindString(13, caijiunitpk);
        }
 
        String caijiunitname = entity.getCaijiunitname();
        if (caijiunitname != null) {
            stmt.bindString(14, caijiunitname);
        }
 
        String caijiunitcode = entity.getCaijiunitcode();
        if (caijiunitcode != null) {
            stmt.bindString(15, caijiunitcode);
        }
 
        String caijiequippk = entity.getCaijiequippk();
        if (caijiequippk != null) {
            stmt.bindString(16, caijiequippk);
        }
 
        String caijiequipname = entity.getCaijiequipname();
        if (caijiequipname != null) {
            stmt.bindString(17, caijiequipname);
        }
 
        String caijiequipcode = entity.getCaijiequipcode();
        if (caijiequipcode != null) {
            stmt.bindString(18, caijiequipcode);
        }
 
        String caijiequiptypepk = entity.getCaijiequiptypepk();
        if (caijiequiptypepk != null) {
            stmt.bindString(19, caijiequiptypepk);
        }
 
        String caijiequiptypename = entity.getCaijiequiptypename();
        if (caijiequiptypename != null) {
            stmt.bindString(20, caijiequiptypename);
        }
 
        String caijiequiptypecode = entity.getCaijiequiptypecode();
        if (caijiequiptypecode != null) {
            stmt.bindString(21, caijiequiptypecode);
        }
 
        String caijiindustrypk = entity.getCaijiindustrypk();
        if (caijiindustrypk != null) {
            stmt.bindString(22, caijiindustrypk);
        }
 
        String caijiindustryname = entity.getCaijiindustryname();
        if (caijiindustryname != null) {
            stmt.bindString(23, caijiindustryname);
        }
 
        String caijiindustrycode = entity.getCaijiindustrycode();
        if (caijiindustrycode != null) {
            stmt.bindString(24, caijiindustrycode);
        }
 
        // The template group takes slots 25 to 27 and the data type group 28 to 30, each one above
        // its ordinal.
        String caijitemplatepk = entity.getCaijitemplatepk();
        if (caijitemplatepk != null) {
            stmt.bindString(25, caijitemplatepk);
        }
 
        String caijitemplatename = entity.getCaijitemplatename();
        if (caijitemplatename != null) {
            stmt.bindString(26, caijitemplatename);
        }
 
        String caijitemplatecode = entity.getCaijitemplatecode();
        if (caijitemplatecode != null) {
            stmt.bindString(27, caijitemplatecode);
        }
 
        String caijidatatypepk = entity.getCaijidatatypepk();
        if (caijidatatypepk != null) {
            stmt.bindString(28, caijidatatypepk);
        }
 
        String caijidatatypename = entity.getCaijidatatypename();
        if (caijidatatypename != null) {
            stmt.bindString(29, caijidatatypename);
        }
 
        String caijidatatypecode = entity.getCaijidatatypecode();
        if (caijidatatypecode != null) {
            stmt.bindString(30, caijidatatypecode);
        }
 
        // caijidataweight is bound with bindString at slot 31, so a value like "0.50" is stored as
        // written rather than as a number.
        String caijidataweight = entity.getCaijidataweight();
        if (caijidataweight != null) {
            stmt.bindString(31, caijidataweight);
        }
 
        // caijidatafirsttime and caijidatatime are Strings bound at slots 32 and 33, so any time
        // format is kept as the caller wrote it.
        String caijidatafirsttime = entity.getCaijidatafirsttime();
        if (caijidatafirsttime != null) {
            stmt.bindString(32, caijidatafirsttime);
        }
 
        String caijidatatime = entity.getCaijidatatime();
        if (caijidatatime != null) {
            stmt.bindString(33, caijidatatime);
        }
 
        String caijidataaddress = entity.getCaijidataaddress();
        if (caijidataaddress != null) {
            stmt.bindString(34, caijidataaddress);
        }
 
        String caijidataarea = entity.getCaijidataarea();
        if (caijidataarea != null) {
            stmt.bindString(35, caijidataarea);
        }
 
        String caijidataareacode = entity.getCaijidataareacode();
        if (caijidataareacode != null) {
            stmt.bindString(36, caijidataareacode);
        }
 
        String caijidataareacountry = entity.getCaijidataareacountry();
        if (caijidataareacountry != null) {
            stmt.bindString(37, caijidataareacountry);
        }
 
        String caijidataareagcode = entity.getCaijidataareagcode();
        if (caijidataareagcode != null) {
            stmt.bindString(38, caijidataareagcode);
        }
 
        // caijidatax at slot 39 and caijidatay at slot 40 are bound as text, so "12.50" keeps its
        // trailing zero when read back.
        String caijidatax = entity.getCaijidatax();
        if (caijidatax != null) {
            stmt.bindString(39, caijidatax);
        }
 
        String caijidatay = entity.getCaijidatay();
        if (caijidatay != null) {
            stmt.bindString(40, caijidatay);
        }
 
        // The three image fields are Strings bound at slots 41 to 43, not BLOBs; only blob1 and
        // blob2 carry raw bytes.
        String caijidataimg = entity.getCaijidataimg();
        if (caijidataimg != null) {
            stmt.bindString(41, caijidataimg);
        }
 
        String caijidataimg2 = entity.getCaijidataimg2();
        if (caijidataimg2 != null) {
            stmt.bindString(42, caijidataimg2);
        }
 
        String caijidataimg3 = entity.getCaijidataimg3();
        if (caijidataimg3 != null) {
            stmt.bindString(43, caijidataimg3);
        }
 
        // The first Varchar run, varchar501 to varchar5015, binds slots 44 to 58; a null in any of
        // them leaves its slot NULL because the bindings were cleared above.
        String varchar501 = entity.getVarchar501();
        if (varchar501 != null) {
            stmt.bindString(44, varchar501);
        }
 
        String varchar502 = entity.getVarchar502();
        if (varchar502 != null) {
            stmt.bindString(45, varchar502);
        }
 
        String varchar503 = entity.getVarchar503();
        if (varchar503 != null) {
            stmt.bindString(46, varchar503);
        }
 
        String varchar504 = entity.getVarchar504();
        if (varchar504 != null) {
            stmt.bindString(47, varchar504);
        }
 
        String varchar505 = entity.getVarchar505();
        if (varchar505 != null) {
            stmt.bindString(48, varchar505);
        }
 
        String varchar506 = entity.getVarchar506();
        if (varchar506 != null) {
            stmt.bindString(49, varchar506);
        }
 
        String varchar507 = entity.getVarchar507();
        if (varchar507 != null) {
            stmt.bindString(50, varchar507);
        }
 
        String varchar508 = entity.getVarchar508();
        if (varchar508 != null) {
            stmt.bindString(51, varchar508);
        }
 
        String varchar509 = entity.getVarchar509();
        if (varchar509 != null) {
            stmt.bindString(52, varchar509);
        }
 
        String varchar5010 = entity.getVarchar5010();
        if (varchar5010 != null) {
            stmt.bindString(53, varchar5010);
        }
 
        String varchar5011 = entity.getVarchar5011();
        if (varchar5011 != null) {
            stmt.bindString(54, varchar5011);
        }
 
        String varchar5012 = entity.getVarchar5012();
        if (varchar5012 != null) {
            stmt.bindString(55, varchar5012);
        }
 
        String varchar5013 = entity.getVarchar5013();
        if (varchar5013 != null) {
            stmt.bindString(56, varchar5013);
        }
 
        String varchar5014 = entity.getVarchar5014();
        if (varchar5014 != null) {
            stmt.bindString(57, varchar5014);
        }
 
        String varchar5015 = entity.getVarchar5015();
        if (varchar5015 != null) {
            stmt.bindString(58, varchar5015);
        }
 
        // varchar1001 to varchar10010 bind slots 59 to 68, one above their ordinals 58 to 67.
        String varchar1001 = entity.getVarchar1001();
        if (varchar1001 != null) {
            stmt.bindString(59, varchar1001);
        }
 
        String varchar1002 = entity.getVarchar1002();
        if (varchar1002 != null) {
            stmt.bindString(60, varchar1002);
        }
 
        String varchar1003 = entity.getVarchar1003();
        if (varchar1003 != null) {
            stmt.bindString(61, varchar1003);
        }
 
        String varchar1004 = entity.getVarchar1004();
        if (varchar1004 != null) {
            stmt.bindString(62, varchar1004);
        }
 
        String varchar1005 = entity.getVarchar1005();
        if (varchar1005 != null) {
            stmt.bindString(63, varchar1005);
        }
 
        String varchar1006 = entity.getVarchar1006();
        if (varchar1006 != null) {
            stmt.bindString(64, varchar1006);
        }
 
        String varchar1007 = entity.getVarchar1007();
        if (varchar1007 != null) {
            stmt.bindString(65, varchar1007);
        }
 
        String varchar1008 = entity.getVarchar1008();
        if (varchar1008 != null) {
            stmt.bindString(66, varchar1008);
        }
 
        String varchar1009 = entity.getVarchar1009();
        if (varchar1009 != null) {
            stmt.bindString(67, varchar1009);
        }
 
        String varchar10010 = entity.getVarchar10010();
        if (varchar10010 != null) {
            stmt.bindString(68, varchar10010);
        }
 
        // varchar2001 to varchar20010 bind slots 69 to 78.
        String varchar2001 = entity.getVarchar2001();
        if (varchar2001 != null) {
            stmt.bindString(69, varchar2001);
        }
 
        String varchar2002 = entity.getVarchar2002();
        if (varchar2002 != null) {
            stmt.bindString(70, varchar2002);
        }
 
        String varchar2003 = entity.getVarchar2003();
        if (varchar2003 != null) {
            stmt.bindString(71, varchar2003);
        }
 
        String varchar2004 = entity.getVarchar2004();
        if (varchar2004 != null) {
            stmt.bindString(72, varchar2004);
        }
 
        String varchar2005 = entity.getVarchar2005();
        if (varchar2005 != null) {
            stmt.bindString(73, varchar2005);
        }
 
        String varchar2006 = entity.getVarchar2006();
        if (varchar2006 != null) {
            stmt.bindString(74, varchar2006);
        }
 
        String varchar2007 = entity.getVarchar2007();
        if (varchar2007 != null) {
            stmt.bindString(75, varchar2007);
        }
 
        String varchar2008 = entity.getVarchar2008();
        if (varchar2008 != null) {
            stmt.bindString(76, varchar2008);
        }
 
        String varchar2009 = entity.getVarchar2009();
        if (varchar2009 != null) {
            stmt.bindString(77, varchar2009);
        }
 
        String varchar20010 = entity.getVarchar20010();
        if (varchar20010 != null) {
            stmt.bindString(78, varchar20010);
        }
 
        // varchar5001 to varchar5005 bind slots 79 to 83; varchar5001 here is a different column
        // from varchar501 at slot 44.
        String varchar5001 = entity.getVarchar5001();
        if (varchar5001 != null) {
            stmt.bindString(79, varchar5001);
        }
 
        String varchar5002 = entity.getVarchar5002();
        if (varchar5002 != null) {
            stmt.bindString(80, varchar5002);
        }
 
        String varchar5003 = entity.getVarchar5003();
        if (varchar5003 != null) {
            stmt.bindString(81, varchar5003);
        }
 
        String varchar5004 = entity.getVarchar5004();
        if (varchar5004 != null) {
            stmt.bindString(82, varchar5004);
        }
 
        String varchar5005 = entity.getVarchar5005();
        if (varchar5005 != null) {
            stmt.bindString(83, varchar5005);
        }
 
        // varchar10001 to varchar10005 bind slots 84 to 88.
        String varchar10001 = entity.getVarchar10001();
        if (varchar10001 != null) {
            stmt.bindString(84, varchar10001);
        }
 
        String varchar10002 = entity.getVarchar10002();
        if (varchar10002 != null) {
            stmt.bindString(85, varchar10002);
        }
 
        String varchar10003 = entity.getVarchar10003();
        if (varchar10003 != null) {
            stmt.bindString(86, varchar10003);
        }
 
        String varchar10004 = entity.getVarchar10004();
        if (varchar10004 != null) {
            stmt.bindString(87, varchar10004);
        }
 
        String varchar10005 = entity.getVarchar10005();
        if (varchar10005 != null) {
            stmt.bindString(88, varchar10005);
        }
 
        // varchar20001 to varchar20005 bind slots 89 to 93, ending the Varchar runs.
        String varchar20001 = entity.getVarchar20001();
        if (varchar20001 != null) {
            stmt.bindString(89, varchar20001);
        }
 
        String varchar20002 = entity.getVarchar20002();
        if (varchar20002 != null) {
            stmt.bindString(90, varchar20002);
        }
 
        String varchar20003 = entity.getVarchar20003();
        if (varchar20003 != null) {
            stmt.bindString(91, varchar20003);
        }
 
        String varchar20004 = entity.getVarchar20004();
        if (varchar20004 != null) {
            stmt.bindString(92, varchar20004);
        }
 
        String varchar20005 = entity.getVarchar20005();
        if (varchar20005 != null) {
            stmt.bindString(93, varchar20005);
        }
 
        // time1 to time10 bind slots 94 to 103 with bindString, so they are stored in whatever
        // text form the entity holds.
        String time1 = entity.getTime1();
        if (time1 != null) {
            stmt.bindString(94, time1);
        }
 
        String time2 = entity.getTime2();
        if (time2 != null) {
            stmt.bindString(95, time2);
        }
 
        String time3 = entity.getTime3();
        if (time3 != null) {
            stmt.bindString(96, time3);
        }
 
        String time4 = entity.getTime4();
        if (time4 != null) {
            stmt.bindString(97, time4);
        }
 
        String time5 = entity.getTime5();
        if (time5 != null) {
            stmt.bindString(98, time5);
        }
 
        String time6 = entity.getTime6();
        if (time6 != null) {
            stmt.bindString(99, time6);
        }
 
        String time7 = entity.getTime7();
        if (time7 != null) {
            stmt.bindString(100, time7);
        }
 
        String time8 = entity.getTime8();
        if (time8 != null) {
            stmt.bindString(101, time8);
        }
 
        String time9 = entity.getTime9();
        if (time9 != null) {
            stmt.bindString(102, time9);
        }
 
        String time10 = entity.getTime10();
        if (time10 != null) {
            stmt.bindString(103, time10);
        }
 
        // number1 to number10 bind slots 104 to 113 as text; "007" is stored with its zeros and no
        // arithmetic happens here.
        String number1 = entity.getNumber1();
        if (number1 != null) {
            stmt.bindString(104, number1);
        }
 
        String number2 = entity.getNumber2();
        if (number2 != null) {
            stmt.bindString(105, number2);
        }
 
        String number3 = entity.getNumber3();
        if (number3 != null) {
            stmt.bindString(106, number3);
        }
 
        String number4 = entity.getNumber4();
        if (number4 != null) {
            stmt.bindString(107, number4);
        }
 
        String number5 = entity.getNumber5();
        if (number5 != null) {
            stmt.bindString(108, number5);
        }
 
        String number6 = entity.getNumber6();
        if (number6 != null) {
            stmt.bindString(109, number6);
        }
 
        String number7 = entity.getNumber7();
        if (number7 != null) {
            stmt.bindString(110, number7);
        }
 
        String number8 = entity.getNumber8();
        if (number8 != null) {
            stmt.bindString(111, number8);
        }
 
        String number9 = entity.getNumber9();
        if (number9 != null) {
            stmt.bindString(112, number9);
        }
 
        String number10 = entity.getNumber10();
        if (number10 != null) {
            stmt.bindString(113, number10);
        }
 
        // blob1 binds slot 114 with bindBlob; a null blob leaves NULL, while an empty array stores
        // a zero-length BLOB that later reads back as an empty array rather than null.
        byte[] blob1 = entity.getBlob1();
        if (blob1 != null) {
            stmt.bindBlob(114, blob1);
        }
 
        byte[] blob2 = entity.getBlob2();
        if (blob2 != null) {
            stmt.bindBlob(115, blob2);
        }
 
        // clob1 to clob3 bind slots 116 to 118 as ordinary strings.
        String clob1 = entity.getClob1();
        if (clob1 != null) {
            stmt.bindString(116, clob1);
        }
 
        String clob2 = entity.getClob2();
        if (clob2 != null) {
            stmt.bindString(117, clob2);
        }
 
        String clob3 = entity.getClob3();
        if (clob3 != null) {
            stmt.bindString(118, clob3);
        }
        // No null check here because the property is a primitive int, widened to long for binding;
        // slot 119 is therefore never left NULL, which the NOT NULL UPLOADFLAG column requires.
        stmt.bindLong(119, entity.getUploadflag());
 
        // uploadtime binds slot 120 as a long; a null leaves NULL rather than 0.
        Long uploadtime = entity.getUploadtime();
        if (uploadtime != null) {
            stmt.bindLong(120, uploadtime);
        }
 
        // userPhone binds slot 121, one above its ordinal 120.
        String userPhone = entity.getUserPhone();
        if (userPhone != null) {
            stmt.bindString(121, userPhone);
        }
 
        // userId takes slot 122, the last; the slot count must stay equal to the 122 columns
        // defined in createTable.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(122, userId);
        }
    }

    /**
     * Delegating through StandardDatabaseStatement keeps the 122-slot binding order in one method
     * for both statement types.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DataFormat entity) {
        // the same bindings as above, on the platform statement
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id with getLong at the entity's starting offset; a NULL key column gives null.
        // Offset is nonzero when these columns follow others in a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DataFormat readEntity(Cursor cursor, int offset) {
        // All 122 values are passed positionally to the constructor in ordinal order, so its
        // parameter list must match exactly. Text columns use getString, the blobs getBlob, index
        // and uploadtime getLong with a NULL check, and uploadflag getInt with none, relying on
        // the NOT NULL column.
        DataFormat entity = new DataFormat(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // index
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // telephone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // age
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sex
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // idcardno
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // carno
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // idcardaddress
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // caijidepartpk
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // caijidepartname
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // caijidepartcode
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // caijiunitpk
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // caijiunitname
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // caijiunitcode
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // caijiequippk
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // caijiequipname
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // caijiequipcode
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // caijiequiptypepk
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // caijiequiptypename
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // caijiequiptypecode
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // caijiindustrypk
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // caijiindustryname
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // caijiindustrycode
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // caijitemplatepk
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // caijitemplatename
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // caijitemplatecode
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // caijidatatypepk
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // caijidatatypename
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // caijidatatypecode
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // caijidataweight
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // caijidatafirsttime
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // caijidatatime
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // caijidataaddress
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // caijidataarea
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // caijidataareacode
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // caijidataareacountry
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // caijidataareagcode
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // caijidatax
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // caijidatay
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // caijidataimg
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // caijidataimg2
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // caijidataimg3
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // varchar501
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // varchar502
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // varchar503
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // varchar504
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // varchar505
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // varchar506
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // varchar507
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // varchar508
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // varchar509
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // varchar5010
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // varchar5011
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // varchar5012
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // varchar5013
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // varchar5014
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // varchar5015
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // varchar1001
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // varchar1002
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // varchar1003
            cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61), // varchar1004
            cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62), // varchar1005
            cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63), // varchar1006
            cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64), // varchar1007
            cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65), // varchar1008
            cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66), // varchar1009
            cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67), // varchar10010
            cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68), // varchar2001
            cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69), // varchar2002
            cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70), // varchar2003
            cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71), // varchar2004
            cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72), // varchar2005
            cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73), // varchar2006
            cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74), // varchar2007
            cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75), // varchar2008
            cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76), // varchar2009
            cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77), // varchar20010
            cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78), // varchar5001
            cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79), // varchar5002
            cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80), // varchar5003
            cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81), // varchar5004
            cursor.isNull(offset + 82) ? null : cursor.getString(offset + 82), // varchar5005
            cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83), // varchar10001
            cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84), // varchar10002
            cursor.isNull(offset + 85) ? null : cursor.getString(offset + 85), // varchar10003
            cursor.isNull(offset + 86) ? null : cursor.getString(offset + 86), // varchar10004
            cursor.isNull(offset + 87) ? null : cursor.getString(offset + 87), // varchar10005
            cursor.isNull(offset + 88) ? null : cursor.getString(offset + 88), // varchar20001
            cursor.isNull(offset + 89) ? null : cursor.getString(offset + 89), // varchar20002
            cursor.isNull(offset + 90) ? null : cursor.getString(offset + 90), // varchar20003
            cursor.isNull(offset + 91) ? null : cursor.getString(offset + 91), // varchar20004
            cursor.isNull(offset + 92) ? null : cursor.getString(offset + 92), // varchar20005
            cursor.isNull(offset + 93) ? null : cursor.getString(offset + 93), // time1
            cursor.isNull(offset + 94) ? null : cursor.getString(offset + 94), // time2
            cursor.isNull(offset + 95) ? null : cursor.getString(offset + 95), // time3
            cursor.isNull(offset + 96) ? null : cursor.getString(offset + 96), // time4
            cursor.isNull(offset + 97) ? null : cursor.getString(offset + 97), // time5
            cursor.isNull(offset + 98) ? null : cursor.getString(offset + 98), // time6
            cursor.isNull(offset + 99) ? null : cursor.getString(offset + 99), // time7
            cursor.isNull(offset + 100) ? null : cursor.getString(offset + 100), // time8
            cursor.isNull(offset + 101) ? null : cursor.getString(offset + 101), // time9
            cursor.isNull(offset + 102) ? null : cursor.getString(offset + 102), // time10
            cursor.isNull(offset + 103) ? null : cursor.getString(offset + 103), // number1
            cursor.isNull(offset + 104) ? null : cursor.getString(offset + 104), // number2
            cursor.isNull(offset + 105) ? null : cursor.getString(offset + 105), // number3
            cursor.isNull(offset + 106) ? null : cursor.getString(offset + 106), // number4
            cursor.isNull(offset + 107) ? null : cursor.getString(offset + 107), // number5
            cursor.isNull(offset + 108) ? null : cursor.getString(offset + 108), // number6
            cursor.isNull(offset + 109) ? null : cursor.getString(offset + 109), // number7
            cursor.isNull(offset + 110) ? null : cursor.getString(offset + 110), // number8
            cursor.isNull(offset + 111) ? null : cursor.getString(offset + 111), // number9
            cursor.isNull(offset + 112) ? null : cursor.getString(offset + 112), // number10
            cursor.isNull(offset + 113) ? null : cursor.getBlob(offset + 113), // blob1
            cursor.isNull(offset + 114) ? null : cursor.getBlob(offset + 114), // blob2
            cursor.isNull(offset + 115) ? null : cursor.getString(offset + 115), // clob1
            cursor.isNull(offset + 116) ? null : cursor.getString(offset + 116), // clob2
            cursor.isNull(offset + 117) ? null : cursor.getString(offset + 117), // clob3
            cursor.getInt(offset + 118), // uploadflag
            cursor.isNull(offset + 119) ? null : cursor.getLong(offset + 119), // uploadtime
            cursor.isNull(offset + 120) ? null : cursor.getString(offset + 120), // userPhone
            cursor.isNull(offset + 121) ? null : cursor.getString(offset + 121) // userId
        );
        // The new object is not registered with the DAO here; the base class decides whether to
        // keep it as the loaded instance for its key.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DataFormat entity, int offset) {
        // Refreshes an existing object in place, overwriting every field, index first, with the
        // row's values, so unsaved local changes are replaced.
        entity.setIndex(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTelephone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAge(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSex(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIdcardno(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCarno(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIdcardaddress(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // The caiji fields read offsets 9 to 42, the same numbers as their ordinals, each NULL
        // becoming a null field.
        entity.setCaijidepartpk(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCaijidepartname(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCaijidepartcode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCaijiunitpk(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCaijiunitname(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCaijiunitcode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCaijiequippk(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCaijiequipname(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCaijiequipcode(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCaijiequiptypepk(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCaijiequiptypename(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCaijiequiptypecode(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCaijiindustrypk(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCaijiindustryname(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCaijiindustrycode(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setCaijitemplatepk(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setCaijitemplatename(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setCaijitemplatecode(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setCaijidatatypepk(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setCaijidatatypename(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setCaijidatatypecode(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setCaijidataweight(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setCaijidatafirsttime(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setCaijidatatime(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setCaijidataaddress(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setCaijidataarea(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setCaijidataareacode(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setCaijidataareacountry(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setCaijidataareagcode(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setCaijidatax(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setCaijidatay(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setCaijidataimg(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setCaijidataimg2(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setCaijidataimg3(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        // The six Varchar runs read offsets 43 to 92 in the same order they were bound.
        entity.setVarchar501(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setVarchar502(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setVarchar503(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setVarchar504(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setVarchar505(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setVarchar506(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setVarchar507(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setVarchar508(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setVarchar509(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setVarchar5010(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setVarchar5011(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setVarchar5012(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setVarchar5013(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setVarchar5014(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setVarchar5015(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setVarchar1001(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setVarchar1002(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setVarchar1003(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setVarchar1004(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
        entity.setVarchar1005(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
        entity.setVarchar1006(cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63));
        entity.setVarchar1007(cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64));
        entity.setVarchar1008(cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65));
        entity.setVarchar1009(cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66));
        entity.setVarchar10010(cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67));
        entity.setVarchar2001(cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68));
        entity.setVarchar2002(cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69));
        entity.setVarchar2003(cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70));
        entity.setVarchar2004(cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71));
        entity.setVarchar2005(cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72));
        entity.setVarchar2006(cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73));
        entity.setVarchar2007(cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74));
        entity.setVarchar2008(cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75));
        entity.setVarchar2009(cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76));
        entity.setVarchar20010(cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77));
        entity.setVarchar5001(cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78));
        entity.setVarchar5002(cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79));
        entity.setVarchar5003(cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80));
        entity.setVarchar5004(cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81));
        entity.setVarchar5005(cursor.isNull(offset + 82) ? null : cursor.getString(offset + 82));
        entity.setVarchar10001(cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83));
        entity.setVarchar10002(cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84));
        entity.setVarchar10003(cursor.isNull(offset + 85) ? null : cursor.getString(offset + 85));
        entity.setVarchar10004(cursor.isNull(offset + 86) ? null : cursor.getString(offset + 86));
        entity.setVarchar10005(cursor.isNull(offset + 87) ? null : cursor.getString(offset + 87));
        entity.setVarchar20001(cursor.isNull(offset + 88) ? null : cursor.getString(offset + 88));
        entity.setVarchar20002(cursor.isNull(offset + 89) ? null : cursor.getString(offset + 89));
        entity.setVarchar20003(cursor.isNull(offset + 90) ? null : cursor.getString(offset + 90));
        entity.setVarchar20004(cursor.isNull(offset + 91) ? null : cursor.getString(offset + 91));
        entity.setVarchar20005(cursor.isNull(offset + 92) ? null : cursor.getString(offset + 92));
        // time1 to time10 read offsets 93 to 102 as strings.
        entity.setTime1(cursor.isNull(offset + 93) ? null : cursor.getString(offset + 93));
        entity.setTime2(cursor.isNull(offset + 94) ? null : cursor.getString(offset + 94));
        entity.setTime3(cursor.isNull(offset + 95) ? null : cursor.getString(offset + 95));
        entity.setTime4(cursor.isNull(offset + 96) ? null : cursor.getString(offset + 96));
        entity.setTime5(cursor.isNull(offset + 97) ? null : cursor.getString(offset + 97));
        entity.setTime6(cursor.isNull(offset + 98) ? null : cursor.getString(offset + 98));
        entity.setTime7(cursor.isNull(offset + 99) ? null : cursor.getString(offset + 99));
        entity.setTime8(cursor.isNull(offset + 100) ? null : cursor.getString(offset + 100));
        entity.setTime9(cursor.isNull(offset + 101) ? null : cursor.getString(offset + 101));
        entity.setTime10(cursor.isNull(offset + 102) ? null : cursor.getString(offset + 102));
        // number1 to number10 read offsets 103 to 112 as strings, unchanged from how they were
        // stored.
        entity.setNumber1(cursor.isNull(offset + 103) ? null : cursor.getString(offset + 103));
        entity.setNumber2(cursor.isNull(offset + 104) ? null : cursor.getString(offset + 104));
        entity.setNumber3(cursor.isNull(offset + 105) ? null : cursor.getString(offset + 105));
        entity.setNumber4(cursor.isNull(offset + 106) ? null : cursor.getString(offset + 106));
        entity.setNumber5(cursor.isNull(offset + 107) ? null : cursor.getString(offset + 107));
        entity.setNumber6(cursor.isNull(offset + 108) ? null : cursor.getString(offset + 108));
        entity.setNumber7(cursor.isNull(offset + 109) ? null : cursor.getString(offset + 109));
        entity.setNumber8(cursor.isNull(offset + 110) ? null : cursor.getString(offset + 110));
        entity.setNumber9(cursor.isNull(offset + 111) ? null : cursor.getString(offset + 111));
        entity.setNumber10(cursor.isNull(offset + 112) ? null : cursor.getString(offset + 112));
        // The two BLOB columns read back as byte arrays or null; a zero-length BLOB gives an empty
        // array.
        entity.setBlob1(cursor.isNull(offset + 113) ? null : cursor.getBlob(offset + 113));
        entity.setBlob2(cursor.isNull(offset + 114) ? null : cursor.getBlob(offset + 114));
        entity.setClob1(cursor.isNull(offset + 115) ? null : cursor.getString(offset + 115));
        entity.setClob2(cursor.isNull(offset + 116) ? null : cursor.getString(offset + 116));
        entity.setClob3(cursor.isNull(offset + 117) ? null : cursor.getString(offset + 117));
        // The UPLOADFLAG column is NOT NULL, so it is read with getInt and no null check.
        entity.setUploadflag(cursor.getInt(offset + 118));
        // A NULL uploadtime gives null, not 0.
        entity.setUploadtime(cursor.isNull(offset + 119) ? null : cursor.getLong(offset + 119));
        entity.setUserPhone(cursor.isNull(offset + 120) ? null : cursor.getString(offset + 120));
        // userId at offset 121 is the last column; offsets stop at 121 because they are 0-based.
        entity.setUserId(cursor.isNull(offset + 121) ? null : cursor.getString(offset + 121));
    }

    @Override
    protected final Long updateKeyAfterInsert(DataFormat entity, long rowId) {
        // _id is the row-id column, so the row id returned by the insert is the key itself: an
        // insert that yields rowId 42 sets index to 42 and returns 42, and later updates, deletes
        // and getKey reach that row.
        entity.setIndex(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DataFormat entity) {
        // A null entity gives a null key; otherwise the key is index, which stays null until the
        // record is inserted.
        if(entity != null) {
            return entity.getIndex();
        } else {
            return null;
        }
    }

    @Override
    protected boolean hasKey(DataFormat entity) {
        // A new record with a null index has no key, so save inserts it; after the insert index
        // holds the row id and the next save updates that row.
        return entity.getIndex() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update statements for DataFormat.
        return true;
    }

}

/*
 * Carries one row of values as a plain mutable object, made of private fields, a constructor that
 * fills every field at once, a no-argument constructor, and one getter and one setter per field.
 * No method reads a second field or checks its input, so any value, null included, passes through
 * unchanged, and nothing ties one field to another. An instance is built either by the long
 * constructor, which needs every argument in declaration order, or by the empty constructor
 * followed by setters. In the second case unset fields stay null, except uploadflag, which starts
 * at 0. Implementing Serializable lets the whole object, both byte arrays included, be written and
 * restored through Java serialization.
 */
package com.cj.datacollection.moduel.main.entity;

import java.io.Serializable;

/**
 * Accessors come in two runs, all getters and then all setters, each sorted by property name as
 * text. That puts number10 right after number1 and varchar10001 before varchar1001, so find a
 * member by name rather than by position. There is no equals, hashCode or toString, so two
 * instances holding the same values are unequal under equals and print as the default object
 * string.
 */
public class DataFormat implements Serializable {
    /**
     * Java serialization compares this value when reading. Keeping it at 1 while changing a
     * field's type can make objects written earlier fail to load, and changing the value rejects
     * every object written with the old one.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so it may be null; it is set only through the full constructor or setIndex and
     * is unrelated to id, which is a String.
     */
    private Long index;
    /**
     * Identity and person values are plain Strings with no format enforced. Age, for example, may
     * hold "", "abc" or null just as well as a number, because nothing parses it.
     */
    private String id;
    private String name;
    private String telephone;
    private String age;
    private String sex;
    private String idcardno;
    private String carno;
    private String idcardaddress;

    /**
     * Seven groups follow, each a pk, name and code triple: depart, unit, equip, equiptype,
     * industry, template and datatype. The three members of a group are stored independently, so
     * nothing here keeps a name consistent with its pk or code.
     */
    private String caijidepartpk;
    private String caijidepartname;
    private String caijidepartcode;
    private String caijiunitpk;
    private String caijiunitname;
    private String caijiunitcode;
    private String caijiequippk;
    private String caijiequipname;
    private String caijiequipcode;
    private String caijiequiptypepk;
    private String caijiequiptypename;
    private String caijiequiptypecode;
    private String caijiindustrypk;
    private String caijiindustryname;
    private String caijiindustrycode;
    private String caijitemplatepk;
    private String caijitemplatename;
    private String caijitemplatecode;
    private String caijidatatypepk;
    private String caijidatatypename;
    private String caijidatatypecode;
    /**
     * Weight, both times and the coordinates below are all Strings. Callers that compare or sort
     * them must parse first, because string order puts "10" before "9".
     */
    private String caijidataweight;
    /**
     * The two time values are independent fields; nothing checks that one is earlier than the
     * other or that either is set.
     */
    private String caijidatafirsttime;
    private String caijidatatime;
    private String caijidataaddress;
    private String caijidataarea;
    private String caijidataareacode;
    private String caijidataareacountry;
    private String caijidataareagcode;
    /**
     * The x and y values are separate fields, so one may be set while the other stays null.
     */
    private String caijidatax;
    private String caijidatay;
    /**
     * Three image slots as Strings; the first has no numeric suffix, so the sequence is
     * caijidataimg, caijidataimg2, caijidataimg3.
     */
    private String caijidataimg;
    private String caijidataimg2;
    private String caijidataimg3;

    /**
     * Six blocks of String slots follow. The first has fifteen, varchar501 to varchar5015; the
     * next two have ten each, varchar1001 to varchar10010 and varchar2001 to varchar20010; the
     * last three have five each, varchar5001 to varchar5005, varchar10001 to varchar10005 and
     * varchar20001 to varchar20005. Names from different blocks look alike: varchar5010 is the
     * tenth slot of the first block, while varchar5001 is the first slot of the fourth. Check the
     * declaration before mapping a slot.
     */
    private String varchar501;
    private String varchar502;
    private String varchar503;
    private String varchar504;
    private String varchar505;
    private String varchar506;
    private String varchar507;
    private String varchar508;
    private String varchar509;
    private String varchar5010;
    private String varchar5011;
    private String varchar5012;
    private String varchar5013;
    private String varchar5014;
    private String varchar5015;
    private String varchar1001;
    private String varchar1002;
    private String varchar1003;
    private String varchar1004;
    private String varchar1005;
    private String varchar1006;
    private String varchar1007;
    private String varchar1008;
    private String varchar1009;
    private String varchar10010;
    private String varchar2001;
    private String varchar2002;
    private String varchar2003;
    private String varchar2004;
    private String varchar2005;
    private String varchar2006;
    private String varchar2007;
    private String varchar2008;
    private String varchar2009;
    private String varchar20010;
    /**
     * Start of the five-slot blocks; varchar5001 here is a different field from varchar501 and
     * varchar5010 above.
     */
    private String varchar5001;
    private String varchar5002;
    private String varchar5003;
    private String varchar5004;
    private String varchar5005;
    private String varchar10001;
    private String varchar10002;
    private String varchar10003;
    private String varchar10004;
    private String varchar10005;
    private String varchar20001;
    private String varchar20002;
    private String varchar20003;
    private String varchar20004;
    private String varchar20005;
    /**
     * Ten time slots and then ten number slots, all Strings. No format or range is checked when
     * they are set, so a number slot may hold "abc", "" or null.
     */
    private String time1;
    private String time2;
    private String time3;
    private String time4;
    private String time5;
    private String time6;
    private String time7;
    private String time8;
    private String time9;
    private String time10;
    private String number1;
    private String number2;
    private String number3;
    private String number4;
    private String number5;
    private String number6;
    private String number7;
    private String number8;
    private String number9;
    private String number10;
    /**
     * The two byte arrays are held by reference. The constructor, the setters and the getters all
     * hand over the same array object, so writing into an array after setBlob1 or after getBlob1
     * changes what this object holds. Java serialization writes the arrays in full as part of the
     * object.
     */
    private byte[] blob1;
    private byte[] blob2;
    /**
     * Three more String slots; nothing limits their length or content here.
     */
    private String clob1;
    private String clob2;
    private String clob3;

    /**
     * Primitive int, so it can never be null. The 0 initializer runs for both constructors, but
     * the full constructor then overwrites it with its argument, so only objects built empty are
     * sure to start at 0. Nothing here limits it to particular values.
     */
    private int uploadflag = 0;
    /**
     * Boxed Long, unlike uploadflag, so it starts as null and may stay null. Code that unboxes it
     * into a long throws NullPointerException in that case.
     */
    private Long uploadtime;
    /**
     * Held apart from telephone and id above; nothing here keeps the pairs in step.
     */
    private String userPhone;
    private String userId;

    /**
     * Assigns each argument to the field of the same name, in declaration order. Almost every
     * parameter is a String, so swapping two neighbours, for example caijidepartname and
     * caijidepartcode, still compiles and silently stores each value in the other field. Count
     * positions carefully, or use the empty constructor and setters. Every reference parameter
     * accepts null. Passing 0 for uploadflag gives the same state the no-argument constructor
     * starts with.
     */
    public DataFormat(Long index, String id, String name, String telephone,
            String age, String sex, String idcardno, String carno,
            String idcardaddress, String caijidepartpk, String caijidepartname,
            String caijidepartcode, String caijiunitpk, String caijiunitname,
            String caijiunitcode, String caijiequippk, String caijiequipname,
            String caijiequipcode, String caijiequiptypepk,
            String caijiequiptypename, String caijiequiptypecode,
            String caijiindustrypk, String caijiindustryname,
            String caijiindustrycode, String caijitemplatepk,
            String caijitemplatename, String caijitemplatecode,
            String caijidatatypepk, String caijidatatypename,
            String caijidatatypecode, String caijidataweight,
            String caijidatafirsttime, String caijidatatime,
            String caijidataaddress, String caijidataarea,
            String caijidataareacode, String caijidataareacountry,
            String caijidataareagcode, String caijidatax, String caijidatay,
            String caijidataimg, String caijidataimg2, String caijidataimg3,
            String varchar501, String varchar502, String varchar503,
            String varchar504, String varchar505, String varchar506,
            String varchar507, String varchar508, String varchar509,
            String varchar5010, String varchar5011, String varchar5012,
            String varchar5013, String varchar5014, String varchar5015,
            String varchar1001, String varchar1002, String varchar1003,
            String varchar1004, String varchar1005, String varchar1006,
            String varchar1007, String varchar1008, String varchar1009,
            String varchar10010, String varchar2001, String varchar2002,
            String varchar2003, String varchar2004, String varchar2005,
            String varchar2006, String varchar2007, String varchar2008,
            String varchar2009, String varchar20010, String varchar5001,
            String varchar5002, String varchar5003, String varchar5004,
            String varchar5005, String varchar10001, String varchar10002,
            String varchar10003, String varchar10004, String varchar10005,
            String varchar20001, String varchar20002, String varchar20003,
            String varchar20004, String varchar20005, String time1,
            String time2, String time3, String time4, String time5,
            String time6, String time7, String time8, String time9,
            String time10, String number1, String number2, String number3,
            String number4, String number5, String number6, String number7,
            String number8, String number9, String number10, byte[] blob1,
            byte[] blob2, String clob1, String clob2, String clob3,
            int uploadflag, Long uploadtime, String userPhone, String userId) {
        // The assignments follow declaration order one for one, so adding a field means adding a
        // parameter and an assignment at the matching place, and updating every caller.
        this.index = index;
        this.id = id;
        this.name = name;
        this.telephone = telephone;
        this.age = age;
        this.sex = sex;
        this.idcardno = idcardno;
        this.carno = carno;
        this.idcardaddress = idcardaddress;
        this.caijidepartpk = caijidepartpk;
        this.caijidepartname = caijidepartname;
        this.caijidepartcode = caijidepartcode;
        this.caijiunitpk = caijiunitpk;
        this.caijiunitname = caijiunitname;
        this.caijiunitcode = caijiunitcode;
        this.caijiequippk = caijiequippk;
        this.caijiequipname = caijiequipname;
        this.caijiequipcode = caijiequipcode;
        this.caijiequiptypepk = caijiequiptypepk;
        this.caijiequiptypename = caijiequiptypename;
        this.caijiequiptypecode = caijiequiptypecode;
        this.caijiindustrypk = caijiindustrypk;
        this.caijiindustryname = caijiindustryname;
        this.caijiindustrycode = caijiindustrycode;
        this.caijitemplatepk = caijitemplatepk;
        this.caijitemplatename = caijitemplatename;
        this.caijitemplatecode = caijitemplatecode;
        this.caijidatatypepk = caijidatatypepk;
        this.caijidatatypename = caijidatatypename;
        this.caijidatatypecode = caijidatatypecode;
        this.caijidataweight = caijidataweight;
        this.caijidatafirsttime = caijidatafirsttime;
        this.caijidatatime = caijidatatime;
        this.caijidataaddress = caijidataaddress;
        this.caijidataarea = caijidataarea;
        this.caijidataareacode = caijidataareacode;
        this.caijidataareacountry = caijidataareacountry;
        this.caijidataareagcode = caijidataareagcode;
        this.caijidatax = caijidatax;
        this.caijidatay = caijidatay;
        this.caijidataimg = caijidataimg;
        this.caijidataimg2 = caijidataimg2;
        this.caijidataimg3 = caijidataimg3;
        this.varchar501 = varchar501;
        this.varchar502 = varchar502;
        this.varchar503 = varchar503;
        this.varchar504 = varchar504;
        this.varchar505 = varchar505;
        this.varchar506 = varchar506;
        this.varchar507 = varchar507;
        this.varchar508 = varchar508;
        this.varchar509 = varchar509;
        this.varchar5010 = varchar5010;
        this.varchar5011 = varchar5011;
        this.varchar5012 = varchar5012;
        this.varchar5013 = varchar5013;
        this.varchar5014 = varchar5014;
        this.varchar5015 = varchar5015;
        this.varchar1001 = varchar1001;
        this.varchar1002 = varchar1002;
        this.varchar1003 = varchar1003;
        this.varchar1004 = varchar1004;
        this.varchar1005 = varchar1005;
        this.varchar1006 = varchar1006;
        this.varchar1007 = varchar1007;
        this.varchar1008 = varchar1008;
        this.varchar1009 = varchar1009;
        this.varchar10010 = varchar10010;
        this.varchar2001 = varchar2001;
        this.varchar2002 = varchar2002;
        this.varchar2003 = varchar2003;
        this.varchar2004 = varchar2004;
        this.varchar2005 = varchar2005;
        this.varchar2006 = varchar2006;
        this.varchar2007 = varchar2007;
        this.varchar2008 = varchar2008;
        this.varchar2009 = varchar2009;
        this.varchar20010 = varchar20010;
        this.varchar5001 = varchar5001;
        this.varchar5002 = varchar5002;
        this.varchar5003 = varchar5003;
        this.varchar5004 = varchar5004;
        this.varchar5005 = varchar5005;
        this.varchar10001 = varchar10001;
        this.varchar10002 = varchar10002;
        this.varchar10003 = varchar10003;
        this.varchar10004 = varchar10004;
        this.varchar10005 = varchar10005;
        this.varchar20001 = varchar20001;
        this.varchar20002 = varchar20002;
        this.varchar20003 = varchar20003;
        this.varchar20004 = varchar20004;
        this.varchar20005 = varchar20005;
        this.time1 = time1;
        this.time2 = time2;
        this.time3 = time3;
        this.time4 = time4;
        this.time5 = time5;
        this.time6 = time6;
        this.time7 = time7;
        this.time8 = time8;
        this.time9 = time9;
        this.time10 = time10;
        this.number1 = number1;
        this.number2 = number2;
        this.number3 = number3;
        this.number4 = number4;
        this.number5 = number5;
        this.number6 = number6;
        this.number7 = number7;
        this.number8 = number8;
        this.number9 = number9;
        this.number10 = number10;
        // The arrays are kept as the very objects passed in, not copies.
        this.blob1 = blob1;
        this.blob2 = blob2;
        this.clob1 = clob1;
        this.clob2 = clob2;
        this.clob3 = clob3;
        // Replaces the 0 set by the field initializer with the caller's value.
        this.uploadflag = uploadflag;
        this.uploadtime = uploadtime;
        this.userPhone = userPhone;
        this.userId = userId;
    }

    /**
     * Leaves every reference field null and uploadflag at 0; fill the fields through setters
     * afterwards.
     */
    public DataFormat() {
    }

    /**
     * Returns the stored String as is, possibly null. Every getter below is a plain field read
     * with no default or conversion.
     */
    public String getAge() {
        return this.age;
    }

    /**
     * Returns the held array itself, not a copy, so changes the caller makes to it show up in this
     * object and in any later getBlob1 call.
     */
    public byte[] getBlob1() {
        return this.blob1;
    }

    /**
     * Same rule as getBlob1: the returned array is the stored one.
     */
    public byte[] getBlob2() {
        return this.blob2;
    }

    public String getCaijidataaddress() {
        return this.caijidataaddress;
    }

    public String getCaijidataarea() {
        return this.caijidataarea;
    }

    public String getCaijidataareacode() {
        return this.caijidataareacode;
    }

    public String getCaijidataareacountry() {
        return this.caijidataareacountry;
    }

    public String getCaijidataareagcode() {
        return this.caijidataareagcode;
    }

    public String getCaijidatafirsttime() {
        return this.caijidatafirsttime;
    }

    /**
     * Returns the first image slot, the one without a numeric suffix; the next two are read
     * through getCaijidataimg2 and getCaijidataimg3.
     */
    public String getCaijidataimg() {
        return this.caijidataimg;
    }

    public String getCaijidataimg2() {
        return this.caijidataimg2;
    }

    public String getCaijidataimg3() {
        return this.caijidataimg3;
    }

    public String getCaijidatatime() {
        return this.caijidatatime;
    }

    /**
     * The code, name and pk of a group are read separately; a value here says nothing about
     * whether the other two are set.
     */
    public String getCaijidatatypecode() {
        return this.caijidatatypecode;
    }

    public String getCaijidatatypename() {
        return this.caijidatatypename;
    }

    public String getCaijidatatypepk() {
        return this.caijidatatypepk;
    }

    public String getCaijidataweight() {
        return this.caijidataweight;
    }

    /**
     * Returned as text, so parse before any numeric use: "10.5" sorts before "9.5" as a String
     * although its value is larger.
     */
    public String getCaijidatax() {
        return this.caijidatax;
    }

    public String getCaijidatay() {
        return this.caijidatay;
    }

    public String getCaijidepartcode() {
        return this.caijidepartcode;
    }

    public String getCaijidepartname() {
        return this.caijidepartname;
    }

    public String getCaijidepartpk() {
        return this.caijidepartpk;
    }

    public String getCaijiequipcode() {
        return this.caijiequipcode;
    }

    public String getCaijiequipname() {
        return this.caijiequipname;
    }

    public String getCaijiequippk() {
        return this.caijiequippk;
    }

    public String getCaijiequiptypecode() {
        return this.caijiequiptypecode;
    }

    public String getCaijiequiptypename() {
        return this.caijiequiptypename;
    }

    public String getCaijiequiptypepk() {
        return this.caijiequiptypepk;
    }

    public String getCaijiindustrycode() {
        return this.caijiindustrycode;
    }

    public String getCaijiindustryname() {
        return this.caijiindustryname;
    }

    public String getCaijiindustrypk() {
        return this.caijiindustrypk;
    }

    public String getCaijitemplatecode() {
        return this.caijitemplatecode;
    }

    public String getCaijitemplatename() {
        return this.caijitemplatename;
    }

    public String getCaijitemplatepk() {
        return this.caijitemplatepk;
    }

    public String getCaijiunitcode() {
        return this.caijiunitcode;
    }

    public String getCaijiunitname() {
        return this.caijiunitname;
    }

    public String getCaijiunitpk() {
        return this.caijiunitpk;
    }

    public String getCarno() {
        return this.carno;
    }

    /**
     * The clob slots are ordinary Strings, returned whole.
     */
    public String getClob1() {
        return this.clob1;
    }

    public String getClob2() {
        return this.clob2;
    }

    public String getClob3() {
        return this.clob3;
    }

    public String getId() {
        return this.id;
    }

    public String getIdcardaddress() {
        return this.idcardaddress;
    }

    public String getIdcardno() {
        return this.idcardno;
    }

    /**
     * May return null, so unboxing the result to long without a check throws NullPointerException.
     */
    public Long getIndex() {
        return this.index;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns text, not a number. A caller summing these must parse each one and handle null,
     * empty or non-numeric values itself.
     */
    public String getNumber1() {
        return this.number1;
    }

    /**
     * Sorted by name, so the getter for number10 comes between number1 and number2.
     */
    public String getNumber10() {
        return this.number10;
    }

    public String getNumber2() {
        return this.number2;
    }

    public String getNumber3() {
        return this.number3;
    }

    public String getNumber4() {
        return this.number4;
    }

    public String getNumber5() {
        return this.number5;
    }

    public String getNumber6() {
        return this.number6;
    }

    public String getNumber7() {
        return this.number7;
    }

    public String getNumber8() {
        return this.number8;
    }

    public String getNumber9() {
        return this.number9;
    }

    public String getSex() {
        return this.sex;
    }

    public String getTelephone() {
        return this.telephone;
    }

    /**
     * Time values come back exactly as stored. Nothing here fixes their format, so two slots may
     * hold different layouts.
     */
    public String getTime1() {
        return this.time1;
    }

    public String getTime10() {
        return this.time10;
    }

    public String getTime2() {
        return this.time2;
    }

    public String getTime3() {
        return this.time3;
    }

    public String getTime4() {
        return this.time4;
    }

    public String getTime5() {
        return this.time5;
    }

    public String getTime6() {
        return this.time6;
    }

    public String getTime7() {
        return this.time7;
    }

    public String getTime8() {
        return this.time8;
    }

    public String getTime9() {
        return this.time9;
    }

    /**
     * Never null; 0 for an object built empty unless a setter or the full constructor changed it.
     */
    public int getUploadflag() {
        return this.uploadflag;
    }

    /**
     * Boxed, so the result may be null even when uploadflag is set.
     */
    public Long getUploadtime() {
        return this.uploadtime;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserPhone() {
        return this.userPhone;
    }

    /**
     * The varchar getters are sorted as text, so the blocks interleave. varchar10001 to
     * varchar10005 come before varchar1001, and varchar10010 sits between varchar1001 and
     * varchar1002.
     */
    public String getVarchar10001() {
        return this.varchar10001;
    }

    public String getVarchar10002() {
        return this.varchar10002;
    }

    public String getVarchar10003() {
        return this.varchar10003;
    }

    public String getVarchar10004() {
        return this.varchar10004;
    }

    public String getVarchar10005() {
        return this.varchar10005;
    }

    public String getVarchar1001() {
        return this.varchar1001;
    }

    public String getVarchar10010() {
        return this.varchar10010;
    }

    public String getVarchar1002() {
        return this.varchar1002;
    }

    public String getVarchar1003() {
        return this.varchar1003;
    }

    public String getVarchar1004() {
        return this.varchar1004;
    }

    public String getVarchar1005() {
        return this.varchar1005;
    }

    public String getVarchar1006() {
        return this.varchar1006;
    }

    public String getVarchar1007() {
        return this.varchar1007;
    }

    public String getVarchar1008() {
        return this.varchar1008;
    }

    public String getVarchar1009() {
        return this.varchar1009;
    }

    /**
     * Same interleaving for the 200-prefixed names: the five-slot block varchar20001 to
     * varchar20005 precedes varchar2001 and varchar20010.
     */
    public String getVarchar20001() {
        return this.varchar20001;
    }

    public String getVarchar20002() {
        return this.varchar20002;
    }

    public String getVarchar20003() {
        return this.varchar20003;
    }

    public String getVarchar20004() {
        return this.varchar20004;
    }

    public String getVarchar20005() {
        return this.varchar20005;
    }

    public String getVarchar2001() {
        return this.varchar2001;
    }

    public String getVarchar20010() {
        return this.varchar20010;
    }

    public String getVarchar2002() {
        return this.varchar2002;
    }

    public String getVarchar2003() {
        return this.varchar2003;
    }

    public String getVarchar2004() {
        return this.varchar2004;
    }

    public String getVarchar2005() {
        return this.varchar2005;
    }

    public String getVarchar2006() {
        return this.varchar2006;
    }

    public String getVarchar2007() {
        return this.varchar2007;
    }

    public String getVarchar2008() {
        return this.varchar2008;
    }

    public String getVarchar2009() {
        return this.varchar2009;
    }

    /**
     * Starts the getters of the varchar5001 block; these are not the varchar501 slots, whose
     * getters follow after varchar5005.
     */
    public String getVarchar5001() {
        return this.varchar5001;
    }

    public String getVarchar5002() {
        return this.varchar5002;
    }

    public String getVarchar5003() {
        return this.varchar5003;
    }

    public String getVarchar5004() {
        return this.varchar5004;
    }

    public String getVarchar5005() {
        return this.varchar5005;
    }

    public String getVarchar501() {
        return this.varchar501;
    }

    /**
     * Tenth slot of the fifteen-slot block that begins at varchar501, placed here because text
     * order puts "5010" before "502".
     */
    public String getVarchar5010() {
        return this.varchar5010;
    }

    public String getVarchar5011() {
        return this.varchar5011;
    }

    public String getVarchar5012() {
        return this.varchar5012;
    }

    public String getVarchar5013() {
        return this.varchar5013;
    }

    public String getVarchar5014() {
        return this.varchar5014;
    }

    public String getVarchar5015() {
        return this.varchar5015;
    }

    public String getVarchar502() {
        return this.varchar502;
    }

    public String getVarchar503() {
        return this.varchar503;
    }

    public String getVarchar504() {
        return this.varchar504;
    }

    public String getVarchar505() {
        return this.varchar505;
    }

    public String getVarchar506() {
        return this.varchar506;
    }

    public String getVarchar507() {
        return this.varchar507;
    }

    public String getVarchar508() {
        return this.varchar508;
    }

    public String getVarchar509() {
        return this.varchar509;
    }

    /**
     * Stores the value as given, null or empty included. Every setter below does the same, with no
     * trimming, validation or change notice.
     */
    public void setAge(String age) {
        this.age = age;
    }

    /**
     * Keeps the caller's array itself, so changing that array later changes this object's data;
     * passing null clears the slot.
     */
    public void setBlob1(byte[] blob1) {
        this.blob1 = blob1;
    }

    /**
     * Same reference rule as setBlob1.
     */
    public void setBlob2(byte[] blob2) {
        this.blob2 = blob2;
    }

    public void setCaijidataaddress(String caijidataaddress) {
        this.caijidataaddress = caijidataaddress;
    }

    public void setCaijidataarea(String caijidataarea) {
        this.caijidataarea = caijidataarea;
    }

    public void setCaijidataareacode(String caijidataareacode) {
        this.caijidataareacode = caijidataareacode;
    }

    public void setCaijidataareacountry(String caijidataareacountry) {
        this.caijidataareacountry = caijidataareacountry;
    }

    public void setCaijidataareagcode(String caijidataareagcode) {
        this.caijidataareagcode = caijidataareagcode;
    }

    /**
     * Sets only this time value; the other one keeps its value, and nothing checks their order.
     */
    public void setCaijidatafirsttime(String caijidatafirsttime) {
        this.caijidatafirsttime = caijidatafirsttime;
    }

    public void setCaijidataimg(String caijidataimg) {
        this.caijidataimg = caijidataimg;
    }

    public void setCaijidataimg2(String caijidataimg2) {
        this.caijidataimg2 = caijidataimg2;
    }

    public void setCaijidataimg3(String caijidataimg3) {
        this.caijidataimg3 = caijidataimg3;
    }

    public void setCaijidatatime(String caijidatatime) {
        this.caijidatatime = caijidatatime;
    }

    public void setCaijidatatypecode(String caijidatatypecode) {
        this.caijidatatypecode = caijidatatypecode;
    }

    public void setCaijidatatypename(String caijidatatypename) {
        this.caijidatatypename = caijidatatypename;
    }

    public void setCaijidatatypepk(String caijidatatypepk) {
        this.caijidatatypepk = caijidatatypepk;
    }

    public void setCaijidataweight(String caijidataweight) {
        this.caijidataweight = caijidataweight;
    }

    public void setCaijidatax(String caijidatax) {
        this.caijidatax = caijidatax;
    }

    public void setCaijidatay(String caijidatay) {
        this.caijidatay = caijidatay;
    }

    /**
     * Setting one member of a pk, name and code group leaves the other two unchanged, so update
     * all three when the group changes.
     */
    public void setCaijidepartcode(String caijidepartcode) {
        this.caijidepartcode = caijidepartcode;
    }

    public void setCaijidepartname(String caijidepartname) {
        this.caijidepartname = caijidepartname;
    }

    public void setCaijidepartpk(String caijidepartpk) {
        this.caijidepartpk = caijidepartpk;
    }

    public void setCaijiequipcode(String caijiequipcode) {
        this.caijiequipcode = caijiequipcode;
    }

    public void setCaijiequipname(String caijiequipname) {
        this.caijiequipname = caijiequipname;
    }

    public void setCaijiequippk(String caijiequippk) {
        this.caijiequippk = caijiequippk;
    }

    public void setCaijiequiptypecode(String caijiequiptypecode) {
        this.caijiequiptypecode = caijiequiptypecode;
    }

    public void setCaijiequiptypename(String caijiequiptypename) {
        this.caijiequiptypename = caijiequiptypename;
    }

    public void setCaijiequiptypepk(String caijiequiptypepk) {
        this.caijiequiptypepk = caijiequiptypepk;
    }

    public void setCaijiindustrycode(String caijiindustrycode) {
        this.caijiindustrycode = caijiindustrycode;
    }

    public void setCaijiindustryname(String caijiindustryname) {
        this.caijiindustryname = caijiindustryname;
    }

    public void setCaijiindustrypk(String caijiindustrypk) {
        this.caijiindustrypk = caijiindustrypk;
    }

    public void setCaijitemplatecode(String caijitemplatecode) {
        this.caijitemplatecode = caijitemplatecode;
    }

    public void setCaijitemplatename(String caijitemplatename) {
        this.caijitemplatename = caijitemplatename;
    }

    public void setCaijitemplatepk(String caijitemplatepk) {
        this.caijitemplatepk = caijitemplatepk;
    }

    public void setCaijiunitcode(String caijiunitcode) {
        this.caijiunitcode = caijiunitcode;
    }

    public void setCaijiunitname(String caijiunitname) {
        this.caijiunitname = caijiunitname;
    }

    public void setCaijiunitpk(String caijiunitpk) {
        this.caijiunitpk = caijiunitpk;
    }

    public void setCarno(String carno) {
        this.carno = carno;
    }

    public void setClob1(String clob1) {
        this.clob1 = clob1;
    }

    public void setClob2(String clob2) {
        this.clob2 = clob2;
    }

    public void setClob3(String clob3) {
        this.clob3 = clob3;
    }

    /**
     * Changing id does not touch index, userId or any other key-like field.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIdcardaddress(String idcardaddress) {
        this.idcardaddress = idcardaddress;
    }

    public void setIdcardno(String idcardno) {
        this.idcardno = idcardno;
    }

    /**
     * Accepts null, so later readers of getIndex must allow for it.
     */
    public void setIndex(Long index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Takes any text. A value such as "1,000" or "" is stored as is and only fails when some
     * caller parses it.
     */
    public void setNumber1(String number1) {
        this.number1 = number1;
    }

    public void setNumber10(String number10) {
        this.number10 = number10;
    }

    public void setNumber2(String number2) {
        this.number2 = number2;
    }

    public void setNumber3(String number3) {
        this.number3 = number3;
    }

    public void setNumber4(String number4) {
        this.number4 = number4;
    }

    public void setNumber5(String number5) {
        this.number5 = number5;
    }

    public void setNumber6(String number6) {
        this.number6 = number6;
    }

    public void setNumber7(String number7) {
        this.number7 = number7;
    }

    public void setNumber8(String number8) {
        this.number8 = number8;
    }

    public void setNumber9(String number9) {
        this.number9 = number9;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * No format is checked, so slots set from different sources may hold different layouts.
     */
    public void setTime1(String time1) {
        this.time1 = time1;
    }

    public void setTime10(String time10) {
        this.time10 = time10;
    }

    public void setTime2(String time2) {
        this.time2 = time2;
    }

    public void setTime3(String time3) {
        this.time3 = time3;
    }

    public void setTime4(String time4) {
        this.time4 = time4;
    }

    public void setTime5(String time5) {
        this.time5 = time5;
    }

    public void setTime6(String time6) {
        this.time6 = time6;
    }

    public void setTime7(String time7) {
        this.time7 = time7;
    }

    public void setTime8(String time8) {
        this.time8 = time8;
    }

    public void setTime9(String time9) {
        this.time9 = time9;
    }

    /**
     * Accepts any int, negatives included. Nothing here restricts it to particular values or ties
     * it to uploadtime.
     */
    public void setUploadflag(int uploadflag) {
        this.uploadflag = uploadflag;
    }

    /**
     * Accepts null and is not set automatically when uploadflag changes; callers that need both
     * must set both.
     */
    public void setUploadtime(Long uploadtime) {
        this.uploadtime = uploadtime;
    }

    /**
     * Independent of setId and setUserPhone; each must be set on its own.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    /**
     * Writes the first slot of a five-slot block, not varchar1001 of the ten-slot block; the names
     * differ by one digit.
     */
    public void setVarchar10001(String varchar10001) {
        this.varchar10001 = varchar10001;
    }

    public void setVarchar10002(String varchar10002) {
        this.varchar10002 = varchar10002;
    }

    public void setVarchar10003(String varchar10003) {
        this.varchar10003 = varchar10003;
    }

    public void setVarchar10004(String varchar10004) {
        this.varchar10004 = varchar10004;
    }

    public void setVarchar10005(String varchar10005) {
        this.varchar10005 = varchar10005;
    }

    public void setVarchar1001(String varchar1001) {
        this.varchar1001 = varchar1001;
    }

    public void setVarchar10010(String varchar10010) {
        this.varchar10010 = varchar10010;
    }

    public void setVarchar1002(String varchar1002) {
        this.varchar1002 = varchar1002;
    }

    public void setVarchar1003(String varchar1003) {
        this.varchar1003 = varchar1003;
    }

    public void setVarchar1004(String varchar1004) {
        this.varchar1004 = varchar1004;
    }

    public void setVarchar1005(String varchar1005) {
        this.varchar1005 = varchar1005;
    }

    public void setVarchar1006(String varchar1006) {
        this.varchar1006 = varchar1006;
    }

    public void setVarchar1007(String varchar1007) {
        this.varchar1007 = varchar1007;
    }

    public void setVarchar1008(String varchar1008) {
        this.varchar1008 = varchar1008;
    }

    public void setVarchar1009(String varchar1009) {
        this.varchar1009 = varchar1009;
    }

    public void setVarchar20001(String varchar20001) {
        this.varchar20001 = varchar20001;
    }

    public void setVarchar20002(String varchar20002) {
        this.varchar20002 = varchar20002;
    }

    public void setVarchar20003(String varchar20003) {
        this.varchar20003 = varchar20003;
    }

    public void setVarchar20004(String varchar20004) {
        this.varchar20004 = varchar20004;
    }

    public void setVarchar20005(String varchar20005) {
        this.varchar20005 = varchar20005;
    }

    public void setVarchar2001(String varchar2001) {
        this.varchar2001 = varchar2001;
    }

    /**
     * Tenth slot of the varchar2001 block, sorted here by text order between varchar2001 and
     * varchar2002.
     */
    public void setVarchar20010(String varchar20010) {
        this.varchar20010 = varchar20010;
    }

    public void setVarchar2002(String varchar2002) {
        this.varchar2002 = varchar2002;
    }

    public void setVarchar2003(String varchar2003) {
        this.varchar2003 = varchar2003;
    }

    public void setVarchar2004(String varchar2004) {
        this.varchar2004 = varchar2004;
    }

    public void setVarchar2005(String varchar2005) {
        this.varchar2005 = varchar2005;
    }

    public void setVarchar2006(String varchar2006) {
        this.varchar2006 = varchar2006;
    }

    public void setVarchar2007(String varchar2007) {
        this.varchar2007 = varchar2007;
    }

    public void setVarchar2008(String varchar2008) {
        this.varchar2008 = varchar2008;
    }

    public void setVarchar2009(String varchar2009) {
        this.varchar2009 = varchar2009;
    }

    /**
     * Writes the first slot of the varchar5001 block, which is a different field from varchar501
     * below.
     */
    public void setVarchar5001(String varchar5001) {
        this.varchar5001 = varchar5001;
    }

    public void setVarchar5002(String varchar5002) {
        this.varchar5002 = varchar5002;
    }

    public void setVarchar5003(String varchar5003) {
        this.varchar5003 = varchar5003;
    }

    public void setVarchar5004(String varchar5004) {
        this.varchar5004 = varchar5004;
    }

    public void setVarchar5005(String varchar5005) {
        this.varchar5005 = varchar5005;
    }

    /**
     * First slot of the fifteen-slot block; its setters continue with varchar5010 to varchar5015
     * and then varchar502 to varchar509.
     */
    public void setVarchar501(String varchar501) {
        this.varchar501 = varchar501;
    }

    public void setVarchar5010(String varchar5010) {
        this.varchar5010 = varchar5010;
    }

    public void setVarchar5011(String varchar5011) {
        this.varchar5011 = varchar5011;
    }

    public void setVarchar5012(String varchar5012) {
        this.varchar5012 = varchar5012;
    }

    public void setVarchar5013(String varchar5013) {
        this.varchar5013 = varchar5013;
    }

    public void setVarchar5014(String varchar5014) {
        this.varchar5014 = varchar5014;
    }

    public void setVarchar5015(String varchar5015) {
        this.varchar5015 = varchar5015;
    }

    public void setVarchar502(String varchar502) {
        this.varchar502 = varchar502;
    }

    public void setVarchar503(String varchar503) {
        this.varchar503 = varchar503;
    }

    public void setVarchar504(String varchar504) {
        this.varchar504 = varchar504;
    }

    public void setVarchar505(String varchar505) {
        this.varchar505 = varchar505;
    }

    public void setVarchar506(String varchar506) {
        this.varchar506 = varchar506;
    }

    public void setVarchar507(String varchar507) {
        this.varchar507 = varchar507;
    }

    public void setVarchar508(String varchar508) {
        this.varchar508 = varchar508;
    }

    /**
     * Writes the ninth of the fifteen varchar50 slots. By text order it is the last accessor,
     * after varchar5010 to varchar5015 and varchar502 to varchar508.
     */
    public void setVarchar509(String varchar509) {
        this.varchar509 = varchar509;
    }
}

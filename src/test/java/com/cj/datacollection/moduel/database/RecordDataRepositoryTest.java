/*
 * Exercises RecordDataRepository against the SQLite file the app itself opens, under Robolectric:
 * it saves a parsed user result with its units, pages and filters stored records, marks records
 * uploaded, and opens a file left at an older schema version. Each test takes the shared instance
 * from getInstance, and the @After hook drops it, so the next test's getInstance opens the file
 * again. The two upgrade tests write the file before their first getInstance call, so the
 * repository's own open is what upgrades it. Calling getInstance earlier would create the current
 * schema first and skip the upgrade path.
 */
package com.cj.datacollection.moduel.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSON;
import com.cj.datacollection.moduel.entity.AppIndustry;
import com.cj.datacollection.moduel.entity.AppUserUnit;
import com.cj.datacollection.moduel.entity.UserResult;
import com.cj.datacollection.AppHost;
import com.cj.datacollection.moduel.db.greendao.DaoMaster;
import com.cj.datacollection.moduel.main.entity.DataFormat;
import com.cj.datacollection.utils.DateUtils;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The repository on the database the app opens ("recordData.db" through DatabaseOpenHelper).
 */
@RunWith(RobolectricTestRunner.class)
public class RecordDataRepositoryTest {

    /**
     * One user, u1, with two units: uu1 in industry A and uu2 in industry B, each with nested
     * depart, industry and unit objects. This lets the per-industry lookups and the per-user unit
     * count each be checked against a known split.
     */
    private static final String USER_JSON = "{\"tbAppUser\":{\"id\":\"u1\",\"userName\":\"张三\",\"regTel\":\"13800000001\","
            + "\"regTime\":\"2024-05-01 08:00:00\"},\"tbAppUnits\":["
            + "{\"id\":\"uu1\",\"unitCode\":\"c1\",\"industryCode\":\"A\","
            + "\"depart\":{\"id\":\"d1\",\"departname\":\"一区\",\"orgType\":\"3\"},"
            + "\"industry\":{\"id\":\"i1\",\"industryName\":\"旅馆\",\"industryCode\":\"A\"},"
            + "\"unit\":{\"id\":\"n1\",\"companycode\":\"c1\",\"companyname\":\"一号店\"}},"
            + "{\"id\":\"uu2\",\"unitCode\":\"c2\",\"industryCode\":\"B\","
            + "\"depart\":{\"id\":\"d2\",\"departname\":\"二区\",\"orgType\":\"3\"},"
            + "\"industry\":{\"id\":\"i2\",\"industryName\":\"网吧\",\"industryCode\":\"B\"},"
            + "\"unit\":{\"id\":\"n2\",\"companycode\":\"c2\",\"companyname\":\"二号店\"}}]}";

    /**
     * Both getInstance and openOrCreateDatabase go through this application context, so the
     * upgrade tests write the same file the repository later opens.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * This runs after every test, failed ones included, so a failing assertion cannot leave the
     * shared instance bound to the previous test's file.
     */
    @After
    public void forgetRepository() {
        // Each test opens its own database file, so the shared instance must not outlive it.
        AppHost.forgetRepository();
    }

    /**
     * Two units in two industries must come back as exactly the codes A and B. A lookup by (u1, A)
     * must return only uu1, with its nested unit and depart already resolved.
     */
    @Test
    public void userResultUnitsAndIndustriesAreSavedAndDeleted() {
        RecordDataRepository repository = RecordDataRepository.getInstance(context);
        repository.saveUserResult(JSON.parseObject(USER_JSON, UserResult.class));

        List<String> codes = new ArrayList<>();
        for (AppIndustry industry : repository.getDistinctAppIndustries("u1")) {
            codes.add(industry.getIndustryCode());
        }
        // A count of 2 with both codes present rules out both a duplicated code and a lost unit.
        assertEquals(2, codes.size());
        assertTrue(codes.contains("A") && codes.contains("B"));
        List<AppUserUnit> unitsOfA = repository.getAppUserUnits("u1", "A");
        assertEquals(1, unitsOfA.size());
        assertEquals("一号店", unitsOfA.get(0).getUnit().getCompanyname());
        assertEquals("一区", unitsOfA.get(0).getDepart().getDepartname());
        // getAppUser finds the user by id and phone and attaches its unit list, which holds both
        // units here.
        assertEquals(2, repository.getAppUser("u1", "13800000001").getTbAppUnits().size());

        // Both industry codes are checked after the delete, so a delete that cleared only one
        // industry would fail.
        repository.deleteUserData("u1");
        assertTrue(repository.getDistinctAppIndustries("u1").isEmpty());
        assertTrue(repository.getAppUserUnits("u1", "A").isEmpty());
        assertTrue(repository.getAppUserUnits("u1", "B").isEmpty());
    }

    /**
     * Records r1 to r3 belong to u1, with upload times in increasing order; r4 belongs to u2, so
     * every query must also filter by user. Results are expected newest first.
     */
    @Test
    public void dataFormatsArePagedSearchedAndMarkedUploaded() {
        RecordDataRepository repository = RecordDataRepository.getInstance(context);
        repository.insertDataFormat(record("r1", "u1", "A", "T1", "2024-05-01 09:00:00", 0));
        repository.insertDataFormat(record("r2", "u1", "A", "T2", "2024-05-02 09:00:00", 1));
        repository.insertDataFormat(record("r3", "u1", "B", "T1", "2024-05-03 09:00:00", 0));
        repository.insertDataFormat(record("r4", "u2", "A", "T1", "2024-05-04 09:00:00", 0));

        // The arguments are user, page index, page size. Page 0 of size 2 holds u1's two newest
        // records (r3, r2), and page 1 holds the remaining r1. r4 never appears because it belongs
        // to u2.
        assertEquals(Arrays.asList("r3", "r2"), idsOf(repository.getDataFormatsByUser("u1", 0, 2)));
        assertEquals(Arrays.asList("r1"), idsOf(repository.getDataFormatsByUser("u1", 1, 2)));
        // searchDataFormats takes user, industry code, data type, date, upload flag, page and
        // size, and an empty string leaves that filter off. Industry A keeps r2 and r1; type T1
        // keeps r3 and r1.
        assertEquals(Arrays.asList("r2", "r1"), idsOf(repository.searchDataFormats("u1", "A", "", "", "", 0, 20)));
        assertEquals(Arrays.asList("r3", "r1"), idsOf(repository.searchDataFormats("u1", "", "T1", "", "", 0, 20)));
        // Given r2's day, the date filter keeps r2 and the later r3 but drops the earlier r1, so
        // it acts as a lower bound on upload time rather than an exact-day match.
        assertEquals(Arrays.asList("r3", "r2"), idsOf(repository.searchDataFormats("u1", "", "", "2024-05-02", "", 0, 20)));
        // The flag filter is passed as text; "0" keeps the records not yet uploaded, r1 and r3.
        assertEquals(Arrays.asList("r3", "r1"), idsOf(repository.searchDataFormats("u1", "", "", "", "0", 0, 20)));
        // The filters combine with AND: industry A, type T1 and flag 0 together leave only r1.
        assertEquals(Arrays.asList("r1"), idsOf(repository.searchDataFormats("u1", "A", "T1", "", "0", 0, 20)));

        // After r3 is marked, flag 0 holds only r1 and flag 1 holds r2 and r3, which the count of
        // 2 and getDataFormat's flag of 1 confirm.
        repository.markDataFormatUploaded("r3");
        assertEquals(Arrays.asList("r1"), idsOf(repository.getDataFormatsByFlag("u1", 0)));
        assertEquals(2, repository.getDataFormatsByFlag("u1", 1).size());
        assertEquals(1, repository.getDataFormat("r3").getUploadflag());
    }

    /**
     * The version-2 layout is a single table, data, whose columns differ from DataFormat. The
     * asserts expect idStr to map to id, flag to uploadflag, infoTypeId to caijidatatypepk and
     * Senddate to uploadtime. Name and userId are expected to come out of the JSON array in
     * dataStr.
     */
    @Test
    public void upgradeFromVersionTwoKeepsTheLegacyRecords() {
        SQLiteDatabase old = context.openOrCreateDatabase("recordData.db", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE data (idStr TEXT, dataStr TEXT, flag INTEGER, Senddate TEXT, templateId TEXT,"
                + " unitCode TEXT, unitName TEXT, userPhone TEXT, infoTypeId TEXT, infoTypeName TEXT)");
        ContentValues row = new ContentValues();
        row.put("idStr", "old1");
        row.put("dataStr", "[{\"name\":\"李四\",\"userId\":\"u1\"}]");
        row.put("flag", 1);
        row.put("Senddate", "2019-03-04 10:00:00");
        row.put("templateId", "t9");
        row.put("unitCode", "c9");
        row.put("unitName", "旧单位");
        row.put("userPhone", "13800000001");
        row.put("infoTypeId", "T9");
        row.put("infoTypeName", "旧类型");
        old.insert("data", null, row);
        // setVersion writes SQLite's user_version, so the repository's open sees version 2 and
        // upgrades from there.
        old.setVersion(2);
        // The file is closed before getInstance, so the repository opens it fresh rather than
        // sharing this handle.
        old.close();

        DataFormat kept = RecordDataRepository.getInstance(context).getDataFormat("old1");

        assertNotNull(kept);
        // The old table has no name or user column, so name here, and u1 at the user lookup below,
        // can only come from the first element of the dataStr array.
        assertEquals("李四", kept.getName());
        assertEquals(1, kept.getUploadflag());
        assertEquals("T9", kept.getCaijidatatypepk());
        // The expected value is parsed with the same DateUtils call from the same text, so the
        // comparison does not hinge on time-zone handling.
        assertEquals(DateUtils.parseDate("2019-03-04 10:00:00"), kept.getUploadtime());
        assertEquals(Arrays.asList("old1"), idsOf(RecordDataRepository.getInstance(context).getDataFormatsByUser("u1")));
        // the tables added after version 2 are there too
        RecordDataRepository.getInstance(context).saveUserResult(JSON.parseObject(USER_JSON, UserResult.class));
        // This save writes the user and unit tables, so it only succeeds if the upgrade also
        // created the tables that did not exist in version 2.
        assertEquals(2, RecordDataRepository.getInstance(context).getAppUser("u1", "13800000001").getTbAppUnits().size());
    }

    /**
     * Here the file already has the current tables, created by DaoMaster.createAllTables with
     * false, meaning without IF NOT EXISTS, and one record is inserted through the generated DAO.
     * It is then stamped as version 26. Opening it must keep r1 rather than dropping and
     * recreating the tables.
     */
    @Test
    public void upgradeFromALaterVersionKeepsTheSavedRecords() {
        SQLiteDatabase old = context.openOrCreateDatabase("recordData.db", Context.MODE_PRIVATE, null);
        StandardDatabase database = new StandardDatabase(old);
        DaoMaster.createAllTables(database, false);
        new DaoMaster(database).newSession().getDataFormatDao().insert(record("r1", "u1", "A", "T1", "2024-05-01 09:00:00", 0));
        old.setVersion(26);
        old.close();

        assertEquals(Arrays.asList("r1"), idsOf(RecordDataRepository.getInstance(context).getDataFormatsByUser("u1")));
    }

    /**
     * Only the fields the queries filter or sort on are set. The time goes through
     * DateUtils.parseDate, as the expected values above do.
     */
    private static DataFormat record(String id, String userId, String industryCode, String dataType, String time,
                                     int uploadFlag) {
        DataFormat format = new DataFormat();
        format.setId(id);
        format.setUserId(userId);
        format.setCaijiindustrycode(industryCode);
        format.setCaijidatatypepk(dataType);
        format.setUploadtime(DateUtils.parseDate(time));
        format.setUploadflag(uploadFlag);
        return format;
    }

    /**
     * The list keeps the repository's order, so the assertEquals calls on lists check ordering as
     * well as membership.
     */
    private static List<String> idsOf(List<DataFormat> formats) {
        List<String> list = new ArrayList<>();
        for (DataFormat format : formats) {
            list.add(format.getId());
        }
        return list;
    }
}

/*
 * Wraps one greenDAO SQLite database, recordData.db, holding login records, users, their
 * industries, units and departments, form templates, per-user default templates and collected
 * DataFormat records. The constructor opens the database through DatabaseOpenHelper, builds one
 * DaoSession and takes all eleven DAOs from it, so every method works through that single session
 * and its entity cache. getInstance hands out one lazily built instance. Most methods build a
 * QueryBuilder whose conditions are ANDed, then list rows, take a unique row or delete in bulk;
 * saveUserResult chains deletes and inserts across several tables to refresh one user's data.
 */
package com.cj.datacollection.moduel.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cj.datacollection.moduel.db.greendao.AppDepartDao;
import com.cj.datacollection.moduel.db.greendao.AppIndustryDao;
import com.cj.datacollection.moduel.db.greendao.AppLoginInfoDao;
import com.cj.datacollection.moduel.db.greendao.AppUnitDao;
import com.cj.datacollection.moduel.db.greendao.AppUserDao;
import com.cj.datacollection.moduel.db.greendao.AppUserUnitDao;
import com.cj.datacollection.moduel.db.greendao.DaoMaster;
import com.cj.datacollection.moduel.db.greendao.DaoSession;
import com.cj.datacollection.moduel.db.greendao.DataFormatDao;
import com.cj.datacollection.moduel.db.greendao.TemplateBListDao;
import com.cj.datacollection.moduel.db.greendao.TemplateTDao;
import com.cj.datacollection.moduel.db.greendao.TemplateTypeEntityDao;
import com.cj.datacollection.moduel.db.greendao.UserDefaultTemplateDao;
import com.cj.datacollection.moduel.entity.AppDepart;
import com.cj.datacollection.moduel.entity.AppIndustry;
import com.cj.datacollection.moduel.entity.AppLoginInfo;
import com.cj.datacollection.moduel.entity.AppUnit;
import com.cj.datacollection.moduel.entity.AppUser;
import com.cj.datacollection.moduel.entity.AppUserUnit;
import com.cj.datacollection.moduel.entity.UserResult;
import com.cj.datacollection.moduel.main.entity.DataFormat;
import com.cj.datacollection.moduel.main.entity.TemplateBList;
import com.cj.datacollection.moduel.main.entity.TemplateT;
import com.cj.datacollection.moduel.main.entity.TemplateTypeEntity;
import com.cj.datacollection.moduel.main.entity.UserDefaultTemplate;
import com.cj.datacollection.utils.DateUtils;
import com.cj.datacollection.utils.LogUtils2;
import com.cj.datacollection.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class RecordDataRepository {
    /**
     * volatile so a thread that sees a non-null instance in getInstance's unlocked check also sees
     * a fully constructed repository.
     */
    private static volatile RecordDataRepository instance;
    /**
     * Declared as DevOpenHelper, but the constructor stores a DatabaseOpenHelper here, which
     * therefore must extend DevOpenHelper.
     */
    private DaoMaster.DevOpenHelper helper;
    private Context context;
    private DaoMaster daoMaster;
    /**
     * One session for all DAOs below; entities loaded through any of them share its identity
     * cache.
     */
    private DaoSession daoSession;
    private DataFormatDao dataFormatDao;
    private UserDefaultTemplateDao userDefaultTemplateDao;
    private TemplateBListDao templateBListDao;
    private TemplateTypeEntityDao templateTypeEntityDao;
    private TemplateTDao templateTDao;
    private AppLoginInfoDao appLoginInfoDao;
    private AppUserDao appUserDao;
    private AppIndustryDao appIndustryDao;
    private AppUserUnitDao appUserUnitDao;
    private AppUnitDao appUnitDao;
    private AppDepartDao appDepartDao;

    public RecordDataRepository(Context context) {
        this.context = context;
        // helper is set before openWritableDb runs, so that method's null branch is skipped and
        // this DatabaseOpenHelper supplies the database.
        helper = new DatabaseOpenHelper(context, "recordData.db", null);
        // Opening the writable database here creates or upgrades the schema through the helper
        // before any DAO is taken.
        daoMaster = new DaoMaster(openWritableDb());
        daoSession = daoMaster.newSession();
        templateTypeEntityDao = daoSession.getTemplateTypeEntityDao();
        templateBListDao = daoSession.getTemplateBListDao();
        templateTDao = daoSession.getTemplateTDao();
        dataFormatDao = daoSession.getDataFormatDao();
        userDefaultTemplateDao = daoSession.getUserDefaultTemplateDao();
        appDepartDao = daoSession.getAppDepartDao();
        appIndustryDao = daoSession.getAppIndustryDao();
        appLoginInfoDao = daoSession.getAppLoginInfoDao();
        appUnitDao = daoSession.getAppUnitDao();
        appUserDao = daoSession.getAppUserDao();
        appUserUnitDao = daoSession.getAppUserUnitDao();
    }

    public static RecordDataRepository getInstance(Context context) {
        // Double-checked locking: the unlocked check skips synchronization once built; the second
        // check inside the lock stops two threads that both saw null from each building an
        // instance. The context is only used by the first call; later calls ignore their argument.
        if (instance == null) {
            synchronized (RecordDataRepository.class) { //多线程同时访问时加同步
                if (instance == null) {
                    instance = new RecordDataRepository(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取模板B
     */
    public List<TemplateBList> getTemplateBLists(String pk_templateb, String pk_templatet) {
        QueryBuilder<TemplateBList> queryBuilder = templateBListDao.queryBuilder();
        // The three conditions are ANDed; IsShow is compared with the string "1", and rows come
        // back in ascending ShowIndex order.
        queryBuilder.where(TemplateBListDao.Properties.PkTemplate.eq(pk_templateb), TemplateBListDao.Properties.PkTemplateT.eq(pk_templatet),
                TemplateBListDao.Properties.IsShow.eq("1"));
        queryBuilder.orderAsc(TemplateBListDao.Properties.ShowIndex);
        return queryBuilder.build().list();
    }

    /**
     * 插入模板类型
     *
     * @param templateTypeEntityList
     */
    public void insertTemplateTypes(List<TemplateTypeEntity> templateTypeEntityList) {
        // Runs in one transaction; a row whose key already exists is overwritten rather than
        // causing a failure.
        templateTypeEntityDao.insertOrReplaceInTx(templateTypeEntityList);
    }

    public void deleteDefaultTemplate(String phone, String pk_unit) {
        QueryBuilder<UserDefaultTemplate> queryBuilder = userDefaultTemplateDao.queryBuilder();
        // The phone argument is matched against the UserId column, not UserPhone.
        // executeDeleteWithoutDetachingEntities deletes in SQL only, so entities already loaded
        // into the session stay in its cache.
        queryBuilder.where(UserDefaultTemplateDao.Properties.UserId.eq(phone), UserDefaultTemplateDao.Properties.UnitCode.eq(pk_unit)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public UserDefaultTemplate getUserDefaultTemplate(AppUser userInfo, String pk_ind, String pk_unit) {
        // A null user yields null without touching the database.
        if (userInfo != null) {

            QueryBuilder<UserDefaultTemplate> queryBuilder = userDefaultTemplateDao.queryBuilder();
            // All four columns must match. unique() returns null when nothing matches and throws
            // when more than one row does.
            queryBuilder.where(UserDefaultTemplateDao.Properties.UserPhone.eq(userInfo.getRegTel()), UserDefaultTemplateDao.Properties.UserId.eq(userInfo.getId()),
                    UserDefaultTemplateDao.Properties.IndustryCode.eq(pk_ind), UserDefaultTemplateDao.Properties.UnitCode.eq(pk_unit));
            return queryBuilder.build().unique();

        } else {
            return null;
        }
    }

    public void replaceDefaultTemplate(UserDefaultTemplate temp) {
        //查询是否有相同的已经存在DefaultTemplate  有删除
        removeMatchingDefaultTemplate(temp);
        // The removal matches on phone, user id and unit only, not industry, so saving a default
        // for one industry replaces any default the same user had in that unit for another
        // industry. Plain insert is used, not insertOrReplace.
        userDefaultTemplateDao.insert(temp);
    }

    public void removeMatchingDefaultTemplate(UserDefaultTemplate template) {
        //查询是否有相同的已经存在DefaultTemplate  有删除
        QueryBuilder<UserDefaultTemplate> queryBuilder = userDefaultTemplateDao.queryBuilder();
        // Same three-column match that replaceDefaultTemplate relies on before inserting.
        queryBuilder.where(UserDefaultTemplateDao.Properties.UserPhone.eq(template.getUserPhone()),
                UserDefaultTemplateDao.Properties.UserId.eq(template.getUserId()),
                UserDefaultTemplateDao.Properties.UnitCode.eq(template.getUnitCode())).buildDelete().executeDeleteWithoutDetachingEntities();

    }

    public long insertDataFormat(DataFormat dataFormat) {
        // Returns the row id of the inserted or replaced row.
        return dataFormatDao.insertOrReplace(dataFormat);
    }

    public void updateUserPwd(String userid, String pwd) {
        QueryBuilder<AppUser> queryBuilder = appUserDao.queryBuilder();
        queryBuilder.where(AppUserDao.Properties.Id.eq(userid));
        // The user with this id must exist: unique() returns null otherwise and the following
        // setter call would throw.
        AppUser user = queryBuilder.build().unique();
        user.setUserPwd(pwd);
        // update writes the changed entity back by its primary key.
        appUserDao.update(user);
    }

    private SQLiteDatabase openWritableDb() {
        // Only builds a plain DevOpenHelper when no helper was set; getWritableDatabase then opens
        // or creates the file.
        if (helper == null) {
            helper = new DaoMaster.DevOpenHelper(context, "recordData.db", null);
        }
        return helper.getWritableDatabase();
    }

    /**
     * 清除缓存
     */
    public void clearUserDefaultTemplates() {
        // deleteAll empties the whole table, for every user.
        userDefaultTemplateDao.deleteAll();
    }

    /**
     * 清除缓存
     */
    public void clearAppIndustries() {
        appIndustryDao.deleteAll();
    }

    /**
     * 清除缓存
     */
    public void clearAppUserUnits() {
        appUserUnitDao.deleteAll();
    }

    /**
     * 清除缓存
     */
    public void clearAppDeparts() {
        appDepartDao.deleteAll();
    }

    /**
     * 清除缓存
     */
    public void clearAppUnits() {
        appUnitDao.deleteAll();
    }

    /**
     * 清除缓存
     */
    public void clearDataFormats() {
        dataFormatDao.deleteAll();
    }

    /**
     * 清除登录缓存  包括用户信息
     */
    public void clearLoginInfosAndUsers() {
        // Clears both tables together, so no login record is left pointing at a removed user.
        appLoginInfoDao.deleteAll();
        appUserDao.deleteAll();
    }

    /**
     * 存储登录信息
     *
     * @param appLoginInfo 登录信息
     */
    public void insertLoginInfo(final AppLoginInfo appLoginInfo) {
        // Replaces any existing login record with the same key, so saving the same login twice
        // keeps one row.
        appLoginInfoDao.insertOrReplace(appLoginInfo);
    }

    /**
     * 根据登录信息获取之前的登录信息
     *
     * @return 获取缓存在本地数据库中的登录信息
     */
    public AppLoginInfo getLoggedInInfo() {
        QueryBuilder<AppLoginInfo> loginInfoQueryBuilder = appLoginInfoDao.queryBuilder();
        loginInfoQueryBuilder.where(AppLoginInfoDao.Properties.IsLogin.eq("TRUE"));
        // unique() returns null when nobody is logged in and throws if several rows have IsLogin
        // set.
        return loginInfoQueryBuilder.build().unique();
    }

    /**
     * 根据appId获取用户
     *
     * @param id       用户id
     * @param phoneNum 用户手机号
     * @return 用户基本信息
     */
    public AppUser getAppUser(String id, String phoneNum) {
        QueryBuilder<AppUser> loginInfoQueryBuilder = appUserDao.queryBuilder();
        loginInfoQueryBuilder.where(AppUserDao.Properties.Id.eq(id), AppUserDao.Properties.RegTel.eq(phoneNum));
        // Both id and phone must match; a known id with a different phone gives null.
        return loginInfoQueryBuilder.build().unique();
    }

    /**
     * @param loginInfo 更改登录状态
     */
    public void updateLoginInfo(AppLoginInfo loginInfo) {
        // Writes by primary key, so loginInfo must already be stored.
        appLoginInfoDao.update(loginInfo);
    }

    /**
     * 将所有已登录用户的状态修改为未登录状态
     */
    public void logoutTrueLoginInfos() {
        // Matches IsLogin against "TRUE". When nothing matches, the loop does nothing and an
        // empty list is passed on.
        QueryBuilder<AppLoginInfo> loginInfoQueryBuilder = appLoginInfoDao.queryBuilder();
        loginInfoQueryBuilder.where(AppLoginInfoDao.Properties.IsLogin.eq("TRUE"));
        List<AppLoginInfo> loginInfos = loginInfoQueryBuilder.build().list();
        for (int i = 0; i < loginInfos.size(); i++) {
            loginInfos.get(i).setIsLogin(false);
        }
        // All changed rows are written in one transaction.
        appLoginInfoDao.updateInTx(loginInfos);
    }

    /**
     * 将所有已登录用户的状态修改为未登录状态
     */
    public void logoutAllLoginInfos() {
        // A boolean property takes 1/0 or "TRUE"/"FALSE"; the text "1" would be refused.
        QueryBuilder<AppLoginInfo> loginInfoQueryBuilder = appLoginInfoDao.queryBuilder();
        loginInfoQueryBuilder.where(AppLoginInfoDao.Properties.IsLogin.eq(1));
        List<AppLoginInfo> loginInfos = loginInfoQueryBuilder.build().list();
        for (int i = 0; i < loginInfos.size(); i++) {
            loginInfos.get(i).setIsLogin(false);
        }
        // Same single-transaction write as logoutTrueLoginInfos, but over the rows selected by the
        // integer match.
        appLoginInfoDao.updateInTx(loginInfos);
    }

    /**
     * 根据平台信息获取所有登录信息
     *
     * @param platfromCode 平台code
     * @return 有该平台登录记录的登录列表
     */
    public List<AppLoginInfo> getLoginInfosByPlatform(String platfromCode) {
        QueryBuilder<AppLoginInfo> loginInfoQueryBuilder = appLoginInfoDao.queryBuilder();
        loginInfoQueryBuilder.where(AppLoginInfoDao.Properties.PlatFormId.eq(platfromCode));
        // Returns every record for the platform code, logged in or not; empty when none match.
        return loginInfoQueryBuilder.build().list();
    }

    /**
     * 获取登录缓存
     * 按登录状态倒序排列
     *
     * @return 登录信息
     */
    public List<AppLoginInfo> getLoginInfosOrdered() {
        QueryBuilder<AppLoginInfo> loginInfoQueryBuilder = appLoginInfoDao.queryBuilder();
        // greenDAO stores booleans as integers, so sorting descending puts logged-in records (1)
        // ahead of logged-out ones (0).
        loginInfoQueryBuilder.orderDesc(AppLoginInfoDao.Properties.IsLogin);
        return loginInfoQueryBuilder.build().list();
    }

    public AppIndustry getAppIndustry(String appid, String ind) {
        QueryBuilder<AppIndustry> appIndustryQueryBuilder = appIndustryDao.queryBuilder();
        appIndustryQueryBuilder.where(AppIndustryDao.Properties.AppId.eq(appid), AppIndustryDao.Properties.IndustryCode.eq(ind));
        // list() is used instead of unique() so duplicate industry rows do not throw; the first
        // row returned is taken.
        List<AppIndustry> appIndustries = appIndustryQueryBuilder.build().list();
        if (appIndustries != null && appIndustries.size() > 0) {
            // Returns null when no row matches.
            return appIndustries.get(0);
        }
        return null;
    }

    /**
     * Returns null, not an empty list, when industryCode is empty, so callers must check
     * for null.
     */
    public List<AppUserUnit> getAppUserUnits(String appid, String industryCode) {
        List<AppUserUnit> appUserUnits = null;
        if (!StringUtils.isEmpty(industryCode)) {
            QueryBuilder<AppUserUnit> appUserUnitQueryBuilder = appUserUnitDao.queryBuilder();
            // appid and industryCode are ANDed; the result may be an empty list when the code is
            // non-empty but unmatched.
            appUserUnitQueryBuilder.where(AppUserUnitDao.Properties.AppId.eq(appid), AppUserUnitDao.Properties.IndustryCode.eq(industryCode));
            appUserUnits = appUserUnitQueryBuilder.build().list();
        }
        return appUserUnits;
    }

    public AppUserUnit getAppUserUnit(String appId, String industryCode, String unitCode) {
        QueryBuilder<AppUserUnit> appUserUnitQueryBuilder = appUserUnitDao.queryBuilder();
        appUserUnitQueryBuilder.where(AppUserUnitDao.Properties.AppId.eq(appId), AppUserUnitDao.Properties.IndustryCode.eq(industryCode),
                AppUserUnitDao.Properties.UnitCode.eq(unitCode));
        // Matches on all three codes; throws if more than one user-unit row has the same
        // combination.
        return appUserUnitQueryBuilder.build().unique();
    }

    public List<AppIndustry> getDistinctAppIndustries(String appId) {
        QueryBuilder<AppIndustry> appIndustryQueryBuilder = appIndustryDao.queryBuilder();
        appIndustryQueryBuilder.where(AppIndustryDao.Properties.AppId.eq(appId));
        // No sort order is set, so which duplicate comes first depends on the order the database
        // returns rows in.
        List<AppIndustry> appIndustries = appIndustryQueryBuilder.build().list();
        List<AppIndustry> distinct = new ArrayList<>();
        Set<String> codes = new HashSet<>();
        // The first record per industry code, in query order, is kept. A record is skipped when
        // its code or its name is empty. A code is only added to codes after both checks
        // pass, so a later record with the same code can still be kept. For example, (A, name
        // empty), (A, n1), (A, n2) keeps only (A, n1).
        for (AppIndustry industry : appIndustries) {
            String code = industry.getIndustryCode();
            String name = industry.getIndustryName();
            if (codes.contains(code) || StringUtils.isEmpty(code) || StringUtils.isEmpty(name)) {
                continue;
            }
            codes.add(code);
            distinct.add(industry);
        }
        return distinct;
    }

    public void deleteDataFormatsByUnit(String userId, String unitCode) {
        QueryBuilder<DataFormat> queryBuilder = dataFormatDao.queryBuilder();
        // Deletes one user's records collected for one unit; deleteDataFormatsByUser below drops
        // all of that user's records.
        queryBuilder.where(DataFormatDao.Properties.UserId.eq(userId), DataFormatDao.Properties.Caijiunitcode.eq(unitCode)).buildDelete().executeDeleteWithoutDetachingEntities();

    }

    public void deleteDataFormatsByUser(String userId) {
        QueryBuilder<DataFormat> queryBuilder = dataFormatDao.queryBuilder();
        queryBuilder.where(DataFormatDao.Properties.UserId.eq(userId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteDataFormat(String id) {
        QueryBuilder<DataFormat> queryBuilder = dataFormatDao.queryBuilder();
        queryBuilder.where(DataFormatDao.Properties.Id.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();

    }

    public void deleteAppUnit(String appId) {
        QueryBuilder<AppUnit> appUnitQueryBuilder = appUnitDao.queryBuilder();
        // The argument is matched against the unit's own Id column, not an app id column.
        appUnitQueryBuilder.where(AppUnitDao.Properties.Id.eq(appId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteAppDepart(String appId) {
        QueryBuilder<AppDepart> appDepartQueryBuilder = appDepartDao.queryBuilder();
        // As in deleteAppUnit, the argument is compared with the department's Id column.
        appDepartQueryBuilder.where(AppDepartDao.Properties.Id.eq(appId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteAppIndustriesByAppId(String appId) {
        LogUtils2.log("删除用户行业数据");
        QueryBuilder<AppIndustry> appIndustryQueryBuilder = appIndustryDao.queryBuilder();
        // Removes every industry row belonging to this app id.
        appIndustryQueryBuilder.where(AppIndustryDao.Properties.AppId.eq(appId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteAppIndustriesByIndustry(String appId, String industryCode) {
        QueryBuilder<AppIndustry> appIndustryQueryBuilder = appIndustryDao.queryBuilder();
        // Narrower than deleteAppIndustriesByAppId: only rows for this one industry code are
        // removed.
        appIndustryQueryBuilder.where(AppIndustryDao.Properties.AppId.eq(appId), AppIndustryDao.Properties.IndustryCode.eq(industryCode)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteAppUserUnit(String appId, String unit) {
        QueryBuilder<AppUserUnit> appUserUnitQueryBuilder = appUserUnitDao.queryBuilder();
        // Both the app id and the user-unit row's Id must match.
        appUserUnitQueryBuilder.where(AppUserUnitDao.Properties.AppId.eq(appId), AppUserUnitDao.Properties.Id.eq(unit)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteAppUserUnitsByAppId(String appId) {
        QueryBuilder<AppUserUnit> appUserUnitQueryBuilder = appUserUnitDao.queryBuilder();
        appUserUnitQueryBuilder.where(AppUserUnitDao.Properties.AppId.eq(appId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteUserData(String appId) {
        // Clears industries and user-unit links by app id, then unit and department rows whose Id
        // equals the same value; saveUserResult calls this before writing fresh data.
        deleteAppIndustriesByAppId(appId);
        deleteAppUserUnitsByAppId(appId);
        deleteAppUnit(appId);
        deleteAppDepart(appId);
    }

    public void deleteUserAndLoginInfo(String appId) {
        QueryBuilder<AppUser> appUserQueryBuilder = appUserDao.queryBuilder();
        // Deletes the user row first, then every login record carrying the same app id.
        appUserQueryBuilder.where(AppUserDao.Properties.Id.eq(appId)).buildDelete().executeDeleteWithoutDetachingEntities();
        QueryBuilder<AppLoginInfo> appLoginInfoQueryBuilder = appLoginInfoDao.queryBuilder();
        appLoginInfoQueryBuilder.where(AppLoginInfoDao.Properties.AppId.eq(appId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }


    public String saveUserResult(UserResult userResult) {
        AppUser appUser = userResult.getTbAppUser();
        // The user is written before deleteUserData runs, and that method never touches the user
        // table, so this row survives the cleanup.
        appUserDao.insertOrReplaceInTx(appUser);
        List<AppUserUnit> appUserUnits = new ArrayList<>();
        List<AppUserUnit> appUserUnitsTemp = userResult.getTbAppUnits();
        // Old industry, unit-link, unit and department rows for this id are cleared before the
        // loop writes the new ones.
        deleteUserData(appUser.getId());
        if (appUserUnitsTemp != null) {
            for (int i = 0; i < appUserUnitsTemp.size(); i++) {
                AppUserUnit appUserUnit = appUserUnitsTemp.get(i);
                // Each unit link is stamped with the user's id; because these are the same objects
                // as in userResult, the later bulk insert stores the id too.
                appUserUnit.setAppId(appUser.getId());
                //插入部门数据
                appDepartDao.insertOrReplace(appUserUnit.getDepart());
                //插入行业数据
                AppIndustry appIndustry = appUserUnit.getIndustry();
                appIndustry.setAppId(appUser.getId());
                // insertOrReplace keeps one row per key when several units share the same
                // industry.
                appIndustryDao.insertOrReplace(appIndustry);
                //插入单位数据
                appUnitDao.insertOrReplace(appUserUnit.getUnit());
                appUserUnits.add(appUserUnit);
            }
            //插入用户单位对应数据
            if (appUserUnits.size() > 0) {
                // Inserts userResult's own list, which holds the same objects as appUserUnitsTemp,
                // in one transaction; skipped when the server sent an empty list.
                appUserUnitDao.insertOrReplaceInTx(userResult.getTbAppUnits());
            }
        }
        // Returns the stored user's id; when getTbAppUnits is null only the user is saved and its
        // old related rows are left deleted.
        return appUser.getId();

    }

    public void updateDeviceInfo(String appId, boolean isDeviceManager,String deviceManagerId,String platformCode) {
        QueryBuilder<AppLoginInfo> appLoginInfoQueryBuilder = appLoginInfoDao.queryBuilder();
        appLoginInfoQueryBuilder.where(AppLoginInfoDao.Properties.AppId.eq(appId));
        // Assumes at most one login record per app id; unique() throws if there are more.
        AppLoginInfo appLoginInfo = appLoginInfoQueryBuilder.build().unique();
        // No record for this app id means nothing is changed.
        if (appLoginInfo != null) {
            appLoginInfo.setIsDeviceManager(isDeviceManager);
            appLoginInfo.setDeviceManagerId(deviceManagerId);
            appLoginInfo.setPlatformCode(platformCode);
            appLoginInfoDao.update(appLoginInfo);
        }

    }

    /**
     * 获取所有数据
     */
    public List<DataFormat> getDataFormatsByUser(String userID) {
        QueryBuilder<DataFormat> queryBuilder = dataFormatDao.queryBuilder();
        queryBuilder.where(DataFormatDao.Properties.UserId.eq(userID));
        // Newest upload time first.
        queryBuilder.orderDesc(DataFormatDao.Properties.Uploadtime);
        return queryBuilder.build().list();
    }

    /**
     * 分页获取数据
     */

    public List<DataFormat> getDataFormatsByUser(String userID, int page, int pageSize) {
        QueryBuilder<DataFormat> queryBuilder = dataFormatDao.queryBuilder();
        queryBuilder.where(DataFormatDao.Properties.UserId.eq(userID));
        // page is zero-based: page 2 with pageSize 10 gives offset 20, so rows 21 to 30 are
        // returned. greenDAO requires a limit whenever an offset is set, so both lines are needed.
        queryBuilder.offset(page * pageSize);
        queryBuilder.limit(pageSize);
        queryBuilder.orderDesc(DataFormatDao.Properties.Uploadtime);
        return queryBuilder.build().list();
    }

    public List<DataFormat> getDataFormatsByFlag(String userID, int uploadFlag) {
        QueryBuilder<DataFormat> queryBuilder = dataFormatDao.queryBuilder();
        // uploadFlag is compared as an integer; markDataFormatUploaded sets it to 1.
        queryBuilder.where(DataFormatDao.Properties.UserId.eq(userID), DataFormatDao.Properties.Uploadflag.eq(uploadFlag));
        return queryBuilder.build().list();
    }


    public DataFormat getDataFormat(String id) {
        QueryBuilder<DataFormat> queryBuilder = dataFormatDao.queryBuilder();
        queryBuilder.where(DataFormatDao.Properties.Id.eq(id));
        return queryBuilder.build().unique();
    }

    public void markDataFormatUploaded(String id) {
        QueryBuilder<DataFormat> queryBuilder = dataFormatDao.queryBuilder();
        queryBuilder.where(DataFormatDao.Properties.Id.eq(id));
        // unique() returns null for an unknown id, and then nothing is written.
        DataFormat format = queryBuilder.build().unique();
        if (format != null) {
            format.setUploadflag(1);
            dataFormatDao.update(format);
        }
    }

    /**
     * 基础查询
     * 筛选条件为空时用重复的用户条件占位
     */
    public List<DataFormat> searchDataFormats(String userID, String industryCode, String datatypePk, String date,
                                              String uploadflag, int page, int pageSize) {
        // Each optional filter below falls back to another copy of the UserId condition when its
        // argument is the empty string. ANDing the same user condition again does not change the
        // result, so the where call always receives five conditions and only the filters actually
        // given narrow the rows.
        WhereCondition junk = DataFormatDao.Properties.UserId.eq(userID);
        WhereCondition userId = DataFormatDao.Properties.UserId.eq(userID);
        // For example, industryCode "" and datatypePk "X" give UserId = u AND UserId = u AND
        // datatype = X, and so on for the remaining filters.
        WhereCondition ind = !StringUtils.isEqual("", industryCode) ? DataFormatDao.Properties.Caijiindustrycode.eq(industryCode) : userId;
        WhereCondition userId2 = DataFormatDao.Properties.UserId.eq(userID);
        WhereCondition datapk = !StringUtils.isEqual("", datatypePk) ? DataFormatDao.Properties.Caijidatatypepk.eq(datatypePk) : userId2;
        WhereCondition userId3 = DataFormatDao.Properties.UserId.eq(userID);
        // The date filter compares Uploadtime against the value DateUtils.a derives from the date
        // string, not against the string itself.
        WhereCondition time = !StringUtils.isEqual("", date) ? DataFormatDao.Properties.Uploadtime.ge(DateUtils.parseDate(date)) : userId3;
        WhereCondition userId4 = DataFormatDao.Properties.UserId.eq(userID);
        // Here the upload flag is passed as a string, unlike getDataFormatsByFlag, which passes an
        // int.
        WhereCondition flag = !StringUtils.isEqual("", uploadflag) ? DataFormatDao.Properties.Uploadflag.eq(uploadflag) : userId4;
        QueryBuilder<DataFormat> queryBuilder = dataFormatDao.queryBuilder();
        queryBuilder.where(junk, ind, datapk, time, flag);
        // Same zero-based paging as getDataFormatsByUser: page 0 with pageSize 20 returns the
        // newest 20 matching rows.
        queryBuilder.offset(page * pageSize);
        queryBuilder.limit(pageSize);
        queryBuilder.orderDesc(DataFormatDao.Properties.Uploadtime);
        return queryBuilder.build().list();
    }


    public List<TemplateT> getVisibleTemplates(String pkTemplate) {
        QueryBuilder<TemplateT> queryBuilder = templateTDao.queryBuilder();
        // Only templates whose IsShow is the string "1" are returned, sorted by ascending
        // Tabindex.
        queryBuilder.where(TemplateTDao.Properties.PkTemplate.eq(pkTemplate),
                TemplateTDao.Properties.IsShow.eq("1"));
        queryBuilder.orderAsc(TemplateTDao.Properties.Tabindex);
        return queryBuilder.build().list();
    }

    public void insertTemplateT(TemplateT templateT) {
        // Replaces an existing template with the same key instead of failing.
        templateTDao.insertOrReplace(templateT);
    }

    public List<TemplateBList> getTemplateBListsByPk(String pkTemplateT) {
        QueryBuilder<TemplateBList> queryBuilder = templateBListDao.queryBuilder();
        queryBuilder.where(TemplateBListDao.Properties.PkTemplate.eq(pkTemplateT),
                TemplateBListDao.Properties.PkTemplate.eq(pkTemplateT));
        return queryBuilder.build().list();
    }


    public void insertTemplateBLists(List<TemplateBList> templateBLists) {
        // Written in one transaction; rows with existing keys are replaced.
        templateBListDao.insertOrReplaceInTx(templateBLists);
    }

    public void deleteTemplateBListsByPk(String pkTemplate) {
        QueryBuilder<TemplateBList> queryBuilder = templateBListDao.queryBuilder();
        // Removes every TemplateBList row for the template, whether shown or not.
        queryBuilder.where(TemplateBListDao.Properties.PkTemplate.eq(pkTemplate)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteTemplateTsByPk(String pkTemplate) {
        QueryBuilder<TemplateT> queryBuilder = templateTDao.queryBuilder();
        // Removes every TemplateT row for the template, shown or not.
        queryBuilder.where(TemplateTDao.Properties.PkTemplate.eq(pkTemplate)).buildDelete().executeDeleteWithoutDetachingEntities();

    }


    public void deleteUserDefaultTemplates(String phone) {
        QueryBuilder<UserDefaultTemplate> queryBuilder = userDefaultTemplateDao.queryBuilder();
        // Like deleteDefaultTemplate, the phone value is matched against UserId, but across all
        // units.
        queryBuilder.where(UserDefaultTemplateDao.Properties.UserId.eq(phone)).buildDelete().executeDeleteWithoutDetachingEntities();
    }


    public List<TemplateTypeEntity> getTemplateTypes(String unitCode, String industryCode) {
        QueryBuilder<TemplateTypeEntity> queryBuilder = templateTypeEntityDao.queryBuilder();
        // The unitCode argument is compared with the AppId column, ANDed with the industry code.
        queryBuilder.where(TemplateTypeEntityDao.Properties.AppId.eq(unitCode),
                TemplateTypeEntityDao.Properties.Industrycode.eq(industryCode));
        return queryBuilder.build().list();
    }

    public void deleteTemplateTypes(String appId) {
        QueryBuilder<TemplateTypeEntity> queryBuilder = templateTypeEntityDao.queryBuilder();
        // Removes all template types stored under this app id, across all industries.
        queryBuilder.where(TemplateTypeEntityDao.Properties.AppId.eq(appId)).buildDelete().executeDeleteWithoutDetachingEntities();

    }

    public void deleteTemplateTypesByIndustry(String appId, String industryCode) {
        QueryBuilder<TemplateTypeEntity> queryBuilder = templateTypeEntityDao.queryBuilder();
        // Removes only the template types for one industry under this app id.
        queryBuilder.where(TemplateTypeEntityDao.Properties.AppId.eq(appId),
                TemplateTypeEntityDao.Properties.Industrycode.eq(industryCode)).buildDelete().executeDeleteWithoutDetachingEntities();

    }

    public void clearTemplateTypes() {
        // Empties the template type table for every app id.
        templateTypeEntityDao.deleteAll();
    }
}

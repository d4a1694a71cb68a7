package com.cj.datacollection.moduel.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.t;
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
import com.cj.datacollection.utils.DateUtils2;
import com.cj.datacollection.utils.LogUtils2;
import com.cj.datacollection.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.greendao.i.g;
import org.greenrobot.greendao.i.i;

/**
 * Repository over the local "recordData.db" database. getInstance hands out one shared instance,
 * but the constructor is public, so each direct construction opens its own DaoMaster and session
 * on the same file.
 */
public class RecordDataRepository {
    private static RecordDataRepository instance;
    private DaoMaster.DevOpenHelper helper;
    private Context context;
    private DaoMaster daoMaster;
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
        // The helper must be assigned before openWritableDb runs. With helper already set, the
        // DevOpenHelper fallback in openWritableDb is skipped.
        helper = new DatabaseOpenHelper(context, "recordData.db", null);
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

    /**
     * The context from the first call is kept for the life of the instance. Contexts passed on
     * later calls are ignored.
     */
    public static RecordDataRepository getInstance(Context context) {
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
        // All three conditions are given together, and IsShow must equal "1".
        g<TemplateBList> queryBuilder = templateBListDao.h();
        queryBuilder.a(TemplateBListDao.Properties.PkTemplate.a(pk_templateb), TemplateBListDao.Properties.PkTemplateT.a(pk_templatet),
                TemplateBListDao.Properties.IsShow.a("1"));
        queryBuilder.a(TemplateBListDao.Properties.ShowIndex);
        return queryBuilder.a().c();
    }

    /**
     * 插入模板类型
     *
     * @param templateTypeEntityList
     */
    public void insertTemplateTypes(List<TemplateTypeEntity> templateTypeEntityList) {
        templateTypeEntityDao.a(templateTypeEntityList);
    }

    /**
     * The phone argument is matched against UserId.
     */
    public void deleteDefaultTemplate(String phone, String pk_unit) {
        g<UserDefaultTemplate> queryBuilder = userDefaultTemplateDao.h();
        queryBuilder.a(UserDefaultTemplateDao.Properties.UserId.a(phone), UserDefaultTemplateDao.Properties.UnitCode.a(pk_unit)).b().b();
    }

    public UserDefaultTemplate getUserDefaultTemplate(AppUser userInfo, String pk_ind, String pk_unit) {
        // A null user returns null without touching the database.
        if (userInfo != null) {

            g<UserDefaultTemplate> queryBuilder = userDefaultTemplateDao.h();
            queryBuilder.a(UserDefaultTemplateDao.Properties.UserPhone.a(userInfo.getRegTel()), UserDefaultTemplateDao.Properties.UserId.a(userInfo.getId()),
                    UserDefaultTemplateDao.Properties.IndustryCode.a(pk_ind), UserDefaultTemplateDao.Properties.UnitCode.a(pk_unit));
            return queryBuilder.a().d();

        } else {
            return null;
        }
    }

    /**
     * The matching removal runs first, so any earlier entry for the same phone, user id and unit
     * is handled before temp is passed on.
     */
    public void replaceDefaultTemplate(UserDefaultTemplate temp) {
        //查询是否有相同的已经存在DefaultTemplate  有删除
        removeMatchingDefaultTemplate(temp);
        userDefaultTemplateDao.f(temp);
    }

    /**
     * Matches on phone, user id and unit code only. Industry code, which getUserDefaultTemplate
     * also filters on, is not part of this match.
     */
    public void removeMatchingDefaultTemplate(UserDefaultTemplate template) {
        //查询是否有相同的已经存在DefaultTemplate  有删除
        g<UserDefaultTemplate> queryBuilder = userDefaultTemplateDao.h();
        queryBuilder.a(UserDefaultTemplateDao.Properties.UserPhone.a(template.getUserPhone()),
                UserDefaultTemplateDao.Properties.UserId.a(template.getUserId()),
                UserDefaultTemplateDao.Properties.UnitCode.a(template.getUnitCode())).b().b();

    }

    public long insertDataFormat(DataFormat dataFormat) {
        return dataFormatDao.g(dataFormat);
    }

    /**
     * A user with this id must exist, because the result is used without a null check.
     */
    public void updateUserPwd(String userid, String pwd) {
        g<AppUser> queryBuilder = appUserDao.h();
        queryBuilder.a(AppUserDao.Properties.Id.a(userid));
        AppUser user = queryBuilder.a().d();
        user.setUserPwd(pwd);
        appUserDao.j(user);
    }

    /**
     * Creates a DevOpenHelper only when helper is null. The constructor sets helper before calling
     * this method.
     */
    private SQLiteDatabase openWritableDb() {
        if (helper == null) {
            helper = new DaoMaster.DevOpenHelper(context, "recordData.db", null);
        }
        return helper.getWritableDatabase();
    }

    /**
     * 清除缓存
     */
    public void clearUserDefaultTemplates() {
        userDefaultTemplateDao.b();
    }

    /**
     * 清除缓存
     */
    public void clearAppIndustries() {
        appIndustryDao.b();
    }

    /**
     * 清除缓存
     */
    public void clearAppUserUnits() {
        appUserUnitDao.b();
    }

    /**
     * 清除缓存
     */
    public void clearAppDeparts() {
        appDepartDao.b();
    }

    /**
     * 清除缓存
     */
    public void clearAppUnits() {
        appUnitDao.b();
    }

    /**
     * 清除缓存
     */
    public void clearDataFormats() {
        dataFormatDao.b();
    }

    /**
     * 清除登录缓存  包括用户信息
     */
    public void clearLoginInfosAndUsers() {
        appLoginInfoDao.b();
        appUserDao.b();
    }

    /**
     * 存储登录信息
     *
     * @param appLoginInfo 登录信息
     */
    public void insertLoginInfo(final AppLoginInfo appLoginInfo) {
        appLoginInfoDao.g(appLoginInfo);
    }

    /**
     * 根据登录信息获取之前的登录信息
     *
     * @return 获取缓存在本地数据库中的登录信息
     */
    public AppLoginInfo getLoggedInInfo() {
        g<AppLoginInfo> loginInfoQueryBuilder = appLoginInfoDao.h();
        loginInfoQueryBuilder.a(AppLoginInfoDao.Properties.IsLogin.a("TRUE"));
        return loginInfoQueryBuilder.a().d();
    }

    /**
     * 根据appId获取用户
     *
     * @param id       用户id
     * @param phoneNum 用户手机号
     * @return 用户基本信息
     */
    public AppUser getAppUser(String id, String phoneNum) {
        g<AppUser> loginInfoQueryBuilder = appUserDao.h();
        loginInfoQueryBuilder.a(AppUserDao.Properties.Id.a(id), AppUserDao.Properties.RegTel.a(phoneNum));
        return loginInfoQueryBuilder.a().d();
    }

    /**
     * @param loginInfo 更改登录状态
     */
    public void updateLoginInfo(AppLoginInfo loginInfo) {
        appLoginInfoDao.j(loginInfo);
    }

    /**
     * 将所有已登录用户的状态修改为未登录状态
     */
    public void logoutTrueLoginInfos() {
        // Matches IsLogin against "TRUE". logoutAllLoginInfos below matches against "1". When
        // nothing matches, the loop does nothing and an empty list is passed on.
        g<AppLoginInfo> loginInfoQueryBuilder = appLoginInfoDao.h();
        loginInfoQueryBuilder.a(AppLoginInfoDao.Properties.IsLogin.a("TRUE"));
        List<AppLoginInfo> loginInfos = loginInfoQueryBuilder.a().c();
        for (int i = 0; i < loginInfos.size(); i++) {
            loginInfos.get(i).setIsLogin(false);
        }
        appLoginInfoDao.b(loginInfos);
    }

    /**
     * 将所有已登录用户的状态修改为未登录状态
     */
    public void logoutAllLoginInfos() {
        // Matches IsLogin against "1", unlike the "TRUE" used in logoutTrueLoginInfos.
        g<AppLoginInfo> loginInfoQueryBuilder = appLoginInfoDao.h();
        loginInfoQueryBuilder.a(AppLoginInfoDao.Properties.IsLogin.a("1"));
        List<AppLoginInfo> loginInfos = loginInfoQueryBuilder.a().c();
        for (int i = 0; i < loginInfos.size(); i++) {
            loginInfos.get(i).setIsLogin(false);
        }
        appLoginInfoDao.b(loginInfos);
    }

    /**
     * 根据平台信息获取所有登录信息
     *
     * @param platfromCode 平台code
     * @return 有该平台登录记录的登录列表
     */
    public List<AppLoginInfo> getLoginInfosByPlatform(String platfromCode) {
        g<AppLoginInfo> loginInfoQueryBuilder = appLoginInfoDao.h();
        loginInfoQueryBuilder.a(AppLoginInfoDao.Properties.PlatFormId.a(platfromCode));
        return loginInfoQueryBuilder.a().c();
    }

    /**
     * 获取登录缓存
     * 按登录状态倒序排列
     *
     * @return 登录信息
     */
    public List<AppLoginInfo> getLoginInfosOrdered() {
        g<AppLoginInfo> loginInfoQueryBuilder = appLoginInfoDao.h();
        loginInfoQueryBuilder.b(AppLoginInfoDao.Properties.IsLogin);
        return loginInfoQueryBuilder.a().c();
    }

    public AppIndustry getAppIndustry(String appid, String ind) {
        g<AppIndustry> appIndustryQueryBuilder = appIndustryDao.h();
        appIndustryQueryBuilder.a(AppIndustryDao.Properties.AppId.a(appid), AppIndustryDao.Properties.IndustryCode.a(ind));
        List<AppIndustry> appIndustries = appIndustryQueryBuilder.a().c();
        // Returns the first match when there are several. A null or empty result gives null.
        if (appIndustries != null && appIndustries.size() > 0) {
            return appIndustries.get(0);
        }
        return null;
    }

    /**
     * Returns null, not an empty list, when t.a is true for industryCode, so callers must check
     * for null.
     */
    public List<AppUserUnit> getAppUserUnits(String appid, String industryCode) {
        List<AppUserUnit> appUserUnits = null;
        if (!t.a((CharSequence) industryCode)) {
            g<AppUserUnit> appUserUnitQueryBuilder = appUserUnitDao.h();
            appUserUnitQueryBuilder.a(AppUserUnitDao.Properties.AppId.a(appid), AppUserUnitDao.Properties.IndustryCode.a(industryCode));
            appUserUnits = appUserUnitQueryBuilder.a().c();
        }
        // Null here means the industry code was not queried. An empty list means it was queried
        // and nothing matched.
        return appUserUnits;
    }

    public AppUserUnit getAppUserUnit(String appId, String industryCode, String unitCode) {
        g<AppUserUnit> appUserUnitQueryBuilder = appUserUnitDao.h();
        appUserUnitQueryBuilder.a(AppUserUnitDao.Properties.AppId.a(appId), AppUserUnitDao.Properties.IndustryCode.a(industryCode),
                AppUserUnitDao.Properties.UnitCode.a(unitCode));
        return appUserUnitQueryBuilder.a().d();
    }

    public List<AppIndustry> getDistinctAppIndustries(String appId) {
        g<AppIndustry> appIndustryQueryBuilder = appIndustryDao.h();
        appIndustryQueryBuilder.a(AppIndustryDao.Properties.AppId.a(appId));
        List<AppIndustry> appIndustries = appIndustryQueryBuilder.a().c();
        List<AppIndustry> distinct = new ArrayList<>();
        Set<String> codes = new HashSet<>();
        // The first record per industry code, in query order, is kept. A record is skipped when
        // t.a is true for its code or its name. A code is only added to codes after both checks
        // pass, so a later record with the same code can still be kept. For example, (A, name
        // failing t.a), (A, n1), (A, n2) keeps only (A, n1).
        for (AppIndustry industry : appIndustries) {
            String code = industry.getIndustryCode();
            String name = industry.getIndustryName();
            if (codes.contains(code) || t.a((CharSequence) code) || t.a((CharSequence) name)) {
                continue;
            }
            codes.add(code);
            distinct.add(industry);
        }
        return distinct;
    }

    public void deleteDataFormatsByUnit(String userId, String unitCode) {
        g<DataFormat> queryBuilder = dataFormatDao.h();
        queryBuilder.a(DataFormatDao.Properties.UserId.a(userId), DataFormatDao.Properties.Caijiunitcode.a(unitCode)).b().b();

    }

    public void deleteDataFormatsByUser(String userId) {
        g<DataFormat> queryBuilder = dataFormatDao.h();
        queryBuilder.a(DataFormatDao.Properties.UserId.a(userId)).b().b();
    }

    public void deleteDataFormat(String id) {
        g<DataFormat> queryBuilder = dataFormatDao.h();
        queryBuilder.a(DataFormatDao.Properties.Id.a(id)).b().b();

    }

    /**
     * appId is matched against the Id column of AppUnit.
     */
    public void deleteAppUnit(String appId) {
        g<AppUnit> appUnitQueryBuilder = appUnitDao.h();
        appUnitQueryBuilder.a(AppUnitDao.Properties.Id.a(appId)).b().b();
    }

    /**
     * appId is matched against the Id column of AppDepart.
     */
    public void deleteAppDepart(String appId) {
        g<AppDepart> appDepartQueryBuilder = appDepartDao.h();
        appDepartQueryBuilder.a(AppDepartDao.Properties.Id.a(appId)).b().b();
    }

    public void deleteAppIndustriesByAppId(String appId) {
        LogUtils2.a("删除用户行业数据");
        g<AppIndustry> appIndustryQueryBuilder = appIndustryDao.h();
        appIndustryQueryBuilder.a(AppIndustryDao.Properties.AppId.a(appId)).b().b();
    }

    public void deleteAppIndustriesByIndustry(String appId, String industryCode) {
        g<AppIndustry> appIndustryQueryBuilder = appIndustryDao.h();
        appIndustryQueryBuilder.a(AppIndustryDao.Properties.AppId.a(appId), AppIndustryDao.Properties.IndustryCode.a(industryCode)).b().b();
    }

    /**
     * The unit argument is matched against Id, together with AppId.
     */
    public void deleteAppUserUnit(String appId, String unit) {
        g<AppUserUnit> appUserUnitQueryBuilder = appUserUnitDao.h();
        appUserUnitQueryBuilder.a(AppUserUnitDao.Properties.AppId.a(appId), AppUserUnitDao.Properties.Id.a(unit)).b().b();
    }

    public void deleteAppUserUnitsByAppId(String appId) {
        g<AppUserUnit> appUserUnitQueryBuilder = appUserUnitDao.h();
        appUserUnitQueryBuilder.a(AppUserUnitDao.Properties.AppId.a(appId)).b().b();
    }

    /**
     * Clears the industry, user-unit, unit and depart records tied to appId. The user and login
     * records stay; deleteUserAndLoginInfo covers those.
     */
    public void deleteUserData(String appId) {
        deleteAppIndustriesByAppId(appId);
        deleteAppUserUnitsByAppId(appId);
        deleteAppUnit(appId);
        deleteAppDepart(appId);
    }

    public void deleteUserAndLoginInfo(String appId) {
        g<AppUser> appUserQueryBuilder = appUserDao.h();
        appUserQueryBuilder.a(AppUserDao.Properties.Id.a(appId)).b().b();
        g<AppLoginInfo> appLoginInfoQueryBuilder = appLoginInfoDao.h();
        appLoginInfoQueryBuilder.a(AppLoginInfoDao.Properties.AppId.a(appId)).b().b();
    }


    /**
     * Requires a non-null user, and a non-null industry on every unit, since both are used without
     * checks. Returns the user's id.
     */
    public String saveUserResult(UserResult userResult) {
        AppUser appUser = userResult.getTbAppUser();
        appUserDao.a(appUser);
        List<AppUserUnit> appUserUnits = new ArrayList<>();
        List<AppUserUnit> appUserUnitsTemp = userResult.getTbAppUnits();
        // deleteUserData runs before the per-unit writes below, and is keyed by the same id those
        // rows are tagged with.
        deleteUserData(appUser.getId());
        if (appUserUnitsTemp != null) {
            for (int i = 0; i < appUserUnitsTemp.size(); i++) {
                AppUserUnit appUserUnit = appUserUnitsTemp.get(i);
                // Every unit is tagged with the user's id before the batch call. The batch is
                // given userResult.getTbAppUnits(), which is the same list object as
                // appUserUnitsTemp, so it carries these changes.
                appUserUnit.setAppId(appUser.getId());
                //插入部门数据
                appDepartDao.g(appUserUnit.getDepart());
                //插入行业数据
                AppIndustry appIndustry = appUserUnit.getIndustry();
                appIndustry.setAppId(appUser.getId());
                appIndustryDao.g(appIndustry);
                //插入单位数据
                appUnitDao.g(appUserUnit.getUnit());
                appUserUnits.add(appUserUnit);
            }
            //插入用户单位对应数据
            if (appUserUnits.size() > 0) {
                appUserUnitDao.a(userResult.getTbAppUnits());
            }
        }
        return appUser.getId();

    }

    /**
     * Only the first login record for appId is changed. When there is none, nothing is written.
     */
    public void updateDeviceInfo(String appId, boolean isDeviceManager,String deviceManagerId,String platformCode) {
        g<AppLoginInfo> appLoginInfoQueryBuilder = appLoginInfoDao.h();
        appLoginInfoQueryBuilder.a(AppLoginInfoDao.Properties.AppId.a(appId));
        AppLoginInfo appLoginInfo = appLoginInfoQueryBuilder.a().d();
        if (appLoginInfo != null) {
            appLoginInfo.setIsDeviceManager(isDeviceManager);
            appLoginInfo.setDeviceManagerId(deviceManagerId);
            appLoginInfo.setPlatformCode(platformCode);
            appLoginInfoDao.j(appLoginInfo);
        }

    }

    /**
     * 获取所有数据
     */
    public List<DataFormat> getDataFormatsByUser(String userID) {
        g<DataFormat> queryBuilder = dataFormatDao.h();
        queryBuilder.a(DataFormatDao.Properties.UserId.a(userID));
        queryBuilder.b(DataFormatDao.Properties.Uploadtime);
        return queryBuilder.a().c();
    }

    /**
     * 分页获取数据
     */

    public List<DataFormat> getDataFormatsByUser(String userID, int page, int pageSize) {
        g<DataFormat> queryBuilder = dataFormatDao.h();
        queryBuilder.a(DataFormatDao.Properties.UserId.a(userID));
        queryBuilder.b(page * pageSize);
        queryBuilder.a(pageSize);
        queryBuilder.b(DataFormatDao.Properties.Uploadtime);
        return queryBuilder.a().c();
    }

    /**
     * uploadFlag is an int here, while searchDataFormats passes its upload flag as a String.
     */
    public List<DataFormat> getDataFormatsByFlag(String userID, int uploadFlag) {
        g<DataFormat> queryBuilder = dataFormatDao.h();
        queryBuilder.a(DataFormatDao.Properties.UserId.a(userID), DataFormatDao.Properties.Uploadflag.a(uploadFlag));
        return queryBuilder.a().c();
    }


    public DataFormat getDataFormat(String id) {
        g<DataFormat> queryBuilder = dataFormatDao.h();
        queryBuilder.a(DataFormatDao.Properties.Id.a(id));
        return queryBuilder.a().d();
    }

    /**
     * When no record has this id, nothing is written. Otherwise uploadflag becomes 1.
     */
    public void markDataFormatUploaded(String id) {
        g<DataFormat> queryBuilder = dataFormatDao.h();
        queryBuilder.a(DataFormatDao.Properties.Id.a(id));
        DataFormat format = queryBuilder.a().d();
        if (format != null) {
            format.setUploadflag(1);
            dataFormatDao.j(format);
        }
    }

    /**
     * 基础查询
     * 筛选条件为空时用重复的用户条件占位
     */
    public List<DataFormat> searchDataFormats(String userID, String industryCode, String datatypePk, String date,
                                              String uploadflag, int page, int pageSize) {
        // Each of the five conditions is either its filter or a fresh UserId condition. With no
        // filters given, all five match the same user id, so the call shape stays fixed.
        i junk = DataFormatDao.Properties.UserId.a(userID);
        i userId = DataFormatDao.Properties.UserId.a(userID);
        i ind = !StringUtils.a("", industryCode) ? DataFormatDao.Properties.Caijiindustrycode.a(industryCode) : userId;
        i userId2 = DataFormatDao.Properties.UserId.a(userID);
        i datapk = !StringUtils.a("", datatypePk) ? DataFormatDao.Properties.Caijidatatypepk.a(datatypePk) : userId2;
        i userId3 = DataFormatDao.Properties.UserId.a(userID);
        // The date filter compares Uploadtime against the value DateUtils2.a derives from the date
        // string, not against the string itself.
        i time = !StringUtils.a("", date) ? DataFormatDao.Properties.Uploadtime.b(DateUtils2.a(date)) : userId3;
        i userId4 = DataFormatDao.Properties.UserId.a(userID);
        i flag = !StringUtils.a("", uploadflag) ? DataFormatDao.Properties.Uploadflag.a(uploadflag) : userId4;
        g<DataFormat> queryBuilder = dataFormatDao.h();
        queryBuilder.a(junk, ind, datapk, time, flag);
        // The product page * pageSize is passed here. For example, page 2 with pageSize 20 gives
        // 40, and page 0 gives 0.
        queryBuilder.b(page * pageSize);
        queryBuilder.a(pageSize);
        queryBuilder.b(DataFormatDao.Properties.Uploadtime);
        return queryBuilder.a().c();
    }


    /**
     * Only rows with IsShow equal to "1" are returned, ordered by Tabindex.
     */
    public List<TemplateT> getVisibleTemplates(String pkTemplate) {
        g<TemplateT> queryBuilder = templateTDao.h();
        queryBuilder.a(TemplateTDao.Properties.PkTemplate.a(pkTemplate),
                TemplateTDao.Properties.IsShow.a("1"));
        queryBuilder.a(TemplateTDao.Properties.Tabindex);
        return queryBuilder.a().c();
    }

    public void insertTemplateT(TemplateT templateT) {
        templateTDao.g(templateT);
    }

    /**
     * The same PkTemplate condition is given twice. pkTemplateT is matched against PkTemplate,
     * whereas getTemplateBLists matches its second argument against PkTemplateT.
     */
    public List<TemplateBList> getTemplateBListsByPk(String pkTemplateT) {
        g<TemplateBList> queryBuilder = templateBListDao.h();
        queryBuilder.a(TemplateBListDao.Properties.PkTemplate.a(pkTemplateT),
                TemplateBListDao.Properties.PkTemplate.a(pkTemplateT));
        return queryBuilder.a().c();
    }


    public void insertTemplateBLists(List<TemplateBList> templateBLists) {
        templateBListDao.a(templateBLists);
    }

    public void deleteTemplateBListsByPk(String pkTemplate) {
        g<TemplateBList> queryBuilder = templateBListDao.h();
        queryBuilder.a(TemplateBListDao.Properties.PkTemplate.a(pkTemplate)).b().b();
    }

    public void deleteTemplateTsByPk(String pkTemplate) {
        g<TemplateT> queryBuilder = templateTDao.h();
        queryBuilder.a(TemplateTDao.Properties.PkTemplate.a(pkTemplate)).b().b();

    }


    /**
     * The phone argument is matched against UserId.
     */
    public void deleteUserDefaultTemplates(String phone) {
        g<UserDefaultTemplate> queryBuilder = userDefaultTemplateDao.h();
        queryBuilder.a(UserDefaultTemplateDao.Properties.UserId.a(phone)).b().b();
    }


    /**
     * unitCode is matched against the AppId column.
     */
    public List<TemplateTypeEntity> getTemplateTypes(String unitCode, String industryCode) {
        g<TemplateTypeEntity> queryBuilder = templateTypeEntityDao.h();
        queryBuilder.a(TemplateTypeEntityDao.Properties.AppId.a(unitCode),
                TemplateTypeEntityDao.Properties.Industrycode.a(industryCode));
        return queryBuilder.a().c();
    }

    public void deleteTemplateTypes(String appId) {
        g<TemplateTypeEntity> queryBuilder = templateTypeEntityDao.h();
        queryBuilder.a(TemplateTypeEntityDao.Properties.AppId.a(appId)).b().b();

    }

    public void deleteTemplateTypesByIndustry(String appId, String industryCode) {
        g<TemplateTypeEntity> queryBuilder = templateTypeEntityDao.h();
        queryBuilder.a(TemplateTypeEntityDao.Properties.AppId.a(appId),
                TemplateTypeEntityDao.Properties.Industrycode.a(industryCode)).b().b();

    }

    public void clearTemplateTypes() {
        templateTypeEntityDao.b();
    }
}

/*
 * Builds one DAO per entity table for a single unit of work, from the config map prepared by
 * DaoMaster. Each config is cloned and given its own identity scope of the requested type, then
 * passed to its DAO's constructor. Each DAO is then registered under its entity class, so
 * AbstractDaoSession's generic calls such as insert or delete can find the right DAO from an
 * entity's type. All DAOs share the session's database, but caches are not shared between
 * sessions.
 */
package com.cj.datacollection.moduel.db.greendao;

import com.cj.datacollection.moduel.entity.AppDepart;
import com.cj.datacollection.moduel.entity.AppIndustry;
import com.cj.datacollection.moduel.entity.AppLoginInfo;
import com.cj.datacollection.moduel.entity.AppUnit;
import com.cj.datacollection.moduel.entity.AppUser;
import com.cj.datacollection.moduel.entity.AppUserUnit;
import com.cj.datacollection.moduel.main.entity.DataFormat;
import com.cj.datacollection.moduel.main.entity.TemplateBList;
import com.cj.datacollection.moduel.main.entity.TemplateT;
import com.cj.datacollection.moduel.main.entity.TemplateTypeEntity;
import com.cj.datacollection.moduel.main.entity.UserDefaultTemplate;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Holds one DAO per entity, each with its own copy of the DAO configuration.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; they hold this session's identity scopes, so
     * other sessions from the same DaoMaster do not see them.
     */
    private final DaoConfig appDepartDaoConfig;
    private final DaoConfig appIndustryDaoConfig;
    private final DaoConfig appLoginInfoDaoConfig;
    private final DaoConfig appUnitDaoConfig;
    private final DaoConfig appUserDaoConfig;
    private final DaoConfig appUserUnitDaoConfig;
    private final DaoConfig dataFormatDaoConfig;
    private final DaoConfig templateBListDaoConfig;
    private final DaoConfig templateTDaoConfig;
    private final DaoConfig templateTypeEntityDaoConfig;
    private final DaoConfig userDefaultTemplateDaoConfig;

    /**
     * Created once in the constructor and returned unchanged by the getters for the life of the
     * session.
     */
    private final AppDepartDao appDepartDao;
    private final AppIndustryDao appIndustryDao;
    private final AppLoginInfoDao appLoginInfoDao;
    private final AppUnitDao appUnitDao;
    private final AppUserDao appUserDao;
    private final AppUserUnitDao appUserUnitDao;
    private final DataFormatDao dataFormatDao;
    private final TemplateBListDao templateBListDao;
    private final TemplateTDao templateTDao;
    private final TemplateTypeEntityDao templateTypeEntityDao;
    private final UserDefaultTemplateDao userDefaultTemplateDao;

    /**
     * Precondition: daoConfigMap must hold an entry for every DAO class used below, as DaoMaster's
     * constructor registers them; a missing entry fails with a NullPointerException at
     * get(...).clone().
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        // Stores the database that the generic session operations run against.
        super(db);

        // Cloning comes before initIdentityScope because the map is shared by every newSession
        // call; initialising the shared config would hand one cache to all sessions.
        appDepartDaoConfig = daoConfigMap.get(AppDepartDao.class).clone();
        appDepartDaoConfig.initIdentityScope(type);

        appIndustryDaoConfig = daoConfigMap.get(AppIndustryDao.class).clone();
        appIndustryDaoConfig.initIdentityScope(type);

        appLoginInfoDaoConfig = daoConfigMap.get(AppLoginInfoDao.class).clone();
        appLoginInfoDaoConfig.initIdentityScope(type);

        appUnitDaoConfig = daoConfigMap.get(AppUnitDao.class).clone();
        appUnitDaoConfig.initIdentityScope(type);

        appUserDaoConfig = daoConfigMap.get(AppUserDao.class).clone();
        appUserDaoConfig.initIdentityScope(type);

        appUserUnitDaoConfig = daoConfigMap.get(AppUserUnitDao.class).clone();
        appUserUnitDaoConfig.initIdentityScope(type);

        dataFormatDaoConfig = daoConfigMap.get(DataFormatDao.class).clone();
        dataFormatDaoConfig.initIdentityScope(type);

        templateBListDaoConfig = daoConfigMap.get(TemplateBListDao.class).clone();
        templateBListDaoConfig.initIdentityScope(type);

        templateTDaoConfig = daoConfigMap.get(TemplateTDao.class).clone();
        templateTDaoConfig.initIdentityScope(type);

        templateTypeEntityDaoConfig = daoConfigMap.get(TemplateTypeEntityDao.class).clone();
        templateTypeEntityDaoConfig.initIdentityScope(type);

        userDefaultTemplateDaoConfig = daoConfigMap.get(UserDefaultTemplateDao.class).clone();
        userDefaultTemplateDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs have scopes, and each gets this session as its
        // owner.
        appDepartDao = new AppDepartDao(appDepartDaoConfig, this);
        appIndustryDao = new AppIndustryDao(appIndustryDaoConfig, this);
        appLoginInfoDao = new AppLoginInfoDao(appLoginInfoDaoConfig, this);
        appUnitDao = new AppUnitDao(appUnitDaoConfig, this);
        appUserDao = new AppUserDao(appUserDaoConfig, this);
        appUserUnitDao = new AppUserUnitDao(appUserUnitDaoConfig, this);
        dataFormatDao = new DataFormatDao(dataFormatDaoConfig, this);
        templateBListDao = new TemplateBListDao(templateBListDaoConfig, this);
        templateTDao = new TemplateTDao(templateTDaoConfig, this);
        templateTypeEntityDao = new TemplateTypeEntityDao(templateTypeEntityDaoConfig, this);
        userDefaultTemplateDao = new UserDefaultTemplateDao(userDefaultTemplateDaoConfig, this);

        // Keyed by entity class, so for example session.insert(aTemplateTypeEntity) reaches
        // templateTypeEntityDao; each entity class maps to exactly one DAO.
        registerDao(AppDepart.class, appDepartDao);
        registerDao(AppIndustry.class, appIndustryDao);
        registerDao(AppLoginInfo.class, appLoginInfoDao);
        registerDao(AppUnit.class, appUnitDao);
        registerDao(AppUser.class, appUserDao);
        registerDao(AppUserUnit.class, appUserUnitDao);
        registerDao(DataFormat.class, dataFormatDao);
        registerDao(TemplateBList.class, templateBListDao);
        registerDao(TemplateT.class, templateTDao);
        registerDao(TemplateTypeEntity.class, templateTypeEntityDao);
        registerDao(UserDefaultTemplate.class, userDefaultTemplateDao);
    }
    
    /**
     * Returns the same instance on every call, so entities cached by it stay shared within this
     * session.
     */
    public AppDepartDao getAppDepartDao() {
        return appDepartDao;
    }

    public AppIndustryDao getAppIndustryDao() {
        return appIndustryDao;
    }

    public AppLoginInfoDao getAppLoginInfoDao() {
        return appLoginInfoDao;
    }

    public AppUnitDao getAppUnitDao() {
        return appUnitDao;
    }

    public AppUserDao getAppUserDao() {
        return appUserDao;
    }

    public AppUserUnitDao getAppUserUnitDao() {
        return appUserUnitDao;
    }

    public DataFormatDao getDataFormatDao() {
        return dataFormatDao;
    }

    public TemplateBListDao getTemplateBListDao() {
        return templateBListDao;
    }

    public TemplateTDao getTemplateTDao() {
        return templateTDao;
    }

    public TemplateTypeEntityDao getTemplateTypeEntityDao() {
        return templateTypeEntityDao;
    }

    /**
     * Same pattern for the last entity; every DAO getter here only returns a field set in the
     * constructor.
     */
    public UserDefaultTemplateDao getUserDefaultTemplateDao() {
        return userDefaultTemplateDao;
    }

}

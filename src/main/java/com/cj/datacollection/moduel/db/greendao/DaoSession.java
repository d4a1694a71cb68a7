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

import org.greenrobot.greendao.c_2;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Holds one DAO per entity, each with its own copy of the DAO configuration.
 */
public class DaoSession extends c_2 {

    private final org.greenrobot.greendao.h.a_2 appDepartDaoConfig;
    private final org.greenrobot.greendao.h.a_2 appIndustryDaoConfig;
    private final org.greenrobot.greendao.h.a_2 appLoginInfoDaoConfig;
    private final org.greenrobot.greendao.h.a_2 appUnitDaoConfig;
    private final org.greenrobot.greendao.h.a_2 appUserDaoConfig;
    private final org.greenrobot.greendao.h.a_2 appUserUnitDaoConfig;
    private final org.greenrobot.greendao.h.a_2 dataFormatDaoConfig;
    private final org.greenrobot.greendao.h.a_2 templateBListDaoConfig;
    private final org.greenrobot.greendao.h.a_2 templateTDaoConfig;
    private final org.greenrobot.greendao.h.a_2 templateTypeEntityDaoConfig;
    private final org.greenrobot.greendao.h.a_2 userDefaultTemplateDaoConfig;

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
     * daoConfigMap must hold an entry for all eleven DAO classes. A missing entry makes get return
     * null, and the clone() call then throws NullPointerException.
     */
    public DaoSession(org.greenrobot.greendao.g.a_2 db, IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.a_2<?, ?>>,
            org.greenrobot.greendao.h.a_2> daoConfigMap) {
        super(db);

        // Each DAO gets its own clone, so the identity scope type is applied only to this
        // session's copy. The config in the shared map stays unchanged for later sessions.
        appDepartDaoConfig = daoConfigMap.get(AppDepartDao.class).clone();
        appDepartDaoConfig.a(type);

        appIndustryDaoConfig = daoConfigMap.get(AppIndustryDao.class).clone();
        appIndustryDaoConfig.a(type);

        appLoginInfoDaoConfig = daoConfigMap.get(AppLoginInfoDao.class).clone();
        appLoginInfoDaoConfig.a(type);

        appUnitDaoConfig = daoConfigMap.get(AppUnitDao.class).clone();
        appUnitDaoConfig.a(type);

        appUserDaoConfig = daoConfigMap.get(AppUserDao.class).clone();
        appUserDaoConfig.a(type);

        appUserUnitDaoConfig = daoConfigMap.get(AppUserUnitDao.class).clone();
        appUserUnitDaoConfig.a(type);

        dataFormatDaoConfig = daoConfigMap.get(DataFormatDao.class).clone();
        dataFormatDaoConfig.a(type);

        templateBListDaoConfig = daoConfigMap.get(TemplateBListDao.class).clone();
        templateBListDaoConfig.a(type);

        templateTDaoConfig = daoConfigMap.get(TemplateTDao.class).clone();
        templateTDaoConfig.a(type);

        templateTypeEntityDaoConfig = daoConfigMap.get(TemplateTypeEntityDao.class).clone();
        templateTypeEntityDaoConfig.a(type);

        userDefaultTemplateDaoConfig = daoConfigMap.get(UserDefaultTemplateDao.class).clone();
        userDefaultTemplateDaoConfig.a(type);

        // The DAOs are built only after every config has been cloned and given the scope type.
        // Each DAO receives this session.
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

        // Each entity class is paired with the DAO whose type parameter names it, for example
        // UserDefaultTemplate with UserDefaultTemplateDao.
        a(AppDepart.class, appDepartDao);
        a(AppIndustry.class, appIndustryDao);
        a(AppLoginInfo.class, appLoginInfoDao);
        a(AppUnit.class, appUnitDao);
        a(AppUser.class, appUserDao);
        a(AppUserUnit.class, appUserUnitDao);
        a(DataFormat.class, dataFormatDao);
        a(TemplateBList.class, templateBListDao);
        a(TemplateT.class, templateTDao);
        a(TemplateTypeEntity.class, templateTypeEntityDao);
        a(UserDefaultTemplate.class, userDefaultTemplateDao);
    }
    
    /**
     * The fields are final, so each getter returns the same DAO instance for the whole life of
     * this session.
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

    public UserDefaultTemplateDao getUserDefaultTemplateDao() {
        return userDefaultTemplateDao;
    }

}

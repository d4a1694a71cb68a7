/*
 * greenDAO entity for the app's login session: web and device manager flags, platform and parent
 * identifiers, the API base path and web address, the login flag, the token and the app code. Its
 * appUser is a to-one relation keyed by appId and loaded lazily through the attached DaoSession.
 * Until __setDaoSession gives it a session, delete, refresh and update throw DaoException, and so
 * does getAppUser whenever it still has to load the user. setAppUser fills the cache directly, so
 * a later getAppUser needs no database access.
 */
package com.cj.datacollection.moduel.entity;

import com.cj.datacollection.moduel.db.greendao.AppLoginInfoDao;
import com.cj.datacollection.moduel.db.greendao.AppUserDao;
import com.cj.datacollection.moduel.db.greendao.DaoSession;

import java.io.Serializable;

import org.greenrobot.greendao.DaoException;

public class AppLoginInfo implements Serializable {


    private static final long serialVersionUID = 1L;
    private String appId;
    private boolean isWebManager;//是否为管理员登录
    private boolean isDeviceManager;//是否为设备管理权限
    private String  deviceManagerId;//设备管理人员id
    private String  platformCode;// 平台代码Code
    private String  platFormId;//平台的id
    private String  apiUrl;//当前app对接通信接口的请求路径基础路径
    private String  webUrl;//当前app web管理端的地址
    private  String webName;
    private String parentName;//父节点名称
    private String parentId;//父节点id
    private boolean isLogin;//是否已登录
    private String token;//当前登录的个人的token
    private String appCode;//app用户的编码
    /**
     * Cached related user; filled by getAppUser or setAppUser, never by the constructors.
     */
    private AppUser appUser;
    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient AppLoginInfoDao myDao;

    /**
     * The appId value the cached appUser was loaded for; null means nothing has been resolved yet.
     */
    private transient String appUser__resolvedKey;

    /**
     * Sets every column value but not appUser, its resolved key or the DAO fields, so the relation
     * is loaded on the first getAppUser after attaching.
     */
    public AppLoginInfo(String appId, boolean isWebManager, boolean isDeviceManager,
            String deviceManagerId, String platformCode, String platFormId, String apiUrl, String webUrl,
            String webName, String parentName, String parentId, boolean isLogin, String token,
            String appCode) {
        this.appId = appId;
        this.isWebManager = isWebManager;
        this.isDeviceManager = isDeviceManager;
        this.deviceManagerId = deviceManagerId;
        this.platformCode = platformCode;
        this.platFormId = platFormId;
        this.apiUrl = apiUrl;
        this.webUrl = webUrl;
        this.webName = webName;
        this.parentName = parentName;
        this.parentId = parentId;
        this.isLogin = isLogin;
        this.token = token;
        this.appCode = appCode;
    }

    public AppLoginInfo() {
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getAppId() {
        return appId;
    }


    public String getDeviceManagerId() {
        return deviceManagerId;
    }

    /**
     * Boolean getters and setters use the getIs/setIs prefix on fields already named isX.
     */
    public boolean getIsDeviceManager() {
        return isDeviceManager;
    }

    public boolean getIsLogin() {
        return isLogin;
    }

    public boolean getIsWebManager() {
        return isWebManager;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public String getPlatFormId() {
        return platFormId;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getToken() {
        return token;
    }

    public String getWebName() {
        return webName;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDeviceManagerId(String deviceManagerId) {
        this.deviceManagerId = deviceManagerId;
    }

    public void setIsDeviceManager(boolean isDeviceManager) {
        this.isDeviceManager = isDeviceManager;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public void setIsWebManager(boolean isWebManager) {
        this.isWebManager = isWebManager;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setPlatFormId(String platFormId) {
        this.platFormId = platFormId;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setWebName(String webName) {
        this.webName = webName;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public AppUser getAppUser() {
        // appId doubles as the AppUser primary key; if no row has that id, greenDAO's load returns
        // null and that null is cached as the user.
        String __key = this.appId;
        // reference comparison: re-resolve whenever appId was replaced
        if (appUser__resolvedKey == null || appUser__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AppUserDao targetDao = daoSession.getAppUserDao();
            AppUser appUserNew = targetDao.load(__key);
            // The lookup runs outside the lock; only the two assignments are guarded, so user and
            // key are always written together.
            synchronized (this) {
                appUser = appUserNew;
                appUser__resolvedKey = __key;
            }
        }
        return appUser;
    }

    public void setAppUser(AppUser appUser) {
        synchronized (this) {
            this.appUser = appUser;
            // Keeps appId in step with the user and marks it resolved, so the next getAppUser
            // returns this object without a load; a null user clears appId.
            appId = appUser == null ? null : appUser.getId();
            appUser__resolvedKey = appId;
        }
    }

    /**
     * daoSession, myDao and the resolved key are transient, so after Java deserialization the
     * entity must be attached again through this method.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, after which delete, refresh and update throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getAppLoginInfoDao() : null;
    }

    /**
     * Entity must be attached to an entity context.
     */
    public void delete() {
        // Deletes the row for this entity through the attached DAO; refresh and update are guarded
        // by the same check.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Entity must be attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Entity must be attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}

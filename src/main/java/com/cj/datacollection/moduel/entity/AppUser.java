/*
 * Represents a registered login account and its registration details, and doubles as a greenDAO
 * active entity. Until __setDaoSession attaches a session, the relation getters and delete,
 * refresh and update all throw DaoException. getAppLoginInfo lazily loads the login info whose key
 * equals this user's id, and getTbAppUnits lazily queries the unit bindings for that id and caches
 * the list until resetTbAppUnits. Both relation fields are left out of fastjson output, and the
 * session, DAO and resolved key are transient, so a deserialized copy comes back detached.
 */
package com.cj.datacollection.moduel.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.cj.datacollection.moduel.db.greendao.AppUserDao;
import com.cj.datacollection.moduel.db.greendao.AppUserUnitDao;
import com.cj.datacollection.moduel.db.greendao.DaoSession;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * 登录用户
 */
public class AppUser implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private String id;

    /**
     * 用户名
     */
    private String userName;

    /**
     * 密码
     */
    private String userPwd;

    /**
     * 注册人手机号
     */
    private String regTel;

    /**
     * 注册人身份证号
     */
    private String regIdCard;

    /**
     * 注册人性别
     */
    private String regSex;

    /**
     * 注册人民族
     */
    private String regVolk;

    /**
     * 注册人关系
     */
    private String regRelName;

    /**
     * 用户状态
     */
    private String userStatus;

    /**
     * 注册时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date regTime;

    /**
     * 二维码
     */
    private String qrCode;

    /**
     * Id the cached appLoginInfo belongs to; null means not yet resolved. Because it is transient,
     * it is null again after Java deserialization, so the next getAppLoginInfo must reach the DAO
     * and throws if that copy is detached.
     */
    private transient String appLoginInfo__resolvedKey;

    /**
     * 绑定单位
     */
    @JSONField(serialize = false)
    private List<AppUserUnit> tbAppUnits;

    @JSONField(serialize = false)
    private AppLoginInfo appLoginInfo;

    public AppUser(String id, String userName, String userPwd, String regTel, String regIdCard, String regSex, String regVolk, String regRelName, String userStatus, Date regTime, String qrCode) {
        this.id = id;
        this.userName = userName;
        this.userPwd = userPwd;
        this.regTel = regTel;
        this.regIdCard = regIdCard;
        this.regSex = regSex;
        this.regVolk = regVolk;
        this.regRelName = regRelName;
        this.userStatus = userStatus;
        this.regTime = regTime;
        this.qrCode = qrCode;
    }

    /** To-one relationship, resolved on first access. */
    public AppLoginInfo getAppLoginInfo() {
        String __key = this.id;
        // Skips the database once a key has been resolved and still matches id. A null load result
        // is cached as well, so a missing login info is not queried again for the same key.
        if (appLoginInfo__resolvedKey == null || appLoginInfo__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock; only the two assignments are synchronized, so the
            // object and its key change together.
            AppLoginInfo appLoginInfoNew = daoSession.getAppLoginInfoDao().load(__key);
            synchronized (this) {
                appLoginInfo = appLoginInfoNew;
                appLoginInfo__resolvedKey = __key;
            }
        }
        return appLoginInfo;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<AppUserUnit> getTbAppUnits() {
        // Null means never loaded or cleared by resetTbAppUnits. Once a list is set, it is
        // returned without touching the session, even on a detached copy.
        if (tbAppUnits == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AppUserUnitDao targetDao = daoSession.getAppUserUnitDao();
            List<AppUserUnit> tbAppUnitsNew = targetDao._queryAppUser_TbAppUnits(id);
            synchronized (this) {
                // Checked again under the lock: if another thread stored a list in the meantime,
                // that list wins and this query's result is dropped.
                if (tbAppUnits == null) {
                    tbAppUnits = tbAppUnitsNew;
                }
            }
        }
        return tbAppUnits;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetTbAppUnits() {
        tbAppUnits = null;
    }

    /** Also replaces the id with the login info's app id. */
    public void setAppLoginInfo(AppLoginInfo appLoginInfo) {
        synchronized (this) {
            this.appLoginInfo = appLoginInfo;
            // Example: passing info whose appId is "A" sets id and the resolved key to that same
            // "A", so the next getAppLoginInfo returns info without a query; passing null clears
            // id. The cached tbAppUnits list is not reset by this.
            id = appLoginInfo == null ? null : appLoginInfo.getAppId();
            appLoginInfo__resolvedKey = id;
        }
    }

    public String getId() {
        return this.id;
    }

    public String getQrCode() {
        return this.qrCode;
    }

    public String getRegIdCard() {
        return this.regIdCard;
    }

    public String getRegRelName() {
        return this.regRelName;
    }

    public String getRegSex() {
        return this.regSex;
    }

    public String getRegTel() {
        return this.regTel;
    }

    public Date getRegTime() {
        return this.regTime;
    }

    public String getRegVolk() {
        return this.regVolk;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getUserPwd() {
        return this.userPwd;
    }

    public String getUserStatus() {
        return this.userStatus;
    }

    /**
     * Does not clear tbAppUnits, which keeps the list queried for the old id until resetTbAppUnits
     * is called.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setRegIdCard(String regIdCard) {
        this.regIdCard = regIdCard;
    }

    public void setRegRelName(String regRelName) {
        this.regRelName = regRelName;
    }

    public void setRegSex(String regSex) {
        this.regSex = regSex;
    }

    public void setRegTel(String regTel) {
        this.regTel = regTel;
    }

    public void setRegTime(Date regTime) {
        this.regTime = regTime;
    }

    public void setRegVolk(String regVolk) {
        this.regVolk = regVolk;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient AppUserDao myDao;

    public AppUser() {
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity by clearing both the session and the DAO.
        myDao = daoSession != null ? daoSession.getAppUserDao() : null;
    }

    /**
     * Entity must be attached to an entity context.
     */
    public void delete() {
        // Fails fast while detached; delete, refresh and update all share this guard.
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

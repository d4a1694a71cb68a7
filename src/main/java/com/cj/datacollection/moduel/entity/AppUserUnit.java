/*
 * Binds a login user to a unit, with its department and industry plus app name, type, version, MAC
 * and registration details, and serves as a leaf node for the tree list adapter it extends. Four
 * to-one relations are loaded lazily through the attached session, each keyed by a foreign-key
 * field (appId, departId, unitId, industryId) and cached together with the key it was loaded for.
 * Setting a related object overwrites that foreign-key field with the object's id, so the stored
 * id and the cached object stay aligned. Until __setDaoSession attaches a session, every relation
 * getter and delete, refresh and update throws DaoException.
 */
package com.cj.datacollection.moduel.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.cj.datacollection.moduel.db.greendao.AppUserDao;
import com.cj.datacollection.moduel.db.greendao.AppUserUnitDao;
import com.cj.datacollection.moduel.db.greendao.DaoSession;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * 用户管理单位
 */
public class AppUserUnit extends BaseNode implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private String id;

    /**
     * 登陆用户id
     */
    private String appId;

    /**
     * 部门id
     */
    private String departId;

    /**
     * 机构id
     */
    private String unitId;

    /**
     * 单位代码
     */
    private String unitCode;

    /**
     * 行业id
     */
    private String industryId;

    /**
     * 行业编码
     */
    private String industryCode;

    /**
     * app名称
     */
    private String appName;

    /**
     * app类别
     */
    private String appType;

    /**
     * app版本
     */
    private String appVersion;

    /**
     * 注册地址
     */
    private String regAdd;

    /**
     * mac
     */
    private String mac;

    /**
     * 状态
     */
    private String status;

    /**
     * 注册申请时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date regTime;

    /**
     * Each resolved-key field records which foreign key its cached object was loaded or set for;
     * null means unresolved. Because they are transient, all of them are null again after Java
     * deserialization.
     */
    private transient String tbAppUser__resolvedKey;

    private transient String depart__resolvedKey;

    private transient String unit__resolvedKey;

    private transient String industry__resolvedKey;

    /**
     * The four related objects are left out of fastjson output, so JSON carries only the id
     * fields, not nested records.
     */
    @JSONField(serialize = false)
    private AppUser tbAppUser;

    @JSONField(serialize = false)
    private AppDepart depart;

    @JSONField(serialize = false)
    private AppUnit unit;

    @JSONField(serialize = false)
    private AppIndustry industry;

    /**
     * Assigns all fourteen fields in parameter order without checks; the cached relations start
     * empty and are resolved on first access.
     */
    public AppUserUnit(String id, String appId, String departId, String unitId, String unitCode, String industryId, String industryCode, String appName, String appType, String appVersion, String regAdd, String mac, String status, Date regTime) {
        this.id = id;
        this.appId = appId;
        this.departId = departId;
        this.unitId = unitId;
        this.unitCode = unitCode;
        this.industryId = industryId;
        this.industryCode = industryCode;
        this.appName = appName;
        this.appType = appType;
        this.appVersion = appVersion;
        this.regAdd = regAdd;
        this.mac = mac;
        this.status = status;
        this.regTime = regTime;
    }

    /**
     * 返回子节点
     */
    @Override
    public List<BaseNode> getChildNode() {
        // Returns null, so this node has no children in the tree.
        return null;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getAppName() {
        return this.appName;
    }

    public String getAppType() {
        return this.appType;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public String getDepartId() {
        return this.departId;
    }

    public String getId() {
        return this.id;
    }

    public String getIndustryCode() {
        return this.industryCode;
    }

    public String getIndustryId() {
        return this.industryId;
    }

    public String getMac() {
        return this.mac;
    }

    public String getRegAdd() {
        return this.regAdd;
    }

    public Date getRegTime() {
        return this.regTime;
    }

    public String getStatus() {
        return this.status;
    }

    public String getUnitCode() {
        return this.unitCode;
    }

    public String getUnitId() {
        return this.unitId;
    }

    /**
     * Changes only the key; getTbAppUser compares it with the resolved key to decide whether to
     * load again.
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDepartId(String departId) {
        this.departId = departId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setRegAdd(String regAdd) {
        this.regAdd = regAdd;
    }

    public void setRegTime(Date regTime) {
        this.regTime = regTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public AppUser getTbAppUser() {
        // Keyed by appId: the user whose id equals this binding's appId.
        String __key = this.appId;
        if (tbAppUser__resolvedKey == null
                || tbAppUser__resolvedKey != __key) {
            // Read into a local once, so the null check and the DAO lookup use the same session.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AppUserDao targetDao = daoSession.getAppUserDao();
            // The load happens outside the lock; only storing the user and its key is
            // synchronized, so they change as a pair.
            AppUser tbAppUserNew = targetDao.load(__key);
            synchronized (this) {
                tbAppUser = tbAppUserNew;
                tbAppUser__resolvedKey = __key;
            }
        }
        // Returns the cached user, which may be null when no user row has that appId.
        return tbAppUser;
    }

    /**
     * Also replaces appId with the user's id.
     */
    public void setTbAppUser(AppUser tbAppUser) {
        synchronized (this) {
            this.tbAppUser = tbAppUser;
            // Example: a user with id "u1" makes appId and the resolved key that same "u1", so the
            // next getTbAppUser returns this user without a query; null clears appId.
            appId = tbAppUser == null ? null : tbAppUser.getId();
            tbAppUser__resolvedKey = appId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public AppDepart getDepart() {
        // Same lazy pattern, keyed by departId; a null load result is cached like a found one.
        String __key = this.departId;
        if (depart__resolvedKey == null || depart__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AppDepart depart = daoSession.getAppDepartDao().load(__key);
            synchronized (this) {
                this.depart = depart;
                depart__resolvedKey = __key;
            }
        }
        return this.depart;
    }

    /**
     * Also replaces departId with the depart's id.
     */
    public void setDepart(AppDepart depart) {
        synchronized (this) {
            this.depart = depart;
            // Only departId is rewritten; no other field here takes its value from the department.
            departId = depart == null ? null : depart.getId();
            depart__resolvedKey = departId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public AppUnit getUnit() {
        // Keyed by unitId, which AppUnit.getId supplies when set through setUnit.
        String __key = this.unitId;
        if (unit__resolvedKey == null || unit__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AppUnit unit = daoSession.getAppUnitDao().load(__key);
            synchronized (this) {
                this.unit = unit;
                unit__resolvedKey = __key;
            }
        }
        return this.unit;
    }

    /**
     * Also replaces unitId with the unit's id.
     */
    public void setUnit(AppUnit unit) {
        synchronized (this) {
            this.unit = unit;
            // unitCode is not updated from the unit, so after this call unitCode may still
            // describe the previous unit.
            unitId = unit == null ? null : unit.getId();
            unit__resolvedKey = unitId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public AppIndustry getIndustry() {
        // Keyed by industryId; industryCode is a separate stored field that is not read here.
        String __key = this.industryId;
        if (industry__resolvedKey == null || industry__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AppIndustry industry = daoSession.getAppIndustryDao().load(__key);
            synchronized (this) {
                this.industry = industry;
                industry__resolvedKey = __key;
            }
        }
        return this.industry;
    }

    /**
     * Also replaces industryId with the industry's id.
     */
    public void setIndustry(AppIndustry industry) {
        synchronized (this) {
            this.industry = industry;
            // industryCode is left as it was; only industryId follows the new industry.
            industryId = industry == null ? null : industry.getId();
            industry__resolvedKey = industryId;
        }
    }

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient AppUserUnitDao myDao;

    /**
     * Creates a binding with every field null and no session attached.
     */
    public AppUserUnit() {
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the binding by clearing both the session and the DAO.
        myDao = daoSession != null ? daoSession.getAppUserUnitDao() : null;
    }

    /**
     * Entity must be attached to an entity context.
     */
    public void delete() {
        // Fails fast while detached; refresh and update below share this guard.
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
        // Reloads this row from the database through the DAO; the relation caches in this object
        // are not cleared here.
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

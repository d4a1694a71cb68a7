/*
 * Holds one paged response as a tree of plain beans: a success flag and message, three string
 * attributes, and an ObjBean with paging numbers and a list of ResultsBean records. Each
 * ResultsBean links to nested beans for a creating user, equipment (which links to a UnitBean), an
 * appointed user and a confirming user. No method computes anything: each getter returns its field
 * as stored and each setter replaces it, so data enters through setters or field-level
 * deserialization and leaves through getters. Every nested class is static, so each can be built
 * on its own. Each class implements Serializable, so the graph can go through Java serialization
 * as long as every value put into an Object-typed field is serializable too.
 */
package com.cj.datacollection.moduel.device.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 工单列表
 */

public class WorkOrderData implements Serializable {

    /**
     * Returns the stored AttributesBean reference itself, so changes made through it are seen by
     * every holder of this WorkOrderData. It is null until setAttributes runs or deserialization
     * fills the field.
     */
    public AttributesBean getAttributes() {
        return attributes;
    }

    /**
     * msg and success are set independently, and nothing in this class derives one from the other.
     */
    public String getMsg() {
        return msg;
    }

    /**
     * Entry point to the paged payload. A call chain such as getObj().getResults() needs a null
     * check at each step, because neither field has a non-null default.
     */
    public ObjBean getObj() {
        return obj;
    }

    /**
     * JavaBeans allows the is- prefix for a primitive boolean getter, so introspection reports a
     * property named success. The value is false until set.
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * Stores the given reference directly. Null is accepted and clears the attributes.
     */
    public void setAttributes(AttributesBean attributes) {
        this.attributes = attributes;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Replaces the whole payload in one assignment. Any caller still holding the previous ObjBean
     * keeps it and its result list unchanged.
     */
    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Plain assignment. Nothing here updates msg to match the new flag.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * The reference fields start as null and success starts as false. A freshly constructed
     * instance therefore reads as unsuccessful, with no message, attributes or payload.
     */
    private AttributesBean attributes;
    private String msg;
    private ObjBean obj;
    private boolean success;

    /**
     * The underscored names are kept as written. Bean introspection decapitalizes the part after
     * get/set, so the properties come out as curr_uid, is_soe and platform.
     */
    public static class AttributesBean implements Serializable{

        /**
         * All three fields are Strings and start as null. Comparisons on them need String.equals,
         * not ==.
         */
        private String curr_uid;
        private String is_soe;
        private String platform;

        public String getCurr_uid() {
            return curr_uid;
        }

        /**
         * The field is a String, so this getter uses the get- prefix, not the boolean is- form. An
         * unset value comes back as null, not false.
         */
        public String getIs_soe() {
            return is_soe;
        }

        public String getPlatform() {
            return platform;
        }

        /**
         * Stores the reference as given. Null and empty strings are both kept without a check.
         */
        public void setCurr_uid(String curr_uid) {
            this.curr_uid = curr_uid;
        }

        public void setIs_soe(String is_soe) {
            this.is_soe = is_soe;
        }

        /**
         * Plain assignment, like the other two setters of this bean.
         */
        public void setPlatform(String platform) {
            this.platform = platform;
        }
    }

    /**
     * Holds the paging numbers page, rows and total as ints that default to 0, plus results for
     * the records of the page. The remaining fields are typed Object or String and accept any
     * value given.
     */
    public static class ObjBean implements Serializable{

        /**
         * Returns Object, so the caller must cast. The cast throws ClassCastException if the
         * stored runtime type differs from the one expected.
         */
        public Object getField() {
            return field;
        }

        public Object getFooter() {
            return footer;
        }

        /**
         * order is the only String among the non-paging fields. The others here are untyped
         * Object.
         */
        public String getOrder() {
            return order;
        }

        /**
         * Returns whatever int was set. Zero, negative and out-of-range pages are all kept as
         * given.
         */
        public int getPage() {
            return page;
        }

        /**
         * Returns the live list reference, so adding or removing items through it changes this
         * ObjBean. An unset field gives null, which is not the same as an empty list.
         */
        public List<ResultsBean> getResults() {
            return results;
        }

        /**
         * rows is stored separately from results. The length of the results list is not read or
         * enforced here.
         */
        public int getRows() {
            return rows;
        }

        public Object getSort() {
            return sort;
        }

        public Object getSqlbuilder() {
            return sqlbuilder;
        }

        /**
         * total is independent of the other counts. For example, total 57 with rows 10 and page 3
         * can sit beside a results list of any length, because nothing derives one value from
         * another. As an int, it cannot hold a count above Integer.MAX_VALUE.
         */
        public int getTotal() {
            return total;
        }

        public Object getTreefield() {
            return treefield;
        }

        public void setField(Object field) {
            this.field = field;
        }

        public void setFooter(Object footer) {
            this.footer = footer;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public void setPage(int page) {
            this.page = page;
        }

        /**
         * Keeps the caller's list object rather than a copy. For this ObjBean to serialize, the
         * list implementation must itself be serializable, as ArrayList is.
         */
        public void setResults(List<ResultsBean> results) {
            this.results = results;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        public void setSqlbuilder(Object sqlbuilder) {
            this.sqlbuilder = sqlbuilder;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTreefield(Object treefield) {
            this.treefield = treefield;
        }

        /**
         * Serializing an ObjBean throws java.io.NotSerializableException if any of these Object
         * fields holds an instance that does not implement Serializable.
         */
        private Object field;
        private Object footer;
        private String order;
        /**
         * The three int paging fields default to 0 when never set. A reader cannot tell them apart
         * from an explicit 0.
         */
        private int page;
        private int rows;
        private Object sort;
        private Object sqlbuilder;
        private int total;
        private Object treefield;
        /**
         * The declared element type is ResultsBean. Through raw types or reflection a list with
         * other elements could still be stored, and it would fail only when an element is read as
         * ResultsBean.
         */
        private List<ResultsBean> results;

        /**
         * One entry of results. It holds strings, long numbers and a flag for the record itself,
         * plus typed nested beans for the creating user, equipment, appointed user and confirming
         * user.
         */
        public static class ResultsBean implements Serializable {

            /**
             * closeTime is Object, while confirmTime, createTime, lastUpdateTime and orderDate are
             * primitive longs. Only closeTime can be null; an unset long reads as 0.
             */
            private Object closeTime;
            private long confirmTime;
            private long createTime;
            private CreateUserBean createUser;
            private String creatorEmail;
            private String creatorTel;
            /**
             * A primitive boolean, unlike the int deleteFlag used by CreateUserBean and
             * OperConfirmUserBean.
             */
            private boolean delFlag;
            /**
             * Typed as EquipBean, while equipType below is a plain String on the record itself.
             */
            private EquipBean equip;
            private String equipType;
            private String id;
            private Object keyValueAttr;
            private Object lastFeedback;
            private Object lastUpdateByUser;
            private long lastUpdateTime;
            /**
             * Three user slots use different types. The appointing and confirming users have their
             * own bean classes, but operCloseUser is untyped Object.
             */
            private OperAppointUserBean operAppointUser;
            private Object operCloseUser;
            private OperConfirmUserBean operConfirmUser;
            private long orderDate;
            private String orderNo;
            private String orderStatus;
            private String userContent;

            /**
             * Returns Object, so the caller must check or cast the runtime type before use.
             */
            public Object getCloseTime() {
                return closeTime;
            }

            /**
             * Primitive long, so the getter cannot signal absence. An unset value returns 0.
             */
            public long getConfirmTime() {
                return confirmTime;
            }

            public long getCreateTime() {
                return createTime;
            }

            /**
             * Returns the nested CreateUserBean reference, or null. Changes made through it affect
             * this record.
             */
            public CreateUserBean getCreateUser() {
                return createUser;
            }

            public String getCreatorEmail() {
                return creatorEmail;
            }

            public String getCreatorTel() {
                return creatorTel;
            }

            /**
             * A chain such as getEquip().getUnit() needs a null check at each step, because
             * EquipBean and its UnitBean are separate objects that may each be absent.
             */
            public EquipBean getEquip() {
                return equip;
            }

            /**
             * A String on the record, separate from EquipBean's equipTypeCode, equipTypeId and
             * equipTypeName. Nothing here keeps them in step.
             */
            public String getEquipType() {
                return equipType;
            }

            /**
             * A String id on the record itself. The nested beans carry their own id fields, and
             * their types vary between String and Object.
             */
            public String getId() {
                return id;
            }

            public Object getKeyValueAttr() {
                return keyValueAttr;
            }

            public Object getLastFeedback() {
                return lastFeedback;
            }

            public Object getLastUpdateByUser() {
                return lastUpdateByUser;
            }

            public long getLastUpdateTime() {
                return lastUpdateTime;
            }

            public OperAppointUserBean getOperAppointUser() {
                return operAppointUser;
            }

            /**
             * Untyped, unlike getOperAppointUser and getOperConfirmUser. The result has to be cast
             * before any field can be read from it.
             */
            public Object getOperCloseUser() {
                return operCloseUser;
            }

            /**
             * Returns the confirming-user bean, whose field types differ in places from
             * CreateUserBean even where the names match.
             */
            public OperConfirmUserBean getOperConfirmUser() {
                return operConfirmUser;
            }

            public long getOrderDate() {
                return orderDate;
            }

            /**
             * orderNo and id are separate Strings, and neither is derived from the other here.
             */
            public String getOrderNo() {
                return orderNo;
            }

            /**
             * A plain String rather than an enum. Any value is accepted, and comparisons must use
             * String.equals.
             */
            public String getOrderStatus() {
                return orderStatus;
            }

            public String getUserContent() {
                return userContent;
            }

            /**
             * Returns false when never set, the Java default for boolean fields.
             */
            public boolean isDelFlag() {
                return delFlag;
            }

            /**
             * Accepts an object of any type. Serializing this record fails with
             * NotSerializableException if that object is not Serializable.
             */
            public void setCloseTime(Object closeTime) {
                this.closeTime = closeTime;
            }

            public void setConfirmTime(long confirmTime) {
                this.confirmTime = confirmTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setCreateUser(CreateUserBean createUser) {
                this.createUser = createUser;
            }

            public void setCreatorEmail(String creatorEmail) {
                this.creatorEmail = creatorEmail;
            }

            public void setCreatorTel(String creatorTel) {
                this.creatorTel = creatorTel;
            }

            /**
             * Only stores the flag. The record stays in any results list regardless of its value.
             */
            public void setDelFlag(boolean delFlag) {
                this.delFlag = delFlag;
            }

            /**
             * Stores the EquipBean reference without copying it. Later changes to that bean show
             * up through this record.
             */
            public void setEquip(EquipBean equip) {
                this.equip = equip;
            }

            public void setEquipType(String equipType) {
                this.equipType = equipType;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setKeyValueAttr(Object keyValueAttr) {
                this.keyValueAttr = keyValueAttr;
            }

            public void setLastFeedback(Object lastFeedback) {
                this.lastFeedback = lastFeedback;
            }

            public void setLastUpdateByUser(Object lastUpdateByUser) {
                this.lastUpdateByUser = lastUpdateByUser;
            }

            public void setLastUpdateTime(long lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            /**
             * Takes only an OperAppointUserBean. The other user bean classes cannot be passed here
             * even though some field names overlap.
             */
            public void setOperAppointUser(OperAppointUserBean operAppointUser) {
                this.operAppointUser = operAppointUser;
            }

            public void setOperCloseUser(Object operCloseUser) {
                this.operCloseUser = operCloseUser;
            }

            /**
             * Takes only an OperConfirmUserBean. A CreateUserBean is rejected by the compiler even
             * though the two classes share most field names.
             */
            public void setOperConfirmUser(OperConfirmUserBean operConfirmUser) {
                this.operConfirmUser = operConfirmUser;
            }

            public void setOrderDate(long orderDate) {
                this.orderDate = orderDate;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            /**
             * Last setter of the record. Like the rest, it assigns the reference with no check.
             */
            public void setUserContent(String userContent) {
                this.userContent = userContent;
            }

            /**
             * Shares most field names with OperConfirmUserBean, but several types differ.
             * createBy, createDate and createName are Object here but String, long and String
             * there, and signatureFile is String here but Object there. Copying between the two
             * needs conversion, not plain assignment.
             */
            public static class CreateUserBean implements Serializable {

                private Object activitiSync;
                private Object browser;
                private Object createBy;
                /**
                 * createDate is Object here, so it can be null. The matching field in
                 * OperConfirmUserBean is a long and reads 0 when unset.
                 */
                private Object createDate;
                private Object createName;
                /**
                 * Typed as CurrentDepartBean, which is a different class from
                 * OperConfirmUserBean's CurrentDepartBeanX even though their fields match.
                 */
                private CurrentDepartBean currentDepart;
                /**
                 * An int here, while ResultsBean uses a boolean delFlag. Each is read and written
                 * on its own.
                 */
                private int deleteFlag;
                private String departid;
                private Object email;
                private String id;
                /**
                 * Because the field is an int, its getter is getIsPhoneCheck and introspection
                 * reports a property named isPhoneCheck.
                 */
                private int isPhoneCheck;
                private Object keyValueAttr;
                private String mobilePhone;
                private Object officePhone;
                private String password;
                private String realName;
                private Object signature;
                private String signatureFile;
                /**
                 * status is an int in this bean, an Object in CurrentDepartBean, and a String in
                 * EquipBean and UnitBean. Each is stored independently.
                 */
                private int status;
                private String updateBy;
                /**
                 * updateDate is a primitive long, while createDate in this bean is Object. Only
                 * the latter can be null.
                 */
                private long updateDate;
                private String updateName;
                private String userKey;
                private String userName;
                /**
                 * The list element type is UserOrgListBean. OperConfirmUserBean uses the separate
                 * UserOrgListBeanX.
                 */
                private List<UserOrgListBean> userOrgList;

                public Object getActivitiSync() {
                    return activitiSync;
                }

                public Object getBrowser() {
                    return browser;
                }

                public Object getCreateBy() {
                    return createBy;
                }

                /**
                 * Returns Object, so a caller must test the runtime type before using it as a
                 * number or a string.
                 */
                public Object getCreateDate() {
                    return createDate;
                }

                public Object getCreateName() {
                    return createName;
                }

                /**
                 * Returns the department bean reference, or null. Its fields are all untyped
                 * Object.
                 */
                public CurrentDepartBean getCurrentDepart() {
                    return currentDepart;
                }

                /**
                 * Primitive int, which reads 0 when unset.
                 */
                public int getDeleteFlag() {
                    return deleteFlag;
                }

                public String getDepartid() {
                    return departid;
                }

                /**
                 * email is Object in this bean and in OperConfirmUserBean, but a String in
                 * OperAppointUserBean.
                 */
                public Object getEmail() {
                    return email;
                }

                public String getId() {
                    return id;
                }

                public int getIsPhoneCheck() {
                    return isPhoneCheck;
                }

                public Object getKeyValueAttr() {
                    return keyValueAttr;
                }

                public String getMobilePhone() {
                    return mobilePhone;
                }

                public Object getOfficePhone() {
                    return officePhone;
                }

                public String getPassword() {
                    return password;
                }

                public String getRealName() {
                    return realName;
                }

                public Object getSignature() {
                    return signature;
                }

                public String getSignatureFile() {
                    return signatureFile;
                }

                public int getStatus() {
                    return status;
                }

                public String getUpdateBy() {
                    return updateBy;
                }

                public long getUpdateDate() {
                    return updateDate;
                }

                public String getUpdateName() {
                    return updateName;
                }

                public String getUserKey() {
                    return userKey;
                }

                public String getUserName() {
                    return userName;
                }

                /**
                 * Returns the live list, so changes through it are visible here. Null when unset.
                 */
                public List<UserOrgListBean> getUserOrgList() {
                    return userOrgList;
                }

                public void setActivitiSync(Object activitiSync) {
                    this.activitiSync = activitiSync;
                }

                public void setBrowser(Object browser) {
                    this.browser = browser;
                }

                public void setCreateBy(Object createBy) {
                    this.createBy = createBy;
                }

                public void setCreateDate(Object createDate) {
                    this.createDate = createDate;
                }

                public void setCreateName(Object createName) {
                    this.createName = createName;
                }

                /**
                 * Accepts only CurrentDepartBean. Assigning a CurrentDepartBeanX here does not
                 * compile.
                 */
                public void setCurrentDepart(CurrentDepartBean currentDepart) {
                    this.currentDepart = currentDepart;
                }

                public void setDeleteFlag(int deleteFlag) {
                    this.deleteFlag = deleteFlag;
                }

                public void setDepartid(String departid) {
                    this.departid = departid;
                }

                public void setEmail(Object email) {
                    this.email = email;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIsPhoneCheck(int isPhoneCheck) {
                    this.isPhoneCheck = isPhoneCheck;
                }

                public void setKeyValueAttr(Object keyValueAttr) {
                    this.keyValueAttr = keyValueAttr;
                }

                public void setMobilePhone(String mobilePhone) {
                    this.mobilePhone = mobilePhone;
                }

                public void setOfficePhone(Object officePhone) {
                    this.officePhone = officePhone;
                }

                public void setPassword(String password) {
                    this.password = password;
                }

                public void setRealName(String realName) {
                    this.realName = realName;
                }

                public void setSignature(Object signature) {
                    this.signature = signature;
                }

                public void setSignatureFile(String signatureFile) {
                    this.signatureFile = signatureFile;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setUpdateBy(String updateBy) {
                    this.updateBy = updateBy;
                }

                public void setUpdateDate(long updateDate) {
                    this.updateDate = updateDate;
                }

                public void setUpdateName(String updateName) {
                    this.updateName = updateName;
                }

                public void setUserKey(String userKey) {
                    this.userKey = userKey;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                /**
                 * Keeps the caller's list reference. For serialization, the list must be
                 * serializable and so must each element in it.
                 */
                public void setUserOrgList(List<UserOrgListBean> userOrgList) {
                    this.userOrgList = userOrgList;
                }

                /**
                 * Every scalar field is Object, plus one wildcard list. CurrentDepartBeanX repeats
                 * the same field set as a separate class.
                 */
                public static class CurrentDepartBean implements Serializable {

                    private Object address;
                    private Object departname;
                    private Object description;
                    private Object fax;
                    /**
                     * id is Object here, while UserOrgListBean and UserOrgListBeanX declare id as
                     * a String.
                     */
                    private Object id;
                    private Object keyValueAttr;
                    private Object mobile;
                    private Object orgCode;
                    private Object orgType;
                    private Object status;
                    private Object tspdepart;
                    /**
                     * The wildcard element type accepts a list of any kind when set. Its elements
                     * can only be read back as Object.
                     */
                    private List<?> tsdeparts;

                    public Object getAddress() {
                        return address;
                    }

                    public Object getDepartname() {
                        return departname;
                    }

                    public Object getDescription() {
                        return description;
                    }

                    public Object getFax() {
                        return fax;
                    }

                    public Object getId() {
                        return id;
                    }

                    public Object getKeyValueAttr() {
                        return keyValueAttr;
                    }

                    public Object getMobile() {
                        return mobile;
                    }

                    public Object getOrgCode() {
                        return orgCode;
                    }

                    public Object getOrgType() {
                        return orgType;
                    }

                    public Object getStatus() {
                        return status;
                    }

                    /**
                     * tspdepart and tsdeparts are distinct fields: the first holds a single
                     * Object, the second a list.
                     */
                    public Object getTspdepart() {
                        return tspdepart;
                    }

                    /**
                     * Elements come out as Object. Through List<?> only null can be added, so a
                     * typed list must be built and passed to setTsdeparts instead.
                     */
                    public List<?> getTsdeparts() {
                        return tsdeparts;
                    }

                    public void setAddress(Object address) {
                        this.address = address;
                    }

                    public void setDepartname(Object departname) {
                        this.departname = departname;
                    }

                    public void setDescription(Object description) {
                        this.description = description;
                    }

                    public void setFax(Object fax) {
                        this.fax = fax;
                    }

                    public void setId(Object id) {
                        this.id = id;
                    }

                    public void setKeyValueAttr(Object keyValueAttr) {
                        this.keyValueAttr = keyValueAttr;
                    }

                    public void setMobile(Object mobile) {
                        this.mobile = mobile;
                    }

                    public void setOrgCode(Object orgCode) {
                        this.orgCode = orgCode;
                    }

                    public void setOrgType(Object orgType) {
                        this.orgType = orgType;
                    }

                    public void setStatus(Object status) {
                        this.status = status;
                    }

                    public void setTspdepart(Object tspdepart) {
                        this.tspdepart = tspdepart;
                    }

                    /**
                     * Accepts a List of any element type and keeps the reference as given.
                     */
                    public void setTsdeparts(List<?> tsdeparts) {
                        this.tsdeparts = tsdeparts;
                    }
                }

                /**
                 * Holds only an id and an untyped keyValueAttr, and is used as the element type of
                 * CreateUserBean's userOrgList.
                 */
                public static class UserOrgListBean implements Serializable {

                    private String id;
                    private Object keyValueAttr;

                    public String getId() {
                        return id;
                    }

                    public Object getKeyValueAttr() {
                        return keyValueAttr;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setKeyValueAttr(Object keyValueAttr) {
                        this.keyValueAttr = keyValueAttr;
                    }
                }
            }

            /**
             * Holds equipment fields as Strings and one long, plus both a nested UnitBean and the
             * flat unitCode and unitName strings.
             */
            public static class EquipBean implements Serializable {

                /**
                 * A separate createTime from the ones in ResultsBean and UnitBean. Each long
                 * defaults to 0 on its own.
                 */
                private long createTime;
                private String departCode;
                /**
                 * Spelled departId here, while UnitBean uses departid. Introspection therefore
                 * sees two different property names.
                 */
                private String departId;
                private String departName;
                private String equipCode;
                private String equipId;
                private String equipName;
                /**
                 * equipStatus and status are two separate Strings, and neither is derived from the
                 * other.
                 */
                private String equipStatus;
                private String equipTypeCode;
                private String equipTypeId;
                private String equipTypeName;
                private String industryCode;
                private String industryId;
                private String industryName;
                private Object operator;
                private Object operatorNum;
                private String status;
                /**
                 * unit holds the nested bean, while unitCode and unitName are stored directly on
                 * this bean and are not read from unit.
                 */
                private UnitBean unit;
                private String unitCode;
                private String unitName;

                public long getCreateTime() {
                    return createTime;
                }

                public String getDepartCode() {
                    return departCode;
                }

                public String getDepartId() {
                    return departId;
                }

                public String getDepartName() {
                    return departName;
                }

                public String getEquipCode() {
                    return equipCode;
                }

                public String getEquipId() {
                    return equipId;
                }

                public String getEquipName() {
                    return equipName;
                }

                public String getEquipStatus() {
                    return equipStatus;
                }

                public String getEquipTypeCode() {
                    return equipTypeCode;
                }

                public String getEquipTypeId() {
                    return equipTypeId;
                }

                public String getEquipTypeName() {
                    return equipTypeName;
                }

                public String getIndustryCode() {
                    return industryCode;
                }

                public String getIndustryId() {
                    return industryId;
                }

                public String getIndustryName() {
                    return industryName;
                }

                public Object getOperator() {
                    return operator;
                }

                public Object getOperatorNum() {
                    return operatorNum;
                }

                public String getStatus() {
                    return status;
                }

                /**
                 * Returns the nested UnitBean, or null. Callers must check it before chaining.
                 */
                public UnitBean getUnit() {
                    return unit;
                }

                /**
                 * Returns the flat field set on EquipBean. Changing the nested unit does not
                 * change it.
                 */
                public String getUnitCode() {
                    return unitCode;
                }

                public String getUnitName() {
                    return unitName;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setDepartCode(String departCode) {
                    this.departCode = departCode;
                }

                public void setDepartId(String departId) {
                    this.departId = departId;
                }

                public void setDepartName(String departName) {
                    this.departName = departName;
                }

                public void setEquipCode(String equipCode) {
                    this.equipCode = equipCode;
                }

                public void setEquipId(String equipId) {
                    this.equipId = equipId;
                }

                public void setEquipName(String equipName) {
                    this.equipName = equipName;
                }

                public void setEquipStatus(String equipStatus) {
                    this.equipStatus = equipStatus;
                }

                public void setEquipTypeCode(String equipTypeCode) {
                    this.equipTypeCode = equipTypeCode;
                }

                public void setEquipTypeId(String equipTypeId) {
                    this.equipTypeId = equipTypeId;
                }

                public void setEquipTypeName(String equipTypeName) {
                    this.equipTypeName = equipTypeName;
                }

                public void setIndustryCode(String industryCode) {
                    this.industryCode = industryCode;
                }

                public void setIndustryId(String industryId) {
                    this.industryId = industryId;
                }

                public void setIndustryName(String industryName) {
                    this.industryName = industryName;
                }

                public void setOperator(Object operator) {
                    this.operator = operator;
                }

                public void setOperatorNum(Object operatorNum) {
                    this.operatorNum = operatorNum;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                /**
                 * Replaces the nested bean only. unitCode and unitName keep their old values
                 * unless set separately.
                 */
                public void setUnit(UnitBean unit) {
                    this.unit = unit;
                }

                public void setUnitCode(String unitCode) {
                    this.unitCode = unitCode;
                }

                public void setUnitName(String unitName) {
                    this.unitName = unitName;
                }

                /**
                 * Mostly String fields, plus several Object fields and one long. It is used only
                 * as EquipBean's unit.
                 */
                public static class UnitBean implements Serializable {

                    private String companyaddr;
                    private String companycode;
                    private String companyname;
                    /**
                     * companytel1 is a String, but companytel2 is Object. Code that reads both
                     * needs different handling for each.
                     */
                    private String companytel1;
                    private Object companytel2;
                    private String companyusername;
                    /**
                     * componynum is spelled as written. Bean properties and getters use the same
                     * spelling, so any code that looks this up by name must match it.
                     */
                    private Object componynum;
                    /**
                     * createTime is a long that reads 0 when unset, while updateTime in this bean
                     * is Object and can be null.
                     */
                    private long createTime;
                    private String createUser;
                    private String dataSource;
                    private String dataTypes;
                    /**
                     * dataWeigth keeps this spelling in its field, getter and setter alike.
                     */
                    private Object dataWeigth;
                    private String departcode;
                    private String departid;
                    private String departname;
                    /**
                     * enableFlag is a String here and in OperAppointUserBean, not a boolean.
                     * Comparisons must be made on the text.
                     */
                    private String enableFlag;
                    private Object failureCause;
                    private String id;
                    private Object industry;
                    private String industryCode;
                    /**
                     * industryid here differs in case from industryId in EquipBean, so
                     * introspection reports them as differently named properties.
                     */
                    private String industryid;
                    private Object keyValueAttr;
                    private Object operationName;
                    private String status;
                    private Object updateTime;
                    private Object updateUser;
                    /**
                     * x and y are Strings. Numeric use needs parsing: Double.parseDouble throws
                     * NumberFormatException on non-numeric text and NullPointerException on null.
                     */
                    private String x;
                    private String y;

                    public String getCompanyaddr() {
                        return companyaddr;
                    }

                    public String getCompanycode() {
                        return companycode;
                    }

                    public String getCompanyname() {
                        return companyname;
                    }

                    public String getCompanytel1() {
                        return companytel1;
                    }

                    public Object getCompanytel2() {
                        return companytel2;
                    }

                    public String getCompanyusername() {
                        return companyusername;
                    }

                    public Object getComponynum() {
                        return componynum;
                    }

                    public long getCreateTime() {
                        return createTime;
                    }

                    public String getCreateUser() {
                        return createUser;
                    }

                    public String getDataSource() {
                        return dataSource;
                    }

                    public String getDataTypes() {
                        return dataTypes;
                    }

                    public Object getDataWeigth() {
                        return dataWeigth;
                    }

                    public String getDepartcode() {
                        return departcode;
                    }

                    public String getDepartid() {
                        return departid;
                    }

                    public String getDepartname() {
                        return departname;
                    }

                    public String getEnableFlag() {
                        return enableFlag;
                    }

                    public Object getFailureCause() {
                        return failureCause;
                    }

                    public String getId() {
                        return id;
                    }

                    public Object getIndustry() {
                        return industry;
                    }

                    public String getIndustryCode() {
                        return industryCode;
                    }

                    public String getIndustryid() {
                        return industryid;
                    }

                    public Object getKeyValueAttr() {
                        return keyValueAttr;
                    }

                    public Object getOperationName() {
                        return operationName;
                    }

                    public String getStatus() {
                        return status;
                    }

                    public Object getUpdateTime() {
                        return updateTime;
                    }

                    public Object getUpdateUser() {
                        return updateUser;
                    }

                    /**
                     * Introspection derives the property name x from getX, which matches the
                     * field.
                     */
                    public String getX() {
                        return x;
                    }

                    public String getY() {
                        return y;
                    }

                    public void setCompanyaddr(String companyaddr) {
                        this.companyaddr = companyaddr;
                    }

                    public void setCompanycode(String companycode) {
                        this.companycode = companycode;
                    }

                    public void setCompanyname(String companyname) {
                        this.companyname = companyname;
                    }

                    public void setCompanytel1(String companytel1) {
                        this.companytel1 = companytel1;
                    }

                    public void setCompanytel2(Object companytel2) {
                        this.companytel2 = companytel2;
                    }

                    public void setCompanyusername(String companyusername) {
                        this.companyusername = companyusername;
                    }

                    public void setComponynum(Object componynum) {
                        this.componynum = componynum;
                    }

                    public void setCreateTime(long createTime) {
                        this.createTime = createTime;
                    }

                    public void setCreateUser(String createUser) {
                        this.createUser = createUser;
                    }

                    public void setDataSource(String dataSource) {
                        this.dataSource = dataSource;
                    }

                    public void setDataTypes(String dataTypes) {
                        this.dataTypes = dataTypes;
                    }

                    public void setDataWeigth(Object dataWeigth) {
                        this.dataWeigth = dataWeigth;
                    }

                    public void setDepartcode(String departcode) {
                        this.departcode = departcode;
                    }

                    public void setDepartid(String departid) {
                        this.departid = departid;
                    }

                    public void setDepartname(String departname) {
                        this.departname = departname;
                    }

                    public void setEnableFlag(String enableFlag) {
                        this.enableFlag = enableFlag;
                    }

                    public void setFailureCause(Object failureCause) {
                        this.failureCause = failureCause;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setIndustry(Object industry) {
                        this.industry = industry;
                    }

                    public void setIndustryCode(String industryCode) {
                        this.industryCode = industryCode;
                    }

                    public void setIndustryid(String industryid) {
                        this.industryid = industryid;
                    }

                    public void setKeyValueAttr(Object keyValueAttr) {
                        this.keyValueAttr = keyValueAttr;
                    }

                    public void setOperationName(Object operationName) {
                        this.operationName = operationName;
                    }

                    public void setStatus(String status) {
                        this.status = status;
                    }

                    public void setUpdateTime(Object updateTime) {
                        this.updateTime = updateTime;
                    }

                    public void setUpdateUser(Object updateUser) {
                        this.updateUser = updateUser;
                    }

                    /**
                     * Stores the text as given, with no parse or format check.
                     */
                    public void setX(String x) {
                        this.x = x;
                    }

                    /**
                     * Last setter of UnitBean. It assigns y with no check, like setX.
                     */
                    public void setY(String y) {
                        this.y = y;
                    }
                }
            }

            /**
             * A smaller user bean with six fields. email and enableFlag are Strings, and
             * updateTime is a long that reads 0 when unset.
             */
            public static class OperAppointUserBean implements Serializable {

                private String email;
                private String enableFlag;
                private String id;
                /**
                 * telNum is this bean's only phone field. The other user beans use mobilePhone and
                 * officePhone instead.
                 */
                private String telNum;
                /**
                 * A primitive long, so a missing value cannot be distinguished from an explicit 0.
                 */
                private long updateTime;
                private String userName;

                public String getEmail() {
                    return email;
                }

                public String getEnableFlag() {
                    return enableFlag;
                }

                public String getId() {
                    return id;
                }

                public String getTelNum() {
                    return telNum;
                }

                public long getUpdateTime() {
                    return updateTime;
                }

                public String getUserName() {
                    return userName;
                }

                public void setEmail(String email) {
                    this.email = email;
                }

                public void setEnableFlag(String enableFlag) {
                    this.enableFlag = enableFlag;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setTelNum(String telNum) {
                    this.telNum = telNum;
                }

                public void setUpdateTime(long updateTime) {
                    this.updateTime = updateTime;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }
            }

            /**
             * Mirrors CreateUserBean's field names. Here createBy and createName are Strings,
             * createDate is a long, and signatureFile is Object.
             */
            public static class OperConfirmUserBean implements Serializable {

                private Object activitiSync;
                private Object browser;
                /**
                 * A String here, where CreateUserBean declares createBy as Object.
                 */
                private String createBy;
                /**
                 * A primitive long here, so it reads 0 when unset, unlike CreateUserBean's
                 * nullable Object createDate.
                 */
                private long createDate;
                private String createName;
                /**
                 * Typed as CurrentDepartBeanX. A CurrentDepartBean from CreateUserBean cannot be
                 * assigned to it.
                 */
                private CurrentDepartBeanX currentDepart;
                private int deleteFlag;
                private String departid;
                private Object email;
                private String id;
                private int isPhoneCheck;
                private Object keyValueAttr;
                private String mobilePhone;
                private Object officePhone;
                private String password;
                private String realName;
                private Object signature;
                /**
                 * Object here, but a String in CreateUserBean, so shared handling code must cast.
                 */
                private Object signatureFile;
                private int status;
                private String updateBy;
                private long updateDate;
                private String updateName;
                private String userKey;
                private String userName;
                /**
                 * The element type is UserOrgListBeanX, not UserOrgListBean, even though both hold
                 * the same two fields.
                 */
                private List<UserOrgListBeanX> userOrgList;

                public Object getActivitiSync() {
                    return activitiSync;
                }

                public Object getBrowser() {
                    return browser;
                }

                public String getCreateBy() {
                    return createBy;
                }

                /**
                 * Returns 0 when never set, because the field is a primitive long.
                 */
                public long getCreateDate() {
                    return createDate;
                }

                public String getCreateName() {
                    return createName;
                }

                /**
                 * Returns the CurrentDepartBeanX reference, or null.
                 */
                public CurrentDepartBeanX getCurrentDepart() {
                    return currentDepart;
                }

                public int getDeleteFlag() {
                    return deleteFlag;
                }

                public String getDepartid() {
                    return departid;
                }

                public Object getEmail() {
                    return email;
                }

                public String getId() {
                    return id;
                }

                public int getIsPhoneCheck() {
                    return isPhoneCheck;
                }

                public Object getKeyValueAttr() {
                    return keyValueAttr;
                }

                public String getMobilePhone() {
                    return mobilePhone;
                }

                public Object getOfficePhone() {
                    return officePhone;
                }

                public String getPassword() {
                    return password;
                }

                public String getRealName() {
                    return realName;
                }

                public Object getSignature() {
                    return signature;
                }

                /**
                 * Returns Object, so a caller expecting text must check or cast it.
                 */
                public Object getSignatureFile() {
                    return signatureFile;
                }

                public int getStatus() {
                    return status;
                }

                public String getUpdateBy() {
                    return updateBy;
                }

                public long getUpdateDate() {
                    return updateDate;
                }

                public String getUpdateName() {
                    return updateName;
                }

                public String getUserKey() {
                    return userKey;
                }

                public String getUserName() {
                    return userName;
                }

                public List<UserOrgListBeanX> getUserOrgList() {
                    return userOrgList;
                }

                public void setActivitiSync(Object activitiSync) {
                    this.activitiSync = activitiSync;
                }

                public void setBrowser(Object browser) {
                    this.browser = browser;
                }

                public void setCreateBy(String createBy) {
                    this.createBy = createBy;
                }

                public void setCreateDate(long createDate) {
                    this.createDate = createDate;
                }

                public void setCreateName(String createName) {
                    this.createName = createName;
                }

                /**
                 * Accepts only CurrentDepartBeanX. Its fields are separate from CreateUserBean's
                 * department.
                 */
                public void setCurrentDepart(CurrentDepartBeanX currentDepart) {
                    this.currentDepart = currentDepart;
                }

                public void setDeleteFlag(int deleteFlag) {
                    this.deleteFlag = deleteFlag;
                }

                public void setDepartid(String departid) {
                    this.departid = departid;
                }

                public void setEmail(Object email) {
                    this.email = email;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIsPhoneCheck(int isPhoneCheck) {
                    this.isPhoneCheck = isPhoneCheck;
                }

                public void setKeyValueAttr(Object keyValueAttr) {
                    this.keyValueAttr = keyValueAttr;
                }

                public void setMobilePhone(String mobilePhone) {
                    this.mobilePhone = mobilePhone;
                }

                public void setOfficePhone(Object officePhone) {
                    this.officePhone = officePhone;
                }

                public void setPassword(String password) {
                    this.password = password;
                }

                public void setRealName(String realName) {
                    this.realName = realName;
                }

                public void setSignature(Object signature) {
                    this.signature = signature;
                }

                public void setSignatureFile(Object signatureFile) {
                    this.signatureFile = signatureFile;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setUpdateBy(String updateBy) {
                    this.updateBy = updateBy;
                }

                public void setUpdateDate(long updateDate) {
                    this.updateDate = updateDate;
                }

                public void setUpdateName(String updateName) {
                    this.updateName = updateName;
                }

                public void setUserKey(String userKey) {
                    this.userKey = userKey;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                /**
                 * Keeps the caller's list reference. Later changes to that list show through this
                 * bean.
                 */
                public void setUserOrgList(List<UserOrgListBeanX> userOrgList) {
                    this.userOrgList = userOrgList;
                }

                /**
                 * Same field set and types as CurrentDepartBean, but a distinct class. Instances
                 * of one cannot be assigned where the other is declared.
                 */
                public static class CurrentDepartBeanX implements Serializable {

                    private Object address;
                    private Object departname;
                    private Object description;
                    private Object fax;
                    private Object id;
                    private Object keyValueAttr;
                    private Object mobile;
                    private Object orgCode;
                    private Object orgType;
                    private Object status;
                    private Object tspdepart;
                    /**
                     * Wildcard list, like CurrentDepartBean.tsdeparts. It accepts any list, and
                     * its elements read back as Object.
                     */
                    private List<?> tsdeparts;

                    public Object getAddress() {
                        return address;
                    }

                    public Object getDepartname() {
                        return departname;
                    }

                    public Object getDescription() {
                        return description;
                    }

                    public Object getFax() {
                        return fax;
                    }

                    public Object getId() {
                        return id;
                    }

                    public Object getKeyValueAttr() {
                        return keyValueAttr;
                    }

                    public Object getMobile() {
                        return mobile;
                    }

                    public Object getOrgCode() {
                        return orgCode;
                    }

                    public Object getOrgType() {
                        return orgType;
                    }

                    public Object getStatus() {
                        return status;
                    }

                    public Object getTspdepart() {
                        return tspdepart;
                    }

                    /**
                     * Returns the stored list. Only null can be added through the List<?> view.
                     */
                    public List<?> getTsdeparts() {
                        return tsdeparts;
                    }

                    public void setAddress(Object address) {
                        this.address = address;
                    }

                    public void setDepartname(Object departname) {
                        this.departname = departname;
                    }

                    public void setDescription(Object description) {
                        this.description = description;
                    }

                    public void setFax(Object fax) {
                        this.fax = fax;
                    }

                    public void setId(Object id) {
                        this.id = id;
                    }

                    public void setKeyValueAttr(Object keyValueAttr) {
                        this.keyValueAttr = keyValueAttr;
                    }

                    public void setMobile(Object mobile) {
                        this.mobile = mobile;
                    }

                    public void setOrgCode(Object orgCode) {
                        this.orgCode = orgCode;
                    }

                    public void setOrgType(Object orgType) {
                        this.orgType = orgType;
                    }

                    public void setStatus(Object status) {
                        this.status = status;
                    }

                    public void setTspdepart(Object tspdepart) {
                        this.tspdepart = tspdepart;
                    }

                    /**
                     * Stores any List as given, without copying it.
                     */
                    public void setTsdeparts(List<?> tsdeparts) {
                        this.tsdeparts = tsdeparts;
                    }
                }

                /**
                 * Matches UserOrgListBean field for field but is a separate type. It is used only
                 * in OperConfirmUserBean's userOrgList.
                 */
                public static class UserOrgListBeanX implements Serializable {

                    private String id;
                    private Object keyValueAttr;

                    public String getId() {
                        return id;
                    }

                    public Object getKeyValueAttr() {
                        return keyValueAttr;
                    }

                    /**
                     * Plain assignment of the String id. Null is accepted.
                     */
                    public void setId(String id) {
                        this.id = id;
                    }

                    /**
                     * Accepts any Object. If that object is not Serializable, serializing the
                     * enclosing graph throws NotSerializableException.
                     */
                    public void setKeyValueAttr(Object keyValueAttr) {
                        this.keyValueAttr = keyValueAttr;
                    }
                }
            }
        }
    }
}

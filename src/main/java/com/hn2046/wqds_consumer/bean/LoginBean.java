/*
 * Holds a login response as plain public fields: a status, version, error and msg envelope around
 * a Data record with session details and a nested User profile. User in turn holds office,
 * company, area and experience-level records. Nested records are created eagerly down to User's
 * Office, Company and ExpirenceLevel, while each Area reference starts null. Only User and the
 * types nested inside it implement Serializable.
 */
package com.hn2046.wqds_consumer.bean;

import java.io.Serializable;

public class LoginBean {


    public String version;
    public int status;
    public String error;
    public String msg;
    /**
     * Created eagerly, so a new LoginBean has a non-null data, and a chained read such as
     * bean.data.user.name returns the field's default on an unfilled instance instead of throwing.
     */
    public Data data = new Data();

    public static class Data {
        public boolean mobileLogin;
        public String userType;
        public String name;
        public String id;
        public String loginName;
        public String sessionid;
        public User user = new User();

        /**
         * Implements Serializable so a User can go through Java serialization; this also requires
         * Office, Company, ExpirenceLevel and both Area types to be Serializable, because they are
         * non-transient fields, and writing a User that holds one that is not would throw
         * NotSerializableException.
         */
        public static class User implements Serializable{
            /**
             * Most String fields below start as an empty string rather than null; oldMobile,
             * bankNameText and moneyAmount have no initializer and start null.
             */
            public String oldMobile;
            public String createDate = "";
            public String photo = "";
            public String sysAccount = "";
            public String serviceGrade = "";
            public String bankNameText;
            public String qq = "";
            public int caseCount;
            public int experience;
            public String gendar = "";
            public Office office = new Office();
            public String zipCode = "";
            public String practisingCertificate = "";
            public String updateDate = "";
            public String loginName = "";
            public double commissionRatio;
            public String id = "";
            public String accountNumber = "";
            public String mobile = "";
            public Company company = new Company();
            public String nation = "";
            public String remarks = "";
            public String loginFlag = "";
            public String contactAddressArea = "";
            public boolean admin;
            public String accountName = "";
            public String contactAddressAreaText = "";
            public String gendarText = "";
            public String oldLoginIp = "";
            public String contactAddress = "";
            public ExpirenceLevel expirenceLevel = new ExpirenceLevel();
            public String wechat = "";
            public String bankName = "";
            public String nickname = "";
            public boolean isNewRecord;
            public String name = "";
            public String loginIp = "";
            public String email = "";
            public String birthday = "";
            public String identificationCardNum = "";
            public String oldLoginDate = "";
            public String userType = "";
            public String permanentAddress = "";
            public String loginDate = "";
            public String userGrids = "";
            public String roleNames = "";
            public String phone = "";
            public int points = 0;
            /**
             * A String, unlike commissionRatio, which is a double, so no arithmetic or rounding
             * happens on this amount in this class.
             */
            public String moneyAmount;
            public String alipay = "";

            public static class Office implements Serializable{
                public boolean isNewRecord;
                public int sort;
                public String name;
                public String parentId;
                public String type;
                public String id;
                public String parentIds;
                /**
                 * Not initialized, unlike the Office itself, so office.area is null on a new User,
                 * and office.area.name throws NullPointerException until an Area is assigned.
                 */
                public Area area;

                public static class Area implements Serializable {
                    public boolean isNewRecord;
                    public int sort;
                    public String name;
                    public String id;
                    public String parentId;
                    public String parentIds;
                }
            }

            public static class ExpirenceLevel implements Serializable {
                public String levelCode;
                public boolean isNewRecord;
                public String levelName;
                public int expirenceTo;
            }

            public static class Company implements Serializable{
                public boolean isNewRecord;
                public int sort;
                public String name;
                public String parentId;
                public String type;
                public String id;
                public String companyLogo;
                public String parentIds;
                /**
                 * Starts null for the same reason as Office.area.
                 */
                public Area area;

                public static class Area implements Serializable {
                    public boolean isNewRecord;
                    public int sort;
                    public String name;
                    public String id;
                    public String parentId;
                    public String parentIds;
                }
            }
        }
    }
}

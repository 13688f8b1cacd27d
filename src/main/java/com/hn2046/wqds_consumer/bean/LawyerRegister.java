/*
 * Holds the fields for one registration, with area and company given as id and text pairs rather
 * than the fuller nested types of LawyerInfoCheck.
 */
package com.hn2046.wqds_consumer.bean;

/**
 * 律师注册
 */
public class LawyerRegister {
    public String id;
    public String name;
    public String mobile;
    public String identificationCardNum;
    public String practisingCertificate;
    public String loginName;
    public String referees;
    public String companyName;

    public String photo;
    public String bigheadImg;
    public String pcImg;
    public String pcImg2;

    public String password;
    public String gendar;
    /**
     * Both are created on construction, so area.id and company.id can be set directly without
     * first creating the objects.
     */
    public Area area = new Area();
    public Company company = new Company();

    public static class Area {
        public String id;
        public String text;
    }

    public static class Company {
        public String id;
        public String text;
    }
}

/*
 * Carries thirteen String values as a bean, with all getters grouped before all setters, each
 * reading or writing one field without validation. Every field starts null, since no constructor
 * sets them.
 */
package com.obrilio.trainexpress.domain;

/**
 * 文件名：ZdczBean
 */

public class ZdczBean {
   /**
    * Fields are named in upper case. Under the JavaBeans naming rule, a getter such as getCITYDM,
    * whose name after get begins with two capitals, maps to property CITYDM unchanged rather than
    * to a lower-cased name, which matters to any tool that binds by property name.
    */
   private String CITYDM;
   private String CITYQC;
   private String DBM;
   private String DISTRICTDM;
   private String DISTRICTQC;
   private String HZZM;
   private String LJDM;
   private String LJJC;
   private String LJQC;
   private String PROVDM;
   private String PROVQC;
   private String PYM;
   private String TMISM;

   public String getCITYDM() {
      return CITYDM;
   }

   public String getCITYQC() {
      return CITYQC;
   }

   public String getDBM() {
      return DBM;
   }

   public String getDISTRICTDM() {
      return DISTRICTDM;
   }

   public String getDISTRICTQC() {
      return DISTRICTQC;
   }

   public String getHZZM() {
      return HZZM;
   }

   public String getLJDM() {
      return LJDM;
   }

   public String getLJJC() {
      return LJJC;
   }

   public String getLJQC() {
      return LJQC;
   }

   public String getPROVDM() {
      return PROVDM;
   }

   public String getPROVQC() {
      return PROVQC;
   }

   public String getPYM() {
      return PYM;
   }

   public String getTMISM() {
      return TMISM;
   }

   /**
    * Setters keep whatever reference is passed, null included, and nothing ties one field to
    * another, so partly filled beans are allowed.
    */
   public void setCITYDM(String CITYDM) {
      this.CITYDM = CITYDM;
   }

   public void setCITYQC(String CITYQC) {
      this.CITYQC = CITYQC;
   }

   public void setDBM(String DBM) {
      this.DBM = DBM;
   }

   public void setDISTRICTDM(String DISTRICTDM) {
      this.DISTRICTDM = DISTRICTDM;
   }

   public void setDISTRICTQC(String DISTRICTQC) {
      this.DISTRICTQC = DISTRICTQC;
   }

   public void setHZZM(String HZZM) {
      this.HZZM = HZZM;
   }

   public void setLJDM(String LJDM) {
      this.LJDM = LJDM;
   }

   public void setLJJC(String LJJC) {
      this.LJJC = LJJC;
   }

   public void setLJQC(String LJQC) {
      this.LJQC = LJQC;
   }

   public void setPROVDM(String PROVDM) {
      this.PROVDM = PROVDM;
   }

   public void setPROVQC(String PROVQC) {
      this.PROVQC = PROVQC;
   }

   public void setPYM(String PYM) {
      this.PYM = PYM;
   }

   public void setTMISM(String TMISM) {
      this.TMISM = TMISM;
   }
}

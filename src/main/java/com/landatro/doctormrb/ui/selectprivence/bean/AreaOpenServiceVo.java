/*
 * Serializable bean for one area entry, with string fields and plain getters and setters;
 * CityAdapter shows its getAreaNameCn value as row text.
 */
package com.landatro.doctormrb.ui.selectprivence.bean;

import java.io.Serializable;

public class AreaOpenServiceVo implements Serializable {
  /**
   * Every field stays null until its setter is called, and no setter checks or converts its value;
   * level is held as a string, not a number.
   */
  private String areaCode;
  private String areaFisrtNameInitial;
  private String areaNameCn;
  private String areaNameInitialRange;
  private String level;
  private String parentAreaCode;

  public String getAreaCode() {
    return areaCode;
  }

  public String getAreaFisrtNameInitial() {
    return areaFisrtNameInitial;
  }

  public String getAreaNameCn() {
    return areaNameCn;
  }

  public String getAreaNameInitialRange() {
    return areaNameInitialRange;
  }

  public String getLevel() {
    return level;
  }

  public String getParentAreaCode() {
    return parentAreaCode;
  }

  public void setAreaCode(String areaCode) {
    this.areaCode = areaCode;
  }

  public void setAreaFisrtNameInitial(String areaFisrtNameInitial) {
    this.areaFisrtNameInitial = areaFisrtNameInitial;
  }

  public void setAreaNameCn(String areaNameCn) {
    this.areaNameCn = areaNameCn;
  }

  public void setAreaNameInitialRange(String areaNameInitialRange) {
    this.areaNameInitialRange = areaNameInitialRange;
  }

  public void setLevel(String level) {
    this.level = level;
  }

  public void setParentAreaCode(String parentAreaCode) {
    this.parentAreaCode = parentAreaCode;
  }
}

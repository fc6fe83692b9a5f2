/*
 * Serializable bean for an area entry that carries the same string fields as AreaOpenServiceVo
 * plus a list of AreaOpenServiceVo children; ProvinceAdapter shows getAreaNameCn as row text.
 * Getters and setters store and return values exactly as given.
 */
package com.landatro.doctormrb.ui.selectprivence.bean;

import java.io.Serializable;
import java.util.List;

public class AreaOpenVo implements Serializable {

  private String areaCode;
  private String areaFisrtNameInitial;
  private String areaNameCn;
  private String areaNameInitialRange;
  /**
   * Serialising this object also serialises the list, so the list implementation and its entries
   * must be Serializable; the field stays null until setChilds is called.
   */
  private List<AreaOpenServiceVo> childs;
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

  /**
   * Returns the stored list itself, so changes made through it are visible in this object.
   */
  public List<AreaOpenServiceVo> getChilds() {
    return childs;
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

  public void setChilds(List<AreaOpenServiceVo> childs) {
    this.childs = childs;
  }

  public void setLevel(String level) {
    this.level = level;
  }

  public void setParentAreaCode(String parentAreaCode) {
    this.parentAreaCode = parentAreaCode;
  }

}

/*
 * Toggles the confirm button; SelectPatientActivity implements it.
 */
package com.landatro.doctormrb.rongcloud.searchpatient;

/**
 * 是否显示确定按钮
 */
public interface RightButtonView {

    void setRightVisibility(int visibility);
}

package com.landatro.doctormrb.ui.selectprivence;

import com.landatro.doctormrb.ui.selectprivence.bean.AreaOpenVo;

import java.util.List;

/**
 * 选择省/市
 */
public interface SelectPrivenceView {
    /**
     * 显示省份列表
     */
    void showProvinces(List<AreaOpenVo> provinceList);

}

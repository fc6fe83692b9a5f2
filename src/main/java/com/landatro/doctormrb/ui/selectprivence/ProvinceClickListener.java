/*
 * Handles a tap on a province row. It stores the province name, which CityClickListener later
 * posts, and fills the city adapter with that province's child areas from getChilds.
 */
package com.landatro.doctormrb.ui.selectprivence;

import com.landatro.doctormrb.ui.selectprivence.bean.AreaOpenServiceVo;
import com.landatro.doctormrb.ui.selectprivence.b.OnAreaSelectListener;

import java.util.List;

class ProvinceClickListener implements OnAreaSelectListener {
    final SelectPrivenceActivity activity;

    ProvinceClickListener(SelectPrivenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        activity.selectedProvinceName = activity.provinces.get(position).getAreaNameCn();
        if (activity.provinces.size() > 0) {
            List<AreaOpenServiceVo> cityList = activity.provinces.get(position).getChilds();
            activity.cityAdapter.setData(cityList);
        }
    }
}

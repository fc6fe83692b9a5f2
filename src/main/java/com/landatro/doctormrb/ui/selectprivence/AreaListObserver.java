/*
 * Receives the area-list reply from the request that SelectPrivencePresenter.requestAreas
 * subscribes to, and hands the provinces to the presenter's view through showProvinces. The
 * LoadingObserver superclass handles onNext before the data is passed on.
 */
package com.landatro.doctormrb.ui.selectprivence;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.ui.selectprivence.bean.AreaOpenVo;

import java.util.List;

/**
 * 获取区域列表数据监听类
 */
class AreaListObserver extends LoadingObserver<BaseModel<List<AreaOpenVo>>> {
    final SelectPrivencePresenter presenter;

    AreaListObserver(SelectPrivencePresenter selectPrivencePresenter, Context context) {
        super(context);
        presenter = selectPrivencePresenter;
    }

    @Override
    public void onNext(BaseModel<List<AreaOpenVo>> listBaseModel) {
        super.onNext(listBaseModel);
        // A null reply or null data is skipped, so the province list keeps what it already shows.
        if (listBaseModel != null && listBaseModel.getData() != null) {
            presenter.getView().showProvinces(listBaseModel.getData());
        }
    }
}

/*
 * Sample model whose requestData wraps itself in a SampleSource and passes that, with the caller's
 * subscriber, to the inherited request method.
 */
package com.landatro.mvplib.mvp_sample;

import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BaseMvpModel;
import com.common.lib.rx.RxSubscriber;

public class SampleModel extends BaseMvpModel implements SampleModelApi{
    public SampleModel(BaseMvpActivity activity) {
        super(activity);
    }

    public void requestData(RxSubscriber subscriber){
        request(new SampleSource(this),subscriber);
    }
}

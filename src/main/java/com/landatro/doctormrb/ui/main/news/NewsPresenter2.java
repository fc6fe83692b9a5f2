package com.landatro.doctormrb.ui.main.news;

import com.landatro.mvplib.base.BaseModel2;
import com.trello.rxlifecycle2.components.support.RxFragment;

public class NewsPresenter2 extends BaseModel2 {

    /**
     * Only passes the lifecycle provider to BaseModel2 and adds no behaviour.
     */
    public NewsPresenter2(RxFragment lifecycleProvider) {
        super(lifecycleProvider);
    }

}

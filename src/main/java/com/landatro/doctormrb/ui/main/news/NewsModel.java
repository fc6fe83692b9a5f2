/*
 * News screen model with nothing of its own; all its behaviour is inherited from BaseMvpModel,
 * tied to the fragment's lifecycle.
 */
package com.landatro.doctormrb.ui.main.news;

import com.landatro.mvplib.base.BaseMvpModel;
import com.trello.rxlifecycle2.components.support.RxFragment;

public class NewsModel extends BaseMvpModel {

    /**
     * Only passes the lifecycle provider to BaseMvpModel and adds no behaviour.
     */
    public NewsModel(RxFragment lifecycleProvider) {
        super(lifecycleProvider);
    }

}

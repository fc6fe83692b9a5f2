/*
 * Builds a NewsModel only for a fragment host, because the activity overload of createModel
 * returns null; NewsFragment creates this presenter by passing itself as the RxFragment.
 */
package com.landatro.doctormrb.ui.main.news;

import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BasePresenter;
import com.trello.rxlifecycle2.components.support.RxFragment;

public class NewsPresenter extends BasePresenter<NewsListener, NewsModel> {

    public NewsPresenter(RxFragment rxFragment) {
        super(rxFragment);
    }

    @Override
    public NewsModel createModel(BaseMvpActivity baseMvpActivity) {
        return null;
    }

    @Override
    public NewsModel createModel(RxFragment rxFragment) {
        return new NewsModel(rxFragment);
    }
}

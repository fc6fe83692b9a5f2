package com.landatro.doctormrb.ui.main.news;

import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BasePresenter;
import com.trello.rxlifecycle2.components.support.RxFragment;

public class NewsPresenter extends BasePresenter<NewsListener, NewsPresenter2> {

    public NewsPresenter(RxFragment rxFragment) {
        super(rxFragment);
    }

    /**
     * Returns null because this presenter is built from a fragment, so only the RxFragment
     * overload supplies a model.
     */
    @Override
    public NewsPresenter2 createModel(BaseMvpActivity baseMvpActivity) {
        return null;
    }

    @Override
    public NewsPresenter2 createModel(RxFragment rxFragment) {
        return new NewsPresenter2(rxFragment);
    }
}

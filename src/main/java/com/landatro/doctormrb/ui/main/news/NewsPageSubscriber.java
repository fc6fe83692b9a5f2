/*
 * Handles one page of news messages. It stops the swipe-refresh spinner, then either ends
 * load-more once pageNum passes the stored page count, or stores the response's page count and
 * hands its list to showMessages. Errors stop the spinner too.
 */
package com.landatro.doctormrb.ui.main.news;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.ui.main.news.bean.MessageVo;
import com.landatro.doctormrb.ui.main.news.bean.PageInfoOfpatientNews;
import com.dorredor.baseframe.utils.StringUtils;

import java.util.List;

class NewsPageSubscriber extends LoadingObserver<BaseModel<PageInfoOfpatientNews>> {

    final NewsFragment fragment;

    NewsPageSubscriber(NewsFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onNext(BaseModel<PageInfoOfpatientNews> infoBaseModel) {
        super.onNext(infoBaseModel);
        List<MessageVo> list = null;
        fragment.swipeRefresh.setRefreshing(false);

        // pendingValue holds the page count from the previous response, as a string. Example: with
        // pages "3", pageNum 4 gives 4 > 3, so loadMoreEnd runs and this response is not shown,
        // while pageNum 3 is still shown. An empty value or "0" skips the check.
        if (!StringUtils.isEmpty(fragment.pendingValue) && Integer.parseInt(fragment.pendingValue) > 0 && fragment.pageNum > Integer.parseInt(fragment.pendingValue)) {
            //到达最底部
            fragment.adapter.loadMoreEnd();
        } else {
            if (null != infoBaseModel.getData()) {

                fragment.pendingValue = infoBaseModel.getData().getPages();
                list = infoBaseModel.getData().getList();
            }
            // With null data the list stays null and pendingValue is left as it was, so
            // showMessages receives null.
            fragment.showMessages(list);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        fragment.swipeRefresh.setRefreshing(false);
    }
}

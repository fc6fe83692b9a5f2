/*
 * Observer for the history request that extends a loading observer and routes each response to the
 * view. Good data goes to showList, and an isSSOError response sends its error message to
 * showError.
 */
package com.landatro.doctormrb.services.netrevisit.history;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.services.netrevisit.bean.ListFurthConsult;

import io.reactivex.disposables.Disposable;

import java.util.List;

class HistorySubscriber extends LoadingObserver<BaseModel<List<ListFurthConsult>>> {

   final HistoryPresenter presenter;

   HistorySubscriber(HistoryPresenter presenter, Context context) {
      super(context);
      this.presenter = presenter;
   }

   @Override
   public void onNext(BaseModel<List<ListFurthConsult>> model) {
      super.onNext(model);
      // A response that is neither isDataRight nor isSSOError reaches neither view method.
      if (model.isDataRight()) {
         presenter.getView().showList(model.getData());
      } else if (model.isSSOError()) {
         presenter.getView().showError(model.getErrMsg());
      }
   }

   /**
    * onError and onSubscribe only pass through to the loading observer.
    */
   @Override
   public void onError(Throwable e) {
      super.onError(e);
   }

   @Override
   public void onSubscribe(Disposable d) {
      super.onSubscribe(d);
   }
}

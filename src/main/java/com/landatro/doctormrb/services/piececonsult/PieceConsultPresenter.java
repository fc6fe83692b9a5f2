/*
 * Presenter for PieceConsultActivity with no actions of its own; it only builds a
 * PieceConsultModel from the activity.
 */
package com.landatro.doctormrb.services.piececonsult;

import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BasePresenter;

public class PieceConsultPresenter extends BasePresenter<Object, PieceConsultModel> {

    public PieceConsultPresenter(BaseMvpActivity context) {
        super(context);
    }

    @Override
    public PieceConsultModel createModel(BaseMvpActivity context) {
        return new PieceConsultModel(context);
    }

    /**
     * The fragment form returns null, because this presenter is constructed only from an activity.
     */
    @Override
    public PieceConsultModel createModel(com.trello.rxlifecycle2.components.support.RxFragment context) {
        return null;
    }

}

package com.landatro.doctormrb.services.piececonsult;

import com.landatro.mvplib.base.BaseMvpModel;
import com.landatro.mvplib.base.BaseMvpActivity;

/**
 * Has no requests of its own; it only passes the activity to BaseMvpModel.
 */
public class PieceConsultModel extends BaseMvpModel {

    public PieceConsultModel(BaseMvpActivity context) {
        super(context);
    }

}

package com.landatro.doctormrb.services.piececonsult;

import com.landatro.mvplib.base.BaseModel2;
import com.landatro.mvplib.base.BaseMvpActivity;

/**
 * Has no requests of its own; it only passes the activity to BaseModel2.
 */
public class PieceConsultModel extends BaseModel2 {

    public PieceConsultModel(BaseMvpActivity context) {
        super(context);
    }

}

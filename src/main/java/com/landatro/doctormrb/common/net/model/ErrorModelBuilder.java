/*
 * Builds a BaseModel that carries only this builder's error code and message, with its data left
 * null.
 */
package com.landatro.doctormrb.common.net.model;

public class ErrorModelBuilder {
    private String errCode;
    private String errMsg;

    public BaseModel toBaseModel() {
        BaseModel model = new BaseModel<>();
        model.setErrCode(errCode);
        model.setErrMsg(errMsg);
        return model;
    }
}

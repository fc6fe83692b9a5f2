/*
 * Carries two boolean flags, both false until set, as a serializable value; each flag has one
 * getter and one setter that only read or overwrite it, with no checks.
 */
package com.landatro.doctormrb.services.netrevisit.bean;

import java.io.Serializable;

public class CallVot implements Serializable
{
    /**
     * 是否可操作
     */
    private boolean operate;

    /**
     * 是否超出数量
     */
    private boolean isOverNum;

    public boolean isOperate ()
    {
        return operate;
    }

    public boolean isOverNum ()
    {
        return isOverNum;
    }

    public void setOperate (boolean operate)
    {
        this.operate = operate;
    }

    public void setOverNum (boolean isOverNum)
    {
        this.isOverNum = isOverNum;
    }
}

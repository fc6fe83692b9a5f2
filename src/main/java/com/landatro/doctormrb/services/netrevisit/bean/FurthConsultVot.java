/*
 * Groups three string flags, stored as text rather than booleans, with a list of NetRevisitVot
 * entries. Every accessor only stores or returns its field, so nothing is checked or defaulted and
 * unset values are null.
 */
package com.landatro.doctormrb.services.netrevisit.bean;

import java.io.Serializable;
import java.util.List;

public class FurthConsultVot implements Serializable
{
    /**
     * 是否存在擅长领域
     */
    private String exitsGoodField;

    /**
     * 是否存在说明
     */
    private String exitsInstruction;

    /**
     * Holds NetRevisitVot items despite the name; the setter keeps the caller's list reference
     * rather than a copy.
     */
    private List<NetRevisitVot> listFurthConsult;

    /**
     * 是否开通服务
     */
    private String openService;

    public String getExitsGoodField ()
    {
        return exitsGoodField;
    }

    public String getExitsInstruction ()
    {
        return exitsInstruction;
    }

    public List<NetRevisitVot> getListFurthConsult ()
    {
        return listFurthConsult;
    }

    public String getOpenService ()
    {
        return openService;
    }

    public void setExitsGoodField (String exitsGoodField)
    {
        this.exitsGoodField = exitsGoodField;
    }

    public void setExitsInstruction (String exitsInstruction)
    {
        this.exitsInstruction = exitsInstruction;
    }

    public void setListFurthConsult (List<NetRevisitVot> listFurthConsult)
    {
        this.listFurthConsult = listFurthConsult;
    }

    public void setOpenService (String openService)
    {
        this.openService = openService;
    }
}

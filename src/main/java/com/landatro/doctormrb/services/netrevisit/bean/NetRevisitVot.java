/*
 * Serializable holder that pairs a reservation period string with a list of follow-up consultation
 * entries, read and written through plain getters and setters.
 */
package com.landatro.doctormrb.services.netrevisit.bean;

import java.io.Serializable;
import java.util.List;

public class NetRevisitVot implements Serializable {

   /**
    * The flag strings "1" and "0" are static but not final, so assigning either anywhere changes
    * it for every reader.
    */
   public static String REMINED = "1";
   public static String NOTREMINED = "0";
   private String reservationPeriod;
   private List<ListFurthConsult> listFurthConsult;

   public List<ListFurthConsult> getListFurthConsult() {
      return listFurthConsult;
   }

   public String getReservationPeriod() {
      return reservationPeriod;
   }

   public void setListFurthConsult(List<ListFurthConsult> listFurthConsult) {
      this.listFurthConsult = listFurthConsult;
   }

   public void setReservationPeriod(String reservationPeriod) {
      this.reservationPeriod = reservationPeriod;
   }
}

/*
 * Serializable message made of a type string and a nested Parameter payload holding two id
 * strings. Both classes are plain holders with no checks, and every field stays null until it is
 * set.
 */
package com.landatro.mocire.hybird.bean;

import java.io.Serializable;

public class HybridData

	implements Serializable

{

	public static class Parameter

		implements Serializable

	{



		private String consultBillId;

		private String furthConsultOrderId;



		public String getConsultBillId()

		{

			return consultBillId;

		}



		public String getFurthConsultOrderId()

		{

			return furthConsultOrderId;

		}



		public void setConsultBillId(String consultBillId)

		{

			this.consultBillId = consultBillId;

		}



		public void setFurthConsultOrderId(String furthConsultOrderId)

		{

			this.furthConsultOrderId = furthConsultOrderId;

		}



		public Parameter()

		{

		}



		// Only the order id is stored; the second argument is ignored.

		public Parameter(String furthConsultOrderId, String ignored)

		{

			this.furthConsultOrderId = furthConsultOrderId;

		}

	}





	/**
	 * Held by reference, so later changes to the same Parameter object show up through getData.
	 */
	private Parameter data;

	private String type;



	public HybridData()

	{

	}



	public Parameter getData()

	{

		return data;

	}



	public String getType()

	{

		return type;

	}



	public void setData(Parameter parameter)

	{

		data = parameter;

	}



	public void setType(String type)

	{

		this.type = type;

	}





	/**
	 * Same result as the no-argument constructor followed by setType and setData.
	 */
	public HybridData(String type, Parameter parameter)

	{

		this.type = type;

		data = parameter;

	}

}

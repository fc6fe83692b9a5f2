/*
 * Serializable input for picture selection: a count and a list of source types.
 */
package com.landatro.mocire.hybird.bean;

import java.io.Serializable;
import java.util.List;

public class SelectPicInputData

	implements Serializable

{



	/**
	 * Held as text; nothing here parses it as a number.
	 */
	private String count;

	private List<String> sourceType;



	public SelectPicInputData()

	{

	}



	public String getCount()

	{

		return count;

	}



	public List<String> getSourceType()

	{

		return sourceType;

	}



	public void setCount(String count)

	{

		this.count = count;

	}



	/**
	 * Stores the list reference itself, so later changes to the caller's list show through.
	 */
	public void setSourceType(List<String> list)

	{

		sourceType = list;

	}

}

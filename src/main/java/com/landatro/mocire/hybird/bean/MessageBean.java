/*
 * Serializable message of five strings: action, callbackId, hander, listenerName and parameters.
 * It holds no logic; every field starts null and each setter stores its value as given.
 */
package com.landatro.mocire.hybird.bean;

import java.io.Serializable;

public class MessageBean

	implements Serializable

{



	private String action;

	private String callbackId;

	private String hander;

	private String listenerName;

	/**
	 * Kept as one string; nothing here splits or parses it.
	 */
	private String parameters;



	public MessageBean()

	{

	}



	public String getAction()

	{

		return action;

	}



	public String getCallbackId()

	{

		return callbackId;

	}



	public String getHander()

	{

		return hander;

	}



	public String getListenerName()

	{

		return listenerName;

	}



	public String getParameters()

	{

		return parameters;

	}



	public void setAction(String action)

	{

		this.action = action;

	}



	public void setCallbackId(String callbackId)

	{

		this.callbackId = callbackId;

	}



	public void setHander(String hander)

	{

		this.hander = hander;

	}



	public void setListenerName(String listenerName)

	{

		this.listenerName = listenerName;

	}



	public void setParameters(String parameters)

	{

		this.parameters = parameters;

	}

}

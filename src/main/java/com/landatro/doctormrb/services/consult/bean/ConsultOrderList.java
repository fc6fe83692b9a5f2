/*
 * Holds a list of OrderViewVo entries together with page-position fields, and isDataNull tells
 * callers whether there is any entry to show. Every page field is a String except hasNextPage,
 * which is a boolean that defaults to false. Instances can be written with Java serialization, so
 * the list and every entry in it must be serializable too; String, ArrayList and OrderViewVo all
 * are. Nothing here checks that the page fields agree with each other or with the list size.
 */
package com.landatro.doctormrb.services.consult.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Description: ConsultOrderList
 */
public class ConsultOrderList implements Serializable {

	private String consultTypeName;
	private String endRow;
	private String firstPage;
	/**
	 * The only page flag kept as a primitive boolean, so it reads false rather than null when it
	 * was never set.
	 */
	private boolean hasNextPage;
	private String hasPreviousPage;
	private String isFirstPage;
	private String isLastPage;
	private String lastPage;
	/**
	 * Stored and returned as the same reference, so changes a caller makes to the list show up in
	 * this object.
	 */
	private ArrayList<OrderViewVo> list;
	private String navigateFirstPage;
	private String navigateLastPage;
	private String navigatePages;
	/**
	 * Holds page numbers as strings, unlike ScheduleConfigList, which keeps them as Integer
	 * values.
	 */
	private ArrayList<String> navigatepageNums;
	private String nextPage;
	private String pageNum;
	private String pageSize;
	private String pages;
	private String prePage;
	private String size;
	private String startRow;
	private String total;

	/**
	 * Leaves every reference field null and hasNextPage false.
	 */
	public ConsultOrderList() {
	}

	public String getEndRow() {
		return endRow;
	}

	public String getFirstPage() {
		return firstPage;
	}

	/**
	 * Uses a get prefix for the boolean flag, where ScheduleConfigList uses isHasNextPage for the
	 * same field.
	 */
	public boolean getHasNextPage() {
		return hasNextPage;
	}

	public String getHasPreviousPage() {
		return hasPreviousPage;
	}

	public String getIsFirstPage() {
		return isFirstPage;
	}

	public String getIsLastPage() {
		return isLastPage;
	}

	public String getLastPage() {
		return lastPage;
	}

	/**
	 * Returns the stored list itself rather than a copy, and it can be null.
	 */
	public ArrayList<OrderViewVo> getList() {
		return list;
	}

	public String getNavigateFirstPage() {
		return navigateFirstPage;
	}

	public String getNavigateLastPage() {
		return navigateLastPage;
	}

	public String getNavigatePages() {
		return navigatePages;
	}

	public ArrayList<String> getNavigatepageNums() {
		return navigatepageNums;
	}

	public String getNextPage() {
		return nextPage;
	}

	public String getPageNum() {
		return pageNum;
	}

	public String getPageSize() {
		return pageSize;
	}

	public String getPages() {
		return pages;
	}

	public String getPrePage() {
		return prePage;
	}

	public String getSize() {
		return size;
	}

	public String getStartRow() {
		return startRow;
	}

	public String getTotal() {
		return total;
	}

	/**
	 * Treats a missing list and an empty list alike, so a list holding 3 entries gives false,
	 * while null or 0 entries gives true.
	 */
	public boolean isDataNull() {
		// The null test must come first, because the short-circuit || skips size() on null and so
		// avoids a NullPointerException.
		if (list == null || list.size() == 0) {
			return true;
		}
		return false;
	}

	public void setEndRow(String endRow) {
		this.endRow = endRow;
	}

	public void setFirstPage(String firstPage) {
		this.firstPage = firstPage;
	}

	public void setHasNextPage(boolean hasNextPage) {
		this.hasNextPage = hasNextPage;
	}

	public void setHasPreviousPage(String hasPreviousPage) {
		this.hasPreviousPage = hasPreviousPage;
	}

	public void setIsFirstPage(String isFirstPage) {
		this.isFirstPage = isFirstPage;
	}

	public void setIsLastPage(String isLastPage) {
		this.isLastPage = isLastPage;
	}

	public void setLastPage(String lastPage) {
		this.lastPage = lastPage;
	}

	/**
	 * Keeps the caller's list as given, so later edits to that list change what isDataNull
	 * reports.
	 */
	public void setList(ArrayList<OrderViewVo> list) {
		this.list = list;
	}

	public void setNavigateFirstPage(String navigateFirstPage) {
		this.navigateFirstPage = navigateFirstPage;
	}

	public void setNavigateLastPage(String navigateLastPage) {
		this.navigateLastPage = navigateLastPage;
	}

	public void setNavigatePages(String navigatePages) {
		this.navigatePages = navigatePages;
	}

	public void setNavigatepageNums(ArrayList<String> navigatepageNums) {
		this.navigatepageNums = navigatepageNums;
	}

	public void setNextPage(String nextPage) {
		this.nextPage = nextPage;
	}

	public void setPageNum(String pageNum) {
		this.pageNum = pageNum;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public void setPages(String pages) {
		this.pages = pages;
	}

	public void setPrePage(String prePage) {
		this.prePage = prePage;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public void setStartRow(String startRow) {
		this.startRow = startRow;
	}

	public void setTotal(String total) {
		this.total = total;
	}
}

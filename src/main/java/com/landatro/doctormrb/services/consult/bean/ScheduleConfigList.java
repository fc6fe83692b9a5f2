/*
 * Holds a list of DoctorAppointment entries alongside page-position fields, in the same shape as
 * ConsultOrderList but without a total field. Page numbers are Strings, except hasNextPage, which
 * is a boolean, and navigatepageNums, which holds Integer values. Callers either fill every field
 * at once through the nineteen-argument constructor or build an empty object and use the setters.
 * toString prints every field, nesting each appointment's own toString.
 */
package com.landatro.doctormrb.services.consult.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Description: ScheduleConfigList
 */
public class ScheduleConfigList implements Serializable {

	private String endRow;
	private String firstPage;
	/**
	 * Defaults to false when it is never set, unlike the String flags beside it, which default to
	 * null.
	 */
	private boolean hasNextPage;
	private String hasPreviousPage;
	private String isFirstPage;
	private String isLastPage;
	private String lastPage;
	/**
	 * Stored and returned by reference, so edits made through getList change this object.
	 */
	private ArrayList<DoctorAppointment> list;
	/**
	 * Holds Integer page numbers, whereas ConsultOrderList keeps its matching list as strings;
	 * converting between the two needs an explicit mapping step.
	 */
	private ArrayList<Integer> navigatepageNums;
	private String navigateFirstPage;
	private String navigateLastPage;
	private String navigatePages;
	private String nextPage;
	private String pageNum;
	private String pageSize;
	private String pages;
	private String prePage;
	private String size;
	private String startRow;

	/**
	 * Leaves every reference field null and hasNextPage false.
	 */
	public ScheduleConfigList() {
	}

	public String getEndRow() {
		return endRow;
	}

	public String getFirstPage() {
		return firstPage;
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
	 * Returns the live list, not a copy, and it can be null.
	 */
	public ArrayList<DoctorAppointment> getList() {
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

	public ArrayList<Integer> getNavigatepageNums() {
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

	/**
	 * Uses the is prefix for this boolean, which differs from getHasNextPage in ConsultOrderList.
	 */
	public boolean isHasNextPage() {
		return hasNextPage;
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

	public void setList(ArrayList<DoctorAppointment> list) {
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

	/**
	 * Keeps the caller's list reference as given.
	 */
	public void setNavigatepageNums(
			ArrayList<Integer> navigatepageNums) {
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

	/**
	 * ArrayList.toString calls toString on each element, so every DoctorAppointment is printed
	 * inline; a null list or null element prints as null rather than throwing.
	 */
	@Override
	public String toString() {
		return "ScheduleConfigList{" +
				"endRow='" + endRow + '\'' +
				", firstPage='" + firstPage + '\'' +
				", hasNextPage=" + hasNextPage +
				", hasPreviousPage='" + hasPreviousPage + '\'' +
				", isFirstPage='" + isFirstPage + '\'' +
				", isLastPage='" + isLastPage + '\'' +
				", lastPage='" + lastPage + '\'' +
				", list=" + list +
				", navigatepageNums=" + navigatepageNums +
				", navigateFirstPage='" + navigateFirstPage + '\'' +
				", navigateLastPage='" + navigateLastPage + '\'' +
				", navigatePages='" + navigatePages + '\'' +
				", nextPage='" + nextPage + '\'' +
				", pageNum='" + pageNum + '\'' +
				", pageSize='" + pageSize + '\'' +
				", pages='" + pages + '\'' +
				", prePage='" + prePage + '\'' +
				", size='" + size + '\'' +
				", startRow='" + startRow + '\'' +
				'}';
	}

	/**
	 * Takes nineteen positional arguments in field declaration order, and most neighbouring ones
	 * are Strings, so passing two of them in swapped order still compiles and silently fills the
	 * wrong fields.
	 */
	public ScheduleConfigList(String endRow, String firstPage, boolean hasNextPage,
							  String hasPreviousPage, String isFirstPage, String isLastPage, String lastPage,
							  ArrayList<DoctorAppointment> list, ArrayList<Integer> navigatepageNums,
							  String navigateFirstPage, String navigateLastPage, String navigatePages,
							  String nextPage, String pageNum, String pageSize, String pages,
							  String prePage, String size, String startRow) {
		this.endRow = endRow;
		this.firstPage = firstPage;
		this.hasNextPage = hasNextPage;
		this.hasPreviousPage = hasPreviousPage;
		this.isFirstPage = isFirstPage;
		this.isLastPage = isLastPage;
		this.lastPage = lastPage;
		// Both lists are stored by reference, so the caller and this object share them from here
		// on.
		this.list = list;
		this.navigatepageNums = navigatepageNums;
		this.navigateFirstPage = navigateFirstPage;
		this.navigateLastPage = navigateLastPage;
		this.navigatePages = navigatePages;
		this.nextPage = nextPage;
		this.pageNum = pageNum;
		this.pageSize = pageSize;
		this.pages = pages;
		this.prePage = prePage;
		this.size = size;
		this.startRow = startRow;
	}
}

/*
 * Holds one page of MessageVo results together with its paging data as a Serializable bean. Row,
 * page and count values are all Strings. Four paging facts are booleans, and the page-number strip
 * is a List of Integer. Nothing here derives one field from another, so pageNum, the has-next and
 * has-previous flags and the first-page and last-page flags are only as consistent as whoever sets
 * them.
 */
package com.landatro.doctormrb.ui.main.news.bean;

import java.io.Serializable;
import java.util.List;

public class PageInfoOfpatientNews implements Serializable {

    private String endRow;
    private String firstPage;
    /**
     * These four booleans are independent of the String page numbers, and no setter updates one
     * from the other.
     */
    private boolean hasNextPage;
    private boolean hasPreviousPage;
    /**
     * The String field firstPage and this boolean share one setter name, setFirstPage, so the
     * argument type decides which field is written. lastPage and isLastPage work the same way.
     */
    private boolean isFirstPage;
    private boolean isLastPage;
    private String lastPage;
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
    private String total;
    /**
     * Both lists are kept by reference: the setters store the list they receive and the getters
     * return that same object, not a copy.
     */
    private List<MessageVo> list;
    private List<Integer> navigatepageNums;

    public String getEndRow() {
        return endRow;
    }

    public String getFirstPage() {
        return firstPage;
    }

    public String getLastPage() {
        return lastPage;
    }

    /**
     * This returns the stored reference, which is null until setList is called, so callers that
     * iterate it need a null check.
     */
    public List<MessageVo> getList() {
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

    public List<Integer> getNavigatepageNums() {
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
     * This reads the boolean flag, while getFirstPage returns the String firstPage field.
     */
    public boolean isFirstPage() {
        return isFirstPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public boolean isHasPreviousPage() {
        return hasPreviousPage;
    }

    public boolean isLastPage() {
        return isLastPage;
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

    public void setHasPreviousPage(boolean hasPreviousPage) {
        this.hasPreviousPage = hasPreviousPage;
    }

    /**
     * Because the parameter is boolean, this overload writes isLastPage. setLastPage(String)
     * further down writes lastPage instead.
     */
    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public void setList(List<MessageVo> list) {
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

    public void setNavigatepageNums(List<Integer> navigatepageNums) {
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

    /**
     * This boolean overload sets the isFirstPage flag. setFirstPage(String) above sets the
     * firstPage field instead, so a call with a literal true and a call with "1" change different
     * fields.
     */
    public void setFirstPage(boolean firstPage) {
        isFirstPage = firstPage;
    }

    public void setLastPage(String lastPage) {
        this.lastPage = lastPage;
    }
}

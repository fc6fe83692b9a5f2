/*
 * Reports whether the scrollable view supplied by a ScrollableContainer is at its top, and
 * forwards fling gestures to it. Both operations dispatch on the concrete view type: adapter or
 * list view, ScrollView, RecyclerView or WebView. A container must be set through
 * setCurrentScrollableContainer before isScrolledToTop is called. The view is fetched from the
 * container on every call, so the container may swap it between calls.
 */
package com.landatro.doctormrb.view;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollableHelper {
  private ScrollableContainer scrollableContainer;
  /**
   * The SDK level is read once, when the helper is created, and decides how list views are flung.
   */
  private int sdkVersion = Build.VERSION.SDK_INT;

  private View getCurrentScrollableView() {
    if (scrollableContainer == null) {
      return null;
    }
    return scrollableContainer.getScrollableView();
  }

  /**
   * 作用：放置一个child ScrollableContainer
   */
  public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
    this.scrollableContainer = scrollableContainer;
  }

  public boolean isScrolledToTop() {
    View scrollableView = getCurrentScrollableView();
    if (scrollableView == null) {
      // Thrown both when no container is set and when the container returns a null view.
      throw new NullPointerException("You should call ScrollableHelper.setCurrentScrollableContainer() to set ScrollableContainer.");
    }
    // AdapterView is tested first, so list and grid views take this path.
    if (scrollableView instanceof AdapterView) {
      return isAdapterViewAtTop((AdapterView) scrollableView);
    } else if (scrollableView instanceof ScrollView) {
      return isScrollViewAtTop((ScrollView) scrollableView);
    } else if (scrollableView instanceof RecyclerView) {
      return isRecyclerViewAtTop((RecyclerView) scrollableView);
    } else if (scrollableView instanceof WebView) {
      return isWebViewAtTop((WebView) scrollableView);
    } else {
      throw new IllegalStateException("scrollableView must be a instance of AdapterView|ScrollView|RecyclerView");
    }
  }

  private boolean isRecyclerViewAtTop(RecyclerView recyclerView) {
    if (null != recyclerView) {
      RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
      // Only LinearLayoutManager and its subclasses are handled. Any other layout manager, or
      // none, falls through to false.
      if (layoutManager instanceof LinearLayoutManager) {
        int firstCompletelyVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        View topChildView = recyclerView.getChildAt(0);
        // A view with no laid-out children, such as an empty list, counts as being at the top.
        if (null == topChildView) {
          return true;
        }
        // The view is at the top when position 0 is first on screen and its view starts exactly at
        // the top edge. First position 0 with top 0 gives true, while top -12 after a small scroll
        // gives false.
        if (firstCompletelyVisibleItemPosition == 0 &&
                (topChildView.getTop() == 0)) {
          return true;
        }
      }
    }
    return false;
  }

  private boolean isAdapterViewAtTop(AdapterView adapterView) {
    if (null != adapterView) {
      int firstVisiblePosition = adapterView.getFirstVisiblePosition();
      View topChildView = adapterView.getChildAt(0);
      if (null == topChildView) {
        return true;
      }
      if (firstVisiblePosition == 0 &&
              (topChildView.getTop() == 0)) {
        return true;
      }

    }
    return false;
  }

  private boolean isScrollViewAtTop(ScrollView scrollView) {
    if (null != scrollView) {
      // Any scroll offset at or below zero counts as the top.
      return scrollView.getScrollY() <= 0;
    }
    return false;
  }

  private boolean isWebViewAtTop(WebView webView) {
    if (null != webView) {
      return webView.getScrollY() <= 0;
    }
    return false;
  }

  /**
   * Lint's NewApi check is suppressed because AbsListView.fling needs API 21. The runtime check
   * below calls it only on Lollipop or later, and otherwise falls back to smoothScrollBy with the
   * given distance and duration.
   */
  @SuppressLint("NewApi")
  public void flingScrollableView(int velocityY, int scrollY, int duration) {
    View scrollableView = getCurrentScrollableView();
    // A null view, or a type none of the branches match, makes this call do nothing.
    if (scrollableView instanceof AbsListView) {
      AbsListView absListView = (AbsListView) scrollableView;
      if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
        absListView.fling(velocityY);
      } else {
        absListView.smoothScrollBy(scrollY, duration);
      }
    } else if (scrollableView instanceof ScrollView) {
      ScrollView scrollView = (ScrollView) scrollableView;
      scrollView.fling(velocityY);
    } else if (scrollableView instanceof RecyclerView) {
      RecyclerView recyclerView = (RecyclerView) scrollableView;
      // Only vertical velocity is passed on. Horizontal velocity is zero for RecyclerView and
      // WebView.
      recyclerView.fling(0, velocityY);
    } else if (scrollableView instanceof WebView) {
      WebView webView = (WebView) scrollableView;
      webView.flingScroll(0, velocityY);
    }
  }

  public interface ScrollableContainer {
    View getScrollableView();//返回ScrollableContainer本身(自己保存的滚动视图实例)
  }

}

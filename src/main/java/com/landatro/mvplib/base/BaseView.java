/*
 * Empty generic interface that BasePresenter implements with its view type.
 */
package com.landatro.mvplib.base;

public interface BaseView<V> {
}

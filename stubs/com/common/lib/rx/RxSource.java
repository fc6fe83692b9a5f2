package com.common.lib.rx;

import io.reactivex.Observable;

/**
 * Stand-in for the outside rx helper library (com.common.lib.rx, no known published name): the
 * source of a request's stream, made when the request is subscribed.
 */
public interface RxSource<T> {

    Observable<T> create();
}

package com.common.lib.rx;

import io.reactivex.Observer;

/**
 * Stand-in for the outside rx helper library (see RxSource): the receiver of a request's results.
 */
public interface RxSubscriber<T> extends Observer<T> {
}

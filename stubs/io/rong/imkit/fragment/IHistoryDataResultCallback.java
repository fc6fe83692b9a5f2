/* Stand-in for the RongCloud IM kit (in-process, see io.rong.imlib.RongIMClient): the answer to a history request of the conversation view. */
package io.rong.imkit.fragment;

public interface IHistoryDataResultCallback<T> {
    void onResult(T data);

    void onError();
}

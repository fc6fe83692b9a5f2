package com.lzy.okgo.adapter;

/**
 * Part of the OkGo stand-in (see com.lzy.okgo.OkGo): turns a prepared call into the form the
 * caller wants (e.g. an Observable, see com.lzy.okrx2.adapter.ObservableBody).
 */
public interface CallAdapter<T, R> {

    R adapt(Call<T> call);
}

/*
 * Lazily created singleton that meets the ActivityHandler interface by passing each call to a
 * single ActivityDelegate. The delegate is made once in the private constructor, so every caller
 * shares its state.
 */
package com.landatro.doctormrb.common.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import lib.core.ui.activity.ActivityHandler;
import lib.module.app.ActivityDelegate;

public class ActivityHelper implements ActivityHandler {
    private volatile static ActivityHelper instance;
    /**
     * Created only in the constructor and never replaced, so isReady reports the state that
     * onCreate calls build up.
     */
    private ActivityDelegate delegate;
    private ActivityHelper(){
        delegate=new ActivityDelegate();
    }
    /**
     * Uses double-checked locking on the volatile field so that only one delegate is ever created.
     */
    public static ActivityHelper getInstance(){
        if(instance==null){
            synchronized (ActivityHelper.class){
                if(instance==null){
                    instance=new ActivityHelper();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean isReady() {
        return delegate.isReady();
    }

    @Override
    public void onCreate(Activity activity, Bundle bundle) {
        delegate.onCreate(activity,bundle);
    }



}

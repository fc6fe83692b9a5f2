/*
 * Non-instantiable holder of one nested interface that screens implement to end their loading
 * state.
 */
package com.landatro.doctormrb.untils;

/**
 * Load-state callbacks of the screens.
 */
public final class LoadStateHelper {

    private LoadStateHelper() {
    }

    /** A screen that can end its loading state. */
    public interface LoadStateListener {
        void hideLoading();
    }
}

/*
 * Appends ".action.REACTNATIVE" to an action, so "login" becomes "login.action.REACTNATIVE".
 */
package app.util;

/**
 * 加上固定的后缀
 */
public class ReactNativeActions {
    public static String reactNativeAction(String action) {
        return action + ".action.REACTNATIVE";
    }
}

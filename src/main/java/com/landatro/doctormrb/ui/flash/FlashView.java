/*
 * Empty view contract for the splash screen. FlashActivity implements it to fit the MVP generics.
 */
package com.landatro.doctormrb.ui.flash;

public interface FlashView {

}

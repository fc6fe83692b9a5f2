/*
 * Extends Glide's AppGlideModule without overriding anything, so all options keep their defaults.
 */
package com.landatro.doctormrb.common;

public class CommAppGlideModule extends com.bumptech.glide.module.AppGlideModule {

}

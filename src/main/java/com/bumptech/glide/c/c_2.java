/*
 * Deprecated contract that joins f_2 and b_2 and adds one Registry callback and one d_2 builder
 * callback.
 */
package com.bumptech.glide.c;

import android.content.Context;

import com.bumptech.glide.Registry;

@Deprecated
public interface c_2 extends f_2,b_2 {
    void a(Context context, com.bumptech.glide.b_2 glide, Registry registry);

    void a(Context context, com.bumptech.glide.d_2 builder);
}

/*
 * Implements the Registry callback as an empty body, which subclasses of f_2 may override.
 */
package com.bumptech.glide.c;

import android.content.Context;

import com.bumptech.glide.Registry;

public abstract class d_2 implements f_2 {

    public void a(Context context, com.bumptech.glide.b_2 glide, Registry registry) {
    }
}

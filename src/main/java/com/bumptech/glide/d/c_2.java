/*
 * Caches one B instance for each triple of data, resource and transcode classes in a b.e.b_2 store
 * that is locked on itself. A null path is stored as the sentinel a. A lookup therefore returns a
 * for a triple recorded without a path and null for a triple never recorded. Lookups reuse one
 * spare k held in c.
 */
package com.bumptech.glide.d;

import com.bumptech.glide.load.c.e.g_2;
import com.bumptech.glide.load.engine.B;
import com.bumptech.glide.load.engine.k;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class c_2 {

    private static final B<?, ?, ?> a;
    private final AtomicReference<com.bumptech.glide.f.k> c = new AtomicReference<com.bumptech.glide.f.k>();
    private final b.e.b_2<com.bumptech.glide.f.k, B<?, ?, ?>> b = new b.e.b_2<com.bumptech.glide.f.k, B<?, ?, ?>>();

    static {

        // Builds the sentinel only from Object classes and an empty path list; this class only
        // stores it and compares it with equals.
        Class dataClass = Object.class;
        Class resourceClass = Object.class;
        Class transcodeClass = Object.class;
        List paths = Collections.emptyList();
        g_2 resourceDecoder = new g_2<>();
        k path = new k<>(dataClass, resourceClass, transcodeClass,
                paths, resourceDecoder, null);
        Class dataClass2 = Object.class;
        Class resourceClass2 = Object.class;
        Class transcodeClass2 = Object.class;
        List paths2 = Collections.singletonList(path);
        a = new B<>(dataClass2, resourceClass2,
                transcodeClass2, paths2, null);
    }

    /**
     * Takes the spare k out of c, or allocates a new one when another caller holds it, then
     * overwrites its three classes.
     */
    private com.bumptech.glide.f.k b(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass)
    {
        com.bumptech.glide.f.k key = this.c.getAndSet(null);
        if (key == null) {
            key = new com.bumptech.glide.f.k();
        }
        key.a(dataClass, resourceClass, transcodeClass);
        return key;
    }

    /**
     * True when put was given a null path for the triple, because put stored the sentinel in that
     * case.
     */
    public boolean a(B<?, ?, ?> path){
        return a.equals(path);
    }

    public <Data, TResource, Transcode> B<Data, TResource, Transcode> a(Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass)
    {
        com.bumptech.glide.f.k key = b(dataClass, resourceClass, transcodeClass);
        B path;
        synchronized (b) {
            path = b.get(key);
        }
        // Hands the key back to c for the next lookup. This works because stored entries never
        // share it.
        c.set(key);
        return path;
    }

    public void a(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, B<?, ?, ?> path) {
        synchronized (b) {
            // Each entry gets a fresh k, so later rewrites of the recycled key cannot change a
            // stored key.
            b.put(new com.bumptech.glide.f.k(dataClass, resourceClass, transcodeClass), path == null ? a : path);
        }
    }
}

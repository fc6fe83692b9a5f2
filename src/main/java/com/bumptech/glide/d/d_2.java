/*
 * Caches a list of classes for each triple of classes in a b.e.b_2 store that is locked on itself,
 * reusing one spare k from a for lookups. A null result means the triple was never stored or was
 * stored with null.
 */
package com.bumptech.glide.d;

import com.bumptech.glide.f.k;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class d_2
{
    private final b.e.b_2<k, List<Class<?>>> b = new b.e.b_2<k, List<Class<?>>>();
    private final AtomicReference<k> a = new AtomicReference<k>();

    public List<Class<?>> a(Class<?> first, Class<?> second, Class<?> third)
    {
        // getAndSet hands the spare key to only one caller at a time; any other caller allocates
        // its own.
        k key = this.a.getAndSet(null);
        if (key == null) {
            key = new k(first, second, third);
        } else {
            key.a(first, second, third);
        }
        List<Class<?>> list;
        synchronized (b) {
            list = b.get(key);
        }
        a.set(key);
        return list;
    }

    public void a(Class<?> first, Class<?> second, Class<?> third, List<Class<?>> list)
    {
        synchronized (b) {
            // Stores under a fresh k, never under the recycled lookup key.
            b.put(new k(first, second, third), list);
        }
    }
}

/*
 * Keeps encoders in registration order and returns the first whose registered resource class is
 * the queried class or a supertype of it, or null when none matches.
 */
package com.bumptech.glide.d;

import com.bumptech.glide.load.m;

import java.util.ArrayList;
import java.util.List;

public class f_2
{
    private final List<a_2<?>> a = new ArrayList();

    public synchronized <Z> void a(Class<Z> resourceClass, m<Z> encoder) {
        a.add(new a_2(resourceClass, encoder));
    }

    /**
     * Registration order decides overlaps. With Object registered before String, a query for
     * String returns the Object encoder.
     */
    public synchronized <Z> m<Z> a(Class<Z> resourceClass)
    {
        int size = this.a.size();
        m<Z> encoder = null;
        for (int i = 0; i < size; i++)
        {
            a_2<?> entry = this.a.get(i);
            if (entry.a(resourceClass))
            {
                encoder = (m<Z>) entry.b;
                break;
            }
        }
        return encoder;
    }

    private static final class a_2<T>
    {
        final m<T> b;
        private final Class<T> a;

        a_2(Class<T> resourceClass, m<T> encoder)
        {
            this.a = resourceClass;
            this.b = encoder;
        }

        boolean a(Class<?> resourceClass) {
            return this.a.isAssignableFrom(resourceClass);
        }
    }
}

/*
 * Registers factories under named buckets and answers queries by walking the buckets in priority
 * order, and each bucket's entries in insertion order. List a holds the bucket order and map b the
 * entries of each bucket. Every public method is synchronized on the instance. An entry matches
 * when its model class is the queried model class or a supertype of it, and the queried data class
 * is the entry's data class or a supertype of it.
 */
package com.bumptech.glide.d;

import com.bumptech.glide.load.l;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class e_2 {

    private final List<String> a = new ArrayList<>();
    private final Map<String, List<a_2<?, ?>>> b = new HashMap();

    /**
     * Puts the given buckets first, in the given order, then appends earlier buckets not named,
     * keeping their old order. For example, old [x, y, z] with [z, w] gives [z, w, x, y]. A name
     * repeated in the argument is added twice, so queries then visit that bucket twice.
     */
    public synchronized void a(List<String> bucketPriorityList) {
        List<String> previousOrder = new ArrayList(this.a);
        this.a.clear();

        for (String bucket : bucketPriorityList) {
            this.a.add(bucket);
        }

        for (String bucket : previousOrder) {
            if (!bucketPriorityList.contains(bucket)) {
                this.a.add(bucket);
            }
        }

    }

    /**
     * Collects the distinct data classes of matching entries, keeping the first occurrence. For
     * example, entries (Object, String) and (Integer, String) queried with (Integer, CharSequence)
     * yield [String].
     */
    public synchronized <T, R> List<Class<R>> b(Class<T> modelClass, Class<R> dataClass) {
        List<Class<R>> result = new ArrayList();

        for (String bucket : this.a) {
            List entries = (List) this.b.get(bucket);
            if (entries != null) {
                for (a_2<?, ?> entry : (List<a_2<?, ?>>) entries) {
                    if (entry.a(modelClass, dataClass) && !result.contains((Class<R>) entry.b)) {
                        result.add((Class<R>) entry.b);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Unlike b, keeps every matching factory, duplicates included. Buckets listed in a that have
     * no entries are skipped.
     */
    public synchronized <T, R> List<l<T, R>> a(Class<T> modelClass, Class<R> dataClass) {
        List<l<T, R>> result = new ArrayList();

        for (String bucket : this.a) {
            List entries = (List) this.b.get(bucket);
            if (entries != null) {
                for (a_2<?, ?> entry : (List<a_2<?, ?>>) entries) {
                    if (entry.a(modelClass, dataClass)) {
                        result.add((l<T, R>) entry.c);
                    }
                }
            }
        }

        return result;
    }

    public synchronized <T, R> void a(String bucket, l<T, R> factory, Class<T> modelClass, Class<R> dataClass) {
        this.a(bucket).add(new a_2(modelClass, dataClass, factory));
    }

    /**
     * An unknown bucket is appended at the lowest priority and given an empty entry list.
     */
    private synchronized List<a_2<?, ?>> a(String bucket) {
        if (!this.a.contains(bucket)) {
            this.a.add(bucket);
        }

        List<a_2<?, ?>> entries = (List) this.b.get(bucket);
        if (entries == null) {
            entries = new ArrayList();
            this.b.put(bucket, entries);
        }

        return (List) entries;
    }

    private static class a_2<T, R> {
        private final Class<T> a;
        final Class<R> b;
        final l<T, R> c;

        public a_2(Class<T> modelClass, Class<R> dataClass, l<T, R> factory) {
            this.a = modelClass;
            this.b = dataClass;
            this.c = factory;
        }

        public boolean a(Class<?> modelClass, Class<?> dataClass) {
            return this.a.isAssignableFrom(modelClass) && dataClass.isAssignableFrom(this.b);
        }
    }
}

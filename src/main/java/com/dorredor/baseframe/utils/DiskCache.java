/*
 * Stores each key in its own file, made of an 8-byte expiry header (epoch milliseconds, or -1 for
 * never) followed by the payload. The payload is Java-serialized bytes for objects and UTF-8 text
 * for strings. The single instance is created lazily from the holder's cache directory. All file
 * access goes through the synchronized write, read and remove methods.
 */
package com.dorredor.baseframe.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Key/value cache in files under the app's cache directory ("DiskCache/"). Each entry keeps its
 * expiry time; a negative save time means it never expires. Objects must be Serializable.
 */
public final class DiskCache {

    /**
     * volatile makes double-checked locking in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile DiskCache instance;
    private final File dir;

    private DiskCache(File dir) {
        this.dir = dir;
    }

    public static DiskCache getInstance() {
        if (instance == null) {
            synchronized (DiskCache.class) {
                if (instance == null) {
                    // Needs AppContextHolder to be set before the first call; later calls reuse
                    // this directory.
                    instance = new DiskCache(new File(AppContextHolder.get().getCacheDir(), "DiskCache"));
                }
            }
        }
        return instance;
    }

    /** Stores value for saveTime seconds (negative: for ever); a null value removes the key. */
    public void putObject(String key, Object value, int saveTime) {
        if (value == null) {
            remove(key);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // A value that is not Serializable fails here with ClassCastException, and nothing is
            // written.
            out.writeObject((Serializable) value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        write(key, bytes.toByteArray(), saveTime);
    }

    public Object getObject(String key) {
        byte[] data = read(key);
        if (data == null) return null;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            // Deserializing happens outside the lock. An entry that cannot be read back, for
            // example because its class has changed, is deleted and reported as absent.
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            remove(key);
            return null;
        }
    }

    public void putString(String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        try {
            // Strings are always saved with -1, so they never expire.
            write(key, value.getBytes("UTF-8"), -1);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getString(String key) {
        byte[] data = read(key);
        try {
            // A missing, expired or unreadable entry gives null.
            return data == null ? null : new String(data, "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    /** Removes every entry. */
    public synchronized void clear() {
        // listFiles returns null when the directory does not exist yet, which is treated as
        // nothing to clear.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    public synchronized void remove(String key) {
        fileOf(key).delete();
    }

    private File fileOf(String key) {
        // The file name is the key's hashCode plus the key with unsafe characters turned into '_'.
        // For example, "a/b" becomes hash + "_a_b". The hash prefix keeps keys that sanitize
        // alike, such as "a/b" and "a:b", apart unless their hashes collide. A null key throws
        // NullPointerException.
        return new File(dir, String.valueOf(key.hashCode()) + "_" + key.replaceAll("[^A-Za-z0-9_.-]", "_"));
    }

    private synchronized void write(String key, byte[] data, int saveTime) {
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IllegalStateException("cannot create " + dir);
        }
        // The multiplication is done in long so that large second counts cannot overflow int. A
        // saveTime of 0 makes the entry expire at once.
        long expiresAt = saveTime < 0 ? -1L : System.currentTimeMillis() + saveTime * 1000L;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(fileOf(key)))) {
            out.writeLong(expiresAt);
            out.write(data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized byte[] read(String key) {
        File file = fileOf(key);
        if (!file.isFile()) return null;
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            long expiresAt = in.readLong();
            // Expired entries are deleted when they are read. The stream is closed first, and the
            // second close by try-with-resources does nothing.
            if (expiresAt >= 0 && System.currentTimeMillis() > expiresAt) {
                in.close();
                file.delete();
                return null;
            }
            // The payload is everything after the 8-byte expiry header.
            byte[] data = new byte[(int) file.length() - 8];
            in.readFully(data);
            return data;
        } catch (IOException e) {
            // A truncated or unreadable file reads as absent but is left on disk.
            return null;
        }
    }
}

// Stand-in for Tencent MMKV (served, but native: it cannot load on the JVM). Only the members the app
// calls. Each store id is a map kept in memory and written through to <root>/<id> on every change, so
// values survive new instances and a new process that initializes with the same root.
package com.tencent.mmkv;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MMKV {
    private static String rootDir;
    private static final Map<String, HashMap<String, Object>> stores = new HashMap<>();

    private final File file;
    private final HashMap<String, Object> values;

    private MMKV(File file, HashMap<String, Object> values) {
        this.file = file;
        this.values = values;
    }

    public static synchronized String initialize(String root) {
        new File(root).mkdirs();
        rootDir = root;
        stores.clear();
        return root;
    }

    @SuppressWarnings("unchecked")
    public static synchronized MMKV mmkvWithID(String mmapID) {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        File file = new File(rootDir, mmapID);
        HashMap<String, Object> values = stores.get(mmapID);
        if (values == null) {
            values = new HashMap<>();
            if (file.exists()) {
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                    values = (HashMap<String, Object>) in.readObject();
                } catch (IOException | ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
            stores.put(mmapID, values);
        }
        return new MMKV(file, values);
    }

    private boolean put(String key, Object value) {
        synchronized (values) {
            if (value == null) values.remove(key); else values.put(key, value);
            File tmp = new File(file.getPath() + ".tmp");
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
                out.writeObject(values);
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            return tmp.renameTo(file);
        }
    }

    @SuppressWarnings("unchecked")
    private <T> T get(String key, Class<T> type, T defValue) {
        synchronized (values) {
            Object value = values.get(key);
            // A value stored under the key with another type gives the default here, unlike the
            // library, which stores untyped bytes and does not check the type on decoding.
            return type.isInstance(value) ? (T) value : defValue;
        }
    }

    public boolean encode(String key, String value) { return put(key, value); }

    public boolean encode(String key, boolean value) { return put(key, value); }

    public String decodeString(String key) { return get(key, String.class, null); }

    public int decodeInt(String key, int defaultValue) { return get(key, Integer.class, defaultValue); }

    public String getString(String key, String defValue) { return get(key, String.class, defValue); }

    public MMKV putString(String key, String value) { put(key, value); return this; }

    public boolean getBoolean(String key, boolean defValue) { return get(key, Boolean.class, defValue); }

    public MMKV putBoolean(String key, boolean value) { put(key, value); return this; }

    public long getLong(String key, long defValue) { return get(key, Long.class, defValue); }

    public MMKV putLong(String key, long value) { put(key, value); return this; }

    @SuppressWarnings("unchecked")
    public Set<String> getStringSet(String key, Set<String> defValues) {
        Set<String> set = get(key, Set.class, null);
        return set == null ? defValues : new HashSet<>(set);
    }

    public MMKV putStringSet(String key, Set<String> values) {
        put(key, values == null ? null : new HashSet<>(values));
        return this;
    }
}

package kr.co.weltalio.amasia.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Groups values by key: every put adds the value to its key's list. Keys keep the order of their
 * first put and are addressed by that index as well as by key.
 */
public class AMSortedMap<K, V> {
    private final LinkedHashMap<K, ArrayList<V>> map = new LinkedHashMap<>();
    private final ArrayList<K> keys = new ArrayList<>();

    public void put(K key, V value) {
        ArrayList<V> values = map.get(key);
        if (values == null) {
            values = new ArrayList<>();
            map.put(key, values);
            keys.add(key);
        }
        values.add(value);
    }

    public void clear() {
        map.clear();
        keys.clear();
    }

    public int keySize() {
        return keys.size();
    }

    public K getKey(int index) {
        return keys.get(index);
    }

    public List<V> getValuesByIndex(int index) {
        return map.get(keys.get(index));
    }

    public List<V> getValuesByKey(K key) {
        return map.get(key);
    }

    /**
     * Reverses the order of the values under every key; the key order stays.
     */
    public void reversValues() {
        for (ArrayList<V> values : map.values()) {
            Collections.reverse(values);
        }
    }
}

/*
 * Converts nested Map/List trees into org.json objects and then into a JSON string, recursing
 * through toJsonObject and toJsonArray. It also has the reverse helpers toMap and toList, which
 * turn JSONObject and JSONArray trees back into HashMap and LinkedList. Each direction keeps only
 * strings, the four boxed number types and nested containers; any other value is dropped silently
 * instead of raising an error.
 */
package com.didichuxing.afanty.appcontext.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 手动实现Map和Json之间的转换.
 */
public class JsonUtils {

    /**
     * 手动编码一个Map中的数据为JSON格式字符串.
     *
     * @param map 需要编码的Map
     * @return JSON格式字符串
     */
    public static String toJsonString(final Map<String, Object> map) {
        // A null map gives "" while an empty map gives "{}", so callers can tell the two apart.
        if (map == null) {
            return "";
        }

        if (map.size() == 0) {
            return "{}";
        }

        // Any Throwable escaping the conversion gives "", for example a StackOverflowError from a
        // map that contains itself.
        try {
            JSONObject object = toJsonObject(map);

            return object.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * 将一个已知的Map转化为JSONObject.
     *
     * @param map Map数据
     * @return JSONObject
     */
    private static JSONObject toJsonObject(final Map<String, Object> map) {
        JSONObject object = new JSONObject();

        // Only String, Integer, Long, Float, Double, Map and List values survive; Boolean, null
        // and other types leave no key, so {"a":1,"b":true} becomes {"a":1}. The try sits inside
        // the loop, so a failing key (JSONObject.put rejects NaN or infinite doubles) loses only
        // that key.
        for (String key : map.keySet()) {
            try {
                Object value = map.get(key);
                if (value instanceof String) {
                    object.put(key, value);
                    continue;
                }

                if (value instanceof Integer) {
                    object.put(key, value);
                    continue;
                }

                if (value instanceof Long) {
                    object.put(key, value);
                    continue;
                }

                if (value instanceof Float) {
                    object.put(key, value);
                    continue;
                }

                if (value instanceof Double) {
                    object.put(key, value);
                    continue;
                }

                if (value instanceof Map) {
                    // If the nested map has a non-String key, the nested loop throws
                    // ClassCastException outside its own per-key try, and this catch then drops
                    // the whole nested entry.
                    object.put(key, toJsonObject((Map<String, Object>) value));
                    continue;
                }

                if (value instanceof List) {
                    object.put(key, toJsonArray((List<Object>) value));
                }
            } catch (Exception e) {
                //ignore
            }
        }

        return object;
    }

    /**
     * 将一个未知的List转化为JSONArray.
     *
     * @param list 数据
     * @return JSONArray
     */
    private static JSONArray toJsonArray(final List<Object> list) {
        // There is no try here, so any exception goes up to the caller's per-key catch, which
        // drops the entire list entry.
        JSONArray array = new JSONArray();

        // Elements are kept in list order; unsupported elements are skipped, so [1, true, 2]
        // becomes [1, 2].
        for (Object value : list) {
            if (value instanceof String) {
                array.put(value);
                continue;
            }

            if (value instanceof Integer) {
                array.put(value);
                continue;
            }

            if (value instanceof Long) {
                array.put(value);
                continue;
            }

            if (value instanceof Float) {
                array.put(value);
                continue;
            }

            if (value instanceof Double) {
                array.put(value);
                continue;
            }

            if (value instanceof Map) {
                array.put(toJsonObject((Map<String, Object>) value));
                continue;
            }

            if (value instanceof List) {
                array.put(toJsonArray((List<Object>) value));
            }
        }

        return array;
    }

    /**
     * 将一个未知的JSONObject转化为Map.
     *
     * @param object JSONObject
     * @return Map
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> toMap(final JSONObject object) {
        // Mirrors toJsonObject in reverse: Boolean values and JSONObject.NULL match none of the
        // checks and are left out of the map.
        Map<String, Object> map = new HashMap<String, Object>();

        Iterator<String> iterator = object.keys();
        while (iterator.hasNext()) {
            try {
                String key = iterator.next();
                Object value = object.get(key);
                if (value instanceof String) {
                    map.put(key, value);
                    continue;
                }

                if (value instanceof Integer) {
                    map.put(key, value);
                    continue;
                }

                if (value instanceof Long) {
                    map.put(key, value);
                    continue;
                }

                if (value instanceof Float) {
                    map.put(key, value);
                    continue;
                }

                if (value instanceof Double) {
                    map.put(key, value);
                    continue;
                }

                if (value instanceof JSONObject) {
                    Map<String, Object> subMap = toMap((JSONObject) value);
                    map.put(key, subMap);
                    continue;
                }

                if (value instanceof JSONArray) {
                    List<Object> subArray = toList((JSONArray) value);
                    map.put(key, subArray);
                }
            } catch (Exception e) {
                //ignore
            }
        }

        return map;
    }

    /**
     * 将一个未知的JSONArray转化为List.
     *
     * @param array JSONArray
     * @return List
     */
    private static List<Object> toList(final JSONArray array) {
        // A LinkedList keeps array order, but skipped elements shift indices, so an element's
        // position in the list can differ from its JSON index.
        List<Object> list = new LinkedList<Object>();

        int size = array.length();
        for (int i = 0; i < size; i++) {
            try {
                Object value = array.get(i);
                if (value instanceof String) {
                    list.add(value);
                    continue;
                }

                if (value instanceof Integer) {
                    list.add(value);
                    continue;
                }

                if (value instanceof Long) {
                    list.add(value);
                    continue;
                }

                if (value instanceof Float) {
                    list.add(value);
                    continue;
                }

                if (value instanceof Double) {
                    list.add(value);
                    continue;
                }

                if (value instanceof JSONObject) {
                    Map<String, Object> subObject = toMap((JSONObject) value);
                    list.add(subObject);
                    continue;
                }

                if (value instanceof JSONArray) {
                    List<Object> subArray = toList((JSONArray) value);
                    list.add(subArray);
                }
            } catch (Exception e) {
                //ignore
            }
        }

        return list;
    }
}

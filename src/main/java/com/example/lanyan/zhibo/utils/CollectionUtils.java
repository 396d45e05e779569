/*
 * Returns true for a null or empty collection, so callers need one check.
 */
package com.example.lanyan.zhibo.utils;

import java.util.Collection;

public class CollectionUtils {
    @SuppressWarnings({"rawtypes"})
    public static boolean isNullOrEmpty(Collection c) {
        return (c == null || c.isEmpty());
    }
}

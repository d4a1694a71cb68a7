/*
 * Null-safe emptiness check: a null list counts as empty too.
 */
package com.cj.datacollection.widget.DropDownMenu.util;

import java.util.List;

public final class CollectionUtil {

    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }
}

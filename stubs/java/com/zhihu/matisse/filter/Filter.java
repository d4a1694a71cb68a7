// Stand-in for Matisse's Filter (com.zhihu.matisse): a rule that can refuse a file of its types.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {

    /** The types this filter looks at; the picker asks it only about files of these types. */
    protected abstract Set<MimeType> constraintTypes();

    /** Why the item may not be picked, or null when it may. */
    public abstract IncapableCause filter(Context context, Item item);

    public final boolean appliesTo(Item item) {
        return constraintTypes().contains(item.mimeType);
    }
}

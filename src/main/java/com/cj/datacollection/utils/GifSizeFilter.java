/*
 * A Matisse picker filter. constraintTypes limits it to GIFs, and filter returns null to accept an
 * item or an IncapableCause with the refusal text. The width and height are checked before the
 * byte size.
 */
package com.cj.datacollection.utils;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.EnumSet;
import java.util.Set;

/**
 * Refuses a GIF smaller than the minimum width and height or larger than the maximum size.
 */
public class GifSizeFilter extends Filter {

    private final int minWidth;
    private final int minHeight;
    private final int maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSizeInBytes;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        return EnumSet.of(MimeType.GIF);
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        // appliesTo compares the item's type with constraintTypes, so anything that is not a GIF
        // passes untouched.
        if (!appliesTo(item)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so no bitmap is allocated. If decoding fails, outWidth and
        // outHeight are -1, and for any non-negative minimum the GIF is refused as too small.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(item.path, options);
        if (options.outWidth < minWidth || options.outHeight < minHeight) {
            return new IncapableCause("GIF图片的宽高不能小于" + minWidth + "×" + minHeight);
        }
        if (item.size > maxSize) {
            // Integer division: 5242880 bytes reads 5MB, and 5767168 bytes (5.5 MB) also reads
            // 5MB.
            return new IncapableCause("GIF图片不能大于" + maxSize / 1024 / 1024 + "MB");
        }
        return null;
    }
}

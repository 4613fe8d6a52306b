/*
 * Helper for list adapters that looks up each child view of a row once; later lookups of the same
 * id come from a cache kept in the row's tag.
 */
package com.elrito.health.activity;

import android.util.SparseArray;
import android.view.View;

public class ViewHolderUtil {
    // Caches looked-up child views in a SparseArray stored as the parent's tag
    public static <T extends View> T findView(View convertView, int id) {
        // The row's tag must hold nothing but this cache, because any other tag object fails this
        // cast.
        SparseArray holder = (SparseArray) convertView.getTag();
        // The first call on a row creates and attaches the cache.
        if (holder == null) {
            holder = new SparseArray();
            convertView.setTag(holder);
        }
        View childView = (View) holder.get(id);
        if (childView != null) {
            return (T) childView;
        }

        childView = convertView.findViewById(id);
        // A missing child is stored as null, so it is looked up again on each call.
        holder.put(id, childView);
        return (T) childView;
    }
}

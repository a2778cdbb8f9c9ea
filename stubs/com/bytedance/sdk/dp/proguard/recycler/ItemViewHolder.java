// Stand-in for the drama SDK's recycler view holder: the item view and lookups in it.
package com.bytedance.sdk.dp.proguard.recycler;

import android.util.SparseArray;
import android.view.View;

public class ItemViewHolder {
    public final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public ItemViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View findView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}

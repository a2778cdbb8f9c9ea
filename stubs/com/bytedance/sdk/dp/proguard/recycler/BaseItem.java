// Stand-in for the drama SDK's recycler item: data bound into a view holder.
package com.bytedance.sdk.dp.proguard.recycler;

public abstract class BaseItem<T> {
    protected T data;

    protected BaseItem(T data) {
        this.data = data;
    }

    public abstract int getLayoutId();

    public abstract void onBind(ItemViewHolder viewHolder);

    /** Called when the holder's view is recycled; the base keeps nothing from a binding. */
    public void onRecycle(ItemViewHolder viewHolder) {
    }
}

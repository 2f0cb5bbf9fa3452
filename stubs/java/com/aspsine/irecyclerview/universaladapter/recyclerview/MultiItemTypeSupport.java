// Stand-in for the IRecyclerView universal adapter (not served here), written from the app's calls: picks each row's view type and its layout.
package com.aspsine.irecyclerview.universaladapter.recyclerview;

public interface MultiItemTypeSupport<T> {
    int getLayoutId(int itemType);

    int getItemViewType(int position, T t);
}

package com.selrirex.iart.common.recyclerview;

/**
 * Row layouts of a recyclerview MultiItemCommonAdapter, chosen by item view type.
 */
public interface MultiItemTypeSupport<T> {
    int getLayoutId(int itemType);

    int getItemViewType(int position, T t);
}

package com.selrirex.iart.common.abslistview;

/**
 * Row layouts and view types of a MultiItemCommonAdapter. Every view type returned must be
 * below getViewTypeCount.
 */
public interface MultiItemTypeSupport<T> {
    int getLayoutId(int position, T t);

    int getViewTypeCount();

    int getItemViewType(int position, T t);
}

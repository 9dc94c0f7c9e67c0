/*
 * Pairs one row's data object with the layout resource id the adapter uses as that row's view
 * type.
 */
package com.ZalneRen.activities.CategoryEntrance.recycler_list_adapter;

public class ListModel {

    public Object item;
    public int layoutResId;

    public ListModel(Object object, int layoutId) {
        this.item = object;
        this.layoutResId = layoutId;
    }
}

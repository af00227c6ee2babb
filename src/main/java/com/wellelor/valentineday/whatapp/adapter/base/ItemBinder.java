/*
 * An implementing class must declare ItemBinder as its first interface with a concrete T, because
 * ListAdapter reads T back reflectively.
 */
package com.wellelor.valentineday.whatapp.adapter.base;

import com.wellelor.valentineday.whatapp.adapter.base.holder.ViewHolder;

/**
 * Fills one row's views from one item of type T.
 */
public interface ItemBinder<T> {
    void bind(T item, ViewHolder holder);
}

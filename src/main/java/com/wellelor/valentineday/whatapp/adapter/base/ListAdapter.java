/*
 * Maps items to row layouts by their runtime type. register stores a type, a layout and a binder
 * at one index, and getItemViewType finds the first registered type the item is an instance of.
 * That index then picks both the layout to inflate and the binder that fills it.
 */
package com.wellelor.valentineday.whatapp.adapter.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellelor.valentineday.whatapp.adapter.base.holder.ViewHolder;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list through registered layouts: each item gets the layout and binder registered for
 * its type, and the view type is the index of that registration.
 */
public class ListAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * These three lists always have the same length and are indexed together by view type.
     */
    private final List<Class<?>> itemTypes = new ArrayList<>();
    private final List<Integer> layoutIds = new ArrayList<>();
    private final List<ItemBinder> binders = new ArrayList<>();
    /**
     * The caller's own list, kept as given, so changes made to it show after a refresh.
     */
    private List<?> items = new ArrayList<>();

    public static ListAdapter create() {
        return new ListAdapter();
    }

    /**
     * The item type is the type argument the binder was declared with, e.g. StickerPack for an
     * ItemBinder&lt;StickerPack&gt;.
     */
    public <T> ListAdapter register(int layoutId, ItemBinder<T> binder) {
        // This works only when the binder's class directly implements ItemBinder with a concrete
        // type argument, for example an anonymous new ItemBinder<StickerPack>(){}; a lambda, a raw
        // binder or a type variable makes this cast or the next one throw ClassCastException.
        ParameterizedType binderType = (ParameterizedType) binder.getClass().getGenericInterfaces()[0];
        itemTypes.add((Class<?>) binderType.getActualTypeArguments()[0]);
        layoutIds.add(layoutId);
        binders.add(binder);
        return this;
    }

    public ListAdapter attachTo(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
        return this;
    }

    public void setItems(List<?> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public Object getItemAt(int position) {
        return items.get(position);
    }

    public void refreshAll() {
        notifyDataSetChanged();
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        // The first match wins, so a subtype registered after its supertype never gets its own
        // layout; an item that matches no registered type runs past the list's end and throws
        // IndexOutOfBoundsException.
        while (!itemTypes.get(viewType).isInstance(items.get(position))) {
            viewType++;
        }
        return viewType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutIds.get(viewType), parent, false));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The binder is chosen by the holder's own view type, not by a fresh lookup, so it always
        // matches the layout the holder was inflated with.
        binders.get(holder.getItemViewType()).bind(items.get(position), holder);
    }
}

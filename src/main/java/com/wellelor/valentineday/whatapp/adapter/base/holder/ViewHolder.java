/*
 * Wraps a row view with helpers keyed by view id. Each call searches the row again with
 * findViewById, and the setters cast whatever view they find, so a wrong id gives
 * NullPointerException and a wrong kind of view gives ClassCastException.
 */
package com.wellelor.valentineday.whatapp.adapter.base.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Looks up a row's views by id and sets them.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        return itemView.findViewById(id);
    }

    public void setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
    }

    public void setImageResource(int id, int resId) {
        ((ImageView) getView(id)).setImageResource(resId);
    }

    public ViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }

    /**
     * The item's adapter position at the time of the call.
     */
    public int getItemPosition() {
        // Can be RecyclerView.NO_POSITION when the adapter has changed and layout has not run yet.
        return getAdapterPosition();
    }
}

/*
 * Finds the main screen's required list and empty-message views in the layout and assigns them to
 * the activity's fields; unbind clears them again.
 */
package com.wellelor.valentineday.whatapp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellelor.valentineday.whatapp.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View view) {
        this.target = target;

        target.recycleView = Utils.findRequiredViewAsType(view, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.tvNoItems = Utils.findRequiredViewAsType(view, R.id.tvNoItems, "field 'tvNoItems'", TextView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.tvNoItems = null;
    }

}

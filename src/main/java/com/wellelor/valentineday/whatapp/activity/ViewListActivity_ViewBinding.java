/*
 * Finds the detail screen's five required views and assigns them to the activity's fields, and
 * routes taps on the add button to onViewClicked through ButterKnife's debouncing listener, which
 * drops rapid repeat taps. unbind nulls the fields, removes the listener and throws if called a
 * second time.
 */
package com.wellelor.valentineday.whatapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellelor.valentineday.whatapp.R;

public class ViewListActivity_ViewBinding implements Unbinder {
    private ViewListActivity target;
    private View btAddView;

    public ViewListActivity_ViewBinding(ViewListActivity target, View v) {
        this.target = target;

        target.recycleView = Utils.findRequiredViewAsType(v, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.ivTrayIcon = Utils.findRequiredViewAsType(v, R.id.ivTrayIcon, "field 'ivTrayIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(v, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(v, R.id.tvInfo, "field 'tvInfo'", TextView.class);
        // The button is fetched as a plain View first, so the same object can receive the click
        // listener and be cast into the btAdd field.
        View view = Utils.findRequiredView(v, R.id.btAdd, "field 'btAdd' and method 'onViewClicked'");
        target.btAdd = Utils.castView(view, R.id.btAdd, "field 'btAdd'", TextView.class);
        // Kept so unbind can detach the listener after target.btAdd has been cleared.
        btAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ViewListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.ivTrayIcon = null;
        target.tvTitle = null;
        target.tvInfo = null;
        target.btAdd = null;

        // Removing the listener stops a later tap from calling onViewClicked on an activity whose
        // bindings were cleared.
        btAddView.setOnClickListener(null);
        btAddView = null;
    }

}

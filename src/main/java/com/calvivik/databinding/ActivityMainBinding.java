/*
 * Keeps the inflated main layout's root and finds its adview_ll container once, in the
 * constructor. Every data-binding hook is inert, so no variable is accepted and no binding is ever
 * pending.
 */
package com.calvivik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.calvivik.R;

/**
 * Generated form of the binding for activity_main.
 */
public class ActivityMainBinding extends ViewDataBinding {
    public final LinearLayout adviewLl;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells ViewDataBinding there are no observable fields to track.
        super(bindingComponent, root, 0);
        adviewLl = root.findViewById(R.id.adview_ll);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}

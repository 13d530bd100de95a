/*
 * Keeps the walkthrough layout's root and finds its pager and its page indicator once, at
 * construction, exposing them as final fields. The data-binding hooks are all inert, so
 * setVariable rejects every variable and executeBindings has nothing to run.
 */
package com.calvivik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;

import me.relex.circleindicator.CircleIndicator;

import com.calvivik.R;

/**
 * Generated form of the binding for activity_welcome.
 */
public class ActivityWelcomeBinding extends ViewDataBinding {
    public final ViewPager actWelcomeVp;
    public final CircleIndicator actWelcomeVpIndicator;

    public ActivityWelcomeBinding(DataBindingComponent bindingComponent, View root) {
        // With 0 observable fields there is nothing to watch, which is why onFieldChange can
        // always answer false.
        super(bindingComponent, root, 0);
        actWelcomeVp = root.findViewById(R.id.act_welcome_vp);
        actWelcomeVpIndicator = root.findViewById(R.id.act_welcome_vp_indicator);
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

package me.lynnchurch.library;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Small replacement for the FAB menu library: a layout whose FloatingActionButton children report
 * a click as (that button, its id).
 */
public class FloatingActionButtonMenu extends LinearLayout {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(FloatingActionButton fabMenu, int id);
    }

    public FloatingActionButtonMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMenuItemClickListener(final OnMenuItemClickListener listener) {
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMenuItemClick((FloatingActionButton) v, v.getId());
            }
        };
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(click);
        }
    }
}

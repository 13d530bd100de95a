/*
 * Supplies the category screen as a fragment whose only work is inflating fragment_category.
 */
package com.calvivik.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvivik.R;

/**
 * The first screen of MainActivity.
 */
public class CategoryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the FragmentManager.
        return inflater.inflate(R.layout.fragment_category, container, false);
    }
}

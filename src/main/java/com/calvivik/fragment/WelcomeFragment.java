/*
 * Shows one walkthrough page. newInstance packs an image resource id, a title and a text into the
 * arguments Bundle, and onCreateView reads them back into the page's image view and two text
 * views.
 */
package com.calvivik.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvivik.R;

/**
 * One walkthrough page: an image, a title and a text.
 */
public class WelcomeFragment extends Fragment {

    public static WelcomeFragment newInstance(int image, String title, String text) {
        WelcomeFragment f = new WelcomeFragment();
        Bundle args = new Bundle();
        args.putInt("image", image);
        args.putString("title", title);
        args.putString("text", text);
        // The data goes through arguments rather than fields so it survives the framework
        // recreating the fragment through its no-argument constructor.
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_welcome, container, false);
        Bundle args = getArguments();
        ((ImageView) v.findViewById(R.id.frg_welcome_page_iv)).setImageResource(args.getInt("image"));
        ((TextView) v.findViewById(R.id.frg_welcome_page_tv_title)).setText(args.getString("title"));
        ((TextView) v.findViewById(R.id.frg_welcome_page_tv_text)).setText(args.getString("text"));
        return v;
    }
}

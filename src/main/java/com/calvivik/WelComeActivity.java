/*
 * Shows a four-page walkthrough in a ViewPager with an indicator, plus a skip control. Opened
 * without the "isMenu" extra, skip records that the walkthrough is done and starts MainActivity,
 * and later starts jump straight there. Opened from MainActivity's help menu with isMenu true, the
 * pages always show and skip just goes back.
 */
package com.calvivik;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvivik.databinding.ActivityWelcomeBinding;
import com.calvivik.fragment.WelcomeFragment;
import com.calvivik.util.MyPref;

public class WelComeActivity extends AppCompatActivity {
    private ActivityWelcomeBinding mBinding;
    /**
     * True when opened from the menu; it decides whether skip goes back or forward to
     * MainActivity.
     */
    private boolean isMenu;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isMenu = getIntent().getBooleanExtra("isMenu", false);
        // After the walkthrough was skipped once, a later start goes on as skip does.
        if (!isMenu && new MyPref(this).getData(MyPref.Keys.ISWALKTHORGH, false)) {
            tvSkip();
            // Returning before setContentView leaves mBinding null and nothing bound; tvSkip has
            // already started MainActivity and called finish.
            return;
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_welcome);
        mBinding.actWelcomeVp.setAdapter(new WelcomePagerAdapter(getSupportFragmentManager()));
        mBinding.actWelcomeVpIndicator.setViewPager(mBinding.actWelcomeVp);
        // Binding comes after setContentView so the skip view exists when its click is tied to
        // tvSkip.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.frg_welcome_page_tv_skip)
    public void tvSkip() {
        if (!isMenu) {
            new MyPref(this).setData(MyPref.Keys.ISWALKTHORGH, true);
            Intent iv = new Intent(this, MainActivity.class);
            startActivity(iv);
            finish();
        } else {
            onBackPressed();
        }
    }


    public class WelcomePagerAdapter extends FragmentPagerAdapter {

        /**
         * Four pages, matching the four cases in getItem.
         */
        private int NUM_ITEMS = 4;

        public WelcomePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        // Returns total number of pages
        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            // f stays null for any position outside 0 to 3.
            WelcomeFragment f = null;
            switch (position) {
                case 0:
                    f = WelcomeFragment.newInstance(R.drawable.ic_movies, "Welcome", getString(R.string.welcome));
                    break;
                case 1:
                    f = WelcomeFragment.newInstance(R.drawable.ic_movie_star, "Step 1", getString(R.string.step1));
                    break;
                case 2:
                    f = WelcomeFragment.newInstance(R.drawable.ic_send_tel, "Step 2", getString(R.string.step2));
                    break;
                case 3:
                    f = WelcomeFragment.newInstance(R.drawable.ic_download, "Step 3", getString(R.string.step3));
                    break;
            }
            return f;
        }

        // Returns the page title for the top indicator
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are zero-based, so the first page is "Page 0".
            return "Page " + position;
        }

    }

}

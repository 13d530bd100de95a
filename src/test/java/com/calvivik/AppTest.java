/*
 * Robolectric tests drive the app's activities through the stub ad and Remote Config libraries.
 * Helpers build activities, drain the main looper so the stubs' posted callbacks run, read the
 * walkthrough flag through MyPref, and point the Remote Config stub at a temporary properties
 * file. tearDown clears that property, so in any test that never calls config, fetches fail.
 */
package com.calvivik;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvivik.fragment.CategoryFragment;
import com.calvivik.util.MyPref;
import com.calvivik.util.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @After
    public void tearDown() {
        System.clearProperty("remoteconfig.file");
    }

    private static void idle() {
        // Stub ads deliver onAdLoaded or onError only when this runs the tasks they posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity main() {
        return buildActivity(MainActivity.class).setup().get();
    }

    private static WelComeActivity welcome(Intent intent) {
        return buildActivity(WelComeActivity.class, intent).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static boolean walkthroughDone() {
        return new MyPref(RuntimeEnvironment.getApplication()).getData(MyPref.Keys.ISWALKTHORGH, false);
    }

    private static void config(String values) throws Exception {
        // Each call writes a fresh temp file, and the Remote Config stub rereads it on every
        // fetch.
        System.setProperty("remoteconfig.file", Files.write(Files.createTempFile("remoteconfig", ""), values.getBytes()).toString());
    }

    @Test
    public void walkthroughShowsFourPages() {
        WelComeActivity a = welcome(null);
        ViewPager vp = a.findViewById(R.id.act_welcome_vp);
        // The indicator has one dot per page, so four children means four pages.
        assertEquals(4, ((ViewGroup) a.findViewById(R.id.act_welcome_vp_indicator)).getChildCount());
        int[] images = {R.drawable.ic_movies, R.drawable.ic_movie_star, R.drawable.ic_send_tel, R.drawable.ic_download};
        int[] texts = {R.string.welcome, R.string.step1, R.string.step2, R.string.step3};
        for (int i = 0; i < 4; i++) {
            vp.setCurrentItem(i);
            idle();
            // Pages are found by the tag FragmentPagerAdapter gives them, android:switcher:<pager
            // id>:<position>, after the looper commits the pager's transaction.
            View page = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.act_welcome_vp + ":" + i).getView();
            assertEquals(i == 0 ? "Welcome" : "Step " + i, text(page, R.id.frg_welcome_page_tv_title));
            assertEquals(a.getString(texts[i]), text(page, R.id.frg_welcome_page_tv_text));
            assertEquals(images[i], shadowOf(((ImageView) page.findViewById(R.id.frg_welcome_page_iv)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void skipOnFirstRunStartsMainAndLaterStartsGoStraightThere() {
        WelComeActivity a = welcome(null);
        a.findViewById(R.id.frg_welcome_page_tv_skip).performClick();
        assertTrue(walkthroughDone());
        // The second activity is built after the flag is set, so a later launch must finish at
        // once and forward to MainActivity.
        for (WelComeActivity w : new WelComeActivity[] {a, welcome(null)}) {
            assertTrue(w.isFinishing());
            assertEquals(MainActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void mainShowsCategoryFragmentThenAddFragmentStacks() {
        // recreate() rebuilds the activity from saved state; a count of one fragment means the
        // category fragment was not added again on restore.
        MainActivity m = buildActivity(MainActivity.class).setup().recreate().get();
        assertEquals(1, m.getSupportFragmentManager().getFragments().size());
        Fragment f = m.getSupportFragmentManager().findFragmentByTag("CategoryFragment");
        assertTrue(f instanceof CategoryFragment);
        assertEquals(R.id.fragment_container, f.getId());
        // addFragment is expected to tag by simple class name, here "Fragment", and to add the
        // transaction to the back stack, so back removes it without finishing the activity.
        m.addFragment(new Fragment());
        idle();
        assertEquals(1, m.getSupportFragmentManager().getBackStackEntryCount());
        assertNotNull(m.getSupportFragmentManager().findFragmentByTag("Fragment"));
        m.onBackPressed();
        idle();
        assertNull(m.getSupportFragmentManager().findFragmentByTag("Fragment"));
        assertFalse(m.isFinishing());
    }

    @Test
    public void helpOpensWalkthroughWhoseSkipOnlyGoesBack() {
        MainActivity m = main();
        m.findViewById(R.id.help).performClick();
        // Replays the intent that help started, so the walkthrough gets the same extras as on a
        // device.
        WelComeActivity a = welcome(shadowOf(m).getNextStartedActivity());
        a.findViewById(R.id.frg_welcome_page_tv_skip).performClick();
        assertTrue(a.isFinishing());
        // Opened from help, skip only closes the walkthrough: the flag stays unset and nothing new
        // starts.
        assertFalse(walkthroughDone());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void mailUsOpensEmailChooser() {
        MainActivity m = main();
        m.findViewById(R.id.mail_us).performClick();
        Intent chooser = shadowOf(m).getNextStartedActivity();
        assertEquals("Send email...", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support%40mail.example", mail.getDataString());
        assertEquals("Movie App", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void c2dMessageIsTheDeclaredPermission() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // The first permission the package declares must be C2D_MESSAGE from the app's own
        // Manifest class.
        assertEquals(Manifest.permission.C2D_MESSAGE, pm.getPackageInfo("com.calvivik", PackageManager.GET_PERMISSIONS).permissions[0].name);
    }

    @Test
    public void bannerShows() {
        MainActivity m = main();
        idle();
        assertEquals("Ad", ((TextView) ((ViewGroup) m.findViewById(R.id.adview_ll)).getChildAt(0)).getText());
    }

    @Test
    public void interstitialWaitsThenShowsAndComesBackAfterDismissal() {
        MainActivity m = main();
        // loadLoads opens a waiting dialog at once; the stub's posted load then closes it and
        // opens the ad dialog.
        m.loadLoads();
        Dialog wait = getLatestDialog();
        assertTrue(wait.isShowing());
        idle();
        assertFalse(wait.isShowing());
        Dialog ad = getLatestDialog();
        ad.dismiss();
        idle();
        // After dismissal, a new load must open a fresh ad dialog rather than show the old one
        // again.
        m.loadLoads();
        idle();
        assertNotSame(ad, getLatestDialog());
        assertTrue(getLatestDialog().isShowing());
    }

    @Test
    public void offlineInterstitialClosesWaitDialog() {
        MainActivity m = main();
        // With no active network the stub's load ends in onError, and no ad dialog follows the
        // wait dialog.
        shadowOf((ConnectivityManager) m.getSystemService(m.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        m.loadLoads();
        Dialog wait = getLatestDialog();
        idle();
        assertFalse(wait.isShowing());
        assertSame(wait, getLatestDialog());
    }

    @Test
    public void noAdsAfterPauseOrRemoveAllAdsOrOnAdFreeDay() {
        ActivityController<MainActivity> c = buildActivity(MainActivity.class).setup();
        // Three routes to no ads: loading while paused, loading after removeAllAds, and a new
        // activity on a day saved under AddDate.
        c.pause().get().loadLoads();
        c.resume().get().removeAllAds();
        c.get().loadLoads();
        // Stores today under the key MyPref reads for AddDate, in the same dd-MM-yyyy format;
        // commit() writes it before the next activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0).edit().putString("AddDate", Utils.getTodayDate()).commit();
        MainActivity m = main();
        m.loadLoads();
        idle();
        assertEquals(0, ((ViewGroup) m.findViewById(R.id.adview_ll)).getChildCount());
        // getLatestDialog is global, so none of the three activities opened any dialog.
        assertNull(getLatestDialog());
    }

    @Test
    public void newVersionOffersUpdate() throws Exception {
        config("version_name=1.8");
        // Activities finished or destroyed straight after create must not show the update dialog,
        // even once the looper runs.
        buildActivity(MainActivity.class).create().get().finish();
        buildActivity(MainActivity.class).create().destroy();
        idle();
        assertNull(getLatestDialog());
        MainActivity m = main();
        // In an AlertDialog, button2 is the negative button; button1, used below, is the positive
        // one that opens the store page.
        getLatestDialog().findViewById(android.R.id.button2).performClick();
        idle();
        assertFalse(getLatestDialog().isShowing());
        assertNull(shadowOf(m).getNextStartedActivity());
        m = main();
        getLatestDialog().findViewById(android.R.id.button1).performClick();
        idle();
        assertEquals("market://details?id=com.calvivik", shadowOf(m).getNextStartedActivity().getDataString());
    }

    @Test
    public void sameVersionMissingKeyOrFailedFetchOffersNoUpdate() throws Exception {
        // Three starts: one with no config file so the fetch fails, one with an equal
        // version_name, and one with a file without the key, which reads as empty.
        main();
        config("version_name=1.7");
        main();
        config("other=1.8");
        main();
        assertNull(getLatestDialog());
    }
}

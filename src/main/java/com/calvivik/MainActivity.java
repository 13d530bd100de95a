/*
 * Runs the main screen: it inflates the data-bound layout, adds a CategoryFragment on a fresh
 * start, and wires the floating menu to the walkthrough or an email chooser. On days when the
 * stored AddDate differs from today's date, it shows a Facebook banner and prepares interstitials.
 * The interstitial state lives in mInterstitialAd and pd: onResume creates an ad object, loadLoads
 * shows the progress dialog and starts loading, and the listener closes the dialog and shows the
 * ad. onPause and removeAllAds drop the reference. onCreate also fetches Firebase Remote Config
 * and may offer an update that opens the store page.
 */
package com.calvivik;

import android.app.Activity;
import android.app.ProgressDialog;
import android.arch.lifecycle.Lifecycle;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.calvivik.databinding.ActivityMainBinding;
import com.calvivik.fragment.CategoryFragment;
import com.calvivik.util.MyPref;
import com.calvivik.util.Utils;

import me.lynnchurch.library.FloatingActionButtonMenu;

public class MainActivity extends AppCompatActivity {

    /**
     * Progress dialog shown while an interstitial loads. adDialog cancels the old one before
     * making a new one, and the ad listener cancels it on load or error.
     */
    private ProgressDialog pd;
    /**
     * Current interstitial. It stays null until onResume creates one on an ad day, and it is
     * nulled again by onPause or removeAllAds. While it is null, loadLoads does nothing.
     */
    private InterstitialAd mInterstitialAd;
    private ActivityMainBinding mBinding;
    /**
     * Holds the last transaction begun by addFragment or defaultCall; each call replaces it.
     */
    private FragmentTransaction ft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        FacebookSdk.sdkInitialize(this);
        // After recreation the fragment manager restores the fragments already in the container,
        // so adding here again would stack a second CategoryFragment.
        if (savedInstanceState == null) {
            defaultCall(new CategoryFragment());
        }


        FloatingActionButtonMenu fabMenu = findViewById(R.id.fab_menu);
        fabMenu.setOnMenuItemClickListener(new FloatingActionButtonMenu.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(FloatingActionButton fabMenu, int id) {
                switch (id) {
                    case R.id.help:
                        Intent ivWalkthrough = new Intent(MainActivity.this, WelComeActivity.class);
                        // With isMenu true, WelComeActivity shows its pages even after an earlier
                        // skip, and its skip goes back here instead of starting a new
                        // MainActivity.
                        ivWalkthrough.putExtra("isMenu", true);
                        startActivity(ivWalkthrough);
                        break;
                    case R.id.mail_us:
                        mailUS(MainActivity.this);
                        break;

                    default:
                        break;
                }
            }
        });
        // Ads show only when the stored AddDate differs from Utils.getTodayDate(); when the two
        // are equal, no banner is added.
        if (!Utils.getTodayDate().equals(new MyPref(this).getData(MyPref.Keys.AddDate))) {
            final AdView mAdView = new AdView(this, getString(R.string.fb_banner_placement), AdSize.BANNER_HEIGHT_50);
            mAdView.loadAd();
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.i("Tag", "Error");
                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            // The banner is placed inside the adviewLl container of the bound layout.
            mBinding.adviewLl.addView(mAdView);
        }
        final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        firebaseRemoteConfig.setConfigSettings(remoteConfigSettings);
        // With a 3600-second expiration, a fetch within an hour of the last successful one may be
        // answered from cache.
        long cacheExpiration = 3600; // 1 hour in seconds
        if (firebaseRemoteConfig.getInfo().getConfigSettings()
                .isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        firebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            // Activating makes the fetched values visible to getString; without
                            // it, the values that were active before would be read.
                            firebaseRemoteConfig.activateFetched();
                            String updateVersion = firebaseRemoteConfig.getString("version_name");
                            // An empty value skips the check. Any other value that is not exactly
                            // "1.7" shows the dialog: "1.8" does, "1.7" does not.
                            if (!updateVersion.equals("")) {
                                // The fetch callback can arrive after the activity is finishing or
                                // destroyed, when showing a dialog could fail.
                                if (!updateVersion.equals("1.7") && !isFinishing()
                                        && getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                                    updateDialog();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * OK opens the store page through ratingDialog, and Cancel only closes the dialog.
     */
    private void updateDialog() {
        new AlertDialog.Builder(this)
                .setTitle("App Update.....!!")
                .setMessage("New version of Movie app is available..!! Download this version and enjoy latest app...!!")
                // Specifying a listener allows you to take an action before dismissing the dialog.
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ratingDialog(MainActivity.this);
                    }
                })

                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setIcon(R.drawable.ic_logo)
                .show();
    }

    /**
     * Builds a mailto SENDTO intent with the app name as subject and a fixed body. It is wrapped
     * in a chooser so the user picks the mail app.
     */
    public void mailUS(Activity context) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "support@mail.example", null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Please write your problem to us. We will try our best to solve it.");
        context.startActivity(Intent.createChooser(emailIntent, "Send email..."));
    }

    public void ratingDialog(Activity context) {

        Intent rating = new Intent(Intent.ACTION_VIEW);
        rating.setData(Uri.parse("market://details?id=" + context.getPackageName()));
        context.startActivity(rating);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The same date check runs on every resume, so each return to this screen on an ad day
        // builds a fresh interstitial object.
        if (!Utils.getTodayDate().equals(new MyPref(this).getData(MyPref.Keys.AddDate))) {
            showInterstialAd();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only on ad days is the reference dropped, so a later loadLoads does nothing until
        // onResume creates a new one.
        if (!Utils.getTodayDate().equals(new MyPref(this).getData(MyPref.Keys.AddDate))) {
            if (mInterstitialAd != null) {
                Log.d("TAG", "on destroy ads not null");
                mInterstitialAd = null;
            }
        }
    }

    /**
     * Replaces mInterstitialAd with a new, unloaded ad and attaches its listener; loading happens
     * only in loadLoads. After the ad is dismissed, this runs again, so the next loadLoads uses a
     * fresh object.
     */
    private void showInterstialAd() {
        mInterstitialAd = new InterstitialAd(this, getString(R.string.fb_interstial_placement));
        mInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                showInterstialAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // The progress dialog is closed on error too, so the user is not left on the wait
                // message.
                if (pd != null) {
                    pd.cancel();
                }
                Log.d("TAG", "on error call");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (pd != null) {
                    pd.cancel();
                }
                // The field is checked again because onPause or removeAllAds may have nulled it
                // while the load was running.
                if (mInterstitialAd != null && mInterstitialAd.isAdLoaded()) {
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    /**
     * Does nothing while mInterstitialAd is null. Otherwise it shows the wait dialog first and
     * then loads; onAdLoaded later closes the dialog and shows the ad.
     */
    public void loadLoads() {
        if (mInterstitialAd != null) {
            adDialog();
            mInterstitialAd.loadAd();
        }
    }

    /**
     * Adds the fragment on top of the container with a back-stack entry named by its simple class
     * name, so Back pops it. The same name is used as its tag. commitAllowingStateLoss lets this
     * run after state is saved, at the cost of the change being lost on restore.
     */
    public void addFragment(Fragment f) {
        ft = getSupportFragmentManager().beginTransaction();
        ft.addToBackStack(f.getClass().getSimpleName());
        ft.add(R.id.fragment_container, f, f.getClass().getSimpleName());
        ft.commitAllowingStateLoss();
    }

    /**
     * Like addFragment but with no back-stack entry, so Back does not remove this fragment.
     */
    public void defaultCall(Fragment f) {
        ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.fragment_container, f, f.getClass().getSimpleName());
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Any earlier dialog is cancelled first so that only one wait dialog is on screen.
     */
    private void adDialog() {
        if (pd != null) {
            pd.cancel();
        }
        pd = new ProgressDialog(this);
        pd.setMessage("Please wait Ad is loading....");
        pd.show();
    }

    /**
     * Drops the interstitial so that loadLoads does nothing until the next onResume creates one.
     */
    public void removeAllAds() {
        if (mInterstitialAd != null) {
            Log.d("TAG", "on destroy ads not null");
            mInterstitialAd = null;
        }
    }
}

/*
 * Runs a root check as a scripted console session and handles consent, analytics and ads around
 * it. Tapping the check button spins a loading animation; when it ends, startChecks queues the
 * first console line. onTypingFinished then branches on the number each line carries, and each
 * branch queues a line with the next number, through steps 1 to 7. The checking flag blocks a
 * second run from the button and holds back the interstitial until step 7 clears it. Consent
 * status decides whether the consent menu item shows and when ads load.
 */
package esso.App.isRoot;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import esso.App.isRoot.MyConsole.ConsoleLine;
import esso.App.isRoot.MyConsole.ConsoleView;
import esso.App.isRoot.MyConsole.TypingListener;

import java.io.File;

public class MainActivity extends AppCompatActivity implements TypingListener, ConsentManager.ConsentListener {


    private ConsoleView console;
    private View resultsArea;
    private View checkButton;
    private View checkArea;
    private ImageView statusIcon;
    private TextView statusText;
    private View loadingAnimation;
    /**
     * True from the button tap until step 7; it guards the button and showInterstitial.
     */
    private boolean checking;
    private InterstitialAd interstitialAd;
    private FirebaseAnalytics analytics;
    private AdView adView;
    private View adViewWrapper;
    /**
     * Set by the banner listener and read only at step 7, to reveal the banner wrapper.
     */
    private boolean adLoaded;
    /**
     * True between onStart and onStop, so the interstitial is shown only while the activity is
     * started.
     */
    private boolean started;
    private ConsentManager consentManager;
    /**
     * Mirrors whether a consent form is loaded; onPrepareOptionsMenu reads it.
     */
    private boolean consentAvailable;
    private  void openPrivacyPolicy(){
        String url = getResources().getString(R.string.privacy_url);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);

    }
    private void startChecks() {
        checking = true;
        checkArea.setVisibility(View.GONE);
        resultsArea.setVisibility(View.VISIBLE);
        // This line carries task number 1, the first value handled in onTypingFinished.
        console.addLine(new ConsoleLine(this, R.string.cmd_chk, ConsoleView.COLOR_SB_BODY, ConsoleLine.TYPE_TYPING_SLOW, true, 1));
    }

    public void logEvent(String target, String action) {
        Bundle params = new Bundle();
        params.putString("action", action);
        // The target string becomes the analytics event name, and the action is its only
        // parameter.
        analytics.logEvent(target, params);
    }


    public void showInterstitial() {

        // Shows only when an ad has loaded, no check is running and the activity is started;
        // otherwise it just logs.
        if (interstitialAd != null&&!checking&&started) {
            interstitialAd.show(MainActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }
    public void loadInterstitial(){
        AdRequest adRequest = new AdRequest.Builder().build();

        // The same request also reloads the banner, so each call refreshes both ads.
        adView.loadAd(adRequest);
        InterstitialAd.load(
                this,
                "ca-app-pub-0000000000000000/0000000000",
                adRequest,
                new InterstitialAdLoadCallback() {



                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        // Clearing the field makes showInterstitial skip showing until a later
                        // load succeeds.
                        interstitialAd = null;

                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {

                         // Qualified with MainActivity.this because the parameter shadows the
                         // field.
                         MainActivity.this.interstitialAd = interstitialAd;

                    }
                });
    }
    public void openOurApps() {
        logEvent("menu_action", "ourApps");
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.publisher.example/ourapps"));
        startActivity(browse);
    }

    public void shareApp() {
        logEvent("menu_action", "shareApp");

        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);
        String share_string = getString(R.string.share_app_string);
        share_intent.putExtra(Intent.EXTRA_TEXT, share_string);
        share_intent.setType("text/plain");
        startActivity(share_intent);
    }


    @Override
    public void onConsent(boolean isAllowed) {
        Log.v("MainActivity", "onConsent = " + isAllowed);
        // loadInterstitial is called only here and from onStatusChanged when no form is loaded, so
        // while a form exists, ads wait for consent.
        loadInterstitial();
    }

    public void doneClicked(View view) {
        // Recreating resets all fields and views for a fresh check. The ConsentManager singleton
        // survives, and onCreate registers the new activity with it.
        recreate();
    }

    @Override
    public void onTypingFinished(int task) {
        // Each branch handles one step and queues a line whose last argument is the next step.
        // Lines carrying 0 end the chain, so the per-path lines in step 4 trigger nothing. Steps
        // 1, 3 and 5 announce methods 1, 2 and 3 by formatting that number into cmd_method_test.
        if (task == 1)
            console.addLine(new ConsoleLine(String.format(getResources().getString(R.string.cmd_method_test), 1), ConsoleView.COLOR_SB_BODY, ConsoleLine.TYPE_PLAIN_SLOW, false, 2));
        if (task == 2) {
            // Step 2 shows the RootChecker.checkBuildTags result as success or failure and moves
            // on to step 3 either way.
            boolean check = RootChecker.checkBuildTags();
            console.addLine((check) ? new ConsoleLine(this, R.string.cmd_success, Color.GREEN, ConsoleLine.TYPE_PLAIN_SLOW, false, 3) :
                    new ConsoleLine(this, R.string.cmd_failed, Color.RED, ConsoleLine.TYPE_PLAIN_SLOW, false, 3));
        }
        if (task == 3) {
            console.addLine(new ConsoleLine(String.format(getResources().getString(R.string.cmd_method_test), 2), ConsoleView.COLOR_SB_BODY, ConsoleLine.TYPE_PLAIN_SLOW, false, 4));
        }
        if (task == 4) {
            // Step 4 lists each candidate path with its own existence check. The step's pass or
            // fail comes from RootChecker.checkSuBinaries, a separate call.
            String[] places = new String[]{
                    "/system/app/Superuser.apk",
                    "/sbin/su",
                    "/system/bin/su",
                    "/system/xbin/su",
                    "/data/local/xbin/su",
                    "/data/local/bin/su",
                    "/system/sd/xbin/su",
                    "/system/bin/failsafe/su",
                    "/data/local/su",
                    "/su/bin/su"
            };
            for (String place : places) {
                console.addLine(new ConsoleLine(place, ConsoleView.COLOR_SB_BODY, ConsoleLine.TYPE_DEFAULT, false, 0));
                if (new File(place).exists())
                    console.addLine(new ConsoleLine(this, R.string.cmd, Color.GREEN, ConsoleLine.TYPE_DEFAULT, false, 0));
                else
                    console.addLine(new ConsoleLine(this, R.string.cmd_notexisted, Color.RED, ConsoleLine.TYPE_DEFAULT, false, 0));
            }
            boolean check2 = RootChecker.checkSuBinaries();
            console.addLine((check2) ? new ConsoleLine(this, R.string.cmd_success, Color.GREEN, ConsoleLine.TYPE_PLAIN_SLOW, false, 5) :
                    new ConsoleLine(this, R.string.cmd_failed, Color.RED, ConsoleLine.TYPE_PLAIN_SLOW, false, 5));
        }
        if (task == 5) {
            console.addLine(new ConsoleLine(String.format(getResources().getString(R.string.cmd_method_test), 3), ConsoleView.COLOR_SB_BODY, ConsoleLine.TYPE_PLAIN_SLOW, false, 6));
        }
        if (task == 6) {
            // Step 6 reports RootChecker.checkRwPaths in the same way, then hands over to the
            // final step.
            boolean check3 = RootChecker.checkRwPaths();
            console.addLine((check3) ? new ConsoleLine(this, R.string.cmd_success, Color.GREEN, ConsoleLine.TYPE_DEFAULT, false, 7) :
                    new ConsoleLine(this, R.string.cmd_failed, Color.RED, ConsoleLine.TYPE_DEFAULT, false, 7));
        }
        if (task == 7) {
            // Cleared before showInterstitial below, which refuses to show while checking is true.
            checking = false;

            // The verdict comes from RootChecker.isRooted, a separate call from the three method
            // results shown above.
            boolean rooted = RootChecker.isRooted();

            console.addLine((rooted) ? new ConsoleLine(this, R.string.cmd_rooted, Color.GREEN, ConsoleLine.TYPE_DEFAULT, false, 0) :
                    new ConsoleLine(this, R.string.cmd_notrooted, Color.RED, ConsoleLine.TYPE_DEFAULT, false, 0));

            if (rooted) {
                statusIcon.setImageResource(R.drawable.right);
                statusText.setText(R.string.rooted);
            } else {
                statusIcon.setImageResource(R.drawable.wrong);
                statusText.setText(R.string.notrooted);
            }
            // Stops the animations before hiding their views, then swaps the check controls for
            // the result buttons and the second animation wrapper.
            loadingAnimation.clearAnimation();
            checkButton.clearAnimation();
            loadingAnimation.setVisibility(View.GONE);
            checkButton.setVisibility(View.GONE);
            findViewById(R.id.buttonsWrapper).setVisibility(View.VISIBLE);
            findViewById(R.id.animationWrapper).setVisibility(View.GONE);
            findViewById(R.id.animationWrapper2).setVisibility(View.VISIBLE);
         // Only the banner reveal depends on adLoaded; showInterstitial runs in every case and
         // applies its own checks.
         if (adLoaded)
          adViewWrapper.setVisibility(View.VISIBLE);
               showInterstitial();
        }
    }

    @Override
    public void onStatusChanged() {
        // A loaded form makes the consent menu item available; without one, ads load right away.
        // invalidateOptionsMenu then makes onPrepareOptionsMenu run again.
        if (consentManager.getConsentForm() != null) {
            consentAvailable = true;
        } else {
            consentAvailable = false;
            Log.v("MainActivity","onload = "+consentAvailable);
            loadInterstitial();

        }
        invalidateOptionsMenu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        consentManager = ConsentManager.getInstance(this);
        // The listener is set after the request starts, so only callbacks arriving after
        // setListener reach this activity. On a recreated activity it replaces the previous one.
        consentManager.requestConsent(this);
        consentManager.setListener(this);
        MobileAds.initialize(this);

        analytics = FirebaseAnalytics.getInstance(this);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setElevation(0);
        setSupportActionBar(toolbar);
        statusIcon = findViewById(R.id.icon);
        statusText = findViewById(R.id.state);
        console = findViewById(R.id.console);
        console.setTypingListener(this);
        resultsArea = findViewById(R.id.results_area);
        // The results area stays hidden until startChecks shows it.
        resultsArea.setVisibility(View.GONE);
        checkArea = findViewById(R.id.check_area);
        checkButton = findViewById(R.id.chk_btn);
        loadingAnimation = findViewById(R.id.loading_animation1);
        // startChecks runs when this spin animation ends, so the animation is the delay before the
        // console starts.
        final Animation spinAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.loading);
        spinAnimation.setInterpolator(new LinearInterpolator());
        spinAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                startChecks();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Ignores taps while the spin or a check run is active.
                if (!checking) {
                    checking = true;
                    loadingAnimation.startAnimation(spinAnimation);
                }

            }
        });
        // The banner listener only tracks whether a banner has loaded, for step 7.
        adView = findViewById(R.id.adView);
        adViewWrapper = findViewById(R.id.adViewWrapper);
        adView.setAdListener(new AdListener() {


            @Override
            public void G() {
            }

            @Override
            public void k() {
            }

            @Override
            public void onAdLoaded() {

                adLoaded = true;
            }

            @Override
            public void s() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            adLoaded = false;
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The ids are tested with separate ifs, and the method always returns the superclass
        // result.
        int id = item.getItemId();
        if (id == R.id.privacy)
            openPrivacyPolicy();
        if (id == R.id.n_share)
            shareApp();
        if (id == R.id.n_others)
            openOurApps();

        if (id == R.id.consent) {
            consentManager.showForm(this);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // The consent item is visible only while a consent form is loaded.
        if (consentAvailable) {
            menu.findItem(R.id.consent).setVisible(true);
        } else {

            menu.findItem(R.id.consent).setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // started is one of the conditions checked by showInterstitial.
        started = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        started = false;
    }

    public void rateClicked(View view) {
        // Uses the market scheme; when no app handles it, the catch shows a toast.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }
    public void shareClicked(View view) {
        shareApp();
    }

}

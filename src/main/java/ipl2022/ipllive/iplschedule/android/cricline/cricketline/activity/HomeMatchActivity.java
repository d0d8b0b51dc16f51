/*
 * Hosts a four-tab navigation strip that swaps the home, upcoming, results and more fragments into
 * one container, with tab colors picked from the saved theme preference. onCreate applies the
 * theme and layout, sets the tab text colors, and installs the selection listener before adding
 * the tabs. It then shows the home fragment directly, because the listener ignores the first
 * selection. Each later selection retints the icons and routes the tab position through selectTab
 * to showFragment. Back presses count toward an app-open ad interval read from stored settings
 * JSON, and both onCreate and onResume open a no-connection screen when offline.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import ipl2022.ipllive.iplschedule.android.cricline.R;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AdConfigHelper;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AppOpenAdManager;
import ipl2022.ipllive.iplschedule.android.cricline.SplashData.voxutils.AppSettingsResponse;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.AppUtils;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Fragment.HomeFragment;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Fragment.MoreFragment;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Fragment.MatchResultFragment;
import ipl2022.ipllive.iplschedule.android.cricline.cricketline.Fragment.UpcomingMatchFragment;

public class HomeMatchActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * One instance per tab, created in setupTabs and reused by every later selectTab call instead
     * of being recreated on each switch.
     */
    private HomeFragment homeFragment;
    private UpcomingMatchFragment upcomingFragment;
    private MatchResultFragment resultFragment;
    private MoreFragment moreFragment;

    ImageView backImage;
    public LinearLayout mainLayout;
    public TabLayout tabLayout;

    /**
     * Stays false until the listener has seen one selection; while it is false, a selection
     * neither retints icons nor swaps fragments.
     */
    public boolean tabInitialized = false;

    /**
     * Colors are resolved once here and captured by the listener, so a theme change after this
     * runs does not alter them. Theme 1 gives white for unselected icons, any other value gives
     * tabgray, and the selected icon is black either way.
     */
    private void setupTabListener() {
        int normalColor,selectedColor;
        if(AppUtils.getPrefInt(this,AppUtils.THEME_SELECTED)==1){
            normalColor = getResources().getColor(R.color.white);
            selectedColor = getResources().getColor(R.color.black);
        } else {
            normalColor = getResources().getColor(R.color.tabgray);
            selectedColor = getResources().getColor(R.color.black);
        }

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabUnselected(TabLayout.Tab tab) {}

            @Override public void onTabSelected(TabLayout.Tab tab) {

                // the first selection comes from adding the initial tab and is skipped
                if (tabInitialized) {
                    // Every tab is retinted on each selection, not just the old and new ones, so
                    // no tab keeps a stale tint; each tab added in setupTabs carries an icon for
                    // getIcon() to return.
                    for (int i = 0; i < tabLayout.getTabCount(); i++) {
                        int tint = (i == tab.getPosition()) ? selectedColor : normalColor;
                        tabLayout.getTabAt(i).getIcon().setTint(tint);
                    }
                    selectTab(tab.getPosition());
                }
                tabInitialized = true;
            }

            @Override public void onTabReselected(TabLayout.Tab tab) {}
        });
    }

    /**
     * Sets only the label colors, matching the icon tints chosen in setupTabListener; it must run
     * after tabLayout has been found in onCreate.
     */
    private void applyTabColors() {
        final int normalColor = AppUtils.getPrefInt(this,AppUtils.THEME_SELECTED)==1 ?
                getResources().getColor(R.color.white) :
                getResources().getColor(R.color.tabgray);
        final int selectedColor = getResources().getColor(R.color.black);
        tabLayout.setTabTextColors(normalColor, selectedColor);
    }

    /**
     * The first tab is added already selected, which fires the listener's skipped first selection.
     * A theme value other than 0 or 1 returns before any tab is added, leaving the fragments
     * created but the strip empty.
     */
    private void setupTabs() {
        homeFragment = new HomeFragment();
        upcomingFragment = new UpcomingMatchFragment();
        resultFragment = new MatchResultFragment();
        moreFragment = new MoreFragment();

        if(AppUtils.getPrefInt(this,AppUtils.THEME_SELECTED)==1){
            tabLayout.addTab(tabLayout.newTab().setText(R.string.nav_home).setIcon(R.drawable.home_icn), true);
        }else if(AppUtils.getPrefInt(this,AppUtils.THEME_SELECTED)==0){
            tabLayout.addTab(tabLayout.newTab().setText(R.string.nav_home).setIcon(R.drawable.ic_home_light), true);
        }else{
            return;
        }

        // The order of these calls defines the positions 0 to 3 that selectTab maps to fragments.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.nav_up).setIcon(R.drawable.calendar_white));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.nav_res).setIcon(R.drawable.scoreboard));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.nav_more).setIcon(R.drawable.ic_settings));
    }

    /**
     * replace removes whatever fragment is in the container, so only one tab's fragment is shown
     * at a time. No back-stack entry is added, and commit schedules the change rather than running
     * it at once.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.replace(R.id.fragment_container, fragment);
        t.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        t.commit();
    }

    /**
     * Positions outside 0 to 3 match no case and leave the current fragment in place.
     */
    public void selectTab(int position) {
        switch (position) {
            case 0: showFragment(homeFragment); break;
            case 1: showFragment(upcomingFragment); break;
            case 2: showFragment(resultFragment); break;
            case 3: showFragment(moreFragment); break;
        }
    }

    /**
     * Each press first increments the counter reached through AppOpenAdManager.getInstance(), then
     * parses the stored settings JSON. An app-open ad is shown only when the counter is a multiple
     * of getBackClick(). For example, with a value of 3 and a counter starting at 0, the third and
     * sixth presses show the ad and the activity finishes once it is dismissed, while other
     * presses finish at once.
     */
    @Override
    public void onBackPressed() {
        AppOpenAdManager.getInstance().loadType++;
        AdConfigHelper.getInstance(HomeMatchActivity.this);
        String jsonResponse = AdConfigHelper.getLoginUser();
        Gson gson = new Gson();
        AppSettingsResponse appSettingsResponse = gson.fromJson(jsonResponse, AppSettingsResponse.class);
        if(AppOpenAdManager.getInstance().loadType% appSettingsResponse.getBackClick()==0){
            AppOpenAdManager.getInstance().showAd(HomeMatchActivity.this, new AppOpenAdManager.OnAdDismissedListener() {
                @Override
                public void onAdDismissed() {
                    finish();
                }
            });
        }else {
            finish();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so that the inflated layout uses it.
        AppUtils.applyTheme(this,AppUtils.getPrefInt(this, AppUtils.THEME_SELECTED));
        setContentView(R.layout.activity_home_match);
        backImage = findViewById(R.id.img_back);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mainLayout = findViewById(R.id.home_main_ll);
        tabLayout = findViewById(R.id.tab_layout);

        // setupTabListener runs before setupTabs so the listener exists when the first tab's
        // automatic selection fires, and consumes it. In the other order that selection would
        // never reach the listener, and the user's first real tap would be the one skipped.
        applyTabColors();
        setupTabListener();
        setupTabs();

        // default fragment
        showFragment(homeFragment);

        if(getIntent().getStringExtra("HOME")!=null){
            String time = getIntent().getExtras().getString("HOME");
        }
        // Request code 1 marks the no-connection screen, which finishes on its own only once a
        // connection is found.
        if (!AppUtils.isNetworkConnected(this)) {
            Intent intent = new Intent(HomeMatchActivity.this, NoInternetConnectionActivity.class);
            startActivityForResult(intent, 1);
        }

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reapplies the stored theme each time the activity returns from being stopped.
        AppUtils.applyTheme(this,AppUtils.getPrefInt(this, AppUtils.THEME_SELECTED));
    }
    @Override
    public void onResume() {
        // Checked before super.onResume on every resume, including the return from the
        // no-connection screen, so a device that is still offline is sent back to it.
        if (!AppUtils.isNetworkConnected(this)) {
            Intent intent = new Intent(HomeMatchActivity.this, NoInternetConnectionActivity.class);
            startActivityForResult(intent, 1);
        }
        super.onResume();
    }
}

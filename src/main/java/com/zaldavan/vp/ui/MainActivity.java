/*
 * Hosts five bottom tabs, each a fragment that is added into fl_content under a fixed tag on first
 * use and then shown or hidden. On start it also asks UpgradePresenter whether a newer version
 * exists. initArguments must run before initView: it sets the layout whose views initView uses,
 * and it recovers the fragments the FragmentManager restored after a restart. initView wires the
 * RadioGroup and, only on a fresh start, checks the home tab, which runs onCheckedChanged to
 * create and show the first fragment. Selecting a tab hides every added fragment, adds the chosen
 * one if it is new, shows it and, for every tab but home, sets the status-bar colour.
 */
package com.zaldavan.vp.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.zaldavan.vp.R;
import com.zaldavan.vp.model.entity.UpgradeEntity;
import com.zaldavan.vp.ui.base.BaseActivity;
import com.zaldavan.vp.ui.fragment.FragmentCourse;
import com.zaldavan.vp.ui.fragment.FragmentData;
import com.zaldavan.vp.ui.fragment.FragmentHome;
import com.zaldavan.vp.ui.fragment.FragmentMine;
import com.zaldavan.vp.ui.fragment.FragmentMoments;
import com.zaldavan.vp.widgets.dialog.DialogUpdate;
import com.lxj.xpopup.XPopup;

import app.helper.StatusBarUtils;

import app.mvp.RequiresPresenter;
import app.presenter.UpgradePresenter;
import app.view.UpgradeView;
import app.helper.ActivityUtils;
import app.helper.AppUtils;
import app.helper.BackHandler;
import app.helper.ListenerUtils;
import app.helper.ResUtils;
import app.helper.ScreenUtils;

@RequiresPresenter(UpgradePresenter.class)
public class MainActivity extends BaseActivity<UpgradePresenter> implements RadioGroup.OnCheckedChangeListener, UpgradeView, View.OnClickListener {

    @BindView(R.id.fl_content)
    public FrameLayout flContent;
    @BindView(R.id.rg_menu)
    public RadioGroup rgMenu;
    @BindView(R.id.rb_home)
    public RadioButton rbHome;
    @BindView(R.id.rb_course)
    public RadioButton rbCourse;
    @BindView(R.id.rb_moments)
    public RadioButton rbMoments;
    @BindView(R.id.rb_data)
    public RadioButton rbData;
    @BindView(R.id.rb_mine)
    public RadioButton rbMine;

    public FragmentManager fragmentManager;
    public FragmentTransaction transaction;
    public FragmentHome homeFragment;
    public FragmentCourse courseFragment;
    public FragmentMoments momentsFragment;
    public FragmentData dataFragment;
    public FragmentMine mineFragment;
    // activity是否因为系统杀死后被重新启动
    public Bundle savedState;
    public BackHandler backHandler;
    public Window window;
    /**
     * Course, moments and data share one status-bar colour, and mine uses another. Home has none,
     * so returning to home keeps whatever colour the previous tab set.
     */
    public int courseTint;
    public int momentsTint;
    public int dataTint;
    public int mineTint;
    public int statusBarHeight;
    /**
     * Edge length in pixels for every tab icon, converted from 17 dp in initView; setTabIcon reads
     * it, so it must be set before the first call.
     */
    public int tabIconSize;

    /**
     * Starts this activity with a plain explicit intent from the given context; no flags are
     * added.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public void initListener() {
        ListenerUtils.bindListeners(this, null);
    }

    @Override
    public void initArguments(Bundle savedState) {
        setContentView(R.layout.activity_main);
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        // Kept so initView can tell a fresh start (null) from a restore.
        this.savedState = savedState;
        // After a restart the manager restores the tabs' fragments by tag; hold those instead of adding new ones.
        homeFragment = (FragmentHome) fragmentManager.findFragmentByTag("home");
        courseFragment = (FragmentCourse) fragmentManager.findFragmentByTag("course");
        momentsFragment = (FragmentMoments) fragmentManager.findFragmentByTag("moments");
        dataFragment = (FragmentData) fragmentManager.findFragmentByTag("data");
        mineFragment = (FragmentMine) fragmentManager.findFragmentByTag("mine");
    }

    @Override
    public void initData() {
        backHandler = new BackHandler(this);
        statusBarHeight = AppUtils.getStatusBarHeight(this);
        // Asks for upgrade info for platform "android" and the installed version code. The answer
        // comes back through showUpgrade, this activity's UpgradeView method.
        presenter.checkUpgrade("android", AppUtils.getVersionCode());
    }

    @Override
    public void initView() {
        window = getWindow();
        courseTint = ResUtils.getColor(R.color.font_text_black_ff4);
        momentsTint = ResUtils.getColor(R.color.font_text_black_ff4);
        dataTint = ResUtils.getColor(R.color.font_text_black_ff4);
        mineTint = ResUtils.getColor(R.color.font_text_black_fd3);
        // The listener is attached before the home tab is checked, so that setChecked call runs
        // onCheckedChanged and adds the first fragment. In the reverse order, no fragment would be
        // added at startup.
        rgMenu.setOnCheckedChangeListener(this);

        // On a restore this is skipped, so fragments the manager brought back are not created a
        // second time.
        if (savedState == null) {
            rbHome.setChecked(true);
        }

        tabIconSize = ScreenUtils.dp2px(this, 17.0F);

        setTabIcon(R.drawable.main_selector_tab_home, rbHome);
        setTabIcon(R.drawable.main_selector_tab_course, rbCourse);
        setTabIcon(R.drawable.main_selector_tab_moments, rbMoments);
        setTabIcon(R.drawable.main_selector_tab_data, rbData);
        setTabIcon(R.drawable.main_selector_tab_mine, rbMine);
    }

    private void setTabIcon(int resId, RadioButton rb) {
        Drawable drawable = getResources().getDrawable(resId);
        // setCompoundDrawables uses the drawable's own bounds, so each selector icon is forced to
        // a tabIconSize square before being placed above the button text.
        drawable.setBounds(0, 0, tabIconSize, tabIconSize);
        rb.setCompoundDrawables(null, drawable, null, null);
    }

    private void hideFragments(FragmentTransaction transaction) {
        // Tabs never opened are still null, and fragments not yet added can't be hidden, so both
        // are checked before each hide.
        if (homeFragment != null && homeFragment.isAdded()) {
            transaction.hide(homeFragment);
        }
        if (courseFragment != null && courseFragment.isAdded()) {
            transaction.hide(courseFragment);
        }
        if (momentsFragment != null && momentsFragment.isAdded()) {
            transaction.hide(momentsFragment);
        }
        if (dataFragment != null && dataFragment.isAdded()) {
            transaction.hide(dataFragment);
        }
        if (mineFragment != null && mineFragment.isAdded()) {
            transaction.hide(mineFragment);
        }
    }

    @Override
    public void showUpgrade(UpgradeEntity upgradeEntity, String apkPath) {
        // Both url and version must be non-empty. The version is then parsed as a whole number, so
        // a non-numeric value throws NumberFormatException here.
        if (upgradeEntity != null && !TextUtils.isEmpty(upgradeEntity.getUrl()) && !TextUtils.isEmpty(upgradeEntity.getVersion())) {
            int versionCode = AppUtils.getVersionCode();
            int version = Integer.parseInt(upgradeEntity.getVersion());
            // Only a strictly higher server version opens the dialog: installed 12 with server
            // "13" shows it, while "12" or "11" does not.
            if (versionCode < version) {
                new XPopup.Builder(this)
                        .hasShadowBg(Boolean.TRUE)
                        .dismissOnBackPressed(Boolean.FALSE)
                        .dismissOnTouchOutside(Boolean.FALSE)
                        .asCustom(new DialogUpdate(MainActivity.this, apkPath, upgradeEntity.getUrl(), 0)).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back never finishes this activity the default way. It exits
        // the whole app only when backHandler.shouldExit() returns true, and otherwise does
        // nothing here.
        if (backHandler != null && backHandler.shouldExit()) {
            ActivityUtils.exitApp();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A fresh transaction is needed on every change because a committed transaction can't be
        // committed again.
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        // Each case adds its fragment only on first selection, under the same tag initArguments
        // looks up, then shows it; later selections just show the kept instance.
        switch (checkedId) {
            case R.id.rb_home:
                if (homeFragment == null) {
                    homeFragment = FragmentHome.newInstance();
                    transaction.add(R.id.fl_content, homeFragment, "home");
                }
                transaction.show(homeFragment);
                break;
            case R.id.rb_course:
                if (courseFragment == null) {
                    courseFragment = FragmentCourse.newInstance();
                    transaction.add(R.id.fl_content, courseFragment, "course");
                }
                transaction.show(courseFragment);
                StatusBarUtils.setStatusBarColor(courseTint, window);
                break;
            case R.id.rb_moments:
                if (momentsFragment == null) {
                    momentsFragment = FragmentMoments.newInstance();
                    transaction.add(R.id.fl_content, momentsFragment, "moments");
                }
                transaction.show(momentsFragment);
                StatusBarUtils.setStatusBarColor(momentsTint, window);
                break;
            case R.id.rb_data:
                if (dataFragment == null) {
                    dataFragment = FragmentData.newInstance();
                    transaction.add(R.id.fl_content, dataFragment, "data");
                }
                transaction.show(dataFragment);
                StatusBarUtils.setStatusBarColor(dataTint, window);
                break;
            case R.id.rb_mine:
                if (mineFragment == null) {
                    mineFragment = FragmentMine.newInstance();
                    transaction.add(R.id.fl_content, mineFragment, "mine");
                }
                transaction.show(mineFragment);
                StatusBarUtils.setStatusBarColor(mineTint, window);
                break;
            default:
                break;
        }
        // One commit applies the hides, the optional add and the show together, so only the chosen
        // tab ends up visible.
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}

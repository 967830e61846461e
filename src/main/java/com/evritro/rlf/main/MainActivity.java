/*
 * Adds both tabs to one container in a single synchronous transaction, with the apprentice tab
 * hidden. It switches tabs by hiding one and showing the other, so each fragment keeps its state
 * and refetches through BaseFragment's onHiddenChanged when it is shown. The token check runs
 * after the tabs are in place, so the me tab waits behind the login screen.
 */
package com.evritro.rlf.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evritro.rlf.R;
import com.evritro.rlf.base.BaseActivity;
import com.evritro.rlf.entity.request.BaseRequest;
import com.evritro.rlf.login.LoginActivity;
import com.evritro.rlf.qxz.desc.DescDetailFragment;
import com.evritro.rlf.qxz.me.MeFragment;

/**
 * The launcher: the apprentice tab and the me tab. With no login token it opens LoginActivity
 * over itself.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    DescDetailFragment mDescFragment;
    MeFragment mMeFragment;
    TextView mtvTabDesc;
    TextView mtvTabMe;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mtvTabDesc = findViewById(R.id.tv_tab_desc);
        mtvTabMe = findViewById(R.id.tv_tab_me);
        mtvTabDesc.setOnClickListener(this);
        mtvTabMe.setOnClickListener(this);
        mDescFragment = new DescDetailFragment();
        mMeFragment = new MeFragment();
        // Both tabs share fl_content; the me tab starts visible and the apprentice tab stays
        // hidden until it is selected.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, mDescFragment)
                .add(R.id.fl_content, mMeFragment)
                .hide(mDescFragment)
                .commitNow();
        selectTab(mtvTabMe);
        if (TextUtils.isEmpty(BaseRequest.token)) {
            LoginActivity.start(this);
        }
    }

    /**
     * Brings the running MainActivity back over the login screens instead of stacking another.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP finishes the activities above the running MainActivity, and SINGLE_TOP hands
        // that activity the intent instead of recreating it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public void showDescTab() {
        showTab(mDescFragment, mMeFragment);
        selectTab(mtvTabDesc);
    }

    @Override
    public void onClick(View v) {
        // Only the two tabs have this listener, so any other view means the me tab.
        if (v == mtvTabDesc) {
            showDescTab();
        } else {
            showTab(mMeFragment, mDescFragment);
            selectTab(mtvTabMe);
        }
    }

    private void showTab(Fragment show, Fragment hide) {
        // The commit is synchronous, so the shown fragment's onHiddenChanged, and with it a
        // refetch, runs before this returns.
        getSupportFragmentManager().beginTransaction().hide(hide).show(show).commitNow();
    }

    private void selectTab(TextView tab) {
        // The selected tab turns red and the other dark gray.
        mtvTabDesc.setTextColor(tab == mtvTabDesc ? Color.RED : Color.DKGRAY);
        mtvTabMe.setTextColor(tab == mtvTabMe ? Color.RED : Color.DKGRAY);
    }
}

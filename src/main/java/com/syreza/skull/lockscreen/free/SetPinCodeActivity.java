/*
 * Hosts PIN setup in a pager opened on page 1, using the activity_changepin layout and a black
 * navigation bar. It clears the shared Constant.isLockScreen flag, which PinLockScreenActivity
 * sets true.
 */
package com.syreza.skull.lockscreen.free;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import base.ActivityHost;

import lockscreen.ui.PinPagerAdapter;

public class SetPinCodeActivity extends ActivityHost {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_changepin);
        this.getWindow().setNavigationBarColor(this.getResources().getColor(R.color.black));

        Constant.isLockScreen = false;

        PinPagerAdapter pagerAdapter = new PinPagerAdapter(SetPinCodeActivity.this);
        ViewPager viewPager = (ViewPager) this.findViewById(R.id.myViewPager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(1);
    }
}

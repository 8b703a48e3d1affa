/*
 * Displays the activity_badge_all layout once the base activity's onCreate has run; the screen has
 * no other state or behavior.
 */
package com.bj.buerteacher.badge;

import android.os.Bundle;

import com.bj.buerteacher.BaseActivity;
import com.bj.buerteacher.R;

public class BadgeAllActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_badge_all);
    }
}

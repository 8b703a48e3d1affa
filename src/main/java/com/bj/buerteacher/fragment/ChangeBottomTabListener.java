/*
 * Callback notified with a bottom-tab index whenever the selected tab changes.
 */
package com.bj.buerteacher.fragment;

public interface ChangeBottomTabListener {
    void onTabChange(int index);
}

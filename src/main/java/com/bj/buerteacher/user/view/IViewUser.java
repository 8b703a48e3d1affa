/*
 * Receives two server answers, each as the raw response string.
 */
package com.bj.buerteacher.user.view;

import com.bj.buerteacher.mvp.MvpView;

public interface IViewUser extends MvpView {
    void getVersion(String result);

    void getEmailList(String result);
}

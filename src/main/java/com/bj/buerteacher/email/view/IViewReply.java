/*
 * Callbacks that hand a view raw result strings for getEmailReply and sendReply.
 */
package com.bj.buerteacher.email.view;

import com.bj.buerteacher.mvp.MvpView;

public interface IViewReply extends MvpView {

    void getEmailReply(String result);

    void sendReply(String result);
}

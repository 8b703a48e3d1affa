/*
 * Callbacks that hand a view raw result strings for getEmailList, xingbiao and delete.
 */
package com.bj.buerteacher.email.view;

import com.bj.buerteacher.mvp.MvpView;

public interface IViewEmail extends MvpView {

    void getEmailList(String result);

    void xingbiao(String result);

    void delete(String result);

}

package com.bj.buerteacher.banji.view;

import com.bj.buerteacher.mvp.MvpView;

/**
 * Receives the raw server response with a class's dynamics.
 */
public interface IViewBanji extends MvpView {
    void getDynamicList(String result);
}

package com.bj.buerteacher.countryside.topic.view;

import com.bj.buerteacher.mvp.MvpView;

/**
 * Receives the raw server response of a publish.
 */
public interface IViewPublish extends MvpView {
    void getPublishResult(String result);
}

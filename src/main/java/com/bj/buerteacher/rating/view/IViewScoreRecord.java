/*
 * Callbacks delivering raw string results for score records and record deletion.
 */
package com.bj.buerteacher.rating.view;

import com.bj.buerteacher.mvp.MvpView;

public interface IViewScoreRecord extends MvpView {
    void getScoreRecord(String result);
    void getDeleteResult(String result);
}

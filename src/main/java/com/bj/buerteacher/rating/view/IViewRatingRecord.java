/*
 * Callbacks delivering raw string results for the sort list and rating records.
 */
package com.bj.buerteacher.rating.view;

import com.bj.buerteacher.mvp.MvpView;

public interface IViewRatingRecord extends MvpView {
    void getSortList(String result);

    void getRatingRecord(String result);
}

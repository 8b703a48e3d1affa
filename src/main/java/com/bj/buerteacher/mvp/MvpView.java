package com.bj.buerteacher.mvp;

/**
 * Marks a view that a presenter hands its server answers to.
 */
public interface MvpView {
}

/*
 * Abstract callback whose one method receives a loaded value of type T.
 */
package com.bj.buerteacher.entity;

public abstract class BitmapCallBack<T>
{
    public abstract void onBitmapLoadSuccess(T t);
}

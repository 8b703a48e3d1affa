package com.bj.buerteacher;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // SimpleDraweeView needs Fresco before any layout holding one is inflated.
        Fresco.initialize(this);
    }
}

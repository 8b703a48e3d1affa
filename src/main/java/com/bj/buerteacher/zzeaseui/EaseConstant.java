package com.bj.buerteacher.zzeaseui;

/**
 * Base of the app's constants (api.Constant).
 */
public class EaseConstant {
}

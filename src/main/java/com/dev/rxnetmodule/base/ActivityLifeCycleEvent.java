package com.dev.rxnetmodule.base;

/**
 * activity 生命周期
 */
public enum  ActivityLifeCycleEvent {
    /**
     * Constants follow the activity lifecycle order, from creation through destruction.
     */
    CREATE,//创建
    START,//启动
    RESUME,//继续
    PAUSE,//暂停
    STOP,//停止
    DESTROY,//销毁
}

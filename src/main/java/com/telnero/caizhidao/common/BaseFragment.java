package com.telnero.caizhidao.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.subjects.PublishSubject;

/**
 * Base of the app's fragments. Each time the view is created it inflates getLayoutResource(),
 * binds it with ButterKnife, hands over the saved state (initSavedInstance), then runs init() and
 * intData(). The lifecycle goes out on lifecycleSubject, where HttpUtil ends the requests the
 * fragment started; DESTROY comes when the view goes, since the requests fill that view. Also
 * offers the helpers BaseActivity has: toasts, status bar style and EventBus.
 */
public abstract class BaseFragment extends Fragment {

    /** Emits every lifecycle step of this fragment. */
    protected final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();

    private Unbinder unbinder;

    protected abstract int getLayoutResource();

    /** Sets up the views; runs before intData(). */
    protected abstract void init();

    /** Loads the data; runs after init(). */
    protected abstract void intData();

    /**
     * Receives the state saved by onSaveInstanceState (null on a first start) before init() runs.
     */
    protected void initSavedInstance(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityLifeCycleEvent.CREATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initSavedInstance(savedInstanceState);
        init();
        intData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityLifeCycleEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityLifeCycleEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.DESTROY);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * A toast in the middle of the screen.
     *
     * @param time how long it shows, in ms: up to 2000 is short, more is long
     */
    public void custromToast(Context context, String msg, int time) {
        BaseActivity.showCenterToast(context, msg, time);
    }

    /**
     * Colours the host activity's status bar, as BaseActivity.setTitleStyle does.
     */
    protected void setTitleStyle(int titleColorRes, int statusBarColorRes) {
        BaseActivity.applyTitleStyle(getActivity(), titleColorRes, statusBarColorRes);
    }

    /** Registers the subscriber with EventBus unless it already is. */
    protected void registerEventBus(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    protected void unregisterEventBus(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}

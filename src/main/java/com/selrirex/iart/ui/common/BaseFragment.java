/*
 * Base fragment that runs a fixed lifecycle for its subclasses. onCreate captures the host
 * activity and a progress HUD, and registers with EventBus when the subclass asks for it.
 * onCreateView has the subclass pick its layout, then inflates it and binds ButterKnife views.
 * onActivityCreated fetches the input method service and then calls initView and initData, in that
 * order. On teardown, onDestroyView unbinds the views, and onDestroy dismisses the HUD and
 * unregisters from EventBus; clicks go to the abstract onClickListener.
 */
package com.selrirex.iart.ui.common;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.selrirex.iart.utils.KProgressHUDUtils;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment implements View
        .OnClickListener {
   /**
    * Static, so it is shared by every fragment subclass. Each initLayoutResID must set it just
    * before inflation, or the layout last set by another fragment is inflated.
    */
   public static int layoutResID;
    private InputMethodManager mInputMethodManager;
    protected Activity context;
    protected View rootView;
    private KProgressHUD progressHUD;
    /**
     * 相册
     */
    public static final int REQUEST_CODE_GALLERY = 1001;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        progressHUD = KProgressHUDUtils.getInstance(context);
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Subclasses return true to register. The value must be the same in onCreate and onDestroy so
     * that register and unregister pair up.
     */
    protected boolean isUseEventBus() {
        return false;
    }

    protected void initData() {
    }

    protected void showProgress() {
        if (!progressHUD.isShowing()) {
            progressHUD.show();
        }
    }

    protected void hideProgress() {
        progressHUD.dismiss();
    }

    public abstract void initLayoutResID();

    @Override
    public View onCreateView(LayoutInflater inflater,
             ViewGroup container, Bundle savedInstanceState) {
        // Must run first so that layoutResID holds this fragment's layout when inflate reads it.
        initLayoutResID();
         View mRootView = inflater.inflate(layoutResID, container, false);
        rootView = mRootView;
        ButterKnife.bind(this, mRootView);
         return mRootView;
    }

    @Override
    public void onClick(View v) {
        onClickListener(v);

    }

    public abstract void initView();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mInputMethodManager = (InputMethodManager) getActivity()
                .getSystemService(getActivity().INPUT_METHOD_SERVICE);
        initView();
        initData();
    }


    public abstract void onClickListener(View v);

    /**
     * Needs onActivityCreated to have run, since the input manager is null until then.
     */
    protected void hideSoftInput(EditText view) {
        mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideProgress();
        if (isUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }
}

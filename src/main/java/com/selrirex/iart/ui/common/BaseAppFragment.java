package com.selrirex.iart.ui.common;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

/**
 * Base fragment: subclasses supply the layout id and get ButterKnife binding plus one abstract
 * click handler.
 */
public abstract class BaseAppFragment extends Fragment implements View
        .OnClickListener {
   /**
    * This is static, so every subclass shares one value. initLayoutResID must assign it right
    * before inflation reads it.
    */
   public static int layoutResID;
    private InputMethodManager mInputMethodManager;
    /**
     * 相册
     */
    public static final int REQUEST_CODE_GALLERY = 1001;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public abstract void initLayoutResID();

    @Override
    public View onCreateView(LayoutInflater inflater,
             ViewGroup container, Bundle savedInstanceState) {
        initLayoutResID();
         View mRootView = inflater.inflate(layoutResID, container, false);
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
        // This is set only here, so calling hideSoftInput before onActivityCreated dereferences
        // null.
        mInputMethodManager = (InputMethodManager) getActivity()
                .getSystemService(getActivity().INPUT_METHOD_SERVICE);
        // This runs after onCreateView has bound the views, so bound fields are usable in
        // initView.
        initView();
    }


    public abstract void onClickListener(View v);

    protected void hideSoftInput(EditText view) {
        mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}

package com.selrirex.iart.ui.common;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseFragmentActivity extends AppCompatActivity
        implements View.OnClickListener {
    public static int layoutResID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the id must be set before setContentView. Binding needs the content view,
        // and it must happen before initView uses the bound fields.
        initLayoutResID();
        setContentView(layoutResID);
        ButterKnife.bind(this);
        initView();
    }

   public abstract void initLayoutResID();

    @Override
    public void onClick(View v) {
        onClickListener(v);
    }

    public abstract void onClickListener(View v);

    public abstract void initView();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}

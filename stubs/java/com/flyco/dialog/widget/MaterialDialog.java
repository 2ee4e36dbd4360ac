// Stand-in for the FlycoDialog library: an alert dialog with optional title, content text and one to three buttons.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class MaterialDialog extends BaseDialog<MaterialDialog> {
    private boolean mIsTitleShow = true;
    private int mBtnNum = 2;
    private String mContent = "";
    private final String[] mBtnTexts = {"取消", "确定", "继续"};
    private OnBtnClickL[] mListeners = new OnBtnClickL[0];

    public MaterialDialog(Context context) {
        super(context);
        widthScale(0.88f);
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.WHITE, dp2px(3)));
        int pad = dp2px(20);
        if (mIsTitleShow) {
            TextView title = new TextView(mContext);
            title.setText("温馨提示");
            title.setTextColor(Color.BLACK);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(pad, pad, pad, 0);
            root.addView(title);
        }
        TextView content = new TextView(mContext);
        content.setText(mContent);
        content.setTextColor(0xFF383838);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        content.setPadding(pad, pad, pad, pad);
        root.addView(content);
        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setGravity(Gravity.END);
        for (int i = 0; i < mBtnNum; i++) {
            TextView btn = new TextView(mContext);
            btn.setText(mBtnTexts[i]);
            btn.setTextColor(0xFF468ED0);
            btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            btn.setPadding(dp2px(15), dp2px(12), dp2px(15), dp2px(12));
            final int index = i;
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index < mListeners.length && mListeners[index] != null) {
                        mListeners[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            buttons.addView(btn);
        }
        root.addView(buttons);
        return root;
    }

    /**
     * Empty here, and the view is built only once in onCreateView, so content, button texts or
     * button count set after the first show never appear; the library applies these settings in
     * setUiBeforShow when the dialog is shown.
     */
    @Override
    public void setUiBeforShow() {
    }

    public MaterialDialog isTitleShow(boolean isTitleShow) {
        mIsTitleShow = isTitleShow;
        return this;
    }

    public MaterialDialog btnNum(int btnNum) {
        if (btnNum < 1 || btnNum > 3) {
            throw new IllegalStateException("btnNum is [1,3]!");
        }
        mBtnNum = btnNum;
        return this;
    }

    public MaterialDialog content(String content) {
        mContent = content;
        return this;
    }

    public MaterialDialog btnText(String... btnTexts) {
        for (int i = 0; i < btnTexts.length && i < mBtnTexts.length; i++) {
            mBtnTexts[i] = btnTexts[i];
        }
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        mListeners = onBtnClickLs;
    }
}

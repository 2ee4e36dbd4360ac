/*
 * A header bar with year, week and day labels and two arrows for stepping through days.
 * curPosition counts days back from today, which is 1. The left arrow adds one with no upper
 * bound. The right arrow subtracts one but refuses to go below 1 and shows a toast instead. Each
 * change is sent to the listener, and the labels change only when setTime or setTimeView is
 * called.
 */
package com.selrirex.iart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.todayinhistory.model.TodayInHistoryBean;
import com.selrirex.iart.todayinhistory.model.TodayInHistoryTimeInfo;
import com.selrirex.iart.utils.T;

import java.util.ArrayList;

/**
* @Description: 时间切换计算,例如：1.今天 2.历史上的今天
 */
public class CommonTimeSelect extends LinearLayout implements View.OnClickListener{

    private ImageView right_btn, left_btn;
    private TextView year, week, day;
    private LayoutInflater inflater;
    /**
     * Height from the inflated layout's own params, used by onMeasure to replace wrap_content.
     */
    private int height;
    /**
     * 从今天开始curPosition=1
     */
    private int curPosition=1;
    private ArrayList<TodayInHistoryTimeInfo> times ;
    /**
     * Day of the first setTime call; it is -1 until then and is never changed afterwards.
     */
    private int today=-1;
    private OnSwitchTimeClickListener onSwitchTimeClickListener;

    /**
     * 选择时间触发接口
     */
    public interface OnSwitchTimeClickListener{
        /**
         * 选择时间触发
         * @param position 具体点击时间的位置
         */
        void onSwitchClick(int position);
    }

    /**
     * 设置时间选择点击监听
     * @param onSwitchTimeClickListene
     */
    public void setOnSwitchTimeClickListener(OnSwitchTimeClickListener onSwitchTimeClickListene) {
        onSwitchTimeClickListener = onSwitchTimeClickListene;
    }

    public CommonTimeSelect(Context context) {
        super(context);
        init(context, null);
    }

    public CommonTimeSelect(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CommonTimeSelect(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        times = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        setBackgroundResource(R.drawable.shape_title_bottom_line);
        ViewGroup view = (ViewGroup) inflater.inflate(
                R.layout.layout_commontimeselect, this, false);
        // The params are non-null here because inflating with a parent builds them from the
        // layout's root attributes.
        height = view.getLayoutParams().height;
        right_btn = (ImageView) view.findViewById(R.id.right_btn);
        left_btn = (ImageView) view.findViewById(R.id.left_btn);
        year = (TextView) view.findViewById(R.id.year);
        week = (TextView) view.findViewById(R.id.week);
        day = (TextView) view.findViewById(R.id.day);
        right_btn.setOnClickListener(this);
        left_btn.setOnClickListener(this);
        addView(view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getLayoutParams() != null
                && getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
            // Wrap_content is swapped for the fixed height once, so later measures skip this
            // branch.
            getLayoutParams().height = height;// 限制初始高度，不至于被LinearLayout所影响
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setTime(TodayInHistoryBean timeInfo){
        if(today ==-1){
            today=timeInfo.day;
        }
        // Only the first call records today, but every call updates the labels.
        setTimeView(timeInfo);
    }

    public void setTimeView(TodayInHistoryBean timeInfo){
        year.setText(timeInfo.year);
        day.setText(timeInfo.time);
        week.setText(timeInfo.week);
    }

    /**
     * 默认就是1
     * @return
     */
    public int getCurPosition(){
        return curPosition;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_btn:
                // For example, at 1 a tap shows the toast and sends no callback, while at 3 it
                // moves to 2 and reports 2.
                if(curPosition==1){
                    T.showShort(getContext(),"时间不能大于今天");
                }else {
                    curPosition = curPosition - 1;
                    if(onSwitchTimeClickListener!=null)
                        onSwitchTimeClickListener.onSwitchClick(curPosition);
                }
                break;
            case R.id.left_btn:
                curPosition = curPosition + 1;
                if(onSwitchTimeClickListener!=null)
                    onSwitchTimeClickListener.onSwitchClick(curPosition);
                break;
        }
    }
}

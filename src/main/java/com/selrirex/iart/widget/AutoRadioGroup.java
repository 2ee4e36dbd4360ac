/*
 * A horizontal segmented control. It reads sizes, colours and an optional string array from its
 * attributes, and can create one equal-width RadioButton per string. Every RadioButton added gets
 * a checked or unchecked text colour, and a background picked by its order of adding: the first
 * gets the left shape, the mSize-th the right shape, and the rest the centre shape. Each shape is
 * a GradientDrawable inside a LayerDrawable, with negative insets that push the unwanted rounded
 * corners or edges outside the view's bounds.
 */
package com.selrirex.iart.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.selrirex.iart.R;

/**
 * 描述: 		radiobutton 文件
 *
 */
public class AutoRadioGroup extends RadioGroup {

    /**
     * String-array resource for auto-created buttons; 0 means none are created.
     */
    private int resid = 0;// 数组资源
    /**
     * Expected button count; it decides which added button gets the right shape, and 0 from the
     * attributes means the array's length.
     */
    private int mSize = 0;// 大小

    private int strokeWidth = 2;// 边框宽度
    private int radius = 10;// 边框半径
    private boolean radioStrokeBottom = false;// 是否只显示下边框

    private int checked_strokeColor=0xfff36222;// 选中颜色
    private int checked_fullColor=0xfff36222;// 被选中后的颜色
    private int checked_textColor=0xffffffff;// 选中后的文字颜色
    private int uncheck_strokeColor=0xfff36222;// 没有被选中时的颜色
    private int uncheck_fullColor=0xffffffff;// 没有被选中后的颜色
    private int uncheck_textColor=0xfff36222;// 没有被选中后的文字颜色

    /**
     * Counts the RadioButtons added so far and only grows; it decides which shape each new button
     * gets.
     */
    private int mCount = 0;

    public AutoRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AutoRadioGroup(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Both constructors call this, the one-argument constructor with null attrs, in which case
     * every attribute read falls back to the field defaults.
     */
    public void init(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.AutoRadioGroup);
        // 按 R.styleable.AutoRadioGroup 中的属性下标读取
        strokeWidth = (int) a.getDimension(2, strokeWidth);
        radius = (int) a.getDimension(3, radius);
        radioStrokeBottom = a.getBoolean(4, radioStrokeBottom);
        mSize = a.getInt(1, mSize);
        resid = a.getResourceId(0, resid);
        checked_strokeColor = a.getColor(5, checked_strokeColor);
        checked_fullColor = a.getColor(6, checked_fullColor);
        checked_textColor = a.getColor(7, checked_textColor);
        uncheck_strokeColor = a.getColor(8, uncheck_strokeColor);
        uncheck_fullColor = a.getColor(9, uncheck_fullColor);
        uncheck_textColor = a.getColor(10, uncheck_textColor);
        // Must come after the last read, since a recycled TypedArray can't be used.
        a.recycle();
        if (resid != 0) {//设置数据
            // 改变宽度总是填满，然后平分
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(
                    0, LayoutParams.WRAP_CONTENT);
            // A width of 0 with weight 1 splits the row evenly, and every button shares this one
            // params object.
            lp.weight = 1;
            String[] array = getResources().getStringArray(resid);// 得到数组
            if (array == null || array.length == 0) {
                return;
            }
            // The size is set before the buttons are added, because addView uses mSize to pick the
            // right shape. For example, 3 strings and mSize 0 give mSize 3: left, centre, right.
            setSize(mSize == 0 ? array.length : mSize);
            for (String txt : array) {
                RadioButton rb = new RadioButton(getContext());
                rb.setLayoutParams(lp);
                rb.setText(txt);
                // Removing the radio circle leaves only the background to show the checked state.
                rb.setButtonDrawable(null);
                rb.setGravity(Gravity.CENTER);
                addView(rb);
            }
            // mSize was just set, so the first button is checked unless the attributes gave a
            // negative size.
            if (mSize > 0) {
                RadioButton temp = (RadioButton) getChildAt(0);
                temp.setChecked(true);
            }
        }
    }

    public void setSize(int size) {
        this.mSize = size;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // All addView overloads of ViewGroup end here, so buttons declared in XML and those
        // created above are styled alike.
        super.addView(child, index, params);

        if (child instanceof RadioButton) {
            mCount++;
            RadioButton temp = (RadioButton) child;
            temp.setTextColor(getSelector(uncheck_textColor, checked_textColor));
            // A single button gets the left shape, because the mCount == 1 branch is tested first.
            if (mCount == 1) {
                // setBackground needs API 16, and older devices use the deprecated
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    child.setBackground(getSelector(
                            getLeftDrawable(false), getLeftDrawable(true)));
                } else {
                    child.setBackgroundDrawable(getSelector(
                            getLeftDrawable(false), getLeftDrawable(true)));
                }
            } else if (mCount == mSize) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    child.setBackground(getSelector(
                            getRightDrawable(false), getRightDrawable(true)));
                } else {
                    child.setBackgroundDrawable(getSelector(
                            getRightDrawable(false), getRightDrawable(true)));
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    child.setBackground(getSelector(getCenterDrawable(false),
                            getCenterDrawable(true)));
                } else {
                    child.setBackgroundDrawable(getSelector(
                            getCenterDrawable(false), getCenterDrawable(true)));
                }
            }
        }

    }

    public LayerDrawable getLeftDrawable(boolean isCollect) {
        GradientDrawable f = new GradientDrawable();
        LayerDrawable l = new LayerDrawable(new Drawable[]{f});
        if (radioStrokeBottom) {//只显示下边框
            // The left, top and right edges are pushed out by twice the stroke width (strokeWidth
            // 2 gives -4), so only the bottom stroke stays inside the view.
            l.setLayerInset(0, -strokeWidth * 2, -strokeWidth * 2, -strokeWidth * 2, 0);
        } else {
            // Extending the shape past the right edge by the radius (10 by default) clips its
            // right corners, leaving only the left ones rounded.
            l.setLayerInset(0, 0, 0, -radius, 0);
        }
        f.setShape(GradientDrawable.RECTANGLE);
        f.setCornerRadius(radius);
        if (isCollect) {
            // A dash width and gap of 0 draw a solid stroke.
            f.setStroke(strokeWidth, checked_strokeColor, 0, 0);
            f.setColor(checked_fullColor);
        } else {
            f.setStroke(strokeWidth, uncheck_strokeColor, 0, 0);
            f.setColor(uncheck_fullColor);
        }
        return l;
    }

    public LayerDrawable getCenterDrawable(boolean isCollect) {
        GradientDrawable f = new GradientDrawable();
        LayerDrawable l = new LayerDrawable(new Drawable[]{f});
        if (radioStrokeBottom) {//只显示下边框
            l.setLayerInset(0, -strokeWidth * 2, -strokeWidth * 2, -strokeWidth * 2, 0);
        } else {
            // Both sides are extended, so the side strokes fall outside and neighbouring buttons
            // meet without a double border.
            l.setLayerInset(0, -radius, 0, -radius, 0);
        }
        f.setShape(GradientDrawable.RECTANGLE);
        if (isCollect) {
            f.setStroke(strokeWidth, checked_strokeColor, 0, 0);
            f.setColor(checked_fullColor);
        } else {
            f.setStroke(strokeWidth, uncheck_strokeColor, 0, 0);
            f.setColor(uncheck_fullColor);
        }
        return l;
    }

    public LayerDrawable getRightDrawable(boolean isCollect) {
        GradientDrawable f = new GradientDrawable();
        LayerDrawable l = new LayerDrawable(new Drawable[]{f});
        if (radioStrokeBottom) {//只显示下边框
            l.setLayerInset(0, -strokeWidth * 2, -strokeWidth * 2, -strokeWidth * 2, 0);
        } else {
            // Mirrors the left shape: the left edge is pushed out, so only the right corners show
            // rounded.
            l.setLayerInset(0, -radius, 0, 0, 0);
        }
        f.setShape(GradientDrawable.RECTANGLE);
        f.setCornerRadius(radius);
        if (isCollect) {
            f.setStroke(strokeWidth, checked_strokeColor, 0, 0);
            f.setColor(checked_fullColor);
        } else {
            f.setStroke(strokeWidth, uncheck_strokeColor, 0, 0);
            f.setColor(uncheck_fullColor);
        }
        return l;
    }

    public StateListDrawable getSelector(Drawable n, Drawable p) {
        StateListDrawable d = new StateListDrawable();
        // The checked state is added first; StateListDrawable uses the first state that matches,
        // so the order matters.
        d.addState(new int[]{android.R.attr.state_checked}, p);
        d.addState(new int[]{-android.R.attr.state_checked}, n);
        return d;
    }

    public ColorStateList getSelector(int n, int p) {
        // The states and colours are matched by index: p when checked, n otherwise.
        return new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[]{-android.R.attr.state_checked}}, new int[]{p, n});
    }
}

// Stand-in for the Android-PickerView library (bigkoo): date/time columns; the listener gets the chosen Date on confirm.
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Builds one android NumberPicker column per calendar field that the type selects, and keeps the
 * picked values in a single Calendar that each wheel change updates and refresh() clamps back into
 * range. On confirm, the listener gets a copy of that Calendar with the wheel values applied. The
 * real library draws its own wheel views rather than NumberPicker widgets.
 */
public class TimePickerView extends BasePickerView {
    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH
    }

    private final List<Integer> mFields = new ArrayList<>();
    private final List<NumberPicker> mWheels = new ArrayList<>();
    private final Calendar mCalendar = Calendar.getInstance();
    private int mStartYear = 1900;
    private int mEndYear = 2100;
    private OnTimeSelectListener mListener;

    public TimePickerView(Context context, Type type) {
        super(context);
        if (type != Type.HOURS_MINS && type != Type.MONTH_DAY_HOUR_MIN) {
            mFields.add(Calendar.YEAR);
        }
        if (type != Type.HOURS_MINS) {
            mFields.add(Calendar.MONTH);
        }
        if (type != Type.HOURS_MINS && type != Type.YEAR_MONTH) {
            mFields.add(Calendar.DAY_OF_MONTH);
        }
        if (type == Type.ALL || type == Type.HOURS_MINS || type == Type.MONTH_DAY_HOUR_MIN) {
            mFields.add(Calendar.HOUR_OF_DAY);
            mFields.add(Calendar.MINUTE);
        }
        for (int i = 0; i < mFields.size(); i++) {
            final int field = mFields.get(i);
            NumberPicker wheel = addColumn();
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (field == Calendar.MONTH) {
                        newVal--;
                    }
                    if (field == Calendar.YEAR || field == Calendar.MONTH) {
                        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
                        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
                        mCalendar.set(field, newVal);
                        mCalendar.set(Calendar.DAY_OF_MONTH, Math.min(day, mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    } else {
                        mCalendar.set(field, newVal);
                    }
                    refresh();
                }
            });
            mWheels.add(wheel);
        }
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < mFields.size(); i++) {
            int field = mFields.get(i);
            NumberPicker wheel = mWheels.get(i);
            int min = 0;
            int max;
            int value = mCalendar.get(field);
            if (field == Calendar.YEAR) {
                min = mStartYear;
                max = mEndYear;
            } else if (field == Calendar.MONTH) {
                min = 1;
                max = 12;
                value++;
            } else if (field == Calendar.DAY_OF_MONTH) {
                min = 1;
                max = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            } else {
                max = field == Calendar.HOUR_OF_DAY ? 23 : 59;
            }
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setValue(Math.max(min, Math.min(max, value)));
        }
    }

    public void setRange(int startYear, int endYear) {
        mStartYear = startYear;
        mEndYear = endYear;
        refresh();
    }

    public void setTime(Date date) {
        mCalendar.setTime(date == null ? new Date() : date);
        refresh();
    }

    public void setCyclic(boolean cyclic) {
        for (NumberPicker wheel : mWheels) {
            wheel.setWrapSelectorWheel(cyclic);
        }
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mListener = listener;
    }

    @Override
    protected void onConfirm() {
        if (mListener == null) {
            return;
        }
        Calendar selected = (Calendar) mCalendar.clone();
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        selected.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < mFields.size(); i++) {
            int field = mFields.get(i);
            int value = mWheels.get(i).getValue();
            if (field == Calendar.DAY_OF_MONTH) {
                day = value;
            } else {
                selected.set(field, field == Calendar.MONTH ? value - 1 : value);
            }
        }
        selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        mListener.onTimeSelect(selected.getTime());
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}

// Stand-in for the Android-PickerView library (bigkoo): one to three linked option columns; the listener gets the chosen indexes on confirm.
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each option column as an Android NumberPicker. setPicker rebuilds the columns. With
 * linkage on, turning the first or second wheel refills the later wheels from the nested lists,
 * keeps the second wheel's value within its new range and resets the third wheel to its first
 * entry. onConfirm hands the three wheel values to the listener, with 0 for any column that was
 * not set up.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private ArrayList<T> mOptions1;
    private ArrayList<ArrayList<T>> mOptions2;
    private ArrayList<ArrayList<ArrayList<T>>> mOptions3;
    private boolean mLinkage;
    private boolean mCyclic;
    private NumberPicker mWheel1;
    private NumberPicker mWheel2;
    private NumberPicker mWheel3;
    private OnOptionsSelectListener mListener;

    public OptionsPickerView(Context context) {
        super(context);
    }

    public void setPicker(ArrayList<T> optionsItems) {
        setPicker(optionsItems, null, null, false);
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        setPicker(options1Items, options2Items, null, linkage);
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        mLinkage = linkage;
        columns.removeAllViews();
        mWheel1 = addColumn();
        mWheel2 = options2Items == null ? null : addColumn();
        mWheel3 = options3Items == null ? null : addColumn();
        setItems(mWheel1, mOptions1);
        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mLinkage) {
                    refreshColumns(newVal, 0);
                }
            }
        });
        if (mWheel2 != null) {
            mWheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (mLinkage) {
                        refreshColumns(mWheel1.getValue(), newVal);
                    }
                }
            });
        }
        refreshColumns(0, 0);
        setCyclic(mCyclic);
    }

    private void refreshColumns(int option1, int option2) {
        // Without linkage, the second and third wheels show only the lists at index 0, whatever
        // the first wheel shows.
        int i1 = mLinkage ? option1 : 0;
        if (mWheel2 != null) {
            setItems(mWheel2, at(mOptions2, i1));
            mWheel2.setValue(Math.min(option2, mWheel2.getMaxValue()));
        }
        if (mWheel3 != null) {
            List<ArrayList<T>> third = at(mOptions3, i1);
            setItems(mWheel3, at(third, mLinkage && mWheel2 != null ? mWheel2.getValue() : 0));
            mWheel3.setValue(0);
        }
        setCyclic(mCyclic);
    }

    private static <X> X at(List<X> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        if (mWheel1 == null) {
            return;
        }
        mWheel1.setValue(Math.min(option1, mWheel1.getMaxValue()));
        refreshColumns(mWheel1.getValue(), option2);
        if (mWheel3 != null) {
            mWheel3.setValue(Math.min(option3, mWheel3.getMaxValue()));
        }
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        for (NumberPicker wheel : new NumberPicker[]{mWheel1, mWheel2, mWheel3}) {
            if (wheel != null) {
                wheel.setWrapSelectorWheel(cyclic);
            }
        }
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mListener = listener;
    }

    @Override
    protected void onConfirm() {
        if (mListener != null && mWheel1 != null) {
            mListener.onOptionsSelect(mWheel1.getValue(), mWheel2 == null ? 0 : mWheel2.getValue(),
                    mWheel3 == null ? 0 : mWheel3.getValue());
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}

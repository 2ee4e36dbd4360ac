/*
 * Runs the search screen, where the user picks a search type, sees hot and history keywords for
 * that type, and starts a search. The popup reports a type index that starts at 0, and searchType
 * stores it plus one. That value is used for fetching records, clearing history and opening
 * results. The presenter returns keywords through showSearchRecords. A keyboard search action, or
 * a tap on a keyword, opens the results through Goto.toDistoryList. Records reload after a clear
 * succeeds and when a "search_success" event arrives.
 */
package com.selrirex.iart.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.model.impl.SearchKeyInfo;
import com.selrirex.iart.present.SearchPresent;
import com.selrirex.iart.ui.common.BaseActivity;
import com.selrirex.iart.ui.view.SearchView;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.T;
import com.selrirex.iart.widget.CustomerListView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 搜索
 */
public class SearcheActivity extends BaseActivity implements SearchView, AdapterView.OnItemClickListener {

    @Bind(R.id.cb_type)
    CheckBox cbType;//搜索类型选项
    @Bind(R.id.et_search)
    EditText etSearch;//搜索内容输入狂
    @Bind(R.id.img_back)
    ImageView txtCancel;//取消按钮
    @Bind(R.id.lv_hot_search)
    CustomerListView lvHotSearch;//热门搜索
    @Bind(R.id.txt_clear)
    TextView txtClear;//清除搜索历史按钮
    @Bind(R.id.lv_histroy_search)
    CustomerListView lvHistroySearch;//搜索历史
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.txt_hot_search)
    TextView txtHotSearch;//热门搜索标题
    @Bind(R.id.ll_histroy_search)
    LinearLayout llHistroySearch;//历史搜索标题
    private SearchPresent present;
    /**
     * Starts at 1 to match the first records request, which initView makes for type "1".
     */
    private int searchType = 1;
    private SearchTypePopWindow typePopWindow;

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.search_activity;
    }

    @Override
    public void initView() {
        typePopWindow = new SearchTypePopWindow(this, R.array.search_type,3);
        present = new SearchPresent(this, this);
        setClick();
        getSearchRecords("1");
        editTextChangeLisenter();
    }

    private void editTextChangeLisenter() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed. Other actions return false and get
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInput(etSearch);
                    // Emptiness is checked on the trimmed text, but the untrimmed text is sent. "
                    // " is rejected, while " abc " is passed on as typed.
                    if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                        Goto.toDistoryList(SearcheActivity.this, searchType, "", etSearch.getText().toString());
                    } else {
                        T.showShort(SearcheActivity.this, "请输入搜索内容");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 获取搜索记录
     *
     * @param typID
     */
    private void getSearchRecords(String typID) {
        present.getSearchRecords(typID);
    }

    private void setClick() {
        typePopWindow.setOnSearchTypeClickListenerr(new SearchTypePopWindow.OnSearchTypeClickListener() {
            @Override
            public void onTypeClick(String type, int typeID) {
                // Unchecking the checkbox fires its listener, which hides the popup. Picking index
                // 0 sets searchType to 1 and reloads the records for "1".
                setCbNoCheck();
                cbType.setText(type);
                searchType = typeID + 1;
                etSearch.setHint("搜索" + type);
                getSearchRecords(String.valueOf(typeID + 1));
            }
        });
        cbType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The checkbox state alone decides whether the type popup is shown or hidden.
                if (isChecked) {
                    typePopWindow.showPopupWindow(llSearch);
                } else {
                    typePopWindow.hidePopupWindow();
                }
            }
        });
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only txtClear is routed to onClickListener here. That method does not check the view id
        // and clears history for the current type.
        txtClear.setOnClickListener(this);
        lvHotSearch.setOnItemClickListener(this);
        lvHistroySearch.setOnItemClickListener(this);
    }

    private void setCbNoCheck() {
        if (cbType.isChecked()) {
            cbType.setChecked(false);
        }
    }

    @Override
    public void onClickListener(View v) {
        present.clearSearchRecord(String.valueOf(searchType));
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }


    @Override
    public void showSearchRecords(SearchKeyInfo searchKeyInfo) {
        // Skips updates once finishing, since the response may arrive after leaving. A null list
        // leaves its section as it was. An empty hot list or history hides both its title and its
        // list.
        if (!isFinishing()) {
            if (searchKeyInfo.default_keys != null) {//热门搜索
                if (searchKeyInfo.default_keys.size() == 0) {
                    txtHotSearch.setVisibility(View.GONE);
                    lvHotSearch.setVisibility(View.GONE);
                } else {
                    txtHotSearch.setVisibility(View.VISIBLE);
                    lvHotSearch.setVisibility(View.VISIBLE);
                    // Each response builds a new adapter over the received list and replaces the
                    // previous one.
                    lvHotSearch.setAdapter(new CommonAdapter<String>(this, R.layout.item_text, searchKeyInfo.default_keys) {
                        @Override
                        public void convert(ViewHolder holder, String item) {
                            holder.setText(R.id.txt_search, item);
                        }
                    });
                }

            }
            if (searchKeyInfo.search_keys != null) {//历史搜索
                if (searchKeyInfo.search_keys.size() == 0) {
                    llHistroySearch.setVisibility(View.GONE);
                    lvHistroySearch.setVisibility(View.GONE);
                } else {
                    lvHistroySearch.setVisibility(View.VISIBLE);
                    llHistroySearch.setVisibility(View.VISIBLE);
                    lvHistroySearch.setAdapter(new CommonAdapter<String>(this, R.layout.item_text, searchKeyInfo.search_keys) {
                        @Override
                        public void convert(ViewHolder holder, String item) {
                            holder.setText(R.id.txt_search, item);
                        }
                    });
                }
            }
        }

    }

    @Override
    public void showClearSuccess() {
        // After a clear, the records for the same type are fetched again so the lists reflect the
        // empty history.
        getSearchRecords(String.valueOf(searchType));
    }

    @Override
    public void showFailedError(String data) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down anywhere, the type popup closes and the keyboard hides. The event is
        // still passed to super so the touch acts as normal.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            getCurrentFocus();
            setCbNoCheck();
            hideSoftInput(etSearch);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both keyword lists share this handler. Their adapters hold Strings, so the item is cast
        // and then used both to fill the box and to run the search.
        String record = (String) parent.getAdapter().getItem(position);
        etSearch.setText(record);
        Goto.toDistoryList(this, searchType, "", record);

    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe
    public void onEventMainThread(String event) {
        // Any posted String reaches this method, but only "search_success" reloads the records for
        // the current type.
        if (event.equals("search_success")) {
            getSearchRecords(String.valueOf(searchType));
        }
    }
}

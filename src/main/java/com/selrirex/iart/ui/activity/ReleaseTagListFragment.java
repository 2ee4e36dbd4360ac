/*
 * Shows tags grouped by category and handles taps in one of two modes. In single-select mode a tap
 * opens that tag's circle list. In multi-select mode a tap toggles the tag, keeping up to three
 * chosen tags in selectTagList. initView builds an empty taginfo list, the adapter and the
 * presenter, then asks the presenter for tags. The presenter answers through
 * showInformationSuccess, which fills taginfo and pre-checks tags already chosen. Afterwards
 * clickListener keeps the checked flags, selectTagList and the counter max in step, and
 * getSelectTagList hands the selection to the owner.
 */
package com.selrirex.iart.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.selrirex.iart.R;
import com.selrirex.iart.adapter.TagAdapter;
import com.selrirex.iart.artcircle.bean.SelectTagCateInfo;
import com.selrirex.iart.model.info.SelectTagInfo;
import com.selrirex.iart.present.TagListPresent;
import com.selrirex.iart.ui.common.BaseFragment;
import com.selrirex.iart.ui.view.TagListView;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.T;

import java.util.ArrayList;
import java.util.List;

public class ReleaseTagListFragment extends BaseFragment implements TagListView, TagAdapter.ItemClickListener {

    @Bind(R.id.taglist)
    ListView taglist;
    private TagAdapter tagAdapter = null;
    /**
     * Flattened rows from every category, and the same list object the adapter displays. It must
     * be changed in place and never replaced.
     */
    private List<SelectTagInfo> taginfo = null;//标签列表
    private List<SelectTagInfo> selectTagList = null;//已经选择的标签列表
    private TagListPresent tagListPresent = null;
    /**
     * Count of checked tags. It is reset to selectTagList.size() on each load and moved by one on
     * each toggle.
     */
    private int max = 0;
    private boolean isSingleSelect = false;//是否是单选发布标签，

    public static ReleaseTagListFragment getInstance(boolean isSingleSelect) {
        ReleaseTagListFragment releaseTagListFragment = new ReleaseTagListFragment();
        releaseTagListFragment.isSingleSelect = isSingleSelect;
        releaseTagListFragment.selectTagList = new ArrayList<>();
        return releaseTagListFragment;
    }

    /**
     * Keeps the caller's list object, not a copy, so toggles made here change the caller's list
     * directly.
     */
    public static ReleaseTagListFragment getInstance(List<SelectTagInfo> list, boolean isSingleSelect) {
        ReleaseTagListFragment releaseTagListFragment = new ReleaseTagListFragment();
        releaseTagListFragment.selectTagList = list;
        releaseTagListFragment.isSingleSelect = isSingleSelect;
        return releaseTagListFragment;
    }

    @Override
    public void initLayoutResID() {
        layoutResID = R.layout.layout_release_tag_list;
    }

    @Override
    public void initView() {
        taginfo = new ArrayList<>();
        tagListPresent = new TagListPresent(this, context);
        tagAdapter = new TagAdapter(context, taginfo, this);
        taglist.setAdapter(tagAdapter);
        tagListPresent.getTagList();
    }

    @Override
    public void onClickListener(View v) {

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
    public void showInformationSuccess(List<SelectTagCateInfo> data) {
        taginfo.clear();
        for (SelectTagCateInfo info : data) {
            // Empty categories are skipped. Only the first tag of each category carries the
            // category name and the have_cate flag.
            if (info.data.size() > 0) {
                info.data.get(0).setCate_name(info.cate_name);
                info.data.get(0).setHave_cate(true);
                taginfo.addAll(info.data);
            }
        }
        if (selectTagList != null && selectTagList.size() > 0) {
            for (int i = 0; i < selectTagList.size(); i++) {
                for (int j = 0; j < taginfo.size(); j++) {
                    // Matching is by tag_id and compares every selected tag against every row.
                    // With 2 selected and 10 rows that is 20 comparisons, and each row whose
                    // tag_id matches gets checked.
                    if (selectTagList.get(i).getTag_id().equals(taginfo.get(j).getTag_id())) {
                        taginfo.get(j).setChecked(true);
                    }
                }
            }
            // If nothing was preselected, max keeps its earlier value, which is 0 on a fresh
            // fragment.
            max = selectTagList.size();
        }
        tagAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFailedError(String error) {
        T.showShort(context, error);
    }

    @Override
    public void clickListener(int position) {
        SelectTagInfo clickTag = taginfo.get(position);
        if (isSingleSelect) {
            // In this mode, getId must parse as a decimal int, or Integer.parseInt throws
            // NumberFormatException. The selection state is not touched.
            Goto.toArtCircleList(context, Integer.parseInt(clickTag.getId()), clickTag.getTag_name(), "");
        } else {
            if (taginfo != null && taginfo.size() > 0) {
                if (taginfo.get(position).isChecked()) {
                    taginfo.get(position).setChecked(false);
                    max--;
                    // The loop removes only the first selected entry with the same tag_id. The
                    // break is required because continuing a for-each after remove would throw
                    // ConcurrentModificationException.
                    for (SelectTagInfo cateData : selectTagList) {
                        if (cateData.getTag_id().equals(taginfo.get(position).getTag_id())) {
                            selectTagList.remove(cateData);
                            break;
                        }
                    }
                } else {
                    // Both counters must be below 3. For example, with three tags chosen max is 3,
                    // so the fourth tap shows the toast and returns without refreshing.
                    if (max < 3 && selectTagList.size() < 3) {
                        taginfo.get(position).setChecked(true);
                        max++;
                        selectTagList.add(taginfo.get(position));
                    } else {
                        T.showShort(context, "最多选择3个标签");
                        return;
                    }
                }
                tagAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns the live list, so later taps still change what the caller received.
     */
    public List<SelectTagInfo> getSelectTagList() {
        return selectTagList;
    }
}

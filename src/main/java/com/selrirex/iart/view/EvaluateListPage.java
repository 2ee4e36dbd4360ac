/*
 * Shows one target's comments as a paged list, and lets the user delete a comment after a
 * confirmation dialog or open its detail. The caller passes page 1 and the total count.
 * EvaluatePresent fetches later pages and reports back through the EvaluateDetailView callbacks,
 * which add rows and change the count label. After a new or deleted comment, those callbacks also
 * post a CommentDelBeen with the new count on EventBus. The paging state lives in curPage, maxPage
 * and commentInfos, which every callback reads or changes. Loading start and end are passed on to
 * the optional EvaluatePageProgressListener.
 */
package com.selrirex.iart.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.adapter.EvaluateAdapter;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.model.bean.CommentDelBeen;
import com.selrirex.iart.model.info.CommentInfo;
import com.selrirex.iart.present.EvaluatePresent;
import com.selrirex.iart.ui.view.EvaluateDetailView;
import com.selrirex.iart.utils.CommonUtil;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.utils.ProgressActivityUtils;
import com.selrirex.iart.widget.progresslayout.ProgressActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
* @Description: 评论列表和发布评论Page
 */
public class EvaluateListPage implements EvaluateAdapter.DeleteCommentListener,EvaluateDetailView,XListView.IXListViewListener,AdapterView.OnItemClickListener{
    private Activity activity = null;
    private EvaluateAdapter evaluateAdapter;
    private EvaluatePresent evaluatePresent;
    /**
     * The adapter is built over this exact list, so it is only ever cleared and refilled, never
     * reassigned.
     */
    private List<CommentInfo> commentInfos;
    private ProgressActivityUtils progressUtil;
    private XListView listview;
    /**
     * delInfo holds the comment whose delete was confirmed, so showDropSuccess knows which row to
     * remove; curCommentInfo is the comment last opened from the list.
     */
    private CommentInfo delInfo,curCommentInfo;
    private View view =null;
    private EvaluatePageProgressListener listener;
    /**
     * type and type_id are sent unchanged with every page request.
     */
    private String type="";
    private String type_id="";
    private TextView tvCommentNum;
    private int eveluateCount;
    private ProgressActivity progressLayout;
    /**
     * Starts at 2 because the constructor receives page 1 from the caller. onRefresh resets it to
     * 1 as it asks for page 1 again, whose answer advances it to 2.
     */
    private int curPage =2;
    private int maxPage=0;

    public EvaluatePresent getEvaluatePresent() {
        return evaluatePresent;
    }

    public CommentInfo getCurCommentInfo() {
        return curCommentInfo;
    }

    public List<CommentInfo> getCommentInfos() {
        return commentInfos;
    }

    public EvaluateAdapter getEvaluateAdapter() {
        return evaluateAdapter;
    }

    public int getEveluateCount() {
        return eveluateCount;
    }

    public void setEveluateCount(int eveluateCount) {
        this.eveluateCount = eveluateCount;
    }

    public TextView getTvCommentNum() {
        return tvCommentNum;
    }

    public void setListener(EvaluatePageProgressListener listener) {
        this.listener = listener;
    }

    /**
     * eveluateCount must be set before initData, which derives maxPage from it, and initData must
     * run before initView, which builds the adapter over commentInfos.
     */
    public EvaluateListPage(Activity activity,List<CommentInfo> commentInfos,int eveluateCount,String type_id,String type){
        this.activity =activity;
        this.eveluateCount=eveluateCount;
        this.type =type;
        this.type_id =type_id;
        initData(commentInfos);
        initView();
    }

    private void initView(){
        // Inflated with no parent; EvaluatePage takes this view and places it.
        view = LayoutInflater.from(activity).inflate(R.layout.include_evaluate_list, null);
        initListView();
        tvCommentNum = (TextView) view.findViewById(R.id.tv_comment_num);
        progressLayout = (ProgressActivity) view.findViewById(R.id.progress_layout);
        progressUtil =new ProgressActivityUtils(activity,progressLayout,errorClickListener);
        tvCommentNum.setText("("+ eveluateCount + "条)");
        evaluatePresent =new EvaluatePresent(this,activity);
        evaluateAdapter = new EvaluateAdapter(activity, R.layout.item_evaluate, commentInfos, this);
        listview.setAdapter(evaluateAdapter);
        // A first page with fewer than 20 rows means nothing more to load. For example, 19 rows
        // turns load-more off, 20 leaves it on, and 0 shows the empty state instead.
        if(commentInfos.size()==0){
            progressUtil.showEmptry("","");
        }else if (commentInfos.size() < 20){
            listview.setPullLoadEnable(false);
        }
    }

    /**
     * Clicking the error state reloads page 1 and brings the content layer back.
     */
    private View.OnClickListener errorClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onRefresh();
            progressUtil.showContent();
        }
    };

    private void initListView(){
        listview = (XListView) view.findViewById(R.id.listview);
        listview.setPullLoadEnable(true);
        // With pull-to-refresh off, this class itself reaches onRefresh only through the
        // error-state click.
        listview.setPullRefreshEnable(false);
        listview.stopLoadMore();
        listview.stopRefresh();
        listview.setXListViewListener(this);
        listview.setOnItemClickListener(this);
    }

    private void initData(List<CommentInfo> commentInfos){
        // A fresh list, so paging never changes the caller's list; a null argument leaves it
        // empty.
        this.commentInfos = new ArrayList<>();
        // Page count comes from the total comment count at 20 per page; each later page's answer
        // updates it.
        maxPage = DensityUtil.getMaxPage(eveluateCount,20);
        if(commentInfos!=null){
            this.commentInfos.clear();
            this.commentInfos.addAll(commentInfos);
        }
    }

    public XListView getListview(){
        return listview;
    }

    public View getView(){
        return view;
    }

    @Override
    public void deleteClick(CommentInfo commentInfo) {
        initDelDialog(commentInfo);
    }

    private void initDelDialog(final CommentInfo commentInfo){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("是否确认删除?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Recorded before the request so the success callback can find the row.
                delInfo =commentInfo;
                evaluatePresent.dropEvaluate(commentInfo.getComment_id());
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    @Override
    public void showLoading() {
        if(listener!=null)
            listener.showLoading();
    }

    @Override
    public void hideLoading() {
        // Stops both the footer and header spinners of the list, whichever was running.
        progressUtil.showContent();
        if(listview!=null){
            listview.stopLoadMore();
            listview.stopRefresh();
        }
        if(listener!=null)
            listener.hideLoading();
    }

    @Override
    public void showEvaluateListSuccess(List<CommentInfo> evaluateInfos, int maxPage,int count) {
        // The server's page count replaces the estimate from initData. For example, with maxPage
        // 3, the answer for page 2 moves curPage to 3, and the answer for page 3 moves it to 4,
        // which turns load-more off.
        this.maxPage = maxPage;
        commentInfos.addAll(evaluateInfos);
        evaluateAdapter.notifyDataSetChanged();
        curPage++;
        if(curPage>maxPage){
            listview.setPullLoadEnable(false);
        }
    }

    @Override
    public void showCommitSuccess(CommentInfo info) {
        eveluateCount++;//话题评论数加1
        //是否达到最大的可加载页数
        if(maxPage>1&&curPage<=maxPage&&!commentInfos.isEmpty()){
            commentInfos.remove(commentInfos.size()-1);
        }
        commentInfos.add(0,info);
        evaluateAdapter.notifyDataSetChanged();
        tvCommentNum.setText("("+ eveluateCount +"条)");
        CommentDelBeen commentDelBeen =new CommentDelBeen();
        commentDelBeen.setCommentNum(String.valueOf(eveluateCount));
        // Other EventBus subscribers receive the new total as a string.
        EventBus.getDefault().post(commentDelBeen);
        if(curPage>maxPage){
            listview.setPullLoadEnable(false);
        }
    }

    @Override
    public void showEmpty() {
        progressUtil.showEmptry("","");
    }

    @Override
    public void showError(String error) {
        // Messages containing the word for network get the no-network layout; any other message
        // gets the generic error layout.
        if(error.contains("网络")){
            progressUtil.showNoWifiError(error);
        }
        else{
            progressUtil.showiError(error);
        }
    }

    @Override
    public void showDropSuccess() {
        // If the row is already gone, a late or repeated success leaves the count and list
        // unchanged.
        if(commentInfos.contains(delInfo)){
            eveluateCount--;//话题评论数减1
            tvCommentNum.setText("("+ eveluateCount +"条)");
            commentInfos.remove(delInfo);
            evaluateAdapter.notifyDataSetChanged();
            CommentDelBeen commentDelBeen =new CommentDelBeen();
            commentDelBeen.setCommentNum(String.valueOf(eveluateCount));
            EventBus.getDefault().post(commentDelBeen);
        }
    }

    @Override
    public void onRefresh() {
        // Cleared before the request, so the page 1 answer isn't appended after the old rows.
        commentInfos.clear();
        evaluateAdapter.notifyDataSetChanged();
        curPage=1;
        evaluatePresent.getEvaluate(type,type_id,"1");//加载第一页
    }

    @Override
    public void onLoadMore() {
        //已超过最大页数则停止加载更多
        if(curPage>maxPage ){
            listview.setPullLoadEnable(false);
        }else {//加载下一页
            evaluatePresent.getEvaluate(type,type_id,String.valueOf(curPage));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // When isFastClick returns true, the tap is ignored and no detail page opens.
        if(CommonUtil.isFastClick()){
            return;
        }
        // The row is read through the adapter the list actually uses, at the position it reports.
        curCommentInfo= (CommentInfo) parent.getAdapter().getItem(position);
        Goto.toEvaluateDetail(activity,curCommentInfo.getComment_id(), curCommentInfo);
    }

    public interface EvaluatePageProgressListener{
        void showLoading();
        void hideLoading();
    }
}

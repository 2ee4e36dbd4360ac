/*
 * Requests paged search results for four kinds of find screens through FindHomeModel and routes
 * each answer to an IMyArtistView. Each public method hands the model its query strings plus an
 * OnRequestListener. On a successful response the listener parses the body into a list bean, reads
 * its count and perpage, and calls the view's matching show method with the items and a page
 * total, or calls showEmpty. Failures, whether flagged in the response or reported through
 * requestFailed, go to T.showShort and view.showFailed, and requestFinish hides the loading
 * indicator. The load_more flag only decides whether a zero count leads to showEmpty.
 */
package com.selrirex.iart.find.present;

import android.app.Activity;

import com.selrirex.iart.find.model.Artist;
import com.selrirex.iart.find.model.ArtistList;
import com.selrirex.iart.find.model.CourseInfo;
import com.selrirex.iart.find.model.CourseListBean;
import com.selrirex.iart.find.model.FindHomeModel;
import com.selrirex.iart.find.model.SearchAgencyBean;
import com.selrirex.iart.find.model.SearchAgencyInfo;
import com.selrirex.iart.find.view.IMyArtistView;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.T;

import java.util.ArrayList;
import java.util.List;

public class ArtistListPresent {
    private IMyArtistView view;
    /**
     * Used as the context for every model request and for T.showShort.
     */
    private Activity activity;
    /**
     * One model instance per presenter, created with it and shared by all four queries.
     */
    private FindHomeModel model = new FindHomeModel();


    public ArtistListPresent(IMyArtistView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * Fetches one page of artists: page and wd go straight to model.getFindArtistList, and
     * load_more tells the callback whether this page extends a list that is already shown.
     */
    public void getMyArtistList(String page, String wd, final boolean load_more) {
        model.getFindArtistList(activity, page, wd, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                // A response that is not marked successful is treated like a failed request: its
                // message goes to T.showShort and to view.showFailed.
                if (responseBean.isSuccess()) {
                    // The parsed ArtistList supplies the items (list), the total item count
                    // (count) and the page size (perpage), and DensityUtil.getMaxPage combines the
                    // last two into the page total sent to the view.
                    ArtistList artistList = responseBean.parseObject(ArtistList.class);
                    ArrayList<Artist> messageInfos = artistList.list;
                    int allSize = artistList.count;//总条数
                    int totalPager = DensityUtil.getMaxPage(allSize, artistList.perpage);//总页数
                    /**
                     * 当没有获取到数据时，不能加载数据的
                     */
                    if (allSize != 0 && !load_more) {//第一次获取到数据
                        view.showSuccess(messageInfos, totalPager);
                    } else if (allSize != 0 && load_more) {//获取到数据并且加载更多
                        view.showSuccess(messageInfos, totalPager);
                    } else if (allSize == 0 && !load_more) {//没有获取到数据不执行获取数据
                        view.showEmpty();
                    }
                } else {
                    T.showShort(activity, responseBean.getMessage());
                    view.showFailed(responseBean.getMessage());
                }

            }


            @Override
            public void requestFailed(String result) {
                T.showShort(activity, result);
                view.showFailed(result);

            }

            @Override
            public void requestFinish() {
                // Loading is hidden here rather than in the success or failure branches.
                view.hideLoading();
            }
        });
    }

    /**
     * Same flow as getMyArtistList, but category, order, page and the lng/lat coordinates go to
     * model.findClassList, and the reply is parsed as SearchAgencyBean and delivered through
     * showAgency.
     */
    public void findClassList(String category, String order, String page, String lng, String lat, final boolean load_more) {
        model.findClassList(activity, category, order, page, lng, lat, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                if (responseBean.isSuccess()) {
                    SearchAgencyBean agency = responseBean.parseObject(SearchAgencyBean.class);
                    List<SearchAgencyInfo> messageInfos = agency.list;
                    int allSize = agency.count;//总条数
                    int totalPager = DensityUtil.getMaxPage(allSize, agency.perpage);//总页数
                    // For example, a first load (load_more false) with count 0 reaches showEmpty,
                    // while any nonzero count reaches showAgency whatever load_more is.
                    if (allSize != 0 && !load_more) {//第一次获取到数据
                        view.showAgency(messageInfos, totalPager);
                    } else if (allSize != 0 && load_more) {//获取到数据并且加载更多
                        view.showAgency(messageInfos, totalPager);
                    } else if (allSize == 0 && !load_more) {
                        view.showEmpty();
                    }
                } else {
                    T.showShort(activity, responseBean.getMessage());
                    view.showFailed(responseBean.getMessage());
                }
            }

            @Override
            public void requestFailed(String result) {
                T.showShort(activity, result);
                view.showFailed(result);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });
    }

    /**
     * Parses into the same SearchAgencyBean and showAgency as findClassList, but sends a keyword
     * wd, district_id and sort to model.searchAgency instead of a category and order.
     */
    public void searchAgency(String wd, String district_id, String sort, String page, String lng, String lat, final boolean load_more) {
        model.searchAgency(activity, wd, district_id, sort, page, lng, lat, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                if (responseBean.isSuccess()) {
                    SearchAgencyBean agency = responseBean.parseObject(SearchAgencyBean.class);
                    // When parsing yields null, every view call is skipped, so the screen changes
                    // only through hideLoading in requestFinish.
                    if (agency!=null){
                        List<SearchAgencyInfo> messageInfos = agency.list;
                        int allSize = agency.count;//总条数
                        int totalPager = DensityUtil.getMaxPage(allSize, agency.perpage);//总页数
                        if (allSize != 0 && !load_more) {//第一次获取到数据
                            view.showAgency(messageInfos, totalPager);
                        } else if (allSize != 0 && load_more) {//获取到数据并且加载更多
                            view.showAgency(messageInfos, totalPager);
                        } else if (allSize == 0 && !load_more) {
                            view.showEmpty();
                        }
                    }

                } else {
                    T.showShort(activity, responseBean.getMessage());
                    view.showFailed(responseBean.getMessage());
                }
            }

            @Override
            public void requestFailed(String result) {
                T.showShort(activity, result);
                view.showFailed(result);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });
    }

    /**
     * Takes the same parameters as searchAgency but calls model.findCourseList, parses
     * CourseListBean and delivers CourseInfo items through showCourse.
     */
    public void findCourseList(String wd, String district_id, String sort, String page, String lng, String lat, final boolean load_more) {
        model.findCourseList(activity, wd, district_id, sort, page, lng, lat, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                if (responseBean.isSuccess()) {
                    CourseListBean agency = responseBean.parseObject(CourseListBean.class);
                    List<CourseInfo> messageInfos = agency.list;
                    int allSize = agency.count;//总条数
                    int totalPager = DensityUtil.getMaxPage(allSize, agency.perpage);//总页数
                    // The branch rules match the other queries: a nonzero count always reaches
                    // showCourse, and a zero count reaches showEmpty only on a first load.
                    if (allSize != 0 && !load_more) {//第一次获取到数据
                        view.showCourse(messageInfos, totalPager);
                    } else if (allSize != 0 && load_more) {//获取到数据并且加载更多
                        view.showCourse(messageInfos, totalPager);
                    } else if (allSize == 0 && !load_more) {
                        view.showEmpty();
                    }
                } else {
                    T.showShort(activity, responseBean.getMessage());
                    view.showFailed(responseBean.getMessage());
                }
            }

            @Override
            public void requestFailed(String result) {
                T.showShort(activity, result);
                view.showFailed(result);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });
    }
}

/*
 * Presenter for paged course and order lists, plus three single-course actions, all sent through
 * one UserModel. Each list method parses the response into a CourseBean and derives a page limit
 * from its count and perpage. It then picks showSuccess, showEmpty or no call, based on the total
 * count and the isLoadMore flag. getAgencyClassList reports to an IAgencyCourstListView, every
 * other method reports to an ICourseView, and each constructor fills only one of those two fields.
 * Errors produce a toast and, for the ICourseView list methods, a showFailed call, while
 * requestFinish hides loading.
 */
package com.selrirex.iart.usercenter.present;

import android.app.Activity;

import com.selrirex.iart.find.model.Course;
import com.selrirex.iart.find.view.IAgencyCourstListView;
import com.selrirex.iart.model.UserModel;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.usercenter.model.CourseBean;
import com.selrirex.iart.usercenter.view.ICourseView;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.T;
import com.yolanda.nohttp.Logger;

import java.util.ArrayList;

public class CourseListPresent {
    private ICourseView view;
    private IAgencyCourstListView courstListView;
    private Activity activity;
    /**
     * Shared by every request method in this presenter.
     */
    private UserModel model = new UserModel();

    public CourseListPresent(ICourseView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    public CourseListPresent(IAgencyCourstListView courstListView, Activity activity) {
        this.courstListView = courstListView;
        this.activity = activity;
    }

    /**
     * Loads one page of courses; page goes to the model as a string. isLoadMore says whether the
     * result is an appended page or a first load.
     */
    public void getCourseList(String page, final boolean isLoadMore) {
        view.showLoading();
        model.getCourseList(activity, page, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                if (response.isSuccess()) {
                    // Logs the full response before it is parsed.
                    Logger.d(response.toString());
                    CourseBean courseBean = response.parseObject(CourseBean.class);
                    // The whole-result tests below use courseBean.count, the total the server
                    // reports, not the length of list. A non-zero count with an empty list still
                    // reaches showSuccess.
                    ArrayList<Course> messageInfos = courseBean.list;
                    int size = courseBean.count;
                    //获取最大页数
                    int maxActivityPage;
                    // A zero count or a zero perpage skips getMaxPage and fixes the limit at 10,
                    // so getMaxPage is never given a zero perpage here. Example: count 0 and
                    // perpage 20 give maxActivityPage 10.
                    if (courseBean.count == 0 || courseBean.perpage == 0) {
                        maxActivityPage = 10;
                    } else {
                        maxActivityPage = DensityUtil.getMaxPage(courseBean.count, courseBean.perpage);
                    }
                    // Both non-zero branches make the same call, so the flag matters only when
                    // count is 0. Then a first load shows the empty state, while a load-more gets
                    // no view call other than hideLoading from requestFinish.
                    if (size != 0 && !isLoadMore) {
                        view.showSuccess(messageInfos, maxActivityPage);
                    } else if (size != 0 && isLoadMore) {
                        view.showSuccess(messageInfos, maxActivityPage);
                    } else if (size == 0 && !isLoadMore) {
                        view.showEmpty();
                    }
                } else {
                    T.showShort(activity, response.getMessage());
                    // A server-side error reaches the user twice: as a toast here and through the
                    // view's showFailed.
                    view.showFailed(response.getMessage());
                }
            }

            @Override
            public void requestFailed(String errorMsg) {
                T.showShort(activity, errorMsg);
                // A transport failure is handled the same way as a server-side error: a toast plus
                // showFailed.
                view.showFailed(errorMsg);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });
    }


    /**
     * Same flow as getCourseList, but against the model's getALLCourseList. The difference is that
     * getMaxPage is always called, even when count or perpage is 0.
     */
    public void getAllCourseList(String page, final boolean isLoadMore) {
        view.showLoading();
        model.getALLCourseList(activity, page, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                if (response.isSuccess()) {
                    Logger.d(response.toString());
                    CourseBean courseBean = response.parseObject(CourseBean.class);
                    ArrayList<Course> messageInfos = courseBean.list;
                    int size = courseBean.count;
                    //获取最大页数
                    int maxActivityPage = DensityUtil.getMaxPage(courseBean.count, courseBean.perpage);
                    if (size != 0 && !isLoadMore) {
                        view.showSuccess(messageInfos, maxActivityPage);
                    } else if (size != 0 && isLoadMore) {
                        view.showSuccess(messageInfos, maxActivityPage);
                    } else if (size == 0 && !isLoadMore) {
                        view.showEmpty();
                    }
                } else {
                    T.showShort(activity, response.getMessage());
                    view.showFailed(response.getMessage());
                }
            }

            @Override
            public void requestFailed(String errorMsg) {
                T.showShort(activity, errorMsg);
                view.showFailed(errorMsg);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });
    }

    /**
     * Loads classes for stuff_id and the int type and reports to the ICourseView. It uses the same
     * count and isLoadMore rules as getCourseList, but without the zero fallback for the page
     * limit.
     */
    public void getClassList(String stuff_id, int type, String page, final boolean isLoadMore) {
        model.getClassList(activity, stuff_id, type, page, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                if (response.isSuccess()) {
                    Logger.d(response.toString());
                    CourseBean courseBean = response.parseObject(CourseBean.class);
                    ArrayList<Course> messageInfos = courseBean.list;
                    int size = courseBean.count;
                    //获取最大页数
                    int maxActivityPage = DensityUtil.getMaxPage(courseBean.count, courseBean.perpage);
                    if (size != 0 && !isLoadMore) {
                        view.showSuccess(messageInfos, maxActivityPage);
                    } else if (size != 0 && isLoadMore) {
                        view.showSuccess(messageInfos, maxActivityPage);
                    } else if (size == 0 && !isLoadMore) {
                        view.showEmpty();
                    }
                } else {
                    T.showShort(activity, response.getMessage());
                    view.showFailed(response.getMessage());
                }
            }

            @Override
            public void requestFailed(String errorMsg) {
                T.showShort(activity, errorMsg);
                view.showFailed(errorMsg);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });
    }

    /**
     * Reports to courstListView and also passes the total count to showSuccess, so the view gets
     * the item total along with the page limit. Failures go only to showFailed, with no toast.
     */
    public void getAgencyClassList( String agency_id, String page, final boolean isLoadMore) {
        model.getAgencyClassList( activity, agency_id, page, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                if (response.isSuccess()) {
                    Logger.d(response.toString());
                    CourseBean courseBean = response.parseObject(CourseBean.class);
                    ArrayList<Course> messageInfos = courseBean.list;
                    int size = courseBean.count;
                    //获取最大页数
                    int maxActivityPage = DensityUtil.getMaxPage(courseBean.count, courseBean.perpage);
                    if (size != 0 && !isLoadMore) {
                        courstListView.showSuccess(messageInfos, maxActivityPage, size);
                    } else if (size != 0 && isLoadMore) {
                        courstListView.showSuccess(messageInfos, maxActivityPage, size);
                    } else if (size == 0 && !isLoadMore) {
                        courstListView.showEmpty();
                    }
                } else {
                    courstListView.showFailed(response.getMessage());
                }
            }

            @Override
            public void requestFailed(String errorMsg) {
                courstListView.showFailed(errorMsg);
            }

            @Override
            public void requestFinish() {
                courstListView.hideLoading();
            }
        });
    }

    /**
     * Order pages are parsed into the same CourseBean shape. They are dispatched by the same count
     * and isLoadMore rules as the course lists.
     */
    public void getOrderList(String page, final boolean isLoadMore) {
        view.showLoading();
        model.getOrderList(activity, page, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                if (response.isSuccess()) {
                    Logger.d(response.toString());
                    CourseBean courseBean = response.parseObject(CourseBean.class);
                    ArrayList<Course> messageInfos = courseBean.list;
                    int size = courseBean.count;
                    //获取最大页数
                    int maxActivityPage = DensityUtil.getMaxPage(courseBean.count, courseBean.perpage);
                    if (size != 0 && !isLoadMore) {
                        view.showSuccess(messageInfos, maxActivityPage);
                    } else if (size != 0 && isLoadMore) {
                        view.showSuccess(messageInfos, maxActivityPage);
                    } else if (size == 0 && !isLoadMore) {
                        view.showEmpty();
                    }
                } else {
                    T.showShort(activity, response.getMessage());
                    view.showFailed(response.getMessage());
                }
            }

            @Override
            public void requestFailed(String errorMsg) {
                T.showShort(activity, errorMsg);
                view.showFailed(errorMsg);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });
    }

    /**
     * Ends the course with the given id and calls showOverSuccess on success. A failure only
     * toasts, and the view gets no call beyond hideLoading.
     */
    public void overCourse(String courseId) {
        view.showLoading();
        model.overCourse(activity, courseId, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                if (response.isSuccess()) {
                    Logger.d(response.toString());
                    view.showOverSuccess();
                } else {
                    T.showShort(activity, response.getMessage());
                }
            }

            @Override
            public void requestFailed(String errorMsg) {
                T.showShort(activity, errorMsg);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });
    }

    /**
     * Sends courseId to the model's copyCourse request and reports success through
     * showActivationSuccess; failures only toast.
     */
    public void activationCourse(String courseId) {
        view.showLoading();
        model.copyCourse(activity, courseId, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                if (response.isSuccess()) {
                    Logger.d(response.toString());
                    view.showActivationSuccess();
                } else {
                    T.showShort(activity, response.getMessage());
                }
            }

            @Override
            public void requestFailed(String errorMsg) {
                T.showShort(activity, errorMsg);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });
    }

    /**
     * Cancels an order by id. On success it toasts a fixed message first and then calls
     * showDeleteSuccess.
     */
    public void cancelOrder(String orderId) {
        view.showLoading();
        model.cancelOrder(activity, orderId, new OnRequestListener() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                if (response.isSuccess()) {
                    T.showShort(activity, "取消成功");
                    view.showDeleteSuccess();
                } else {
                    T.showShort(activity, response.getMessage());
                }
            }

            @Override
            public void requestFailed(String errorMsg) {
                T.showShort(activity, errorMsg);
            }

            @Override
            public void requestFinish() {
                view.hideLoading();
            }
        });
    }
}

/*
 * Callbacks a course list screen implements: an empty result, a loaded page with its page numbers,
 * a failure, and loading ending.
 */
package com.selrirex.iart.find.view;

import com.selrirex.iart.find.model.Course;

import java.util.ArrayList;

 /**
  * 认证中心课程列表View接口
  */
public interface IAgencyCourstListView {

    void showEmpty();

    /**获取数据成功*/
    void showSuccess(ArrayList<Course> list, int page, int maxPage);

    /**获取数据失败*/
    void showFailed(String error);

    void  hideLoading();

}

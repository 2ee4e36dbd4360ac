/*
 * Callbacks a list screen implements to receive artists for a page, agency search results or
 * course info with a maximum page count, an empty result, a failure and loading end.
 */
package com.selrirex.iart.find.view;

import com.selrirex.iart.find.model.Artist;
import com.selrirex.iart.find.model.CourseInfo;
import com.selrirex.iart.find.model.SearchAgencyInfo;

import java.util.ArrayList;
import java.util.List;

public interface IMyArtistView {


    void showEmpty();

    /**获取数据成功*/
    void showSuccess(ArrayList<Artist> list, int page);

    void showAgency(List<SearchAgencyInfo> list, int maxPage);

    void showCourse(List<CourseInfo> list, int maxPage);

    /**获取数据失败*/
    void showFailed(String error);

    void  hideLoading();

}

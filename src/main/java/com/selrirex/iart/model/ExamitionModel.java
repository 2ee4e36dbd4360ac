/*
 * Builds the HTTP calls for the grade-exam flow: lookups of schools, major categories, majors,
 * grades, exam cities and exam sites, then a three-step application and a payment confirmation.
 * Every method follows one path. DecriptUtil.getToken is given the fixed app "grade", the action
 * name and the shared static UserInfo.code and UserInfo.ssid. Its result is appended to
 * Constants.SERVICE_LOCAL after the app and act query parameters, form fields are added, and the
 * request goes to BeanJsonResult.execute with the caller's listener. All methods are void, so
 * callers see the response only through that listener.
 */
package com.selrirex.iart.model;

import android.app.Activity;

import cn.finalteam.toolsfinal.StringUtils;

import com.selrirex.iart.config.Constants;
import com.selrirex.iart.model.bean.BaseResponseBean;
import com.selrirex.iart.model.impl.ExamitionModelImpl;
import com.selrirex.iart.model.info.UserInfo;
import com.selrirex.iart.nohttp.BeanJsonResult;
import com.selrirex.iart.nohttp.OnRequestListener;
import com.selrirex.iart.utils.DecriptUtil;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;

public class ExamitionModel implements ExamitionModelImpl {


    /**
     * The only GET call in this class and the only one with no form fields; the getShoolList
     * action is chosen entirely by the query string.
     */
    @Override
    public void getAgency(Activity context, OnRequestListener mListener) {
        Long currentTime = System.currentTimeMillis();
        // The action name given to getToken matches the act value on the next line in every
        // method, so changing an endpoint means changing both strings together.
        String token = DecriptUtil.getToken("grade", "getShoolList", UserInfo.code, UserInfo.ssid);
        // The token string is concatenated directly after the act value, with no separator added
        // here.
        String url = Constants.SERVICE_LOCAL + "?app=grade&act=getShoolList" + token;
        // Every request in this class is built the same way, typed and parameterised with
        // BaseResponseBean.class whatever the action.
        Request<BaseResponseBean> request = new BeanJsonResult<>(url, RequestMethod.GET, BaseResponseBean.class);
        BeanJsonResult.execute(context,request, url, mListener);
    }

    @Override
    public void getMajorCate(Activity context, int school_id, OnRequestListener mListener) {
        Long currentTime = System.currentTimeMillis();
        String token = DecriptUtil.getToken("grade", "getMajorCate", UserInfo.code, UserInfo.ssid);
        String url = Constants.SERVICE_LOCAL + "?app=grade&act=getMajorCate" + token;
        Request<BaseResponseBean> request = new BeanJsonResult<>(url, RequestMethod.POST, BaseResponseBean.class);
        // The school id is sent as a form field, not in the query string.
        request.add("school_id", school_id);
        BeanJsonResult.execute(context,request, url, mListener);
    }

    @Override
    public void getMajorGrade(Activity context, int major_cate_id, int school_id, int major_id, OnRequestListener mListener) {
        Long currentTime = System.currentTimeMillis();
        String token = DecriptUtil.getToken("grade", "getMajorGrade", UserInfo.code, UserInfo.ssid);
        String url = Constants.SERVICE_LOCAL + "?app=grade&act=getMajorGrade" + token;
        Request<BaseResponseBean> request = new BeanJsonResult<>(url, RequestMethod.POST, BaseResponseBean.class);
        request.add("major_cate_id", major_cate_id);
        request.add("school_id", school_id);
        request.add("major_id", major_id);
        BeanJsonResult.execute(context,request, url, mListener);
    }

    @Override
    public void getExamitionCity(Activity context, int major_cate_id, int school_id, int major_id, int grade_id, OnRequestListener mListener) {
        Long currentTime = System.currentTimeMillis();
        // The action sent is getSchoolAgencyCity, which differs from this method's name.
        String token = DecriptUtil.getToken("grade", "getSchoolAgencyCity", UserInfo.code, UserInfo.ssid);
        String url = Constants.SERVICE_LOCAL + "?app=grade&act=getSchoolAgencyCity" + token;
        Request<BaseResponseBean> request = new BeanJsonResult<>(url, RequestMethod.POST, BaseResponseBean.class);
        request.add("major_cate_id", major_cate_id);
        request.add("school_id", school_id);
        request.add("major_id", major_id);
        request.add("grade_id", grade_id);
        BeanJsonResult.execute(context,request, url, mListener);
    }

    @Override
    public void getExamitionPos(Activity context, int major_cate_id, int school_id, int major_id, int grade_id, int province_id, int city_id, OnRequestListener mListener) {
        Long currentTime = System.currentTimeMillis();
        // The action sent is getGradeCityAgency; province_id and city_id narrow the grade query to
        // one city.
        String token = DecriptUtil.getToken("grade", "getGradeCityAgency", UserInfo.code, UserInfo.ssid);
        String url = Constants.SERVICE_LOCAL + "?app=grade&act=getGradeCityAgency" + token;
        Request<BaseResponseBean> request = new BeanJsonResult<>(url, RequestMethod.POST, BaseResponseBean.class);
        request.add("major_cate_id", major_cate_id);
        request.add("school_id", school_id);
        request.add("major_id", major_id);
        request.add("grade_id", grade_id);
        request.add("province_id", province_id);
        request.add("city_id", city_id);
        BeanJsonResult.execute(context,request, url, mListener);
    }

    @Override
    public void enrollOne(Activity context, int school_id, int major_cate_id, int major_id, int grade_id, int is_need_cert, String cert_img, int province_id, int city_id, int agency_id, String teacher,
                          int open_id, String apply_id, OnRequestListener mListener) {
        Long currentTime = System.currentTimeMillis();
        String token = DecriptUtil.getToken("grade", "gradeApplyOne", UserInfo.code, UserInfo.ssid);
        String url = Constants.SERVICE_LOCAL + "?app=grade&act=gradeApplyOne" + token;
        Request<BaseResponseBean> request = new BeanJsonResult<>(url, RequestMethod.POST, BaseResponseBean.class);
        request.add("school_id", school_id);
        request.add("major_cate_id", major_cate_id);
        request.add("major_id", major_id);
        request.add("grade_id", grade_id);
        request.add("is_need_cert", is_need_cert);
        request.add("cert_img", cert_img);
        request.add("province_id", province_id);
        request.add("city_id", city_id);
        request.add("agency_id", agency_id);
        request.add("open_id", open_id);
        request.add("teacher", teacher);
        // apply_id arrives as a string but is sent as an int. An empty value leaves the field out.
        // Otherwise it must parse as a decimal integer: "57" goes as 57, while "5a" makes
        // Integer.parseInt throw NumberFormatException and nothing is sent.
        if (!StringUtils.isEmpty(apply_id)){
            request.add("apply_id", Integer.parseInt(apply_id));
        }
        BeanJsonResult.execute(context,request, url, mListener);
    }

    @Override
    public void enrollTwo(Activity context, String apply_id, String realname, int sex, int nation_id, String birthday, String photo, OnRequestListener mListener) {
        String token = DecriptUtil.getToken("grade", "gradeApplyTwo", UserInfo.code, UserInfo.ssid);
        String url = Constants.SERVICE_LOCAL + "?app=grade&act=gradeApplyTwo" + token;
        Request<BaseResponseBean> request = new BeanJsonResult<>(url, RequestMethod.POST, BaseResponseBean.class);
        request.add("realname", realname);
        request.add("sex", sex);
        request.add("nation_id", nation_id);
        request.add("birthday", birthday);
        request.add("photo", photo);
        // Same rule as enrollOne: an empty apply_id sends no field, and a non-numeric one throws
        // before execute is reached.
        if (!StringUtils.isEmpty(apply_id)){
            request.add("apply_id", Integer.parseInt(apply_id));
        }
        BeanJsonResult.execute(context,request, url, mListener);
    }

    @Override
    public void enrollThere(Activity context, String apply_id, String contact, String mobile, int province_id, int city_id, int district_id, String address,
                            String post_code, OnRequestListener mListener) {
        String token = DecriptUtil.getToken("grade", "gradeApplyThree", UserInfo.code, UserInfo.ssid);
        String url = Constants.SERVICE_LOCAL + "?app=grade&act=gradeApplyThree" + token;
        Request<BaseResponseBean> request = new BeanJsonResult<>(url, RequestMethod.POST, BaseResponseBean.class);
        request.add("contact", contact);
        request.add("mobile", mobile);
        request.add("province_id", province_id);
        request.add("city_id", city_id);
        request.add("district_id", district_id);
        request.add("address", address);
        request.add("post_code", post_code);
        // Unlike the first two steps there is no empty check here, so apply_id must be a decimal
        // integer string; an empty or null value makes Integer.parseInt throw
        // NumberFormatException.
        request.add("apply_id", Integer.parseInt(apply_id));
        BeanJsonResult.execute(context,request, url, mListener);
    }

    @Override
    public void enrollConfirm(Activity context, String apply_id, String price, OnRequestListener mListener) {
        String token = DecriptUtil.getToken("grade", "confirmToPay", UserInfo.code, UserInfo.ssid);
        String url = Constants.SERVICE_LOCAL + "?app=grade&act=confirmToPay" + token;
        Request<BaseResponseBean> request = new BeanJsonResult<>(url, RequestMethod.POST, BaseResponseBean.class);
        // price must be a whole-number string: "120" is sent as 120, while "120.00" or an empty
        // value throws NumberFormatException before anything is sent.
        request.add("total_price", Integer.parseInt(price));
        request.add("apply_id", Integer.parseInt(apply_id));
        BeanJsonResult.execute(context,request, url, mListener);
    }

    @Override
    public void getSchoolDetail(Activity context, int school_id, OnRequestListener mListener) {
        String token = DecriptUtil.getToken("grade", "getSchoolDetail", UserInfo.code, UserInfo.ssid);
        String url = Constants.SERVICE_LOCAL + "?app=grade&act=getSchoolDetail" + token;
        Request<BaseResponseBean> request = new BeanJsonResult<>(url, RequestMethod.POST, BaseResponseBean.class);
        request.add("school_id", school_id);
        BeanJsonResult.execute(context,request, url, mListener);
    }

    @Override
    public void getMajor(Activity context, int major_cate_id, int school_id, OnRequestListener mListener) {
        String token = DecriptUtil.getToken("grade", "getMajor", UserInfo.code, UserInfo.ssid);
        String url = Constants.SERVICE_LOCAL + "?app=grade&act=getMajor" + token;
        Request<BaseResponseBean> request = new BeanJsonResult<>(url, RequestMethod.POST, BaseResponseBean.class);
        request.add("major_cate_id", major_cate_id);
        request.add("school_id", school_id);
        BeanJsonResult.execute(context,request, url, mListener);
    }
}

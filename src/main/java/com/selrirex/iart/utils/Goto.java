/*
 * Collects static helpers that each build an explicit Intent for one screen of the app, attach the
 * values that screen reads as extras, and start it from the given Context. No method keeps state
 * or returns a result, and each call stands alone. The only contract the helpers share is the set
 * of extra keys, which must match the keys the target screen reads. Most helpers pass plain ids or
 * flags, while some pass whole model objects, either through putExtra or inside a Bundle through
 * putSerializable. A few choose the target or the extras from an argument: toActivityDetail picks
 * a web screen by type, toDistoryList adds a major id for one source value, and the string-typed
 * toEvaluateDetail routes to one of three other helpers.
 */
package com.selrirex.iart.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.selrirex.iart.artcircle.ArtCirclePointsActivity;
import com.selrirex.iart.artcircle.ArtCirclePraiseActivity;
import com.selrirex.iart.artcircle.ArtCircleScreenActivity;
import com.selrirex.iart.artcircle.WBListActivity;
import com.selrirex.iart.artcircle.view.ArtCircleDetailActivity;
import com.selrirex.iart.artcircle.view.ArtCircleTagListActivity;
import com.selrirex.iart.artcircle.view.ContactListActivity;
import com.selrirex.iart.artcircle.view.InvitationActivity;
import com.selrirex.iart.campaign.model.ActivityEnrollInfo;
import com.selrirex.iart.campaign.view.ActivityDetailWebView;
import com.selrirex.iart.campaign.view.ActivityEnrollConfirmActivity;
import com.selrirex.iart.campaign.view.ActivityEnrollDetailActivity;
import com.selrirex.iart.campaign.view.ActivityPayModeActivity;
import com.selrirex.iart.campaign.view.ActivityTidbitsWebView;
import com.selrirex.iart.find.MapActivity;
import com.selrirex.iart.find.model.AgencyHeadInfo;
import com.selrirex.iart.find.model.AgencyMajor;
import com.selrirex.iart.find.model.Course;
import com.selrirex.iart.find.model.CourseDetailBean;
import com.selrirex.iart.find.model.GroupHours;
import com.selrirex.iart.find.model.MajorCate;
import com.selrirex.iart.find.view.AgencyActDetailActivity;
import com.selrirex.iart.find.view.AgencyActivity;
import com.selrirex.iart.find.view.AgencyCommentActivity;
import com.selrirex.iart.find.view.AgencyCourseListActivity;
import com.selrirex.iart.find.view.AgencyMoreTeacherListActivity;
import com.selrirex.iart.find.view.CommentListActivity;
import com.selrirex.iart.find.view.CourseActivity;
import com.selrirex.iart.find.view.CoursePayModeActivity;
import com.selrirex.iart.find.view.FindAgencyAndCourseListActivity;
import com.selrirex.iart.find.view.IntroduceDetailActivity;
import com.selrirex.iart.find.view.MajorListActivity;
import com.selrirex.iart.find.view.PeoplePageActivity;
import com.selrirex.iart.find.view.ReleaseCommentActivity;
import com.selrirex.iart.find.view.ReleaseCommentAgencyActivity;
import com.selrirex.iart.find.view.ReleaseCommentClassActivity;
import com.selrirex.iart.find.view.SchoolActivity;
import com.selrirex.iart.find.view.SchoolListActivity;
import com.selrirex.iart.find.view.SignClassCertifyActivity;
import com.selrirex.iart.find.view.SignClassMeetActivity;
import com.selrirex.iart.find.view.SignCourseNumActivity;
import com.selrirex.iart.find.view.SignUpActivity;
import com.selrirex.iart.find.view.TeachMajorActivity;
import com.selrirex.iart.find.view.TeacherActivity;
import com.selrirex.iart.find.view.TeacherActivity_715;
import com.selrirex.iart.home.view.HomeCitySelectActivity;
import com.selrirex.iart.iartpublic.widget.AddressEditActivity;
import com.selrirex.iart.iarttea.view.IartTeaDetailActivity;
import com.selrirex.iart.model.info.CommentInfo;
import com.selrirex.iart.model.info.ThirdLoginInfo;
import com.selrirex.iart.timetables.TimeTablesActivity;
import com.selrirex.iart.todayinhistory.view.TodayInHistoryDetailActivity;
import com.selrirex.iart.ui.activity.CircleEvaDetailActivity;
import com.selrirex.iart.ui.activity.InformationEvaDetailActivity;
import com.selrirex.iart.ui.activity.IntroducedActivity;
import com.selrirex.iart.ui.activity.LoginActivity;
import com.selrirex.iart.ui.activity.MainActivity;
import com.selrirex.iart.ui.activity.SearcheActivity;
import com.selrirex.iart.ui.activity.UserInfoEditActivity;
import com.selrirex.iart.ui.activity.WebViewActivity;
import com.selrirex.iart.usercenter.model.AddressBean;
import com.selrirex.iart.usercenter.model.NotClassMessageInfo;
import com.selrirex.iart.usercenter.model.NotificationMessageInfo;
import com.selrirex.iart.usercenter.view.MyArtCircleActivity;
import com.selrirex.iart.usercenter.widget.ActivityNewsSetting;
import com.selrirex.iart.usercenter.widget.AddCourseActivity;
import com.selrirex.iart.usercenter.widget.AddTeacherActivity;
import com.selrirex.iart.usercenter.widget.AgencySelectActivity;
import com.selrirex.iart.usercenter.widget.AgencyTeacherListActivity;
import com.selrirex.iart.usercenter.widget.AgencyTypeSelectActivity;
import com.selrirex.iart.usercenter.widget.AllCourseListActivity;
import com.selrirex.iart.usercenter.widget.AttentionListActivity;
import com.selrirex.iart.usercenter.widget.BindSettingActivity;
import com.selrirex.iart.usercenter.widget.BingdingAgencyListActivity;
import com.selrirex.iart.usercenter.widget.BingdingTeacherInfoActivity;
import com.selrirex.iart.usercenter.widget.BingdingTeacherListActivity;
import com.selrirex.iart.usercenter.widget.ClassMsgDetailActivity;
import com.selrirex.iart.usercenter.widget.CourseOrderDetailActivity;
import com.selrirex.iart.usercenter.widget.CourseOrderListActivity;
import com.selrirex.iart.usercenter.widget.FansListActivity;
import com.selrirex.iart.usercenter.widget.FeedBackActivity;
import com.selrirex.iart.usercenter.widget.InfoEditMajorSelectActivity;
import com.selrirex.iart.usercenter.widget.MyActivityListActivity;
import com.selrirex.iart.usercenter.widget.MyAlbumActivity;
import com.selrirex.iart.usercenter.widget.MyClassRoomActivity;
import com.selrirex.iart.usercenter.widget.MyCollectListActivity;
import com.selrirex.iart.usercenter.widget.MyConsultDetailActivity;
import com.selrirex.iart.usercenter.widget.MyConsultListActivity;
import com.selrirex.iart.usercenter.widget.MyCourseListActivity;
import com.selrirex.iart.usercenter.widget.MyVideoActivity;
import com.selrirex.iart.usercenter.widget.NotMsgDetailActivity;
import com.selrirex.iart.usercenter.widget.NotificationMessageActivity;
import com.selrirex.iart.usercenter.widget.SettingActivity;
import com.selrirex.iart.usercenter.widget.TeacherAndAgencyCourseListActivity;
import com.selrirex.iart.usercenter.widget.ThirdBindActivity;
import com.selrirex.iart.usercenter.widget.UserCenterActivity;
import com.selrirex.iart.widget.PicturePreviewActivity;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;

import java.io.Serializable;
import java.util.List;

/**
 * All members are static and the class has no fields, so it is used without an instance. No helper
 * adds FLAG_ACTIVITY_NEW_TASK before calling startActivity, so callers normally pass an Activity
 * as the Context; on most platform versions, starting a screen from a non-Activity Context
 * requires that flag.
 */
public class Goto {

    //跳转到登录界面
    public static void toLoginActivity(Context context){
        Intent login_intent = new Intent(context, LoginActivity.class);
        // The one-argument form always sends 0 under "login", and the overload below sends the
        // caller's value under the same key, so the login screen reads one key in both cases.
        login_intent.putExtra("login", 0);
        context.startActivity(login_intent);
    }

    public static void toLoginActivity(Context context,int comeWhere){
        Intent login_intent = new Intent(context, LoginActivity.class);
        login_intent.putExtra("login", comeWhere);
        context.startActivity(login_intent);
    }

    //跳转到首页
    public static void toMainActivity(Context context){
        Intent main_intent = new Intent(context, MainActivity.class);
        context.startActivity(main_intent);
    }

    //跳转到机构申请
    public static void toAgencyApplyActivity(Context context){
        Intent bingding_agency_intent = new Intent(context, BingdingAgencyListActivity.class);
        context.startActivity(bingding_agency_intent);
    }

    //跳转到机构详情
    public static void toAgencyDetail(Context context,String agency_id){
        Intent agency_intent = new Intent(context, AgencyActivity.class);
        // This form leaves "is_my" out entirely rather than sending false, so the agency screen
        // gets whatever default it supplies when it reads that extra.
        agency_intent.putExtra("agency_id", agency_id);
        context.startActivity(agency_intent);
    }

    public static void toAgencyDetail(Context context,String agency_id, boolean is_my){
        Intent agency_intent = new Intent(context, AgencyActivity.class);
        agency_intent.putExtra("agency_id", agency_id);
        agency_intent.putExtra("is_my", is_my);
        context.startActivity(agency_intent);
    }

    //点击查看更多评论
    public static void toAgencyCommentList(Context context, String type, String type_id, AgencyHeadInfo agency){
        Intent agency_comment_intent = new Intent(context, AgencyCommentActivity.class);
        agency_comment_intent.putExtra("type", type);
        agency_comment_intent.putExtra("type_id", type_id);
        // AgencyHeadInfo goes in as a whole object, which putExtra accepts only because the type
        // is Serializable or Parcelable; the receiver reads it back under "agency_detail", next to
        // the separate "type" and "type_id" strings.
        agency_comment_intent.putExtra("agency_detail", agency);
        context.startActivity(agency_comment_intent);
    }
    
    //跳转到老师详情
    public static void toTeacherDetail(Context context,String teacher_id,boolean is_my){
        Intent teacher_intent = new Intent(context, TeacherActivity.class);
        teacher_intent.putExtra("teacher_id", teacher_id);
        teacher_intent.putExtra("is_my", is_my);
        context.startActivity(teacher_intent);
    }

    public static void toTeacherDetail(Context context,String teacher_id){
        // Same target and key as the three-argument form, but without "is_my", so the teacher
        // screen falls back to its own default for that flag.
        Intent teacher_intent = new Intent(context, TeacherActivity.class);
        teacher_intent.putExtra("teacher_id", teacher_id);
        context.startActivity(teacher_intent);
    }

    public static void toTeacherDetail715(Context context,String teacher_id){
        // Uses the same "teacher_id" key as toTeacherDetail but opens a different class, so the
        // helper a caller picks decides which teacher screen appears.
        Intent teacher_intent = new Intent(context, TeacherActivity_715.class);
        teacher_intent.putExtra("teacher_id", teacher_id);
        context.startActivity(teacher_intent);
    }

    //跳转到公共页面
    public static void toPeopleDetail(Context context,String people_id,boolean is_my){
        Intent teacher_intent = new Intent(context, PeoplePageActivity.class);
        // The keys come from constants on PeoplePageActivity, which keeps them in step with the
        // receiver. COME_MY_COLLECT is sent as an empty string rather than left out, so the extra
        // is present but blank.
        teacher_intent.putExtra(PeoplePageActivity.PEOPLE_ID, people_id);
        teacher_intent.putExtra(PeoplePageActivity.IS_MY, is_my);
        teacher_intent.putExtra(PeoplePageActivity.COME_MY_COLLECT, "");
        context.startActivity(teacher_intent);
    }

    public static void toPeopleDetail(Context context,String people_id,boolean is_my,boolean is_teacher){
        // Delegates to the three-argument form, so the resulting intent carries the same three
        // extras that form builds.
        toPeopleDetail(context, people_id, is_my);
    }

    public static void toPeopleDetail(Context context,String people_id,String comeWhere){
        Intent teacher_intent = new Intent(context, PeoplePageActivity.class);
        teacher_intent.putExtra(PeoplePageActivity.PEOPLE_ID, people_id);
        // This form always sends IS_MY as false and puts the caller's comeWhere string in
        // COME_MY_COLLECT instead of an empty string.
        teacher_intent.putExtra(PeoplePageActivity.IS_MY, false);
        teacher_intent.putExtra(PeoplePageActivity.COME_MY_COLLECT, comeWhere);
        context.startActivity(teacher_intent);
    }

    //跳转到写评论界面
    public static void toReleaseComment(Context context, String type, String type_id){
        Intent comment_intent = new Intent(context, ReleaseCommentActivity.class);
        // The write screen reads "comment_type" and "comment_type_id", not the "type" and
        // "type_id" keys used by the comment list helpers, so the two key sets must not be mixed
        // up.
        comment_intent.putExtra("comment_type", type);
        comment_intent.putExtra("comment_type_id", type_id);
        context.startActivity(comment_intent);
    }

    public static void toReleaseCommentAgency(Context context, String type, AgencyHeadInfo detail){
        Intent comment_intent = new Intent(context, ReleaseCommentAgencyActivity.class);
        comment_intent.putExtra("comment_type", type);
        // The agency header object goes under "agency", and unlike toReleaseComment no separate id
        // extra is sent here.
        comment_intent.putExtra("agency", detail);
        context.startActivity(comment_intent);
    }

    public static void toReleaseCommentClass(Context context, String type, CourseDetailBean courseDetailBean){
        Intent comment_intent = new Intent(context, ReleaseCommentClassActivity.class);
        comment_intent.putExtra("comment_type", type);
        // toCommentClass below opens the same screen but puts a Course under "course" instead of a
        // CourseDetailBean under "comment", so the receiver finds one key or the other depending
        // on which helper launched it.
        comment_intent.putExtra("comment", courseDetailBean);
        context.startActivity(comment_intent);
    }

    public static void toCommentClass(Context context, String type, Course course){
        Intent comment_intent = new Intent(context, ReleaseCommentClassActivity.class);
        comment_intent.putExtra("comment_type", type);
        comment_intent.putExtra("course", course);
        context.startActivity(comment_intent);
    }

    //跳转到观看评论list
    public static void toCommentList(Context context, String type, String type_id, CourseDetailBean courseDetailBean){
        Intent comment_intent = new Intent(context, CommentListActivity.class);
        comment_intent.putExtra("type", type);
        comment_intent.putExtra("type_id", type_id);
        // Both toCommentList overloads use the key "course_detail" for different types,
        // CourseDetailBean here and Course below, so code that reads the key back has to handle
        // either type.
        comment_intent.putExtra("course_detail", courseDetailBean);
        context.startActivity(comment_intent);
    }

    public static void toCommentList(Context context, String type, String type_id, Course course){
        Intent comment_intent = new Intent(context, CommentListActivity.class);
        comment_intent.putExtra("type", type);
        comment_intent.putExtra("type_id", type_id);
        comment_intent.putExtra("course_detail", course);
        context.startActivity(comment_intent);
    }

    //跳转到发布活动
    public static void toReleaseActivity(Context context){
        Intent activity_intent = new Intent(context, IntroducedActivity.class);
        context.startActivity(activity_intent);
    }

    //跳转美术圈列表
    public static void toArtCircleList(Context context,int tagid,String tagName,String is_hot){
        Intent list_intent = new Intent(context, ArtCircleTagListActivity.class);
        // tag_id is sent as an int while is_hot is a String, so each must be read with the
        // matching getter; reading an int extra with getStringExtra returns null.
        list_intent.putExtra("tag_id", tagid);
        list_intent.putExtra("tag_name", tagName);
        list_intent.putExtra("is_hot", is_hot);
        context.startActivity(list_intent);
    }

    //点击我的美术圈
    public static void toMyArtCircleList(Context context){
        Intent list_intent = new Intent(context, MyArtCircleActivity.class);
        context.startActivity(list_intent);
    }

    //跳转美术圈图片评论详情
    public static void toArtCirclePicDetail(Context context, String dynamic_id){
        Intent detail_intent = new Intent(context, ArtCircleDetailActivity.class);
        detail_intent.putExtra("circle_pic_info_id", dynamic_id);
        context.startActivity(detail_intent);
    }

    //跳转美术圈视频评论详情
    public static void toArtCircleVideoDetail(Context context, String dynamic_id){
        Intent detail_intent = new Intent(context, ArtCircleDetailActivity.class);
        // The picture and video helpers build identical intents, with the same screen and the same
        // "circle_pic_info_id" key, so nothing in the extras tells the detail screen which of the
        // two launched it.
        detail_intent.putExtra("circle_pic_info_id", dynamic_id);
        context.startActivity(detail_intent);
    }

    //跳转活动确认界面
    public static void toActivityEnrollConfirm(Context context, ActivityEnrollInfo info){
        Intent confirm_intent = new Intent(context, ActivityEnrollConfirmActivity.class);
        // Wrapping the object in a Bundle with putSerializable and then calling putExtras yields
        // the same extra as putExtra with a Serializable; the receiver reads it under "info".
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        confirm_intent.putExtras(bundle);
        context.startActivity(confirm_intent);
    }

    //跳转活动详情
    public static void toActivityDetail(Context context,int type,int id){
        // The intent is created without a target because the class is chosen from type just below;
        // setClass has to run before startActivity, or the intent names no component.
        Intent detail_intent = new Intent();
        // Types 0 and 1 open ActivityDetailWebView and every other value opens
        // ActivityTidbitsWebView; for example, type 2 or -1 goes to the tidbits screen. The type
        // is still sent as an extra, so whichever screen opens also receives it.
        if(type == 1|| type == 0){
            detail_intent.setClass(context, ActivityDetailWebView.class);
        }else{
            detail_intent.setClass(context, ActivityTidbitsWebView.class);
        }
        detail_intent.putExtra("type", type);
        detail_intent.putExtra("id", id);
        context.startActivity(detail_intent);
    }

    //跳转我的 消息通知详情
    public static void toMyNotMsg(Context context){
        Intent notmsg_intent = new Intent(context, NotificationMessageActivity.class);
        context.startActivity(notmsg_intent);
    }

    //跳转到我的 盆友圈
    public static void toContactListActivity(Context context){
        Intent intent = new Intent(context, ContactListActivity.class);
        context.startActivity(intent);
    }

    //跳转到我的购买的课程
    public static void toMyCourse(Context context){
        Intent course_intent = new Intent(context, MyCourseListActivity.class);
        context.startActivity(course_intent);
    }

    //跳转到报名支付
    public static void toCoursePay(Context context,String id,int comeWhere){
        Intent pay_intent = new Intent(context, CoursePayModeActivity.class);
        // The class id travels under "class_id" and comeWhere goes in as an int under
        // "come_where". toUserEdit uses the same "come_where" key with a String, so a screen
        // reading one form cannot read the other with the same getter.
        pay_intent.putExtra("class_id", id);
        pay_intent.putExtra("come_where", comeWhere);
        context.startActivity(pay_intent);
    }

    //跳转到老师机构课程
      public static void toTACourse(Context context,int type){
          Intent course_intent = new Intent(context, TeacherAndAgencyCourseListActivity.class);
          // The same list screen opens for every type value and receives the int under "type".
          course_intent.putExtra("type", type);
          context.startActivity(course_intent);
      }

      //跳转到我的收藏
    public static void toMyCollect(Context context){
          Intent collect_intent = new Intent(context, MyCollectListActivity.class);
          context.startActivity(collect_intent);
      }

      //跳转到我的活动列表
    public static void toMyActivity(Context context){
          Intent collect_intent = new Intent(context, MyActivityListActivity.class);
          context.startActivity(collect_intent);
      }

      //跳转到我的咨询列表
      public static void toMyConsultListActivity(Context context){
          Intent consult_intent = new Intent(context, MyConsultListActivity.class);
          context.startActivity(consult_intent);
      }

      //跳转到我的关注列表
      public static void toMyAttentionActivity(Context context,String user_id,boolean isMy){
          Intent consult_intent = new Intent(context, AttentionListActivity.class);
          // The attention and fans helpers both send the user id and the is_my flag under the same
          // two keys, "user_id" and "is_my".
          consult_intent.putExtra("is_my", isMy);
          consult_intent.putExtra("user_id", user_id);
          context.startActivity(consult_intent);
      }

    //跳转到我的粉丝列表
      public static void toMyFansListActivity(Context context,String user_id,boolean isMy) {
          Intent fansIntent = new Intent(context, FansListActivity.class);
          fansIntent.putExtra("is_my", isMy);
          fansIntent.putExtra("user_id", user_id);
          context.startActivity(fansIntent);
      }

    //跳转到赞列表
    public static void toPraiseListActivity(Context context, String dynamic_id) {
        Intent fansIntent = new Intent(context, ArtCirclePraiseActivity.class);
        // The dynamic_id argument goes under "dynamic_id" here, while the art circle detail
        // helpers send their dynamic_id argument under "circle_pic_info_id".
        fansIntent.putExtra("dynamic_id", dynamic_id);
        context.startActivity(fansIntent);
    }

    //跳转到咨询回复
    public static void toMyConsultDetailActivity(Context context, String type, String title, String userId){
        Intent reply_intent = new Intent(context, MyConsultDetailActivity.class);
        reply_intent.putExtra("title", title);
        reply_intent.putExtra("type", type);
        // The userId argument is stored under the generic key "id", not under "user_id" as in the
        // attention and fans helpers.
        reply_intent.putExtra("id", userId);
        context.startActivity(reply_intent);
    }

      //跳转到我的意见反馈
      public static void toMyFeedBackActivity(Context context){
          Intent feedback_intent = new Intent(context, FeedBackActivity.class);
          context.startActivity(feedback_intent);
      }

    //跳转到设置
    public static void toSetting(Context context){
        Intent setting_intent = new Intent(context, SettingActivity.class);
        context.startActivity(setting_intent);
    }

    //跳转到机构人员切换
    public static void toAgencySelect(Context context){
        Intent select_intent = new Intent(context, AgencySelectActivity.class);
        context.startActivity(select_intent);
    }

    //发现点击简介跳转详情
    public static void toIntroDetail(Context context,String title,String content){
        Intent detail_intent = new Intent(context, IntroduceDetailActivity.class);
        // Title and body are passed in full as strings rather than by an id.
        detail_intent.putExtra("intro_title", title);
        detail_intent.putExtra("intro_detail", content);
        context.startActivity(detail_intent);
    }
    
    //跳转美校详情
    public static void toSchoolDetail(Context context,String type_id){
    	Intent school_intent = new Intent(context, SchoolActivity.class);
    	// The parameter is named type_id but is sent under "school_id".
    	school_intent.putExtra("school_id", type_id);
    	context.startActivity(school_intent);
    }

    //美校课程
    public static void toCourseDetail(Context context,String class_id){
        Intent course_intent = new Intent(context, CourseActivity.class);
        course_intent.putExtra("class_id", class_id);
        context.startActivity(course_intent);
    }

    //跳转到美校预约试听
    public static void toCourseTrial(Context context,CourseDetailBean bean){

        // The whole CourseDetailBean goes in under "default_info". A null bean still launches here
        // because putExtra accepts null, unlike toCourseCertify and toCourseMeet below.
        Intent course_intent = new Intent(context, SignUpActivity.class);
        course_intent.putExtra("default_info", bean);
        context.startActivity(course_intent);
    }

    public static void toCourseCertify(Context context,CourseDetailBean courseDetailBean){
        Intent certify_intent = new Intent(context, SignClassCertifyActivity.class);
        // Reads class_id and type straight from the bean, so a null bean throws
        // NullPointerException before any screen opens. Only those two fields are sent, not the
        // bean itself.
        certify_intent.putExtra("class_id", courseDetailBean.class_id);
        certify_intent.putExtra("class_type",courseDetailBean.type);
        context.startActivity(certify_intent);
    }

    public static void toCourseMeet(Context context,CourseDetailBean courseDetailBean){
        Intent meet_intent = new Intent(context, SignClassMeetActivity.class);
        // Sends the same two fields as toCourseCertify, under the same keys, to the meet screen
        // instead.
        meet_intent.putExtra("class_id", courseDetailBean.class_id);
        meet_intent.putExtra("class_type",courseDetailBean.type);
        context.startActivity(meet_intent);
    }

    //跳转到拨号
    public static void toDialMobile(Context context,String mobile){
        // TextUtils.isEmpty is true for both null and "", so either case shows a centered notice
        // instead of trying to dial.
        if(TextUtils.isEmpty(mobile)){
            T.showCenterToast(context,"暂无咨询电话");
        }else{
            // ACTION_DIAL only opens the dialer with the number filled in and leaves placing the
            // call to the user, so no call permission is needed. For a mobile value of "12345",
            // the data URI becomes "tel:12345".
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + mobile);
            intent.setData(data);
            context.startActivity(intent);
        }
    }

    //跳转到大图预览
    public static void toImagePreviewActivity(Context context,List<ImageInfo> list, int position){
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        // The cast succeeds only if the List implementation is itself Serializable, as ArrayList
        // is; any other List type makes this line throw ClassCastException. The position goes
        // separately, as an int under "CURRENT_ITEM".
        bundle.putSerializable("IMAGE_INFO", (Serializable) list);
        bundle.putInt("CURRENT_ITEM", position);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    //跳转到机构列表
    public static void toSchoolListActivity(Context context,String tag_id,String name){
        Intent intent = new Intent(context,SchoolListActivity.class);
        // The tag id here is a String, while toArtCircleList sends its tag_id as an int under the
        // same key name.
        intent.putExtra("tag_id",tag_id);
        intent.putExtra("tag_name",name);
        context.startActivity(intent);
    }

    //跳转到地址编辑界面
    public static void toAddressEditActivity(Context context,AddressBean bean){
        Intent intent = new Intent(context, AddressEditActivity.class);
        Bundle bundle = new Bundle();
        // Uses the same Bundle-and-putSerializable pattern as the enroll confirm helper; the
        // address object arrives under "address".
        bundle.putSerializable("address", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    //跳转到机构类型
    public static void toAgencyTypeActivity(Context context){
        Intent intent = new Intent(context, AgencyTypeSelectActivity.class);
        context.startActivity(intent);
    }

    //跳转到专业选择
    public static void toMajorSelect(Context context,String major){
        Intent intent_major_teacher = new Intent(context, InfoEditMajorSelectActivity.class);
        // The two toMajorSelect overloads send different keys, "major_list" or "is_single_select"
        // and never both, so the selection screen receives only one of them per launch.
        intent_major_teacher.putExtra("major_list", major);
        context.startActivity(intent_major_teacher);
    }

    public static void toMajorSelect(Context context,boolean is_single_select){
        Intent intent_major_teacher = new Intent(context, InfoEditMajorSelectActivity.class);
        intent_major_teacher.putExtra("is_single_select", is_single_select);
        context.startActivity(intent_major_teacher);
    }

    //跳转到机构老师列表
    public static void toAgencyTeacherList(Context context,int comewhere){
        Intent intent = new Intent(context, AgencyTeacherListActivity.class);
        // The int overload opens AgencyTeacherListActivity with "comewhere", while the String
        // overload below opens a different screen, AgencyMoreTeacherListActivity, with
        // "agency_id"; choosing the overload therefore chooses the screen.
        intent.putExtra("comewhere", comewhere);
        context.startActivity(intent);
    }

    public static void toAgencyTeacherList(Context context,String agency_id){
        Intent intent = new Intent(context, AgencyMoreTeacherListActivity.class);
        intent.putExtra("agency_id", agency_id);
        context.startActivity(intent);
    }


    //跳转到机构课程列表
    public static void toAgencyCourseList(Context context,String agency_id){
        Intent intent = new Intent(context, AgencyCourseListActivity.class);
        intent.putExtra("agency_id", agency_id);
        context.startActivity(intent);
    }


    //跳转到绑定老师页面
    public static void toBingdingTeacherList(Context context){
        Intent intent = new Intent(context, BingdingTeacherListActivity.class);
        context.startActivity(intent);
    }

    public static void toBingdingTeacherInfo(Context context){
        Intent intent = new Intent(context, BingdingTeacherInfoActivity.class);
        context.startActivity(intent);
    }

    public static void toAddTeacher(Context context,String id){
        Intent intent = new Intent(context, AddTeacherActivity.class);
        // A null or empty id leaves "teacher_id" out of the intent altogether rather than sending
        // an empty value, so the receiver sees no such extra.
        if(!TextUtils.isEmpty(id)) {
            intent.putExtra("teacher_id", id);
        }
        context.startActivity(intent);
    }

    public static void toAddCourse(Context context,String id){
        Intent intent = new Intent(context, AddCourseActivity.class);
        // Same rule as toAddTeacher: a null or empty id means no "course_id" extra at all.
        if(!TextUtils.isEmpty(id)) {
            intent.putExtra("course_id", id);
        }
        context.startActivity(intent);
    }

    //跳转到活动支付界面
    public static void toPay(Context context,String id){
        Intent intent = new Intent(context,ActivityPayModeActivity.class);
        // The activity id is a String here but an int in toActivityEnrollDetailActivity and
        // toAgencyActivityDetail, all under "activity_id", so each receiver must use the getter
        // that matches its launcher.
        intent.putExtra("activity_id",id);
        context.startActivity(intent);
    }

    //跳转到用户信息完善
    public static void toUserEdit(Context context,String comeWhere){
        Intent intent = new Intent(context,UserInfoEditActivity.class);
        // comeWhere is a String here, unlike the int sent under the same "come_where" key by
        // toCoursePay.
        intent.putExtra("come_where",comeWhere);
        context.startActivity(intent);
    }

    //跳转到活动报名明细
    public static void toActivityEnrollDetailActivity(Context context,int activity_id){
        Intent intent = new Intent(context,ActivityEnrollDetailActivity.class);
        intent.putExtra("activity_id",activity_id);
        context.startActivity(intent);
    }

    //跳转到课程列表
    public static void toAllCourseActivity(Context context){
        Intent intent = new Intent(context,AllCourseListActivity.class);
        context.startActivity(intent);
    }

    //跳转到我的相册
    public static void toMyAlbumActivity(Context context){
        Intent intent = new Intent(context,MyAlbumActivity.class);
        context.startActivity(intent);
    }

    //跳转到我的视频
    public static void toMyVedioActivity(Context context){
        Intent intent = new Intent(context,MyVideoActivity.class);
        context.startActivity(intent);
    }

    //跳转到消息通知详情 用户事件
    public static void toNotDetailActivity(Context context,NotificationMessageInfo info){
        Intent intent = new Intent(context,NotMsgDetailActivity.class);
        Bundle bundle = new Bundle();
        // NotMsgDetailActivity and ClassMsgDetailActivity both receive the whole
        // NotificationMessageInfo under "info", through a Bundle.
        bundle.putSerializable("info", info);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    //跳转到消息通知详情 系统事件
    public static void toClassMsgDetailActivity(Context context,NotificationMessageInfo info){
        Intent intent = new Intent(context,ClassMsgDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    //跳转到消息通知详情 系统事件
    public static void toClassDetailActivity(Context context,NotClassMessageInfo info){
        Intent intent = new Intent(context,ClassMsgDetailActivity.class);
        // Prefixing with "" turns sys_notice_id into a String whatever its field type, so this
        // screen gets a string id under "sys_notice_id" rather than an "info" object. A null info
        // throws on this line.
        intent.putExtra("sys_notice_id",""+info.sys_notice_id);
        context.startActivity(intent);
    }

    //课程订单详情
    public static void toCourseDetaily(Context context,String orderId){
        Intent intent = new Intent(context,CourseOrderDetailActivity.class);
        // The order id goes under the generic key "id", the same key toMyClassRoom uses for its
        // argument.
        intent.putExtra("id",orderId);
        context.startActivity(intent);
    }

    //跳转到我的教室
    public static void toMyClassRoom(Context context,String orderId){
        Intent intent = new Intent(context,MyClassRoomActivity.class);
        intent.putExtra("id",orderId);
        context.startActivity(intent);
    }

    //跳转到webview
    public static void toWebView(Context context,String url,String title){
        Intent intent = new Intent(context,WebViewActivity.class);
        // url and title are passed on exactly as given; neither is checked or encoded here.
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    //跳转到机构专业列表
    public static void toMajorList(Context context, List<AgencyMajor> list){
        Intent intent = new Intent(context,MajorListActivity.class);
        // The same Serializable cast rule as in the image preview applies: the list implementation
        // must be Serializable or the cast throws.
        intent.putExtra("list",(Serializable) list);
        context.startActivity(intent);
    }

    //跳转到老师专业列表
    public static void toTeachMajorList(Context context,List<MajorCate> list){
        Intent intent = new Intent(context,TeachMajorActivity.class);
        // The category list is sent under "cate_list", not "list" as in toMajorList, so the two
        // receivers read different keys.
        intent.putExtra("cate_list",(Serializable) list);
        context.startActivity(intent);
    }

    //跳转到搜索界面
    public static void toSearchActivity(Context context){
        Intent intent = new Intent(context,SearcheActivity.class);
        context.startActivity(intent);
    }

    //跳转到邀请主页
    public static void toInvitationActivity(Context context){
        Intent intent = new Intent(context, InvitationActivity.class);
        context.startActivity(intent);
    }

    public static void toWBListActivity(Context context, ThirdLoginInfo thirdLoginInfo){
        Intent intent= new Intent(context, WBListActivity.class);
        // The login info object is sent under the key "date", and a receiver must read that exact
        // key to get it.
        intent.putExtra("date",thirdLoginInfo);
        context.startActivity(intent);
    }

    //跳转到个人中心
    public static void toUserCenter(Context context){
        Intent intent= new Intent(context, UserCenterActivity.class);
        context.startActivity(intent);
    }

    //跳转到城市选择
    public static void toHomeCity(Context context,String city){
        Intent intent= new Intent(context, HomeCitySelectActivity.class);
        // The current city name goes under "city_name" and is not checked for null or empty here.
        intent.putExtra("city_name",city);
        context.startActivity(intent);
    }

    //跳转到列表
    public static void toDistoryList(Context context,int come,String majorId,String key){
        Intent intent= new Intent(context, FindAgencyAndCourseListActivity.class);
        intent.putExtra("comewhere",come);
        // Only a come value of 4 adds "majorid"; every value sends "comewhere" and "key". For come
        // 4 the intent holds comewhere, majorid and key. For come 2 it holds only comewhere and
        // key, and the majorId argument is not sent.
        if(come == 4){
            intent.putExtra("majorid",majorId);
            intent.putExtra("key",key);
        } else {
            intent.putExtra("key", key);
        }
        context.startActivity(intent);
    }

    //跳转到课时购买信息
    public static void toSignCourseNum(Context context, List<GroupHours> hours,int package_id){
        Intent intent= new Intent(context, SignCourseNumActivity.class);
        // The hours list needs a Serializable List implementation for the cast to pass, and
        // package_id travels beside it as an int.
        intent.putExtra("hours_list", (Serializable) hours);
        intent.putExtra("package_id",package_id);
        context.startActivity(intent);
    }

    //机构活动详情
    public static void toAgencyActivityDetail(Context context,int activity_id){
        Intent intent= new Intent(context, AgencyActDetailActivity.class);
        intent.putExtra("activity_id",activity_id);
        context.startActivity(intent);
    }

    //跳转到第三方登录
    public static void toThirdBind(Context context, ThirdLoginInfo data) {
        Intent intent = new Intent(context, ThirdBindActivity.class);
        Bundle bundle = new Bundle();
        // The third-party login object goes into a Bundle under "data", while toWBListActivity
        // sends the same type under "date".
        bundle.putSerializable("data", data);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    //跳转到 账号绑定设置
    public static void toThirdBindSetting(Context context) {
        Intent intent = new Intent(context, BindSettingActivity.class);
        context.startActivity(intent);
    }

    //跳转到新消息设置
    public static void toNewSetting(Context context){
        Intent intent = new Intent(context, ActivityNewsSetting.class);
        context.startActivity(intent);
    }

    public static void toPictuerPreview(Context context,String path,boolean isOline){
        Intent intent  = new Intent(context, PicturePreviewActivity.class);
        intent.putExtra("image_path",path);
        // The key is spelled "isOline" and must be read with exactly that spelling; the image path
        // goes under "image_path" as a plain string.
        intent.putExtra("isOline",isOline);
        context.startActivity(intent);
    }

    //跳转信息评论详情
    public static void toEvaluateDetail(Context con,String commentId,CommentInfo info){
        Intent intent=new Intent(con, InformationEvaDetailActivity.class);
        Bundle bundle=new Bundle();
        // The comment id travels as a String under "comment_id", and the whole CommentInfo travels
        // under "comment_info", in one Bundle.
        bundle.putString("comment_id",commentId);
        bundle.putSerializable("comment_info", info);
        intent.putExtras(bundle);
        con.startActivity(intent);
    }

    //跳转资讯评论: the comments of an article are listed on its detail screen (type 3 tea, 5 history, 1/9 campaign)
    public static void toEvaluateDetail(Context con, String type, String typeId, String title, String time, String viewNum, String source) {
        // typeId is parsed before type is looked at, so every branch needs a numeric string. A
        // null value or text such as "abc" throws NumberFormatException, and nothing is launched.
        int id = Integer.parseInt(typeId);
        // Calling equals on the literal keeps a null type from throwing here; a null type simply
        // falls through to the last branch.
        if ("3".equals(type)) {
            toIartTeaDetail(con, id);
        } else if ("5".equals(type)) {
            toTodayHistoryDetail(con, id);
        } else {
            // Type "1" maps to activity type 1, which opens ActivityDetailWebView, and any other
            // value maps to 2, which opens ActivityTidbitsWebView. For example, type "9" with
            // typeId "42" opens the tidbits screen with id 42. Note that type 0 is never produced
            // here.
            toActivityDetail(con, "1".equals(type) ? 1 : 2, id);
        }
    }

    //跳转圈子评论详情
    public static void toCircleEvaluateDetail(Context con,String commentId){
        Intent intent=new Intent(con, CircleEvaDetailActivity.class);
        Bundle bundle=new Bundle();
        // Only the comment id is sent, with no CommentInfo object, unlike the first
        // toEvaluateDetail.
        bundle.putString("comment_id",commentId);
        intent.putExtras(bundle);
        con.startActivity(intent);
    }

    //跳转到地图
    public static void toMap(Context context,float lat,float lng,String agencyName,String address){
        Intent intent=new Intent(context, MapActivity.class);
        // lat and lng go in as floats, so the map screen has to read them with getFloatExtra;
        // reading them as doubles returns the default value instead.
        intent.putExtra("lat",lat);
        intent.putExtra("agencyName",agencyName);
        intent.putExtra("address",address);
        intent.putExtra("lng", lng);
        context.startActivity(intent);
    }


    //时光列表
    public static void toCourseOrder(Context context,int type){
        Intent intent=new Intent(context, CourseOrderListActivity.class);
        // The int type goes under "type", the same key name several other helpers here use with
        // different meanings and types.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void toTimeTables(Context con){
        Intent intent=new Intent(con, TimeTablesActivity.class);
        // Opens the timetable screen with no extras at all.
        con.startActivity(intent);
    }

    //美术圈删选
    public static void toCircleScreen(Context con){
        Intent intent=new Intent(con, ArtCircleScreenActivity.class);
        con.startActivity(intent);
    }

    //美术圈积分
    public static void toCirclePoints(Context con,int other_num){
        Intent intent=new Intent(con, ArtCirclePointsActivity.class);
        // other_num is sent as an int under the same name.
        intent.putExtra("other_num",other_num);
        con.startActivity(intent);
    }
    public static void toIartTeaDetail(Context con,int typeId){
        Intent intent=new Intent(con, IartTeaDetailActivity.class);
        // The int id goes under "id"; the string-typed toEvaluateDetail calls this helper for type
        // "3" after parsing its id.
        intent.putExtra("id",typeId);
        con.startActivity(intent);
    }

    public static void toTodayHistoryDetail(Context con,int typeId){
        Intent intent=new Intent(con, TodayInHistoryDetailActivity.class);
        // Same "id" int key as toIartTeaDetail; toEvaluateDetail reaches this helper for type "5".
        intent.putExtra("id",typeId);
        con.startActivity(intent);
    }


}

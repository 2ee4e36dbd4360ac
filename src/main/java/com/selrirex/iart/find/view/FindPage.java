/*
 * Builds one tab of the find screen from its index: 0 recommend, 1 mechanism, 2 teacher, 3 course,
 * 4 institutions. The constructor creates only the matching page object and keeps that page's
 * XListView. Any other index creates nothing and leaves xListView null. The mechanism, teacher and
 * course pages are public fields, so callers can reach them after construction.
 */
package com.selrirex.iart.find.view;

import android.app.Activity;

import com.selrirex.iart.common.xlistview.XListView;

public class FindPage {

	private Activity context = null;
	private XListView xListView = null;
	private RecommendPage recommendPage = null;
	public MechanismPage mechanismPage = null;
	public FindTeacherPage findTeacherPage = null;
	public CoursePage coursePage = null;
	private InstitutionsPage institutionsPage = null;

	public FindPage(Activity context, int page, ViewPageItem viewPageItem) {
		this.context = context;
		switch (page) {
		case 0:
			initRecommoned(viewPageItem);
			break;
		case 1:
			initMechanism();
			break;
		case 2:
			initTeacher();
			break;
		case 3:
			initCourse();
			break;
		case 4:
			initInstitutions();
			break;
		default:
			break;
		}
	}

	/**
	 * Null when the page index matched no case.
	 */
	public XListView getxListView() {
		return xListView;
	}

	/**
	 * 推荐
	 */
	private void initRecommoned(ViewPageItem viewPageItem){
		recommendPage = new RecommendPage(context, viewPageItem);
		xListView = recommendPage.getxListView();
	}
	/**
	 * 锁定机构列表
	 */
	private void initMechanism(){
		mechanismPage = new MechanismPage(context);
		xListView = mechanismPage.getxListView();
	}
	/**
	 * 锁定老师列表
	 */
	private void initTeacher(){
		findTeacherPage = new FindTeacherPage(context);
		xListView = findTeacherPage.getxListView();
	}
	
	/**
	 * 锁定课程列表
	 */
	private void initCourse(){
		coursePage = new CoursePage(context);
		xListView = coursePage.getxListView();
	}
	
	private void initInstitutions(){
		institutionsPage = new InstitutionsPage(context);
		xListView = institutionsPage.getxListView();

	}

}

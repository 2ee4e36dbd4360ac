/*
 * One anecdote entry: its title, plus the type and type_id passed to Goto.toActivityDetail.
 */
package com.selrirex.iart.campaign.model;

/**
 * 艺术逸事 item
 */
public class AnecdoteListInfo {
    public int type;
    public int type_id;
    public String title;// 标题
}

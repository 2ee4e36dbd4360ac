/*
 * A page of EvaluateBean reviews with paging counts and four float star scores: level, service,
 * environment and content.
 */
package com.selrirex.iart.find.model;

import java.util.ArrayList;

public class EvaluateListResponse {
    public int count;
    public int page;
    public int perpage;
    public float level_star;
    public float service_star;
    public float environment_star;
    public float content_star;
    public ArrayList<EvaluateBean> list;
}

/*
 * The constructor sorts the caller's list in place, first by letter group and then by sortKey
 * ignoring case. It then walks the list once to record each group's letter and first row in the
 * parallel lists sections and sectionStarts. getView shows a header only on a group's first row,
 * and the SectionIndexer methods map between groups and positions with the same two lists. Keys
 * that do not start with A-Z fall into "~#", which sorts after the letters because '~' comes after
 * 'Z'; the "~" is stripped whenever the group is shown. The groups are computed only here, so they
 * match the list as it was sorted at construction.
 */
package com.selrirex.iart.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.selrirex.iart.artcircle.bean.WBFriendInfo;
import com.selrirex.iart.artcircle.view.QuickAlphabeticBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Weibo friends ordered by sortKey (initials), with a letter header above each letter group.
 * The list is sorted in place, so the caller's list and the rows keep the same positions; the
 * letter groups are offered through SectionIndexer for the alphabet bar.
 */
public class WBListAdapter extends BaseAdapter implements SectionIndexer {
    private Context context;
    private List<WBFriendInfo> list;
    /**
     * sections and sectionStarts always have the same length, and index i pairs a group name with
     * the position of its first row; the starts increase.
     */
    private List<String> sections = new ArrayList<>();
    private List<Integer> sectionStarts = new ArrayList<>();

    public WBListAdapter(Context context, List<WBFriendInfo> list, QuickAlphabeticBar alphabeticBar) {
        this.context = context;
        this.list = list;
        Collections.sort(list, new Comparator<WBFriendInfo>() {
            @Override
            public int compare(WBFriendInfo a, WBFriendInfo b) {
                // Comparing the group first keeps every "~#" row after all letter groups, whatever
                // the rest of its key is.
                int byLetter = letter(a).compareTo(letter(b));
                if (byLetter != 0) {
                    return byLetter;
                }
                // A null sortKey compares as an empty string.
                String keyA = a.sortKey == null ? "" : a.sortKey;
                String keyB = b.sortKey == null ? "" : b.sortKey;
                return keyA.compareToIgnoreCase(keyB);
            }
        });
        for (int i = 0; i < list.size(); i++) {
            String letter = letter(list.get(i));
            // The list is sorted, so each group is one run and gets one entry. Keys "an", "Bo",
            // "bx", "9a" give groups A, B, ~# starting at 0, 1, 3.
            if (sections.isEmpty() || !sections.get(sections.size() - 1).equals(letter)) {
                sections.add(letter);
                sectionStarts.add(i);
            }
        }
    }

    /** First letter of the sort key; '#' (sorted last) when it is not A-Z. */
    private static String letter(WBFriendInfo info) {
        // A null or empty key becomes '#', which is not A-Z and so lands in "~#".
        char c = info.sortKey == null || info.sortKey.isEmpty() ? '#' : Character.toUpperCase(info.sortKey.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "~#";
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            float density = context.getResources().getDisplayMetrics().density;
            int pad = (int) (12 * density);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            holder = new Holder();
            holder.header = new TextView(context);
            // The header has a light grey background and a third of the row padding top and
            // bottom: density 3 gives a 36 px pad and 12 px vertically.
            holder.header.setBackgroundColor(Color.parseColor("#F1F1F1"));
            holder.header.setPadding(pad, pad / 3, pad, pad / 3);
            holder.name = new TextView(context);
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            holder.name.setPadding(pad, pad, pad, pad);
            row.addView(holder.header);
            row.addView(holder.name);
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (Holder) convertView.getTag();
        }
        WBFriendInfo info = list.get(position);
        int section = getSectionForPosition(position);
        // The header shows only on a group's first row. Other rows set it GONE, because a recycled
        // view may still show a header.
        if (sectionStarts.get(section) == position) {
            holder.header.setVisibility(View.VISIBLE);
            holder.header.setText(sections.get(section).replace("~", ""));
        } else {
            holder.header.setVisibility(View.GONE);
        }
        holder.name.setText(info.name);
        return convertView;
    }

    @Override
    public Object[] getSections() {
        String[] names = new String[sections.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = sections.get(i).replace("~", "");
        }
        return names;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // With no rows there are no groups, and every section maps to position 0.
        if (sectionStarts.isEmpty()) {
            return 0;
        }
        // The index is clamped into range: with 3 groups, index 5 gives the start of the last
        // group and -1 gives the first.
        return sectionStarts.get(Math.max(0, Math.min(sectionIndex, sectionStarts.size() - 1)));
    }

    @Override
    public int getSectionForPosition(int position) {
        int section = 0;
        // A linear scan keeps the last group whose start is at or before position: with starts 0,
        // 1, 3, position 2 gives group 1. With no groups it returns 0.
        for (int i = 0; i < sectionStarts.size() && sectionStarts.get(i) <= position; i++) {
            section = i;
        }
        return section;
    }

    private static class Holder {
        TextView header;
        TextView name;
    }
}

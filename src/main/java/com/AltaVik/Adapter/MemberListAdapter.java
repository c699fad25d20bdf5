package com.AltaVik.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.AltaVik.Beans.MemberListBean;

import java.util.List;

/**
 * A row per member: name and id, then type, mobile, email, status and address.
 */
public class MemberListAdapter extends BaseAdapter {
    private final Context context;
    private final List<MemberListBean> members;

    public MemberListAdapter(Context context, List<MemberListBean> members) {
        this.context = context;
        this.members = members;
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        if (row == null) {
            row = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        MemberListBean member = members.get(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(member.getName() + " (" + member.getMemberid() + ")");
        ((TextView) row.findViewById(android.R.id.text2)).setText(member.getMembertype() + " | " + member.getMobile() + " | "
                + member.getEmail() + " | " + member.getStatus() + "\n" + member.getAddress());
        return row;
    }
}

/*
 * Feeds a list of SelectFriend entries to an AdapterView, with each row showing only the first
 * character of the doctor's name in a CircleTextImage.
 */
package com.landatro.doctormrb.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.rongcloud.bean.SelectFriend;
import com.landatro.doctormrb.rongcloud.utils.CircleTextImage;

import java.util.List;

public class SelectFriendAdapter extends BaseAdapter {
    List<SelectFriend> friends;
    Context context;
    public SelectFriendAdapter(Context context,List<SelectFriend> friends){
        this.friends = friends;
        this.context = context;
    }
    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public Object getItem(int position) {
        return friends.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // A new row view is inflated on every call without a parent, and the doctor name must be at
      // least one character long for substring(0,1).
      View vi = LayoutInflater.from(context).inflate(R.layout.list_item,null);
      CircleTextImage image = (CircleTextImage)vi.findViewById(R.id.item_mag);
     image.setText4CircleImage(friends.get(position).getDoctorName().substring(0,1));
      return vi;
    }


}

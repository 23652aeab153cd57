/*
 * Feeds a list view from a list of admin User records, one row per user showing the name, check-in
 * time and place, check-out time and place, and working hours. A user with no check-in time is
 * shown as absent in all three columns on a highlighted background.
 */
package com.app.dailyhajiri.adaptor;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dailyhajiri.R;
import com.app.dailyhajiri.model.admin.User;

import java.util.List;

public class ListAttendenceAdapter extends BaseAdapter{

    /**
     * The list passed to the constructor is stored, not copied.
     */
    List<User>  usersattendencelist;
    Context context;

    public ListAttendenceAdapter(Context context,List<User> usersattendencelist)
    {
        this.context = context;
        this.usersattendencelist = usersattendencelist;
    }

    @Override
    public int getCount() {
        return usersattendencelist.size();
    }

    @Override
    public Object getItem(int position) {
        return usersattendencelist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // indexOf returns the first equal element, so two equal users share one id; with distinct
        // users the id equals the position.
        return usersattendencelist.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so nothing such as the
        // absent background carries over from another row.
        View view = LayoutInflater.from(context).inflate(R.layout.row_layout,parent,false) ;
        TextView textView;
        TextView textView1,textView2,textView4;
        LinearLayout rowcontainer;
        textView = view.findViewById(R.id.username);
        textView1 = view.findViewById(R.id.userin);
        textView2 = view.findViewById(R.id.userout);
        textView4 = view.findViewById(R.id.workinghours);
        rowcontainer = view.findViewById(R.id.rowcontainer);
        textView.setText(usersattendencelist.get(position).getFullname());
        // Presence is judged by the check-in time alone; each in or out cell shows time and place
        // on two lines, such as "09:00" above "Office".
        if(usersattendencelist.get(position).getInattendencetime()!=null) {
            textView1.setText(usersattendencelist.get(position).getInattendencetime() + "\n" + usersattendencelist.get(position).getInattendenceplace());
            textView2.setText(usersattendencelist.get(position).getOutattendencetime() + "\n" + usersattendencelist.get(position).getOutattendenceplace());
            textView4.setText(usersattendencelist.get(position).getWorkinghours());
        }
        else
        {
            textView1.setText("absent");
            textView2.setText("absent");
            textView4.setText("absent");
            rowcontainer.setBackgroundColor(Color.parseColor("#cbf416"));
        }
        return view;
    }
}

/*
 * Fills row_layout rows from the user's own attendance list, one row per My entry: the date goes
 * in the name cell, followed by the in time, out time and working hours. Unlike the admin adapter,
 * it has no absent case and sets no background.
 */
package com.app.dailyhajiri.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.dailyhajiri.R;
import com.app.dailyhajiri.model.user.My;

import java.util.List;

public class UserAttendenceAdapter extends BaseAdapter {


    /**
     * The list passed to the constructor is stored, not copied.
     */
    List<My> usersattendencelist;
    Context context ;

    public UserAttendenceAdapter(Context context, List<My> usersattendencelist) {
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
        // indexOf returns the first equal entry, so two equal entries share one id; with distinct
        // entries the id equals the position.
        return usersattendencelist.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.row_layout,parent,false) ;
        TextView textView;
        TextView textView1,textView2,textView3;
        textView = view.findViewById(R.id.username);
        textView1 = view.findViewById(R.id.userin);
        textView2 = view.findViewById(R.id.userout);
        textView3 = view.findViewById(R.id.workinghours);

            textView.setText(usersattendencelist.get(position).getInattendencedate());
            textView1.setText(usersattendencelist.get(position).getInattendencetime()  );
            textView2.setText(usersattendencelist.get(position).getOutattendencetime()  );
            textView3.setText(usersattendencelist.get(position).getWorkinghours());


        return view;
    }
}

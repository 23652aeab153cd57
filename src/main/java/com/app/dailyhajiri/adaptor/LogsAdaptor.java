/*
 * Feeds a list view from employee Log records, showing each log's id, time and an underlined
 * "latitude,longitude" link. Rows are recycled through a MyLogHolder stored as the view's tag.
 * Tapping a link parses the two coordinates to doubles and passes them to the listener registered
 * with setOnLocationClickedListener.
 */
package com.app.dailyhajiri.adaptor;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.dailyhajiri.R;
import com.app.dailyhajiri.model.employee.Log;

import java.util.List;

public class LogsAdaptor extends BaseAdapter {

    LayoutInflater inflater;

    Context context;
    List<Log> logs;
    /**
     * Set only through setOnLocationClickedListener and null until then.
     */
    OnLocationClickedListener mCallback;


    public LogsAdaptor(Context context, List<Log> logs) {
        this.context = context;
        this.logs = logs;
        inflater = LayoutInflater.from(context);
    }

    public void setOnLocationClickedListener(OnLocationClickedListener listener) {
        this.mCallback = listener;
    }
public interface OnLocationClickedListener {

        public void locationClicked(double latitude,double longitude);
    }
    @Override
    public int getCount() {

        // A null list makes size() throw, and the catch turns that into zero rows.
        try {

            return logs.size();

        } catch (Exception e) {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        return logs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        MyLogHolder mViewHolder;
        // A recycled view already carries its holder, so the findViewById lookups run once for
        // each inflated row.
        if (view == null) {
            view = inflater.inflate(R.layout.logs_raw, viewGroup, false);
            mViewHolder = new MyLogHolder(view);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (MyLogHolder) view.getTag();
        }

        mViewHolder.txtid.setText(logs.get(i).getId().toString());
        mViewHolder.txtlogtime.setText(logs.get(i).getLogtime().toString());

        // If latitude or longitude is missing, the location view of a recycled row is cleared.
        try {

            // For example, lati 27.7 and logi 85.3 give the text "27.7,85.3", underlined over its
            // whole length.
            SpannableString content = new SpannableString((logs.get(i).getLati().toString())+
                    (","+(logs.get(i).getLogi().toString())));
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            mViewHolder.txtlocation.setText(content);
            // A new listener is attached on every bind, replacing the one left from the row's
            // previous item.
            mViewHolder.txtlocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // A listener must be set with setOnLocationClickedListener before a location is
                    // tapped.
                    mCallback.locationClicked(Double.parseDouble(logs.get(i).getLati().toString()),
                            Double.parseDouble(logs.get(i).getLogi().toString()));
                }
            });

        } catch (Exception e) {
            mViewHolder.txtlocation.setText("");
            mViewHolder.txtlocation.setOnClickListener(null);
        }


        return view;
    }

    private class MyLogHolder {

        TextView txtid,txtlogtime,txtlocation;

        public MyLogHolder(View view) {


            txtid = view.findViewById(R.id.txt_id);
            txtlogtime = view.findViewById(R.id.txt_logtime);
            txtlocation = view.findViewById(R.id.txt_location);



        }
    }
}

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

import java.util.ArrayList;
import java.util.List;

/**
 * Lists an employee's log entries. Tapping a location reports its latitude and longitude to the
 * registered listener.
 */
public class LogsAdaptor extends BaseAdapter {

    LayoutInflater inflater;

    Context context;
    List<Log> goldRets;
    OnShareClickedListener mCallback;


    public LogsAdaptor(Context context, List<Log> goldRets) {
        this.context = context;
        this.goldRets = new ArrayList<>();
        // The new empty list is replaced at once, so the adapter holds the caller's list itself.
        this.goldRets = goldRets;
        inflater = LayoutInflater.from(context);
    }

    public void setOnShareClickedListener(OnShareClickedListener listener) {
        this.mCallback = listener;
    }
public interface OnShareClickedListener {

        public void SharePurchaseIDClicked(double lati,double logi);
    }
    @Override
    public int getCount() {

        // A null list counts as zero rows instead of throwing.
        try {

            return goldRets.size();

        } catch (Exception e) {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        return goldRets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        MyLogHolder mViewHolder;
        // Rows are recycled through the holder stored in the view tag.
        if (view == null) {
            view = inflater.inflate(R.layout.logs_raw, viewGroup, false);
            mViewHolder = new MyLogHolder(view);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (MyLogHolder) view.getTag();
        }

        // Id and log time must be non-null, because these calls sit outside the try block.
        mViewHolder.txtid.setText(goldRets.get(i).getId().toString());
        mViewHolder.txtlogtime.setText(goldRets.get(i).getLogtime().toString());

        // If latitude or longitude is missing, the location view of a recycled row is cleared.
        try {

            SpannableString content = new SpannableString((goldRets.get(i).getLati().toString())+
                    (","+(goldRets.get(i).getLogi().toString())));
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            mViewHolder.txtlocation.setText(content);
            mViewHolder.txtlocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // A listener must be set with setOnShareClickedListener before a location is
                    // tapped.
                    mCallback.SharePurchaseIDClicked(Double.parseDouble(goldRets.get(i).getLati().toString()),
                            Double.parseDouble(goldRets.get(i).getLogi().toString()));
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


            txtid = (TextView) view.findViewById(R.id.txt_id);
            txtlogtime = (TextView) view.findViewById(R.id.txt_logtime);
            txtlocation = (TextView) view.findViewById(R.id.txt_location);



        }
    }
}

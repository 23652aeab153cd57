/*
 * Loads the list of professions from the server and shows up to fifteen of them as text labels in
 * one RelativeLayout, then rearranges the labels into rows that wrap at the container's width. The
 * labels are added inside the Retrofit success callback, and a second pass posted to the container
 * reads their measured widths and gives each label new rules relative to the one before it. A
 * failed request only shows a toast.
 */
package com.app.dailyhajiri.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.dailyhajiri.R;
import com.app.dailyhajiri.model.lifeprofession.ProfessionLogs;
import com.app.dailyhajiri.retrofitinterface.RegisterAPI;
import com.app.dailyhajiri.util.constants;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LayoutTesting extends AppCompatActivity {
    RelativeLayout mContainer;
    RelativeLayout.LayoutParams layoutparams;
    RelativeLayout owneremployee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_testing);
        mContainer=findViewById(R.id.owneremployee);
        new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
        );
        RestAdapter retrofit = new RestAdapter.Builder()
                .setEndpoint(constants.ROOT_URL)
                .build();
        RegisterAPI api = retrofit.create(RegisterAPI.class);
        api.getprofession(new Callback<ProfessionLogs>() {
            @Override
            public void success(ProfessionLogs professionLogs, Response response) {
                // Labels are added only when status is exactly success; any other status leaves
                // the container empty.
                if (professionLogs.getStatus().equals("success")){
                    // Stops at 15 labels or at the end of the list, whichever comes first, so a
                    // list of 4 gives 4 labels.
                    for (int i=0;i<15 && i<professionLogs.getProfession().size();i++) {
                        String profession=professionLogs.getProfession().get(i).getProfession();
                        String professioncode=String.valueOf(professionLogs.getProfession().get(i).getProfessioncode());
                        String role=String.valueOf(professionLogs.getProfession().get(i).getRole());
                        TextView textView = new TextView(getApplicationContext());
                        textView.setText(profession);
                        // ids start at 1, as an anchor id of 0 means no anchor in RelativeLayout
                        textView.setId(i + 1);
                        textView.setPadding(10, 10, 20, 10);
                        // Added with no rules, every label first sits at the container's top left;
                        // the pass below later anchors each one to its predecessor by the ids set
                        // above.
                        mContainer.addView(textView);

                    }
                    // place each label right of the previous one, wrapping to a new row when the width runs out
                    mContainer.post(new Runnable() {
                        // Run through post so that it executes later on the UI thread, after the
                        // new labels have been measured; a view that has not been laid out reports
                        // a width of 0.
                        @Override
                        public void run(){
                            // width holds the space still free in the current row, starting from
                            // the container's full width.
                            int width = mContainer.getWidth();
                            for( int i = 0; i < mContainer.getChildCount(); i++ ) {
                                View child = mContainer.getChildAt(i);
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT );
                                // A label starts a new row when its width is not less than the
                                // free space. With a 1000 px container and labels of 300, 400 and
                                // 350 px: the first fits at top left, free 700; the second goes
                                // right of it, free 300; the third does not fit, so free resets to
                                // 1000, it goes below the second at the left edge, and free
                                // becomes 650.
                                if (child.getWidth()<width){
                                    if (i > 0) {
                                        params.addRule(RelativeLayout.RIGHT_OF,
                                                mContainer.getChildAt(i - 1).getId() );
                                        // Aligning bottoms keeps a label on the same row line as
                                        // its left neighbour.
                                        params.addRule(RelativeLayout.ALIGN_BOTTOM,
                                                mContainer.getChildAt(i-1).getId() );
                                    }
                                }else{
                                width=mContainer.getWidth();
                                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                if (i > 0) {
                                    // BELOW anchors to the previous label, which is the last one
                                    // of the row just ended.
                                    params.addRule(RelativeLayout.BELOW,
                                            mContainer.getChildAt(i - 1).getId());
                                }

                                }
                                // Replaces the default parameters given at addView with the
                                // computed rules.
                                child.setLayoutParams( params );
                                // The widths used are those from the layout before these new rules
                                // take effect.
                                width-=child.getWidth();
                            }
                            // Asks for a new layout pass so the new rules are applied.
                            mContainer.requestLayout();

                        }
                    });

                }

            }

            @Override
            public void failure(RetrofitError error) {
                // The toast text is the fixed message directly followed by the error's message.
                Toast.makeText(getApplicationContext(), "professions not loaded" + error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });



    }

}

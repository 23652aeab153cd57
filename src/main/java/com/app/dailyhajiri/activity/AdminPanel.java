/*
 * Shows the company screen: a toolbar titled Dailyhajiri, the company code and name read from
 * UserSession, and a two-tab pager whose pages are OwnerPanel under the tab Logs and
 * OwnerAttendancePanel under the tab My. The options menu either clears the session and returns to
 * SelectActivity, closing this screen, or opens UserPanel on top of it. The pager's adapter keeps
 * fragments and titles in two parallel lists, so the tab at index i shows the i-th title and
 * fragment added.
 */
package com.app.dailyhajiri.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.dailyhajiri.R;
import com.app.dailyhajiri.session.UserSession;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public  class  AdminPanel extends AppCompatActivity{
    private TabLayout tabLayout;
    private ViewPager viewPager;
    TextView companycode,companyname;
    String code,company,inattendencedate;
    ViewPagerAdapter adapter;
    UserSession userSession;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_panel);
        toolbar=findViewById(R.id.toolbar_company_activity);
        companycode=findViewById(R.id.companycode);
        companyname=findViewById(R.id.companyname);
        // getSupportActionBar only returns the toolbar once it is installed here, so this call
        // must come before setTitle.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Dailyhajiri");
        userSession = new UserSession(this.getApplicationContext());
        // Both values are read from the stored session, so they show whatever was last saved
        // there, for example by CheckUserRegistration.
        code=userSession.getCode();
        company=userSession.getCompany();
        companycode.setText(code);
        companyname.setText(company);
        viewPager = findViewById(R.id.viewpager_adminpanel);
        tabLayout = findViewById(R.id.tabs_adminpanel);
        // The tabs are linked before the pager has an adapter; their titles come from getPageTitle
        // once setupViewPager sets one.
        tabLayout.setupWithViewPager(viewPager);
        setupViewPager(viewPager);
        companycode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.game_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A new session object is built on every menu press, from the same application context as
        // in onCreate.
        userSession = new UserSession(this.getApplicationContext());
        //handle presses on the action bar items
        switch (item.getItemId()) {
            case R.id.new_game:
               // The session is cleared before SelectActivity starts, and finish removes this
               // screen so Back cannot return to the cleared company view.
               userSession.clearusersession();
               startActivity(new Intent(this,SelectActivity.class));
               finish();
                return true;
            case R.id.my_logs:
                // This screen is not finished, so Back from UserPanel comes back here.
                Intent intent1=new Intent(this,UserPanel.class);
                startActivity(intent1);

                return true;
            default:
                // Items not matched above are left to the superclass.
                return super.onOptionsItemSelected(item);
        }
    }

    private void setupTabIcons() {
        TabLayout.Tab tabOne = tabLayout.getTabAt(0);
        TabLayout.Tab tabTwo = tabLayout.getTabAt(1);
    }

    private void setupViewPager(ViewPager viewPager) {
        // Both pages are added before setAdapter, so the pager sees a count of two from its first
        // layout.
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new OwnerPanel(), "Logs");
        adapter.addFrag(new OwnerAttendancePanel(), "My");

        viewPager.setAdapter(adapter);
    }

    /**
     * getItem hands back the fragment instances added through addFrag for their positions and
     * never creates new ones.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Each call appends to both lists together, which keeps a fragment's index equal to its
         * title's index.
         */
        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}

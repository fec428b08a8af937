/*
 * Supplies AllMoneyFragment, IncomeFragment and PayOutFragment as pages 0 to 2 of a pager. The
 * page count and the titles both come from the string array given to the constructor.
 */
package com.rensaren.businessapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.rensaren.businessapp.fregment.AllMoneyFragment;
import com.rensaren.businessapp.fregment.IncomeFragment;
import com.rensaren.businessapp.fregment.PayOutFragment;

public class MessageMoneyAdapter extends FragmentPagerAdapter {
    private AllMoneyFragment allMoneyFragment;
    private IncomeFragment incomeFragment;
    private PayOutFragment payOutFragment;
    private String[] mTitles;

    public MessageMoneyAdapter(FragmentManager fm, String[] mTitles) {
        super(fm);
        this.mTitles = mTitles;
    }


    /**
     * Each fragment is created on first request and then reused. Positions other than 0 to 2
     * return null, so mTitles needs exactly three entries to match the pages.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment=null;
        switch (position){
            case 0:
                if(allMoneyFragment==null){
                    allMoneyFragment=new AllMoneyFragment();
                }fragment= allMoneyFragment;
                break;
            case 1:
                if(incomeFragment==null){
                    incomeFragment=new IncomeFragment();
                }fragment=incomeFragment;
                break;
            case 2:
                if (payOutFragment==null){
                    payOutFragment=new PayOutFragment();
                }
                fragment=payOutFragment;
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The count follows the length of the titles array, not the three fragment cases in
        // getItem.
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title at a position is read straight from the array passed to the constructor.
        return mTitles[position];
    }
}

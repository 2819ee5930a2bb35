/*
 * Feeds a two-page ViewPager: page 0 is PastTrips titled "Past" and page 1 is UpcomingTrips titled
 * "Upcoming". getCount fixes the count at two, so getItem and getPageTitle are asked only for
 * those positions. FragmentPagerAdapter calls getItem only when that page's fragment is not
 * already held by the FragmentManager.
 */
package jalnelix.com.cascadeApp.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import jalnelix.com.cascadeApp.fragments.PastTrips;
import jalnelix.com.cascadeApp.fragments.UpcomingTrips;

public class FragmentPagerAdapters extends FragmentPagerAdapter {

    public FragmentPagerAdapters(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position  == 0) {
            PastTrips pastTrips = new PastTrips();
            return pastTrips;
        } else if (position == 1) {
            UpcomingTrips upcomingTrips = new UpcomingTrips();
            return upcomingTrips;
        }
        return null;

    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "Past";
        } else if (position == 1) {
            return "Upcoming";
        }
        return null;
    }
}

/*
 * Supplies the five vocabulary fragments to a view pager, creating a new FragmentToiecVoc_N for
 * page index N-1.
 */
package jalrito.english.toiecquiz.toiecVoc;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class TabsToiecVocAdapter extends FragmentPagerAdapter {

    public TabsToiecVocAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {
        Fragment fragment = null;
        switch (index) {
            case 0:
                fragment = new FragmentToiecVoc_1();
                break;
            case 1:
                fragment = new FragmentToiecVoc_2();
                break;
            case 2:
                fragment = new FragmentToiecVoc_3();
                break;
            case 3:
                fragment = new FragmentToiecVoc_4();
                break;
            case 4:
                fragment = new FragmentToiecVoc_5();
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // This must stay in step with the switch in getItem: indexes 0 to 4 each have a case, and
        // any other index would make getItem return null.
        return 5;
    }

}

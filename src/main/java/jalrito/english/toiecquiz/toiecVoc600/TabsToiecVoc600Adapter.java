/*
 * Feeds the vocabulary 600 pager nine fragment pages, one class per index, which
 * FragmentPagerAdapter creates on demand.
 */
package jalrito.english.toiecquiz.toiecVoc600;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class TabsToiecVoc600Adapter extends FragmentPagerAdapter {

    /**
     * The manager keeps each created page under a tag built from the pager id and index, and
     * FragmentPagerAdapter calls getItem only for an index that has no fragment yet.
     */
    public TabsToiecVoc600Adapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Indexes 0 to 8 map to FragmentToiecVoc600_1 to _9. Any other index returns null, so getCount
     * must stay in step with these cases.
     */
    @Override
    public Fragment getItem(int index) {
        Fragment fragment = null;
        switch (index) {
            case 0:
                fragment = new FragmentToiecVoc600_1();
                break;
            case 1:
                fragment = new FragmentToiecVoc600_2();
                break;
            case 2:
                fragment = new FragmentToiecVoc600_3();
                break;
            case 3:
                fragment = new FragmentToiecVoc600_4();
                break;
            case 4:
                fragment = new FragmentToiecVoc600_5();
                break;
            case 5:
                fragment = new FragmentToiecVoc600_6();
                break;
            case 6:
                fragment = new FragmentToiecVoc600_7();
                break;
            case 7:
                fragment = new FragmentToiecVoc600_8();
                break;
            case 8:
                fragment = new FragmentToiecVoc600_9();
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // The pager asks for pages 0 to getCount() - 1, so 9 here covers every case above exactly
        // once.
        return 9;
    }

}

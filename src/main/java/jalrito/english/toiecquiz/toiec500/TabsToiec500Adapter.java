package jalrito.english.toiecquiz.toiec500;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class TabsToiec500Adapter extends FragmentPagerAdapter {

    public TabsToiec500Adapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Indexes 0 to 3 map to FragmentToiec500_1 to _4. Any other index returns null, so getCount
     * must stay in step with these cases.
     */
    @Override
    public Fragment getItem(int index) {
        Fragment fragment = null;
        switch (index) {
            case 0:
                fragment = new FragmentToiec500_1();
                break;
            case 1:
                fragment = new FragmentToiec500_2();
                break;
            case 2:
                fragment = new FragmentToiec500_3();
                break;
            case 3:
                fragment = new FragmentToiec500_4();
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return 4;
    }

}

package com.evteto.changmao.chebangyang;

import android.support.v4.app.Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start command (mvn -q test -Dtest=StartApp): the stand-in server, then MainActivity
 * under Robolectric pointed at it, then what the home tab shows.
 */
public class StartApp extends AppTestCase {

    @Test
    public void start() {
        if (System.getProperty("chebangyang.location") == null) {
            System.setProperty("chebangyang.location", "陕西省,西安市,610100,34.34,108.94");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        Fragment home = main.getSupportFragmentManager().getFragments().get(0);
        System.out.println("== home tab ==");
        for (String text : texts(home.getView())) {
            System.out.println(text);
        }
    }
}

package com.ralsarex.huijia.ui.widget;

import static org.junit.Assert.assertEquals;

import com.ralsarex.huijia.ui.view.CustomViewsTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RadioLayoutTest {

    @Test
    public void singleModeKeepsOneSelectedAndMultipleModeToggles() {
        List<String> log = new ArrayList<>();
        RadioLayout radio = new RadioLayout(RuntimeEnvironment.getApplication());
        radio.setOnSelectChangedListener((position, checked) -> log.add(position + ":" + checked));
        StringBuilder states = new StringBuilder();
        for (int mode : new int[]{RadioLayout.MODE_SINGLE, RadioLayout.MODE_MULTIPLE}) {
            radio.setSelectMode(mode);
            radio.setDefaultSelection(mode == RadioLayout.MODE_SINGLE ? 1 : -1);
            radio.setDataList(new ArrayList<>(Arrays.asList("a", "b", "c")));
            states.append(CustomViewsTest.selected(radio));
            for (int item : new int[]{2, 2, 0}) {
                radio.getChildAt(item).performClick();
                states.append(' ').append(CustomViewsTest.selected(radio));
            }
            states.append(" |");
        }
        assertEquals("010 001 001 100 |000 001 000 100 |", states.toString());
        assertEquals("[2:true, 2:true, 0:true, 2:true, 2:false, 0:true]", log.toString());
    }
}

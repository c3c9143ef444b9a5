/*
 * Page wrapper of SmxcOrderListVO items. With totalPages 2 the pages are 0 and 1, so a next page
 * exists while the current index is below totalPages - 1.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.SmxcOrderListVO;
import java.util.ArrayList;

/**
 * A page of orders; pages are counted from 0.
 */
public class SmxcOrderListVoPage {

    private ArrayList<SmxcOrderListVO> content;
    private int totalPages;

    public ArrayList<SmxcOrderListVO> getContent() {
        return content;
    }

    public int getTotalPages() {
        return totalPages;
    }
}

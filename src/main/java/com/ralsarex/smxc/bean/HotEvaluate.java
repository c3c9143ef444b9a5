/*
 * Read-only bean holding the text of one evaluation.
 */
package com.ralsarex.smxc.bean;

/**
 * A popular evaluation; ProductActivity shows its content.
 */
public class HotEvaluate {

    private String content;

    public String getContent() {
        return content;
    }
}

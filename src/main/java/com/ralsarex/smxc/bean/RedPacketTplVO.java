/*
 * Read-only bean holding a template's id and name.
 */
package com.ralsarex.smxc.bean;

/**
 * A red packet template: ProductActivity lists its name and receives it by id.
 */
public class RedPacketTplVO {

    private String tplId;
    private String name;

    public String getTplId() {
        return tplId;
    }

    public String getName() {
        return name;
    }
}

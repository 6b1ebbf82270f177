/*
 * A stored pair of type and name; the empty constructor lets findAll rebuild rows by reflection.
 */
package com.example.hightschool.entity;

import org.litepal.crud.LitePalSupport;

public class Info extends LitePalSupport {
    private String type;
    private String name;

    public Info() {
    }

    public Info(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}

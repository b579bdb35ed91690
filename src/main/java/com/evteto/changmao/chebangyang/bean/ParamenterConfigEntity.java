/*
 * Holds one configuration row as three strings (title, name and value), set together by the
 * constructor and changeable later through setters.
 */
package com.evteto.changmao.chebangyang.bean;

/**
 * One row of the car configuration list in ParameterActivity: section title, item name and value.
 */
public class ParamenterConfigEntity {

    private String title;
    private String name;
    private String value;

    /**
     * Declaring this constructor removes Java's implicit no-argument one, so every instance is
     * created with all three values, any of which may be null.
     */
    public ParamenterConfigEntity(String title, String name, String value) {
        this.title = title;
        this.name = name;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

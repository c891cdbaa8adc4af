package com.valsaren.droidinfy.model;

/**
 * One row of an info screen: a name, its value and an optional help text.
 */
public final class InfoItem {
    public String name;
    public String value;
    public String helpText;

    public InfoItem() {
    }

    public InfoItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public InfoItem(String name, String value, String helpText) {
        this(name, value);
        this.helpText = helpText;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}

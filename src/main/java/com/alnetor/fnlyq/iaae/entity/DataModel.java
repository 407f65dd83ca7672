/*
 * A drama or film: its title, category (电视剧 or 电影), type and the text the detail shows.
 */
package com.alnetor.fnlyq.iaae.entity;

import java.io.Serializable;

public class DataModel implements Serializable {
    public String title;
    public String category;
    public String type;
    public String text;

    public DataModel(String category, String type, String title, String text) {
        this.category = category;
        this.type = type;
        this.title = title;
        this.text = text;
    }
}

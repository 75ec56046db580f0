package com.zalnotec.diarymylife.journal.diarywithlock.data.entities;

/**
 * A cross-promotion record read from the database snapshot by DataSnapshot.getValue(User.class): an
 * app's name, description, icon and screenshot URLs, store link, package and a display number.
 */
public class User {
    private String name;
    private String des;
    private String image;
    private String screen;
    private String link;
    private String pack;
    private Integer number;

    public User() {
    }

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }

    public String getImage() {
        return image;
    }

    public String getScreen() {
        return screen;
    }

    public String getLink() {
        return link;
    }

    public String getPack() {
        return pack;
    }

    public Integer getNumber() {
        return number;
    }
}

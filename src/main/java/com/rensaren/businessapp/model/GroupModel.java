/*
 * Holder for one group row: ExpandableAdapter shows the title, which can be changed after
 * creation, while the type is fixed by the constructor.
 */
package com.rensaren.businessapp.model;

public class GroupModel {
    private String title;
    private int type;

    public GroupModel(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }
}

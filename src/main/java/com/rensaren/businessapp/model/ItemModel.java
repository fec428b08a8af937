/*
 * Serializable data holder with public fields for an item's id, title, height and image.
 */
package com.rensaren.businessapp.model;

import java.io.Serializable;

public class ItemModel implements Serializable {
    public long id;
    public String title;
    public int height;
    public int imgRes; // 内部加载资源而不是外部网络资源
    public String imgUrl;
}

/*
 * Plain holder: the no-argument constructor leaves all fields null, and the three-argument one
 * fills id, name and head image URL in that order.
 */
package com.telnero.caizhidao.enity;

/**
 * The author of a comment being replied to.
 */
public class CommentUser {
    private String id;
    private String name;
    private String headUrl;

    public CommentUser() {
    }

    public CommentUser(String id, String name, String headUrl) {
        this.id = id;
        this.name = name;
        this.headUrl = headUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

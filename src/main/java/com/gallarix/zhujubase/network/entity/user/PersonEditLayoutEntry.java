/*
 * Describes one row of a profile edit layout, with a numeric id, a title, content, a hint, a label
 * and a showNormal flag. The TYPE_ constants give the ids 1 through 8, one for each editable item.
 * setContent returns the entry so that calls can be chained, while every other setter returns
 * void.
 */
package com.gallarix.zhujubase.network.entity.user;

public class PersonEditLayoutEntry {


    /**
     * The values run from 1 to 8 and are distinct; this class never checks that id matches one of
     * them.
     */
    public final static int TYPE_NICK_NAME = 1;
    public final static int TYPE_DESC = 2;
    public final static int TYPE_GENDER = 3;
    public final static int TYPE_AGE = 4;
    public final static int TYPE_HEIGHT = 5;
    public final static int TYPE_WEIGHT = 6;
    public final static int TYPE_ADDRESS = 7;
    public final static int TYPE_JOB = 8;
    private int id;
    private String title;
    private String content;
    private String hint;
    private String label;
    /**
     * Defaults to false, because the constructor does not set it.
     */
    private boolean showNormal;

    /**
     * The hint comes before the content in the parameter list. For example, new
     * PersonEditLayoutEntry(TYPE_AGE, "Age", "Enter age", "20") gives hint "Enter age" and content
     * "20". The label is left null.
     */
    public PersonEditLayoutEntry(int id, String title, String hint, String content) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.hint = hint;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }



    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns this entry, so calls can be chained after the content is set.
     */
    public PersonEditLayoutEntry setContent(String content) {
        this.content = content;
        return this;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public boolean isShowNormal() {
        return showNormal;
    }

    public void setShowNormal(boolean showNormal) {
        this.showNormal = showNormal;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}

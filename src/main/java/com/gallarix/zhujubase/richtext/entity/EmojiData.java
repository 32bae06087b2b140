package com.gallarix.zhujubase.richtext.entity;

/**
 * One emoji: its code as typed in text (e.g. "[微笑]") and the name of its image file in the
 * expression folder (FileManager.getSingleEmoijPath()).
 */
public class EmojiData {
    private String name;
    private String fileName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}

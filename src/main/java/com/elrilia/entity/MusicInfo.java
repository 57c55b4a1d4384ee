package com.elrilia.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

/**
 * 乐谱: stored by ORMLite in the "music" table. imageUrl keeps the picture addresses joined by
 * commas; imageUrls is the list form the server sends and the screens use, and is not stored.
 */
@DatabaseTable(tableName = "music")
public class MusicInfo {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String name;
    @DatabaseField
    private String author;
    @DatabaseField
    private String desc;
    @DatabaseField
    private String imageUrl;

    private List<String> imageUrls;

    /**
     * The index letter of the name, set by IndexBar; not stored.
     */
    private String indexTag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String getIndexTag() {
        return indexTag;
    }

    public void setIndexTag(String indexTag) {
        this.indexTag = indexTag;
    }

    public boolean hasPic() {
        return imageUrls != null && !imageUrls.isEmpty();
    }

    /**
     * The same song is the same name by the same author, whether it came from the database (as a
     * song or a collected one) or from the server without an id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MusicInfo)) return false;
        MusicInfo other = (MusicInfo) o;
        return equal(name, other.name) && equal(author, other.author);
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        return 31 * (name == null ? 0 : name.hashCode()) + (author == null ? 0 : author.hashCode());
    }
}
